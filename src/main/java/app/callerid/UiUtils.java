package app.callerid;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.calldorado.android.CalldoradoApplication;
import com.calldorado.android.ui.views.CircleImageView;
import com.calldorado.android.ui.views.SvgFontView;
import com.calldorado.data.Search;
import com.calldorado.util.Country;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The caller-id part's view, number and device helpers (also called DisplayUtils and ViewUtil).
 * Sizes are pixels unless a name says dp; colours are ARGB ints.
 */
public final class UiUtils {

    /** ISO code (upper case) to dialling code; filled on first use. */
    public static HashMap<String, Integer> countryCodeTable;

    /** dp rounded up to whole pixels, as the views here do; a null context gives 0. */
    public static int dpToPx(int dp, Context context) {
        return context == null ? 0 : (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** The window type of the caller-id overlays: an application overlay from Android 8 on. */
    public static int getOverlayWindowType() {
        return Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
    }

    /** Gives the view an id of its own, so that RelativeLayout rules can refer to it. */
    public static void prepareView(View view) {
        if (view.getId() == View.NO_ID) {
            view.setId(View.generateViewId());
        }
    }

    /** The host's custom view, taken off any earlier parent so that it can be added again. */
    public static View prepareCustomView(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    /** Draws the glyph view at its own measured size. */
    public static Bitmap toBitmap(SvgFontView view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = Math.max(1, view.getMeasuredWidth());
        int height = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The app's launcher icon as a square bitmap of the given size in dp. */
    public static Bitmap iconBitmap(Context context, int sizeDp) {
        int size = Math.max(1, dpToPx(sizeDp, context));
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Drawable icon = context.getPackageManager().getApplicationIcon(context.getApplicationInfo());
        icon.setBounds(0, 0, size, size);
        icon.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Bitmap decodeBitmap(byte[] data) {
        return data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /** Fills the circle behind the image; radius is the circle's radius in pixels. */
    public static void setCircleBackground(CircleImageView view, int color, int radius) {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(color);
        circle.setSize(2 * radius, 2 * radius);
        view.setBackground(circle);
    }

    /** A vertical gradient from the first colour (top) to the second. */
    public static Drawable createBackgroundDrawable(int topColor, int bottomColor) {
        return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{topColor, bottomColor});
    }

    public static Drawable createColorDrawable(int color) {
        return new ColorDrawable(color);
    }

    /** The given background, shown in the pressed colour while pressed. */
    public static Drawable createSelector(String pressedColor, Drawable normal) {
        StateListDrawable selector = new StateListDrawable();
        selector.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(Color.parseColor(pressedColor)));
        selector.addState(new int[]{}, normal);
        return selector;
    }

    /** A ripple in the given colour; fill keeps it inside the view's bounds, else it is borderless. */
    public static Drawable createRippleDrawable(Context context, View view, int rippleColor, boolean fill) {
        Drawable mask = fill ? new ColorDrawable(Color.WHITE) : null;
        return new RippleDrawable(ColorStateList.valueOf(rippleColor), fill ? view.getBackground() : null, mask);
    }

    /** Perceived brightness, 0 (black) to 255 (white). */
    public static int brightness(int color) {
        return (int) Math.sqrt(Color.red(color) * Color.red(color) * .241 + Color.green(color) * Color.green(color) * .691 + Color.blue(color) * Color.blue(color) * .068);
    }

    /** True for a light background, on which dark text reads best. */
    public static boolean isDark(int brightness) {
        return brightness > 130;
    }

    /** Underlines the country label ("DK  +45") that opens the country picker. */
    public static void applyFlagStyle(TextView view) {
        view.setPaintFlags(view.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean isNumeric(String s) {
        return !TextUtils.isEmpty(s) && TextUtils.isDigitsOnly(s);
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static int getTargetSdkVersion(Context context) {
        return context.getApplicationInfo().targetSdkVersion;
    }

    public static String getAppName(Context context) {
        return String.valueOf(context.getPackageManager().getApplicationLabel(context.getApplicationInfo()));
    }

    public static boolean isClassAvailable(String className) {
        return loadClass(className) != null;
    }

    public static Class<?> loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** The number written for the phone's country; a number it can't format stays as it is. */
    public static String formatPhone(Context context, String number, Search search) {
        if (TextUtils.isEmpty(number)) {
            return number;
        }
        String formatted = PhoneNumberUtils.formatNumber(number, getDefaultCountry(context).countryCode);
        return formatted == null ? number : formatted;
    }

    /** Digits only, without the international or trunk prefix, so that two forms of one number compare equal. */
    public static String normalizeNumber(Context context, String number) {
        String[] split = splitNumberAndPrefix(context, number);
        String national = split == null ? PhoneNumberUtils.normalizeNumber(number) : split[0];
        return national.replaceFirst("^0+", "");
    }

    /** {national number, dialling code}, a local number read as one of the phone's country; null when it can't be parsed. */
    public static String[] splitNumberAndPrefix(Context context, String number) {
        try {
            Phonenumber.PhoneNumber phone = PhoneNumberUtil.getInstance().parse(number, getDefaultCountry(context).countryCode);
            return new String[]{String.valueOf(phone.getNationalNumber()), String.valueOf(phone.getCountryCode())};
        } catch (NumberParseException e) {
            return null;
        }
    }

    /** The dialling code of a country given by ISO code, e.g. "dk" gives "45"; "" when unknown. */
    public static String getCountryPrefix(String iso) {
        Integer code = getCountryCodeTable().get(iso.toUpperCase(Locale.US));
        return code == null ? "" : String.valueOf(code);
    }

    /** Every country with a dialling code, named in the phone's language. */
    public static ArrayList<Country> getCountryList() {
        ArrayList<Country> countries = new ArrayList<>();
        for (Map.Entry<String, Integer> e : getCountryCodeTable().entrySet()) {
            countries.add(country(e.getKey()));
        }
        return countries;
    }

    /** The country of the mobile network, else of the SIM, else of the phone's locale. */
    public static Country getDefaultCountry(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String iso = tm == null ? null : tm.getNetworkCountryIso();
        if (TextUtils.isEmpty(iso) && tm != null) {
            iso = tm.getSimCountryIso();
        }
        if (TextUtils.isEmpty(iso)) {
            iso = Locale.getDefault().getCountry();
        }
        return country(iso.toUpperCase(Locale.US));
    }

    private static Country country(String iso) {
        Country country = new Country();
        country.countryCode = iso;
        country.name = new Locale("", iso).getDisplayCountry();
        country.dialCode = getCountryPrefix(iso);
        return country;
    }

    /** The server's privacy policy, in a dialog. */
    public static void showPrivacyPolicy(Activity activity) {
        new WebPageDialog(activity, CalldoradoApplication.getInstance(activity).getClientConfig().getPrivacyPolicyUrl()).show();
    }

    /**
     * The title and description of a caller-id setting, under its PRIORITY broadcast name (wic,
     * redial, missed_call, completed_call, unknown_caller), in the user's language.
     */
    public static String[] getStringPair(Context context, String setting) {
        LocaleStrings.LocalizedStrings strings = LocaleStrings.getStrings(context);
        switch (setting) {
            case "wic":
                return new String[]{strings.realTimeCallerIdTitle, strings.realTimeCallerIdBody};
            case "redial":
                return new String[]{strings.noAnswerOptionTitle, strings.noAnswerOptionBody};
            case "missed_call":
                return new String[]{strings.missedCallOptionTitle, strings.missedCallOptionBody};
            case "completed_call":
                return new String[]{strings.completedCallOptionTitle, strings.completedCallOptionBody};
            case "unknown_caller":
                return new String[]{strings.unknownCallerLabel, strings.notInContactsCallerIdMessage};
            default:
                throw new IllegalArgumentException("No caller-id setting " + setting);
        }
    }

    /** Whether the consent key is among the accepted ones (a list separated by commas, semicolons or spaces). */
    public static boolean isAccepted(String acceptedKeys, String key) {
        return !TextUtils.isEmpty(acceptedKeys) && !TextUtils.isEmpty(key) && Arrays.asList(acceptedKeys.split("[,;\\s]+")).contains(key);
    }

    /** The value of key in the web config (a JSON object), or "" when it has none. */
    public static String lookupValue(String webConfig, String key) {
        try {
            return webConfig == null || key == null ? "" : new JSONObject(webConfig).optString(key);
        } catch (JSONException e) {
            return "";
        }
    }

    /** Whether the EEA consent rules apply: the user is in the European Economic Area. */
    public static boolean isEEAModeEnabled(Context context) {
        return CalldoradoApplication.getInstance(context).isEeaUser();
    }

    /** Whether third parties are held back: an EEA user who has not accepted the terms. */
    public static boolean isRestricted(Context context) {
        return isEEAModeEnabled(context) && !CalldoradoApplication.getInstance(context).getClientConfig().isTermsAccepted();
    }

    /** Errors go to a toast from Android 8 on, where an app may no longer open a system alert window. */
    public static boolean prefersToast() {
        return Build.VERSION.SDK_INT >= 26;
    }

    /** Tells the user, from any thread, that the stats server has taken the revocation of their consent. */
    public static void notifyConsentRevoked(final Context context) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, LocaleStrings.getStrings(context).dataDeletedMessage, Toast.LENGTH_LONG).show();
            }
        });
    }

    /** Answers of a confirm dialog; each gets the dialog, which it dismisses itself. */
    public interface ConfirmCallback {
        void onPositive(Dialog dialog);

        void onNegative(Dialog dialog);
    }

    public static void showConfirmDialog(Activity activity, String title, String text, String positive, String negative, final ConfirmCallback callback) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(text)
                .setPositiveButton(positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onPositive((Dialog) dialog);
                    }
                })
                .setNegativeButton(negative, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onNegative((Dialog) dialog);
                    }
                }).show();
    }

    private static HashMap<String, Integer> getCountryCodeTable() {
        if (countryCodeTable == null) {
            countryCodeTable = new CountryCodeProvider().getCountryCodeTable();
        }
        return countryCodeTable;
    }
}
