package com.calldorado.android.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.callerid.CalldoradoHelper;
import app.callerid.ConfigSyncTrigger;
import app.callerid.EventNames;
import app.callerid.LocaleStrings;
import app.callerid.PermissionState;
import app.callerid.SettingsInfoDialog;
import app.callerid.StatsHelper;
import app.callerid.UiUtils;

import com.calldorado.Calldorado;
import com.calldorado.analytics.StatsReceiver;
import com.calldorado.android.CalldoradoApplication;
import com.calldorado.android.ClientConfig;
import com.calldorado.android.XMLAttributes;
import com.calldorado.android.blocking.BlockActivity;
import com.calldorado.android.ui.views.checkbox.CheckBoxMaterial;
import com.calldorado.data.Setting;
import com.calldorado.permissions.CalldoradoPermissionHandler;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The caller-id part's settings screen: the user's caller-id screens (the real-time overlay and the
 * after-call screens after missed, completed, unanswered and unknown calls, and whether they show
 * for contacts), call blocking, the user's data and the terms. A change goes into the client
 * setting, which the call handling follows from the next call on (ScreenPrioritySettings), and is
 * counted and synced with the server as the host app's PRIORITY broadcast is.
 */
public class SettingsActivity extends Activity {

    private static final String TAG = "SettingsActivity";

    /** Each screen's switch under its PRIORITY broadcast name, with its flag's place in a Setting. */
    private static final String[] SCREENS = {"wic", "missed_call", "completed_call", "redial", "unknown_caller"};
    private static final int[] SCREEN_FLAGS = {0, 4, 6, 2, 8};
    /** The flags of the same screens for callers in the contacts. */
    private static final int[] CONTACT_FLAGS = {1, 5, 7, 3};

    private ClientConfig config;
    private final Map<String, CompoundButton> switches = new LinkedHashMap<>();
    private CompoundButton contactsSwitch;
    /** The stats of this visit, sent when the screen is left. */
    private final ArrayList<String> events = new ArrayList<>();
    /** True while the switches are set from the stored setting, so that no change is stored back. */
    private boolean refreshing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = CalldoradoApplication.getInstance(this).getClientConfig();
        LocaleStrings.LocalizedStrings strings = LocaleStrings.getStrings(this);
        XMLAttributes attributes = XMLAttributes.getInstance(this);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(attributes.getBackgroundColor());
        HeaderView header = new HeaderView(this, null, true, false, false, false, new ImageView(this), false, true, "a",
                strings.callerIdSettingsTitle, new HeaderView.IconBackListener() {
            @Override
            public void onBackClicked() {
                finish();
            }

            @Override
            public void onIconClicked() {
            }
        });
        header.setBackgroundColor(attributes.getHeaderBackgroundColor());
        root.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UiUtils.dpToPx(56, this)));

        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        addSection(content, strings.callerIdSettingsTitle);
        for (final String screen : SCREENS) {
            String[] texts = UiUtils.getStringPair(this, screen);
            CompoundButton screenSwitch = addRow(content, texts[0], texts[1], new CheckBoxMaterial(this), null);
            screenSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton button, boolean checked) {
                    onScreenChanged(screen, checked);
                }
            });
            switches.put(screen, screenSwitch);
        }
        addSection(content, strings.extrasLabel);
        contactsSwitch = addRow(content, strings.showCallerIdContactsLabel, null, new CheckBoxMaterial(this), null);
        contactsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                onScreenChanged(null, checked);
            }
        });

        addSection(content, strings.callBlockingTitle);
        addRow(content, strings.manageBlockedNumbersLabel, String.format(strings.manageNumbersFormat, UiUtils.getAppName(this)), null,
                new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                events.add(EventNames.CALL_BLOCKING_SETTINGS_CDO_UI);
                startActivity(new Intent(SettingsActivity.this, BlockActivity.class));
            }
        });

        addSection(content, strings.dataLabel);
        addRow(content, strings.deleteDataLabel, strings.deleteDataBody, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CalldoradoHelper.confirmDeleteInfo(SettingsActivity.this);
            }
        });

        addSection(content, strings.aboutLabel);
        addRow(content, strings.usageAndPrivacyLinkLabel, null, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The terms are a web page: without a network there is nothing to show.
                if (StatsHelper.isOnline(SettingsActivity.this)) {
                    CalldoradoHelper.showPrivacyDialog(SettingsActivity.this);
                }
            }
        });
        addRow(content, strings.versionLabel, CalldoradoApplication.getInstance(this).getVersionName(), null, null);

        ScrollView scroll = new ScrollView(this);
        scroll.addView(content);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        refresh();
    }

    /** Shows the settings again after they changed elsewhere (the opt-in's answer, SdkBootstrap.applyOptIn). */
    public void refresh() {
        Setting setting = config.getClientSetting();
        boolean[] flags = flags(setting);
        refreshing = true;
        for (int i = 0; i < SCREENS.length; i++) {
            switches.get(SCREENS[i]).setChecked(flags[SCREEN_FLAGS[i]]);
        }
        contactsSwitch.setChecked(setting.isMissedCallInContacts() || setting.isCompletedCallInContacts()
                || setting.isNoAnswerInContacts() || setting.isWicInContacts());
        refreshing = false;
    }

    /**
     * A switch was flipped (screen null: the contacts switch). Until the opt-in is accepted a screen
     * can't be switched on: the opt-in is shown instead. The real-time overlay shows only with an
     * after-call screen on.
     */
    private void onScreenChanged(String screen, boolean checked) {
        if (refreshing) {
            return;
        }
        if (checked && !config.isOptinAccepted()) {
            refresh();
            CalldoradoPermissionHandler.showStandAloneOptin(this, false, null, Calldorado.OptInPresentationType.ServerControlled);
            return;
        }
        boolean[] flags = flags(config.getClientSetting());
        if (screen == null) {
            for (int flag : CONTACT_FLAGS) {
                flags[flag] = checked;
            }
        } else {
            flags[SCREEN_FLAGS[indexOf(screen)]] = checked;
            if ("wic".equals(screen)) {
                events.add(checked ? EventNames.WIC_A_SETTINGS_ENABLED : EventNames.WIC_A_SETTINGS_DISABLED);
            }
        }
        boolean afterCallOn = flags[2] || flags[4] || flags[6] || flags[8];
        if (flags[0] && !afterCallOn) {
            flags[0] = false;
            LocaleStrings.LocalizedStrings strings = LocaleStrings.getStrings(this);
            new AlertDialog.Builder(this).setTitle(strings.pleaseNoteTitle).setMessage(strings.realTimeRequiresOtherMessage)
                    .setPositiveButton(strings.okayLabel, null).show();
        }
        config.setClientSetting(new Setting(flags[0], flags[1], flags[2], flags[3], flags[4], flags[5], flags[6], flags[7],
                flags[8], flags[9]));
        config.setSettingsCounter(config.getSettingsCounter() + 1);
        new ConfigSyncTrigger().trigger(this, TAG);
        refresh();
        // A screen needs the phone's call state: where it is not granted yet, the dialog explains
        // the permissions and then asks for them.
        if (checked && Build.VERSION.SDK_INT >= 23
                && !PermissionState.hasPermission(this, Manifest.permission.READ_PHONE_STATE)) {
            new SettingsInfoDialog(this).show();
        }
    }

    /** The permissions dialog was closed with OK: ask for the permission. */
    public void onInfoDialogDismissed() {
        ArrayList<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.READ_PHONE_STATE);
        CalldoradoPermissionHandler.requestPermissions(this, permissions, null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!events.isEmpty()) {
            StatsReceiver.logSettingsEvents(this, new ArrayList<>(events));
            events.clear();
        }
    }

    private static boolean[] flags(Setting setting) {
        JSONArray array = Setting.toJson(setting);
        boolean[] flags = new boolean[array.length()];
        for (int i = 0; i < flags.length; i++) {
            flags[i] = array.optBoolean(i, true);
        }
        return flags;
    }

    private static int indexOf(String screen) {
        for (int i = 0; i < SCREENS.length; i++) {
            if (SCREENS[i].equals(screen)) {
                return i;
            }
        }
        throw new IllegalArgumentException(screen);
    }

    private void addSection(LinearLayout content, String title) {
        XMLAttributes attributes = XMLAttributes.getInstance(this);
        TextView section = new TextView(this);
        section.setText(title);
        section.setTextSize(TypedValue.COMPLEX_UNIT_SP, attributes.getTitleTextSize());
        section.setTextColor(attributes.getSectionHeaderTextColor());
        section.setBackgroundColor(attributes.getSectionHeaderBackgroundColor());
        int padding = UiUtils.dpToPx(attributes.getHorizontalPadding(), this);
        section.setPadding(padding, padding / 2, padding, padding / 2);
        content.addView(section);
    }

    /** A row with a title, a text under it (when given) and a switch or a click. */
    private CompoundButton addRow(LinearLayout content, String title, String text, final CompoundButton control,
                                  View.OnClickListener click) {
        XMLAttributes attributes = XMLAttributes.getInstance(this);
        LinearLayout row = new LinearLayout(this);
        row.setGravity(Gravity.CENTER_VERTICAL);
        int padding = UiUtils.dpToPx(attributes.getHorizontalPadding(), this);
        row.setPadding(padding, padding, padding, padding);
        LinearLayout texts = new LinearLayout(this);
        texts.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(this);
        titleView.setText(title);
        titleView.setTextColor(attributes.getTitleTextColor());
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, attributes.getTitleTextSize());
        texts.addView(titleView);
        if (text != null) {
            TextView textView = new TextView(this);
            textView.setText(text);
            textView.setTextColor(attributes.getTextColor());
            texts.addView(textView);
        }
        row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (control != null) {
            row.addView(control);
            click = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    control.toggle();
                }
            };
        }
        row.setOnClickListener(click);
        content.addView(row);
        TextView divider = new TextView(this);
        divider.setBackgroundColor(attributes.getDividerColor());
        content.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UiUtils.dpToPx(1, this)));
        return control;
    }
}
