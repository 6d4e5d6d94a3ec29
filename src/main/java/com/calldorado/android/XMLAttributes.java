package com.calldorado.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import app.callerid.XmlResponse;

/**
 * The caller-id part's theme: colours (ARGB) and sizes (dp or sp) of its screens. Each has a
 * default; the server's XML list (an "xml" reply) overrides any of them by an attribute of the
 * same name anywhere in its document, e.g. {@code <theme textColor="#212121" titleTextSize="20"/>}.
 * The last list is kept in the preferences file "calldorado.xml".
 */
public class XMLAttributes {

    private static XMLAttributes instance;

    private final Context context;
    private final SharedPreferences preferences;
    private final Map<String, String> values = new HashMap<>();

    private XMLAttributes(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("calldorado.xml", Context.MODE_PRIVATE);
        load(context, "");
    }

    public static synchronized XMLAttributes getInstance(Context context) {
        if (instance == null) {
            instance = new XMLAttributes(context.getApplicationContext());
        }
        return instance;
    }

    /** Applies the saved list again; a non-empty xlid loads only a list saved under that id. */
    public void load(Context context, String xlid) {
        String savedXlid = preferences.getString("xlid", null);
        if (xlid.isEmpty() || xlid.equals(savedXlid)) {
            apply(preferences.getString("data", null));
        }
    }

    /** The list saved last (its id and data), or null before any. */
    public XmlResponse getXmlResponse() {
        String xlid = preferences.getString("xlid", null);
        return xlid == null ? null : new XmlResponse(xlid, preferences.getString("data", ""));
    }

    /** The id of the list saved last (the request's xlid), "0" before any. */
    public String getXlid() {
        return preferences.getString("xlid", "0");
    }

    public void saveResponse(XmlResponse response) {
        preferences.edit().putString("xlid", response.getXlid()).putString("data", response.getData()).apply();
    }

    public void applyResponse(XmlResponse response) {
        apply(response.getData());
    }

    private synchronized void apply(String data) {
        values.clear();
        if (data == null) {
            return;
        }
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(data));
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    for (int i = 0; i < parser.getAttributeCount(); i++) {
                        values.put(parser.getAttributeName(i), parser.getAttributeValue(i));
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // A list that does not parse leaves the defaults.
            values.clear();
        }
    }

    private synchronized int color(String name, String defaultColor) {
        String value = values.get(name);
        try {
            return Color.parseColor(value != null ? value : defaultColor);
        } catch (IllegalArgumentException e) {
            return Color.parseColor(defaultColor);
        }
    }

    private synchronized int size(String name, int defaultSize) {
        String value = values.get(name);
        try {
            return value != null ? Integer.parseInt(value.trim()) : defaultSize;
        } catch (NumberFormatException e) {
            return defaultSize;
        }
    }

    // The app

    public String getAppName() {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    /** Whether the cards show the drawable named by getAppIconResourceName instead of the app's icon. */
    public boolean useAppIconResource() {
        return getAppIconResourceName() != null;
    }

    /** The host's own icon (SET_CUSTOM_ICON) before the server's list's. */
    public synchronized String getAppIconResourceName() {
        return preferences.getString("appIconResourceName", values.get("appIconResourceName"));
    }

    /** The host's own icon for the cards: a drawable's name (CustomIconReceiver). */
    public void setAppIconResourceName(String name) {
        preferences.edit().putString("appIconResourceName", name).apply();
    }

    /** The app's launcher icon as PNG. */
    public byte[] getAppIconBytes() {
        Drawable icon = context.getApplicationInfo().loadIcon(context.getPackageManager());
        int w = Math.max(1, icon.getIntrinsicWidth());
        int h = Math.max(1, icon.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        icon.setBounds(0, 0, w, h);
        icon.draw(new Canvas(bitmap));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Whether the overlay shows the logo of getLogo; only with a logo of the list. */
    public boolean isUseLogo() {
        return getLogo() != null;
    }

    /** The list's logo, Base64 in the attribute "logo", or null. */
    public synchronized byte[] getLogo() {
        String logo = values.get("logo");
        try {
            return logo == null ? null : android.util.Base64.decode(logo, android.util.Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public int getLogoWidth() {
        return size("logoWidth", 40);
    }

    public int getLogoHeight() {
        return size("logoHeight", 40);
    }

    // Screen colours

    public int getPrimaryColor() {
        return color("primaryColor", "#1976D2");
    }

    public int getSecondaryColor() {
        return color("secondaryColor", "#0D47A1");
    }

    public int getStatusBarColor() {
        return color("statusBarColor", "#0D47A1");
    }

    public int getHeaderBackgroundColor() {
        return color("headerBackgroundColor", "#1976D2");
    }

    public int getHeaderTextColor() {
        return color("headerTextColor", "#FFFFFF");
    }

    public int getBackgroundColor() {
        return color("backgroundColor", "#FFFFFF");
    }

    public int getRowBackgroundColor() {
        return color("rowBackgroundColor", "#FFFFFF");
    }

    public int getSectionHeaderBackgroundColor() {
        return color("sectionHeaderBackgroundColor", "#EEEEEE");
    }

    public int getSectionHeaderTextColor() {
        return color("sectionHeaderTextColor", "#1976D2");
    }

    public int getTextColor() {
        return color("textColor", "#212121");
    }

    public int getTitleTextColor() {
        return color("titleTextColor", "#212121");
    }

    public int getPrimaryTextColor() {
        return color("primaryTextColor", "#212121");
    }

    public int getSecondaryTextColor() {
        return color("secondaryTextColor", "#757575");
    }

    public int getNameTextColor() {
        return color("nameTextColor", "#212121");
    }

    public int getTimeTextColor() {
        return color("timeTextColor", "#757575");
    }

    public int getLoadingTextColor() {
        return color("loadingTextColor", "#FFFFFF");
    }

    public int getIconColor() {
        return color("iconColor", "#757575");
    }

    public int getClearButtonColor() {
        return color("clearButtonColor", "#757575");
    }

    public int getDividerColor() {
        return color("dividerColor", "#DDDDDD");
    }

    public int getStrokeColor() {
        return color("strokeColor", "#BDBDBD");
    }

    public int getFillColor() {
        return color("fillColor", "#F5F5F5");
    }

    public int getLinkColor() {
        return color("linkColor", "#1976D2");
    }

    public int getButtonColor() {
        return color("buttonColor", "#1976D2");
    }

    public int getButtonRippleColor() {
        return color("buttonRippleColor", "#64B5F6");
    }

    public int getButtonTextColor() {
        return color("buttonTextColor", "#FFFFFF");
    }

    // Dialogs

    public int getDialogBackgroundColor() {
        return color("dialogBackgroundColor", "#FFFFFF");
    }

    public int getDialogTitleTextColor() {
        return color("dialogTitleTextColor", "#212121");
    }

    public int getDialogTextColor() {
        return color("dialogTextColor", "#424242");
    }

    public int getInputBackgroundColor() {
        return color("inputBackgroundColor", "#FFFFFF");
    }

    public int getInputStrokeColor() {
        return color("inputStrokeColor", "#BDBDBD");
    }

    public int getCancelButtonColor() {
        return color("cancelButtonColor", "#E0E0E0");
    }

    public int getCancelButtonTextColor() {
        return color("cancelButtonTextColor", "#212121");
    }

    public int getConfirmButtonColor() {
        return color("confirmButtonColor", "#1976D2");
    }

    public int getConfirmButtonTextColor() {
        return color("confirmButtonTextColor", "#FFFFFF");
    }

    // After-call cards

    public int getCardBackgroundColor() {
        return color("cardBackgroundColor", "#FFFFFF");
    }

    public int getCardHeaderTextColor() {
        return color("cardHeaderTextColor", "#212121");
    }

    public int getCardBodyTextColor() {
        return color("cardBodyTextColor", "#616161");
    }

    public int getSmsIconColor() {
        return color("smsIconColor", "#1976D2");
    }

    public int getShareIconColor() {
        return color("shareIconColor", "#1976D2");
    }

    public int getQuickActionColor() {
        return color("quickActionColor", "#1976D2");
    }

    public int getStarOnColor() {
        return color("starOnColor", "#FFC107");
    }

    public int getStarOffColor() {
        return color("starOffColor", "#E0E0E0");
    }

    public int getInitialsTextColor() {
        return color("initialsTextColor", "#FFFFFF");
    }

    public int getInitialsBackgroundColor() {
        return color("initialsBackgroundColor", "#9E9E9E");
    }

    public int getBusinessFillColor() {
        return color("businessFillColor", "#FF9800");
    }

    public int getBusinessIconColor() {
        return color("businessIconColor", "#FFFFFF");
    }

    // Spam callers

    public int getSpamTextColor() {
        return color("spamTextColor", "#FFFFFF");
    }

    public int getSpamBackgroundColor() {
        return color("spamBackgroundColor", "#D32F2F");
    }

    public int getSpamPrimaryColor() {
        return color("spamPrimaryColor", "#D32F2F");
    }

    public int getSpamSecondaryColor() {
        return color("spamSecondaryColor", "#B71C1C");
    }

    public int getSpamSecondaryTextColor() {
        return color("spamSecondaryTextColor", "#FFFFFF");
    }

    public int getSpamIconColor() {
        return color("spamIconColor", "#FFFFFF");
    }

    public int getSpamQuickActionColor() {
        return color("spamQuickActionColor", "#FFFFFF");
    }

    // In-call overlay (WIC)

    public int getWicBgColor() {
        return color("wicBgColor", "#FFFFFF");
    }

    public int getWicImageBgColor() {
        return color("wicImageBgColor", "#1976D2");
    }

    /** Seconds the overlay stays up (unless the user set a time); 0 would hide it at once. */
    public int getWicTimeout() {
        return size("wicTimeout", 15);
    }

    public int getWicMinHeight() {
        return size("wicMinHeight", 80);
    }

    // Sizes: text in sp, the rest in dp

    public int getTitleTextSize() {
        return size("titleTextSize", 20);
    }

    public int getSubtitleTextSize() {
        return size("subtitleTextSize", 14);
    }

    public int getHeaderTextSize() {
        return size("headerTextSize", 20);
    }

    public int getBodyTextSize() {
        return size("bodyTextSize", 14);
    }

    public int getNameTextSize() {
        return size("nameTextSize", 20);
    }

    public int getUnfoldedNameTextSize() {
        return size("unfoldedNameTextSize", 24);
    }

    public int getDetailTextSize() {
        return size("detailTextSize", 14);
    }

    public int getTimeTextSize() {
        return size("timeTextSize", 12);
    }

    public int getDialogTitleTextSize() {
        return size("dialogTitleTextSize", 20);
    }

    public int getDialogTextSize() {
        return size("dialogTextSize", 16);
    }

    public int getDialogPadding() {
        return size("dialogPadding", 24);
    }

    public int getMinimumHeight() {
        return size("minimumHeight", 64);
    }

    public int getHorizontalPadding() {
        return size("horizontalPadding", 16);
    }

    public int getVerticalPadding() {
        return size("verticalPadding", 12);
    }

    public int getHeaderTextPadding() {
        return size("headerTextPadding", 16);
    }

    public int getHeaderVerticalPadding() {
        return size("headerVerticalPadding", 8);
    }

    public int getCheckBoxMarginLeft() {
        return size("checkBoxMarginLeft", 5);
    }
}
