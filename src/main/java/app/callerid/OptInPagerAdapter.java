/*
 * Builds a five-page swipeable opt-in flow that asks in turn for contact-writing, phone-state and
 * coarse-location permissions. The adapter creates one fragment per position and passes the
 * position in the fragment's arguments. The fragment builds its whole view in code from that
 * position: a page-dot row, texts, an allow button while the permission can still be asked, and a
 * coloured gradient. Pressing allow requests the page's permission through the fragment. The
 * fragment's result callback records one digit per permission in a shared preference string, logs
 * stats, asks the host to advance, and closes the flow once all three permissions are settled. The
 * host activity must be an OptInActivity, since the fragment casts to it.
 */
package app.callerid;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.PermissionChecker;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calldorado.Calldorado;
import com.calldorado.analytics.StatsReceiver;
import com.calldorado.permissions.CalldoradoPermissionHandler;
import com.calldorado.permissions.OptInActivity;

/**
 * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
public final class OptInPagerAdapter extends FragmentPagerAdapter {
    /**
     * Static, so every adapter and fragment share one value, and each new adapter replaces the
     * value set by the previous one.
     */
    public static Calldorado.OptInPresentationType presentationType;

    public OptInPagerAdapter(FragmentManager fm, Calldorado.OptInPresentationType presentationType) {
        super(fm);
        OptInPagerAdapter.presentationType = presentationType;
    }

    @Override
    public Fragment getItem(int position) {
        // A fresh fragment is built on each call, and the page identity lives only in the
        // "position" argument, which the platform keeps when it recreates a fragment.
        Fragment optInPage = new OptInPageFragment();

        Bundle args = new Bundle();
        args.putInt("position", position);
        optInPage.setArguments(args);
        return optInPage;
    }

    @Override
    public int getCount() {
        // Pages 0 to 3 carry content, while page 4 is an empty layout with no dots, text or
        // background.
        return 5;
    }

    public static final class OptInPageFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                                 Bundle savedInstanceState) {
            // Five density-independent pixels, rounded up, is the unit that every padding below
            // multiplies. At density 1.5 it is ceil(7.5) = 8 px, so the six-unit top padding
            // becomes 48 px. Without a context the unit stays 0 and all padding collapses.
            int basicUnit = 0;
            Context context = getContext();
            if (context != null) {
                basicUnit = (int) (Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, context.getResources().getDisplayMetrics())));
            }

            final int position = getArguments().getInt("position");
            SharedPreferences sharedPreferences = getContext().getSharedPreferences("calldorado", Context.MODE_PRIVATE);
            // Records the position of the page whose view was built most recently. A pager that
            // prepares neighbouring pages ahead of time can make this differ from the page on
            // screen.
            sharedPreferences.edit().putInt("optInPage", position).apply();

            //---------------------------------- Base Layout
            final RelativeLayout optInLayout = new RelativeLayout(getContext());
            RelativeLayout.LayoutParams optInLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            optInLayout.setLayoutParams(optInLayoutParams);
            optInLayout.setVerticalGravity(Gravity.FILL_VERTICAL);

            // Full width and wrapped height, used only for the dot row.
            LinearLayout.LayoutParams pagerLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            // Page 4 returns the bare full-screen layout before any dots, text, button or gradient
            // are added.
            if (position == 4) {
                return optInLayout;
            }

            //-------------------- Layout containing pagers dots
            final LinearLayout pagerLayout = new LinearLayout(getContext());
            pagerLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            pagerLayout.setOrientation(LinearLayout.HORIZONTAL);
            pagerLayout.setLayoutParams(pagerLayoutParams);

            UiUtils.prepareView(pagerLayout);

            //-------------------- pager dots, ImageViews
            if (position == 0) {
                pagerLayout.addView(createDot(Color.BLACK));
                pagerLayout.addView(createDot(Color.WHITE));
                pagerLayout.addView(createDot(Color.WHITE));
                pagerLayout.addView(createDot(Color.WHITE));
            }
            if (position == 1) {
                pagerLayout.addView(createDot(Color.WHITE));
                pagerLayout.addView(createDot(Color.BLACK));
                pagerLayout.addView(createDot(Color.WHITE));
                pagerLayout.addView(createDot(Color.WHITE));
            }
            if (position == 2) {
                pagerLayout.addView(createDot(Color.WHITE));
                pagerLayout.addView(createDot(Color.WHITE));
                pagerLayout.addView(createDot(Color.BLACK));
                pagerLayout.addView(createDot(Color.WHITE));
            }
            if (position == 3) {
                pagerLayout.addView(createDot(Color.WHITE));
                pagerLayout.addView(createDot(Color.WHITE));
                pagerLayout.addView(createDot(Color.WHITE));
                pagerLayout.addView(createDot(Color.BLACK));
            }

            optInLayout.addView(pagerLayout);

            //---------------------------------- Layout containing general opt-in
            final LinearLayout optInView = new LinearLayout(getContext());
            optInView.setOrientation(LinearLayout.VERTICAL);
            optInView.setLayoutParams(optInLayoutParams);
            // Six units of top padding (30 dp) move the column's content down, away from the dot
            // row at the top of the relative layout.
            optInView.setPadding(0, basicUnit * 6, 0, 0);

            //---------------------------------- Opt in heading title
            final TextView permissionHeading = new TextView(getContext());
            // Pages 0 and 2 share the first onboarding title. The empty-text branch only covers
            // positions outside 0 to 3, and page 4's early return already removes those.
            if (position == 0 || position == 2) {
                permissionHeading.setText(LocaleStrings.getStrings(getContext()).onboardingTitle1);
            } else {
                if (position == 1) {
                    permissionHeading.setText(LocaleStrings.getStrings(getContext()).onboardingTitle2);
                } else if (position == 3) {
                    permissionHeading.setText(LocaleStrings.getStrings(getContext()).vicinityTitle);
                } else {
                    permissionHeading.setText("");
                }
            }

            // The size is given in dip rather than sp, so it does not follow the user's font-scale
            // setting; the 18-unit texts below behave the same way.
            permissionHeading.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 38);
            permissionHeading.setGravity(Gravity.CENTER_HORIZONTAL);
            permissionHeading.setTextColor(Color.WHITE);
            permissionHeading.setPadding(basicUnit * 2, basicUnit, basicUnit * 2, basicUnit);
            permissionHeading.setTypeface(Typeface.create("sans-serif-condensed", Typeface.BOLD));
            optInView.addView(permissionHeading);

            //---------------------------------- Opt in subtitle
            final TextView permissionSubtitle = new TextView(getContext());
            String permissionSubtitleText = ""; // for any other position
            // Each content page picks its own body text. Page 0 shows a swipe hint because it has
            // no permission to ask.
            if (position == 0) {
                permissionSubtitleText = LocaleStrings.getStrings(getContext()).onboardingSwipeHint;
            } else if (position == 1) {
                permissionSubtitleText = LocaleStrings.getStrings(getContext()).onboardingBody2;
            } else if (position == 2) {
                permissionSubtitleText = LocaleStrings.getStrings(getContext()).freeFactsDesc;
            } else if (position == 3) {
                permissionSubtitleText = LocaleStrings.getStrings(getContext()).vicinityBody;
            }
            permissionSubtitle.setText(permissionSubtitleText);
            permissionSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            permissionSubtitle.setGravity(Gravity.CENTER_HORIZONTAL);
            permissionSubtitle.setTextColor(Color.WHITE);
            permissionSubtitle.setPadding(basicUnit * 2, basicUnit, basicUnit * 2, basicUnit);
            permissionSubtitle.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
            optInView.addView(permissionSubtitle);

            // Page 0 only introduces the flow, so it never gets a question or an allow button.
            if (position != 0) {
                boolean permissionGranted = false;
                // The handler's check counts a permission as settled both when it is held and when
                // it was denied for good. In either case the page shows only its heading and
                // subtitle, since there is nothing left to ask.
                if (position == 1) {
                    permissionGranted = CalldoradoPermissionHandler.permissionGrantedOrMayNotAskAgain(getContext(), Manifest.permission.WRITE_CONTACTS);
                } else if (position == 2) {
                    permissionGranted = CalldoradoPermissionHandler.permissionGrantedOrMayNotAskAgain(getContext(), Manifest.permission.READ_PHONE_STATE);
                } else if (position == 3) {
                    permissionGranted = CalldoradoPermissionHandler.permissionGrantedOrMayNotAskAgain(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION);
                }

                if (!permissionGranted)
                {
                    //---------------------------------- Opt in subtitle
                    final TextView permissionRationaleSubTitle = new TextView(getContext());
                    String rationaleSubTitle = ""; // for any other position
                    if (position == 1) {
                        rationaleSubTitle = LocaleStrings.getStrings(getContext()).contactsPermissionQuestion;
                    } else if (position == 2) {
                        rationaleSubTitle = LocaleStrings.getStrings(getContext()).callsPermissionQuestion;
                    } else if (position == 3) {
                        rationaleSubTitle = LocaleStrings.getStrings(getContext()).locationPermissionQuestion;
                    }
                    permissionRationaleSubTitle.setText(rationaleSubTitle);
                    permissionRationaleSubTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                    permissionRationaleSubTitle.setGravity(Gravity.CENTER_HORIZONTAL);
                    permissionRationaleSubTitle.setTextColor(Color.WHITE);
                    // The rationale gets four units above and five below (20 dp and 25 dp),
                    // separating it from the subtitle and the button.
                    permissionRationaleSubTitle.setPadding(basicUnit * 2, basicUnit * 4, basicUnit * 2, basicUnit * 5);
                    permissionRationaleSubTitle.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
                    optInView.addView(permissionRationaleSubTitle);

                    //---------------------------------- Opt in button
                    LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                    final TextView allowPermissionButton = new TextView(getContext());
                    allowPermissionButton.setText(LocaleStrings.getStrings(getContext()).allowLabel);
                    allowPermissionButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                    allowPermissionButton.setBackgroundColor(Color.TRANSPARENT);
                    allowPermissionButton.setGravity(Gravity.CENTER);
                    allowPermissionButton.setTextColor(Color.WHITE);
                    allowPermissionButton.setPadding(basicUnit * 3, basicUnit * 2, basicUnit * 3, basicUnit * 2);
                    allowPermissionButton.setLayoutParams(buttonParams);
                    allowPermissionButton.setTypeface(Typeface.create("sans-serif-condensed", Typeface.BOLD));

                    //---------------------------------- Opt in button background
                    GradientDrawable buttonOutline = new GradientDrawable();
                    buttonOutline.setColor(Color.TRANSPARENT);
                    buttonOutline.setStroke(1, Color.WHITE);
                    buttonOutline.setCornerRadius(10.0f);
                    allowPermissionButton.setBackgroundDrawable(buttonOutline);
                    allowPermissionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (position == 0){
                                ((OptInActivity)getContext()).nextPage();
                            }
                            // The click re-checks the grant at press time rather than trusting the
                            // state seen when the view was built, so a permission granted in the
                            // meantime is not requested again.
                            if (position == 1 && PermissionChecker.checkSelfPermission(getContext(), Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED)
                            {
                                // Requesting through the fragment, not the activity, routes the
                                // answer to this fragment's onRequestPermissionsResult. There the
                                // request code 123 used by all three branches is matched.
                                requestPermissions(new String[]{Manifest.permission.WRITE_CONTACTS}, 123);
                            }
                            if (position == 2 && PermissionChecker.checkSelfPermission(getContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)
                            {
                                requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 123);
                            }

                            if (position == 3 && PermissionChecker.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                            {
                                requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 123);
                            }
                        }
                    });
                    optInView.addView(allowPermissionButton);
                }
            }

            DisplayMetrics metrics = new DisplayMetrics();
            this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

            // Pages 1 to 3 each get their own top-to-bottom two-colour gradient, and page 0 falls
            // to the else branch.
            int startColor = 0;
            int endColor = 0;
            if (position == 1) {
                startColor = Color.parseColor("#e06975");
                endColor = Color.parseColor("#dc4c5b");
            } else if (position == 2) {
                startColor = Color.parseColor("#58c1be");
                endColor = Color.parseColor("#4daaa7");
            } else if (position == 3) {
                startColor = Color.parseColor("#f79256");
                endColor = Color.parseColor("#df7536");
            } else {
                startColor = Color.parseColor("#92c55c");
                endColor = Color.parseColor("#78b934");
            }

            GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{startColor, endColor});
            optInLayout.setBackgroundDrawable(gradient);
            optInView.setGravity(Gravity.CENTER);
            // The text column is added after the dot row, so the relative layout draws it on top.
            // Its centre gravity centres the children within the full-screen column.
            optInLayout.addView(optInView);
            return optInLayout;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);

            // An empty result array, which the platform delivers when a request is interrupted,
            // changes nothing. Only the first entry is read, matching the single permission each
            // request asks for.
            if (requestCode == 123 && grantResults.length > 0) {
                // PERMISSION_GRANTED / PERMISSION_DENIED = 0 / -1
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    handlePermissionResult(permissions[0], 0);

                    if (!permissions[0].equals(Manifest.permission.ACCESS_COARSE_LOCATION)) // location is the last permission page
                    {
                        ((OptInActivity)getContext()).nextPage();
                    }
                }

                // After a denial, shouldShowRequestPermissionRationale tells the two cases apart.
                // True means a plain denial (state 1): the page stays, so allow can be pressed
                // again. False means the system will no longer ask (state 2), which advances just
                // as a grant does.
                if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[0])) {
                        handlePermissionResult(permissions[0], 1);
                    } else {
                        handlePermissionResult(permissions[0], 2);
                        if (!permissions[0].equals(Manifest.permission.ACCESS_COARSE_LOCATION)) { // location is the last permission page
                            ((OptInActivity) getContext()).nextPage();
                        }
                    }
                }

                // Completion is checked after every result, not only on the last page. As soon as
                // each of the three permissions is granted or permanently denied, the flow ends
                // wherever the user is. For example, if contacts and phone were already settled, a
                // location grant finishes it here.
                if (CalldoradoPermissionHandler.permissionGrantedOrMayNotAskAgain(getContext(), Manifest.permission.WRITE_CONTACTS) &&
                        CalldoradoPermissionHandler.permissionGrantedOrMayNotAskAgain(getContext(), Manifest.permission.READ_PHONE_STATE) &&
                        CalldoradoPermissionHandler.permissionGrantedOrMayNotAskAgain(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)) {

                    CalldoradoPermissionHandler.handlePermissions(CalldoradoPermissionHandler.getActivityContext(), true);

                    // The first three characters hold one digit per permission, as written by
                    // handlePermissionResult. All zeros means all granted, all twos means all
                    // permanently denied, and any other mix, such as "020", is logged as partial.
                    String optInStatus = PreferenceManager.getDefaultSharedPreferences(getContext())
                            .getString("permissionDeniedDoNotAskAgainStatus", "000").substring(0,3);

                    if (optInStatus.equals("000")) { // All permissions granted
                        StatsReceiver.logEventForFeature(getContext(), "optin_4screen_complete_success", "uitest");
                    } else if (optInStatus.equals("222")) { // All permissions denied, never ask again checked
                        StatsReceiver.logEventForFeature(getContext(), "optin_4screen_complete_failed", "uitest");
                    } else { // Partial acceptance
                        StatsReceiver.logEventForFeature(getContext(), "optin_4screen_complete_partial", "uitest");
                    }

                    // Opt-in is applied with the host activity before that same activity is
                    // finished, which ends the pager flow.
                    SdkBootstrap.applyOptIn(getActivity(), true);
                    getActivity().finish();
                }
            }
        }

        /**
         * Rewrites one character of the stored status string with the state digit (0 granted, 1
         * denied, 2 never ask again). The character's index comes from the permission handler. It
         * then logs stats and notifies the host activity. For example, with "000", index 1 and
         * state 2, the string becomes "0" + "2" + "0" = "020".
         */
        private void handlePermissionResult(String permission, int optInState){
            String permissionStatusString = PreferenceManager.getDefaultSharedPreferences(getContext())
                    .getString("permissionDeniedDoNotAskAgainStatus", "000");

            int permissionIndex = CalldoradoPermissionHandler.getPermissionIndex(permission);

            // An index at or past the end of the string leaves it unchanged and sends no stats.
            // The unchanged value is still written back, and the activity is still told.
            if (permissionIndex < permissionStatusString.length()) {
                String tempCompoundPermissionStatusString = permissionStatusString.substring(0, permissionIndex);
                tempCompoundPermissionStatusString += optInState;

                // The tail is appended only when the index is not the last character. For index 2
                // of "000", the result is "00" plus the digit, with no tail.
                if (permissionIndex < permissionStatusString.length() -1) {
                    tempCompoundPermissionStatusString += permissionStatusString.substring(permissionIndex + 1);
                }

                permissionStatusString = tempCompoundPermissionStatusString;

                sendPermissionStats(permission, optInState);
            }

            // commit writes to storage before returning, unlike the apply used in onCreateView.
            // The completion check in onRequestPermissionsResult reads this value back right
            // after.
            PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putString("permissionDeniedDoNotAskAgainStatus", permissionStatusString).commit();

            ((OptInActivity) getActivity()).onPermissionResult(permission, optInState);
        }

        /**
         * Maps a permission and state to one analytics event name. Any other permission, or a
         * state outside 0 to 2, logs nothing.
         */
        private void sendPermissionStats(String permission, int optInState){
            Context context = getContext();
            if (permission.equals(Manifest.permission.WRITE_CONTACTS)){
                if (optInState == 0){
                    StatsReceiver.logEventForFeature(context, "optin_4screen_contacts_accept", "uitest");
                } else if (optInState == 1){
                    StatsReceiver.logEventForFeature(context, "optin_4screen_contacts_deny", "uitest");
                } else if (optInState == 2){
                    StatsReceiver.logEventForFeature(context, "optin_4screen_contacts_neverask", "uitest");
                }
            } else if (permission.equals(Manifest.permission.READ_PHONE_STATE)){
                if (optInState == 0){
                    StatsReceiver.logEventForFeature(context, "optin_4screen_phone_accept", "uitest");
                } else if (optInState == 1){
                    StatsReceiver.logEventForFeature(context, "optin_4screen_phone_deny", "uitest");
                } else if (optInState == 2){
                    StatsReceiver.logEventForFeature(context, "optin_4screen_phone_neverask", "uitest");
                }
            } else if (permission.equals(Manifest.permission.ACCESS_COARSE_LOCATION)){
                if (optInState == 0){
                    StatsReceiver.logEventForFeature(context, "optin_4screen_location_accept", "uitest");
                } else if (optInState == 1){
                    StatsReceiver.logEventForFeature(context, "optin_4screen_location_deny", "uitest");
                } else if (optInState == 2){
                    StatsReceiver.logEventForFeature(context, "optin_4screen_location_neverask", "uitest");
                }
            }
        }

        /**
         * View.setBackground needs API level 16, which the annotation declares.
         */
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        private ImageView createDot(int color) {

            // Builds one page dot: a 10 dp oval with 5 dp side margins and 15 dp above and below,
            // so the dot row is 40 dp tall and each dot takes 20 dp of width. At density 3.0 that
            // is a 30 px dot with 15 px side and 45 px vertical margins. Without a context every
            // size is 0 and the dot does not show.
            final ShapeDrawable dotDrawable = new ShapeDrawable(new OvalShape());

            Context context;
            context = getContext();
            int height = 0;
            if (context != null) {
                height = (int) (Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, context.getResources().getDisplayMetrics())));
            }

            context = getContext();
            int width = 0;
            if (context != null) {
                width = (int) (Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, context.getResources().getDisplayMetrics())));
            }

            dotDrawable.setIntrinsicHeight(height);
            dotDrawable.setIntrinsicWidth(width);

            dotDrawable.getPaint().setColor(color);
            // ShapeDrawable alpha runs from 0 to 255, so both colours are drawn mostly
            // transparent: the black current-page dot at 80 and the white dots at 100.
            if (color == Color.BLACK) {
                dotDrawable.setAlpha(80);
            } else {
                dotDrawable.setAlpha(100);
            }

            context = getContext();
            int dotWidth = 0;
            if (context != null) {
                dotWidth = (int) (Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, context.getResources().getDisplayMetrics())));
            }

            context = getContext();
            int dotHeight = 0;
            if (context != null) {
                dotHeight = (int) (Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, context.getResources().getDisplayMetrics())));
            }

            // The view's size equals the drawable's intrinsic size, so the oval fills the view
            // without stretching.
            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(
                    dotWidth, dotHeight);

            context = getContext();
            int l = 0;
            if (context != null) {
                l = (int) (Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, context.getResources().getDisplayMetrics())));
            }

            context = getContext();
            int t = 0;
            if (context != null) {
                t = (int) (Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, context.getResources().getDisplayMetrics())));
            }

            context = getContext();
            int r = 0;
            if (context != null) {
                r = (int) (Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, context.getResources().getDisplayMetrics())));
            }

            context = getContext();
            int b = 0;
            if (context != null) {
                b = (int) (Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, context.getResources().getDisplayMetrics())));
            }

            dotParams.setMargins(l, t, r, b);

            ImageView dotView = new ImageView(getContext());
            dotView.setLayoutParams(dotParams);
            dotView.setBackground(dotDrawable);
            return dotView;
        }
    }
}
