/*
 * Builds the blocked-numbers screen entirely in code: a vertical layout holding, from top to
 * bottom, a header bar with a back button, a search row, a title strip and a list. The list is
 * backed by AllBlockedNumbersAdapter and is filled from BlockDbHandler.getBlockedNumbers() when
 * the activity is created. Typing in the search field shows or hides the clear icon, and after
 * each edit the whole current text goes to the adapter's filter. The text watcher reads the
 * blockedAdapter and clearIcon fields, which are both assigned before onCreate returns and so
 * before any user edit can fire it.
 */
package com.calldorado.android.blocking;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.callerid.DebugLog;
import app.callerid.LocaleStrings;
import app.callerid.UiUtils;

import com.calldorado.android.XMLAttributes;
import com.calldorado.android.ui.HeaderView;
import com.calldorado.android.ui.views.SvgFontView;

import java.util.ArrayList;

/**
 * Activity listing all blocked numbers, with a search field to filter them.
 */
public class BlockedNumberListActivity extends Activity {

    /**
     * Assigned near the end of onCreate and read by the search field's text watcher, which passes
     * every edit to this adapter's filter.
     */
    AllBlockedNumbersAdapter blockedAdapter;
    /**
     * Shared by the text watcher and the icon's own click listener, which together decide whether
     * it is shown.
     */
    SvgFontView clearIcon;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Root container; children are added in order (header, search row, title strip, list), and
        // that order is the order they appear on screen.
        LinearLayout parentLayout = new LinearLayout(this);
        LayoutParams parentLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        parentLayout.setOrientation(LinearLayout.VERTICAL);
        parentLayout.setLayoutParams(parentLayoutParams);
        ImageView icon = new ImageView(this);
        // The back listener closes the screen through closeActivity; a click on the icon does
        // nothing.
        HeaderView headerView = new HeaderView(this, null, true, false, false, false, icon, false, true, "a", LocaleStrings.getStrings(this).blockedNumbersLabel, new HeaderView.IconBackListener() {
            @Override
            public void onBackClicked() {
                DebugLog.debug("BlockedNumberLiseActivity", "closing activity");
                closeActivity();
            }

            @Override
            public void onIconClicked() {
            }
        });
        // setStatusBarColor only has an effect when translucent status is off and the window draws
        // system bar backgrounds, so both flags are set before the colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(XMLAttributes.getInstance(BlockedNumberListActivity.this).getStatusBarColor());
        }

        // The header height is fixed at 56 dp, converted to pixels for the current screen.
        RelativeLayout.LayoutParams headerParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, UiUtils.dpToPx(56, this));
        headerView.setLayoutParams(headerParams);
        headerView.setBackgroundColor(XMLAttributes.getInstance(this).getBackgroundColor());
        parentLayout.addView(headerView);

        // Seach layout

        final LinearLayout searchLayout = new LinearLayout(this);
        searchLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams searchLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        // The same configured horizontal padding, converted from dp, is applied on the left and
        // the right.
        searchLayout.setPadding(UiUtils.dpToPx(XMLAttributes.getInstance(this).getHorizontalPadding(), this), 0, UiUtils.dpToPx(XMLAttributes.getInstance(this).getHorizontalPadding(), this), 0);

        searchLayout.setLayoutParams(searchLayoutParams);
        searchLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        searchLayout.setBackgroundColor(XMLAttributes.getInstance(BlockedNumberListActivity.this).getBackgroundColor());
        //Edit text layout

        final FrameLayout et_layout = new FrameLayout(this);
        // Width 0 with weight 1 lets the field's frame take all the row width left over after the
        // search icon.
        LayoutParams editTextParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);

        et_layout.setPadding(0, UiUtils.dpToPx(2, this), UiUtils.dpToPx(XMLAttributes.getInstance(this).getHorizontalPadding(), this), UiUtils.dpToPx(XMLAttributes.getInstance(this).getHorizontalPadding(), this));
        et_layout.setLayoutParams(editTextParams);
        FrameLayout.LayoutParams editTextLpm = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);

        final EditText text = new EditText(this);
        text.setHint(LocaleStrings.getStrings(this).enterNumberHint);
        text.setInputType(InputType.TYPE_CLASS_TEXT);
        text.clearFocus();

        // The bordered background (1 dp stroke plus fill colour) is rebuilt and set as a new
        // drawable on every global layout pass of the field.
        text.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.RECTANGLE);
                drawable.setStroke(UiUtils.dpToPx(1, BlockedNumberListActivity.this), XMLAttributes.getInstance(BlockedNumberListActivity.this).getStrokeColor());
                drawable.setColor(XMLAttributes.getInstance(BlockedNumberListActivity.this).getFillColor());
                text.setBackground(drawable);
            }
        });

        text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field's current content rather than the callback argument; any
                // non-empty text makes the clear icon visible.
                if (TextUtils.isEmpty(text.getText())) {
                    clearIcon.setVisibility(View.INVISIBLE);
                } else {
                    clearIcon.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each filter call gets the whole text, so clearing the field filters with an
                // empty string.
                blockedAdapter.getFilter().filter(s);
            }
        });

        et_layout.addView(text, editTextLpm);

        FrameLayout.LayoutParams clearIconLp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Placed inside the same FrameLayout as the field, so it overlays the field's right end, 5
        // dp from the edge; it starts GONE until text is typed.
        clearIcon = new SvgFontView(this, "\ue927");
        clearIcon.setSize(20);
        clearIconLp.gravity = Gravity.CENTER | Gravity.RIGHT;
        clearIconLp.setMargins(0, 0, UiUtils.dpToPx(5, this), 0);
        clearIcon.setColor(XMLAttributes.getInstance(this).getClearButtonColor());
        clearIcon.setVisibility(View.GONE);
        clearIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the text also fires the text watcher, which sends an empty string to
                // the adapter filter.
                text.setText("");
                clearIcon.setVisibility(View.GONE);

            }
        });
        et_layout.addView(clearIcon, clearIconLp);
        searchLayout.addView(et_layout);

        // A zero-size focusable view that takes focus at start-up, so that focus does not go to
        // the search field when the screen opens.
        final LinearLayout dummy = new LinearLayout(this);
        LayoutParams dummyParams = new LayoutParams(0, 0);
        dummy.setLayoutParams(dummyParams);
        dummy.setFocusable(true);
        dummy.setFocusableInTouchMode(true);
        searchLayout.addView(dummy);
        dummy.requestFocus();

        //Search Icon

        LayoutParams svgParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        svgParams.gravity = Gravity.CENTER_VERTICAL;
        // A 7 dp bottom margin keeps the icon on the same line as the field, which has its own
        // bottom padding.
        svgParams.setMargins(0, 0, 0, UiUtils.dpToPx(7, this));

        SvgFontView searchIcon = new SvgFontView(this, "\ue92e");
        searchIcon.setColor(XMLAttributes.getInstance(this).getIconColor());
        searchLayout.addView(searchIcon, svgParams);
        parentLayout.addView(searchLayout);

        //HEADER TITLE///////////////

        String headerTitle = LocaleStrings.getStrings(this).myBlockedNumbersLabel;

        final RelativeLayout rel = new RelativeLayout(this);
        rel.setContentDescription("Header Layout");

        final TextView textView = new TextView(this);
        textView.setContentDescription("HeaderText");
        textView.setTextSize(XMLAttributes.getInstance(this).getHeaderTextSize());
        textView.setTextColor(XMLAttributes.getInstance(this).getHeaderTextColor());
        textView.setText(headerTitle);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        // dp to px, rounded up
        textView.setPadding((int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, XMLAttributes.getInstance(this).getHeaderTextPadding(), getResources().getDisplayMetrics())), 0, 0, 0);
        // The same configured vertical padding, converted and rounded up in the same way, goes
        // above and below the title.
        rel.setPadding(0, (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, XMLAttributes.getInstance(this).getHeaderVerticalPadding(), getResources().getDisplayMetrics())), 0, (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, XMLAttributes.getInstance(this).getHeaderVerticalPadding(), getResources().getDisplayMetrics())));

        RelativeLayout.LayoutParams textViewLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        rel.setBackgroundColor(XMLAttributes.getInstance(this).getHeaderBackgroundColor());
        rel.addView(textView, textViewLayoutParams);
        parentLayout.addView(rel);
        // The blocked numbers are read once, at creation, and the list handed to the adapter comes
        // only from this read.
        BlockDbHandler blockDbHandler = new BlockDbHandler(this);
        ArrayList blockObjects = blockDbHandler.getBlockedNumbers();

        LinearLayout.LayoutParams listLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        blockedAdapter = new AllBlockedNumbersAdapter(this, blockObjects);
        ListView listView = new ListView(this);
        listView.setLayoutParams(listLayoutParams);
        listView.setAdapter(blockedAdapter);
        parentLayout.addView(listView);
        parentLayout.setBackgroundColor(XMLAttributes.getInstance(this).getBackgroundColor());
        // The view tree is attached only after it has been fully built.
        setContentView(parentLayout);
    }

    /**
     * Called from the header's back listener; finishes the activity.
     */
    public void closeActivity() {
        finish();
    }


}
