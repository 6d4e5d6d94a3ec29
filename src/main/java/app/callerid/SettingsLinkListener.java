/*
 * Handles a tap on the settings link in the welcome dialog's body text. It opens SettingsActivity
 * with the app's package name as an extra, then logs a settings-click event through the dialog's
 * context.
 */
package app.callerid;

import android.content.Intent;

import com.calldorado.analytics.StatsReceiver;
import com.calldorado.android.ui.SettingsActivity;

public final class SettingsLinkListener
    implements LinkClickListener
{

    final FirstTimeDialog dialog;

    SettingsLinkListener(FirstTimeDialog firsttimedialog)
    {
        dialog = firsttimedialog;
    }

    @Override
    public void onLinkClick()
    {
        Intent intent = new Intent(dialog.context, SettingsActivity.class);
        intent.putExtra("package_name", dialog.context.getPackageName());
        dialog.context.startActivity(intent);
        StatsReceiver.logContextEvent(dialog.context, "first_time_dialogue_click_settings");
    }
}
