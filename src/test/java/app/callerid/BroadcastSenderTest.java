package app.callerid;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BroadcastSenderTest {

    @Test
    public void waterfallExceptionIsBroadcastWithWhereAndWhat() {
        Application app = RuntimeEnvironment.getApplication();
        BroadcastSender.broadcastWaterfallException(app, "DFPLoader", "getCustomTargeting()", "java.lang.NullPointerException");

        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent report = sent.get(sent.size() - 1);
        assertEquals("com.cdo.rapporting.waterfall_exceptions", report.getAction());
        assertEquals("DFPLoader", report.getStringExtra("classTag"));
        assertEquals("getCustomTargeting()", report.getStringExtra("methodTag"));
        assertEquals("java.lang.NullPointerException", report.getStringExtra("exception"));
    }
}
