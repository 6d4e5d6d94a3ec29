package com.calldorado.android.blocking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BlockedNumberListActivityTest {

    @Test
    public void listsTheStoredNumbersAndDeletesOneByItsIcon() {
        BlockedNumberListActivity activity = Robolectric.buildActivity(BlockedNumberListActivity.class).get();
        BlockDbHandler db = new BlockDbHandler(activity);
        // the block list outlives a test (BlockDatabaseHelper keeps the first app's database)
        for (Object stored : db.getBlockedNumbers()) {
            db.deleteBlock((BlockObject) stored);
        }
        BlockObject pizza = new BlockObject("45", "12345678", 4, "");
        db.insertBlock(pizza);
        db.insertBlock(new BlockObject("46", "87654321", 3, ""));

        activity = Robolectric.buildActivity(BlockedNumberListActivity.class).setup().get();
        ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);
        ListView list = (ListView) ((ViewGroup) parent.getChildAt(0)).getChildAt(3);
        assertEquals(2, list.getAdapter().getCount());

        LinearLayout row = (LinearLayout) list.getAdapter().getView(0, null, list);
        TextView number = (TextView) ((ViewGroup) row.getChildAt(0)).getChildAt(1);
        assertEquals("+45 12345678", number.getText().toString());

        View deleteIcon = row.getChildAt(2);
        deleteIcon.performClick();
        assertEquals(1, list.getAdapter().getCount());
        assertFalse(db.containsBlock(pizza));
    }

    @Test
    public void theSearchFieldFiltersByTypedTextAndTheHeaderIsReadable() throws InterruptedException {
        BlockedNumberListActivity activity = Robolectric.buildActivity(BlockedNumberListActivity.class).get();
        BlockDbHandler db = new BlockDbHandler(activity);
        db.insertBlock(new BlockObject("47", "11111111", 4, ""));
        db.insertBlock(new BlockObject("47", "22222222", 1, "Pizza"));
        int stored = db.getBlockedNumbers().size();

        activity = Robolectric.buildActivity(BlockedNumberListActivity.class).setup().get();
        ViewGroup parent = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ListView list = (ListView) parent.getChildAt(3);
        EditText search = (EditText) ((ViewGroup) ((ViewGroup) parent.getChildAt(1)).getChildAt(0)).getChildAt(0);
        search.setText("+piz");
        for (int i = 0; i < 100 && list.getAdapter().getCount() != 1; i++) {
            SystemClock.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, list.getAdapter().getCount());
        search.setText("");
        for (int i = 0; i < 100 && list.getAdapter().getCount() != stored; i++) {
            SystemClock.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(stored, list.getAdapter().getCount());

        ViewGroup header = (ViewGroup) parent.getChildAt(0);
        int background = ((ColorDrawable) header.getBackground()).getColor();
        for (int i = 0; i < 2; i++) {
            int foreground = ((TextView) header.getChildAt(i)).getCurrentTextColor();
            assertTrue(ColorUtils.calculateContrast(foreground, background) > 4.5);
        }
    }
}
