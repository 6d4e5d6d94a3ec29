package com.calldorado.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import com.calldorado.android.ui.wic.WICLayoutA;

import app.callerid.PermissionState;
import app.callerid.UiUtils;

/**
 * Asks for the permissions in the extra calldoradoPermissions, one after another, showing each
 * with its label and what it does; the requester's callback hears the results.
 */
public class PermissionCheckActivity extends Activity {

    private static final int REQUEST = 125;

    private final PermissionState permissionState = new PermissionState();
    private ArrayList<String> permissions;
    private ArrayList<PermissionState> states;
    private ArrayList<String> toAsk;
    private LinearLayout list;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissions = getIntent().getStringArrayListExtra("calldoradoPermissions");
        if (permissions == null) {
            permissions = new ArrayList<String>();
        }
        states = permissionState.createPermissionStates(this, permissions);
        toAsk = permissionState.getDeniedPermissions(this, permissions);
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        int padding = UiUtils.dpToPx(16, this);
        list.setPadding(padding, padding, padding, padding);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
        show();
        askNext();
    }

    private void show() {
        list.removeAllViews();
        for (PermissionState state : states) {
            TextView label = new TextView(this);
            label.setText(state.getLabel());
            label.setTextSize(18);
            list.addView(label);
            TextView description = new TextView(this);
            description.setText(state.getDescription(state.isGranted()));
            list.addView(description);
        }
    }

    /** The next permission still to ask for; with none left, the results go to the requester. */
    private void askNext() {
        if (!toAsk.isEmpty()) {
            permissionState.requestPermission(this, toAsk.remove(0), REQUEST);
            return;
        }
        String[] asked = permissions.toArray(new String[0]);
        CalldoradoPermissionHandler.sendCallback(asked, CalldoradoPermissionHandler.grantResults(this, asked));
        if (getIntent().getBooleanExtra("handleSms", false)) {
            answerSms();
        }
        finish();
    }

    /**
     * The overlay's SMS waits for SEND_SMS: 0 granted, 1 refused, 2 refused for good (then the
     * overlay asks no more). The overlay sends the SMS, or only asks for the aftercall.
     */
    private void answerSms() {
        String sms = Manifest.permission.SEND_SMS;
        int action = PermissionState.hasPermission(this, sms) ? 0 : shouldShowRequestPermissionRationale(sms) ? 1 : 2;
        getSharedPreferences("calldorado", MODE_PRIVATE).edit().putInt("smsPermissionStatus", action).apply();
        if (WICLayoutA.getInstance() != null) {
            WICLayoutA.getInstance().handleSMS(action);
        }
    }

    private void answered() {
        for (PermissionState state : states) {
            if (PermissionState.hasPermission(this, state.getPermission())) {
                state.setGranted();
            }
        }
        show();
        askNext();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST) {
            answered();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // the overlay permission is answered on Android's settings screen
        if (requestCode == REQUEST) {
            answered();
        }
    }
}
