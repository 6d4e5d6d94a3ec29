package com.calldorado.android.ui.Dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import app.callerid.LocaleStrings;
import app.callerid.UiUtils;

/** The caller-id part's small dialogs, and the answers of the overlay's SMS and reminder choosers. */
public class DialogHandler {

    /** Answers of the block question. */
    public interface GSC {
        void onBlockSubmitted();

        void onBlockCancelled();
    }

    /** A text chosen in the SMS chooser ("##$" for the user's own), or the chooser closed. */
    public interface SMSCallback {
        void onSmsChosen(String smsText);

        void onSmsDismissed();
    }

    /** A reminder delay in milliseconds chosen in the reminder chooser, or the chooser closed. */
    public interface ReminderCallback {
        void onReminderChosen(long chosenTime);

        void onReminderDismissed();
    }

    /**
     * Asks whether to block the named caller. Over a call there is no activity, so with overlay the
     * dialog is its own overlay window.
     */
    public static void showBlockDialog(Context context, String name, final GSC callback,
                                       DialogInterface.OnDismissListener dismissListener, boolean overlay) {
        LocaleStrings.LocalizedStrings strings = LocaleStrings.getStrings(context);
        AlertDialog dialog = new AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert)
                .setTitle(name)
                .setMessage(strings.blockContactQuestion)
                .setPositiveButton(strings.blockLabel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onBlockSubmitted();
                    }
                })
                .setNegativeButton(strings.cancelLabel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onBlockCancelled();
                    }
                })
                .setOnDismissListener(dismissListener)
                .create();
        if (overlay) {
            dialog.getWindow().setType(UiUtils.getOverlayWindowType());
        }
        dialog.show();
    }
}
