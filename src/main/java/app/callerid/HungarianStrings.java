/*
 * Fills the inherited string fields of LocaleStrings.LocalizedStrings with Hungarian text, all
 * inside one protected constructor, so an instance holds the whole set as soon as it is built.
 * Nothing here reads, formats or substitutes the values: placeholder tokens such as XX:XX, YY:YY,
 * ##, ##1, ###, xxx and %s are stored exactly as written. The only link between assignments is
 * that acceptButtonLabel copies acceptLabel, so statement order matters at that point and nowhere
 * else.
 */
package app.callerid;

/**
 * Hungarian text for every field this constructor sets. None of these fields is declared here, so
 * each one belongs to LocaleStrings.LocalizedStrings, and renaming a field means changing the base
 * class too.
 */
public final class HungarianStrings extends LocaleStrings.LocalizedStrings {

    /**
     * The class is final and this constructor is protected, so no subclass can exist and only code
     * in package app.callerid can create an instance. The implicit super() call runs the
     * LocalizedStrings constructor first, so every assignment below replaces whatever value the
     * base class gave that field.
     */
    protected HungarianStrings() {
        // The three greetings are plain labels for morning, afternoon and evening. Nothing here
        // picks one by time of day.
        greetingMorning = "Jó reggelt";
        greetingAfternoon = "Jó napot";
        greetingEvening = "Jó estét";
        callBackLabel = "Visszahívás";
        quickReplyLabel = "Gyors válasz, választás több lehetőség közül";
        addContactLabel = "Hívó hozzáadása a partnerek közé";
        sendSmsLabel = "SMS küldése";
        changeSettingsLabel = "Beállítások megváltoztatása";
        // XX:XX and YY:YY are two separate tokens, so each time can be replaced on its own. They
        // remain in the text literally until some other code substitutes them.
        sunTimesMessage = "A Nap ma XX:XX órakor kel, és YY:YY órakor nyugszik";
        summaryTitle = "Összegzés";
        lastCallTitle = "Utolsó hívás";
        tapToCallHint = "Koppintással felhívhatod a számot";
        tapToSeeMapHint = "Koppintással megnézheted a térképet";
        tapToSendEmailHint = "Koppintással e-mailt küldhetsz";
        tapToSeeMoreHint = "Bővebben koppintásra";
        tapToReturnToCallHint = "Koppintással visszatérhetsz a hívásra";
        editContactLabel = "Partner szerkesztése";
        alternativeBusinessLabel = "Alternatív üzlet";
        dataLabel = "Adatok";
        adPersonalizationLabel = "Hirdetés személyre szabása";
        adPersonalizationBody = "A reklámok jobban hozzád igazodnak majd.";
        deleteDataLabel = "Adataid és tartalmaid törlése";
        // This body and the warning on deleteDataWarning describe the same deletion at different
        // lengths. Keep them consistent if either is reworded.
        deleteDataBody = "Az összes adatod és tartalmad törlődik az alkalmazásból. Vigyázat, az alkalmazás alaphelyzetbe áll, és az összes adat törlődik.";
        customizeAdsTitle = "A hirdetéseket személyre szabni?";
        customizeAdsBody = "A folytatás által módosíthatod a személyre szabott hirdetéseid beállításait.";
        deleteDataWarning = "Biztos vagy benne? Ha végrehajtod, az összes adat és tartalom törlődik. Nem fogunk tudni szolgáltatásokat nyújtani neked, és ha továbbra is használni kívánod az alkalmazást, fel kell majd iratkoznod.";
        deleteButtonLabel = "TÖRLÉS";
        preparingAppMessage = "Az alkalmazás előkészítése...";
        preparingConditionsMessage = "A feltételek előkészítése...";
        thankYouDownloadMessage = "Köszönjük, hogy letöltötted ezt az alkalmazást.";
        termsIntroMessage = "A működéséhez fogadd el az alábbi használati feltételeket.";
        dataNotUsedMessage = "Ez az alkalmazás nem használ, és nem gyűjt semmilyen adatot, amely bármilyen módon azonosíthat téged.";
        euRegulationsMessage = "Az új EU szabályok miatt frissítettük feltételeinket.";
        reviewAcceptMessage = "Az alkalmazás használatához olvasd el, és fogadd el.";
        acceptTermsRequiredMessage = "Fogadd el a használati feltételeket, hogy ez az alkalmazás működjön.";
        tryAgainLabel = "Újrapróbálni";
        continueLabel = "FOLYTATÁS";
        acceptLabel = "fogadd el";
        // The single ## token is left inside the sentence. The text around it reads correctly only
        // once a value replaces it.
        errorRetryMessage = "Hiba: ## – próbálja meg ismét.";
        // This copies the value acceptLabel already holds, "fogadd el" in lowercase, rather than
        // giving the button its own text. It must stay after the acceptLabel assignment; moved
        // above it, the button would take whatever acceptLabel held before this constructor set
        // it.
        acceptButtonLabel = acceptLabel;
        // Each call and minute statistic string starts with an xxx token and ends with a colon and
        // a space, with nothing after it here. The seven strings share this shape, so an edit to
        // one should keep the pattern for the rest.
        callCountTodayText = "xxx - a mai hívások száma: ";
        callCountWeekText = "xxx - az e heti hívások száma: ";
        callCountMonthText = "xxx - az e havi hívások száma: ";
        minutesCalledTodayText = "xxx - lebeszélt percek száma ma: ";
        minutesCalledWeekText = "xxx - lebeszélt percek száma ezen a héten: ";
        minutesCalledMonthText = "xxx - lebeszélt percek száma e hónapban: ";
        minutesCalledTotalText = "xxx - lebeszélt percek száma összesen: ";
        // The weather words from here to weatherUnknown are bare adjectives, one per field, with
        // no placeholders.
        clearLabel = "Tiszta";
        weatherCloudy = "Felhős";
        weatherFoggy = "Ködös";
        weatherHazy = "Párás";
        weatherIcy = "Jeges";
        weatherRainy = "Esős";
        weatherSnowy = "Havas";
        weatherStormy = "Viharos";
        weatherWindy = "Szeles";
        weatherUnknown = "Ismeretlen";
        // Only the second onboarding title and body are set in this constructor. Any other
        // onboarding fields keep the values the base class gave them.
        onboardingSwipeHint = "Legyintéssel vágj bele most rögtön!";
        onboardingTitle2 = "Légy tájékozottabb";
        onboardingBody2 = "Egyszerűen kiismerheted magad partnereid hívásaiban. Mindehhez statisztikák és egyebek.";
        contactsPermissionQuestion = "Elérhetjük partnerlistádat?";
        proceedLabel = "Végrehajtani";
        whoIsCallingTitle = "Ki hív?";
        freeFactsDesc = "Azonnali ingyenes információk a hívóról – akkor is, ha nincs a partnerlistádon.";
        callsPermissionQuestion = "Kezelhetjük partnerlistádat?";
        vicinityTitle = "Ki van a szomszédságban?";
        vicinityBody = "Valós időben láthatod, ha partnereid a közelben vannak.";
        locationPermissionQuestion = "Láthatjuk a koordinátáidat?";
        newCallerIdFeatureTitle = "Új hívásazonosító funkció";
        tryCallerIdLabel = "Kipróbálom";
        noThanksLabel = "Köszönöm, nem";
        // "a(z)" covers both forms of the Hungarian article, because the right one depends on the
        // first sound of the word that replaces %s. The strings on identifyCallsFormat,
        // welcomeTitleFormat and welcomeBodyFormat put a fixed "A" before %s instead.
        newFeatureFormat = "Az új funkcióval a(z) %s azonosíthatja a hívásokat";
        identifyCallsFormat = "A %s azonosítja a bejövő hívásokat";
        allowLabel = "Enged";
        denyLabel = "Tilt";
        spamCallerLabel = "CSALÓ hívás";
        searchResultLabel = "Keresési eredmény";
        unknownContactLabel = "Ismeretlen kapcsolat";
        writeEmailLabel = "E-mail írása";
        setReminderLabel = "Emlékeztető beállítása";
        removeAdsLabel = "Hirdetések eltávolítása";
        contactWhatsappLabel = "Kapcsolódás Whatsapp-pal";
        contactSkypeLabel = "Kapcsolódás Skype-pal";
        searchGoogleLabel = "Google keresés";
        warnFriendsLabel = "Ismerősök figyelmeztetése";
        alternativesLabel = "Alternatívák";
        detailsLabel = "Részletek";
        sponsoredLabel = "Szponzorált";
        installLabel = "Telepítés";
        endCallLabel = "HÍVÁS BEFEJEZÉSE";
        identifyContactLabel = "Kapcsolat azonosítása";
        enterNameHint = "Név megadása";
        cancelLabel = "Mégse";
        reminderLabel = "Emlékeztető";
        // ### marks where a number goes inside the label. It is the same token that
        // spamReportMessage uses.
        callBackNumberLabel = "### visszahívása";
        avoidSpamCallsLabel = "Előzze meg a csaló hívásokat!";
        // The ### token sits mid-sentence and "\n\n" inserts a blank line before the closing
        // sentence. That sentence ends with a colon and a space and has nothing after it.
        spamReportMessage = "Szia! Szeretnélek figyelmeztetni, hogy csaló hívásokat kapok a következő számról: ### \n\nHa szeretnél figyelmeztetést kapni a nem kívánt hívásokról, a hívóazonosító megadásával töltsd le ezt az alkalmazást: ";
        // Like spamReportMessage, this text ends with a colon and a space and has nothing after
        // it. Its "\n\n" separates the sharing sentence from the download sentence.
        shareContactMessage = "Szia! Szeretném megosztani veled ezt a kapcsolatot. A kapcsolat mentéséhez kattints a csatolmányra.\n\nIsmeretlen számok azonosításához töltsd le a CIA-t: ";
        contactSuggestionLabel = "Javasolt kapcsolat";
        undoLabel = "Visszavon";
        numberBlockedMessage = "A szám le van tiltva.";
        numberUnblockedMessage = "A szám tiltása feloldva.";
        reminderSetMessage = "Emlékeztető beállítva";
        pickTimeLabel = "Időpont választása";
        // The snooze labels hold the durations only as display text. No numeric value is stored
        // alongside them in this class.
        snoozeFiveMinutes = "5 perc";
        snoozeThirtyMinutes = "30 perc";
        snoozeOneHour = "1 óra";
        snoozeCustomLabel = "Egyéni";
        cannotTalkCallLaterMessage = "Most nem beszélhetek, később visszahívom.";
        cannotTalkTextMessage = "Most nem beszélhetek, írjon SMS-t.";
        onMyWayMessage = "Úton vagyok...";
        customMessageLabel = "Egyéni üzenet";
        smsLabel = "SMS";
        dragLabel = "Húz";
        dismissLabel = "Elvet";
        readMoreLabel = "Bővebben";
        blockContactQuestion = "Biztosan le kívánja tiltani ezt a kapcsolatot?";
        noNetworkResultsMessage = "Nincs eredmény a\u00a0gyenge hálózati lefedettség miatt.";
        privateNumberLabel = "Személyes szám...";
        searchingLabel = "Keresés...";
        callCompleteLabel = "Hívás befejeződött";
        noAnswerLabel = "Nincs válasz";
        otherLabel = "Egyéb";
        redialLabel = "Újratárcsázás";
        callNowLabel = "Hívás most!";
        saveLabel = "Mentés";
        // This label uses the token ##1, which is not the plain ## used by errorRetryMessage. Both
        // tokens are kept literally.
        missedCallLabel = "Nem fogadott hívás: ##1";
        contactSavedLabel = "A kapcsolat mentve";
        newContactLabel = "Új kapcsolat";
        sendLabel = "Küldés";
        foundInLabel = "Megtaláltam itt";
        foundInContactsLabel = "Megtaláltam a\u00a0kapcsolatok között";
        writeReviewOptionalLabel = "Írjon értékelést (választható)";
        writeReviewLabel = "Írjon értékelést";
        ratingSentMessage = "Minősítés elküldve";
        rateCompanyLabel = "Értékelje a céget";
        // settingsLabel and settingsMenuLabel hold the same lowercase text but are separate
        // assignments. Changing one does not change the other, unlike the aliasing on
        // acceptButtonLabel.
        settingsLabel = "beállítások";
        callerIdSettingsTitle = "Hívóazonosító-beállítások";
        missedCallOptionTitle = "Nem fogadott hívás";
        missedCallOptionBody = "Nem fogadott hívás utáni hívóazonosító, többféle beállítási lehetőséggel az elérhetőségek kezelésére.";
        completedCallOptionTitle = "Sikeres hívás";
        // This body begins with a lowercase "hívás" and no qualifier, while the missed-call and
        // no-answer bodies next to it begin with a capitalised qualifier.
        completedCallOptionBody = "hívás utáni hívóazonosító, többféle beállítási lehetőséggel az elérhetőségek kezelésére.";
        noAnswerOptionTitle = "Nincs válasz";
        noAnswerOptionBody = "Fel nem vett hívás utáni hívóazonosító, többféle beállítási lehetőséggel az elérhetőségek kezelésére.";
        realTimeCallerIdTitle = "Valós idejű hívóazonosító";
        realTimeCallerIdBody = "Hívók azonosítása – még a partnerlistán nem szereplőké is.";
        extrasLabel = "Extrák";
        showCallerIdContactsLabel = "A telefonkönyvben lévő kapcsolatok hívóazonosítójának megjelenítése";
        realTimePlacementTitle = "Valós idejű hívóazonosító elhelyezése";
        placementLabel = "Elhelyezés";
        placementTop = "Fent";
        placementCenter = "Középen";
        placementBottom = "Lent";
        aboutLabel = "Infó";
        usageAndPrivacyLinkLabel = "Olvassa el a használati és adatvédelmi feltételeket";
        versionLabel = "Verziószám";
        currentScreenLabel = "Aktuális képernyő";
        changesDelayedMessage = "A változások néhány percen belül lépnek érvénybe";
        pleaseNoteTitle = "Megjegyzés";
        realTimeRequiresOtherMessage = "A valós idejű hívóazonosító csak legalább egy másik aktivált hívóazonosító funkcióval együtt lehet aktív.";
        unknownCallerLabel = "Ismeretlen hívó";
        notInContactsCallerIdMessage = "A névjegyekben nem szereplő számról fogadott hívás utáni hívóazonosító, többféle beállítási lehetőséggel az elérhetőségek kezelésére.";
        reportIssueLabel = "Probléma jelentése";
        freeCallerIdTitle = "Ingyenes hívóazonosító";
        // The text begins in lowercase with "most" and has no subject. It reads as the rest of a
        // sentence whose first words are not part of this string. freeCallerIdEulaMessage begins
        // the same way.
        freeCallerIdIntroMessage = "most ingyenes hívóazonosítót tartalmaz. A funkció azonosítja a hívókat – még a partnerlistán nem szereplőket is. A Hívóazonosító előugró ablak formájában jelenik meg a hívást követően, és teljesen az igényeire alakíthatja.\n\nA beállításokban bármikor engedélyezheti/letiltja a hívóazonosítót.\n\nOlvassa el a használati és adatvédelmi feltételeket";
        welcomeTitleFormat = "Üdvözöl a %s";
        // The %s appears once, at the start. The remaining paragraphs are separated by "\n\n" and
        // contain no further tokens.
        welcomeBodyFormat = "A %s azonosítja a bejövő hívásokat. Azokat a számokat is, amelyek nem szerepelnek telefonod névjegyzékében. A hívóazonosító felugró ablakban jelenik meg a hívások közben és után.\n\nA hívóazonosító képernyőket módosíthatod a beállítások között.\n\nA szolgáltatás használatával elfogadja a Felhasználási feltételeket és az Adatkezelési nyilatkozatot.\n\nKellemes felhasználást!";
        settingsMenuLabel = "beállítások";
        // This version shares its first paragraph with freeCallerIdIntroMessage but ends with the
        // licence and privacy paragraphs. Changing the shared opening means editing both strings.
        freeCallerIdEulaMessage = "most ingyenes hívóazonosítót tartalmaz. A funkció azonosítja a hívókat – még a partnerlistán nem szereplőket is. A Hívóazonosító előugró ablak formájában jelenik meg a hívást követően, és teljesen az igényeire alakíthatja.\n\nA szolgáltatás használatával elfogadja a Végfelhasználói licencszerződés (EULA) feltételeit és az Adatvédelmi irányelveket (információkat tartalmaz a cookie-használatról).\n\nHa nem ért velük egyet, kérjük, kapcsolja ki a hívóazonosítót a beállításokban.";
        goToAppLabel = "Az alkalmazáshoz";
        blockLabel = "Tiltás";
        mapLabel = "TÉRKÉP";
        likeLabel = "TETSZIK";
        unknownContactTitle = "Ismeretlen kapcsolat";
        editPhoneInfoTitle = "Adj meg információkat a telefonszámhoz:";
        helpOthersIdentifyLabel = "Segítsen másoknak azonosítani ezt a számot";
        helpConfirmLabel = "Persze – szívesen segítek!";
        helpThanksMessage = "Köszönjük a\u00a0segítséget!";
        businessNumberLabel = "Szolgálati telefonszám";
        categoryLabel = "Kategória";
        businessNameLabel = "Vállalkozás neve";
        submitLabel = "MENTÉS";
        firstNameLabel = "Utónév";
        lastNameLabel = "Vezetéknév";
        streetAddressLabel = "Cím";
        zipCodeLabel = "Irányítószám";
        cityLabel = "Város";
        // The prefix ends without punctuation or a trailing space. Any text joined after it needs
        // its own separator.
        fillOutPrefix = "Töltse ki az összes mezőt";
        dontShowAgainLabel = "Ez a képernyő ne jelenjen meg többé ezzel a számmal kapcsolatban";
        okayLabel = "Rendben";
        permissionsNeededMessage = "Az alkalmazás összes funkciójának használatához a következő engedélyekre van szükséged:";
        permissionsExplainedTitle = "Az engedélyekhez tartozó magyarázat";
        overlayPermissionTitle = "Felugró ablak engedélyezése";
        // The typographic quotes „ and ” are literal characters inside a normal Java string and
        // need no escaping.
        overlayPermissionMessage = "Az ingyenes hívóazonosító használatához engedélyeznie kell a felugró ablakokat. Az engedély megadása után nyomja meg a „vissza” gombot.";
        changesSavedMessage = "Módosítások elmentve";
        useLocationHint = "Használja helyszínét a keresési eredmények javításához";
        permissionsRequiredMessage = "A hívóazonosító funkció engedélyezéséhez meg kell adni minden engedélyt. Szeretné módosítani az engedélyezési beállításokat?";
        enableScreensMessage = "Kérjük, engedélyezzen legalább még egy hívóazonosító képernyőt a funkció használatához";
        neverAskAgainLabel = "Ne kérdezze többet";
        callBlockingTitle = "Hívás letiltása";
        manageBlockedNumbersLabel = "Letiltott számok kezelése";
        // manageNumbersPrefix and blocksForYouSuffix form a pair that wraps a name placed between
        // them. manageNumbersFormat expresses the same sentence as a single %s format string. Both
        // forms are kept.
        manageNumbersPrefix = "Számok kezelése, amelyek";
        blocksForYouSuffix = "letiltja";
        manageNumbersFormat = "Kezeld a számokat, amelyeket a(z) %s letilt számodra";
        blockedNumbersLabel = "Letiltott számok";
        callLogLabel = "Hívásnapló";
        selectCountryLabel = "Ország kiválasztása";
        whatToBlockLabel = "Mit tiltsak le";
        howToBlockLabel = "Hogyan tiltsam le";
        myBlockedNumbersLabel = "Letiltott számaim";
        hiddenNumbersLabel = "Rejtett számok";
        internationalNumbersLabel = "Nemzetközi számok";
        addManuallyLabel = "Manuális hozzáadás";
        unknownNumberCallersLabel = "Hívók, akik ismeretlenként jelenítik meg számukat";
        differentPrefixCallersLabel = "Hívók, akik országhívószáma eltér a te számodtól";
        myListLabel = "Saját listám";
        myContactsLabel = "Partnereim";
        blockPrefixLabel = "Előtag letiltása";
        // The hint ends with a colon, so a prefix shown after it reads as the continuation of the
        // sentence.
        blockPrefixHint = "Letilani az ilyen kezdetű számokat:";
        enterPrefixHint = "Add meg az előtagot";
        filterCountryHint = "Ország vagy szám szűrése";
        blockNumberLabel = "Szám letiltása";
        enterNumberHint = "Add meg a számot";
        searchByCountryLabel = "Keresés ország szerint";
        pleaseWaitMessage = "Kis türelmet...";
        blockContactCallsLabel = "Letiltani a partnerek hívásait";
        prefixLabel = "Előtag";
        manualLabel = "Manuális";
        // This is the last assignment, and no statement depends on it.
        contactLabel = "Partner";
    }
}
