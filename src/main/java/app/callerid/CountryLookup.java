package app.callerid;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.calldorado.util.Country;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.Locale;

/** The country of a phone number (libphonenumber), national numbers taken as the network's country. */
public final class CountryLookup {

    /** The country, or null for a number that does not parse or belongs to none. */
    public static Country getCountry(Context context, String number) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String home = telephony == null ? "" : telephony.getNetworkCountryIso();
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        try {
            String region = util.getRegionCodeForNumber(util.parse(number, home.toUpperCase(Locale.ENGLISH)));
            if (region == null || region.equals("ZZ")) {
                return null;
            }
            Country country = new Country();
            country.countryCode = region.toLowerCase(Locale.ENGLISH);
            country.name = new Locale("", region).getDisplayCountry();
            country.dialCode = String.valueOf(util.getCountryCodeForRegion(region));
            return country;
        } catch (NumberParseException e) {
            return null;
        }
    }
}
