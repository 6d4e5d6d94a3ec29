/*
 * Builds a first-run welcome dialog entirely in code, with no layout resource. It shows a title, a
 * scrolling body in which the settings phrase is a tappable link, two link buttons that open web
 * pages, and an OK button. Each interaction is reported through StatsReceiver under its own event
 * name. OK stores a boolean flag in private shared preferences and then dismisses. Back dismisses
 * without storing the flag and logs an ignored event at most once per instance. The stored context
 * is shared with SettingsLinkListener, which this class attaches to the body text.
 */
package app.callerid;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.calldorado.analytics.StatsReceiver;
import com.calldorado.android.XMLAttributes;
import com.calldorado.android.ui.CallerIdActivity;

public final class FirstTimeDialog extends Dialog
{
    /**
     * Holds the activity passed to the constructor. It is package-visible because
     * SettingsLinkListener reads it to start the settings screen and to log its event.
     */
    Context context;
    /**
     * Set on the first Back press and never reset, so later Back presses on the same instance log
     * nothing.
     */
    private boolean keyHandled;

    /**
     * The CallerIdActivity is both the dialog's owner and the context used for views, resources,
     * preferences and analytics.
     */
    public FirstTimeDialog(CallerIdActivity activity)
    {
        super(activity);
        keyHandled = false;
        context = activity;
    }

    /**
     * Builds the view tree from the top down: header, then scroll view, then button bar, before
     * installing the root.
     */
    protected  final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // The third argument is the layout weight.
        android.widget.LinearLayout.LayoutParams headerParams = new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F);
        // Window features must be requested before setContentView, which
        // runs last.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window gets a two-layer drawable, while the root view paints the dialog background
        // colour over it.
        android.graphics.drawable.Drawable windowBackground = LayerDrawableFactory.buildTwoLayerBackground(context);
        getWindow().setBackgroundDrawable(windowBackground);
        // Back closes the dialog; the dismissal is logged only once
        setOnKeyListener(new android.content.DialogInterface.OnKeyListener() {

            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent)
            {
                // 4 is KeyEvent.KEYCODE_BACK. Because the listener returns true for every key, all
                // other keys are consumed and have no effect.
                if(keyCode == 4)
                {
                    if(!keyHandled)
                    {
                        StatsReceiver.logContextEvent(context, "first_time_dialogue_ignored");
                        keyHandled = true;
                    }
                    dismiss();
                }
                return true;
            }

        }
);
       
        LinearLayout rootLayout = new LinearLayout(context);
        android.widget.LinearLayout.LayoutParams rootParams = new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setLayoutParams(rootParams);
        rootLayout.setBackgroundColor(XMLAttributes.getInstance(context).getDialogBackgroundColor());
        LinearLayout headerLayout = new LinearLayout(context);
        headerLayout.setOrientation(LinearLayout.VERTICAL);
        TextView titleText = new TextView(context);
        titleText.setText(String.format(LocaleStrings.getStrings(context).welcomeTitleFormat, new Object[] {
            UiUtils.getAppName(getContext())
        }));
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the 22 scales with screen density in the same
        // way as the padding below.
        titleText.setTextSize(1, 22F);
        titleText.setTextColor(XMLAttributes.getInstance(context).getDialogTextColor());
        titleText.setBackgroundColor(XMLAttributes.getInstance(context).getDialogBackgroundColor());
        // Each dp value is converted to pixels and rounded up. For example, 20dp at density 1.5
        // gives exactly 30, while at density 1.33 it gives 26.6, which becomes 27. When context is
        // null the padding is 0.
        int titlePaddingLeft;
        if(context != null)
            titlePaddingLeft = (int)Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20F, context.getResources().getDisplayMetrics()));
        else
            titlePaddingLeft = 0;
        int titlePaddingTop;
        if(context != null)
            titlePaddingTop = (int)Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20F, context.getResources().getDisplayMetrics()));
        else
            titlePaddingTop = 0;
        int titlePaddingBottom;
        if(context != null)
            titlePaddingBottom = (int)Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16F, context.getResources().getDisplayMetrics()));
        else
            titlePaddingBottom = 0;
        // The right padding stays 0; only left, top and bottom are set.
        titleText.setPadding(titlePaddingLeft, titlePaddingTop, 0, titlePaddingBottom);
        headerLayout.addView(titleText);
        // Header (weight 1), scroll view (weight 2, height 0) and button bar (weight 1) share any
        // spare height of the root in the ratio 1:2:1.
        rootLayout.addView(headerLayout, headerParams);
        ScrollView scrollView = new ScrollView(context);
        android.widget.LinearLayout.LayoutParams scrollViewParams = new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 2.0F);
        int scrollTopMargin;
        if(context != null)
            scrollTopMargin = (int)Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20F, context.getResources().getDisplayMetrics()));
        else
            scrollTopMargin = 0;
        scrollViewParams.topMargin = scrollTopMargin;
        int scrollBottomMargin;
        if(context != null)
            scrollBottomMargin = (int)Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20F, context.getResources().getDisplayMetrics()));
        else
            scrollBottomMargin = 0;
        scrollViewParams.bottomMargin = scrollBottomMargin;
        // Fill viewport stretches the content to at least the scroll view's height when the body
        // text is short.
        scrollView.setFillViewport(true);
        scrollView.setLayoutParams(scrollViewParams);
        int scrollPaddingLeft;
        if(context != null)
            scrollPaddingLeft = (int)Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20F, context.getResources().getDisplayMetrics()));
        else
            scrollPaddingLeft = 0;
        int scrollPaddingRight;
        if(context != null)
            scrollPaddingRight = (int)Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20F, context.getResources().getDisplayMetrics()));
        else
            scrollPaddingRight = 0;
        scrollView.setPadding(scrollPaddingLeft, 0, scrollPaddingRight, 0);
        LinearLayout contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        final TextView infoText = new TextView(context);
        context.getResources();
        // The welcome body is formatted with the app name. ClickableSpanBuilder then turns the
        // settings-menu label inside it into an enabled link that calls SettingsLinkListener with
        // this dialog.
        final CharSequence cs = new ClickableSpanBuilder(context).applyClickableSpans(new SettingsLinkListener(this), String.format(LocaleStrings.getStrings(context).welcomeBodyFormat, new Object[] {
            UiUtils.getAppName(getContext())
        }), LocaleStrings.getStrings(context).settingsMenuLabel, ClickableSpanBuilder.LinkState.Enabled);
        // A clickable span only receives taps when the TextView has a link movement method.
        // Setting the text as SPANNABLE keeps the spans intact.
        infoText.setMovementMethod(SafeLinkMovement.getInstance());
        infoText.setText(cs, android.widget.TextView.BufferType.SPANNABLE);
        infoText.setTextSize(1, 15F);
        infoText.setTextColor(XMLAttributes.getInstance(context).getDialogTextColor());
        infoText.setLinkTextColor(XMLAttributes.getInstance(context).getLinkColor());
        // These are RelativeLayout params, but the parent is a LinearLayout, which converts them
        // to its own type and keeps the wrap_content sizes.
        RelativeLayout.LayoutParams infoTextParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        android.view.ViewGroup.LayoutParams linkButtonParams = new android.view.ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final Button eulaBtn = new Button(context);
        eulaBtn.setLayoutParams(linkButtonParams);
        eulaBtn.setText(LocaleStrings.getStrings(context).eulaLabel);
        // 8 is Paint.UNDERLINE_TEXT_FLAG. It is ORed into the existing flags so the button text
        // looks like a link.
        eulaBtn.setPaintFlags(8 | eulaBtn.getPaintFlags());
        eulaBtn.setTextSize(1, 15F);
        // Colour 0 is fully transparent, which removes the default button background.
        eulaBtn.setBackgroundColor(0);
        eulaBtn.setTextColor(XMLAttributes.getInstance(context).getLinkColor());
        int eulaPaddingTop;
        if(context != null)
            eulaPaddingTop = (int)Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10F, context.getResources().getDisplayMetrics()));
        else
            eulaPaddingTop = 0;
        eulaBtn.setPadding(0, eulaPaddingTop, 0, 0);
        eulaBtn.setGravity(Gravity.LEFT);
        final Button privBtn = new Button(context);
        privBtn.setLayoutParams(new android.view.ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Clearing the transformation method stops any all-caps rendering, so this label appears
        // exactly as written. The EULA button does not do this.
        privBtn.setTransformationMethod(null);
        privBtn.setText(LocaleStrings.getStrings(context).privacyPolicyLabel);
        privBtn.setPaintFlags(8 | privBtn.getPaintFlags());
        privBtn.setTextSize(1, 15F);
        privBtn.setBackgroundColor(0);
        privBtn.setTextColor(XMLAttributes.getInstance(context).getLinkColor());
        int privacyPaddingTop;
        // 0dp converts to 0 px, so the top padding is 0 on both branches.
        if(context != null)
            privacyPaddingTop = (int)Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0F, context.getResources().getDisplayMetrics()));
        else
            privacyPaddingTop = 0;
        int privacyPaddingBottom;
        if(context != null)
            privacyPaddingBottom = (int)Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10F, context.getResources().getDisplayMetrics()));
        else
            privacyPaddingBottom = 0;
        privBtn.setPadding(0, privacyPaddingTop, 0, privacyPaddingBottom);
        privBtn.setGravity(Gravity.LEFT);
        eulaBtn.setOnClickListener(new android.view.View.OnClickListener() {

            public void onClick(View view)
            {
                // Opens the EULA page in any app that handles VIEW for this URL. The event is
                // logged after startActivity returns, so it is skipped if no handler exists and
                // startActivity throws.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://vendor.example/?p=998"));
                context.startActivity(intent);
                StatsReceiver.logContextEvent(context, "first_time_dialogue_click_eula");
            }

        }
);
       
        privBtn.setOnClickListener(new android.view.View.OnClickListener() {

            public void onClick(View view)
            {
                // Behaves like the EULA link, with the privacy page and its own event name.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://vendor.example/privacy-policy/"));
                context.startActivity(intent);
                StatsReceiver.logContextEvent(context, "first_time_dialogue_click_privacy_policy");
            }

        }
);
       
        // The body text and both link buttons are stacked inside one LinearLayout, because a
        // ScrollView accepts only one direct child.
        contentLayout.addView(infoText, infoTextParams);
        contentLayout.addView(eulaBtn);
        contentLayout.addView(privBtn);
        scrollView.addView(contentLayout);
        rootLayout.addView(scrollView);
        LinearLayout buttonBar = new LinearLayout(context);
        android.widget.LinearLayout.LayoutParams buttonBarParams = new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F);
        final Button okBtn = new Button(context);
        okBtn.setText(android.R.string.ok);
        // Style 1 is Typeface.BOLD.
        okBtn.setTypeface(Typeface.DEFAULT, 1);
        okBtn.setTextSize(1, 18F);
        okBtn.setTextColor(XMLAttributes.getInstance(context).getButtonTextColor());
        okBtn.setBackgroundColor(XMLAttributes.getInstance(context).getButtonColor());
        okBtn.setClickable(true);
        // Lighten the button while it is pressed
        okBtn.setOnTouchListener(new android.view.View.OnTouchListener() {

            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                // Actions 0, 1 and 3 are ACTION_DOWN, ACTION_UP and ACTION_CANCEL. Other actions,
                // such as moves, leave the tint unchanged. Every path returns false, so the click
                // listener below still fires.
                switch(motionEvent.getAction())
                {
                default:
                    return false;

                // 0xaaffffff is white at alpha 0xaa. SRC_ATOP draws it only over the background's
                // existing pixels, which lightens the background without changing its shape.
                case 0:
                    ((Button)view).getBackground().setColorFilter(0xaaffffff, android.graphics.PorterDuff.Mode.SRC_ATOP);
                    ((Button)view).invalidate();
                    return false;

                case 3:
                // Clearing the tint on cancel as well as on up means a press dragged off the
                // button does not leave it tinted.
                case 1:
                    ((Button)view).getBackground().clearColorFilter();
                    ((Button)view).invalidate();
                    break;
                }
                return false;
            }

        }
);
        // Remember that the dialog was acknowledged
        okBtn.setOnClickListener(new android.view.View.OnClickListener() {

            public void onClick(View view)
            {
                StatsReceiver.logContextEvent(context, "first_time_dialogue_click_ok");
                // commit writes synchronously, so the flag is stored before the dialog closes. In
                // this class only OK sets the flag; Back never does.
                SharedPreferences.Editor editor = context.getSharedPreferences("calldorado", Context.MODE_PRIVATE).edit();
                editor.putBoolean("first_time_dialog_shown", true);
                editor.commit();
                dismiss();
            }

        }
);
        android.widget.LinearLayout.LayoutParams okButtonParams = new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F);
        int okPaddingTop;
        int okPaddingBottom;
        int okMinHeight;
        if(context != null)
            okPaddingTop = (int)Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10F, context.getResources().getDisplayMetrics()));
        else
            okPaddingTop = 0;
        if(context != null)
            okPaddingBottom = (int)Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10F, context.getResources().getDisplayMetrics()));
        else
            okPaddingBottom = 0;
        okBtn.setPadding(0, okPaddingTop, 0, okPaddingBottom);
        if(context != null)
            okMinHeight = (int)Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40F, context.getResources().getDisplayMetrics()));
        else
            okMinHeight = 0;
        okBtn.setMinHeight(okMinHeight);
        // Ripple background from API 21, layered drawable before that
        if(android.os.Build.VERSION.SDK_INT >= 21)
        {
            // On API 21 and above, the button sits in a frame painted with the button colour, and
            // the frame, not the button, receives the weighted params. RippleBackgrounds then
            // supplies the button's ripple.
            final FrameLayout fl = new FrameLayout(context);
            fl.setBackgroundColor(XMLAttributes.getInstance(context).getButtonColor());
            fl.addView(okBtn);
            buttonBar.addView(fl, okButtonParams);
            new RippleBackgrounds().setButtonRippleBackground(context, okBtn, XMLAttributes.getInstance(context).getButtonRippleColor());
        } else
        {
            // Replaces the plain colour set earlier with a three-layer drawable. The touch
            // listener tints whichever background ends up installed on the button.
            okBtn.setBackgroundDrawable(LayerDrawableFactory.buildThreeLayerBackground(context));
            buttonBar.addView(okBtn, okButtonParams);
        }
        rootLayout.addView(buttonBar, buttonBarParams);
        setContentView(rootLayout);
    }

}
