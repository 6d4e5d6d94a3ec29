package com.dorrolor.mobilelocator.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.dorrolor.mobilelocator.MainActivity;
import com.dorrolor.mobilelocator.R;

import permissions.dispatcher.PermissionUtils;

/**
 * Asks for the call permissions (request code 3), then for drawing over other apps (request
 * code 4), then opens the launcher.
 */
public class IntroActivity extends Activity {

    /**
     * True while the app lacks the call permissions or the right to draw over other apps.
     */
    public static boolean isNeeded(Context context) {
        return !PermissionUtils.hasSelfPermissions(context, IntroPermissionHelper.CALL_PERMISSIONS)
                || !Settings.canDrawOverlays(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        findViewById(R.id.introAllow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PermissionUtils.hasSelfPermissions(IntroActivity.this, IntroPermissionHelper.CALL_PERMISSIONS)) {
                    accessCallDetails();
                } else {
                    requestPermissions(IntroPermissionHelper.CALL_PERMISSIONS, 3);
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        IntroPermissionHelper.handleCallPermissionResult(this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        IntroPermissionHelper.handleOverlayPermissionResult(this, requestCode);
    }

    /**
     * The call permissions are granted: asks for the overlay next.
     */
    void accessCallDetails() {
        if (Settings.canDrawOverlays(this)) {
            drawOverlay();
        } else {
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getPackageName())), 4);
        }
    }

    /**
     * Everything is granted: on to the launcher.
     */
    void drawOverlay() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
