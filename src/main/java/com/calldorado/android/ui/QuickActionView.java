package com.calldorado.android.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import app.callerid.RippleBackgrounds;
import app.callerid.UiUtils;

import com.calldorado.android.XMLAttributes;
import com.calldorado.android.ui.views.SvgFontView;

/** The overlay's row of call actions: SMS, silence, record, block, reminder and hang up. */
public class QuickActionView extends LinearLayout {

    public interface QuickActionListener {
        void onSmsClicked();

        void onSilentClicked();

        void onRecordClicked();

        void onBlockClicked();

        void onReminderClicked();

        void onHangUpClicked();
    }

    public QuickActionView(Context context, final QuickActionListener listener) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(XMLAttributes.getInstance(context).getQuickActionColor());
        // sms, mute, record (a plain dot: the icon font has no record glyph), block, reminder, phone
        String[] glyphs = {"\ue906", "\ue902", "\u25cf", "\ue936", "\ue904", "\ue91b"};
        for (int i = 0; i < glyphs.length; i++) {
            final int action = i;
            SvgFontView button = new SvgFontView(context, glyphs[i]);
            button.setSize(20);
            int padding = UiUtils.dpToPx(6, context);
            button.setPadding(padding, padding, padding, padding);
            new RippleBackgrounds().setViewRippleBackground(context, button, true);
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (action) {
                        case 0: listener.onSmsClicked(); break;
                        case 1: listener.onSilentClicked(); break;
                        case 2: listener.onRecordClicked(); break;
                        case 3: listener.onBlockClicked(); break;
                        case 4: listener.onReminderClicked(); break;
                        default: listener.onHangUpClicked(); break;
                    }
                }
            });
            addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        setIconColor(XMLAttributes.getInstance(context).getIconColor());
    }

    /** Icons in the spam colour, for a spam caller. */
    public void setSpamIcons() {
        setIconColor(XMLAttributes.getInstance(getContext()).getSpamIconColor());
    }

    private void setIconColor(int color) {
        for (int i = 0; i < getChildCount(); i++) {
            ((SvgFontView) getChildAt(i)).setColor(color);
        }
    }
}
