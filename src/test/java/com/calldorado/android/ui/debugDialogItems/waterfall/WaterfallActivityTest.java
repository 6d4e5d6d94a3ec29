package com.calldorado.android.ui.debugDialogItems.waterfall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.widget.ListView;

import com.calldorado.android.CalldoradoApplication;
import com.calldorado.android.R;
import com.calldorado.android.ad.AdLoadingService;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import app.callerid.AdProfileList;
import app.callerid.AdZoneList;
import app.callerid.BannerConfigStore;
import app.callerid.ItemMoveSwipeCallback;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WaterfallActivityTest {

    @Test
    public void editedWaterfallIsTheOneLoadedNext() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BannerConfigStore store = CalldoradoApplication.getInstance(app).getBannerConfigStore();
        store.setAdZoneList(AdZoneList.fromJson(new JSONObject("{\"zones\": [{\"name\": \"incoming\", \"profiles\": ["
                + "{\"provider\": \"facebook\", \"adunit\": \"fb-1\"}, {\"provider\": \"dfp\", \"adunit\": \"/1/a\"},"
                + "{\"provider\": \"mopub\", \"adunit\": \"mp-1\"}]},"
                + "{\"name\": \"outgoing\", \"profiles\": [{\"provider\": \"facebook\", \"adunit\": \"fb-2\"}]}]}")));

        ActivityController<WaterfallActivity> controller = Robolectric.buildActivity(WaterfallActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = controller.get().findViewById(R.id.content_waterfall_rc_view);
        RecyclerListAdapter adapter = (RecyclerListAdapter) list.getAdapter();
        ItemMoveSwipeCallback callback = new ItemMoveSwipeCallback(adapter);
        // drag dfp above facebook, swipe mopub away, tick facebook's no-fill, add smaato
        callback.onMove(list, list.findViewHolderForAdapterPosition(1), list.findViewHolderForAdapterPosition(0));
        callback.onSwiped(list.findViewHolderForAdapterPosition(2), ItemTouchHelper.START);
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerListAdapter.WaterfallItemHolder) list.findViewHolderForAdapterPosition(1)).getForceNofill().performClick();
        controller.get().findViewById(R.id.fab).performClick();
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ListView providers = picker.findViewById(R.id.listView1);
        shadowOf(providers).performItemClick(3);
        controller.pause();

        AdProfileList saved = CalldoradoApplication.getInstance(app).getBannerConfigStore().getAdZoneList().getAdZone("incoming").getAdProfiles();
        assertEquals(3, saved.size());
        assertEquals("dfp", saved.get(0).getProvider());
        assertEquals("facebook", saved.get(1).getProvider());
        assertTrue(saved.get(1).isForceNofill());
        assertEquals("smaato", saved.get(2).getProvider());
        // the other zone's waterfall is kept
        assertEquals("fb-2", CalldoradoApplication.getInstance(app).getBannerConfigStore().getAdZoneList().getAdZone("outgoing").getAdProfiles().get(0).getAdUnitId());
        // the next call's waterfall runs in the new order: dfp fills before facebook is asked
        CalldoradoApplication.getInstance(app).getClientConfig().setAdsEnabled(true);
        CalldoradoApplication.getInstance(app).getClientConfig().setCacheSize(1);
        AdLoadingService service = Robolectric.buildService(AdLoadingService.class).create().get();
        AdLoadingService.startLoading(app, 2, "START_CALL_INTENT");
        service.onStartCommand(shadowOf(app).getNextStartedService(), 0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("dfp", service.getAdQueue().get(0).getProfile().getProvider());
    }
}
