package com.calldorado.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calldorado.android.CalldoradoApplication;
import com.calldorado.android.ClientConfig;
import com.calldorado.android.blocking.BlockActivity;
import com.calldorado.android.service.CalldoradoCommunicationService;
import com.calldorado.data.Setting;
import com.calldorado.permissions.OptInActivity;
import com.calldorado.permissions.PermissionCheckActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsActivityTest {

    private ClientConfig config;

    @Before
    public void setUp() {
        ReflectionHelpers.setStaticField(CalldoradoApplication.class, "instance", null);
        config = CalldoradoApplication.getInstance(RuntimeEnvironment.getApplication()).getClientConfig();
        // The part has started: the install has its account id, and its device id, which a request carries
        // before the server's clid.
        config.setAccountId("mobilelocator");
        config.setDeviceId("3f2b6c1e-0d6a-4c59-9a51-5b0e7d2f8a10");
    }

    @Test
    public void aSwitchedOffScreenIsWhatTheCallHandlingFollowsAndTheOverlayNeedsAnAfterCallScreen() {
        config.setOptinAccepted(true);
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        row(activity, "Missed call").performClick();
        Setting actual = CalldoradoApplication.getInstance(activity).getScreenPrioritySettings().getActualSetting();
        assertFalse(actual.isMissedCall());
        assertTrue(actual.isCompletedCall() && actual.isWic());
        assertEquals(1, config.getSettingsCounter());
        Intent sync = shadowOf(activity).getNextStartedService();
        assertEquals(CalldoradoCommunicationService.class.getName(), sync.getComponent().getClassName());

        row(activity, "Show caller ID for contacts in phonebook").performClick();
        assertFalse(config.getClientSetting().isCompletedCallInContacts());
        assertTrue(config.getClientSetting().isCompletedCall());

        row(activity, "Completed call").performClick();
        row(activity, "No answer").performClick();
        row(activity, "Unknown caller").performClick();
        assertTrue(config.getClientSetting().isAllDisabled());

        row(activity, "Manage blocked numbers").performClick();
        assertEquals(BlockActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void switchingOnShowsTheOptInUntilItIsAcceptedThenAsksForThePhoneState() {
        config.setClientSetting(new Setting(false, false, false, false, false, false, false, false, false, false));
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        row(activity, "Missed call").performClick();
        assertFalse(config.getClientSetting().isMissedCall());
        Intent optIn = shadowOf(activity).getNextStartedActivity();
        assertEquals(OptInActivity.class.getName(), optIn.getComponent().getClassName());

        config.setOptinAccepted(true);
        row(activity, "Missed call").performClick();
        assertTrue(config.getClientSetting().isMissedCall());
        Dialog info = ShadowDialog.getLatestDialog();
        find(info.getWindow().getDecorView(), activity.getString(android.R.string.ok)).performClick();
        Intent ask = shadowOf(activity).getNextStartedActivity();
        assertEquals(PermissionCheckActivity.class.getName(), ask.getComponent().getClassName());
        assertEquals(Manifest.permission.READ_PHONE_STATE, ask.getStringArrayListExtra("calldoradoPermissions").get(0));
    }

    @Test
    public void theWelcomesSettingsLinkOpensTheSettings() {
        Intent afterCall = new Intent(RuntimeEnvironment.getApplication(), CallerIdActivity.class).putExtra("callType", 2)
                .putExtra("hasResult", true).putExtra("time", "12:00").putExtra("isIncoming", true).putExtra("screen_type", 3)
                .putExtra("search", "{\"ret\": 0, \"items\": [{\"phones\": [{\"number\": \"+4512345678\"}]}]}")
                .putExtra("phone", "+4512345678");
        CallerIdActivity activity = Robolectric.buildActivity(CallerIdActivity.class, afterCall).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        TextView body = (TextView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "settings", true);
        ClickableSpan link = ((Spanned) body.getText()).getSpans(0, body.length(), ClickableSpan.class)[0];
        link.onClick(body);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals(activity.getPackageName(), settings.getStringExtra("package_name"));
    }

    /** The row whose title is the given text. */
    public static View row(SettingsActivity activity, String title) {
        View view = find(activity.getWindow().getDecorView(), title);
        return (View) view.getParent().getParent();
    }

    /** The first view of the tree that is of the type (what a Class) or shows the text (what a String). */
    public static View find(View view, Object what) {
        return find(view, what, false);
    }

    /** The same, where a text view that holds the text (part) also counts. */
    public static View find(View view, Object what, boolean part) {
        if (what instanceof Class ? ((Class<?>) what).isInstance(view) : view instanceof TextView
                && (part ? ((TextView) view).getText().toString().contains((String) what)
                : what.equals(((TextView) view).getText().toString()))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), what, part);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
