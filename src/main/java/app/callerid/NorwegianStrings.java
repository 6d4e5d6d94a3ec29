/*
 * Gives the inherited text fields of LocaleStrings.LocalizedStrings their Norwegian wording, one
 * plain assignment per field inside a single constructor. Most values are fixed display text, but
 * some carry markers that the text itself does not explain: "%s" format specifiers, the tokens
 * "XX:XX", "##", "##1", "###" and "xxx", and "\n" line breaks. Only acceptButtonLabel reads
 * another field; every other line assigns a literal, so the lines can be reordered apart from that
 * one.
 */
package app.callerid;

/**
 * Norwegian text for the shared string fields. These assignments run after the LocalizedStrings
 * constructor, so they replace whatever it set.
 */
public final class NorwegianStrings extends LocaleStrings.LocalizedStrings {

  /**
   * A protected constructor on a final class can only be called from code in package app.callerid.
   * Any LocalizedStrings field that no line below assigns keeps the value the parent constructor
   * gave it, so leaving a line out falls back to that value instead of failing.
   */
  protected NorwegianStrings() {
    // The three greetings split the day into morning, daytime and evening; nothing in this class
    // decides which one is shown.
    greetingMorning = "God morgen";
    greetingAfternoon = "God dag";
    greetingEvening = "God kveld";
    callBackLabel = "Ring tilbake";
    quickReplyLabel = "Send raskt svar, velg blant flere";
    addContactLabel = "Legg personen til i kontaktlisten";
    sendSmsLabel = "Send SMS";
    changeSettingsLabel = "Endre innstillinger";
    // XX:XX and YY:YY are literal letters, not format specifiers, so String.format would leave
    // them as they are. The sunrise and sunset times can appear only where something replaces
    // these exact characters, so they must survive any rewording.
    sunTimesMessage = "I dag står solen opp kl. XX:XX og går ned kl. YY:YY";
    summaryTitle = "Sammendrag";
    lastCallTitle = "Siste anrop";
    tapToCallHint = "Trykk for å ringe dette nummeret";
    tapToSeeMapHint = "Trykk for å se kart";
    tapToSendEmailHint = "Trykk for å sende e-post";
    tapToSeeMoreHint = "Trykk for å se mer";
    tapToReturnToCallHint = "Trykk for å gå tilbake til anrop";
    editContactLabel = "Rediger kontakt";
    alternativeBusinessLabel = "Alternativ bedrift";
    dataLabel = "Data";
    adPersonalizationLabel = "Annonsepersonalisering";
    adPersonalizationBody = "Gjør at annonsene du får er mer relevante for deg.";
    deleteDataLabel = "Slett dine data og ditt innhold";
    deleteDataBody = "Fjern alle dine data og ditt innhold fra appen. Vær oppmerksom på at dette tilbakestiller appen og sletter alle data.";
    customizeAdsTitle = "Tilpass annonsepersonalisering?";
    customizeAdsBody = "Ved å fortsette kan du tilpasse preferansene dine for personlige annonser.";
    deleteDataWarning = "Er du sikker? Hvis du fortsetter, vil alle data og alt innhold slettes. Vi vil ikke lenger kunne tilby deg tjenestene våre. For å fortsette å bruke appen må du melde deg inn.";
    deleteButtonLabel = "SLETT";
    // "…" is a single ellipsis character. preparingConditionsMessage, privateNumberLabel, searchingLabel and pleaseWaitMessage
    // use it too.
    preparingAppMessage = "Forbereder appen …";
    preparingConditionsMessage = "Forbereder vilkår …";
    thankYouDownloadMessage = "Takk for at du lastet ned appen.";
    termsIntroMessage = "For at den skal fungere, må du godta følgende vilkår og betingelser.";
    dataNotUsedMessage = "Denne appen vil ikke bruke eller samle inn data som kan brukes til å identifisere deg.";
    euRegulationsMessage = "Som følge av nye EU-reguleringer har vi oppdatert vilkårene våre.";
    reviewAcceptMessage = "Gjennomgå og aksepter for å fortsette å bruke appen.";
    acceptTermsRequiredMessage = "Godta vilkårene og betingelsene for å bruke appen.";
    tryAgainLabel = "Prøv igjen";
    continueLabel = "FORTSETT";
    // The lowercase "godta" is also what acceptButtonLabel shows, because that field copies this
    // value.
    acceptLabel = "godta";
    // This line must stay after the acceptLabel assignment; placed earlier, it would copy the value
    // acceptLabel held before this constructor set it.
    acceptButtonLabel = acceptLabel;
    // The two hash signs are a marker inside the text, distinct from "###" in callBackNumberLabel
    // and "##1" in missedCallLabel; keep each token spelled as it is. The dash is an en dash, like
    // the one in several texts below.
    errorRetryMessage = "Feil: ## – prøv igjen.";
    // Each of the seven call-count and minutes texts through minutesCalledTotalText holds "xxx"
    // where the other party goes. Each ends with a colon and a space, so a number appended
    // directly lands one space after the colon.
    callCountTodayText = "Antall anrop med xxx i dag: ";
    callCountWeekText = "Antall anrop med xxx denne uken: ";
    callCountMonthText = "Antall anrop med xxx denne måneden: ";
    minutesCalledTodayText = "Minutter på telefonen med xxx i dag: ";
    minutesCalledWeekText = "Minutter på telefonen med xxx denne uken: ";
    minutesCalledMonthText = "Minutter på telefonen med xxx denne måneden: ";
    minutesCalledTotalText = "Minutter på telefonen med xxx totalt: ";
    // clearLabel holds the clear-sky weather word and opens the run of weather texts that ends
    // with weatherUnknown.
    clearLabel = "Skyfri himmel";
    weatherCloudy = "Overskyet";
    weatherFoggy = "Tåke";
    weatherHazy = "Dis";
    weatherIcy = "Frost";
    weatherRainy = "Regn";
    weatherSnowy = "Snø";
    weatherStormy = "Storm";
    weatherWindy = "Vind";
    weatherUnknown = "Ukjent";
    onboardingSwipeHint = "Sveip for å starte med en gang!";
    onboardingTitle2 = "Få mer informasjon";
    onboardingBody2 = "Du kan lett se informasjon om anrop til kontaktene dine, samt statistikk med mer.";
    contactsPermissionQuestion = "Kan vi få tilgang til kontaktene dine?";
    proceedLabel = "Fortsett";
    whoIsCallingTitle = "Hvem ringer?";
    // The en dash "–" here and in several other texts is a different character from the hyphen in
    // words such as "e-post"; both appear in this file.
    freeFactsDesc = "Få gratis informasjon øyeblikkelig om hvem som ringer deg – også om ringeren ikke er en av kontaktene dine.";
    callsPermissionQuestion = "Kan vi administrere anrop?";
    vicinityTitle = "Hvem er i nærheten?";
    vicinityBody = "Se i sanntid om kontaktene dine er i nærheten.";
    locationPermissionQuestion = "Kan vi se plasseringen din?";
    // These two texts, and permissionsRequiredMessage and enableScreensMessage, keep "Caller ID"
    // in English, while many other texts use the Norwegian "anrops-ID". Mind which form a reworded
    // text uses.
    newCallerIdFeatureTitle = "Ny Caller ID-funksjon";
    tryCallerIdLabel = "Prøv Caller ID";
    noThanksLabel = "Nei takk";
    // "%s" is a format specifier taking one string argument. newFeatureFormat, identifyCallsFormat,
    // welcomeTitleFormat, welcomeBodyFormat and manageNumbersFormat each hold exactly one, and adding or
    // removing one changes how many arguments the text needs.
    newFeatureFormat = "Ny funksjon lar %s identifisere personene som ringer for deg";
    identifyCallsFormat = "%s identifiserer anrop for deg";
    allowLabel = "Tillat";
    denyLabel = "Nekt";
    spamCallerLabel = "UØNSKET anrop";
    searchResultLabel = "Søkeresultat";
    unknownContactLabel = "Ukjent kontakt";
    writeEmailLabel = "Skriv en e-post";
    setReminderLabel = "Angi påminnelse";
    removeAdsLabel = "Kvitt deg med annonser";
    contactWhatsappLabel = "Kontakt via Whatsapp";
    contactSkypeLabel = "Kontakt via Skype";
    searchGoogleLabel = "Søk på Google";
    warnFriendsLabel = "Advar vennene dine";
    alternativesLabel = "Alternativer";
    detailsLabel = "Detaljer";
    sponsoredLabel = "Sponset";
    installLabel = "Installer";
    // The capitals are part of the text itself, as in deleteButtonLabel and continueLabel.
    endCallLabel = "AVSLUTT SAMTALE";
    identifyContactLabel = "Identifiser kontakt";
    enterNameHint = "Oppgi navn";
    cancelLabel = "Avbryt";
    reminderLabel = "Påminnelse";
    // Three hash signs mark where the number goes, the same token that spamReportMessage uses. The
    // fixed "Ring opp" before it matches redialLabel, but the two are separate fields.
    callBackNumberLabel = "Ring opp ###";
    avoidSpamCallsLabel = "Unngå uønskede anrop";
    // Each "\n\n" is two newline characters, giving a blank line. This text ends with a colon and
    // a space, while shareContactMessage ends with a bare colon, so anything appended right after
    // them is spaced differently.
    spamReportMessage = "Hei. Jeg vil bare informere deg om at jeg mottar uønskede anrop fra dette nummeret: ###\n\nHvis du vil motta selgervarsler, kan du laste ned denne appen med anrop-ID: ";
    shareContactMessage = "Hei. Jeg vil dele denne kontakten med deg. Klikk på vedlegget for å lagre kontakten.\n\nLast ned CIA for å identifisere ukjente nummer:";
    contactSuggestionLabel = "Kontaktforslag";
    undoLabel = "Angre";
    numberBlockedMessage = "Nummeret er blokkert";
    numberUnblockedMessage = "Nummer-blokkeringen er opphevet";
    reminderSetMessage = "Påminnelsen er aktivert";
    pickTimeLabel = "Velg et tidspunkt";
    // The digits in the three snooze labels are display text only. Nothing in this class links
    // them to an actual duration, so changing them changes no timing here.
    snoozeFiveMinutes = "5 minutter";
    snoozeThirtyMinutes = "30 minutter";
    snoozeOneHour = "1 time";
    snoozeCustomLabel = "Egendefinert tidspunkt";
    cannotTalkCallLaterMessage = "Kan ikke snakke nå. Jeg ringer deg tilbake senere";
    cannotTalkTextMessage = "Kan ikke snakke nå, send meg en melding";
    onMyWayMessage = "På vei";
    customMessageLabel = "Egendefinert melding";
    smsLabel = "SMS";
    dragLabel = "Dra";
    dismissLabel = "Avvis";
    readMoreLabel = "Les mer";
    blockContactQuestion = "Er du sikker på at du vil blokkere denne kontakten?";
    noNetworkResultsMessage = "Beklager, på grunn av dårlig nettverksdekning fant vi ingen resultater.";
    privateNumberLabel = "Privat nummer …";
    searchingLabel = "Søker …";
    callCompleteLabel = "Anrop fullført";
    noAnswerLabel = "Ingen svar";
    otherLabel = "Annen";
    redialLabel = "Ring opp";
    callNowLabel = "Ring nå";
    saveLabel = "Lagre";
    missedCallLabel = "Tapt anrop på: ##1";
    contactSavedLabel = "Kontakt lagret";
    newContactLabel = "Ny kontakt";
    sendLabel = "Send";
    foundInLabel = "Funnet i";
    foundInContactsLabel = "Funnet i kontakter";
    writeReviewOptionalLabel = "Skriv en vurdering (valgfritt)";
    writeReviewLabel = "Skriv en vurdering";
    ratingSentMessage = "Vurdering sendt";
    rateCompanyLabel = "Vurder selskapet";
    // Starts in lowercase, unlike most labels in this constructor; settingsMenuLabel does too.
    settingsLabel = "innstillinger";
    callerIdSettingsTitle = "Anropsinnstillinger";
    missedCallOptionTitle = "Tapt anrop";
    // The option bodies for missed, completed and unanswered calls share the closing phrase about
    // options for handling the contact information. They are separate strings, so a wording change
    // has to be made in each.
    missedCallOptionBody = "Anrops-ID etter et tapt anrop med flere alternativer for å behandle kontaktinformasjonen.";
    completedCallOptionTitle = "Fullført anrop";
    completedCallOptionBody = "Anrops-ID etter en samtale er fullført med flere alternativer for å behandle kontaktinformasjonen.";
    // Same text as noAnswerLabel but a separate field, so changing one leaves the other as it is. The
    // same holds for unknownContactTitle and unknownContactLabel, and for settingsMenuLabel and
    // settingsLabel.
    noAnswerOptionTitle = "Ingen svar";
    noAnswerOptionBody = "Anrops-ID etter et ubesvart anrop med flere alternativer for å behandle kontaktinformasjonen.";
    realTimeCallerIdTitle = "Anrops-ID i sanntid";
    realTimeCallerIdBody = "Identifiser innkommende anrop – også de som ikke er i kontaktlisten.";
    extrasLabel = "Tilleggsfunksjoner";
    showCallerIdContactsLabel = "Vis anrops-ID for kontakter i telefonboken";
    realTimePlacementTitle = "Plassering av anrops-ID i sanntid";
    placementLabel = "Plassering";
    placementTop = "Topp";
    placementCenter = "Midten";
    placementBottom = "Bunn";
    aboutLabel = "Om";
    usageAndPrivacyLinkLabel = "Les bruker- og personvilkår";
    versionLabel = "Versjon";
    currentScreenLabel = "Gjeldende skjermbilde";
    changesDelayedMessage = "Endringene trer i kraft om et par minutter";
    pleaseNoteTitle = "Vær oppmerksom på";
    realTimeRequiresOtherMessage = "Anrops-ID i sanntid kan  kun aktiveres dersom minst én annen anrops-ID-funksjon er aktivert.";
    unknownCallerLabel = "Ukjent anrop";
    notInContactsCallerIdMessage = "Anrops-ID etter anrop fra nummer som ikke er i kontaktlisten din, med flere alternativer for å behandle kontaktinformasjonen.";
    reportIssueLabel = "Rapporter problem";
    freeCallerIdTitle = "Gratis anrops-ID";
    // Starts with "har nå" and no subject, so it only reads as a sentence with a name placed
    // before it. freeCallerIdEulaMessage works the same way.
    freeCallerIdIntroMessage = "har nå gratis anrops-ID. Den identifiserer anrop for deg – også de som ikke er i kontaktlisten. Anrops-ID vises som et sprettoppvindu etter anrop og kan justeres etter egne preferanser.\n\nAktiver/deaktiver anrops-ID i innstillinger når som helst.\n\nLes bruker- og personvilkår";
    welcomeTitleFormat = "Velkommen til %s";
    // Opens with the "%s" slot and uses "\n\n" for blank lines between paragraphs. Because these
    // format texts hold "%s", a literal percent sign added to any of them must be written "%%" for
    // Java's format methods to keep it.
    welcomeBodyFormat = "%s identifiserer anrop for deg – selv de du ikke har i kontaktlisten din. Du får opp en boks med anrops-ID under og etter anrop.\n\nDu kan endre anrops-ID-skjermen slik du vil ha den under innstillinger.\n\nVed å bruke denne tjenesten godtar du lisensavtalen for sluttbrukere og personvernet.\n\nKos deg!";
    settingsMenuLabel = "innstillinger";
    privacyPolicyLabel = "Personvern";
    eulaLabel = "EULA";
    blockLabel = "Blokker";
    blockedLabel = "Blokkert";
    mapLabel = "Kart";
    likeLabel = "Lik";
    unknownContactTitle = "Ukjent kontakt";
    // Ends with a colon and no space, as blockPrefixHint does. fillOutPrefix ends in neither, so
    // any separator before what follows comes from outside these strings.
    editPhoneInfoTitle = "Rediger informasjon for telefonnummer:";
    helpOthersIdentifyLabel = "Hjelp andre å identifisere dette nummeret";
    helpConfirmLabel = "Absolutt – jeg hjelper gjerne!";
    helpThanksMessage = "Takk for hjelpen!";
    businessNumberLabel = "Bedriftsnummer";
    categoryLabel = "Kategori";
    businessNameLabel = "Bedriftsnavn";
    submitLabel = "Send inn";
    firstNameLabel = "Fornavn";
    lastNameLabel = "Etternavn";
    streetAddressLabel = "Adresse";
    zipCodeLabel = "Postnummer";
    cityLabel = "Sted";
    fillOutPrefix = "Fyll ut";
    dontShowAgainLabel = "Ikke vis skjermbildet for dette nummeret igjen";
    // Like welcomeBodyFormat, it separates paragraphs with "\n\n". It holds no "%s", so the name
    // placed before it is not inserted through a format specifier.
    freeCallerIdEulaMessage = "har nå gratis anrops-ID. Den vil identifisere anrop for deg – også de som ikke er i kontaktlisten. Anrops-ID vil vises som et sprettoppvindu etter anropet og kan justeres etter egne preferanser.\n\nVed å bruke denne tjenesten godtar du EULA og personvernserklæringen (inkluderer informasjon om cookies).\n\nHvis du er uenig kan du deaktivere anrops-ID under innstillinger.";
    goToAppLabel = "Gå til appen";
    okayLabel = "OK";
    permissionsNeededMessage = "For å kunne bruke alle appens funksjoner, trenger vi følgende tillatelser:";
    permissionsExplainedTitle = "Forklaring på tillatelser";
    overlayPermissionTitle = "Tillatelse for overlegg";
    overlayPermissionMessage = "For å bruke gratisfunksjonen anrops-ID trenger vi overleggtillatelse. Etter aktivering, er det bare å trykke på tilbake.";
    changesSavedMessage = "Endringer lagret";
    useLocationHint = "Bruk posisjonen din til å forbedre resultater";
    permissionsRequiredMessage = "For å aktivere Caller ID-funksjoner, må alle tillatelser være gitt. Vil du endre tillatelseinnstillingene?";
    enableScreensMessage = "Aktiver minst én eller flere Caller ID-skjermer for å bruke denne funksjonen";
    neverAskAgainLabel = "Ikke spør igjen";
    callBlockingTitle = "Anropsblokkering";
    manageBlockedNumbersLabel = "Administrer blokkerte nummer";
    // manageNumbersPrefix and blocksForYouSuffix are the two halves, around a name, of the sentence that
    // manageNumbersFormat holds with "%s". Edit all three together.
    manageNumbersPrefix = "Administrer numrene som";
    // Neither half has a space at the edge facing the name, so joining them needs spaces added
    // around the name.
    blocksForYouSuffix = "blokkerer for deg";
    manageNumbersFormat = "Administrer numrene som %s blokkerer for deg";
    blockedNumbersLabel = "Blokkerte nummer";
    callLogLabel = "Anropslogg";
    selectCountryLabel = "Velg land";
    whatToBlockLabel = "Hva skal blokkeres";
    howToBlockLabel = "Slik blokkerer du";
    myBlockedNumbersLabel = "Mine blokkerte nummer";
    hiddenNumbersLabel = "Skjulte nummer";
    internationalNumbersLabel = "Internasjonale nummer";
    addManuallyLabel = "Legg til manuelt";
    unknownNumberCallersLabel = "Personer som viser numrene sine som ukjente";
    differentPrefixCallersLabel = "Personer med landskoder ulikt ditt eget";
    myListLabel = "Min liste";
    myContactsLabel = "Mine kontakter";
    blockPrefixLabel = "Blokker områdekode";
    blockPrefixHint = "Blokker nummer som starter med:";
    enterPrefixHint = "Angi områdekode";
    filterCountryHint = "Filtrer etter land eller nummer";
    blockNumberLabel = "Blokker nummer";
    enterNumberHint = "Skriv inn nummer";
    searchByCountryLabel = "Søk etter land";
    pleaseWaitMessage = "Vennligst vent …";
    blockContactCallsLabel = "Blokker anrop fra kontakter";
    prefixLabel = "Områdekode";
    manualLabel = "Manuelt";
    contactLabel = "Kontakt";
  }
}
