/*
 * Receives taps from the quick-action bar and forwards each one to the widget in the wic field,
 * which must be set before any click. Silent mutes the call. Reminder and SMS open their overlay
 * dialogs and hide the widget. Block asks for confirmation only when the contact API returns a
 * name for the number. Hang-up ends the call, and record is passed to the widget's controller.
 */
package com.calldorado.android.ui.wic;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import app.callerid.SearchResultManager;

import com.calldorado.analytics.StatsReceiver;
import com.calldorado.android.CalldoradoApplication;
import com.calldorado.android.contact.ContactApi;
import com.calldorado.android.ui.Dialogs.DialogHandler;
import com.calldorado.android.ui.QuickActionView;

final class WicQuickActionListener implements QuickActionView.QuickActionListener {

    WICLayoutA wic;
    @Override
    public void onSilentClicked() {

        // This handler has no userInteracted guard and logs no event, so every tap mutes again.
        CalldoradoApplication.getInstance(wic.context).getPhoneStateData().setMutePressed(true);
        SearchResultManager.getInstance(wic.context).muteCall(true);
    }

    @Override
    public void onReminderClicked() {

        wic.showReminderDialog();
        wic.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onSmsClicked() {

        // 23 is Android M's API level, the same threshold the contact-view listeners use.
        if(wic.smsPermissionGranted || Build.VERSION.SDK_INT >= 23) {
            wic.showSmsDialog();
        }
        wic.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onBlockClicked() {

        if (ContactApi.getApi().
            getName(wic.context, wic.phoneNumber) != null) {

            // The dialog shows the caller name, or the number when the name is null or empty.
            String name =  (wic.callerName != null && !TextUtils.isEmpty(wic.callerName) ?
                wic.callerName: wic.phoneNumber );

            DialogHandler.showBlockDialog(wic.context,name,
                new DialogHandler.GSC() {
                    @Override
                    public void onBlockSubmitted() {

                        wic.handleBlock();
                        StatsReceiver.logEventString(wic.context, "wic_click_block_submit");
                    }

                    @Override
                    public void onBlockCancelled() {

                        StatsReceiver.logEventString(wic.context, "wic_click_block_cancel");
                    }
                }, null, true );
        }
        else{

            wic.handleBlock();
        }

        // Logged on every block tap. The submit and cancel choices are logged separately.
        StatsReceiver.logEventString(wic.context, "wic_click_block");
    }

    @Override
    public void onHangUpClicked() {

        SearchResultManager.getInstance(wic.context).endCall();
    }

    @Override
    public void onRecordClicked() {

        wic.controller.startRecording();
    }
}
