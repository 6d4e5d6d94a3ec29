package com.calldorado.android.ui.views.custom;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.callerid.UiUtils;
import app.callerid.SlideBanner;

/**
 * Base view for custom views. Subclasses override the empty executeOn* hooks and share the
 * feature_config preference helpers.
 */
public class CalldoradoCustomView extends View {
    public static String TAG = CalldoradoCustomView.class.getCanonicalName();


    /**
     * Kept apart from getContext(). The preference, toast and banner helpers here all use
     * getContext(), not this value.
     */
    private Context calldoradoContext;

    /* Some view-groups needs to show snackbar notifications, and we need to be sure
    * to set it here in the custom view, so that it can be used in all sub-classes
     */
    private ViewGroup snackBarContainer;


    public CalldoradoCustomView(Context context) {
        super(context);
    }



    /*
    Lifecycle hook for sub-classes, empty by default
     */
    public void executeOnStart() {
    }



    public RelativeLayout getRelativeViewGroup() {
        // Returns a new, unattached layout on each call, which the caller must add to a parent.
        return new RelativeLayout(getContext());
    }

    public LinearLayout getLinearViewGroup() {
        return new LinearLayout(getContext());
    }

    /*
    Stores a value of a supported type (Integer, String, Boolean, Long, Float) in the feature config preferences
     */
    public void saveItem(String paramName, Object objectToSave) {
        // Mode 0 is MODE_PRIVATE. A null value or one of any other type is skipped, yet commit
        // still runs and stores nothing new.
        SharedPreferences sp = this.getContext().getSharedPreferences("feature_config", Context.MODE_PRIVATE);
        SharedPreferences.Editor spe = sp.edit();
        if (objectToSave instanceof Integer) {
            spe.putInt(paramName, (int) objectToSave);
        }
        if (objectToSave instanceof String) {
            spe.putString(paramName, (String) objectToSave);
        }
        if (objectToSave instanceof Boolean) {
            spe.putBoolean(paramName, (boolean) objectToSave);
        }
        if (objectToSave instanceof Long) {
            spe.putLong(paramName, (long) objectToSave);
        }
        if (objectToSave instanceof Float) {
            spe.putFloat(paramName, (float) objectToSave);
        }
        // commit writes synchronously on the calling thread, and its success result is ignored.
        spe.commit();
    }

    public Object findItem(String paramName, Object defaultObject) {
        SharedPreferences sp = getContext().getSharedPreferences("feature_config", Context.MODE_PRIVATE);

        // The default's runtime type picks the getter, so findItem("k", 5) reads an int. A null or
        // unsupported default returns null without reading. A key stored with a different type
        // makes the typed getter throw ClassCastException.
        if (defaultObject instanceof Integer) {
            return sp.getInt(paramName, (Integer) defaultObject);
        }
        if (defaultObject instanceof String) {
            return sp.getString(paramName, (String) defaultObject);
        }
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(paramName, (Boolean) defaultObject);
        }
        if (defaultObject instanceof Long) {
            return sp.getLong(paramName, (Long) defaultObject);
        }
        if (defaultObject instanceof Float) {
            return sp.getFloat(paramName, (Float) defaultObject);
        }
        return null;

    }

    public Context getCalldoradoContext() {
        return calldoradoContext;
    }

    public void setCalldoradoContext(Context calldoradoContext) {
        this.calldoradoContext = calldoradoContext;
    }

    /*
    Returns the phone number
     */
    protected String getPhoneNumber() {
        // Returns an empty string when no number was saved. The cast holds because a String
        // default selects getString.
        return (String) findItem("phone_number", "");
    }

    /*
    Returns the contact name
     */
    protected String getContactName() {
        // Returns an empty string when no name was saved.
        return (String) findItem("contact_name", "");
    }

    /*
    Lifecycle hook for sub-classes, empty by default
     */
    public void executeOnResume() {
    }

    /*
    Lifecycle hook for sub-classes, empty by default
     */
    public void executeOnPause() {
    }

    /*
    Lifecycle hook for sub-classes, empty by default
     */
    public void executeOnDestroy() {
    }


    /*
    Lifecycle hook for sub-classes, empty by default
     */
    public void executeOnStop() {
    }

    /*
    Setting the view group for which the snack bar is attached to - then used in showing SlideBanner messages to the user
     */

    public void setSnackBarContainer(ViewGroup slideBannerReceiver) {
        this.snackBarContainer = slideBannerReceiver;
    }

    /*
    Shows the message in the snack bar container when one is set, otherwise as a toast
     */

    protected void showFeedbackMessage(String textToShow) {
        if (snackBarContainer != null) {
            SlideBanner.showBanner(getContext(), snackBarContainer, textToShow);
        } else {
            Toast.makeText(getContext(), textToShow, Toast.LENGTH_SHORT).show();
        }
    }


    protected void dismissKeyboard(EditText editText) {
        // Takes the EditText whose input focus the keyboard is serving.
        UiUtils.hideKeyboard(getContext(), editText);
    }

    protected int convertDpToPixel(int dp) {
        return UiUtils.dpToPx(dp, getContext());
    }

}
