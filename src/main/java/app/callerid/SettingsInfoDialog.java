/*
 * Shows a dialog explaining why permissions are needed. It is built in code from a title with a
 * divider line, a scrolling message and an OK button, with colors from XMLAttributes and texts
 * from LocaleStrings. Pressing OK tints the button while it is held. Releasing it dismisses the
 * dialog and, on API 23 and up, notifies the owning settings activity.
 */
package app.callerid;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calldorado.android.XMLAttributes;
import com.calldorado.android.ui.SettingsActivity;

public final class SettingsInfoDialog extends Dialog {
    /**
     * Holds the SettingsActivity given to the constructor, which the OK handler casts back to call
     * the activity.
     */
    private Context context;

    public SettingsInfoDialog(SettingsActivity context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView at the end of onCreate, because the window refuses
        // feature requests once content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window background comes from the two-layer factory and replaces the default dialog
        // background.
        getWindow().setBackgroundDrawable(LayerDrawableFactory.buildTwoLayerBackground(context));

        LinearLayout contentBase = new LinearLayout(context, null);
        LinearLayout.LayoutParams contentViewParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        contentBase.setOrientation(LinearLayout.VERTICAL);
        contentBase.setLayoutParams(contentViewParams);

        LinearLayout title = new LinearLayout(context);
        title.setOrientation(LinearLayout.VERTICAL);
        title.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView mainTitle = new TextView(context);
        mainTitle.setText(LocaleStrings.getStrings(context).permissionsExplainedTitle);
        mainTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        mainTitle.setTextColor(XMLAttributes.getInstance(context).getDialogTextColor());

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Each side converts 20 dp to whole pixels, rounding up. At density 1.5 that is 30 px; at
        // 2.625 it is 52.5, rounded up to 53 px. A null context gives 0.
        params.setMargins(
                context != null ? (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics())) : 0,
                context != null ? (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics())) : 0,
                context != null ? (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics())) : 0,
                context != null ? (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics())) : 0
        );

        title.addView(mainTitle, params);

        // An empty TextView, used only as a horizontal divider in the divider color.
        TextView titleLine = new TextView(context);
        titleLine.setBackgroundColor(XMLAttributes.getInstance(context).getDividerColor());
        // The padding goes on the whole title block, insetting both the title and the divider by 2
        // dp on each side. At density 2.625, 2 dp is 5.25, rounded up to 6 px.
        title.setPadding(
                context != null ? (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, context.getResources().getDisplayMetrics())) : 0,
                0,
                context != null ? (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, context.getResources().getDisplayMetrics())) : 0,
                0
        );

        // The divider's height is the same rounded-up 2 dp, so it draws as a thin line.
        title.addView(titleLine, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                context != null ? (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, context.getResources().getDisplayMetrics())) : 0
        ));

        contentBase.addView(title);

        ScrollView info = new ScrollView(context);
        info.setId(400);

        // Height 0 with weight 2, against the button's weight 1, splits the leftover vertical
        // space 2:1 between message and button.
        LinearLayout.LayoutParams paramsInfo = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 2);

        // Stretches the content to at least the viewport height when the message is short.
        info.setFillViewport(true);

        info.setLayoutParams(paramsInfo);
        info.setPadding(
                context != null ? (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics())) : 0,
                context != null ? (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics())) : 0,
                context != null ? (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics())) : 0,
                context != null ? (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics())) : 0);
        RelativeLayout contentLayout = new RelativeLayout(context);

        TextView description = new TextView(context);
        description.setId(500);
        description.setText(LocaleStrings.getStrings(context).permissionsNeededMessage);
        int unit = TypedValue.COMPLEX_UNIT_SP;
        int size = 15;
        description.setTextSize(unit, size);


        int color = XMLAttributes.getInstance(context).getDialogTextColor();
        description.setTextColor(color);


        RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        contentLayout.addView(description, lp3);

        info.addView(contentLayout);

        contentBase.addView(info);

        Button okButton = new Button(context);

        okButton.setText(android.R.string.ok);
        int typeFace = Typeface.BOLD;
        int textSize = 18;
        okButton.setTypeface(Typeface.DEFAULT, typeFace);
        okButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        okButton.setTextColor(XMLAttributes.getInstance(context).getConfirmButtonTextColor());
        // The button background comes from the three-layer factory. The press tint below is
        // applied on top of that drawable.
        okButton.setBackgroundDrawable(LayerDrawableFactory.buildThreeLayerBackground(context));
        okButton.setClickable(true);

        // On press, the background gets a semi-transparent white overlay via SRC_ATOP, cleared on
        // release or cancel. Returning false lets the click listener still receive the click.
        okButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        Button btn = ((Button) v);
                        btn.getBackground().setColorFilter(0xaaffffff, PorterDuff.Mode.SRC_ATOP);
                        v.invalidate();
                        break;
                    }
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL: {
                        ((Button) v).getBackground().clearColorFilter();
                        v.invalidate();
                        break;
                    }
                }
                return false;
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, then the activity is notified; below API 23 the
                // activity gets no callback.
                SettingsInfoDialog.this.dismiss();
                if(Build.VERSION.SDK_INT >= 23) {
                    ((SettingsActivity) context).onInfoDialogDismissed();
                }

            }
        });

        LinearLayout.LayoutParams lp4 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1);
        // Adds 10 dp of top and bottom padding, converted and rounded up like the margins above.
        okButton.setPadding(0,
                context != null ? (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics())) : 0,
                0,
                context != null ? (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics())) : 0);

        contentBase.addView(okButton, lp4);

        // The content is set last, after the window feature and background are in place.
        setContentView(contentBase);
    }
}
