/*
 * Supplies the Hebrew user-interface text for caller identification, call blocking, reminders,
 * quick replies and settings, by writing string literals into fields inherited from
 * LocaleStrings.LocalizedStrings. All the work happens in one constructor, which runs after the
 * base-class constructor, so each assignment here replaces the default the base class gave that
 * field. Some values hold tokens such as %s, ###, xxx, XX:XX and YY:YY. This class stores them as
 * literal text and fills none of them in.
 */
package app.callerid;

/**
 * Hebrew text for every string field it sets, all assigned in the constructor. Any field of
 * LocaleStrings.LocalizedStrings not assigned here keeps the value the base class gives it. The Hebrew
 * is stored in logical order and shown right to left, so tokens such as %s, ### or xxx appear on
 * screen where their logical position puts them, not where they sit in this source line.
 */
public final class HebrewStrings extends LocaleStrings.LocalizedStrings {
    /**
     * The constructor is protected and the class is final, so no subclass can call it and only
     * code in package app.callerid can create an instance. Every field is assigned in one pass
     * with no conditions, so the strings are the same for every instance.
     */
    protected HebrewStrings() {
        // Greetings
        this.greetingMorning = "בוקר טוב";
        this.greetingAfternoon = "צהריים טובים";
        this.greetingEvening = "ערב טוב";

        // Buttons and options
        this.callBackLabel = "התקשר חזרה";
        this.quickReplyLabel = "שלחו תגובה מהירה, בחרו מכמה";
        this.addContactLabel = "הוסיפו את המספר לאנשי הקשר";
        // The Latin SMS is a left-to-right run inside right-to-left Hebrew, so on screen it sits
        // at the left end of the label.
        this.sendSmsLabel = "שלח SMS";
        this.changeSettingsLabel = "שנה הגדרות";
        // XX:XX and YY:YY stand where the sentence gives the sunrise and sunset times. They are
        // plain text, not Formatter specifiers, so String.format would leave them unchanged.
        this.sunTimesMessage = "היום, השמש תזרח בשעה XX:XX ותשקע בשעה YY:YY";
        this.summaryTitle = "סיכום";
        this.lastCallTitle = "שיחה אחרונה";
        this.tapToCallHint = "לחצו בכדי להתקשר למספר זה";
        this.tapToSeeMapHint = "לחצו בכדי לראות מפה";
        // The escaped quote belongs to the Hebrew abbreviation for e-mail. Without the backslash
        // the literal would end early and the file would not compile.
        this.tapToSendEmailHint = "לחצו בכדי לשלוח דוא\"ל";
        this.tapToSeeMoreHint = "לחצו בכדי לראות עוד";
        this.tapToReturnToCallHint = "לחצו בכדי לחזור לשיחה";
        this.editContactLabel = "ערוך איש קשר";
        this.alternativeBusinessLabel = "עסקים אלטרנטיביים";
        // Each of the call-count and call-minute texts names the contact with the token xxx and
        // reads "count or minutes with xxx for the period:". The period is today, this week, this
        // month or in total.
        this.callCountTodayText = "מספר שיחות עם xxx היום: ";
        this.callCountWeekText = "מספר שיחות עם xxx השבוע: ";
        this.callCountMonthText = "מספר שיחות עם xxx החודש: n";
        this.minutesCalledTodayText = "דקות שיחה עם xxx היום: n";
        this.minutesCalledWeekText = "דקות שיחה עם xxx השבוע: ";
        this.minutesCalledMonthText = "דקות שיחה עם xxx החודש: n";
        // The escaped quote here is part of the Hebrew abbreviation meaning "in total".
        this.minutesCalledTotalText = "דקות שיחה עם xxx בסה\"כ: ";
        this.clearLabel = "נקי";

        // Weather
        this.weatherCloudy = "מעונן";
        this.weatherFoggy = "מעורפל";
        this.weatherHazy = "אובך";
        this.weatherIcy = "קרח";
        this.weatherRainy = "גשום";
        this.weatherSnowy = "מושלג";
        this.weatherStormy = "סוער";
        this.weatherWindy = "רוח";
        this.weatherUnknown = "לא ידוע";

        // App not approved
        this.appNotApprovedTitle = "האפליקציה אינה מאושרת עבור Calldorado Release";
        this.appNotApprovedMessage = "אפליקציה זו עדיין לא אושרה לשחרור עם Calldorado, אנא שלח APK ב-My Calldorado לאישור. עדיין תוכל להמשיך ולבדוק את האפליקציה שלך.";

        // Search and contact
        this.spamCallerLabel = "שיחת ספאם";
        this.searchResultLabel = "תוצאות חיפוש";
        this.unknownContactLabel = "איש קשר לא ידוע";
        this.writeEmailLabel = " \"כתוב דוא\"ל\"";
        this.setReminderLabel = "הגדר תזכורת";
        this.removeAdsLabel = "היפטר מפרסומות";
        this.contactWhatsappLabel = "צור קשר עם Whatsapp";
        this.contactSkypeLabel = "צור קשר עם Skype";
        this.searchGoogleLabel = "חיפוש ב-Google";
        this.warnFriendsLabel = "הזהר את חבריך";
        this.alternativesLabel = "אלטרנטיבות";
        this.detailsLabel = "פרטים";
        this.sponsoredLabel = "ממומן";
        this.installLabel = "התקנה";
        this.endCallLabel = "סיום שיחה";
        this.identifyContactLabel = "זיהוי איש קשר";
        this.enterNameHint = "הזן שם";
        this.cancelLabel = "ביטול";
        this.reminderLabel = "תזכורת";
        // ### marks where the phone number goes in "call back to ###". Like the other non-%
        // tokens, String.format would not replace it.
        this.callBackNumberLabel = "התקשר בחזרה אל ###";
        this.avoidSpamCallsLabel = "הימנע משיחות ספאם";
        // The \n\n pair leaves a blank line between the report sentence and the invitation to
        // download. ### marks the spam number, and the literal ends with a trailing space.
        this.spamReportMessage = "הי, רק רציתי לידע אותך שאני מקבל שיחות ספאם ממספר זה: ### \n\nאם ברצונכם לקבל אזהרות על ספאם, הורידו את האפליקציה הזו עם זיהוי שיחות ";
        // This is a two-paragraph message about sharing a contact through an attached file. It
        // ends in a colon and a space after asking the reader to download an app that identifies
        // unknown numbers.
        this.shareContactMessage = "הי, אני רוצה לחלוק את איש הקשר הזה איתך. לחץ על הקובץ המצורף בכדי לשמור את איש הקשר.\n\nיש להוריד את CIA בכדי לזהות מספרים לא ידועים: ";
        this.contactSuggestionLabel = "הצעות לאיש קשר";
        this.blockContactQuestion = "ברצונך לחסום איש קשר זה?";
        // This has the same Hebrew text as cancelLabel, so the undo and cancel actions read
        // identically in this locale.
        this.undoLabel = "ביטול";
        this.numberBlockedMessage = "המספר חסום";
        this.numberUnblockedMessage = "המספר לא חסום";
        this.reminderSetMessage = "תזכורת הוגדרה";
        this.pickTimeLabel = "בחר זמן";
        // The two minute options use Western digits inside Hebrew, while the one-hour option is
        // written out in words.
        this.snoozeFiveMinutes = "5 דקות";
        this.snoozeThirtyMinutes = "30 דקות";
        this.snoozeOneHour = "שעה אחת";
        this.snoozeCustomLabel = "זמן מותאם אישית";
        this.cannotTalkCallLaterMessage = "לא יכול לדבר כעת, אתקשר אליך מאוחר יותר";
        this.cannotTalkTextMessage = "לא יכול לדבר כעת, שלח לי הודעה";
        this.onMyWayMessage = "בדרך...";
        this.customMessageLabel = "הודעה מותאמת אישית";
        this.smsLabel = "SMS";
        this.dragLabel = "גרור";
        this.dismissLabel = "התעלם";
        this.readMoreLabel = "קרא עוד";
        this.noNetworkResultsMessage = "מצטערים, אין תוצאות כתוצאה מכיסוי רשת חלש.";
        this.privateNumberLabel = "מספר פרטי...";
        this.searchingLabel = "מחפש...";
        this.callCompleteLabel = "השיחה הושלמה";
        this.noAnswerLabel = "אין מענה";
        this.otherLabel = "אחר";
        this.redialLabel = "חיוג חוזר";
        this.callNowLabel = "התקשר עכשיו";
        this.submitLabel = "שמירה";
        this.missedCallLabel = "שיחה שלא נענתה";
        this.contactSavedLabel = "איש קשר נשמר";
        this.newContactLabel = "איש קשר חדש";
        this.sendLabel = "שליחה";
        this.blockNumberLabel = "חסום מספר";
        this.enterNumberHint = "הכנס מספר";
        this.searchByCountryLabel = "חפש על פי מדינה";
        this.pleaseWaitMessage = "אנא המתינו...";
        this.notInContactsCallerIdMessage = "זיהוי שיחה ממספר שאינו ברשימת אנשי הקשר שלך עם אפשרויות רבות לטפל בפרטי איש הקשר.";
        this.editPhoneInfoTitle = "ערוך פרטים עבור מספר טלפון:";
        this.helpOthersIdentifyLabel = "עזור לאחרים לזהות מספר זה";
        this.helpConfirmLabel = "בטח - אשמח לעזור!";
        this.helpThanksMessage = "תודה על עזרתך!";
        this.businessNumberLabel = "מספר העסק";
        this.categoryLabel = "קטגוריה";
        this.businessNameLabel = "שם העסק";
        this.submitLabel = "שליחה";
        this.firstNameLabel = "שם פרטי";
        this.lastNameLabel = "שם משפחה";
        this.streetAddressLabel = "רחוב";
        this.zipCodeLabel = "מיקוד";
        this.cityLabel = "עיר";

        // The trailing space separates "please fill in" from any text placed right after it.
        this.fillOutPrefix = "נא למלא ";
        this.dontShowAgainLabel = "אל תציג מסך זה עבור מספר זה שוב";

        // This shares its first paragraph with freeCallerIdIntroMessage. It has three paragraphs:
        // the service description, consent to the licence agreement and privacy policy including
        // cookie information, and how to turn the service off in settings if the user does not
        // agree.
        this.freeCallerIdEulaMessage = "כעת יש שיחה מזוהה בחינם. השירות יזהה עבורך מתקשרים אפילו אם הם אינם ברשימת אנשי הקשר שלך. זיהוי השיחה יופיע בחלון קופץ לאחר השיחה וניתן לשנותו בהתאם להעדפותיך.\n\nעל ידי שימוש בשירות זה, אתה מסכים להסכם רשיון למשתמש קצה ולמדיניות הפרטיות (כולל מידע אודות עוגיות).\n\nאם אינך מסכים, נא להפסיק את השיחה המזוהה בהגדרות.";
        this.blockedNumbersLabel = "מספרים חסומים";
        // This contains exactly one %s. manageNumbersPrefix on the next line repeats the text that
        // comes before that %s, character for character.
        this.manageNumbersFormat = "נהל את המספרים ש%s חוסם בשבילך";
        this.manageNumbersPrefix = "נהל את המספרים ש";
        this.blocksForYouSuffix = "חוסמים אותך";

        this.callLogLabel = "יומן שיחות";

        this.selectCountryLabel = "בחר מדינה";
        this.whatToBlockLabel = "מה לחסום";
        this.howToBlockLabel = "איך לחסום";

        this.myBlockedNumbersLabel = "המספרים החסומים שלי";
        this.hiddenNumbersLabel = "מספרים מוחבאים";
        this.internationalNumbersLabel = "מספרים בינלאומיים";
        this.addManuallyLabel = "הוסף ידנית";
        // This reads as callers who show their number as blocked. The next line reads as callers
        // whose country code differs from the user's number.
        this.unknownNumberCallersLabel = "מתקשרים המציגים את המספר שלהם כחסום";
        this.differentPrefixCallersLabel = "מתקשרים עם קידומת מדינה שונה מהמספר שלך";
        this.myListLabel = "הרשימה שלי";
        this.usageAndPrivacyLinkLabel = "קרא את תנאי השימוש והפרטיות";
        this.reportIssueLabel = "דווח על בעיה";

        this.myContactsLabel = "אנשי הקשר שלי";

        this.blockPrefixLabel = "קידומת חסומה";
        this.blockPrefixHint = "חסום מספרים שמתחילים עם:";
        this.enterPrefixHint = "הכנס קידומת";

        this.blockContactCallsLabel = "חסום שיחות מאנשי קשר";

        this.prefixLabel = "קידומת";
        this.manualLabel = "ידני";

        this.contactLabel = "איש קשר";
        this.versionLabel = "גירסה";

        this.filterCountryHint = "סנן מדינה או מספר";

        this.currentScreenLabel = "מסך נוכחי";
        this.changesDelayedMessage = "השינויים ייכנסו לתוקף תוך מספר דקות";
        this.pleaseNoteTitle = "חשוב לציין";
        // This states the rule that real-time caller ID can only be on while at least one other
        // caller-ID service is also on.
        this.realTimeRequiresOtherMessage = "שירות שיחה מזוהה בזמן אמת יכול להיות פעיל רק כאשר מופעל לפחות עוד שירות אחד אחר של שיחה מזוהה.";
        this.unknownCallerLabel = "מתקשר לא ידוע";
        this.freeCallerIdTitle = "שיחה מזוהה חינם";
        // This has the same first paragraph as freeCallerIdEulaMessage. Its last two paragraphs
        // instead say the service can be toggled in settings at any time and point to the terms of
        // use and privacy.
        this.freeCallerIdIntroMessage = "כעת יש שיחה מזוהה בחינם. השירות יזהה עבורך מתקשרים אפילו אם הם אינם ברשימת אנשי הקשר שלך. זיהוי השיחה יופיע בחלון קופץ לאחר השיחה וניתן לשנותו בהתאם להעדפותיך.\n\nהפעל/בטל את שירות השיחה המזוהה בכל עת דרך ההגדרות.\n\nקרא את תנאי השימוש והפרטיות";
        this.foundInLabel = "נמצא ב-";
        this.foundInContactsLabel = "נמצא באנשי קשר";
        this.writeReviewOptionalLabel = "כתוב ביקורת (רשות)";
        this.writeReviewLabel = "כתוב ביקורת";
        this.ratingSentMessage = "דירוג נשלח";
        this.rateCompanyLabel = "דרג את החברה הזאת";
        this.goToAppLabel = "עבור לאפליקציה";
        this.changesSavedMessage = "שינויים נשמרו";
        this.useLocationHint = "השתמש במיקומך בכדי לשפר את תוצאות החיפוש";
        this.permissionsRequiredMessage = "על מנת להפעיל את כל הפונקציות של שיחה מזוהה, יש לספק את כל ההרשאות. ברצונך לשנות את הגדרות ההרשאות?";
        this.enableScreensMessage = "נא להפעיל עוד מסכים בכדי להשתמש בתכונה זו.";
        this.overlayPermissionTitle = "הרשאת כיסוי";
        this.overlayPermissionMessage = "על מנת להשתמש בשירות השיחה המזוהה, אנו חייבים לבקש הרשאת כיסוי. אחרי הפעלת ההרשאה יש ללחוץ אחורה";
        this.okayLabel = "בסדר";
        this.permissionsExplainedTitle = "הסברים על הרשאות";
        this.permissionsNeededMessage = "על מנת להשתמש בכל התכונות של האפליקציה עליך לספק את ההרשאות הבאות:";
        this.neverAskAgainLabel = "לעולם אל תבקש שוב";
        this.newCallerIdFeatureTitle = "תכונה חדשה של שיחה מזוהה";

        this.tryCallerIdLabel = "נסה את השיחה המזוהה";
        this.noThanksLabel = "לא, תודה";
        // Both formats take one %s, and in each sentence it is the subject that identifies calls.
        // In logical order the %s appears mid-sentence in the first and first in the second.
        this.newFeatureFormat = "התכונה החדשה מאפשרת ל-%s לזהות שיחות עבורך";
        this.identifyCallsFormat = "%s יזהה עבורך שיחות";
        this.allowLabel = "אפשר";
        this.denyLabel = "אל תאפשר";
        this.callBlockingTitle = "חסום שיחות";

        this.manageBlockedNumbersLabel = "נהל מספרים חסומים";
        this.showCallerIdContactsLabel = "הראה שיחה מזוהה עבור אנשי קשר ברשימת אנשי הקשר";

        // This is the title for choosing where the real-time caller-ID window appears. The three
        // options that follow read top, center and bottom.
        this.realTimePlacementTitle = "מיקום השיחה המזוהה בזמן אמת";
        this.placementLabel = "מיקום";
        this.placementTop = "למעלה";
        this.placementCenter = "מרכז";
        this.placementBottom = "למטה";
        this.aboutLabel = "אודות";
        this.extrasLabel = "תוספות";
        this.realTimeCallerIdTitle = "שיחה מזוהה בזמן אמת";
        this.realTimeCallerIdBody = "זיהוי מתקשרים - אפילו אלה שלא נמצאים באנשי הקשר שלך.";
        // Each screen option is a title and body pair. The bodies describe caller identification
        // shown after an unanswered, missed or completed call, each with options to handle the
        // contact's details.
        this.noAnswerOptionTitle = "אין מענה";
        this.noAnswerOptionBody = "זיהוי שיחה לאחר שהשיחה לא נענתה עם אפשרויות רבות לטפל בפרטי איש הקשר.";
        this.missedCallOptionTitle = "שיחה שלא נענתה";
        this.missedCallOptionBody = "זיהוי שיחה לאחר שהשיחה לא נענתה עם אפשרויות רבות לטפל בפרטי איש הקשר.";
        this.completedCallOptionTitle = "שיחה הושלמה";
        this.completedCallOptionBody = "זיהוי שיחה לאחר שהשיחה הושלמה עם אפשרויות רבות לטפל בפרטי איש הקשר.";

        this.callerIdSettingsTitle = "הגדרות שיחה מזוהה";
        this.settingsLabel = "הגדרות";
        // This has the same text as settingsLabel, so both settings entries read identically in
        // Hebrew.
        this.settingsMenuLabel = "הגדרות";
        this.privacyPolicyLabel = "מדיניות פרטיות";
        this.eulaLabel = "הסכם רשיון למשתמש קצה";
        this.blockLabel = "חסימה";
        this.blockedLabel = "נחסם";
        this.mapLabel = "מפה";
        this.likeLabel = "אוהב";
        this.unknownContactTitle = "איש קשר לא ידוע";
        // %s fills the "welcome to" sentence once. The body below opens with its own %s as the
        // subject of the first sentence.
        this.welcomeTitleFormat = "ברוך הבא אל %s";
        // Three \n\n breaks split this into four paragraphs: identification during and after
        // calls, changing the screens in settings, consent to the licence agreement and privacy
        // policy, and a closing "enjoy".
        this.welcomeBodyFormat = "%s מזהה עבורך מתקשרים - אפילו אם הם אינם ברשימת אנשי הקשר שלך. זיהוי השיחה יופיע בחלון קופץ לאחר השיחה ובמהלכה.\n\nניתן לשנות את מסכי זיהוי השיחה בהתאם להעדפותיך דרך הגדרות.\n\nעל ידי שימוש בשירות זה, אתה מסכים להסכם רשיון למשתמש קצה ולמדיניות הפרטיות.\n\nתהנה!";
    }
}
