// Stand-in for Google's ads SDK (play-services-ads), which no registry here serves.
// It shows no ads: an empty view that layouts can place, with the one call that the app makes.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty here; the SDK loads and shows an ad.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
