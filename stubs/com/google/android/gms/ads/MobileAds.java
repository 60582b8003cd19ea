// Stand-in for Google's ads SDK (play-services-ads), which no registry here serves.
// It shows no ads: only the members that the app calls, so that its banner set-up runs.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * Empty here, unlike the SDK's start-up.
     */
    public static void initialize(Context context, String applicationId) {
    }
}
