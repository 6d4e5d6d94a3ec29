package com.calldorado.android.ad.adaptor;

import android.content.Context;

import app.callerid.AdProfileModel;

/** An AdMob native express ad: a DFP ad view of the profile's sizes, loaded as a banner is. */
public class DFPNativeExpressLoader extends DFPLoader {

    public DFPNativeExpressLoader(Context context, AdProfileModel adProfileModel) {
        super(context, adProfileModel);
    }
}
