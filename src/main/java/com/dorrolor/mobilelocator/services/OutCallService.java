/*
 * Shows a one-line, yellow-backed banner over other apps with the number's operator and circle, or
 * only the number when no MscBox row matches. onStartCommand builds a series query and looks the
 * number up through findBoxByNumber. It adds the inflated window_call_details view to the
 * WindowManager when either the details switch or the outgoing switch is on. The attached view is
 * kept in bannerView so that a repeated start replaces it and onDestroy removes it.
 */
package com.dorrolor.mobilelocator.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorrolor.mobilelocator.MyApp;
import com.dorrolor.mobilelocator.R;
import com.dorrolor.mobilelocator.object.MscBox;
import com.dorrolor.mobilelocator.object.MscBox_;
import com.dorrolor.mobilelocator.utils.Utils;

import io.objectbox.query.Query;

import java.util.HashMap;
import java.util.Map;

public class OutCallService extends Service {

    /**
     * The banner currently on screen, or null; it is removed before a new one is added and when
     * the service is destroyed.
     */
    private View bannerView;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private Query<MscBox> boxQuery;
    public Map<String, Integer> gCarrierDrawableMap = new HashMap<>();
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onCreate();

        // A start without an intent, or with no number in it, leaves without showing anything.
        String incomingNumber = intent != null ? intent.getStringExtra("number") : null;
        if (TextUtils.isEmpty(incomingNumber)) {
            return START_NOT_STICKY;

        }
        setUpCarrier();
        // A new query with a placeholder series of 0 is built on every start; findBoxByNumber
        // rebinds its parameter for each lookup.
        boxQuery = ((MyApp) getApplication()).getBoxStore().boxFor(MscBox.class).query()
                .equal(MscBox_.series, 0L).build();


        MscBox mscBox = findBoxByNumber(incomingNumber);

        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);

        boolean isDetailsOn = preferences.getBoolean("details_switch", true);
        boolean isOutgoingOn  = preferences.getBoolean("outgoing_switch", true);

        // Either switch alone is enough here, and both default to on.
        if (isDetailsOn || isOutgoingOn) {
            // Read as an int with a default of 0, so an unset preference puts the banner at the
            // top; 1 centres it and any other value puts it at the bottom.
            int location = preferences.getInt("outgoing_location_list", 0);

            // Uses TYPE_SYSTEM_ERROR on every API level and a translucent pixel format.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
                    40,
                    PixelFormat.TRANSLUCENT);

            if (location == 0) {
                params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            } else if (location == 1) {
                params.gravity = Gravity.CENTER;
            } else {
                params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            }


            WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Removing the previous banner first keeps only one on screen when the service is
            // started again.
            if (bannerView != null) {
                wm.removeView(bannerView);
            }
            bannerView = inflater.inflate(R.layout.window_call_details, null);


            TextView tv = (TextView) bannerView.findViewById(R.id.text1);

            // A match with a non-null operator reads like "Call from: <operator>, <circle>";
            // without one the raw number is shown.
            if (mscBox != null && mscBox.getOperator() != null) {
                tv.setText("Call from: " + mscBox.getOperator() + ", " + mscBox.getTelecomCircle());
            } else {
                tv.setText("Call from: " + incomingNumber);
            }


            tv.setBackgroundColor(Color.YELLOW);


            wm.addView(bannerView, params);

        } else {

            return START_NOT_STICKY;

        }

        return START_STICKY;

    }


    /**
     * Tries the series from Utils.getReverseLookup with 5, then with 6 only when the first finds
     * no row; returns null if neither matches. Unlike in CallService, there is no length or prefix
     * filter before the lookup.
     */
    private MscBox findBoxByNumber(String incomingNumber) {

        String series = Utils.getReverseLookup(incomingNumber, 5);
        MscBox mscBox = boxQuery.setParameter(MscBox_.series, Integer.parseInt(series)).findFirst();
        if (mscBox == null) {
            series = Utils.getReverseLookup(incomingNumber, 6);
            mscBox = boxQuery.setParameter(MscBox_.series, Integer.parseInt(series)).findFirst();
        }
        return mscBox;
    }

    @Override
    public void onDestroy() {
        // Takes the banner off the screen when the service stops.
        if (bannerView != null) {
            WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
            wm.removeView(bannerView);
        }
    }

    /**
     * Clears and refills the map, so its contents are the same however often this runs; several
     * spellings of one operator share a drawable.
     */
    public void setUpCarrier() {
        gCarrierDrawableMap.clear();
        gCarrierDrawableMap.put("Aircel", R.drawable.aircel);
        gCarrierDrawableMap.put("Aircel Ltd.", R.drawable.aircel);
        gCarrierDrawableMap.put("Airtel", R.drawable.airtel);
        gCarrierDrawableMap.put("Bharti Airtel", R.drawable.airtel);
        gCarrierDrawableMap.put("BSNL", R.drawable.bsnl);
        gCarrierDrawableMap.put("Loop Mobile", R.drawable.loopmobile);
        gCarrierDrawableMap.put("MTNL", R.drawable.mtnl);
        gCarrierDrawableMap.put("MTS", R.drawable.mtnl);
        gCarrierDrawableMap.put("Reliance", R.drawable.reliancecommunications);
        gCarrierDrawableMap.put("Jio", R.drawable.reliance_jio);
        gCarrierDrawableMap.put("STel", R.drawable.stel);
        gCarrierDrawableMap.put("Tata Docomo", R.drawable.tatadocomo);
        gCarrierDrawableMap.put("Tata Indicom", R.drawable.tataindicom);
        gCarrierDrawableMap.put("Idea", R.drawable.idea);
        gCarrierDrawableMap.put("Uninor", R.drawable.uninor);
        gCarrierDrawableMap.put("Videocon", R.drawable.videoconlogo);
        gCarrierDrawableMap.put("Videocon Telecom", R.drawable.videoconlogo);
        gCarrierDrawableMap.put("Virgin Mobile", R.drawable.virginmobile);
        gCarrierDrawableMap.put("Vodafone", R.drawable.vodafone);
        gCarrierDrawableMap.put("Default", R.drawable.ic_phone);
    }
}
