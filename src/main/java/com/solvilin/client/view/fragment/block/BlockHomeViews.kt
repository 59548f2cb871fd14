/*
 * Defines three constants in fixed order, with ordinals 0 to 2.
 */
package com.solvilin.client.view.fragment.block

enum class BlockHomeViews {
    LiveSession,
    UpcomingSession,
    TrainingDay
}
