/*
 * Shows a caller-details banner over other apps during a call, filled from the operator, circle
 * and line type stored in ObjectBox for the number's series. onStartCommand reads the number and
 * call type from the intent and finds the matching MscBox through findBoxByNumber, which reuses
 * one query. If the user's switches allow it, it then inflates the banner, fills it and adds it to
 * the WindowManager. The attached view is kept in bannerView so that a later start can replace it
 * and onDestroy can remove it; onDestroy also closes the query. Stopping the service, from the
 * banner's close button or from the call receivers, is what takes the banner down.
 */
package com.dorrolor.mobilelocator.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrolor.mobilelocator.MyApp;
import com.dorrolor.mobilelocator.R;
import com.dorrolor.mobilelocator.object.MscBox;
import com.dorrolor.mobilelocator.object.MscBox_;
import com.dorrolor.mobilelocator.utils.Utils;

import io.objectbox.query.Query;

import java.util.HashMap;
import java.util.Map;

public class CallService extends Service {


    /**
     * The banner currently attached to the window manager, or null before the first one; it has to
     * be removed before a new one is added, or the old overlay would stay on screen.
     */
    private View bannerView;
    /**
     * Built on the first start and reused by later starts of the same instance; only its series
     * parameter changes per lookup, and onDestroy closes it.
     */
    private Query<MscBox> boxQuery;
    /**
     * Maps an operator name, matched exactly as stored in MscBox, to its logo drawable; the
     * "Default" key is the fallback for names not listed.
     */
    public Map<String, Integer> gCarrierDrawableMap = new HashMap<>();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Clears before filling, so the map holds exactly these entries however often this runs;
     * several spellings of one operator point to the same drawable.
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

    /**
     * Returns null when the number is too short, is a skipped 11-digit "18" number, has a
     * non-numeric series or matches no row. It first tries the series that Utils.getReverseLookup
     * gives for 5 and tries the one for 6 only when the first finds nothing.
     */
    private MscBox findBoxByNumber(String incomingNumber) {

        MscBox mscBox = null;

        // Numbers of 8 characters or fewer are never looked up; for example "12345678" returns
        // null.
        if (incomingNumber.length() > 8) {
            // For example "18001234567" (11 characters, starting with "18") is skipped, while
            // "9876543210" goes on to the lookups.
            if (incomingNumber.startsWith("18") && incomingNumber.length() == 11) {
                //ignore this call from service provider
            } else {
                String series = Utils.getReverseLookup(incomingNumber, 5);
                try {
                    // Integer.parseInt throws NumberFormatException when the series is not a plain
                    // integer; the catch turns that into a null result instead of a crash.
                    mscBox = boxQuery.setParameter(MscBox_.series, Integer.parseInt(series)).findFirst();
                    if (mscBox == null) {
                        series = Utils.getReverseLookup(incomingNumber, 6);
                        try {
                            mscBox = boxQuery.setParameter(MscBox_.series, Integer.parseInt(series)).findFirst();
                        } catch (NumberFormatException e) {
                            return null;
                        }
                    }
                } catch (NumberFormatException e) {
                    return null;
                }
            }
        }
        return mscBox;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)  {
        super.onCreate();

        // A sticky restart delivers no intent, and so no number.
        String incomingNumber = intent == null ? null : intent.getStringExtra("number");
        // Leaves before the carrier map is filled or the query is built.
        if (TextUtils.isEmpty(incomingNumber)) {
            return START_NOT_STICKY;

        }

        //initialise variable.
        setUpCarrier();
        // The query is built with a placeholder series of 0, and findBoxByNumber rebinds the
        // parameter for each lookup.
        if (boxQuery == null) {
            boxQuery = ((MyApp) getApplication()).getBoxStore().boxFor(MscBox.class).query()
                    .equal(MscBox_.series, 0L).build();
        }

        MscBox mscBox = findBoxByNumber(incomingNumber);
        // No banner is shown for an unknown series or for an operator field that is null or empty.
        if (mscBox == null || TextUtils.isEmpty(mscBox.getOperator())) {
            return START_NOT_STICKY;
        }

        // A missing calltype extra counts as 0, which is handled as incoming; 1 is outgoing.
        int callType = intent.getIntExtra("calltype", 0);
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        boolean isDetailsOn = preferences.getBoolean("details_switch", true);
        boolean isIncomingOn = preferences.getBoolean("incoming_switch", true);
        // Stays true for incoming calls, so that only the incoming switch decides them; for
        // outgoing calls the outgoing switch replaces it.
        boolean isOutgoingOn = true;

        if (callType == 1) {
            isOutgoingOn = preferences.getBoolean("outgoing_switch", true);
        }

        // Both the details switch and the switch for this call's direction must be on; each
        // defaults to on when it was never set.
        if (isDetailsOn && (callType == 1 ? isOutgoingOn : isIncomingOn)) {

            // The location string is parsed to an int: 0 places the banner at the top, 1 (the
            // default) in the centre, and any other value at the bottom, so "2" gives bottom.
            // Outgoing calls read their own preference instead.
            int location = 1;
            String locationString = preferences.getString("incoming_location_list", "1");
            location = Integer.parseInt(locationString);
            if (callType == 1) {
                String outLocationString = preferences.getString("outgoing_location_list", "1");
                location = Integer.parseInt(outLocationString);
            }

            // Full width with height wrapped to the content; from Android O onward the overlay
            // uses TYPE_APPLICATION_OVERLAY, since the older system window types are not available
            // to apps there.
            final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                            ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                            : WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
                    40,
                    PixelFormat.TRANSPARENT);

            if (location == 0) {
                params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            } else if (location == 1) {
                params.gravity = Gravity.CENTER;
            } else {
                params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            }


            final WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);

            final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent because the view is attached through WindowManager, not a
            // layout. A waiting call's banner takes the place of the one before it.
            if (bannerView != null) {
                wm.removeView(bannerView);
            }
            bannerView = inflater.inflate(R.layout.call_display_banner, null);

            TextView callOperator = (TextView)bannerView.findViewById(R.id.callOperator);
            TextView callState = (TextView)bannerView.findViewById(R.id.callState);
            TextView callName = (TextView)bannerView.findViewById(R.id.callName);
            ImageView operatorImage = (ImageView)bannerView.findViewById(R.id.operatorImage);

            ImageView close = (ImageView)bannerView.findViewById(R.id.close);
            // Stopping the service runs onDestroy, which removes this banner; the null check
            // ignores a click when no banner is tracked.
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(bannerView == null)
                        return;

                    Intent intent = new Intent(CallService.this, CallService.class);
                    stopService(intent);
                }
            });

            // Line type, circle and operator go into the three text fields; the operator string
            // also picks the logo.
            if (mscBox.getOperator() != null && !TextUtils.isEmpty(mscBox.getOperator())) {
                callName.setText("Mobile (" + mscBox.getIsGsmorCdma() + ")");
                callState.setText(mscBox.getTelecomCircle());
                callOperator.setText(mscBox.getOperator());

                // The field is public, so the map is rebuilt here if it was set to null or emptied
                // since the start.
                if (gCarrierDrawableMap == null) {

                    gCarrierDrawableMap = new HashMap<>();
                }
                if (gCarrierDrawableMap.size() == 0) {
                    setUpCarrier();
                }

                // An operator with no logo of its own gets the default one.
                Integer logo = gCarrierDrawableMap.get(mscBox.getOperator());
                // For example, an operator stored as "Airtel" gets its own logo, while a name
                // missing from the map, or spelled another way, gets the "Default" phone icon.
                if (logo == null) {
                    logo = gCarrierDrawableMap.get("Default");
                }
                // If the drawable id cannot be resolved, a fixed icon is shown instead of letting
                // the exception abort the banner.
                try {
                    operatorImage.setImageDrawable(getResources().getDrawable(logo));
                }
                catch (Resources.NotFoundException ex) {
                    operatorImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_done_white));
                }

            } else {

                // Here calltype 0 labels the number as calling in, and any other value labels it
                // as being dialled.
                if (callType == 0) {
                    callName.setText("Call from: " + intent.getStringExtra("number"));
                } else {
                    callName.setText("Calling: " + intent.getStringExtra("number"));
                }
            }

            // From here bannerView stays attached until the next call's banner or onDestroy removes it.
            wm.addView(bannerView, params);

        } else {

            return START_NOT_STICKY;

        }

        // Sticky only when a banner is on screen.
        return START_STICKY;

    }

    @Override
    public void onDestroy() {
        // Closes the query and clears the field, so nothing later uses a closed query.
        if (boxQuery != null) {
            boxQuery.close();
            boxQuery = null;
        }
        // Takes the overlay down with the service; the close button and the call-end receivers
        // rely on this to hide the banner.
        if (bannerView != null) {
            final WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
            wm.removeView(bannerView);
        }

    }
}
