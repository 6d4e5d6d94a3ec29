/*
 * Supplies the Polish wording for the caller ID screens by assigning fixed literals to inherited
 * LocaleStrings.LocalizedStrings fields in one constructor. The fields are grouped by screen:
 * greetings, call stats, weather, onboarding, caller ID actions, settings, the unknown-number
 * form, permissions and call blocking. No value is computed or read back. Several strings carry
 * literal tokens (XX:XX, YY:YY, ##, ###, ##1, xxx) or java.util.Formatter %s slots that stay in
 * the text exactly as written, so anything filling them must match those exact characters.
 */
package app.callerid;

/**
 * Polish text for the caller ID screens. It only fills in fields inherited from
 * LocaleStrings.LocalizedStrings, so any field this constructor leaves out keeps whatever
 * LocalizedStrings gives it.
 */
public final class PolishStrings extends LocaleStrings.LocalizedStrings {

    /**
     * Being protected in a final class, this constructor can be called only from code in
     * app.callerid. It runs after the LocalizedStrings constructor, so each line here overwrites
     * whatever that constructor set for the same field.
     */
    protected PolishStrings() {
        // Morning and afternoon share one text, so choosing between these two fields changes
        // nothing on screen in Polish; only the evening greeting differs.
        greetingMorning = "Dzień dobry";
        greetingAfternoon = "Dzień dobry";
        greetingEvening = "Dobry wieczór";

        callBackLabel = "Oddzwoń";
        quickReplyLabel = "Wyślij krótką odpowiedź wybraną z kilku";
        addContactLabel = "Dodaj osobę do swoich kontaktów";
        sendSmsLabel = "Wyślij SMS";
        changeSettingsLabel = "Zmień ustawienia";
        // XX:XX and YY:YY are literal tokens for the sunrise and sunset times. A replacement must
        // match them character for character, for example putting 05:12 and 20:47 in their places,
        // and any token left unreplaced shows up as typed.
        sunTimesMessage = "Dzisiaj słońce wstanie o XX:XX i zajdzie o YY:YY";
        summaryTitle = "Podsumowanie";
        lastCallTitle = "Ostatnie połączenie";
        tapToCallHint = "Dotknij, aby zadzwonić do tego numeru";
        tapToSeeMapHint = "Dotknij, aby zobaczyć mapę";
        tapToSendEmailHint = "Dotknij, aby wysłać e-mail";
        tapToSeeMoreHint = "Dotknij, aby zobaczyć więcej";
        tapToReturnToCallHint = "Dotknij, aby wrócić do połączenia";
        editContactLabel = "Edytuj kontakt";
        alternativeBusinessLabel = "Alternatywna firma";
        dataLabel = "Dane";
        adPersonalizationLabel = "Personalizacja reklam";
        adPersonalizationBody = "Spraw, by wyświetlane reklamy były dopasowane do Ciebie.";
        deleteDataLabel = "Usuń swoje dane i treści";
        deleteDataBody = "Usuń wszystkie dane i treści z tej aplikacji. Pamiętaj, że to zresetuje aplikację i wymaże wszystkie dane.";
        customizeAdsTitle = "Zmienić personalizację reklam?";
        customizeAdsBody = "Kontynuując to działanie możesz zmienić preferencje spersonalizowanych reklam.";
        deleteDataWarning = "Na pewno? Zostaną usunięte wszystkie dane i treści. Nie będziemy już w stanie świadczyć Ci usług. Aby kontynuować korzystanie z aplikacji musisz ponownie wyrazić zgodę.";
        // Capitals are part of the stored text here, as in continueLabel, endCallLabel,
        // submitLabel, mapLabel and likeLabel, so these appear in upper case even when shown
        // unchanged, while neighbouring labels such as tryAgainLabel stay in mixed case.
        deleteButtonLabel = "USUŃ";
        preparingAppMessage = "Przygotowuję aplikację...";
        preparingConditionsMessage = "Przygotowuję warunki...";
        thankYouDownloadMessage = "Dziękujemy za pobranie tej aplikacji.";
        termsIntroMessage = "Aby aplikacja działała musisz zaakceptować następujące warunki.";
        dataNotUsedMessage = "Ta aplikacja nie będzie wykorzystywała ani gromadziła żadnych danych, które mogą posłużyć do identyfikacji Ciebie.";
        euRegulationsMessage = "Zgodnie z nowymi przepisami UE zaktualizowaliśmy nasze warunki.";
        reviewAcceptMessage = "Przeczytaj i zaakceptuj warunki by kontynuować korzystanie z aplikacji.";
        acceptTermsRequiredMessage = "Zaakceptuj warunki, by móc korzystać z aplikacji.";
        tryAgainLabel = "Spróbuj ponownie";
        continueLabel = "KONTYNUUJ";
        // acceptLabel is the infinitive zaakceptować, the same word that sits inside
        // termsIntroMessage, whereas acceptButtonLabel is the lowercase imperative. Each is its
        // own literal, so rewording one leaves the other untouched.
        acceptLabel = "zaakceptować";
        acceptButtonLabel = "zaakceptuj";
        // ## is a literal token after 'Błąd:'. Replacing it with 42 gives 'Błąd: 42 - spróbuj
        // ponownie.', and if left alone the two hash signs are shown.
        errorRetryMessage = "Błąd: ## - spróbuj ponownie.";

        // Stats
        callCountTodayText = "Liczba połączeń z xxx dzisiaj: ";
        // Like callCountTodayText just above, each stats string keeps the literal token xxx in the
        // middle and ends with a colon and a space, so a count appended directly reads naturally:
        // with xxx replaced, adding 3 to callCountWeekText gives '... w tym tygodniu: 3'.
        callCountWeekText = "Liczba połączeń z xxx w tym tygodniu: ";
        callCountMonthText = "Liczba połączeń z xxx w tym miesiącu: ";
        minutesCalledTodayText = "Liczba minut połączeń z xxx dzisiaj: ";
        minutesCalledWeekText = "Liczba minut połączeń z xxx w tym tygodniu: ";
        minutesCalledMonthText = "Liczba minut połączeń z xxx w tym miesiącu: ";
        minutesCalledTotalText = "Łączna liczba minut połączeń z xxx: ";

        // Weather
        clearLabel = "Bezchmurnie";
        // The weather words, beginning with clearLabel above, carry no tokens or format slots.
        // weatherUnknown says that no information is available rather than naming a condition.
        weatherCloudy = "Pochmurnie";
        weatherFoggy = "Mgła";
        weatherHazy = "Zamglenia";
        weatherIcy = "Mroźnie";
        weatherRainy = "Deszczowo";
        weatherSnowy = "Śnieg";
        weatherStormy = "Burzowo";
        weatherWindy = "Wietrznie";
        weatherUnknown = "Brak informacji";

        // Onboarding
        onboardingSwipeHint = "Przeciągnij by od razu rozpocząć!";
        onboardingTitle2 = "Odbieraj więcej informacji";
        onboardingBody2 = "Z łatwością sprawdzaj informacje o połączeniach od swoich kontaktów. Zyskaj dostęp do statystyk i wielu innych danych.";
        contactsPermissionQuestion = "Czy możemy uzyskać dostęp do Twoich kontaktów?";
        proceedLabel = "Dalej";
        whoIsCallingTitle = "Kto dzwoni?";
        freeFactsDesc = "Natychmiast uzyskaj darmowe informacje o osobie dzwoniącej – nawet jeśli dzwoni ktoś spoza Twoich kontaktów.";
        callsPermissionQuestion = "Czy możemy zarządzać połączeniami?";
        vicinityTitle = "Kto jest w pobliżu?";
        vicinityBody = "Sprawdzaj na bieżąco kto z Twoich kontaktów jest w pobliżu.";
        locationPermissionQuestion = "Czy możemy sprawdzać Twoją lokalizację?";
        newCallerIdFeatureTitle = "Nowa funkcja identyfikacji numerów";
        tryCallerIdLabel = "Sprawdź numer";
        noThanksLabel = "Nie, dziękuję";
        // Holds a single %s slot in java.util.Formatter syntax, so String.format(newFeatureFormat,
        // name) places the name right after 'aplikacji'. identifyCallsFormat puts its slot first,
        // and neither contains another % sign, so no escaping is needed.
        newFeatureFormat = "Nowa funkcja pozwala aplikacji %s sprawdzać numery";
        identifyCallsFormat = "%s rozpozna dzwoniące do Ciebie osoby";
        allowLabel = "Pozwól";
        denyLabel = "Zabroń";

        // Caller ID
        spamCallerLabel = "Spammer";
        searchResultLabel = "Wynik wyszukiwania";
        unknownContactLabel = "Nieznany kontakt";
        writeEmailLabel = "Napisz e-mail";
        setReminderLabel = "Ustaw przypomnienie";
        removeAdsLabel = "Pozbądź się reklam";
        contactWhatsappLabel = "Skontaktuj się w WhatsApp";
        contactSkypeLabel = "Skontaktuj się na Skype";
        searchGoogleLabel = "Wyszukaj w Google";
        warnFriendsLabel = "Ostrzeż znajomych";
        alternativesLabel = "Alternatywy";
        detailsLabel = "Szczegóły";
        sponsoredLabel = "Sponsorowane";
        installLabel = "Instaluj";
        endCallLabel = "ZAKOŃCZ POŁĄCZENIE";
        identifyContactLabel = "Identyfikuj kontakt";
        enterNameHint = "Wpisz nazwę";
        cancelLabel = "Anuluj";
        reminderLabel = "Przypomnienie";
        // ### is a literal token, so replacing it with 600 100 200 gives 'Oddzwoń 600 100 200'.
        // spamReportMessage uses the same three-hash token.
        callBackNumberLabel = "Oddzwoń ###";
        avoidSpamCallsLabel = "Unikaj spammerów";
        // \n\n leaves a blank line between the two paragraphs. The text ends with a colon and a
        // space with nothing after it, the same ending as shareContactMessage below.
        spamReportMessage = "Hej, otrzymuję niechciane połączenia z tego numeru: ###\n\nJeżeli chcesz dostawać powiadomienia o spamie, pobierz tę aplikację do identyfikacji połączeń przychodzących: ";
        shareContactMessage = "Hej, piszę żeby udostępnić Ci ten kontakt. Kliknij załącznik by go zapisać.\n\nPobierz aplikację CIA identyfikującą nieznane numery: ";
        contactSuggestionLabel = "Propozycje kontaktu";
        undoLabel = "Cofnij";
        numberBlockedMessage = "Numer jest zablokowany";
        numberUnblockedMessage = "Numer jest odblokowany";
        reminderSetMessage = "Ustawiono przypomnienie";
        pickTimeLabel = "Wybierz czas";
        // The durations here exist only as words inside the text. Nothing in this class links
        // these labels to a time value, so changing a label does not change any delay.
        snoozeFiveMinutes = "5 minut";
        snoozeThirtyMinutes = "30 minut";
        snoozeOneHour = "1 godzina";
        snoozeCustomLabel = "Inny czas";
        cannotTalkCallLaterMessage = "Teraz nie mogę rozmawiać, oddzwonię później";
        cannotTalkTextMessage = "Teraz nie mogę rozmawiać, napisz SMSa";
        onMyWayMessage = "Już jadę...";
        customMessageLabel = "Własna wiadomość";
        smsLabel = "SMS";
        dragLabel = "Przeciągnij";
        dismissLabel = "Odrzuć";
        readMoreLabel = "Więcej";
        blockContactQuestion = "Na pewno chcesz zablokować ten kontakt?";
        noNetworkResultsMessage = "Brak wyników ze względu na słaby zasięg sieci.";
        privateNumberLabel = "Numer prywatny...";
        searchingLabel = "Szukanie...";
        callCompleteLabel = "Rozmowa zakończona";
        noAnswerLabel = "Brak odpowiedzi";
        otherLabel = "Inne";
        redialLabel = "Zadzwoń ponownie";
        callNowLabel = "Zadzwoń teraz!";
        saveLabel = "Zapisz";
        // ##1 is a literal token after 'o:' and differs from the ## used in errorRetryMessage. A
        // plain text replace of ## would also match its first two characters and leave a stray 1
        // behind.
        missedCallLabel = "Nieodebrane połączenie o: ##1";
        contactSavedLabel = "Kontakt zapisany";
        newContactLabel = "Nowy Kontakt";
        sendLabel = "Wyślij";
        foundInLabel = "Znaleziono w";
        foundInContactsLabel = "Znaleziono w kontaktach";
        writeReviewOptionalLabel = "Napisz opinię (opcjonalne)";
        writeReviewLabel = "Napisz opinię";
        ratingSentMessage = "Opinia wysłana";
        rateCompanyLabel = "Oceń tą firmę";

        // Call options settings
        settingsLabel = "ustawienia";
        callerIdSettingsTitle = "Ustawienia Identyfikatora Dzwoniącego";
        missedCallOptionTitle = "Nieodebrane połączenie";
        missedCallOptionBody = "Identyfikator dzwoniącego po nieodebranym połączeniu z wieloma opcjami dalszych działań na kontakcie.";
        // completedCallOptionTitle, and noAnswerOptionTitle below, repeat the text of
        // callCompleteLabel and noAnswerLabel. Each is a separate field, so editing one keeps the
        // other as it was.
        completedCallOptionTitle = "Rozmowa zakończona";
        completedCallOptionBody = "Identyfikator dzwoniącego po zakończonej rozmowie z wieloma opcjami dalszych działań na kontakcie.";
        noAnswerOptionTitle = "Brak odpowiedzi";
        noAnswerOptionBody = "Identyfikator dzwoniącego po nieodebranej rozmowie z wieloma opcjami dalszych działań na kontakcie.";
        realTimeCallerIdTitle = "Identyfikator dzwoniącego w czasie rzeczywistym";
        realTimeCallerIdBody = "Identyfikuj osoby dzwoniące - nawet te, których nie masz na liście kontaktów.";
        extrasLabel = "Dodatki";
        showCallerIdContactsLabel = "Pokazuj identyfikator dzwoniącego dla kontaktów z książki telefonicznej.";
        realTimePlacementTitle = "Umieszczenie identyfikatora dzwoniącego w czasie rzeczywistym";
        placementLabel = "Zamówienie";
        placementTop = "Góra";
        placementCenter = "Środek";
        placementBottom = "Dół";
        aboutLabel = "O nas";
        // This is word for word the last paragraph of freeCallerIdIntroMessage, so the two must be
        // edited together to stay identical.
        usageAndPrivacyLinkLabel = "Przeczytaj Warunki Używania oraz Prywatności";
        versionLabel = "Wersja";
        currentScreenLabel = "Bieżący ekran";
        changesDelayedMessage = "Zmiany zostaną wykonane w przeciągu kilku minut";
        pleaseNoteTitle = "Uwaga";
        realTimeRequiresOtherMessage = "Identyfikator dzwoniącego w czasie rzeczywistym może być aktywny tylko z przynajmniej jeszcze jedną opcją identyfikatora dzwoniącego.";
        unknownCallerLabel = "Nieznany numer";
        notInContactsCallerIdMessage = "Identyfikator dzwoniącego po połączeniu od numeru spoza listy kontaktów z wieloma opcjami dalszych działań na kontakcie.";
        reportIssueLabel = "Zgłoś problem";

        // Free Caller ID
        freeCallerIdTitle = "Darmowy Identyfikator Dzwoniącego";
        // Begins in lowercase with no subject, so it reads as a full sentence only when some text
        // is placed in front of it. \n\n splits it into three paragraphs, and
        // freeCallerIdEulaMessage below follows the same pattern.
        freeCallerIdIntroMessage = "teraz ma darmowy identyfikator dzwoniącego. Zidentyfikuje on dla Ciebie osoby dzwoniące - nawet te, których nie masz na swojej liście kontaktów. Identyfikator Dzwoniącego wyświetli się jako pop-up po rozmowach i możesz go w pełni przystosować do swoich preferencji.\n\nWłącz/wyłącz identyfikator dzwoniącego w ustawieniach w dowolnym momencie.\n\nPrzeczytaj Warunki Używania oraz Prywatności";
        welcomeTitleFormat = "Witamy w %s";
        // One %s slot sits at the very start, and three \n\n breaks give four paragraphs; there is
        // no other % sign in the text.
        welcomeBodyFormat = "%s identyfikuje dzwoniące do Ciebie osoby - nawet te, których nie masz w kontaktach. ID dzwoniącego pojawi się w wyskakującym okienku podczas połączeń i po nich.\n\nEkran ID dzwoniącego można dostosować do własnych preferencji w ustawieniach.\n\nKorzystając z usługi, wyrażasz zgodę na warunki Umowy licencyjnej użytkownika końcowego (EULA) oraz Polityki prywatności.\n\nMiłego korzystania!";
        // The locative ustawieniach is the form found inside freeCallerIdIntroMessage,
        // freeCallerIdEulaMessage and welcomeBodyFormat, unlike the nominative ustawienia in
        // settingsLabel.
        settingsMenuLabel = "ustawieniach";
        freeCallerIdEulaMessage = "teraz ma darmowy identyfikator dzwoniącego. Zidentyfikuje on dla Ciebie osoby dzwoniące - nawet te, których nie masz na swojej liście kontaktów. Identyfikator Dzwoniącego wyświetli się jako pop-up po rozmowach i możesz go w pełni przystosować do swoich preferencji.\n\nKorzystając z niniejszej usługi wyrażasz zgodę na Licencję Użytkownika (EULA) oraz Politykę Prywatności (zawiera informacje na temat cookies).\n\nJeżeli nie wyrażasz zgody, wyłącz identyfikację numeru dzwoniącego w ustawieniach.";
        goToAppLabel = "Idź do aplikacji";
        blockLabel = "Zablokuj";
        mapLabel = "MAPA";
        likeLabel = "POLUB";

        // Unknown Call
        unknownContactTitle = "Nieznany kontakt";
        // unknownContactTitle just above has the same text as unknownContactLabel but is set
        // separately, so the two can drift apart.
        editPhoneInfoTitle = "Edytuj informacje dla numeru telefonu:";
        helpOthersIdentifyLabel = "Pomóż innym zidentyfikować ten numer";
        helpConfirmLabel = "Jasne - chętnie pomogę!";
        helpThanksMessage = "Dziękujemy za pomoc!";
        businessNumberLabel = "Numer firmowy";
        categoryLabel = "Kategoria";
        businessNameLabel = "Nazwa firmy";
        submitLabel = "ZAPISZ";
        firstNameLabel = "Imię";
        lastNameLabel = "Nazwisko";
        streetAddressLabel = "Adres";
        zipCodeLabel = "Kod pocztowy";
        cityLabel = "Miasto";
        fillOutPrefix = "Proszę, uzupełnij pola.";
        dontShowAgainLabel = "Nie pokazuj tego ekranu ponownie dla tego numeru";
        okayLabel = "OK";

        // Permissions
        permissionsNeededMessage = "Poniższe uprawnienia są potrzebne do korzystania ze wszystkich funkcji aplikacji:";
        permissionsExplainedTitle = "Wyjaśnienie uprawnień";
        overlayPermissionTitle = "Zezwolenie na rysowanie na innych aplikacjach";
        // The Polish quotation marks „ and ” are ordinary characters in the literal, so unlike a
        // straight double quote they need no backslash.
        overlayPermissionMessage = "Aby móc korzystać z darmowej funkcji identyfikowania dzwoniących, wymagane jest zezwolenie na rysowanie na innych aplikacjach. Po włączeniu uprawnienia naciśnij przycisk „wstecz”.";
        changesSavedMessage = "Zmiany zapisano";
        useLocationHint = "Skorzystaj z lokalizacji by poprawić wyniki wyszukiwania";
        permissionsRequiredMessage = "Aby uruchomić funkcję identyfikacji połączeń musisz udzielić wszystkich pozwoleń. Czy chcesz zmienić ustawienia pozwoleń?";
        enableScreensMessage = "Włącz jeszcze przynajmniej jeden ekran identyfikacji połączeń, by móc skorzystać z tej funkcji.";
        neverAskAgainLabel = "Nie pytaj ponownie";

        // App settings
        callBlockingTitle = "Blokowanie połączeń";
        manageBlockedNumbersLabel = "Zarządzaj blokowanymi numerami";
        // manageNumbersPrefix and blocksForYouSuffix are the two halves of manageNumbersFormat
        // without their edge spaces. prefix + " " + name + " " + suffix yields the same text as
        // String.format(manageNumbersFormat, name), so all three must change together.
        manageNumbersPrefix = "Zarządzaj numerami, które";
        blocksForYouSuffix = "blokuje za Ciebie";
        manageNumbersFormat = "Zarządzaj numerami, które %s blokuje za Ciebie";
        blockedNumbersLabel = "Zablokowane numery";
        callLogLabel = "Historia połączeń";
        selectCountryLabel = "Wybierz kraj";
        whatToBlockLabel = "Co zablokować";
        howToBlockLabel = "Jak blokować";
        myBlockedNumbersLabel = "Moje zablokowane numery";
        hiddenNumbersLabel = "Ukryte numery";
        internationalNumbersLabel = "Numery międzynarodowe";
        addManuallyLabel = "Dodaj ręcznie";
        unknownNumberCallersLabel = "Dzwoniący, których numery są pokazywane jako nieznane";
        differentPrefixCallersLabel = "Dzwoniący z numerem kraju innym niż Twój";
        myListLabel = "Moja lista";
        myContactsLabel = "Moje kontakty";
        blockPrefixLabel = "Zablokuj numer kierunkowy";
        blockPrefixHint = "Blokuj numery rozpoczynające się od:";
        enterPrefixHint = "Wpisz numer kierunkowy";
        filterCountryHint = "Filtruj kraj lub numer";
        blockNumberLabel = "Zablokuj numer";
        enterNumberHint = "Wpisz numer";
        searchByCountryLabel = "Wyszukaj po kraju";
        pleaseWaitMessage = "Zaczekaj...";
        blockContactCallsLabel = "Blokuj połączenia od kontaktów";
        // prefixLabel shares the words numer kierunkowy with blockPrefixLabel and enterPrefixHint,
        // so a change of that term has to be made in all three.
        prefixLabel = "Numer kierunkowy";
        manualLabel = "Ręcznie";
        contactLabel = "Kontakt";
    }
}
