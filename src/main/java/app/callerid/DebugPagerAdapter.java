/*
 * Supplies four debug tabs to a view pager. A fresh fragment is built for every position asked
 * for, and the last one built is kept in a static field.
 */
package app.callerid;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.calldorado.android.ui.debugDialogItems.debugFragments.ServerCalldoradoFragment;

public class DebugPagerAdapter extends FragmentPagerAdapter {

    private static final String TAG = "K8";

    /**
     * Static, so it is shared by every adapter instance and outlives any one adapter.
     */
    public static Fragment currentFragment;

    public DebugPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {

        DebugLog.debug(TAG, "Item=" + position);

        // Positions outside 0 to 3 leave currentFragment as it was and return it.
        switch (position) {
            case 0:
                currentFragment = DebugAdsFragment.newInstance();
                break;
            case 1:
                currentFragment = ServerCalldoradoFragment.createPage();
                break;
            case 2:
                currentFragment = TabFragmentProviderB.createTab();
                break;
            case 3:
                currentFragment = DebugInfoFragment.newSettingsPage();
                break;
        }

        return currentFragment;
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A title is read from a page's PAGE_NAME_KEY argument, which needs a newly built
        // fragment. The previous current fragment is restored afterwards, so asking for a title
        // doesn't change what getCurrentFragment returns.
        Fragment previous = currentFragment;
        String title = getItem(position).getArguments().getString("PAGE_NAME_KEY");
        currentFragment = previous;
        return title;
    }

    @Override
    public int getCount() {

        //This is where you define how many tabs you need
        return 4;

    }

}
