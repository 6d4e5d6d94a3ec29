/*
 * Builds, entirely in code, a dialog where the user picks a country and types a phone number to
 * add to the block list. buildLayout finds a starting country from the network, then from the
 * locale, and falls back to "US"; it resolves that country's dialing prefix into the countryCode
 * field. The country selector opens a selection dialog whose callback replaces that prefix and the
 * visible label. On API 23 and up with a renderable flag it shows an emoji flag plus a separate
 * prefix label; otherwise it shows underlined "CC  +prefix" text. The save button combines
 * countryCode with the typed digits into a block entry, stored only if not already present.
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
import android.util.TypedValue;
import android.text.InputType;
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

/**
 * Dialog which allows the user to enter a number manually to block
 */

public class BlockManualDialog extends Dialog {
    /**
     * Holds either the emoji flag or the "CC  +prefix" text, depending on which branch of
     * buildLayout ran; both selection callbacks rewrite it.
     */
    private TextView flagText;
    /**
     * Created only on API 23 and up, so the flag-branch callback checks it for null before
     * updating.
     */
    private TextView prefixText;
    /**
     * Replaced on every click of the selector, so the selection callback can dismiss the dialog it
     * was opened from.
     */
    private BlockSelectCountryDialog countryDialog = null;
    /**
     * Holds the dialing prefix, not the two-letter code. The save button reads it and needs it
     * non-empty to store anything.
     */
    private String countryCode = "";
    private Context context;

    public BlockManualDialog(@NonNull BlockActivity context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because the window refuses feature requests once content
        // is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(buildLayout());
        if(getWindow() != null) {
            // Runs after setContentView so the window spans the full width, with its height
            // fitting the content.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            //remove this line below if you want to adjust the position when the keyboard shows
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }


    /**
     * Builds the dialog layout
     * @return LinearLayout
     */
    private LinearLayout buildLayout() {

        LinearLayout base = new LinearLayout(context);
        base.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        base.setLayoutParams(params);

        LinearLayout.LayoutParams baseParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        FrameLayout header = new FrameLayout(context);
        header.setBackgroundColor(XMLAttributes.getInstance(context).getDialogBackgroundColor());

        TextView blockingTV = new TextView(context);
        blockingTV.setText(LocaleStrings.getStrings(context).blockNumberLabel);
        blockingTV.setTextSize(XMLAttributes.getInstance(context).getDialogTitleTextSize());
        blockingTV.setTextColor(XMLAttributes.getInstance(context).getDialogTitleTextColor());

        blockingTV.setPadding(UiUtils.dpToPx(XMLAttributes.getInstance(context).getDialogPadding(), context),
                UiUtils.dpToPx(10, context) , UiUtils.dpToPx(XMLAttributes.getInstance(context).getDialogPadding(), context),
                UiUtils.dpToPx(10, context));

        header.addView(blockingTV);
        base.addView(header, baseParams);

        LinearLayout.LayoutParams inputParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        LinearLayout inputLayout = new LinearLayout(context);
        inputLayout.setOrientation(LinearLayout.VERTICAL);
        inputLayout.setPadding(UiUtils.dpToPx(XMLAttributes.getInstance(context).getDialogPadding(), context), 0, UiUtils.dpToPx(XMLAttributes.getInstance(context).getDialogPadding(), context), 0);
        inputLayout.setBackgroundColor(XMLAttributes.getInstance(context).getDialogBackgroundColor());

        LinearLayout numberRow = new LinearLayout(context);
        numberRow.setOrientation(LinearLayout.HORIZONTAL);
        numberRow.setPadding(0, UiUtils.dpToPx(XMLAttributes.getInstance(context).getDialogPadding(), context), 0, UiUtils.dpToPx(XMLAttributes.getInstance(context).getDialogPadding(), context));

        numberRow.setBackgroundColor(XMLAttributes.getInstance(context).getDialogBackgroundColor());

        LinearLayout.LayoutParams numberRowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);

        LinearLayout prefixLayout = new LinearLayout(context);
        prefixLayout.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout.LayoutParams prefixParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0);
        prefixParams.gravity = Gravity.CENTER_VERTICAL;

        TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        String countryCodeValue = null;
        // The network ISO code is tried first; the locale is consulted only when it is unavailable
        // or empty.
        if(tm != null && tm.getNetworkCountryIso() != null && !tm.getNetworkCountryIso().isEmpty()) {
            countryCodeValue = tm.getNetworkCountryIso().toUpperCase();
        }
        if(countryCodeValue == null) {
            countryCodeValue = context.getResources().getConfiguration().locale.getCountry().toUpperCase();
            // An empty locale country, as with a language-only locale, falls back to "US".
            if(countryCodeValue == null || countryCodeValue.isEmpty()) {
                countryCodeValue = "US";
            }
        }

        // The lookup takes the lowercase two-letter code, e.g. "us", and its result becomes the
        // prefix stored on save.
        countryCode = UiUtils.getCountryPrefix(countryCodeValue.toLowerCase());

        DebugLog.debug("BlockManualDialog", "Device country code = " + countryCodeValue);

        String unicLabel = null;
        // emojiFlag throws for codes shorter than two characters. The label then stays null and
        // the plain-text selector branch below is used.
        try {
            unicLabel = emojiFlag(countryCodeValue);
        } catch (Exception e) {
            DebugLog.debug("BlockManualDialog", "Failed to find an emoji flag for countryCode: " + countryCodeValue);
        }


        // The flag branch needs both API 23 and a non-empty flag; otherwise the plain-text branch
        // runs.
        if(Build.VERSION.SDK_INT >= 23 && unicLabel != null && !unicLabel.isEmpty()) {

            flagText = new TextView(context);
            // The size is given in pixels after converting 14 dp, so the flag scales with screen
            // density.
            flagText.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiUtils.dpToPx(14, context));
            flagText.setText(unicLabel);

            UiUtils.applyFlagStyle(flagText);
            prefixLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DebugLog.debug("BlockManualDialog", "Clicked country selector");
                    assert countryDialog != null;
                    // Each click creates a new selection dialog. It is assigned to the field
                    // before show so the callback can dismiss it.
                    countryDialog = new BlockSelectCountryDialog(context, new BlockSelectCountryDialog.CountrySelectionListener() {
                        @Override
                        public void onCountrySelected(Country country) {
                            // This local shadows the field, hence the explicit
                            // BlockManualDialog.this below when storing the new prefix.
                            String countryCode = country.countryCode.toLowerCase();
                            DebugLog.debug("BlockManualDialog", "countryCode " + countryCode);
                            String unicLabel = null;

                            // The prefix comes from the same lookup used at startup, so the stored
                            // value and the prefix label agree.
                            String countryCodeNumber = String.valueOf(UiUtils.getCountryPrefix(countryCode));
                            BlockManualDialog.this.countryCode = countryCodeNumber;
                            try {
                                unicLabel = emojiFlag(countryCode.toUpperCase());
                            } catch (Exception e) {
                                DebugLog.debug("BlockManualDialog", "Failed to find an emoji flag for countryCode: " +  countryCode.toUpperCase());
                            }

                            // This branch runs only on API 23 and up, where prefixText is created
                            // further down in buildLayout before any click can happen.
                            if(prefixText != null && countryCodeNumber != null) {
                                String text = "+" + countryCodeNumber;
                                prefixText.setText(text);
                            }



                            // The flag and prefix labels are both updated before the selector
                            // dialog closes.
                            flagText.setText(unicLabel.toUpperCase());
                            countryDialog.dismiss();
                        }
                    });
                    countryDialog.setCanceledOnTouchOutside(false);
                    countryDialog.show();
                }
            });
            prefixLayout.addView(flagText, prefixParams);
        } else {

            // Zero weight keeps the selector at its natural width, and the 20 dp right margin
            // separates it from the input.
            LinearLayout.LayoutParams countrySelectorParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 0);
            countrySelectorParams.setMargins(0, 0, UiUtils.dpToPx(20, context), UiUtils.dpToPx(5, context));

            flagText = new TextView(context);

            // With code "US" and a lookup result of "1", the label reads "US  +1"; two spaces
            // separate the code from the prefix.
            String textWithPrefix = countryCodeValue + "  +" + UiUtils.getCountryPrefix(countryCodeValue.toLowerCase());
            flagText.setText(textWithPrefix);
            flagText.setTextSize(XMLAttributes.getInstance(context).getDialogTextSize());
            flagText.setTextColor(XMLAttributes.getInstance(context).getDialogTextColor());
            // The underline marks the text as tappable, since no separate button opens the country
            // list.
            flagText.setPaintFlags(flagText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            flagText.setGravity(Gravity.CENTER_VERTICAL);
            prefixLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DebugLog.debug("BlockManualDialog", "Clicked country selector");
                    assert countryDialog != null;
                    countryDialog = new BlockSelectCountryDialog(context, new BlockSelectCountryDialog.CountrySelectionListener() {
                        @Override
                        public void onCountrySelected(Country country) {
                            String countryCode = country.countryCode.toLowerCase();
                            DebugLog.debug("BlockManualDialog", "countryCode " + countryCode + ",     country.dialCode = " + country.dialCode);
                            // The label shows the dial code carried by the chosen Country, while
                            // the stored prefix comes from the UiUtils lookup.
                            String countryNewWithPrefix = countryCode.toUpperCase() + "  +" + country.dialCode;
                            BlockManualDialog.this.countryCode = String.valueOf(UiUtils.getCountryPrefix(countryCode));
                            flagText.setText(countryNewWithPrefix);
                            countryDialog.dismiss();
                        }
                    });
                    countryDialog.setCanceledOnTouchOutside(false);
                    countryDialog.show();
                }
            });
            prefixLayout.addView(flagText, countrySelectorParams);
        }

        // On API 23 and up the prefix gets its own label; below that it appears only inside the
        // selector text.
        if(Build.VERSION.SDK_INT >= 23) {

            prefixText = new TextView(context);
            String countryCodeNumber = "+" + UiUtils.getCountryPrefix(countryCodeValue.toLowerCase());
            DebugLog.debug("BlockManualDialog", "countryPrefix = " + countryCodeNumber);
            prefixText.setText(countryCodeNumber);
            prefixText.setTextSize(XMLAttributes.getInstance(context).getDialogTextSize());
            prefixText.setTextColor(XMLAttributes.getInstance(context).getDialogTextColor());
            prefixText.setPadding(UiUtils.dpToPx(10, context), 0, UiUtils.dpToPx(10, context), 0);

            prefixLayout.addView(prefixText, prefixParams);
        }
        numberRow.addView(prefixLayout, numberRowParams);

        // Weight 1 lets the input take all row width left after the selector, with 100 dp as the
        // base width before that share is added.
        LinearLayout.LayoutParams elayoutParams = new LinearLayout.LayoutParams(UiUtils.dpToPx(100, context), ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        elayoutParams.setMargins(0, 0, 0, UiUtils.dpToPx(0, context));

        final EditText input = new EditText(context);



        input.setHint(LocaleStrings.getStrings(context).enterNumberHint);
        // The number input type only limits the keyboard; the save handler still checks the text
        // itself.
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.clearFocus();

        // This listener is never removed, so it runs on every layout pass. Each run sets a fresh
        // bordered background using the stroke and fill colors from XMLAttributes.
        final ViewTreeObserver.OnGlobalLayoutListener globallayoutlistener = new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                GradientDrawable bgDraw = new GradientDrawable();
                bgDraw.setShape(GradientDrawable.RECTANGLE);
                bgDraw.setStroke(UiUtils.dpToPx(1, context), XMLAttributes.getInstance(context).getInputStrokeColor());
                bgDraw.setColor(XMLAttributes.getInstance(context).getInputBackgroundColor());
                input.setBackground(bgDraw);
            }
        };
        input.getViewTreeObserver().addOnGlobalLayoutListener(globallayoutlistener);
        numberRow.addView(input, elayoutParams);

        inputLayout.addView(numberRow, inputParams);

        base.addView(inputLayout, inputParams);

        // A zero-size focusable view takes the focus, so the number field is not focused when the
        // dialog opens and the keyboard stays hidden.
        LinearLayout focusID = new LinearLayout(context);
        focusID.setLayoutParams(new LinearLayout.LayoutParams(0,0));
        focusID.setFocusable(true);
        focusID.setFocusableInTouchMode(true);
        base.addView(focusID);

        focusID.requestFocus();

        LinearLayout hLayout = new LinearLayout(context);
        // A weight sum of 2 with weight 1 per button gives cancel and save equal halves.
        hLayout.setWeightSum(2);
        hLayout.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout.LayoutParams buttonlayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        final Button nobutton = new Button(context);
        LinearLayout.LayoutParams noparams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        nobutton.setBackgroundColor(XMLAttributes.getInstance(context).getCancelButtonColor());
        nobutton.setText(LocaleStrings.getStrings(context).cancelLabel);
        nobutton.setTextColor(XMLAttributes.getInstance(context).getCancelButtonTextColor());
        nobutton.setTextSize(XMLAttributes.getInstance(context).getDialogTextSize());
        nobutton.setPadding(0, UiUtils.dpToPx(16, context), 0, UiUtils.dpToPx(16, context));
        nobutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatsReceiver.logEventForFeature(context, EventNames.CALL_BLOCKING_MANUAL_CANCEL, null);
                // Logs the cancel event, then closes without storing anything.
                dismiss();
            }
        });
        hLayout.addView(nobutton, noparams);


        final Button yesbutton = new Button(context);
        LinearLayout.LayoutParams yesparams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        yesbutton.setBackgroundColor(XMLAttributes.getInstance(context).getConfirmButtonColor());
        yesbutton.setText(LocaleStrings.getStrings(context).saveLabel);
        yesbutton.setTextColor(XMLAttributes.getInstance(context).getConfirmButtonTextColor());
        yesbutton.setTextSize(XMLAttributes.getInstance(context).getDialogTextSize());
        yesbutton.setPadding(0, UiUtils.dpToPx(16, context), 0, UiUtils.dpToPx(16, context));
        yesbutton.setFocusable(true);
        yesbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a prefix nothing can be saved. The toast shows and the dialog stays
                // open, unlike the invalid-number case below, which closes it.
                if(countryCode == null || countryCode.isEmpty()) {
                    Toast.makeText(context, "Failed to add number to blocked numbers", Toast.LENGTH_SHORT).show();
                    return;
                }
                String num = input.getText().toString();
                // Empty input passes this check and goes on to the store, which refuses a rule
                // without a number. Non-empty input must be ASCII digits only; anything else shows
                // a toast, and the dialog then closes without saving.
                if(!"".equals(num) && !num.matches("[0-9]+")) {
                    Toast.makeText(context, "Failed to add number to blocked numbers", Toast.LENGTH_SHORT).show();
                } else {
                    StatsReceiver.logEventForFeature(context, EventNames.CALL_BLOCKING_MANUAL_SAVE, null);
                    BlockDbHandler db = new BlockDbHandler(context);
                    // Prefix and raw digits are kept as separate fields, e.g. prefix "44" with
                    // number "12345".
                    BlockObject wo = new BlockObject(countryCode, num, 4, null);
                    // A duplicate entry is skipped silently, and the dialog closes either way.
                    if (!db.containsBlock(wo)) {
                        db.insertBlock(wo);
                    }
                }
                dismiss();
            }
        });
        hLayout.addView(yesbutton, yesparams);

        base.addView(hLayout, buttonlayoutParams);

        return base;
    }

    /**
     * Maps each uppercase ASCII letter to its Unicode regional indicator symbol; a pair of these
     * renders as a flag. For "US": 'U' is 0x55, and 0x55 - 0x41 = 20, so 0x1F1E6 + 20 = 0x1F1FA;
     * 'S' gives 0x1F1F8. Lowercase letters land outside that block, so callers uppercase first.
     * Input shorter than two characters throws.
     */
    private String emojiFlag(String countryCode) {
        int firstLetter = Character.codePointAt(countryCode, 0) - 0x41 + 0x1F1E6;
        int secondLetter = Character.codePointAt(countryCode, 1) - 0x41 + 0x1F1E6;
        return new String(Character.toChars(firstLetter)) + new String(Character.toChars(secondLetter));
    }
}
