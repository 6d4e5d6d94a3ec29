/*
 * Callback that receives a dialog together with a string reason for its result.
 */
package app.callerid;

import android.app.Dialog;

public interface DialogCallback {
    void onDialogResult(Dialog dialog, String reason);
}
