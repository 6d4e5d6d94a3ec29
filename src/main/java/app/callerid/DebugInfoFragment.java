/*
 * Builds, on each onCreateView call, one vertical LinearLayout of black TextViews separated by
 * dividers from DebugServerClient, then wraps it in a ScrollView that becomes the fragment's view.
 * The values come from the ClientConfig held by the CalldoradoApplication singleton, from the
 * "calldorado" SharedPreferences file and from LocaleStrings. Each value is read once, so the page
 * is a snapshot until the view is rebuilt. newSettingsPage is the factory that attaches a
 * page-name argument before the fragment is shown.
 */
package app.callerid;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calldorado.android.CalldoradoApplication;
import com.calldorado.android.ClientConfig;
import com.calldorado.data.Setting;

/**
 * Scrollable page listing diagnostic values: premium state, target SDK,
 * aftercall settings, call counters and the localized weather labels.
 */
public class DebugInfoFragment extends Fragment {

    public final static String TAG = "U0J";
    /**
     * These three fields are set at the top of onCreateView and reassigned whenever the view is
     * rebuilt; they stay null until the first call, so nothing may rely on them earlier.
     */
    private Context context ;
    CalldoradoApplication calldoradoApp;
    ClientConfig clientConfig;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The Context comes from the container, so this needs a non-null container; a null one
        // throws NullPointerException before any view is built.
        context = container.getContext();
        calldoradoApp = CalldoradoApplication.getInstance(context);
        clientConfig = calldoradoApp.getClientConfig();
        final LinearLayout mainLayout = new LinearLayout(context);
        final LinearLayout.LayoutParams fillParentLayParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout.setLayoutParams(fillParentLayParams);


        TextView premiumValue = new TextView(context);
        premiumValue.setTextColor(Color.BLACK);
        // Is premium prints the negation of isAdsEnabled: with ads enabled (true) the line reads
        // "Is premium = false". String concatenation renders any null value as the text null.
        premiumValue.setText("\nPremium details: \n\nIs premium = "+ !clientConfig.isAdsEnabled()
                +"\nOwned items = "+ clientConfig.getOwnedItems()
                +"\nActive subs = "+ clientConfig.getActiveSubs()
                +"\nSku from app = " + clientConfig.getSkuFromApp()
                +"\nSku from cdo = " + clientConfig.getSkuFromSdk());
        mainLayout.addView(premiumValue);
        mainLayout.addView(DebugServerClient.createDivider(context));


    TextView sdkValue = new TextView(context);
        sdkValue.setTextColor(Color.BLACK);
        sdkValue.setText("Target SDK = "+ UiUtils.getTargetSdkVersion(context));
        mainLayout.addView(sdkValue);
        mainLayout.addView(DebugServerClient.createDivider(context));


        TextView initValues = new TextView(context);
        initValues.setText("Aftercall created at = "+clientConfig.getAftercallCreatedAt()+
                "\nLoad type = "+clientConfig.getLoadType());
        initValues.setTextColor(Color.BLACK);
        mainLayout.addView(initValues);
        mainLayout.addView(DebugServerClient.createDivider(context));

        TextView initSettings = new TextView(context);
        // Every line of the next text dereferences userSettings, so a null setting would throw
        // before the text is set.
        Setting userSettings =  clientConfig.getClientSetting();
        initSettings.setText("User aftercall settings: \n\n" +
                "isWic = "+userSettings.isWic()+
                "\nisWic_in_contacts = "+userSettings.isWicInContacts()+
                "\nnoAnswer = "+userSettings.isNoAnswer()+
                "\nnoAnswer_in_contacts = "+userSettings.isNoAnswerInContacts()+
                "\nisMissed_call = "+userSettings.isMissedCall()+
                "\nisMissed_call_in_contacts = "+userSettings.isMissedCallInContacts()+
                "\nisCompleted_call = "+userSettings.isCompletedCall()+
                "\nisCompleted_call_in_contacts = "+userSettings.isCompletedCallInContacts()+
                "\nisShow_unknown_caller = "+userSettings.isUnknownCaller()+
                "\nisLocation_enabled = "+userSettings.isLocationEnabled());
        initSettings.setTextColor(Color.BLACK);
        mainLayout.addView(initSettings);
        mainLayout.addView(DebugServerClient.createDivider(context));


        TextView contactCallsView = new TextView(context);
        // A missing "callCounterData" key yields the default "", so the section then shows only
        // its heading and blank lines.
        SharedPreferences sharedPrefs = context.getSharedPreferences("calldorado", Context.MODE_PRIVATE);
        contactCallsView.setTextColor(Color.BLACK);
        contactCallsView.setText("Call counter data: \n\n" + sharedPrefs.getString("callCounterData", "") + "\n");
        mainLayout.addView(contactCallsView);
        mainLayout.addView(DebugServerClient.createDivider(context));

        
        TextView extras = new TextView(context);
        extras.setTextColor(Color.BLACK);
        // Each label is looked up through LocaleStrings.getStrings(context), so the page shows
        // whatever string set that returns for this context. "Clear" has no weather-specific field
        // and shows clearLabel.
        extras.setText("Weather conditions: \n\n" +
                "Cloudy = "+ LocaleStrings.getStrings(context).weatherCloudy + "\n" +
                "Clear = "+ LocaleStrings.getStrings(context).clearLabel + "\n" +
                "Foggy = "+ LocaleStrings.getStrings(context).weatherFoggy + "\n" +
                "Hazy = "+ LocaleStrings.getStrings(context).weatherHazy + "\n" +
                "Icy = "+ LocaleStrings.getStrings(context).weatherIcy + "\n" +
                "Rainy = "+ LocaleStrings.getStrings(context).weatherRainy + "\n" +
                "Snowy = "+ LocaleStrings.getStrings(context).weatherSnowy + "\n" +
                "Stormy = "+ LocaleStrings.getStrings(context).weatherStormy + "\n" +
                "Windy = "+ LocaleStrings.getStrings(context).weatherWindy + "\n" +
                "Unknown = "+ LocaleStrings.getStrings(context).weatherUnknown + "\n");
        mainLayout.addView(extras);

        // A ScrollView accepts a single direct child, which is why every section is first added to
        // mainLayout and only that layout goes into the scroll view.
        ScrollView scrollView = DebugServerClient.createScrollView(context);
        scrollView.addView(mainLayout);
        
        
        return scrollView;
    }


    /**
     * Puts "Settings" under "PAGE_NAME_KEY" through setArguments, which has to happen before the
     * fragment is attached; arguments set this way are kept when the framework re-creates the
     * fragment, unlike constructor parameters, and the implicit no-arg constructor stays available
     * for that re-creation.
     */
    public static DebugInfoFragment newSettingsPage() {
        Bundle args = new Bundle();
        args.putString("PAGE_NAME_KEY", "Settings");
        DebugInfoFragment fragment = new DebugInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }



}
