/*
 * Coordinates a manual number search. A caller registers a CDOSearchProcessListener and the number
 * being searched, and the search code reports sent, success or failure through the notify methods.
 * Each report goes to the listener, and success or a no-result failure opens CallerIdActivity. Its
 * bundle is built from the server's search, or, when that search is missing or has code 100 or
 * 101, from a local search holding only the stored number. Success and failure both clear the
 * manual search flag.
 */
package app.callerid;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calldorado.android.CalldoradoApplication;
import com.calldorado.android.ClientConfig;
import com.calldorado.android.ad.AdLoadingService;
import com.calldorado.android.ui.CallerIdActivity;
import com.calldorado.data.Item;
import com.calldorado.data.Phone;
import com.calldorado.data.Search;
import com.calldorado.manual_search.CDOSearchProcessListener;

import java.util.ArrayList;

import org.json.JSONObject;

public class ManualSearchManager {

    private static final String TAG = "U2W";
    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile ManualSearchManager instance;
    private CDOSearchProcessListener searchListener;
    private Context context;
    private ClientConfig clientConfig;
    private String phoneNumber;

    private ManualSearchManager(Context context) {
        this.context = context;
        this.clientConfig = CalldoradoApplication.getInstance(context).getClientConfig();
    }

    public static ManualSearchManager getInstance(Context context) {
        // Later calls ignore their context argument; the first caller's context stays in the
        // static instance.
        if (instance == null) {
            synchronized (ManualSearchManager.class) {
                if (instance == null) {
                    instance = new ManualSearchManager(context);
                }
            }
        }
        return instance;
    }

    public void setSearchListener(CDOSearchProcessListener oListener) {
        searchListener = oListener;
    }

    public void notifySearchSent() {
        if (searchListener != null) {
            searchListener.onSearchSent();
            // The ad service is started with the search trigger only when a listener is
            // registered.
            AdLoadingService.start(context, "SEARCH_INTENT");
        }
    }

    /**
     * The manual search flag is cleared whether or not a listener is set, but the activity only
     * starts when one is.
     */
    public void notifySearchSuccess() {
        if (searchListener != null) {
            searchListener.onSearchSuccess();
            startCallerIdActivity();
        }
        clientConfig.setManualSearch(false);
        DebugLog.debug(TAG, "onSearchSuccess - manual search set to false");
    }

    public void notifySearchFailed(String oError) {
        if (searchListener != null) {
            searchListener.onSearchFailed(oError);
            // Only the no-result error opens the caller screen; any other error just reaches the
            // listener.
            if(oError.equals("ERROR_SERVER_NO_RESULT")) {
                startCallerIdActivity();
            }
        }
        clientConfig.setManualSearch(false);
        DebugLog.error(TAG, "onSearchFailed - manual search set to false " + oError);
    }

    private void startCallerIdActivity() {

        DebugLog.info(TAG, "Starting activity after manual search");
        CalldoradoApplication oApp = CalldoradoApplication.getInstance(context);

        Intent intent = new Intent(context, CallerIdActivity.class);
        Bundle bundle = new Bundle();
        Search search = oApp.getClientConfig().getServerSearch();

        if (search == null) {
            DebugLog.debug(TAG, "serverSearch==null");
            search = createLocalSearch();
            bundle.putInt("screen_type", 6);
        } else {
            DebugLog.debug(TAG, "serverSearch=" + search.toString());
            // Codes 100 and 101 are handled like a missing search: screen type 6 with a local
            // search instead of the server result with type 1.
            if (search.getResultCode() != 100 && search.getResultCode() != 101) {
                bundle.putInt("screen_type", 1);
            } else {
                search = createLocalSearch();
                bundle.putInt("screen_type", 6);
            }
        }
        JSONObject searchAsJSON = Search.toJson(search);
        bundle.putBoolean("manualSearch", true);

        // isBusiness comes from the first item; a search without items reports false.
        if (Search.hasItems(search)) {
            bundle.putBoolean("isBusiness", search.getItems().get(0).isBusiness());
        } else {
            bundle.putBoolean("isBusiness", false);
        }

        if (searchAsJSON != null) {
            DebugLog.debug(TAG, "searchAsJSON= " + searchAsJSON.toString());
            bundle.putString("search", searchAsJSON.toString());
        } else {
            DebugLog.error(TAG, "searchAsJSON==null");
        }

        bundle.putBoolean("postLoading", true);
        bundle.putBoolean("isIncoming", true);

        // postLoading is set both as a direct extra and in the bundle; putExtras then merges the
        // bundle into the same extras.
        intent.putExtra("postLoading", true);
        intent.putExtra("isSearch", true);
        intent.putExtra("triggerAcFromHost", true);
        intent.putExtras(bundle);

        // NEW_TASK lets a context that is not an activity start the screen; CLEAR_TOP brings an
        // existing instance of the screen forward in its task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_FROM_BACKGROUND);

        // The activity starts only while the phone is idle (state 0); during a call the result is
        // logged and dropped.
        if (CalldoradoApplication.getInstance(context.getApplicationContext()).getPhoneStateData().getPhoneState() == 0) {
            try {
                DebugLog.debug(TAG, "Starting calleridactivity");
                context.startActivity(intent);
            } catch (IllegalArgumentException e) {
                // A failed start is only printed; the notify method that called this still clears
                // the manual search flag.
                e.printStackTrace();
            }
        } else {
            DebugLog.debug(TAG, "Skipping start of activity");
        }
    }

    /**
     * Builds a search with one non-business item holding one phone set to phoneNumber and result
     * code 0; phoneNumber is null if setPhoneNumber was never called.
     */
    private Search createLocalSearch() {
        Search newSearch = new Search();
        Item myItem = new Item();
        myItem.setBusiness(false);
        ArrayList<Phone> myPhones = new ArrayList<>();
        Phone myPhone = new Phone();

        myPhone.setNumber(phoneNumber);
        myPhones.add(myPhone);

        myItem.setPhones(myPhones);
        ArrayList<Item> myItems = new ArrayList<>();
        myItems.add(myItem);
        newSearch.setItems(myItems);
        newSearch.setResultCode(0);
        return newSearch;
    }

    public void setPhoneNumber(String sNumber) {
        phoneNumber = sNumber;
    }
}
