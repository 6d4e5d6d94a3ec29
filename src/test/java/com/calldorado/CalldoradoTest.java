package com.calldorado;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.calldorado.android.blocking.BlockDbHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CalldoradoTest {

    @Test
    public void theHostsBlockedNumbersShareTheBlockListOfTheScreensAndCalls() {
        Application app = RuntimeEnvironment.getApplication();
        BlockDbHandler store = new BlockDbHandler(app);

        Calldorado.addBlockedNumber(app, "20 30 40 50", "Pizza", "+45");
        assertTrue(Calldorado.getBlockedNumbers(app).contains("45;20304050;Pizza"));
        assertTrue(store.shouldBlockNumber("45", "20304050"));

        Calldorado.removeBlockedNumber(app, "20 30 40 50", "Pizza");
        assertFalse(Calldorado.getBlockedNumbers(app).contains("45;20304050;Pizza"));
        assertFalse(store.shouldBlockNumber("45", "20304050"));
    }
}
