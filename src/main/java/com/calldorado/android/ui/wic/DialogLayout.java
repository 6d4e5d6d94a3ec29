package com.calldorado.android.ui.wic;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.callerid.LocaleStrings;
import app.callerid.UiUtils;

import com.calldorado.android.ui.Dialogs.DialogHandler;

/**
 * A full-screen overlay that dims the screen and shows a panel of choices in its middle: the quick
 * SMS chooser or the reminder chooser. A tap on the dimmed part reaches the click listener that the
 * owner sets; taps on the panel stay in it.
 */
public class DialogLayout extends FrameLayout {

    /** The SMS chooser's marker for "write my own message". */
    static final String CUSTOM_SMS = "##$";

    protected final LinearLayout panel;

    protected DialogLayout(Context context, String title) {
        super(context);
        setBackgroundColor(0x99000000);
        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);
        int padding = UiUtils.dpToPx(16, context);
        panel.setPadding(padding, padding, padding, padding);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        panel.addView(titleView);
        LayoutParams panelParams = new LayoutParams(UiUtils.dpToPx(300, context), LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        addView(panel, panelParams);
    }

    /** The SMS chooser: three ready texts, the user's own text ("##$") and cancel. */
    public DialogLayout(Context context, boolean hasDisplayCustomView, final DialogHandler.SMSCallback callback) {
        this(context, LocaleStrings.getStrings(context).quickSmsLabel);
        LocaleStrings.LocalizedStrings strings = LocaleStrings.getStrings(context);
        for (final String text : new String[]{strings.cannotTalkCallLaterMessage, strings.cannotTalkTextMessage, strings.onMyWayMessage}) {
            addChoice(text, new OnClickListener() {
                @Override
                public void onClick(View view) {
                    callback.onSmsChosen(text);
                }
            });
        }
        addChoice(strings.customMessageLabel, new OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onSmsChosen(CUSTOM_SMS);
            }
        });
        addChoice(strings.cancelLabel, new OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onSmsDismissed();
            }
        });
    }

    /** The reminder chooser: in 5 minutes, 30 minutes or an hour, or cancel. */
    public DialogLayout(Context context, final DialogHandler.ReminderCallback callback) {
        this(context, LocaleStrings.getStrings(context).setReminderLabel);
        LocaleStrings.LocalizedStrings strings = LocaleStrings.getStrings(context);
        String[] labels = {strings.snoozeFiveMinutes, strings.snoozeThirtyMinutes, strings.snoozeOneHour};
        final long[] minutes = {5, 30, 60};
        for (int i = 0; i < labels.length; i++) {
            final long delay = minutes[i] * 60 * 1000;
            addChoice(labels[i], new OnClickListener() {
                @Override
                public void onClick(View view) {
                    callback.onReminderChosen(delay);
                }
            });
        }
        addChoice(strings.cancelLabel, new OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onReminderDismissed();
            }
        });
    }

    protected TextView addChoice(String text, OnClickListener listener) {
        TextView choice = new TextView(getContext());
        choice.setText(text);
        choice.setTextColor(Color.DKGRAY);
        choice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int padding = UiUtils.dpToPx(12, getContext());
        choice.setPadding(0, padding, 0, padding);
        choice.setOnClickListener(listener);
        panel.addView(choice, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return choice;
    }
}
