package com.calldorado.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;


import com.calldorado.data.Item;
import com.calldorado.data.Phone;
import com.calldorado.data.Search;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClientConfigTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void valuesSetAreReadBackByANewInstance() {
        Item item = new Item();
        item.setName("Demo Pizza");
        item.setBusiness(true);
        Phone phone = new Phone();
        phone.setNumber("+4512345678");
        ArrayList<Phone> phones = new ArrayList<>();
        phones.add(phone);
        item.setPhones(phones);
        ArrayList<Item> items = new ArrayList<>();
        items.add(item);
        Search search = new Search();
        search.setItems(items);
        search.setResultCode(101);

        ClientConfig config = new ClientConfig(context);
        config.setBlockType("Mute");
        config.setServerSearch(search);
        config.commitChanges();

        ClientConfig restarted = new ClientConfig(context);
        assertEquals("Mute", restarted.getBlockType());
        Search read = restarted.getServerSearch();
        assertEquals(101, read.getResultCode().intValue());
        assertEquals("Demo Pizza", Search.getSearchName(read));
        assertEquals("+4512345678", Search.getSearchNumber(read));
        assertTrue(Search.hasBusinessItem(read));
    }

    @Test
    public void activationDateStaysAheadUntilTheServerSetsIt() {
        ClientConfig config = new ClientConfig(context);
        assertTrue(config.getExpiryDate().after(new Date()));
        config.setExpiryDate(new Date(1000));
        assertFalse(new ClientConfig(context).getExpiryDate().after(new Date()));
    }

    @Test
    public void searchesBeyondTheLimitPerMinuteAreRefused() {
        ClientConfig config = new ClientConfig(context);
        for (int i = 0; i < config.getSearchLimitPerMinute(); i++) {
            config.setSearchStarted(true);
            assertTrue(config.isSearchAllowed());
        }
        config.setSearchStarted(true);
        assertFalse(config.isSearchAllowed());
    }
}
