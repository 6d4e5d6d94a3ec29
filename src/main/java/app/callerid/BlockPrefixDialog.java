/*
 * Builds, in code, a dialog that blocks calls by a country dialing prefix plus an optional number.
 * While the layout is built, it picks a starting country from the network country, falling back to
 * the locale, and looks up that country's dialing prefix. On Android M and later it shows an emoji
 * flag and a separate "+prefix" label; on older versions it shows one underlined "CODE  +prefix"
 * label. Tapping the country field opens a country picker whose callback rewrites the shared
 * countryPrefix field and the labels. Save checks countryPrefix and the typed digits, then stores
 * a rule through the block database handler unless an equal rule already exists.
 */
package app.callerid;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calldorado.analytics.StatsReceiver;
import com.calldorado.android.XMLAttributes;
import com.calldorado.android.blocking.BlockActivity;
import com.calldorado.android.blocking.BlockDbHandler;
import com.calldorado.android.blocking.BlockObject;
import com.calldorado.android.blocking.BlockSelectCountryDialog;
import com.calldorado.util.Country;

public class BlockPrefixDialog extends Dialog {
    /**
     * Picker opened from the country field; each tap replaces it with a new instance, and the
     * selection callback dismisses it.
     */
    private BlockSelectCountryDialog countryDialog = null;
    private Context context;

    /**
     * Dialing prefix without the "+", first set from the detected country inside buildLayout and
     * overwritten by every picker selection; Save stores nothing while it is null or empty.
     */
    private String countryPrefix = "";
    /**
     * flagView shows either the emoji flag or the code-and-prefix text; prefixView is created only
     * on M and later, so it stays null on older versions.
     */
    private TextView flagView, prefixView;

    /**
     * The activity is kept only as a Context and is used for every view, system service, toast and
     * database handler in the dialog.
     */
    public BlockPrefixDialog(@NonNull BlockActivity context) {
        super(context);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must come before setContentView, which is why the title is removed
        // first.
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(buildLayout());
        if (getWindow() != null) {
            // Full width and wrap-content height are applied to the window after the content is
            // set; the window null check skips both settings when there is no window.
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);

            // The keyboard starts hidden even though the dialog holds a number field.
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    /**
     * Builds the whole view tree and wires its listeners in one pass; the root holds the title,
     * the content, a hidden focus view and the buttons, in that order. It also sets countryPrefix
     * as a side effect.
     */
    private LinearLayout buildLayout() {
        // root
        LinearLayout rootLayout = new LinearLayout(context);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));


        // Title layout
        LinearLayout.LayoutParams linear = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        FrameLayout titleLayout = new FrameLayout(context);
        titleLayout.setBackgroundColor(XMLAttributes.getInstance(context).getDialogBackgroundColor());

        TextView titleHeader = new TextView(context);
        titleHeader.setText(LocaleStrings.getStrings(context).blockPrefixLabel);
        titleHeader.setTextSize(XMLAttributes.getInstance(context).getTitleTextSize());
        titleHeader.setTextColor(XMLAttributes.getInstance(context).getTitleTextColor());
        // The configured dialog padding is in dp and goes through dpToPx for left and right; top
        // and bottom use a fixed 10 dp.
        titleHeader.setPadding(UiUtils.dpToPx(XMLAttributes.getInstance(context).getDialogPadding(),
                context), UiUtils.dpToPx(10, context),
                UiUtils.dpToPx(XMLAttributes.getInstance(context).getDialogPadding(), context),
                UiUtils.dpToPx(10, context));


        titleLayout.addView(titleHeader);
        rootLayout.addView(titleLayout, linear);


        // Content Layout
        LinearLayout.LayoutParams linear2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        LinearLayout contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setPadding(UiUtils.dpToPx(XMLAttributes.getInstance(context).getDialogPadding(), context),
                0, UiUtils.dpToPx(XMLAttributes.getInstance(context).getDialogPadding(), context), 0);
        contentLayout.setBackgroundColor(XMLAttributes.getInstance(context).getDialogBackgroundColor());

        TextView descrption = new TextView(context);
        descrption.setText(LocaleStrings.getStrings(context).blockPrefixHint);
        descrption.setTextSize(XMLAttributes.getInstance(context).getDialogTextSize());
        descrption.setTextColor(XMLAttributes.getInstance(context).getTextColor());
        contentLayout.addView(descrption);

        // Input fields
        LinearLayout inputsLayout = new LinearLayout(context);
        inputsLayout.setOrientation(LinearLayout.HORIZONTAL);
        inputsLayout.setPadding(0, UiUtils.dpToPx(XMLAttributes.getInstance(context).getDialogPadding(),
                context), 0, UiUtils.dpToPx(XMLAttributes.getInstance(context).getDialogPadding(), context));
        inputsLayout.setBackgroundColor(XMLAttributes.getInstance(context).getDialogBackgroundColor());

        LinearLayout.LayoutParams wrapContentParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // CountryPrefix field
        LinearLayout countryField = new LinearLayout(context);
        countryField.setOrientation(LinearLayout.HORIZONTAL);
        // Weight 0 keeps the flag and prefix at their natural width; the same params are reused
        // for prefixView below.
        LinearLayout.LayoutParams prefixParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                0);
        prefixParams.gravity = Gravity.CENTER_VERTICAL;

        String countryCode = null;
        TelephonyManager telephonyManager = (TelephonyManager)
                context.getSystemService(Context.TELEPHONY_SERVICE);


        if (telephonyManager != null) {
            // The network ISO code is upper-cased, so "se" becomes "SE" before any lookup or flag
            // mapping.
            countryCode = telephonyManager.getNetworkCountryIso();
            if (countryCode != null) {
                countryCode = countryCode.toUpperCase();
            }
        }

        // When there is no network code, or it is empty, the device locale's country is used
        // instead.
        if (countryCode == null || countryCode.isEmpty()) {
            countryCode = context.getResources().getConfiguration().locale
                    .getCountry().toUpperCase();

            if (countryCode == null) {
                countryCode = "US";
            }

        }

        // Fixed copy of the detected code, used for the log, the flag and both labels below; the
        // prefix lookup takes the lower-case form.
        final String finalCountryCode = countryCode;
        countryPrefix = UiUtils.getCountryPrefix(countryCode.toLowerCase());
        DebugLog.debug("BlockPrefixDialog", "Device country code = "
                + finalCountryCode);

        String flagStr = null;
        // countryCodeToFlag throws when the code has fewer than two characters; the exception is
        // only logged, flagStr stays null, and the text-label branch below is taken.
        try {
            flagStr = countryCodeToFlag(finalCountryCode);
        } catch (Exception e) {
            DebugLog.debug("BlockPrefixDialog", "Failed to find an emoji flag for countryCode: "
                    + finalCountryCode);
        }

        // The emoji branch needs both API level M or later and a non-empty flag string; otherwise
        // the plain text label is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && flagStr != null && !flagStr
                .isEmpty()) {
            flagView = new TextView(context);
            flagView.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiUtils.dpToPx(14, context));
            flagView.setText(flagStr);
            UiUtils.applyFlagStyle(flagView);
            // The listener sits on the whole container, so a tap on the flag or on the prefix
            // opens the picker.
            countryField.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DebugLog.debug("BlockPrefixDialog", "Clicked country selector");
                    assert countryDialog != null;
                    // The selection callback writes to this dialog's fields, so a choice changes
                    // what Save will store.
                    countryDialog = new BlockSelectCountryDialog(context, new BlockSelectCountryDialog.CountrySelectionListener() {
                        @Override
                        public void onCountrySelected(Country country) {
                            String countryCode = country.countryCode.toLowerCase();
                            DebugLog.debug("BlockPrefixDialog", "countryCode "
                                    + countryCode + ",      prefix = "
                                    + country.dialCode);

                            // The stored prefix comes from the lookup by country code, not from
                            // country.dialCode.
                            String prefix =
                                    String.valueOf(UiUtils.getCountryPrefix(countryCode));
                            DebugLog.debug("BlockPrefixDialog", "countryPrefix = "
                                    + prefix);

                            countryPrefix = prefix;

                            String flagStr = null;
                            try {
                                flagStr = countryCodeToFlag(countryCode.toUpperCase());
                            } catch (Exception e) {
                                DebugLog.debug("BlockPrefixDialog", "Failed to find an emoji flag for countryCode: "
                                        + countryCode.toUpperCase());
                            }

                            // prefixView is checked because only the M and later path creates it;
                            // the label gains a leading "+".
                            if (prefixView != null && prefix != null) {
                                String fullPrefix = "+" + prefix;
                                prefixView.setText(fullPrefix);
                            }
                            flagView.setText(flagStr.toUpperCase());
                            // The callback closes the picker itself because outside taps are
                            // disabled below.
                            countryDialog.dismiss();

                        }
                    });
                    countryDialog.setCanceledOnTouchOutside(false);
                    countryDialog.show();

                }
            });

            countryField.addView(flagView, prefixParams);
        } else {
            // Text-label layout params use full height, a 20 dp right margin and a 5 dp bottom
            // margin, converted to pixels.
            LinearLayout.LayoutParams prefixParams2 = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, 0);

            prefixParams2.setMargins(0, 0, UiUtils.dpToPx(20, context),
                    UiUtils.dpToPx(5, context));

            flagView = new TextView(context);
            // Two spaces separate the code from the prefix; for code "SE" with a looked-up prefix
            // of 46, the label reads "SE  +46".
            String countryCodePre = finalCountryCode + "  +" +
                    UiUtils.getCountryPrefix(finalCountryCode.toLowerCase());
            flagView.setText(countryCodePre);
            flagView.setTextSize(XMLAttributes.getInstance(context).getDialogTextSize());
            flagView.setTextColor(XMLAttributes.getInstance(context).getTextColor());
            // The underline flag is OR-ed into the existing paint flags, so other flags stay set.
            flagView.setPaintFlags(flagView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            flagView.setGravity(Gravity.CENTER_VERTICAL);
            countryField.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DebugLog.debug("BlockPrefixDialog", "Clicked country selector");
                    // A NullPointerException while creating or showing the picker is only printed;
                    // the dialog keeps its current country.
                    try {
                        assert countryDialog != null;
                        countryDialog = new BlockSelectCountryDialog(context,
                                new BlockSelectCountryDialog.CountrySelectionListener() {
                                    @Override
                                    public void onCountrySelected(Country country) {
                                        String countryCode = country.countryCode.toLowerCase();
                                        DebugLog.debug("BlockPrefixDialog", "countryCode "
                                                + countryCode + ", " +
                                                "    country.dialCode = "
                                                + country.dialCode);

                                        // The saved prefix comes from the prefix lookup, but the
                                        // label below shows country.dialCode.
                                        countryPrefix = UiUtils.getCountryPrefix(countryCode);

                                        // The label is rebuilt from the selected code and its
                                        // dialCode, in the same "CODE  +prefix" form.
                                        String newCountryCode = countryCode.toUpperCase() + "  +"
                                                + country.dialCode;
                                        flagView.setText(newCountryCode);
                                        countryDialog.dismiss();

                                    }
                                });
                        countryDialog.setCanceledOnTouchOutside(false);
                        countryDialog.show();
                    } catch (NullPointerException nullPointerException) {
                        nullPointerException.printStackTrace();
                    }



                }
            });
            countryField.addView(flagView, prefixParams2);
        }

        // On M and later the prefix label is added after the flag inside the same tappable
        // container.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            prefixView = new TextView(context);
            // This local variable shadows the field, so the field keeps its "+"-less value from
            // the lookup above.
            String countryPrefix = "+" +
                    UiUtils.getCountryPrefix(finalCountryCode.toLowerCase());
            DebugLog.debug("BlockPrefixDialog", "countryPrefix = " + countryPrefix);
            prefixView.setText(countryPrefix);
            prefixView.setTextSize(XMLAttributes.getInstance(context).getDialogTextSize());
            prefixView.setTextColor(XMLAttributes.getInstance(context).getTextColor());
            prefixView.setPadding(UiUtils.dpToPx(10, context), 0,
                    UiUtils.dpToPx(10, context), 0);

            countryField.addView(prefixView, prefixParams);

        }

        inputsLayout.addView(countryField, wrapContentParams);


        // Field for number

        LinearLayout.LayoutParams inputParams = new LinearLayout.LayoutParams(
                UiUtils.dpToPx(100, context),
                ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);

        inputParams.setMargins(0, 0, 0, UiUtils.dpToPx(0, context));


        // The number field reuses the description's hint string, and its input type limits the
        // keyboard to digits.
        final EditText numberField = new EditText(context);
        numberField.setHint(LocaleStrings.getStrings(context).blockPrefixHint);
        numberField.setInputType(InputType.TYPE_CLASS_NUMBER);
        numberField.clearFocus();

        final ViewTreeObserver numberObserver = numberField.getViewTreeObserver();
        // The listener is never removed, so a new bordered background drawable is built and set on
        // each global layout pass.
        numberObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                GradientDrawable layerDrawable = new GradientDrawable();
                layerDrawable.setShape(GradientDrawable.RECTANGLE);
                layerDrawable.setStroke(
                        UiUtils.dpToPx(1, context),
                        XMLAttributes.getInstance(context).getInputStrokeColor());
                layerDrawable.setColor(XMLAttributes.getInstance(context).getInputBackgroundColor());

                numberField.setBackground(layerDrawable);
            }
        });


        inputsLayout.addView(numberField, inputParams);

        contentLayout.addView(inputsLayout, linear2);
        rootLayout.addView(contentLayout, linear2);


        // Invisible view that takes the focus so the number field does not open the keyboard
        LinearLayout fakeFocus = new LinearLayout(context);
        // The 0×0 focusable view is added before requestFocus is called, so it is in the tree when
        // it takes focus.
        fakeFocus.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
        fakeFocus.setFocusable(true);
        fakeFocus.setFocusableInTouchMode(true);
        rootLayout.addView(fakeFocus);
        fakeFocus.requestFocus();


        // Button Layout
        LinearLayout buttonLayout = new LinearLayout(context);
        // A weight sum of 2, with each button at width 0 and weight 1, splits the row into equal
        // halves.
        buttonLayout.setWeightSum(2);

        buttonLayout.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout.LayoutParams linear3 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);


        // Cancel button
        Button cancelButton = new Button(context);
        // Both buttons share these params.
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);

        cancelButton.setBackgroundColor(XMLAttributes.getInstance(context).getCancelButtonColor());
        cancelButton.setText(LocaleStrings.getStrings(context).cancelLabel);
        cancelButton.setTextColor(XMLAttributes.getInstance(context).getCancelButtonTextColor());
        cancelButton.setTextSize(XMLAttributes.getInstance(context).getDialogTextSize());
        cancelButton.setPadding(0, UiUtils.dpToPx(16, context), 0,
                UiUtils.dpToPx(16, context));
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel logs its event and closes the dialog without storing anything.
                StatsReceiver.logEventForFeature(context, EventNames.CALL_BLOCKING_PREFIX_CANCEL, null);
                dismiss();
            }
        });
        buttonLayout.addView(cancelButton, buttonParams);


        // Save button
        Button saveButton = new Button(context);


        saveButton.setBackgroundColor(XMLAttributes.getInstance(context).getConfirmButtonColor());
        saveButton.setText(LocaleStrings.getStrings(context).saveLabel);
        saveButton.setTextColor(XMLAttributes.getInstance(context).getConfirmButtonTextColor());
        saveButton.setTextSize(XMLAttributes.getInstance(context).getDialogTextSize());
        saveButton.setPadding(0, UiUtils.dpToPx(16, context), 0,
                UiUtils.dpToPx(16, context));
        saveButton.setFocusable(true);

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a prefix nothing is saved; a toast appears and the dialog stays open so
                // a country can be picked.
                if (countryPrefix != null && !countryPrefix.isEmpty()) {
                    String enteredNumber = numberField.getText().toString();
                    // An empty number passes on to the store, which refuses a rule without a
                    // number. Any non-digit character is rejected.
                    if ("".equals(enteredNumber) || enteredNumber.matches("[0-9]+")) {
                        StatsReceiver.logEventForFeature(context, EventNames.CALL_BLOCKING_PREFIX_SAVE, null);
                        // Save the number to blocked numbers
                        BlockDbHandler dbHandler = new BlockDbHandler(context);
                        BlockObject object = new BlockObject(countryPrefix,
                                enteredNumber, 3, null);

                        // The containment check stops an identical prefix-and-number rule from
                        // being inserted twice.
                        if (!dbHandler.containsBlock(object)) {
                            dbHandler.insertBlock(object);
                        }
                    } else {
                        Toast.makeText(context, "Failed to add number to blocked numbers",
                                Toast.LENGTH_SHORT).show();
                    }

                    // The dialog closes after a number is either stored or rejected, but not when
                    // the prefix is missing.
                    dismiss();
                } else {
                    Toast.makeText(context, "Failed to add number to blocked numbers",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });


        buttonLayout.addView(saveButton, buttonParams);

        rootLayout.addView(buttonLayout, linear3);


        return rootLayout;
    }

    // Maps a two-letter country code to its regional indicator emoji flag
    private String countryCodeToFlag(String countryCode) {
        // Each letter is shifted from 'A' (0x41) to REGIONAL INDICATOR A (0x1F1E6). For "SE", 'S'
        // is 0x53, which gives 0x12 past 'A' and so 0x1F1F8, and 'E' gives 0x1F1EA; the two
        // symbols together render as the flag.
        int flagOffset = 0x1F1E6;
        int asciiOffset = 0x41;

        // The input must be upper-case A to Z, since lower-case letters map outside the indicator
        // range; only the first two code points are read.
        int firstChar = Character.codePointAt(countryCode, 0) - asciiOffset + flagOffset;
        int secondChar = Character.codePointAt(countryCode, 1) - asciiOffset + flagOffset;

        // The results lie above the Basic Multilingual Plane, so Character.toChars returns a
        // surrogate pair for each letter.
        String flagStr = new String(Character.toChars(firstChar)) + new String(Character
                .toChars(secondChar));
        return flagStr;
    }



}
