// Stand-in for the Google Mobile Ads banner. No ad service is reached: a loaded banner shows the
// word "Ad".
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /** Loads the banner. */
    public void loadAd(AdRequest request) {
        setText("Ad");
    }
}
