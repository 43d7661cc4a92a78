// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads):
// a banner-sized (at least 320x50dp) placeholder showing "Ad" on light grey.
// It reads no custom attributes and loads nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        setMinWidth(Math.round(320 * density));
        setMinHeight(Math.round(50 * density));
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.DKGRAY);
        setText("Ad");
    }

    /** Accepts the request; no ad is fetched. */
    public void loadAd(AdRequest request) {
    }
}
