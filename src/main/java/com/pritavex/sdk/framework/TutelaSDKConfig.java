package com.pritavex.sdk.framework;

import android.app.PendingIntent;
import android.graphics.Bitmap;

/**
 * The host's settings for the part: the foreground notification and the install referrer.
 */
public final class TutelaSDKConfig {

    private final boolean foregroundService;
    private final int smallIcon;
    private final Bitmap largeBitmap;
    private final String text;
    private final String title;
    private final PendingIntent launchIntent;
    private final String ticker;
    private final String referrer;

    private TutelaSDKConfig(Builder builder) {
        foregroundService = builder.foregroundService;
        smallIcon = builder.smallIcon;
        largeBitmap = builder.largeBitmap;
        text = builder.text;
        title = builder.title;
        launchIntent = builder.launchIntent;
        ticker = builder.ticker;
        referrer = builder.referrer;
    }

    public static Builder builder() {
        return new Builder();
    }

    boolean isForegroundService() {
        return foregroundService;
    }

    int getSmallIcon() {
        return smallIcon;
    }

    Bitmap getLargeBitmap() {
        return largeBitmap;
    }

    String getText() {
        return text;
    }

    String getTitle() {
        return title;
    }

    PendingIntent getLaunchIntent() {
        return launchIntent;
    }

    String getTicker() {
        return ticker;
    }

    String getReferrer() {
        return referrer;
    }

    public static final class Builder {
        private boolean foregroundService;
        private int smallIcon;
        private Bitmap largeBitmap;
        private String text;
        private String title;
        private PendingIntent launchIntent;
        private String ticker;
        private String referrer;

        private Builder() {
        }

        public TutelaSDKConfig build() {
            return new TutelaSDKConfig(this);
        }
    }
}
