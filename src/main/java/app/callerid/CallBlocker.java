package app.callerid;

import android.content.Context;
import android.text.TextUtils;

import com.calldorado.android.CalldoradoApplication;
import com.calldorado.android.ClientConfig;
import com.calldorado.android.blocking.BlockDbHandler;

/**
 * Stops a ringing call that the user blocks: a number of the block list (the number itself, or a
 * prefix rule of its country), a hidden number or a number from abroad when those switches are on.
 * The call is hung up or muted as the user chose, and flagged so that no aftercall shows for it.
 */
public class CallBlocker {

    private static final String TAG = "CallBlocker";

    public static void checkBlock(Context context, PhoneStateData phoneStateData, String number) {
        ClientConfig config = CalldoradoApplication.getInstance(context).getClientConfig();
        if (!isBlocked(context, config, number)) {
            return;
        }
        DebugLog.debug(TAG, "Blocking " + number + ", block type " + config.getBlockType());
        phoneStateData.setBlocked(true);
        config.setNumberBlocked(true);
        if ("Mute".equals(config.getBlockType())) {
            phoneStateData.setMutePressed(true);
            SearchResultManager.getInstance(context).muteCall(true);
        } else {
            SearchResultManager.getInstance(context).endCall();
        }
    }

    private static boolean isBlocked(Context context, ClientConfig config, String number) {
        if (TextUtils.isEmpty(number)) {
            return config.isBlockHiddenNumbers();
        }
        // {national number, dialling code}, as the block list keeps them
        String[] numberAndPrefix = UiUtils.splitNumberAndPrefix(context, number);
        if (numberAndPrefix == null) {
            return false;
        }
        if (config.isBlockInternationalNumbers()
                && !numberAndPrefix[1].equals(UiUtils.getDefaultCountry(context).dialCode)) {
            return true;
        }
        return new BlockDbHandler(context).shouldBlockNumber(numberAndPrefix[1], numberAndPrefix[0]);
    }
}
