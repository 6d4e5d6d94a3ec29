package app.callerid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.telephony.TelephonyManager;

import com.calldorado.android.CalldoradoApplication;
import com.calldorado.android.ClientConfig;
import com.calldorado.android.blocking.BlockDbHandler;
import com.calldorado.android.blocking.BlockObject;
import com.dorrolor.mobilelocator.services.CustomViewReceiverTest.RecordingTelecomManager;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A ringing call from a number that the user blocks is hung up or muted; other calls ring on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = RecordingTelecomManager.class)
public class CallBlockerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ClientConfig config;
    private BlockDbHandler db;

    @Before
    public void setUp() throws ReflectiveOperationException {
        // the hang-up and mute helper keeps the context of its first caller, an earlier test's app
        Field helper = SearchResultManager.class.getDeclaredField("instance");
        helper.setAccessible(true);
        helper.set(null, null);
        shadowOf(app).grantPermissions(Manifest.permission.ANSWER_PHONE_CALLS);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("dk");
        RecordingTelecomManager.ended = 0;
        // the part's settings outlive a test (CalldoradoApplication keeps the first app's)
        config = CalldoradoApplication.getInstance(app).getClientConfig();
        config.setBlockType("HangUp");
        config.setBlockHiddenNumbers(false);
        config.setBlockInternationalNumbers(false);
        db = new BlockDbHandler(app);
        for (Object stored : db.getBlockedNumbers()) {
            db.deleteBlock((BlockObject) stored);
        }
    }

    /** Rings a call from the number; true when it was stopped. */
    private boolean ring(String number) {
        PhoneStateData call = new PhoneStateData(app);
        CallBlocker.checkBlock(app, call, number);
        boolean blocked = call.isBlocked();
        assertEquals(blocked, config.isNumberBlocked());
        config.setNumberBlocked(false);
        return blocked;
    }

    @Test
    public void hangsUpABlockedCallerAndLetsAnotherRingOn() {
        db.insertBlock(new BlockObject("45", "12345678", 4, null));

        assertTrue(ring("+45 12 34 56 78"));
        assertEquals(1, RecordingTelecomManager.ended);
        assertFalse(ring("+4587654321"));
        assertEquals(1, RecordingTelecomManager.ended);
    }

    @Test
    public void blocksByPrefixRuleAndHiddenOrForeignCallersOnlyWhenSwitchedOn() {
        db.insertBlock(new BlockObject("45", "99", 3, null));
        assertTrue(ring("99112233"));
        assertFalse(ring("98112233"));

        assertFalse(ring(null));
        assertFalse(ring("+4420 7946 0000"));
        config.setBlockHiddenNumbers(true);
        config.setBlockInternationalNumbers(true);
        assertTrue(ring(null));
        assertTrue(ring("+4420 7946 0000"));
        assertFalse(ring("+4520304050"));
        assertEquals(3, RecordingTelecomManager.ended);
    }

    @Test
    public void mutesTheRingerWhenTheUserChoseMute() {
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        config.setBlockType("Mute");
        db.insertBlock(new BlockObject("45", "12345678", 4, null));

        assertTrue(ring("12345678"));
        assertEquals(0, RecordingTelecomManager.ended);
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_RING));
        SearchResultManager.getInstance(app).muteCall(false);
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_RING));
    }
}
