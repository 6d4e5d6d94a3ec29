package app.callerid;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TargetingStoreTest {

    @Test
    public void requestTargetingHoldsHistoricCurrentCallAndAudiencePairs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TargetingStore store = new TargetingStore(app);
        store.setHistoric(ApiResponse.fromJson(new JSONObject("{\"version\": \"3\", \"data\": \"age=30\"}")));
        store.setNameLists(NameListResponse.fromJson(new JSONObject("{\"namelist\": [{\"name\": \"pizza\","
                + " \"targeting_key\": \"aud\", \"targeting_value\": \"pizza\", \"data\": [\"+4512345678\"]}]}")));
        store.setPhoneNumber("+4512345678");
        store.setCurrentTargeting(PairResponse.fromJson(new JSONObject("{\"data\": \"spam=0\"}")));
        store.setSingleTargetAvailable(true);

        assertEquals(Arrays.asList("age", "30", "spam", "0", "aud", "pizza"), store.getQualities());

        store.reset();
        // a new start of the part reads what the server sent from the preferences
        assertEquals(Arrays.asList("age", "30"), new TargetingStore(app).getQualities());
        assertEquals("3", new TargetingStore(app).getHistoricVersion());
    }
}
