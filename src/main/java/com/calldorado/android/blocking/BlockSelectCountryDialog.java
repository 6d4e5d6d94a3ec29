/*
 * Shows a full-width dialog for picking a country: a header with a close button, a search field,
 * and a scrolling list of countries built entirely in code. The constructor loads the country
 * list, and onCreate sorts it and hands it to the inner CountryAdapter, which both renders rows
 * and filters them. Typing in the search field flows through a TextWatcher into the adapter's
 * Filter, which swaps the visible list and refreshes the view. Tapping a row goes from the
 * adapter's CountryPickerListener to the CountrySelectionListener passed in by the caller; the
 * dialog closes only through the header's X button.
 */
package com.calldorado.android.blocking;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.callerid.DebugLog;
import app.callerid.LocaleStrings;
import app.callerid.UiUtils;

import com.calldorado.android.XMLAttributes;
import com.calldorado.android.ui.HeaderView;
import com.calldorado.android.ui.views.SvgFontView;
import com.calldorado.util.Country;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Dialog whose whole view tree is created in onCreate, so every field set there is null until the
 * dialog is first shown.
 */
public class BlockSelectCountryDialog extends Dialog
{

    /**
     * Callback the caller supplies to receive the chosen country; it may be called more than once
     * while the dialog stays open.
     */
    public interface CountrySelectionListener
    {
        void onCountrySelected(Country country);
    }
    CountrySelectionListener listener;

    Context context;
    /**
     * Raw list taken from UiUtils at construction; onCreate sorts it in place and the adapter
     * keeps this same list as its unfiltered source.
     */
    private List countries;
    private RecyclerView recyclerView;
    /**
     * Stores the context and listener and loads the countries here, so the list exists before
     * onCreate builds the adapter from it.
     */
    public BlockSelectCountryDialog(@NonNull Context context, CountrySelectionListener listener)
    {
        super(context);

        this.context = context;
        this.listener = listener;

        countries = UiUtils.getCountryList();
    }

    private LinearLayout searchBar;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The no-title feature has to be requested before setContentView at the end of this
        // method, or the window would throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        DebugLog.debug("BlockSelectCountryDialog", "setupLayout");


        // ################      LinearLayout       ###################
        LinearLayout mainLayoutView = new LinearLayout(context);
        mainLayoutView.setOrientation(LinearLayout.VERTICAL);
        mainLayoutView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mainLayoutView.setBackgroundColor(XMLAttributes.getInstance(context).getBackgroundColor());

        // ################        Header View    ###################
        ImageView headerLogo = new ImageView(context);
        // Only the X button does anything here, dismissing the dialog; the back, next and skip
        // callbacks are intentionally empty.
        HeaderView headerView = new HeaderView(context, null, true, false, false, false, headerLogo, false, true, "a", LocaleStrings.getStrings(context).selectCountryLabel,
                new HeaderView.HeaderViewListener() {
                    @Override
                    public void onXButtonClick() {
                        dismiss();
                    }

                    @Override
                    public void onBackButtonClick() {
                    }

                    @Override
                    public void onNextButtonClick() {
                    }

                    @Override
                    public void onSkipButtonClick() {
                    }
                });

        // Status bar colouring needs the Lollipop window APIs; clearing the translucent flag and
        // adding the system-bar flag lets setStatusBarColor take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(XMLAttributes.getInstance(context).getStatusBarColor());

        }

        // The header is fixed at 56dp tall, converted to pixels for the current screen.
        headerView.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                UiUtils.dpToPx(56, context)));
        headerView.setBackgroundColor(XMLAttributes.getInstance(context).getPrimaryColor());
        mainLayoutView.addView(headerView);

        // ################        SearchBar       ###################
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        searchBar = new LinearLayout(context);
        searchBar.setOrientation(LinearLayout.HORIZONTAL);
        // The search bar uses the theme's horizontal padding on left and right only, converted
        // from dp.
        searchBar.setPadding(UiUtils.dpToPx(XMLAttributes.getInstance(context).getHorizontalPadding(), context),0,UiUtils.dpToPx(XMLAttributes.getInstance(context).getHorizontalPadding(), context),0);
        searchBar.setLayoutParams(linearLayoutParams);
        searchBar.setGravity(Gravity.CENTER_HORIZONTAL);
        searchBar.setBackgroundColor(XMLAttributes.getInstance(context).getPrimaryColor());


        //================================================== EDIT_TEXT ==========================
        FrameLayout editTextContainer = new FrameLayout(context);
        // Zero width with weight 1 lets the field container take all row width left after the
        // search icon.
        LinearLayout.LayoutParams flToEditParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        editTextContainer.setPadding(
                UiUtils.dpToPx(0, context),
                UiUtils.dpToPx(2, context),
                UiUtils.dpToPx(16, context),
                UiUtils.dpToPx(16, context));

        editTextContainer.setLayoutParams(flToEditParams);
        FrameLayout.LayoutParams editTextParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        searchField = new EditText(context);
        searchField.setHint(LocaleStrings.getStrings(context).filterCountryHint);
        searchField.setInputType(InputType.TYPE_CLASS_TEXT);
        // The field is not meant to hold focus at start; the zero-sized view added below takes
        // focus instead.
        searchField.clearFocus();
        // Runs on every layout pass, rebuilding a rectangle with a 1dp stroke and fill colour from
        // the theme and setting it as the field's background.
        searchField.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                GradientDrawable gd = new GradientDrawable();
                gd.setShape(GradientDrawable.RECTANGLE);
                gd.setStroke(UiUtils.dpToPx(1, context),
                        XMLAttributes.getInstance(context).getStrokeColor());
                gd.setColor(XMLAttributes.getInstance(context).getFillColor());

                searchField.setBackground(gd);
            }

        });

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Toggles the clear button from the field's current text rather than from the change
            // counts.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if( TextUtils.isEmpty(searchField.getText()) ) {
                    clearButton.setVisibility(View.INVISIBLE); // hide x button
                } else {
                    clearButton.setVisibility(View.VISIBLE); // show x button
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Each edit sends the whole text to a new Filter from the adapter; the adapter is
                // assigned later in onCreate, before the user can type.
                adapter.getFilter().filter(s);
            }
        });

        editTextContainer.addView(searchField, editTextParams);


        //================================ CLEAR BUTTON ==========================
        FrameLayout.LayoutParams flParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        // Icon view drawn from a font glyph; it sits inside the same FrameLayout as the field,
        // aligned right and vertically centred.
        clearButton = new SvgFontView(context, "\uE927");
        clearButton.setSize(20);
        flParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        flParams.setMargins(0, 0,
                UiUtils.dpToPx(5, context), 0);

        clearButton.setColor(XMLAttributes.getInstance(context).getIconColor());
        // Hidden until the user types something.
        clearButton.setVisibility(View.GONE);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the text fires the watcher, which filters with an empty string and so
                // brings back the full list.
                searchField.setText("");
                clearButton.setVisibility(View.GONE);
            }
        });

        editTextContainer.addView(clearButton, flParams);



        searchBar.addView(editTextContainer);


        // Zero-sized focusable view that takes the initial focus away from the search field
        LinearLayout dummyView = new LinearLayout(context);
        dummyView.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
        dummyView.setFocusable(true);
        dummyView.setFocusableInTouchMode(true);
        searchBar.addView(dummyView);
        dummyView.requestFocus();


        //=========================== SEARCH ICON ===================================
        LinearLayout.LayoutParams searchIconParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        searchIconParams.gravity = Gravity.CENTER_VERTICAL;
        // The 7dp bottom margin lifts the icon so it lines up with the field, whose container has
        // 16dp bottom padding.
        searchIconParams.setMargins(0, 0,
                0, UiUtils.dpToPx(7, context));

        SvgFontView searchButton =
                new SvgFontView(context, "\uE92E");
        searchButton.setColor(XMLAttributes.getInstance(context).getIconColor());
        searchBar.addView(searchButton, searchIconParams);
        if (searchBar != null) {
            mainLayoutView.addView(searchBar);
        }

        //============================= RecyclerView ====================================
        RelativeLayout recyclerContainer = new RelativeLayout(context);
        LinearLayout.LayoutParams rcParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
        recyclerView = new RecyclerView(context);
        RecyclerView.LayoutParams recyclerViewParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
        recyclerView.setLayoutParams(recyclerViewParams);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Sorts with the countries' natural order, changing the list held in the field, so both
        // adapter lists start out in this order.
        Collections.sort(countries);
        DebugLog.debug("BlockSelectCountryDialog", "allCountries.size() = "+countries.size());
        // Each picked row is passed straight on to the caller's listener; the dialog itself stays
        // open.
        adapter = new CountryAdapter(context, countries, new CountryPickerListener() {
            @Override
            public void onCountryPicked(Country country) {
                listener.onCountrySelected(country);
            }
        } );
        recyclerView.setAdapter(adapter);
        recyclerContainer.addView(recyclerView, rcParams);
        mainLayoutView.addView(recyclerContainer);

        // Sets the built tree as content, then widens the window to match the screen width, since
        // a dialog window otherwise takes a narrower default width.
        setContentView(mainLayoutView);

        try {

            getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    CountryAdapter adapter;
    /**
     * Adapter over two lists: allCountries never changes and is the source for every search, while
     * filteredCountries is what the rows show and is replaced by each filter result.
     */
    class CountryAdapter extends RecyclerView.Adapter implements Filterable {
        private Context context;
        private List<Country> allCountries;
        private CountryPickerListener listener;

        /**
         * Starts as the same list object as allCountries, set in the constructor, so the first
         * display shows every country.
         */
        private List<Country> filteredCountries =  null;
        public class CountryHolder extends RecyclerView.ViewHolder {
            private TextView nameView;
            private TextView flagView;

            /**
             * Each holder wraps a FrameLayout holding one row layout; nameView and flagView are
             * kept so onBindViewHolder can fill them without searching the view tree.
             */
            public CountryHolder(FrameLayout itemView) {
                super(itemView);
                buildLayout();
                itemView.setBackgroundColor(XMLAttributes.getInstance(context).getBackgroundColor());
                itemView.setClickable(true);
                itemView.setFocusable(true);

                // buildLayout also assigns nameView and flagView, so the fields point at the views
                // in the layout added here.
                itemView.addView(buildLayout());
            }

            /**
             * Builds one row: a horizontal strip with an optional flag and the country name, then
             * a divider view below it, stacked in a vertical layout.
             */
            private LinearLayout buildLayout() {
                LinearLayout ll = new LinearLayout(context);
                LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                ll.setOrientation(LinearLayout.VERTICAL);
                ll.setLayoutParams(llParams);

                LinearLayout itemLinearLayout = new LinearLayout(context);
                itemLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
                itemLinearLayout.setPadding(
                        UiUtils.dpToPx(XMLAttributes.getInstance(context).getHorizontalPadding(), context),
                        UiUtils.dpToPx(XMLAttributes.getInstance(context).getHorizontalPadding(), context),
                        UiUtils.dpToPx(XMLAttributes.getInstance(context).getHorizontalPadding(), context),
                        UiUtils.dpToPx(XMLAttributes.getInstance(context).getHorizontalPadding(), context));

                LinearLayout.LayoutParams layoutParamsS = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParamsS.gravity = Gravity.CENTER_VERTICAL;
                itemLinearLayout.setLayoutParams(layoutParamsS);

                    flagView = new TextView(context);
                    flagView.setGravity(Gravity.CENTER_VERTICAL);
                    LinearLayout.LayoutParams flagViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // The flag view is added only on Marshmallow and later, matching
                    // onBindViewHolder, which sets flag text only on those versions.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        itemLinearLayout.addView(flagView, flagViewParams);
                    }

                    nameView = new TextView(context);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
                    // With a flag before it the name gets 10dp on both sides; without one, the
                    // left padding is dropped so the name starts at the row edge.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        nameView.setPadding(UiUtils.dpToPx(10, context), 0, UiUtils.dpToPx(10, context), 0);
                    } else {
                        nameView.setPadding(0, 0, UiUtils.dpToPx(10, context), 0);
                    }
                    nameView.setGravity(Gravity.CENTER_VERTICAL);
                    nameView.setTextColor(XMLAttributes.getInstance(context).getTextColor());
                    // Caps the size at 20: if dpToPx(8) returns 16, 16 is used; if it returns 24,
                    // the size becomes 20.
                    int textSize = UiUtils.dpToPx(8, context) < 20 ? UiUtils.dpToPx(8, context) : 20;
                    nameView.setTextSize(textSize);
                    nameView.setSingleLine(true);
                    itemLinearLayout.addView(nameView, layoutParams);


                ll.addView(itemLinearLayout);

                TextView view = new TextView(context);
                view.setBackgroundColor(XMLAttributes.getInstance(context).getDividerColor());
                // Divider height is 1dp rounded up to whole pixels, so at a density of 2.625 it is
                // ceil(2.625) = 3 pixels, and it falls back to 0 if there is no context.
                view.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        context != null ?
                                (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, context.getResources().getDisplayMetrics()))
                                : 0

                ));
                ll.addView(view);

                return ll;
            }
        }

        protected CountryAdapter(Context context, List<Country> allCountries, CountryPickerListener listener) {
            super();
            DebugLog.debug("CountryAdapter", "CountryAdapter()");

            this.context = context;
            this.allCountries = allCountries;
            this.filteredCountries = allCountries;
            this.listener = listener;
        }

        /**
         * Creates an empty full-width FrameLayout; the holder fills it with the row layout.
         */
        @NonNull
        public CountryHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
            DebugLog.debug("CountryAdapter", "onCreateViewHolder()");

            FrameLayout frameLayout = new FrameLayout(context);
            frameLayout.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT));
            return new CountryHolder(frameLayout);
        }

        /**
         * Fills a row from filteredCountries, so positions always refer to the currently filtered
         * list.
         */
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Country country = filteredCountries.get(position);
            DebugLog.debug("CountryAdapter", "onBindViewHolder()");
            // Adds the dial code in brackets when present, for example a name followed by (+44);
            // otherwise the name alone is shown.
            if (country.dialCode != null && !country.dialCode.equals("")) {
                String nameStr = country.name + " (+" + country.dialCode + ")";
                ((CountryHolder)holder).nameView.setText(nameStr);
            } else {
                ((CountryHolder)holder).nameView.setText(country.name);
            }


            // Flag emoji are drawn only on Marshmallow and later; an exception from a missing or
            // short code is caught and logged, leaving the flag text as before.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String toEmoji = null;
                try {
                    toEmoji = toFlagEmoji(country.countryCode.toUpperCase());
                    ((CountryHolder)holder).flagView.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiUtils.dpToPx(14, context));
                    ((CountryHolder)holder).flagView.setText(toEmoji);
                } catch (Exception e) {
                    DebugLog.debug("CountryAdapter", "Failed to show emoji flag for country: " + country.name);
                }
            }

            // A new click listener is set on every bind so that a reused row reports the country
            // it currently shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DebugLog.debug("CountryAdapter", "User selected country - name = " + country.name);
                    listener.onCountryPicked(country);
                }
            });
        }

        @Override
        public int getItemCount() {
            return filteredCountries.size();
        }


        // Maps a two-letter country code to its pair of regional indicator symbols
        private String toFlagEmoji(String countryCode){
            // Shifts an uppercase ASCII letter into the Unicode regional indicator range: 'D' is
            // 0x44, so 0x44 - 0x41 + 0x1F1E6 = 0x1F1E9; two such symbols together display as a
            // flag.
            int firstLetter = Character.codePointAt(countryCode, 0) - 0x41 + 0x1F1E6;
            int secondLetter = Character.codePointAt(countryCode, 1) - 0x41 + 0x1F1E6;
            return new String(Character.toChars(firstLetter)) + new String(Character.toChars(secondLetter));
        }

        /**
         * Returns a new Filter on each call; the TextWatcher asks for one on every edit.
         */
        @Override
        public Filter getFilter() {
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    DebugLog.debug("CountryAdapter", "performFiltering()    constraint = "+constraint);
                    if(constraint != null && constraint.length() != 0){
                        clearButton.setVisibility(View.VISIBLE);
                        // Strip leading '+' and '0' characters
                        boolean filtered = false;
                        // Removes leading '+' and '0' characters one at a time until another
                        // character is first, so "+0044" becomes "44"; if only such characters
                        // were typed, as in "+0", the text becomes empty.
                        while (!filtered) {
                            if (constraint.charAt(0) == '+') {
                                if (constraint.length() > 1) {
                                    constraint = constraint.subSequence(1, constraint.length());
                                }
                                else
                                {
                                    constraint = "";
                                    filtered = true;
                                }
                            } else if (constraint.charAt(0) == '0') {
                                if (constraint.length() > 1) {
                                    constraint = constraint.subSequence(1, constraint.length());
                                }
                                else
                                {
                                    constraint = "";
                                    filtered = true;
                                }
                            }
                            else {
                                filtered = true;
                            }
                        }
                    }

                    FilterResults filterResults = new FilterResults();
                    // A null constraint skips the loop and leaves the results empty; an empty
                    // string matches every country, since any string starts with "".
                    List<Country> tempList=new ArrayList<>(allCountries.size());
                    if (constraint != null) {
                        for(Country country: allCountries){
                            // A country matches if its name, lowercased with English rules, starts
                            // with the lowercased text, or if its dial code starts with it; "ger"
                            // matches by name and "49" by dial code.
                            if(country.name.toLowerCase(Locale.ENGLISH).startsWith(constraint.toString().toLowerCase()) || country.dialCode.startsWith(constraint.toString().toLowerCase())){
                                tempList.add(country);
                            }
                        }
                        filterResults.values = tempList;
                        filterResults.count = tempList.size();
                    }

                    return filterResults;
                }

                @SuppressWarnings("unchecked")
                @Override
                protected void publishResults(CharSequence contraint, FilterResults results) {
                    // Runs on the UI thread, replacing the shown list with the filter result and
                    // redrawing every row.
                    filteredCountries = (ArrayList<Country>)results.values;
                    notifyDataSetChanged();
                }
            };
        }
    }

    /**
     * Created in onCreate and read by the text watcher, the clear button's click handler and the
     * adapter's filter.
     */
    EditText searchField;
    SvgFontView clearButton;
    /**
     * Internal callback between the adapter and the dialog; the dialog's implementation forwards
     * each pick to the CountrySelectionListener.
     */
    public interface CountryPickerListener {
        void onCountryPicked(Country country);
    }



}
