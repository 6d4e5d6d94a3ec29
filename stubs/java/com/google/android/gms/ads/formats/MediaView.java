package com.google.android.gms.ads.formats;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for Google Mobile Ads' native media view (not served; see standin.ads.AdNetwork): an empty frame, as this stand-in's ads have no media. */
public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
