// Stand-in for the JW Player SDK (not served here): tells whether casting can work: only with
// Google Play services, which this machine does not have.
package com.jwplayer.cast;

import android.content.Context;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class CastAvailability {
  public boolean isCastAvailable(Context context) {
    return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
  }
}
