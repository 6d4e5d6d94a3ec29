package app.callerid;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.calldorado.android.CalldoradoApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocaleStringsTest {

    private final Locale saved = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(saved);
        CalldoradoApplication.getInstance(RuntimeEnvironment.getApplication()).getClientConfig().setLanguage(null);
    }

    private String pleaseWait(Locale locale) {
        Locale.setDefault(locale);
        Context context = RuntimeEnvironment.getApplication();
        return LocaleStrings.getStrings(context).pleaseWaitMessage;
    }

    @Test
    public void getStringsPicksTheTableOfTheDeviceLanguage() {
        assertEquals("Vent et øjeblik...", pleaseWait(new Locale("da", "DK")));
        assertEquals("Espera...", pleaseWait(new Locale("es", "MX")));
        assertEquals("Please wait...", pleaseWait(new Locale("sw", "KE")));
    }

    @Test
    public void aLanguageSetInTheConfigWinsOverTheDevice() {
        CalldoradoApplication.getInstance(RuntimeEnvironment.getApplication()).getClientConfig().setLanguage("da");
        assertEquals("Vent et øjeblik...", pleaseWait(Locale.UK));
    }
}
