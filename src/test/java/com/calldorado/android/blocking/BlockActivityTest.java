package com.calldorado.android.blocking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.calldorado.android.ui.SettingsActivityTest.find;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;

import com.calldorado.android.CalldoradoApplication;
import com.calldorado.android.ClientConfig;
import com.calldorado.android.contact.ContactApiTest;
import com.dorrolor.mobilelocator.MainActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import app.callerid.LocaleStrings;

/** The call-blocking screen: each way of adding a number, and the list where it shows and goes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BlockActivityTest {

    private BlockDbHandler db;
    private BlockActivity activity;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("dk");
        db = new BlockDbHandler(app);
        for (Object stored : db.getBlockedNumbers()) {
            db.deleteBlock((BlockObject) stored);
        }
        // the part's settings outlive a test (CalldoradoApplication keeps the first app's)
        ClientConfig config = CalldoradoApplication.getInstance(app).getClientConfig();
        config.setBlockType("HangUp");
        config.setBlockHiddenNumbers(false);
        config.setBlockInternationalNumbers(false);
        activity = Robolectric.setupActivity(BlockActivity.class);
    }

    @Test
    public void addsAContactThatTheListShowsAndRemoves() {
        Robolectric.setupContentProvider(ContactApiTest.Contacts.class, ContactsContract.AUTHORITY);
        ListView contacts = list(Robolectric.buildActivity(BlockFromContactsActivity.class, pick(0)).setup().get());
        check(row(contacts, "+4512345678"));

        assertListedAndRemovable("+45 12345678", 1);
    }

    @Test
    public void addsACallerFromTheCallLogThatTheListShowsAndRemoves() {
        MainActivityTest.callLog(new Object[]{"87654321", "Bob", 1, System.currentTimeMillis(), 30});
        ListView calls = list(Robolectric.buildActivity(BlockFromCallLogActivity.class, pick(1)).setup().get());
        check(row(calls, "87654321"));

        assertListedAndRemovable("+45 87654321", 5);
    }

    @Test
    public void blocksAPrefixThatTheListShowsAndRemoves() {
        assertFalse(save(2, "9988").isShowing());
        assertListedAndRemovable("+45 9988", 3);
    }

    @Test
    public void blocksANumberEnteredByHandThatTheListShowsAndRemoves() {
        assertFalse(save(3, "5550100").isShowing());
        assertListedAndRemovable("+45 5550100", 4);
        // a number with a leading zero is found and removed as stored
        assertFalse(save(3, "05550100").isShowing());
        assertListedAndRemovable("+45 05550100", 4);
    }

    @Test
    public void refusesAnEmptyNumberEnteredByHand() {
        assertFalse(save(3, "").isShowing());
        assertTrue(db.getBlockedNumbers().isEmpty());
    }

    @Test
    public void keepsTheSwitchesAndTheBlockTypeThatTheCallCheckReads() {
        ClientConfig config = CalldoradoApplication.getInstance(activity).getClientConfig();
        LocaleStrings.LocalizedStrings strings = LocaleStrings.getStrings(activity);
        View screen = activity.getWindow().getDecorView();
        click(screen, strings.hiddenNumbersLabel);
        click(screen, strings.internationalNumbersLabel);
        click(screen, "Hang up");

        assertTrue(config.isBlockHiddenNumbers());
        assertTrue(config.isBlockInternationalNumbers());
        assertEquals("Mute", config.getBlockType());
        assertNotNull(find(screen, "Mute call"));
    }

    /** Picks an entry of the add menu and returns the screen that it starts. */
    private Intent pick(int item) {
        dialog(item);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        return started;
    }

    /** Opens the add menu, picks an entry and returns the dialog that it shows. */
    private Dialog dialog(int item) {
        click(activity.getWindow().getDecorView(), LocaleStrings.getStrings(activity).addManuallyLabel);
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(menu).clickOnItem(item);
        return item == 2 ? activity.prefixDialog : activity.manualNumberDialog;
    }

    /** Types the number into the dialog of the add menu's entry and saves it. */
    private Dialog save(int item, String number) {
        Dialog dialog = dialog(item);
        ((EditText) find(dialog.getWindow().getDecorView(), EditText.class)).setText(number);
        click(dialog, LocaleStrings.getStrings(activity).saveLabel);
        return dialog;
    }

    /** The list's only row of the number, once the screen has loaded it. */
    private static View row(ListView list, String number) {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (int p = 0; list.getAdapter() != null && p < list.getAdapter().getCount(); p++) {
                View row = list.getAdapter().getView(p, null, list);
                if (find(row, number) != null) {
                    return row;
                }
            }
            SystemClock.sleep(20);
        }
        throw new AssertionError("no row shows " + number);
    }

    private void assertListedAndRemovable(String shown, int type) {
        List<?> stored = db.getBlockedNumbers();
        assertEquals(1, stored.size());
        assertEquals(type, ((BlockObject) stored.get(0)).getType());

        ListView list = list(Robolectric.setupActivity(BlockedNumberListActivity.class));
        ViewGroup row = (ViewGroup) row(list, shown);
        row.getChildAt(2).performClick();
        assertEquals(0, list.getAdapter().getCount());
        assertTrue(db.getBlockedNumbers().isEmpty());
    }

    private static ListView list(android.app.Activity screen) {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            View list = find(screen.getWindow().getDecorView(), ListView.class);
            if (list != null) {
                return (ListView) list;
            }
            SystemClock.sleep(20);
        }
        throw new AssertionError("no list");
    }

    private static void check(View row) {
        ((CompoundButton) find(row, CompoundButton.class)).performClick();
    }

    /** Clicks the view that shows the text, or the first of its parents that takes clicks. */
    private static void click(Object root, String text) {
        View view = find(root instanceof Dialog ? ((Dialog) root).getWindow().getDecorView() : (View) root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}
