/*
 * Supplies the Danish text for the caller-ID screens, settings, onboarding, call blocking and
 * ad-consent dialogs. The constructor assigns every value, and each field it sets is inherited
 * from LocaleStrings.LocalizedStrings, so constructing an instance yields a fully populated Danish
 * set and the class holds no other logic. Several values contain literal tokens such as XX:XX, ##,
 * ###, ##1 and xxx, or %s format specifiers. An edit that alters those tokens changes the exact
 * text every caller receives, so they must be kept character for character.
 */
package app.callerid;

public final class DanishStrings extends LocaleStrings.LocalizedStrings
{
    /**
     * The constructor is protected, so instances can only be created from this package or a
     * subclass. None of the assigned fields are declared here.
     */
    protected DanishStrings()
    {
        // The three greetings are separate values rather than one format string, and this class
        // contains no logic for choosing among them.
        greetingMorning = "God morgen";
        greetingAfternoon = "God eftermiddag";
        greetingEvening = "God aften";
        callBackLabel = "Ring tilbage";
        quickReplyLabel = "Send hurtigt svar, vælg fra flere";
        addContactLabel = "Tilføj opkaldsperson til kontakter";
        sendSmsLabel = "Send SMS";
        changeSettingsLabel = "Tilpas indstillinger";
        // XX:XX and YY:YY are plain text, not java.util.Formatter conversions, so passing this
        // string through String.format leaves both tokens untouched.
        sunTimesMessage = "I dag står solen op kl. XX:XX og går ned kl. YY:YY";
        summaryTitle = "Oversigt";
        lastCallTitle = "Sidste opkald";
        tapToCallHint = "Tryk for at ring til dette nummer";
        tapToSeeMapHint = "Tryk for at se kort";
        tapToSendEmailHint = "Tryk for at sende e-mail";
        tapToSeeMoreHint = "Tryk for at se mere";
        tapToReturnToCallHint = "Tryk for at gå tilbage til opkald";
        editContactLabel = "Rediger kontakt";
        // This value ends with a newline, so anything appended directly after it starts on a new
        // line.
        alternativeBusinessLabel = "Alternativ forretning\n";
        dataLabel = "Data";
        adPersonalizationLabel = "Tilpasning af reklame";
        adPersonalizationBody = "Gør de viste reklamer mere relevante for dig.";
        deleteDataLabel = "Slet dine data og indhold";
        deleteDataBody = "Fjern alle dine data og indhold fra dette program. Vær opmærksom på, at dette nulstiller appen og sletter alle data.";
        customizeAdsTitle = "Tilpas reklame personligt?";
        customizeAdsBody = "Ved at fortsætte kan du tilpasse dine præferencer for personlige reklamer.";
        deleteDataWarning = "Er du sikker? Hvis du fortsætter, slettes alle data og alt indhold. Vi kan ikke længere levere vores tjenester til dig. Hvis du vil fortsætte med at bruge appen, ville du være nødt til at tilmelde dig igen.";
        // This label is uppercase like continueLabel, endCallLabel, mapLabel, likeLabel and
        // submitLabel. The lowercase acceptLabel and acceptButtonLabel differ from each other only
        // by one trailing letter.
        deleteButtonLabel = "SLET";
        preparingAppMessage = "Forbereder app...";
        preparingConditionsMessage = "Forbereder forhold...";
        thankYouDownloadMessage = "Tak, fordi du har hentet denne app.";
        termsIntroMessage = "Hvis den skal fungere, skal du acceptere følgende vilkår og betingelser.";
        dataNotUsedMessage = "Denne app hverken bruger eller indsamler data, som kan bruges til at identificere dig på nogen måde.";
        euRegulationsMessage = "Vi har opdateret vores betingelser på grund af nye EU-regler.";
        reviewAcceptMessage = "Gennemse og accepter for at fortsætte med at bruge denne app.";
        acceptTermsRequiredMessage = "Accepter vilkår og betingelser for at appen kan fungere.";
        tryAgainLabel = "Prøv igen";
        continueLabel = "FORTSÆT";
        acceptLabel = "acceptere";
        acceptButtonLabel = "accepter";
        // The ## token has no %, so String.format would not replace it; reword around it without
        // touching it.
        errorRetryMessage = "Fejl: ## - prøv igen.";
        // Each call-count and minute text contains the token xxx and ends with a colon and a
        // trailing space, so a value appended at the end stays separated from the colon.
        callCountTodayText = "Antal opkald med xxx i dag: ";
        callCountWeekText = "Antal opkald med xxx i denne uge: ";
        callCountMonthText = "Antal opkald med xxx i denne måned: ";
        minutesCalledTodayText = "Minutters opkald med xxx i dag: ";
        minutesCalledWeekText = "Minutters opkald med xxx i denne uge: ";
        minutesCalledMonthText = "Minutters opkald med xxx i denne måned: ";
        minutesCalledTotalText = "Minutters opkald med xxx i alt: ";
        clearLabel = "Klart";
        // These are the weather descriptions, with weatherUnknown as the word for any condition
        // that has no entry of its own.
        weatherCloudy = "Overskyet";
        weatherFoggy = "Tåget";
        weatherHazy = "Diset";
        weatherIcy = "Isglat";
        weatherRainy = "Regn";
        weatherSnowy = "Sne";
        weatherStormy = "Storm";
        weatherWindy = "Blæsende";
        weatherUnknown = "Ukendt";
        onboardingSwipeHint = "Swipe for at komme i gang med det samme!";
        onboardingTitle2 = "Vær mere informeret";
        onboardingBody2 = "Se nemt information om opkald til dine kontakter. Se også statistikker mm.";
        contactsPermissionQuestion = "Må vi få adgang til dine kontakter?";
        proceedLabel = "Fortsæt";
        whoIsCallingTitle = "Hvem ringer?";
        freeFactsDesc = "Få øjeblikkeligt gratis info om, hvem der ringer til dig - også hvis vedkommende ikke er i dine kontakter.";
        callsPermissionQuestion = "Må vi administrere opkald?";
        vicinityTitle = "Hvem er i nærheden?";
        vicinityBody = "Se i real-time, om dine kontakter er i nærheden.";
        locationPermissionQuestion = "Må vi se din placering?";
        newCallerIdFeatureTitle = "Ny funktion til nummervisning";
        tryCallerIdLabel = "Prøv nummervisning";
        noThanksLabel = "Nej tak";
        // %s is a java.util.Formatter conversion. String.format with one argument fills it, and
        // calling format with no argument throws MissingFormatArgumentException.
        // identifyCallsFormat below has the same single %s.
        newFeatureFormat = "Ny funktion giver %s mulighed for at identificere opkald for dig";
        identifyCallsFormat = "%s identificerer opkald for dig";
        allowLabel = "Tillad";
        // denyLabel and dismissLabel both hold Afvis, so a screen showing both displays the same
        // word twice.
        denyLabel = "Afvis";
        spamCallerLabel = "SPAM-nummer";
        searchResultLabel = "Søgeresultat";
        unknownContactLabel = "Ukendt kontakt";
        writeEmailLabel = "Skriv en e-mail";
        setReminderLabel = "Indstil en påmindelse";
        removeAdsLabel = "Slut med reklamer";
        contactWhatsappLabel = "Kontakt via Whatsapp";
        contactSkypeLabel = "Kontakt via Skype";
        searchGoogleLabel = "Søg på Google";
        warnFriendsLabel = "Advar dine venner";
        alternativesLabel = "Alternativer";
        detailsLabel = "Detaljer";
        sponsoredLabel = "Sponsoreret";
        installLabel = "Installer";
        endCallLabel = "ASLUT OPKALD";
        identifyContactLabel = "Identificer kontakt";
        enterNameHint = "Indtast navn";
        cancelLabel = "Annuller";
        reminderLabel = "Påmindelse";
        // The ### token is not a Formatter conversion, so String.format leaves it exactly as
        // typed.
        callBackNumberLabel = "Ring tilbage ###";
        avoidSpamCallsLabel = "Undgå Spam-opkald";
        // The ### token sits after a colon inside the first paragraph. The text ends with a colon
        // and a trailing space, so anything appended follows on the same line.
        spamReportMessage = "Hej, jeg ville bare sige, at jeg modtager spam-opkald fra dette nummer: ###\n\nHvis du ønsker at modtage alarmer om spam, download denne app med opkalds-id: ";
        // Two newlines separate the sharing sentence from the closing one, which ends with a space
        // so appended text stays separated.
        shareContactMessage = "Hej, jeg vil dele denne kontakt med dig. Klik på vedhæftningen for at gemme kontakten.\n\nHent CIA for at identificere ukendte numre ";
        contactSuggestionLabel = "Kontaktforslag";
        undoLabel = "Fortryd";
        numberBlockedMessage = "Nummeret er blokeret";
        numberUnblockedMessage = "Nummeret er ikke længere blokeret";
        reminderSetMessage = "Påmindelse er indstillet";
        pickTimeLabel = "Vælg et tidspunkt";
        snoozeFiveMinutes = "5 minutter";
        snoozeThirtyMinutes = "30 minutter";
        snoozeOneHour = "1 time";
        snoozeCustomLabel = "Brugerindstillet tid";
        cannotTalkCallLaterMessage = "Kan ikke snakke nu, ringer senere";
        cannotTalkTextMessage = "Kan ikke snakke nu, skriv til mig";
        onMyWayMessage = "Er på vej...";
        customMessageLabel = "Brugerindstillet besked";
        smsLabel = "SMS";
        dragLabel = "Træk";
        dismissLabel = "Afvis";
        readMoreLabel = "Se mere";
        blockContactQuestion = "Er du sikker på, at du vil blokere denne kontakt?";
        noNetworkResultsMessage = "Der var ingen resultater på grund af dårlig netværksdækning.";
        privateNumberLabel = "Privat nummer...";
        searchingLabel = "Søger...";
        callCompleteLabel = "Opkald gennemført";
        noAnswerLabel = "Intet svar";
        otherLabel = "Andet";
        redialLabel = "Ring igen";
        callNowLabel = "Ring nu!";
        saveLabel = "Gem";
        // ##1 is a different token from the ## in errorRetryMessage and the ### tokens elsewhere.
        // Each is literal text, so keep the exact form.
        missedCallLabel = "Ubesvaret opkald hos: ##1";
        contactSavedLabel = "Kontakt gemt";
        newContactLabel = "Ny kontakt";
        sendLabel = "Send";
        foundInLabel = "Fundet i";
        foundInContactsLabel = "Fundet i kontakter";
        writeReviewOptionalLabel = "Skriv en bedømmelse (ikke obligatorisk)";
        writeReviewLabel = "Skriv en bedømmelse";
        ratingSentMessage = "Bedømmelse sendt";
        rateCompanyLabel = "Bedøm denne virksomhed";
        // settingsLabel is the lowercase indefinite form. settingsMenuLabel further down holds the
        // definite form indstillingerne, the same word used inside freeCallerIdEulaMessage.
        settingsLabel = "indstillinger";
        callerIdSettingsTitle = "Caller-ID indstillinger";
        missedCallOptionTitle = "Ubesvaret opkald";
        missedCallOptionBody = "Caller-ID efter et ubesvaret opkald med flere muligheder for håndtere kontaktoplysninger.";
        completedCallOptionTitle = "Gennemført opkald";
        completedCallOptionBody = "Caller-ID efter gennemført opkald med flere muligheder for håndtere kontaktoplysninger.";
        noAnswerOptionTitle = "Intet svar";
        noAnswerOptionBody = "Caller-ID efter ubesvaret opkald med flere muligheder for håndtere kontaktoplysninger.";
        realTimeCallerIdTitle = "Real time Caller-ID";
        realTimeCallerIdBody = "Identificér numre - selv dem som ikke er på din kontaktliste.";
        extrasLabel = "Ekstra";
        showCallerIdContactsLabel = "Vis caller-ID for kontakter i telefonbogen";
        realTimePlacementTitle = "Placering af real time caller-ID";
        placementLabel = "Placering";
        // placementTop keeps a trailing space that placementCenter and placementBottom lack.
        // Removing it changes the exact string that any caller comparing or measuring these values
        // sees.
        placementTop = "Top ";
        placementCenter = "Midten";
        placementBottom = "Bund";
        aboutLabel = "Om";
        usageAndPrivacyLinkLabel = "Læs betingelserne for brug og privatliv";
        versionLabel = "Version";
        currentScreenLabel = "Nuværende skærm";
        changesDelayedMessage = "Ændringer vil træde i kraft om få minutter";
        pleaseNoteTitle = "Bemærk venligst";
        realTimeRequiresOtherMessage = "Real time caller-ID kan kun være aktiv med mindst én anden aktiveret caller-ID-indstilling.";
        unknownCallerLabel = "Ukendt nummer";
        notInContactsCallerIdMessage = "Caller-ID efter opkald fra et nummer, som ikke findes på din kontaktliste, med flere muligheder for at håndtere kontaktoplysninger.";
        reportIssueLabel = "Rapporter problem";
        freeCallerIdTitle = "Gratis Caller-ID";
        // This text starts with a lowercase verb and has no %s, so it has no subject of its own.
        // freeCallerIdEulaMessage shares its first paragraph word for word, and this one ends with
        // the same sentence as usageAndPrivacyLinkLabel.
        freeCallerIdIntroMessage = "har nu gratis caller-ID. Det vil identificere numre for dig - selv dem som ikke er på din kontaktliste. Caller-ID vil vises som et pop op-vindue efter opkald og du kan fuldstændig justere det efter dine præferencer.\n\nAktivér/deaktivér caller-ID i indstillinger når som helst.\n\nLæs betingelserne for brug og privatliv";
        freeCallerIdEulaMessage = "har nu gratis caller-ID. Det vil identificere numre for dig - selv dem som ikke er på din kontaktliste. Caller-ID vil vises som et pop op-vindue efter opkald og du kan fuldstændig justere det efter dine præferencer.\n\nNår du bruger denne service, erklærer du dig enig i EULA- og Anonymitetspolitikken (inklusive information om cookies).\n\nHvis du ikke er enig, så deaktiver venligst Caller-ID i indstillingerne.";
        settingsMenuLabel = "indstillingerne";
        // welcomeTitleFormat and welcomeBodyFormat each hold exactly one %s, so each needs one
        // format argument. The body's paragraphs are separated by \n\n.
        welcomeTitleFormat = "Velkommen til %s";
        welcomeBodyFormat = "%s identificerer opkald for dig - selv dem, der ikke står i din kontaktliste. Caller ID vises som en pop-up under og efter opkald.\n\nDu kan tilpasse Caller ID-skærme efter din præferencer i indstillingerne.\n\nVed at bruge denne tjeneste accepterer du EULA og fortrolighedspolitikken.\n\nGod fornøjelse!";
        goToAppLabel = "Gå til app'en";
        blockLabel = "Bloker";
        blockedLabel = "Blokeret";
        mapLabel = "KORT";
        likeLabel = "SYNES GODT OM";
        unknownContactTitle = "Ukendt kontakt";
        editPhoneInfoTitle = "Rediger information for telefonnummer:";
        helpOthersIdentifyLabel = "Hjælp andre med at identificere dette nummer";
        helpConfirmLabel = "Ja - jeg vil gerne hjælpe!";
        helpThanksMessage = "Tak for hjælpen!";
        businessNumberLabel = "Forretningsnummer";
        categoryLabel = "Kategori";
        businessNameLabel = "Forretningsnavn";
        submitLabel = "GEM";
        firstNameLabel = "Fornavn";
        lastNameLabel = "Efternavn";
        streetAddressLabel = "Adresse";
        zipCodeLabel = "Postnummer";
        cityLabel = "By";
        fillOutPrefix = "Udfyld venlist alle felter";
        dontShowAgainLabel = "Vis ikke denne skærm igen for dette nummer";
        overlayPermissionTitle = "Overlapningstilladelse";
        overlayPermissionMessage = "For at bruge den gratis caller ID-funktion, skal vi bede dig om overlapningstilladelsen. Når du har aktiveret tilladelsen, så bare tryk på tilbage";
        okayLabel = "Okay";
        permissionsExplainedTitle = "Forklaring af tilladelser";
        permissionsNeededMessage = "For at kunne bruge alle appfunktioner er følgende tilladelser påkrævede:";
        changesSavedMessage = "Ændringer gemt";
        useLocationHint = "Brug din placering til at forbedre dine søgeresultater";
        permissionsRequiredMessage = "For at aktivere Caller ID-funktioner skal du give alle tilladelser. Vil du ændre tilladelsesindstillinger?";
        enableScreensMessage = "Aktivér venligst mindst én til Caller ID-skærm for at bruge denne funktion";
        neverAskAgainLabel = "Spørg ikke igen";
        callBlockingTitle = "Opkaldsblokering";
        manageBlockedNumbersLabel = "Administrer blokerede numre";
        // manageNumbersPrefix and blocksForYouSuffix hold the two halves of the sentence in
        // manageNumbersFormat, with no spaces at their ends. Joining them with a value needs
        // separators added at both joins.
        manageNumbersPrefix = "Administrer numre, som";
        blocksForYouSuffix = "blokerer for dig";
        manageNumbersFormat = "Administration af de numre, som %s blokerer for dig";
        blockedNumbersLabel = "Blokerede numre";
        callLogLabel = "Opkaldshistorik";
        selectCountryLabel = "Vælg land";
        whatToBlockLabel = "Hvad skal blokeres";
        howToBlockLabel = "Sådan blokeres";
        myBlockedNumbersLabel = "Mine blokerede numre";
        hiddenNumbersLabel = "Skjulte numre";
        internationalNumbersLabel = "Internationale numre";
        addManuallyLabel = "Tilføj manuelt";
        unknownNumberCallersLabel = "Opkaldspersoner, som viser deres numre som ukendt";
        differentPrefixCallersLabel = "Opkaldspersoner med et landepræfiks, som er forskelligt fra dit eget nummer";
        myListLabel = "Min liste";
        myContactsLabel = "Mine kontakter";
        blockPrefixLabel = "Bloker præfiks";
        // blockPrefixHint ends with a colon and no trailing space, unlike the call-count texts
        // above.
        blockPrefixHint = "Bloker numre, som starter med:";
        enterPrefixHint = "Angiv præfiks";
        filterCountryHint = "Filtrer land eller nummer";
        blockNumberLabel = "Bloker nummer";
        enterNumberHint = "Angiv nummer";
        searchByCountryLabel = "Søg efter land";
        pleaseWaitMessage = "Vent et øjeblik...";
        blockContactCallsLabel = "Bloker opkald fra kontakter";
        prefixLabel = "Præfiks";
        manualLabel = "Manuel";
        contactLabel = "Kontakt";
    }
}
