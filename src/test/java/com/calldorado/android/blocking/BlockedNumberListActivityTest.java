package com.calldorado.android.blocking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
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
}
