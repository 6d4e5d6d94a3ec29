package com.calldorado;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;

import app.callerid.CalldoradoHelper;

import com.calldorado.android.CalldoradoApplication;
import com.calldorado.android.ui.views.custom.CalldoradoCustomView;
import com.calldorado.manual_search.CDOPhoneNumber;
import com.calldorado.permissions.CalldoradoPermissionHandler;

/** The caller-id part's public entry point. */
public class Calldorado {

    /** What happens to a call from a blocked number; kept in ClientConfig as "HangUp" or "Mute". */
    public enum BlockType {
        HangUp, Mute
    }

    /** How the opt-in is shown; with ServerControlled, the server's opt-in page if it gives one, else the app's own. */
    public enum OptInPresentationType {
        ServerControlled
    }

    /** The keys of the host's targeting values (CalldoradoHelper.applyTargeting). */
    public enum TargetingOption {
        BirthDate, Gender, Education, MaritalStatus, HouseholdIncome, ParentalStatus, Interests
    }

    /** The answer to a permission request: the permissions asked for and their results. */
    public interface CalldoradoPermissionCallback {
        void onInitDone(String[] permissions, int[] grantResults);
    }

    /** A re-engagement that the host app sets up (CalldoradoHelper.broadcastDynamicReEngagement). */
    public static class ReEngagementField {
        private final String fieldName;
        private final String deeplinkUrl;
        private final String message;
        private final int imageId;
        private final byte[] imageByteArray;
        private final long startDate;
        private final long endDate;

        public ReEngagementField(String fieldName, String deeplinkUrl, String message, int imageId, byte[] imageByteArray,
                long startDate, long endDate) {
            this.fieldName = fieldName;
            this.deeplinkUrl = deeplinkUrl;
            this.message = message;
            this.imageId = imageId;
            this.imageByteArray = imageByteArray;
            this.startDate = startDate;
            this.endDate = endDate;
        }

        public String getFieldName() {
            return fieldName;
        }

        public String getDeeplinkUrl() {
            return deeplinkUrl;
        }

        public String getMessage() {
            return message;
        }

        public int getImageId() {
            return imageId;
        }

        public byte[] getImageByteArray() {
            return imageByteArray;
        }

        public long getStartDate() {
            return startDate;
        }

        public long getEndDate() {
            return endDate;
        }
    }

    /** Starts the part from the host's screen: the opt-in for a new user, then the part's start. */
    public static void start(Activity activity) {
        CalldoradoHelper.runStandardSetup(activity);
    }

    /** Looks the number up, as a search of the user's own. */
    public static void search(Activity activity, CDOPhoneNumber phoneNumber) {
        CalldoradoHelper.startManualSearch(activity, phoneNumber, null);
    }

    /** Asks for the permissions that are not granted yet and hands the results to the callback. */
    public static void requestPermissions(Activity activity, ArrayList<String> permissions, CalldoradoPermissionCallback callback) {
        CalldoradoPermissionHandler.requestPermissions(activity, permissions, callback);
    }

    /** Blocks the number (without the dialling code) of the country with the dialling code prefix. */
    public static void addBlockedNumber(Context context, String number, String name, String prefix) {
        CalldoradoHelper.addBlockedNumber(context, number, name, prefix);
    }

    /** Unblocks the number under every dialling code. */
    public static void removeBlockedNumber(Context context, String number, String name) {
        CalldoradoHelper.removeBlockedNumber(context, number, name);
    }

    /** The block list, one "prefix;number;name" a rule. */
    public static ArrayList<String> getBlockedNumbers(Context context) {
        return CalldoradoHelper.getBlockListAsStrings(context);
    }

    /** The host's view for the aftercall screen. */
    public static void setAftercallCustomView(CalldoradoCustomView view) {
        CalldoradoApplication.getInstance(view.getContext()).setAftercallCustomView(view);
    }

    /** The host's action view, shown on the call overlay (WIC). */
    public static void setWicActionCustomView(CalldoradoCustomView view) {
        CalldoradoApplication.getInstance(view.getContext()).setWicActionCustomView(view);
    }
}
