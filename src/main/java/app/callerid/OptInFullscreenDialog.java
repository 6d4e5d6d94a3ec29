/*
 * Shows a full-screen opt-in dialog, built entirely in code, with a sample caller-ID preview, an
 * accept button and a decline button. Both buttons record that the opt-in was shown, write the
 * accepted and declined flags to the client config, and apply the choice through SdkBootstrap.
 * They also run the permission handler, log a stats event named by whether the handler's activity
 * context is a SettingsActivity, and close the dialog and its activity. The back key closes
 * everything and sends an empty permission callback. Pixel sizes come from dp values, with smaller
 * gaps on screens below density 2.0.
 */
package app.callerid;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calldorado.analytics.StatsReceiver;
import com.calldorado.android.CalldoradoApplication;
import com.calldorado.android.ui.SettingsActivity;
import com.calldorado.android.ui.wic.WICLayout;
import com.calldorado.permissions.CalldoradoPermissionHandler;
import com.calldorado.permissions.OptInActivity;

import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class OptInFullscreenDialog extends Dialog
{
    private static final String TAG = "R9W";
    /**
     * The hosting OptInActivity; it is the context for every view and is finished once a choice is
     * made.
     */
    private Activity activity;
    /**
     * Passed on to the permission handler when either button is pressed.
     */
    private ArrayList<String> permissions;
    /**
     * Passed unchanged to handlePermissionsAndSetup; this class never reads it itself.
     */
    private boolean finishWhenDone;
    /**
     * Makes the ignored event log once per dialog instance, even if back is released several
     * times.
     */
    private boolean fallbackShown = false;

    public OptInFullscreenDialog (OptInActivity dialog_Activity, boolean finishWhenDone, ArrayList permissions)
    {
        // The platform Theme style gives a full-screen window; the title bar is removed in
        // onCreate.
        super(dialog_Activity, android.R.style.Theme);
        activity = dialog_Activity;
        this.permissions = permissions;
        this.finishWhenDone = finishWhenDone;
    }


    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawable(LayerDrawableFactory.buildTwoLayerBackground(activity));

        setOnKeyListener(new OnKeyListener()
        {
            @Override
            public boolean onKey (DialogInterface dialog, int keyCode, KeyEvent event)
            {
                // Only the key-up of back acts, so one press runs this block once rather than on
                // both down and up.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP)
                {
                    dialog.dismiss();
                    activity.finish();

                    if (CalldoradoPermissionHandler.getActivityContext() instanceof SettingsActivity)
                    {
                        CalldoradoPermissionHandler.getActivityContext().finish();
                    }
                    else
                    {
                        if (!fallbackShown)
                        {
                            StatsReceiver.logActivityTimedEvent(activity, "app_start_optin_fullscreen_ignored");
                            fallbackShown = true;
                        }
                    }

                    // Empty permission and result arrays tell the handler that nothing was
                    // granted.
                    CalldoradoPermissionHandler.sendCallback(new String[] {}, new int[] {});
                }
                // Returning true for every key consumes all key events, so the default back
                // handling never runs as well.
                return true;
            }
        });

        // Screen density, for example 1.5 or 2.0; the branches below pick smaller gaps when it is
        // under 2.0.
        double density = activity.getResources().getDisplayMetrics().density;

        // -------------------------------MAIN LAYOUT--------------------------------------//

        int horizontalPadding = 0;

        if (activity != null)
        {
            // applyDimension converts dp to pixels and Math.ceil rounds up; for example, 10 dp at
            // density 1.5 gives 15 px.
            horizontalPadding = (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    10,
                    activity.getResources().getDisplayMetrics()));
        }

        LinearLayout main_linearLayout = new LinearLayout(activity);
        LayoutParams main_linearParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        main_linearLayout.setOrientation(LinearLayout.VERTICAL);
        main_linearLayout.setLayoutParams(main_linearParams);
        // The opaque white layer covers the window background set above.
        main_linearLayout.setBackgroundColor(Color.WHITE);
        main_linearLayout.setGravity(Gravity.CENTER_VERTICAL);



        // -------------------------------SCROLL VIEW--------------------------------------//

        ScrollView scrollView = new ScrollView(activity);
        LayoutParams scrollView_params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        scrollView.setFillViewport(true);
        scrollView.setLayoutParams(scrollView_params);
        // A 10 dp side padding keeps the scrolling content off the screen edges.
        scrollView.setPadding(horizontalPadding, 0, horizontalPadding, 0);

        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        // ----------------------------Heading layout----------------------------//

        int topTextHeight = 0;

        if (activity != null)
        {
            topTextHeight = (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    20,
                    activity.getResources().getDisplayMetrics()));
        }

        // Densities from 1.5 up to but not including 2.0 get a 10 dp heading gap instead of 20 dp;
        // at 1.5 that is 15 px instead of 30 px.
        if (density >= 1.5 && density < 2.0)
        {

            if (activity != null)
            {
                topTextHeight = (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        10,
                        activity.getResources().getDisplayMetrics()));
            }
        }


        LinearLayout headingTextLayout = new LinearLayout(activity);
        headingTextLayout.setOrientation(LinearLayout.VERTICAL);
        LayoutParams headingTextLayoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        headingTextLayoutParams.bottomMargin = topTextHeight;


        TextView start_text_view = new TextView(activity);
        start_text_view.setText(LocaleStrings.getStrings(activity).newCallerIdFeatureTitle);
        // The heading gap also serves as the heading text's side padding.
        start_text_view.setPadding(topTextHeight, 0, topTextHeight, 0);
        start_text_view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26);
        start_text_view.setTextColor(Color.DKGRAY);
        start_text_view.setGravity(Gravity.CENTER);
        headingTextLayout.addView(start_text_view);

        main_linearLayout.addView(headingTextLayout, headingTextLayoutParams);


        // ----------------------------CallerIDView layout----------------------------//
        WICLayout caller_view = new WICLayout(activity, true, false, null);
        LayoutParams callerIdViewLayoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        // The preview is filled with fixed sample caller details; its drag and dismiss parts, when
        // present, are hidden.
        caller_view.setCallerName("Jane Sample");
        caller_view.setCallerAddress("London, United Kingdom");
        caller_view.setCallerPhoneNumber("(650) 555 555-55555", null);
        if(caller_view.getDragContainer() != null)
            caller_view.getDragContainer().setVisibility(View.GONE);
        if(caller_view.getDismissContainer() != null)
            caller_view.getDismissContainer().setVisibility(View.GONE);

        linearLayout.addView(caller_view, callerIdViewLayoutParams);

        // ----------------------------deny layout----------------------------//

        int denyTextMarginTop = 0;

        if (activity != null)
        {
            denyTextMarginTop = (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    10,
                    activity.getResources().getDisplayMetrics()));
        }

        // Below density 2.0 the gap shrinks from 10 dp to 5 dp; at density 1.0 that is 5 px
        // instead of 10 px. The same gap is reused as the accept area's top margin and the accept
        // button's padding.
        if (density < 2.0)
        {
            if (activity != null)
            {
                denyTextMarginTop = (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, activity
                        .getResources().getDisplayMetrics()));
            }
        }

        Button button_deny = new Button(activity);
        // A null transformation method shows the label as written instead of in the button's
        // default all caps.
        button_deny.setTransformationMethod(null);
        button_deny.setTypeface(Typeface.DEFAULT);
        button_deny.setText(LocaleStrings.getStrings(activity).noThanksLabel);
        button_deny.setPaintFlags(button_deny.getPaintFlags());
        button_deny.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        button_deny.setBackgroundColor(Color.TRANSPARENT);
        button_deny.setTextColor(Color.GRAY);

        button_deny.setGravity(Gravity.CENTER);
        button_deny.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick (View v)
            {
                FabricEventBroadcaster.broadcastEvent (activity, "optin_fullscreen_no");

                // commit writes synchronously, so the flag is stored before the activity finishes.
                activity.getSharedPreferences("calldorado", Context.MODE_PRIVATE).edit()
                        .putBoolean("optInHasBeenShown", true).commit();

                // Both flags are written on each choice, so accepted and declined never hold the
                // same value afterwards.
                CalldoradoApplication.getInstance(activity).getClientConfig().setOptinAccepted(false);
                CalldoradoApplication.getInstance(activity).getClientConfig().setOptInDeclined(true);
                SdkBootstrap.applyOptIn(activity, false);

                // The permission handler runs on decline too, with the same permissions and
                // finishWhenDone flag as on accept.
                CalldoradoPermissionHandler.handlePermissionsAndSetup(CalldoradoPermissionHandler.getActivityContext(),
                        finishWhenDone, permissions, TAG);

                dismiss();
                activity.finish();

                // When the dialog was opened from settings, that settings activity is finished too
                // and the event gets the settings name; otherwise it gets the app-start name.
                if (CalldoradoPermissionHandler.getActivityContext() instanceof SettingsActivity)
                {
                    CalldoradoPermissionHandler.getActivityContext().finish();
                    StatsReceiver.logActivityTimedEvent(activity, "settings_optin_fullscreen_click_deny");
                }
                else
                {
                    StatsReceiver.logActivityTimedEvent(activity, "app_start_optin_fullscreen_click_deny");
                }

            }
        });

        LayoutParams startTextparams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        startTextparams.topMargin = denyTextMarginTop;
        linearLayout.addView(button_deny, startTextparams);


        // ----------------------------Buttons layout----------------------------//

        LinearLayout buttonLayout = new LinearLayout(activity);
        // A height of 0 with weight 1 makes the accept area take the remaining vertical space in
        // its parent.
        LayoutParams buttonLayoutParams = new LayoutParams(
            LayoutParams.MATCH_PARENT,
                0, 1.0f);

        buttonLayoutParams.topMargin = denyTextMarginTop;


        Button button = new Button(activity);
        button.setText(LocaleStrings.getStrings(activity).tryCallerIdLabel);
        button.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        button.setTextColor(Color.WHITE);

        button.setClickable(true);

        button.setPadding(denyTextMarginTop, denyTextMarginTop, denyTextMarginTop, denyTextMarginTop);

        int buttonMinHeight = 0;

        if (activity != null)
        {
            buttonMinHeight = (int) Math.ceil(TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    40,
                    activity.getResources().getDisplayMetrics()));
        }

        // A 40 dp minimum height, for example 80 px at density 2.0.
        button.setMinHeight(buttonMinHeight);
        button.setGravity(Gravity.CENTER);

        button.setTransformationMethod(null);


        int horizontalButtonMargin = 0;

        if (activity != null)
        {
            horizontalButtonMargin = (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    20,
                    activity.getResources().getDisplayMetrics()));
        }

        LayoutParams buttonParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        // 20 dp side margins inset the accept button from the edges of the screen.
        buttonParams.leftMargin = horizontalButtonMargin;
        buttonParams.rightMargin = horizontalButtonMargin;

        final GradientDrawable orange_shape = new GradientDrawable();
        orange_shape.setColor(Color.argb(255, 26, 161, 229));
        // A 100 px corner radius gives the button rounded ends.
        orange_shape.setCornerRadius(100);
        // setBackground exists from API 16; older versions use the deprecated
        // setBackgroundDrawable, whose warning the class annotation suppresses.
        if (Build.VERSION.SDK_INT >= 16)
        {
            button.setBackground(orange_shape);
        }
        else
        {
            button.setBackgroundDrawable(orange_shape);
        }

        // --------------------onClickListener
        // here--------------------//

        button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick (View v)
            {
                DebugLog.debug(TAG, "Fullscreen ok");

                FabricEventBroadcaster.broadcastEvent (activity, "optin_fullscreen_yes");
                activity.getSharedPreferences("calldorado", Context.MODE_PRIVATE).edit()
                        .putBoolean("optInHasBeenShown", true).commit();
                // Unlike decline, accept dismisses the dialog before it updates the config.
                dismiss();

                CalldoradoApplication.getInstance(activity).getClientConfig().setOptinAccepted(true);
                CalldoradoApplication.getInstance(activity).getClientConfig().setOptInDeclined(false);
                SdkBootstrap.applyOptIn(activity, true);

                // Permissions are handled here only when the app targets API 23 or higher, where
                // runtime permissions apply.
                if (UiUtils.getTargetSdkVersion(activity) >= 23)
                {
                    CalldoradoPermissionHandler.handlePermissionsAndSetup(CalldoradoPermissionHandler.getActivityContext(),
                            finishWhenDone, permissions, TAG);
                }

                if (CalldoradoPermissionHandler.getActivityContext() instanceof SettingsActivity)
                {
                    StatsReceiver.logActivityTimedEvent(activity, "settings_optin_fullscreen_click_accept");
                }
                else
                {
                    StatsReceiver.logActivityTimedEvent(activity, "app_start_optin_fullscreen_click_accept");
                }

                if (activity instanceof OptInActivity)
                {
                    activity.finish();
                }
            }
        });

        buttonLayout.addView(button, buttonParams);

        linearLayout.addView(buttonLayout, buttonLayoutParams);

        // The preview and buttons sit in the ScrollView so they stay reachable on short screens;
        // the heading lies outside it and does not scroll.
        scrollView.addView(linearLayout);
        LayoutParams scrollview_params = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        main_linearLayout.addView(scrollView, scrollview_params);

        setContentView(main_linearLayout);
    }
}
