/*
 * Picks the set of user-facing texts for the current language and returns it as one object whose
 * public fields callers read. A map built once at class load ties language keys to one shared
 * instance of each concrete LocalizedStrings type. getStrings takes the language from the client
 * config when one is set, or else from the device default locale. It rewrites Spanish, Portuguese
 * and Chinese into region-qualified keys and falls back to the "en" entry for any key not in the
 * map. LocalizedStrings holds English defaults as field initializers and maps permission constants
 * to texts through three switch lookups.
 */
package app.callerid;

import android.Manifest;
import android.content.Context;
import android.provider.Settings;

import com.calldorado.android.CalldoradoApplication;
import com.calldorado.android.ClientConfig;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Holds no instance state of its own; all use goes through the static getStrings and the shared
 * map below.
 */
public class LocaleStrings {
    private static final String logTag = "YEY";

    /**
     * Keys are plain language codes, except that es, pt and zh appear only with an -r region
     * suffix. A bare "es", "pt" or "zh" therefore never matches, and getStrings must rewrite it
     * first. Each value is created once here and handed to every caller of that key, so assigning
     * a public field on a returned object changes it for all later callers of that locale.
     * unmodifiableMap blocks put and remove after class load, but it does not stop changes to the
     * objects inside.
     */
    private static final Map<String, LocalizedStrings> localeStrings = Collections.unmodifiableMap(new HashMap<String, LocalizedStrings>() {
        // The anonymous HashMap subclass is Serializable through HashMap, so it declares its own
        // serialVersionUID.
        private static final long serialVersionUID = 4010297242206593546L;

        {
        // These puts run as the instance initializer of the anonymous subclass, so every entry
        // exists before unmodifiableMap wraps the map.
        put("bg", new BulgarianStrings());
        put("cs", new CzechStrings());
        put("da", new DanishStrings());
        put("de", new GermanStrings());
        put("el", new GreekStrings());
        put("en", new EnglishStrings());
        put("es-rES", new SpanishStrings());
        put("es-rLA", new LatinAmericanSpanishStrings());
        put("et", new EstonianStrings());
        put("fi", new FinnishStrings());
        put("fr", new FrenchStrings());
        // "iw" and "in" are the legacy ISO codes for Hebrew and Indonesian. Keys are matched
        // exactly, so a config language of "he" or "id" finds neither of them and ends with
        // English.
        put("iw", new HebrewStrings());
        put("hi", new HindiStrings());
        put("hr", new CroatianStrings());
        put("hu", new HungarianStrings());
        put("in", new IndonesianStrings()); // ID
        put("it", new ItalianStrings());
        put("ja", new JapaneseStrings());
        put("lt", new LithuanianStrings());
        put("lv", new LatvianStrings());
        put("ko", new KoreanStrings());
        put("nb", new NorwegianStrings());
        put("nl", new DutchStrings());
        put("pl", new PolishStrings());
        put("pt-rBR", new BrazilianPortugueseStrings());
        put("pt-rPT", new PortugueseStrings());
        put("ro", new RomanianStrings());
        put("ru", new RussianStrings());
        put("sk", new SlovakStrings());
        put("sl", new SlovenianStrings());
        put("sv", new SwedishStrings());
        put("th", new ThaiStrings());
        // "fil" is a three-letter code and is matched exactly, so a language reported as "tl" is
        // not found here and gets English.
        put("fil", new TagalogStrings());
        put("tr", new TurkishStrings());
        put("uk", new UkrainianStrings());
        put("vi", new VietnameseStrings());
        put("ms", new MalayStrings()); // MY
        put("zh-rCN", new SimplifiedChineseStrings()); // "CN"
        put("zh-rTW", new TraditionalChineseStrings());  // "TW"
        }
    });



    /**
     * Never returns null, because any key missing from the map falls back to the "en" entry, which
     * the map always holds. Example: device locale es_ES gives "es" and "ES", which become
     * "es-rES"; device locale ar_EG gives "ar", which is not a key, so the English set comes back.
     */
    public static LocalizedStrings getStrings(Context context){

        String language;
        String country;

        // The config is fetched on every call and nothing is cached in this class, so a language
        // changed in the config applies from the next call on.
        ClientConfig config = CalldoradoApplication.getInstance(context).getClientConfig();

        // A configured language wins over the device locale but carries no country. country is
        // then null and each region check below takes its default branch: a config language of
        // "pt" always yields pt-rBR, never pt-rPT.
        if (config.getLanguage() == null ) {
            // Locale.getLanguage and getCountry return an empty string rather than null when
            // unset. An empty language passes through the switch untouched and, not being a key,
            // yields English.
            language = Locale.getDefault().getLanguage();
            country = Locale.getDefault().getCountry();
        } else {
            language = config.getLanguage();
            country = null;
        }

        // Only the exact codes "es", "pt" and "zh" are rewritten. Any other value, including an
        // already qualified key such as "es-rES" taken from the config, reaches the map lookup as
        // it is.
        switch (language){
            case "es":
                // Calling equalsIgnoreCase on the constant returns false for a null country, which
                // is how a config language reaches the else branch. Example: es_MX gives country
                // "MX", so es-rLA; es_ES gives es-rES, and "es" with "es" lowercase also matches
                // Spain.
                if ("ES".equalsIgnoreCase(country)){
                    // Spain
                    language = "es-rES";
                } else {
                    // Latin American Spanish otherwise
                    language = "es-rLA";
                }
                // The breaks stop fall-through; without them the Spanish key would be overwritten
                // by the pt and then the zh branch, ending as a Chinese key.
                break;

            case "pt":
                // Example: pt_PT maps to pt-rPT, while pt_BR, pt_AO or a null country all map to
                // pt-rBR.
                if ("PT".equalsIgnoreCase(country)){
                    // Portugal
                    language = "pt-rPT";
                } else {
                    // Brazilian Portuguese otherwise
                    language = "pt-rBR";
                }
                break;

            case "zh":
                // Only Taiwan selects zh-rTW. Every other country for zh, including HK and a null
                // country, gets zh-rCN.
                if("TW".equalsIgnoreCase(country)){
                    language = "zh-rTW";
                } else {
                    language = "zh-rCN";
                }
                break;

        }

        // containsKey guards the lookup because HashMap.get returns null for a missing key, and
        // the caller would otherwise receive null instead of the English set.
        if (localeStrings.containsKey(language)) {
            return localeStrings.get(language);
        } else {
            return localeStrings.get("en");
        }
    }


    /**
     * Abstract only to prevent direct instances: it declares no abstract methods, so a concrete
     * subclass need add nothing. Every field a subclass leaves unassigned keeps the English value
     * written here. Fields are public and non-final, so any holder of an instance can reassign
     * them.
     */
    public abstract static class LocalizedStrings {
        /**
         * ## is a literal marker, not a java.util.Formatter specifier. String.format leaves it in
         * place, so inserting a code needs plain text replacement such as String.replace.
         */
        public String errorRetryMessage = "Error: ## - try again.";

        public String callBackLabel = "Call back";
        public String quickReplyLabel = "Send quick reply, choose from several";
        public String addContactLabel = "Add caller to your contacts";
        public String sendSmsLabel = "Send SMS";
        public String changeSettingsLabel = "Change settings";

        public String greetingMorning = "Good morning";
        public String greetingAfternoon = "Good afternoon";
        public String greetingEvening = "Good evening";
        /**
         * XX:XX and YY:YY are two separate literal markers, so the two times can be replaced
         * independently. Neither is Formatter syntax.
         */
        public String sunTimesMessage = "Today, the sun will rise at XX:XX and set at YY:YY";
        public String summaryTitle = "Summary";
        public String lastCallTitle = "Last call";
        public String tapToCallHint = "Tap to call this number";
        public String tapToSeeMapHint = "Tap to see map";
        public String tapToSendEmailHint = "Tap to send email";
        public String tapToSeeMoreHint = "Tap to see more";
        public String editContactLabel = "Edit contact";
        public String tapToReturnToCallHint = "Tap to go back to call";
        public String alternativeBusinessLabel = "Alternative business";
        public String factsLabel = "Facts";
        public String sendEmailToLabel = "Send email to";
        public String quickSmsLabel = "Quick SMS";
        public String insertTextHint = "Insert text here";

        /**
         * Each of these call and minute texts holds the literal xxx marker and ends with a colon
         * and a space. A figure appended directly therefore reads, for example, "Number of calls
         * with xxx today: 3" before xxx is replaced.
         */
        public String callCountTodayText = "Number of calls with xxx today: ";
        public String callCountWeekText = "Number of calls with xxx this week: ";
        public String callCountMonthText = "Number of calls with xxx this month: ";
        public String minutesCalledTodayText = "Minutes called with xxx today: ";
        public String minutesCalledWeekText = "Minutes called with xxx this week: ";
        public String minutesCalledMonthText = "Minutes called with xxx this month: ";
        public String minutesCalledTotalText = "Minutes called with xxx total: ";
        public String clearLabel = "Clear";

        // Weather.
        public String weatherCloudy = "Cloudy";
        public String weatherFoggy = "Foggy";
        public String weatherHazy = "Hazy";
        public String weatherIcy = "Icy";
        public String weatherRainy = "Rainy";
        public String weatherSnowy = "Snowy";
        public String weatherStormy = "Stormy";
        public String weatherWindy = "Windy";
        public String weatherUnknown = "Unknown";

        public String appNotApprovedTitle = "App not approved for Calldorado Release";
        public String appNotApprovedMessage = "This app has not yet been approved for release with Calldorado, please submit an APK on My Calldorado for review. You can still continue to test your app.";

        /**
         * The three permission questions below ask about contacts, calls and location as plain
         * text. Nothing links them to the permission constants used by the lookup methods further
         * down.
         */
        public String onboardingTitle1 = "See who is calling";
        public String onboardingSwipeHint = "Swipe to get started right away!";
        public String proceedLabel = "Proceed";
        public String onboardingTitle2 = "Be more informed";
        public String onboardingBody2 = "Easily see call information about your contacts. Also, see statistics and more.";
        public String contactsPermissionQuestion = "Can we access your contacts?";
        public String whoIsCallingTitle = "Who is calling?";
        public String freeFactsDesc = "Get free facts instantly on who is calling you \u2013 also if caller is not your contact.";
        public String callsPermissionQuestion = "Can we manage calls?";
        public String vicinityTitle = "Who is in vicinity?";
        public String vicinityBody = "See real-time if your contacts are nearby.";
        public String locationPermissionQuestion = "Can we see your location?";

        public String spamCallerLabel = "SPAM caller";
        public String searchResultLabel = "Search result";
        public String unknownContactLabel = "Unknown contact";
        public String writeEmailLabel = "Write an email";
        public String setReminderLabel = "Set a reminder";
        public String removeAdsLabel = "Get rid of ads";
        public String contactWhatsappLabel = "Contact with Whatsapp";
        public String contactSkypeLabel = "Contact with Skype";
        public String searchGoogleLabel = "Search on Google";
        public String warnFriendsLabel = "Warn your friends";
        public String alternativesLabel = "Alternatives";
        public String detailsLabel = "Details";
        public String sponsoredLabel = "Sponsored";
        public String installLabel = "install";
        public String endCallLabel = "END CALL";

        public String identifyContactLabel = "Identify contact";
        public String enterNameHint = "Enter name";
        public String cancelLabel = "Cancel";
        public String reminderLabel = "Reminder";
        /**
         * ### is a literal marker here and in spamReportMessage, and String.format would not touch
         * it.
         */
        public String callBackNumberLabel = "Call back ###";
        public String avoidSpamCallsLabel = "Avoid Spam Calls";
        /**
         * The text ends with ": ", so anything appended by concatenation follows the colon and a
         * space. shareContactMessage below ends the same way.
         */
        public String spamReportMessage = "Hi I just wanted to let you know that I am receiving spam calls from this number: ### \n\nIf you want to receive spam alerts, download this app with caller ID: ";
        public String shareContactMessage = "Hi, i want to share this contact with you. Click on the attachment to save the contact.\n\nDownload CIA to identify unknown numbers: ";
        public String contactSuggestionLabel = "Contact suggestion";
        public String blockContactQuestion = "Are you sure you want to block this contact?";
        public String undoLabel = "Undo";
        public String numberBlockedMessage = "The number is blocked";
        public String numberUnblockedMessage = "The number is unblocked";
        public String reminderSetMessage = "Reminder is set";

        public String pickTimeLabel = "Pick a time";
        /**
         * Only display text; nothing in this class ties these labels to a duration.
         */
        public String snoozeFiveMinutes = "5 minutes";
        public String snoozeThirtyMinutes = "30 minutes";
        public String snoozeOneHour = "1 hour";
        public String snoozeCustomLabel = "Custom time";
        public String cannotTalkCallLaterMessage = "Can\u2019t talk right now, I\u2019ll call you later";
        public String cannotTalkTextMessage = "Can\u2019t talk right now, text me";
        public String onMyWayMessage = "On my way\u2026";
        public String customMessageLabel = "Custom message";
        public String smsLabel = "SMS";

        public String dragLabel = "Drag";
        public String dismissLabel = "Dismiss";
        public String readMoreLabel = "Read more";
        public String noNetworkResultsMessage = "Sorry, no results due to poor network coverage.";

        public String privateNumberLabel = "Private number...";
        public String searchingLabel = "Searching...";
        public String callCompleteLabel = "Call complete";
        public String noAnswerLabel = "No answer";
        public String otherLabel = "Other";

        public String redialLabel = "Redial";
        public String callNowLabel = "Call now";
        public String saveLabel = "Save";
        public String missedCallLabel = "Missed call";
        public String contactSavedLabel = "Contact saved";

        public String newContactLabel = "New Contact";

        public String sendLabel = "Send";

        public String foundInLabel = "Found in";
        public String foundInContactsLabel = "Found in contacts";

        public String writeReviewOptionalLabel = "Write a review (optional)";

        public String writeReviewLabel = "Write a review";
        public String ratingSentMessage = "Rating sent";
        public String rateCompanyLabel = "Rate this company";

        /**
         * settingsLabel and settingsMenuLabel are both a lowercase "settings" but are kept as
         * separate fields, so changing one leaves the other alone.
         */
        public String settingsLabel = "settings";

        public String callerIdSettingsTitle = "Caller ID settings";

        /**
         * missedCallOptionTitle and noAnswerOptionTitle repeat missedCallLabel and noAnswerLabel
         * word for word, yet each is a field of its own.
         */
        public String missedCallOptionTitle = "Missed call";
        public String missedCallOptionBody = "Caller ID after a missed call with multiple options to handle contact information.";
        public String completedCallOptionTitle = "Completed call";
        public String completedCallOptionBody = "Caller ID after a call is completed with multiple options to handle contact information.";
        public String noAnswerOptionTitle = "No answer";
        public String noAnswerOptionBody = "Caller ID after an unanswered call with multiple options to handle contact information.";
        public String realTimeCallerIdTitle = "Real-time caller ID";
        public String realTimeCallerIdBody = "Identify callers - even the ones not in your contact list.";

        public String extrasLabel = "Extras";

        public String showCallerIdContactsLabel = "Show caller ID for contacts in phonebook";

        public String realTimePlacementTitle = "Placement of real-time caller ID";
        public String placementLabel = "Placement";
        public String placementTop = "Top";
        public String placementCenter = "Center";
        public String placementBottom = "Bottom";

        public String aboutLabel = "About";
        public String supportLabel = "Support";

        public String usageAndPrivacyLinkLabel = "Read the Usage and Privacy Terms";

        public String reportIssueLabel = "Report Issue";
        public String reportIssueMailMessage = "By continuing you will be guided to your mail, in which a data file will be attached.\n\nThis file contains crash data related to the issue in your application. The data collected is only used to inform us of the crashes in your application in order for our developers to analyze reasons for the error and fix any issues in future updates. The file does not in any way identify users or collect any personal information and will only be used to solve the reported issue. \n\nBy proceeding you confirm that you agree for this service to have unrestricted rights to collect crash reporting data for the above-mentioned purposes. \n\nIn this mail please describe the issue experienced.";
        /**
         * This is the third field reading "Cancel", alongside cancelLabel and
         * cancelPermissionLabel. Reassigning any one of them does not change the other two.
         */
        public String cancelDialogLabel = "Cancel";

        public String emailIssueLabel = "EMAIL ISSUE";
        public String reportIssueTitle = "Report Issue";
        public String versionLabel = "Version";
        public String currentScreenLabel = "Current screen";

        public String changesDelayedMessage = "Changes will take effect in a few minutes";
        public String pleaseNoteTitle = "Please note";
        public String realTimeRequiresOtherMessage = "Real-time caller ID can only be active with at least one other caller ID feature activated.";
        public String unknownCallerLabel = "Unknown caller";

        public String notInContactsCallerIdMessage = "Caller ID after a call from a number not in your contact list with multiple options to handle contact information.";

        public String freeCallerIdTitle = "Free Caller ID";
        /**
         * Starts in lowercase in mid-sentence, so it reads correctly only after a subject placed
         * in front of it. freeCallerIdEulaMessage starts the same way, while welcomeBodyFormat
         * carries its subject as %s instead.
         */
        public String freeCallerIdIntroMessage = "now has free caller ID. It will identify callers for you - even the ones not in your contact list. Caller ID will show as a pop-up after calls and you can fully adjust it to your preferences.\n\nEnable/disable caller ID in settings at any time.\n\nRead the Usage and Privacy Terms";
        /**
         * Takes one %s argument via String.format: with a name of "Dialer" the result is "Welcome
         * to Dialer". welcomeBodyFormat takes its single argument the same way.
         */
        public String welcomeTitleFormat = "Welcome to %s";
        public String welcomeBodyFormat = "%s identifies callers for you - even the ones not in your contact list. Caller ID shows as a pop-up during and after calls.\n\nYou can modify Caller ID screens to your preferences in settings.\n\nBy using this service, you agree to the EULA and Privacy Policy.\n\nEnjoy!";
        public String settingsMenuLabel = "settings";
        public String privacyPolicyLabel = "Privacy Policy";
        public String eulaLabel = "EULA";

        public String blockLabel = "Block";
        public String blockedLabel = "Blocked";
        public String mapLabel = "Map";
        public String likeLabel = "Like";
        /**
         * Same wording as unknownContactLabel, but a separate field.
         */
        public String unknownContactTitle = "Unknown contact";
        public String editPhoneInfoTitle = "Edit info for phone number:";
        public String helpOthersIdentifyLabel = "Help others identify this number";
        public String helpConfirmLabel = "Sure - I'd love to help!";
        public String helpThanksMessage = "Thanks for helping out!";
        public String businessNumberLabel = "Business number";
        public String categoryLabel = "Category";
        public String businessNameLabel = "Business name";
        public String submitLabel = "Submit";
        public String firstNameLabel = "First name";
        public String lastNameLabel = "Last name";
        public String streetAddressLabel = "Street address";
        public String zipCodeLabel = "Zip code";
        public String cityLabel = "City";
        /**
         * The trailing space lets a field name be appended directly: "Please fill out " + "City"
         * gives "Please fill out City".
         */
        public String fillOutPrefix = "Please fill out ";
        public String dontShowAgainLabel = "Don\u2019t show this screen for this number again";

        public String freeCallerIdEulaMessage = "now has free caller ID. It will identify callers for you - even the ones not in your contact list. Caller ID will show as a pop-up after calls and you can fully adjust it to your preferences.\n\nBy using this service, you agree to the EULA and Privacy Policy (includes info about cookies).\n\nIf you do not agree, please disable Caller ID in the settings.";

        public String goToAppLabel = "Go to app";
        public String changesSavedMessage = "Changes saved";
        public String useLocationHint = "Use your location to improve search results";
        public String permissionsRequiredMessage = "In order to enable Caller ID functions all permissions must be granted. Do you wish to change permissions settings?";
        public String enableScreensMessage = "Please enable more screens in order to use this feature.";
        public String overlayPermissionTitle = "Overlay Permission";
        public String overlayPermissionMessage = "In order to use the free caller ID feature, we must ask for the overlay permission. After enabling the permission just press back";
        public String okayLabel = "Okay";
        public String permissionsExplainedTitle = "Permissions explained";
        public String permissionsNeededMessage = "In order to be able to use all app features the following permissions are needed:";
        public String permissionsRationalePlaceholder = "explain something about why we need permissions set here";
        public String cancelPermissionLabel = "Cancel";
        public String nextLabel = "Next";

        /**
         * Private, so code outside LocaleStrings reaches these names only through
         * getPermissionName.
         */
        private String phoneStatePermissionName = "Phone State";
        private String fineLocationPermissionName = "Fine Location";
        private String contactsPermissionName = "Contacts";
        private String overlayPermissionName = "Overlay";

        /**
         * Matches exact constant strings: three runtime permissions, plus the overlay settings
         * action, which represents the overlay grant because that grant is given on a settings
         * screen rather than in a runtime dialog. Any other string, READ_CONTACTS included, yields
         * an empty name. A null argument throws NullPointerException, as any switch on a String
         * does.
         */
        public String getPermissionName(String permissionOrIntent) {
            switch (permissionOrIntent) {
                case Manifest.permission.READ_PHONE_STATE:
                    return phoneStatePermissionName;
                case Manifest.permission.ACCESS_FINE_LOCATION:
                    return fineLocationPermissionName;
                case Manifest.permission.WRITE_CONTACTS:
                    return contactsPermissionName;
                case Settings.ACTION_MANAGE_OVERLAY_PERMISSION:
                    return overlayPermissionName;
                default:
                    return "";
            }
        }

        private String phoneStateGrantedMessage = "Phone state permission is activated. This allows us to bla. bla..";
        private String fineLocationGrantedMessage = "Fine location permission is activated. This allows us to bla. bla..";
        private String contactsGrantedMessage = "Write contacts permission is activated. This allows us to bla. bla..";
        private String overlayGrantedMessage = "Overlay permission is activated";
        private String permissionGrantedMessage = "Permission is activated. We're happy";

        /**
         * Uses the same four keys as getPermissionName. An unlisted key gets the generic
         * permissionGrantedMessage rather than an empty string, so every input still produces a
         * sentence.
         */
        public String getPermissionGrantedMessage(String permissionOrIntent) {
            switch (permissionOrIntent) {
                case Manifest.permission.READ_PHONE_STATE:
                    return phoneStateGrantedMessage;
                case Manifest.permission.ACCESS_FINE_LOCATION:
                    return fineLocationGrantedMessage;
                case Manifest.permission.WRITE_CONTACTS:
                    return contactsGrantedMessage;
                case Settings.ACTION_MANAGE_OVERLAY_PERMISSION:
                    return overlayGrantedMessage;
                default:
                    return permissionGrantedMessage;
            }
        }

        private String phoneStateDeniedMessage = "Phone state permission is not activated. We need you to activate this permission to bla. bla. To grant the permission, please click this field";
        private String fineLocationDeniedMessage = "Fine location permission is not activated. We need you to activate this permission to bla. bla. To grant the permission, please click this field";
        private String contactsDeniedMessage = "Write contacts permission is not activated. We need you to activate this permission to bla. bla. To grant the permission, please click this field";
        private String overlayDeniedMessage = "Overlay permission is not activated. It needs to be activated for Calldorado to work.\np\np\np\np\np\np\np\n\np\np";
        private String defaultPermissionDeniedMessage = "Default permission needs to be activated. Please click this field to grant permission";

        /**
         * An unlisted key gets defaultPermissionDeniedMessage. The three runtime-permission
         * messages end by asking the user to click the field, but the overlay message does not.
         */
        public String getPermissionDeniedMessage(String permissionOrIntent) {
            switch (permissionOrIntent) {
                case Manifest.permission.READ_PHONE_STATE:
                    return phoneStateDeniedMessage;
                case Manifest.permission.ACCESS_FINE_LOCATION:
                    return fineLocationDeniedMessage;
                case Manifest.permission.WRITE_CONTACTS:
                    return contactsDeniedMessage;
                case Settings.ACTION_MANAGE_OVERLAY_PERMISSION:
                    return overlayDeniedMessage;
                default:
                    return defaultPermissionDeniedMessage;
            }
        }

        public String neverAskAgainLabel = "Never ask again";
        public String newCallerIdFeatureTitle = "New Caller ID Feature";
        public String tryCallerIdLabel = "Try Caller ID";
        public String noThanksLabel = "No, thanks";
        /**
         * newFeatureFormat, identifyCallsFormat and manageNumbersFormat each take exactly one %s
         * argument for String.format.
         */
        public String newFeatureFormat = "New feature allows %s to identify calls for you";
        public String identifyCallsFormat = "%s will identify calls for you";
        public String allowLabel = "Allow";
        public String denyLabel = "Deny";
        public String callBlockingTitle = "Call Blocking";
        public String manageBlockedNumbersLabel = "Manage blocked numbers";
        /**
         * manageNumbersPrefix and blocksForYouSuffix split the sentence in manageNumbersFormat
         * around its %s. Neither half has an edge space, so joining them needs a space added on
         * each side of the inserted name.
         */
        public String manageNumbersPrefix = "Manage the numbers that";
        public String blocksForYouSuffix = "blocks for you";
        public String manageNumbersFormat = "Manage the numbers that %s blocks for you";
        public String blockedNumbersLabel = "Blocked numbers";
        public String callLogLabel = "Call log";
        public String selectCountryLabel = "Select country";
        public String whatToBlockLabel = "What to block";
        public String howToBlockLabel = "How to block";
        public String myBlockedNumbersLabel = "My blocked numbers";
        public String hiddenNumbersLabel = "Hidden numbers";
        public String internationalNumbersLabel = "International numbers";
        public String addManuallyLabel = "Add manually";
        public String unknownNumberCallersLabel = "Callers that show their numbers as unknown";
        public String differentPrefixCallersLabel = "Callers with a country prefix different from your own number";
        public String myListLabel = "My list";
        public String myContactsLabel = "My contacts";
        public String blockPrefixLabel = "Block prefix";
        public String blockPrefixHint = "Block numbers that start with:";
        public String enterPrefixHint = "Enter prefix";
        public String blockNumberLabel = "Block number";
        public String enterNumberHint = "Enter number";
        public String searchByCountryLabel = "Search by country";
        public String pleaseWaitMessage = "Please wait...";
        public String blockContactCallsLabel = "Block calls from contacts";
        public String prefixLabel = "Prefix";
        public String manualLabel = "Manual";
        public String contactLabel = "Contact";
        public String filterCountryHint = "Filter country name or code";
        public String sendingSmsMessage = "Sending sms...";
        /**
         * Ends with "Error: " so an error text can be appended directly, for example "Failed to
         * send SMS. Error: timeout".
         */
        public String sendSmsFailedMessage = "Failed to send SMS. Error: ";

        public String dataLabel = "Data";
        public String adPersonalizationLabel = "Ad personalization";
        public String adPersonalizationBody = "Make the ads shown more relevant to you.";
        public String deleteDataLabel = "Delete your data & content";
        public String deleteDataBody = "Remove all your data & content from this application. Be aware that this will reset the app and erase all data.";
        public String customizeAdsTitle = "Customize Ad Personalization?";
        public String customizeAdsBody = "By continuing you can customize your preferences for personalized ads.";

        public String deleteDataWarning = "Are you sure? If you proceed all data & content will be deleted. We will no longer be able to provide you with our services, to be able to continue using the app you would need to opt-in.";
        public String deleteButtonLabel = "DELETE";
        public String dataDeletedMessage = "Your data & content has been deleted.";


        public String preparingAppMessage = "Preparing app...";
        public String preparingConditionsMessage = "Preparing conditions\u2026";
        public String thankYouDownloadMessage = "Thank you for downloading this app.";
        public String termsIntroMessage = "In order for it to function, please accept the following terms and conditions.";
        public String dataNotUsedMessage = "This app will not use or collect any data that can be used in any way to identify you.";
        public String euRegulationsMessage = "Due to new EU regulations we have updated our conditions.";
        public String reviewAcceptMessage = "Please review and accept to continue to use this app.";
        public String acceptTermsRequiredMessage = "Please accept terms & conditions in order for this app to work.";
        public String tryAgainLabel = "Try Again";
        public String continueLabel = "CONTINUE";
        public String acceptLabel = "accept";
        /**
         * Field initializers run in source order, so this copies the reference "accept" during
         * construction. Reassigning acceptLabel later, even in a subclass constructor, leaves
         * acceptButtonLabel unchanged.
         */
        public String acceptButtonLabel = acceptLabel;
        public String playCallRecordingLabel = "Play call recording";


    }

}
