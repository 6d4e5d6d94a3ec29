/*
 * Supplies the Slovak user-interface text for the caller-ID app. The subclass's constructor
 * overwrites inherited fields of LocaleStrings.LocalizedStrings with Slovak literals, so any code
 * reading those fields from a SlovakStrings instance gets Slovak text. The values are grouped
 * roughly by screen: greetings, call actions, consent and data deletion, call statistics, weather,
 * onboarding and permissions, the caller-ID card, reminders and quick replies, settings, contact
 * editing, and call blocking. Several values contain placeholder tokens or %s specifiers. This
 * class leaves them unfilled.
 */
package app.callerid;

/*
 * Slovak strings
 *
 */
public final class SlovakStrings extends LocaleStrings.LocalizedStrings {
    /**
     * Java runs the LocalizedStrings constructor before this body, so every assignment here overrides
     * an inherited value, and any field left unassigned keeps whatever the base class set. As a
     * protected constructor of a final class, it can only be called from within the app.callerid
     * package.
     */
    protected SlovakStrings() {
        // The three greetings are separate fields. Nothing in this constructor picks one by time
        // of day, so that choice sits with whoever reads them.
        greetingMorning = "Dobré ráno";
        greetingAfternoon = "Dobré poobedie";
        greetingEvening = "Dobrý večer";
        callBackLabel = "Zavolať späť";
        // This label describes the action in full ("send a quick reply, several options to choose
        // from"), so it is much longer than the other button labels near it.
        quickReplyLabel = "Odoslanie rýchlej odpovede, na výber viaceré možnosti";
        addContactLabel = "Pridať volajúceho medzi kontakty";
        sendSmsLabel = "Odoslať SMS";
        changeSettingsLabel = "Zmeniť nastavenia";
        // XX:XX and YY:YY are two distinct literal tokens, for sunrise and sunset in that order.
        // They are plain text, not format specifiers, so each must be replaced on its own and the
        // two must stay distinguishable.
        sunTimesMessage = "Dnes slnko vychádza o XX:XX a zapadá o YY:YY";
        summaryTitle = "Zhrnutie";
        lastCallTitle = "Posledný hovor";
        tapToCallHint = "Klepnutím vytočíte toto číslo";
        tapToSeeMapHint = "Klepnutím zobrazíte mapu";
        tapToSendEmailHint = "Klepnutím odošlete e-mail";
        tapToSeeMoreHint = "Klepnutím zobrazíte viac";
        tapToReturnToCallHint = "Klepnutím sa vrátite k hovoru";
        editContactLabel = "Upraviť kontakt";
        alternativeBusinessLabel = "Alternatívna firma";
        dataLabel = "Údaje";
        adPersonalizationLabel = "Prispôsobenie reklamy";
        adPersonalizationBody = "Zabezpečte, aby sa vám zobrazovali relevantnejšie reklamy.";
        deleteDataLabel = "Odstrániť vaše údaje a obsah";
        // Both the body here and the warning below state that deletion resets the app. These are
        // two independent literals, so editing one does not change the other.
        deleteDataBody = "Odstráňte všetky svoje údaje a obsah z tejto aplikácie. Upozorňujeme, že tento krok resetuje aplikáciu a vymaže všetky údaje.";
        customizeAdsTitle = "Zmeniť prispôsobenie reklám?";
        customizeAdsBody = "Keď budete pokračovať, môžete si prispôsobiť predvoľby pre svoje prispôsobené reklamy.";
        deleteDataWarning = "Naozaj? Ak budete pokračovať, všetky údaje a obsah budú odstránené. Už vám viac nedokážeme poskytovať naše služby. Aby ste mohli ďalej používať aplikáciu, budete musieť poskytnú súhlas.";
        deleteButtonLabel = "ODSTRÁNIŤ";
        preparingAppMessage = "Pripravuje sa aplikácia…";
        preparingConditionsMessage = "Pripravujú sa podmienky…";
        thankYouDownloadMessage = "Ďakujeme vám za stiahnutie tejto aplikácie.";
        termsIntroMessage = "Ak chcete, aby fungovala, prosím, prijmite nasledujúce zmluvné podmienky.";
        dataNotUsedMessage = "Táto aplikácia nebude používať ani zhromažďovať žiadne údaje, ktoré vás umožňujú akokoľvek identifikovať.";
        euRegulationsMessage = "Vzhľadom na nové nariadenia EÚ sme aktualizovali naše zmluvné podmienky.";
        reviewAcceptMessage = "Ak chcete používať túto aplikáciu, skontrolujte a prijmite uvedené podmienky.";
        acceptTermsRequiredMessage = "Ak chcete, aby táto aplikácia fungovala, prijmite zmluvné podmienky.";
        tryAgainLabel = "Skúsiť znova";
        continueLabel = "POKRAČOVAŤ";
        // acceptLabel is lowercase, unlike the uppercase button labels such as POKRAČOVAŤ and
        // ODSTRÁNIŤ around it.
        acceptLabel = "prijmite";
        // Copies the value just set on the line above, so the button and the label share one
        // Slovak string. This must come after the acceptLabel assignment. If it came earlier,
        // acceptButtonLabel would take whatever value the base class left in acceptLabel.
        acceptButtonLabel = acceptLabel;
        // "##" is a literal token for the error code inside the sentence. It is not a
        // String.format specifier.
        errorRetryMessage = "Chyba: ## – skúste to znova.";
        // Each call-count and minutes text from here through the total keeps "xxx" as a literal
        // token for the contact and ends in a colon and a space. That leaves room for a number
        // concatenated after it, for example "…za dnešok: 3".
        callCountTodayText = "Počet hovorov s kontaktom xxx za dnešok: ";
        callCountWeekText = "Počet hovorov s kontaktom xxx tento týždeň: ";
        callCountMonthText = "Počet hovorov s kontaktom xxx tento mesiac: ";
        minutesCalledTodayText = "Prevolané minúty s kontaktom xxx za dnešok: ";
        minutesCalledWeekText = "Prevolané minúty s kontaktom xxx tento týždeň: ";
        minutesCalledMonthText = "Prevolané minúty s kontaktom xxx tento mesiac: ";
        minutesCalledTotalText = "Prevolané minúty s kontaktom xxx spolu: ";
        // Although named clearLabel, it sits with the weather values and holds the Slovak word for
        // clear weather.
        clearLabel = "Jasno";
        weatherCloudy = "Oblačno";
        weatherFoggy = "Hmlisto";
        weatherHazy = "Polooblačno";
        weatherIcy = "Mráz";
        weatherRainy = "Dážď";
        weatherSnowy = "Sneženie";
        weatherStormy = "Búrky";
        weatherWindy = "Veterno";
        // Fallback wording ("unknown") for the weather group, alongside the specific conditions
        // above it.
        weatherUnknown = "Neznáme";
        onboardingSwipeHint = "Potiahnite prstami a okamžite začnite!";
        onboardingTitle2 = "Získajte viac informácií";
        onboardingBody2 = "Jednoduché zobrazenie informácií o hovoroch s kontaktmi. K dispozícii je aj možnosť zobraziť štatistiky a ďalšie informácie.";
        contactsPermissionQuestion = "Môžeme pristupovať k vašim kontaktom?";
        proceedLabel = "Pokračovať";
        whoIsCallingTitle = "Kto volá?";
        freeFactsDesc = "Okamžite získajte bezplatné fakty o volajúcom – aj v prípade, že volajúci nie je váš kontakt.";
        callsPermissionQuestion = "Môžeme spravovať hovory?";
        vicinityTitle = "Kto je v blízkosti?";
        vicinityBody = "Zistite v reálnom čase, či sú vaše kontakty v blízkosti.";
        locationPermissionQuestion = "Môžeme vidieť vašu polohu?";
        newCallerIdFeatureTitle = "Funkcia identifikácie nového volajúceho";
        tryCallerIdLabel = "Vyskúšať identifikáciu volajúceho";
        noThanksLabel = "Nie, vďaka";
        // Holds exactly one %s, so String.format with this pattern consumes one argument. The same
        // single-specifier shape holds for identifyCallsFormat, welcomeTitleFormat,
        // welcomeBodyFormat and manageNumbersFormat.
        newFeatureFormat = "Nová funkcia umožňuje službe %s identifikovať pre vás hovory";
        identifyCallsFormat = "%s bude za vás identifikovať hovory";
        allowLabel = "Povoliť";
        denyLabel = "Zakázať";
        spamCallerLabel = "Nežiadaný volajúci";
        searchResultLabel = "Výsledok vyhľadávania";
        unknownContactLabel = "Neznámy kontakt";
        writeEmailLabel = "Napísať e-mail";
        setReminderLabel = "Nastaviť pripomienku";
        removeAdsLabel = "Zbavte sa reklám";
        contactWhatsappLabel = "Kontaktovať cez Whatsapp";
        contactSkypeLabel = "Kontaktovať cez Skype";
        searchGoogleLabel = "Vyhľadať na Googli";
        warnFriendsLabel = "Upozornite priateľov";
        alternativesLabel = "Alternatívy";
        detailsLabel = "Podrobnosti";
        sponsoredLabel = "Sponzorované";
        installLabel = "Nainštalovať";
        endCallLabel = "UKONČIŤ HOVOR";
        identifyContactLabel = "Identifikovat kontakt";
        enterNameHint = "Zadať meno";
        cancelLabel = "Zrušiť";
        reminderLabel = "Pripomienka";
        // "###" is a literal token for the phone number to call back.
        callBackNumberLabel = "Zavolajte späť ###";
        avoidSpamCallsLabel = "Vyhnúť sa nežiadaným hovorom";
        // The "###" token marks the number being reported. Two \n characters then break to a new
        // paragraph, and the text ends in a colon and a space so a download link can be appended
        // directly.
        spamReportMessage = "Ahoj, len ťa chcem informovať, že z tohto čísla dostávam nevyžiadané hovory: ### \n\nAk chcete dostávať upozornenia na spam, stiahnite si túto aplikáciu s identifikáciou volajúceho: ";
        // Has the same shape as the spam message: a paragraph break via \n\n, then a trailing
        // colon and space before whatever is appended. "CIA" is part of the literal text.
        shareContactMessage = "Ahoj, chcem sa s tebou podeliť o tento kontakt. Ak si ho chceš uložiť, klikni na odkaz.\n\nAk chceš identifikovať neznáme čísla, stiahni si CIA: ";
        contactSuggestionLabel = "Návrhy kontaktu";
        undoLabel = "Späť";
        numberBlockedMessage = "Číslo je zablokované";
        numberUnblockedMessage = "Číslo je odblokované";
        reminderSetMessage = "Pripomienka nastavená";
        pickTimeLabel = "Vybrať čas";
        // The durations in these snooze labels exist only as text. Nothing in this constructor
        // ties "5 minút", "30 minút" or "1 hodina" to an actual time value.
        snoozeFiveMinutes = "5 minút";
        snoozeThirtyMinutes = "30 minút";
        snoozeOneHour = "1 hodina";
        snoozeCustomLabel = "Vlastný čas";
        cannotTalkCallLaterMessage = "Momentálne nemôžem hovoriť, zavolám neskôr";
        cannotTalkTextMessage = "Teraz nemôžem hovoriť, pošli mi správu";
        onMyWayMessage = "Som na ceste…";
        customMessageLabel = "Vlastná správa";
        smsLabel = "SMS";
        dragLabel = "Presunúť";
        dismissLabel = "Zmazať";
        readMoreLabel = "Čítať ďalej";
        blockContactQuestion = "Skutočne chcete blokovať tento kontakt?";
        noNetworkResultsMessage = "Z dôvodu slabého pokrytia siete sa nenašli žiadne výsledky.";
        // These two labels end with three ASCII dots. Other "in progress" texts, such as
        // preparingAppMessage and pleaseWaitMessage, use the single ellipsis character. Matching
        // on these strings must account for the difference.
        privateNumberLabel = "Súkromné číslo...";
        searchingLabel = "Vyhľadáva sa...";
        callCompleteLabel = "Hovor dokončený";
        noAnswerLabel = "Bez odpovede";
        otherLabel = "Ostatné";
        redialLabel = "Zavolať znova";
        callNowLabel = "Zavolať teraz!";
        saveLabel = "Uložiť";
        // "##1" is a literal token for the time of the missed call. It differs from the "##" and
        // "###" tokens used elsewhere, so each needs its own substitution.
        missedCallLabel = "Zmeškaný hovor o: ##1";
        contactSavedLabel = "Kontakt uložený";
        newContactLabel = "Nový kontakt";
        sendLabel = "Odoslať";
        foundInLabel = "Nájdené v";
        foundInContactsLabel = "Nájdené v kontaktoch";
        writeReviewOptionalLabel = "Napísať recenziu (nepovinné)";
        writeReviewLabel = "Napísať recenziu";
        ratingSentMessage = "Hodnotenie odoslané";
        rateCompanyLabel = "Ohodnotiť túto spoločnosť";
        // settingsLabel is the base form of "settings". settingsMenuLabel further down holds the
        // locative form "nastaveniach" used inside a sentence, so the two are not interchangeable.
        settingsLabel = "nastavenia";
        callerIdSettingsTitle = "Nastavenia ID volajúceho";
        missedCallOptionTitle = "Zmeškaný hovor";
        missedCallOptionBody = "ID volajúceho po zmeškanom hovore s viacerými možnosťami, ako spracovať kontaktné informácie.";
        completedCallOptionTitle = "Dokončený hovor";
        completedCallOptionBody = "ID volajúceho po dokončení hovoru s viacerými možnosťami, ako spracovať kontaktné informácie.";
        // Same text as noAnswerLabel above, but stored as a separate literal. Changing one leaves
        // the other as it is.
        noAnswerOptionTitle = "Bez odpovede";
        noAnswerOptionBody = "ID volajúceho po neprijatom hovore s viacerými možnosťami, ako spracovať kontaktné informácie.";
        realTimeCallerIdTitle = "ID volajúceho v reálnom čase";
        realTimeCallerIdBody = "Identifikácia volajúcich - dokonca aj tých, ktorých nemáte v zozname kontaktov.";
        extrasLabel = "Extra nastavenia";
        showCallerIdContactsLabel = "Zobraziť ID volajúceho pre kontakty v telefónnom zozname";
        realTimePlacementTitle = "Poloha ID volajúceho v reálnom čase";
        placementLabel = "Umiestnenie";
        placementTop = "Navrchu";
        placementCenter = "V strede";
        placementBottom = "Dole";
        aboutLabel = "Informácie";
        // The same sentence also closes freeCallerIdIntroMessage. The copies are independent
        // literals.
        usageAndPrivacyLinkLabel = "Prečítajte si Zmluvné podmienky použitia a Pravidlá ochrany osobných údajov";
        versionLabel = "Verzia";
        currentScreenLabel = "Aktuálna obrazovka";
        changesDelayedMessage = "Zmeny sa uplatnia za pár minút";
        pleaseNoteTitle = "Všimnite si";
        realTimeRequiresOtherMessage = "ID volajúceho v reálnom čase môže byť aktívne iba v prípade, ak je aktívna aspoň jedna iná funkcia ID volajúceho.";
        unknownCallerLabel = "Neznámy volajúci";
        notInContactsCallerIdMessage = "ID volajúceho po hovore z čísla, ktoré nie je vo vašom zozname kontaktov s viacerými možnosťami, ako spracovať kontaktné informácie.";
        reportIssueLabel = "Nahlásiť problém";
        freeCallerIdTitle = "Bezplatné ID volajúceho";
        // The text starts mid-sentence with a lowercase verb ("teraz poskytuje…"). It reads
        // correctly only once a subject, such as an app name, is placed in front of it.
        // freeCallerIdEulaMessage has the same shape.
        freeCallerIdIntroMessage = "teraz poskytuje bezplatné ID volajúceho. Bude pre vás identifikovať volajúcich - dokonca aj tých, ktorých nemáte v zozname kontaktov. ID volajúceho sa zobrazí ako vyskakovacia správa po hovoroch a túto možnosť môžete plne prispôsobiť vašim požiadavkám.\n\nAk chcete povoliť/zakázať ID volajúceho, navštívte kedykoľvek nastavenia.\n\nPrečítajte si Zmluvné podmienky použitia a Pravidlá ochrany osobných údajov";
        welcomeTitleFormat = "Vitajte v službe %s";
        // Besides the single %s, this body uses \n\n paragraph breaks, so the displaying view must
        // render line breaks for the layout to hold.
        welcomeBodyFormat = "%s pre vás identifikuje volajúcich – dokonca aj tých, ktorých nemáte v telefónom zozname. ID volajúceho sa zobrazuje ako vyskakovacie okno počas hovoru a po ňom.\n\nObrazovka s ID volajúceho sa dá v nastaveniach upraviť podľa vašich požiadaviek.\n\nPoužívaním tejto služby súhlasíte so zmluvou EULA a pravidlami ochrany osobných údajov.\n\nUžite si to!";
        settingsMenuLabel = "nastaveniach";
        // Differs from freeCallerIdIntroMessage in its middle and closing paragraphs. Here they
        // cover EULA and privacy consent and how to opt out in settings, instead of pointing to
        // the settings page.
        freeCallerIdEulaMessage = "teraz poskytuje bezplatné ID volajúceho. Bude pre vás identifikovať volajúcich - dokonca aj tých, ktorých nemáte v zozname kontaktov. ID volajúceho sa zobrazí ako vyskakovacia správa po hovoroch a túto možnosť môžete plne prispôsobiť vašim požiadavkám.\n\nPoužívaním tejto služby vyjadrujete súhlas so zmluvou EULA a pravidlami ochrany súkromia (vrátane informácií o súboroch cookie).\n\nAk nesúhlasíte, deaktivujte v nastaveniach identifikáciu volajúceho.";
        goToAppLabel = "Prejsť do aplikácie";
        blockLabel = "Blokovať";
        mapLabel = "MAPA";
        likeLabel = "PÁČI SA MI TO";
        // Identical in text to unknownContactLabel but kept as its own field, so the title and the
        // label can diverge.
        unknownContactTitle = "Neznámy kontakt";
        editPhoneInfoTitle = "Upraviť údaje telefónneho čísla:";
        helpOthersIdentifyLabel = "Pomôžte ostatným identifikovať toto číslo";
        // The "rád/rada" pair gives both grammatical genders in one literal, since the string has
        // no way to pick one.
        helpConfirmLabel = "Jasné - rád/rada pomôžem!";
        helpThanksMessage = "Ďakujeme za pomoc!";
        businessNumberLabel = "Pracovné číslo";
        categoryLabel = "Kategória";
        businessNameLabel = "Pracovné meno";
        submitLabel = "ULOŽIŤ";
        firstNameLabel = "Krstné meno";
        lastNameLabel = "Priezvisko";
        streetAddressLabel = "Adresa";
        zipCodeLabel = "PSČ";
        cityLabel = "Mesto";
        // Despite the Prefix suffix in its name, the value is a complete sentence with no trailing
        // space or punctuation.
        fillOutPrefix = "Vyplňte, prosím, všetky polia";
        dontShowAgainLabel = "Túto obrazovku pre toto číslo už viac nezobrazovať";
        okayLabel = "OK";
        permissionsNeededMessage = "Ak chcete používať všetky funkcie aplikácie, sú potrebné nasledujúce povolenia:";
        permissionsExplainedTitle = "Vysvetlenie povolení";
        overlayPermissionTitle = "Povolenie na prekrytie";
        overlayPermissionMessage = "Ak chcete používať funkciu bezplatnej identifikácie volajúceho, potrebujeme povolenie na prekrytie. Po udelení povolenia jednoducho stlačte šípku späť";
        changesSavedMessage = "Zmeny boli uložené";
        useLocationHint = "Použite svoju polohu na zlepšenie výsledkov vyhľadávania";
        permissionsRequiredMessage = "Na zapnutie identifikácie volajúceho musíte udeliť aplikácii všetky povolenia. Chcete zmeniť nastavenia povolení?";
        enableScreensMessage = "Ak chcete použiť túto funkciu, povoľte ešte aspoň jednu obrazovku ID volajúceho";
        neverAskAgainLabel = "Nikdy sa ma znova nepýtať";
        callBlockingTitle = "Blokovanie hovorov";
        manageBlockedNumbersLabel = "Spravovať blokované čísla";
        // This fragment and blocksForYouSuffix are pieces meant to surround a name.
        // manageNumbersFormat below holds the whole sentence with %s instead. Changing the wording
        // consistently means editing all three.
        manageNumbersPrefix = "Spravovať čísla, ktoré";
        blocksForYouSuffix = "blokujú vás";
        manageNumbersFormat = "Spravujte čísla, ktoré pre vás %s blokuje";
        blockedNumbersLabel = "Blokované čísla";
        callLogLabel = "Denník hovorov";
        selectCountryLabel = "Vybrať krajinu";
        whatToBlockLabel = "Čo blokovať";
        howToBlockLabel = "Ako blokovať";
        myBlockedNumbersLabel = "Moje blokované čísla";
        hiddenNumbersLabel = "Skryté čísla";
        internationalNumbersLabel = "Medzinárodné čísla";
        addManuallyLabel = "Pridať manuálne";
        // These two labels describe the two automatic blocking rules: callers shown as unknown,
        // and callers whose country prefix differs from the user's own number.
        unknownNumberCallersLabel = "Volajúci, ktorých čísla sa zobrazujú ako neznáme";
        differentPrefixCallersLabel = "Volajúci s predvoľbou krajiny odlišnou od vášho vlastného čísla";
        myListLabel = "Môj zoznam";
        myContactsLabel = "Moje kontakty";
        blockPrefixLabel = "Blokovať predvoľbu";
        blockPrefixHint = "Blokovať čísla, ktoré začínajú na:";
        enterPrefixHint = "Zadajte predvoľbu";
        filterCountryHint = "Filtrovať krajinu alebo číslo";
        blockNumberLabel = "Blokovať číslo";
        enterNumberHint = "Zadajte číslo";
        searchByCountryLabel = "Vyhľadávať podľa krajiny";
        pleaseWaitMessage = "Čakajte, prosím…";
        blockContactCallsLabel = "Blokovať hovory od kontaktov";
        prefixLabel = "Predvoľba";
        manualLabel = "Manuálne";
        // Last assignment. Any LocalizedStrings field not assigned in this constructor keeps the
        // base-class value.
        contactLabel = "Kontakt";
    }
}
