/*
 * Compares sessions by the text of their joined date and start time.
 */
package com.solvilin.client.viewmodel.block

import com.solvilin.client.data.response.SessionInfo

/** Orders sessions by their digital start: date, then time (both fixed-width, so text order is time order). */
class LiveSessionComparator : Comparator<SessionInfo> {
    /**
     * With fixed-width dates, the date decides first and the time only breaks ties.
     */
    override fun compare(first: SessionInfo, second: SessionInfo): Int =
        "${first.digitalSessionDate} ${first.digitalStartTime}".compareTo("${second.digitalSessionDate} ${second.digitalStartTime}")
}
