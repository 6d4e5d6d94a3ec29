package com.calldorado.permissions;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.WebView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Locale;

import app.callerid.PermissionState;
import app.callerid.SdkBootstrap;
import app.callerid.UiUtils;
import app.callerid.WebOptinBridge;
import app.callerid.WebPageDialog;

import com.calldorado.analytics.StatsReceiver;
import com.calldorado.android.CalldoradoApplication;
import com.calldorado.android.ClientConfig;
import com.calldorado.android.ui.SettingsActivity;

/**
 * The server's opt-in: its page (ClientConfig's opt-in URL) in a WebView, which talks to the app
 * through WebOptinBridge. The page's answer is stored as the app's own opt-in's is.
 */
public class DynamicOptIn extends Activity {

    private static final int PERMISSION_REQUEST = 124;

    /** Back is ignored until lastBackTime + backDelay (milliseconds). */
    private long lastBackTime;
    private int backDelay;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new WebOptinBridge(this), "CalldoradoOptin");
        setContentView(webView);
        webView.loadUrl(config().getOptInUrl());
    }

    @Override
    public void onBackPressed() {
        if (System.currentTimeMillis() >= lastBackTime + backDelay) {
            super.onBackPressed();
            CalldoradoPermissionHandler.sendCallback(new String[0], new int[0]);
        }
    }

    private ClientConfig config() {
        return CalldoradoApplication.getInstance(this).getClientConfig();
    }

    private SharedPreferences prefs() {
        return getSharedPreferences("calldorado", Context.MODE_PRIVATE);
    }

    public void requestPermission(String permission) {
        requestPermissions(new String[]{permission});
    }

    public void requestPermissions(String[] permissions) {
        ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST);
    }

    public String getPermissionStatus(String permission) {
        return PermissionState.hasPermission(this, permission) ? "granted" : "denied";
    }

    public boolean arePermissionsHandled() {
        return CalldoradoPermissionHandler.permissionsWereHandled(this);
    }

    public void sendStats(String service, String data) {
        StatsReceiver.logEventString(this, data);
    }

    /** The device, as URL query parameters. */
    public String buildQueryParams() {
        return "model=" + Uri.encode(Build.MODEL) + "&sdk=" + Build.VERSION.SDK_INT + "&lang="
                + Locale.getDefault().getLanguage() + "&country=" + getCountryCode() + "&package=" + getPackageName();
    }

    public void setLastBackTime(long lastBackTime) {
        this.lastBackTime = lastBackTime;
    }

    public void setBackDelay(int backDelay) {
        this.backDelay = backDelay;
    }

    /** The page is done: the part starts (as after the app's own opt-in) and the page closes. */
    public void finishOptIn() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CalldoradoPermissionHandler.handlePermissions(DynamicOptIn.this, true);
                finish();
            }
        });
    }

    public void setOptInShown(boolean shown) {
        prefs().edit().putBoolean("optInHasBeenShown", shown).commit();
    }

    public void showOptInDialog(final String title, final String message, final String positive, final String negative) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(DynamicOptIn.this).setTitle(title).setMessage(message)
                        .setPositiveButton(positive, null).setNegativeButton(negative, null).show();
            }
        });
    }

    public void showToast(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(DynamicOptIn.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** The user's answer to the page: stored, and applied to the part's screens. */
    public void setEeaConsent(boolean accepted) {
        prefs().edit().putBoolean("optInHasBeenShown", true).commit();
        config().setOptinAccepted(accepted);
        config().setOptInDeclined(!accepted);
        config().setEeaConsentGiven(accepted);
        SdkBootstrap.applyOptIn(this, accepted);
    }

    /** The third parties whose conditions the user accepted. */
    public void saveFirstTimeSelection(String[] conditions, boolean[] accepted) {
        ArrayList<String> keys = new ArrayList<String>();
        for (int i = 0; i < conditions.length && i < accepted.length; i++) {
            if (accepted[i]) {
                keys.add(conditions[i]);
            }
        }
        config().setAcceptedThirdParties(TextUtils.join(",", keys));
    }

    public String getCountryCode() {
        TelephonyManager telephony = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        return telephony == null ? "" : telephony.getSimCountryIso();
    }

    public boolean shouldShowOptIn() {
        return !prefs().getBoolean("optInHasBeenShown", false);
    }

    public void openSettings() {
        startActivity(new Intent(this, SettingsActivity.class));
    }

    public void showPopup(String emailAddress) {
        startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + emailAddress)));
    }

    public void openUrl(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public void showWebDialog(final String url) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new WebPageDialog(DynamicOptIn.this, url).show();
            }
        });
    }

    /** The app's icon, a PNG in Base64. */
    public String getEncodedAttributes() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        UiUtils.iconBitmap(this, 48).compress(Bitmap.CompressFormat.PNG, 100, png);
        return Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
    }

    /** The app's version as a number ("4.4.0" is 440). */
    public int getConfigVersion() {
        try {
            return Integer.parseInt(CalldoradoApplication.getInstance(this).getVersionName().replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public boolean isNewUser() {
        return config().isFirstLaunch();
    }
}
