package com.calldorado.android.ui.wic;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.callerid.LocaleStrings;

/** The overlay's free-text SMS: a text field, send and cancel, in the same dimmed panel as the choosers. */
public class WICCustomSmsDialog extends DialogLayout {

    public WICCustomSmsDialog(Context context, final WICLayoutA.CustomSmsCallback callback) {
        super(context, LocaleStrings.getStrings(context).customMessageLabel);
        LocaleStrings.LocalizedStrings strings = LocaleStrings.getStrings(context);
        final EditText message = new EditText(context);
        message.setTextColor(Color.BLACK);
        panel.addView(message, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        addChoice(strings.sendLabel, new OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onSmsSubmitted(message.getText().toString());
            }
        });
        addChoice(strings.cancelLabel, new OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onSmsCancelled();
            }
        });
    }
}
