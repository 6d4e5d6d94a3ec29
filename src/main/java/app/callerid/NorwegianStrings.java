package app.callerid;

/**
 * Norwegian text for the shared string fields. These assignments run after the BaseStrings
 * constructor, so they replace whatever it set.
 */
public final class NorwegianStrings extends LocalizedStrings.BaseStrings {

  protected NorwegianStrings() {
    greetingMorning = "God morgen";
    greetingDay = "God dag";
    greetingEvening = "God kveld";
    ringBack = "Ring tilbake";
    quickReplyHint = "Send raskt svar, velg blant flere";
    addToContacts = "Legg personen til i kontaktlisten";
    sendSms = "Send SMS";
    editSettings = "Endre innstillinger";
    // XX:XX and YY:YY are tokens inside the text. Keep them exactly as written and translate only
    // the words around them.
    sunTimes = "I dag står solen opp kl. XX:XX og går ned kl. YY:YY";
    summary = "Sammendrag";
    lastCall = "Siste anrop";
    tapToCall = "Trykk for å ringe dette nummeret";
    tapToMap = "Trykk for å se kart";
    tapToEmail = "Trykk for å sende e-post";
    tapForMore = "Trykk for å se mer";
    tapBackToCall = "Trykk for å gå tilbake til anrop";
    editContact = "Rediger kontakt";
    alternativeBusiness = "Alternativ bedrift";
    dataLabel = "Data";
    adPersonalization = "Annonsepersonalisering";
    adPersonalizationDesc = "Gjør at annonsene du får er mer relevante for deg.";
    deleteDataTitle = "Slett dine data og ditt innhold";
    deleteDataDesc = "Fjern alle dine data og ditt innhold fra appen. Vær oppmerksom på at dette tilbakestiller appen og sletter alle data.";
    customizeAdsQuestion = "Tilpass annonsepersonalisering?";
    customizeAdsDesc = "Ved å fortsette kan du tilpasse preferansene dine for personlige annonser.";
    deleteConfirmText = "Er du sikker? Hvis du fortsetter, vil alle data og alt innhold slettes. Vi vil ikke lenger kunne tilby deg tjenestene våre. For å fortsette å bruke appen må du melde deg inn.";
    deleteButton = "SLETT";
    // "…" is a single ellipsis character. preparingTerms, privateNumber, searching and pleaseWait
    // use it too.
    preparingApp = "Forbereder appen …";
    preparingTerms = "Forbereder vilkår …";
    thanksForDownload = "Takk for at du lastet ned appen.";
    termsIntro = "For at den skal fungere, må du godta følgende vilkår og betingelser.";
    noPersonalDataNote = "Denne appen vil ikke bruke eller samle inn data som kan brukes til å identifisere deg.";
    euRegulationNote = "Som følge av nye EU-reguleringer har vi oppdatert vilkårene våre.";
    reviewTermsHint = "Gjennomgå og aksepter for å fortsette å bruke appen.";
    acceptTermsHint = "Godta vilkårene og betingelsene for å bruke appen.";
    tryAgain = "Prøv igjen";
    continueUpper = "FORTSETT";
    acceptWord = "godta";
    // This line must stay after the acceptWord assignment; placed earlier, it would copy the value
    // acceptWord held before this constructor set it.
    acceptLabel2 = acceptWord;
    // "##" is a token, not text, so keep it when rewording.
    errorRetry = "Feil: ## – prøv igjen.";
    // "xxx" marks where a name or number goes in these seven labels. Each label ends in ": ", so a
    // value appended after it is spaced.
    callsTodayLabel = "Antall anrop med xxx i dag: ";
    callsWeekLabel = "Antall anrop med xxx denne uken: ";
    callsMonthLabel = "Antall anrop med xxx denne måneden: ";
    minutesTodayLabel = "Minutter på telefonen med xxx i dag: ";
    minutesWeekLabel = "Minutter på telefonen med xxx denne uken: ";
    minutesMonthLabel = "Minutter på telefonen med xxx denne måneden: ";
    minutesTotalLabel = "Minutter på telefonen med xxx totalt: ";
    weatherClear = "Skyfri himmel";
    weatherCloudy = "Overskyet";
    weatherFog = "Tåke";
    weatherHaze = "Dis";
    weatherFrost = "Frost";
    weatherRain = "Regn";
    weatherSnow = "Snø";
    weatherStorm = "Storm";
    weatherWind = "Vind";
    weatherUnknown = "Ukjent";
    swipeToStart = "Sveip for å starte med en gang!";
    getMoreInfo = "Få mer informasjon";
    contactCallInfoDesc = "Du kan lett se informasjon om anrop til kontaktene dine, samt statistikk med mer.";
    contactsAccessQuestion = "Kan vi få tilgang til kontaktene dine?";
    continueLabel2 = "Fortsett";
    whoIsCalling = "Hvem ringer?";
    whoIsCallingDesc = "Få gratis informasjon øyeblikkelig om hvem som ringer deg – også om ringeren ikke er en av kontaktene dine.";
    manageCallsQuestion = "Kan vi administrere anrop?";
    whoIsNearby = "Hvem er i nærheten?";
    whoIsNearbyDesc = "Se i sanntid om kontaktene dine er i nærheten.";
    locationQuestion = "Kan vi se plasseringen din?";
    newCallerIdFeature = "Ny Caller ID-funksjon";
    tryCallerId = "Prøv Caller ID";
    noThanks = "Nei takk";
    // "%s" is a format specifier taking one string argument. newFeatureDesc, callerIdDesc,
    // welcomeTo, welcomeDesc and manageNumbersAsTemplate each hold exactly one, and adding or
    // removing one changes how many arguments the text needs.
    newFeatureDesc = "Ny funksjon lar %s identifisere personene som ringer for deg";
    callerIdDesc = "%s identifiserer anrop for deg";
    allow = "Tillat";
    deny = "Nekt";
    unwantedCall = "UØNSKET anrop";
    searchResult = "Søkeresultat";
    unknownContact = "Ukjent kontakt";
    writeEmail = "Skriv en e-post";
    setReminder = "Angi påminnelse";
    removeAds = "Kvitt deg med annonser";
    contactViaWhatsapp = "Kontakt via Whatsapp";
    contactViaSkype = "Kontakt via Skype";
    searchGoogle = "Søk på Google";
    warnFriends = "Advar vennene dine";
    optionsLabel = "Alternativer";
    detailsLabel = "Detaljer";
    sponsored = "Sponset";
    installLabel = "Installer";
    // The capitals are part of the text itself, as in deleteButton and continueUpper.
    dropCallLabel = "AVSLUTT SAMTALE";
    identifyContact = "Identifiser kontakt";
    enterName = "Oppgi navn";
    cancel = "Avbryt";
    reminderLabel = "Påminnelse";
    // "###" is a token. The unwanted-call template below uses the same one.
    callNumber = "Ring opp ###";
    avoidUnwanted = "Unngå uønskede anrop";
    // Ends with ": " and nothing after it, so whatever is appended follows the space.
    unwantedMessageTemplate = "Hei. Jeg vil bare informere deg om at jeg mottar uønskede anrop fra dette nummeret: ###\n\nHvis du vil motta selgervarsler, kan du laste ned denne appen med anrop-ID: ";
    shareContactTemplate = "Hei. Jeg vil dele denne kontakten med deg. Klikk på vedlegget for å lagre kontakten.\n\nLast ned CIA for å identifisere ukjente nummer:";
    contactSuggestions = "Kontaktforslag";
    undo = "Angre";
    numberBlocked = "Nummeret er blokkert";
    numberUnblocked = "Nummer-blokkeringen er opphevet";
    reminderEnabled = "Påminnelsen er aktivert";
    chooseTime = "Velg et tidspunkt";
    fiveMinutesFraction = "0,003472222";
    thirtyMinutes = "30 minutter";
    oneHour = "1 time";
    customTime = "Egendefinert tidspunkt";
    busyCallBack = "Kan ikke snakke nå. Jeg ringer deg tilbake senere";
    busyText = "Kan ikke snakke nå, send meg en melding";
    onTheWay = "På vei";
    customMessage = "Egendefinert melding";
    smsLabel = "SMS";
    dragLabel = "Dra";
    dismiss = "Avvis";
    readMore = "Les mer";
    blockConfirmQuestion = "Er du sikker på at du vil blokkere denne kontakten?";
    noResults = "Beklager, på grunn av dårlig nettverksdekning fant vi ingen resultater.";
    privateNumber = "Privat nummer …";
    searching = "Søker …";
    callCompleted = "Anrop fullført";
    noAnswer = "Ingen svar";
    otherLabel = "Annen";
    callNumberBtn = "Ring opp";
    callNow = "Ring nå";
    saveLabel = "Lagre";
    // "##1" is a separate token from "##" and "###", so keep the digit.
    missedCallOn = "Tapt anrop på: ##1";
    contactSaved = "Kontakt lagret";
    newContact = "Ny kontakt";
    sendLabel = "Send";
    foundIn = "Funnet i";
    foundInContacts = "Funnet i kontakter";
    writeReviewOptional = "Skriv en vurdering (valgfritt)";
    writeReview = "Skriv en vurdering";
    reviewSent = "Vurdering sendt";
    rateCompany = "Vurder selskapet";
    settingsLower = "innstillinger";
    callerIdSettings = "Anropsinnstillinger";
    missedCall = "Tapt anrop";
    missedCallDesc = "Anrops-ID etter et tapt anrop med flere alternativer for å behandle kontaktinformasjonen.";
    completedCall = "Fullført anrop";
    completedCallDesc = "Anrops-ID etter en samtale er fullført med flere alternativer for å behandle kontaktinformasjonen.";
    // Same text as noAnswer but a separate field, so changing one leaves the other as it is. The
    // same holds for unknownContactAlt and unknownContact, and for settingsTitle and
    // settingsLower.
    noAnswerAlt = "Ingen svar";
    missedCallUnansweredDesc = "Anrops-ID etter et ubesvart anrop med flere alternativer for å behandle kontaktinformasjonen.";
    realtimeCallerId = "Anrops-ID i sanntid";
    identifyIncomingDesc = "Identifiser innkommende anrop – også de som ikke er i kontaktlisten.";
    extraFeatures = "Tilleggsfunksjoner";
    showCallerIdContacts = "Vis anrops-ID for kontakter i telefonboken";
    realtimeCallerIdLocation = "Plassering av anrops-ID i sanntid";
    locationLabel = "Plassering";
    top = "Topp";
    middle = "Midten";
    bottom = "Bunn";
    about = "Om";
    readTermsPrivacy = "Les bruker- og personvilkår";
    versionLabel = "Versjon";
    currentScreenshot = "Gjeldende skjermbilde";
    changesTakeEffect = "Endringene trer i kraft om et par minutter";
    noteLabel = "Vær oppmerksom på";
    realtimeRequiresOther = "Anrops-ID i sanntid kan  kun aktiveres dersom minst én annen anrops-ID-funksjon er aktivert.";
    unknownCall = "Ukjent anrop";
    unknownNumberCallerIdDesc = "Anrops-ID etter anrop fra nummer som ikke er i kontaktlisten din, med flere alternativer for å behandle kontaktinformasjonen.";
    reportProblem = "Rapporter problem";
    freeCallerId = "Gratis anrops-ID";
    // Starts with "har nå" and no subject, so it only reads as a sentence with a name placed
    // before it. freeCallerIdDesc2 works the same way.
    freeCallerIdDesc = "har nå gratis anrops-ID. Den identifiserer anrop for deg – også de som ikke er i kontaktlisten. Anrops-ID vises som et sprettoppvindu etter anrop og kan justeres etter egne preferanser.\n\nAktiver/deaktiver anrops-ID i innstillinger når som helst.\n\nLes bruker- og personvilkår";
    welcomeTo = "Velkommen til %s";
    welcomeDesc = "%s identifiserer anrop for deg – selv de du ikke har i kontaktlisten din. Du får opp en boks med anrops-ID under og etter anrop.\n\nDu kan endre anrops-ID-skjermen slik du vil ha den under innstillinger.\n\nVed å bruke denne tjenesten godtar du lisensavtalen for sluttbrukere og personvernet.\n\nKos deg!";
    settingsTitle = "innstillinger";
    privacy = "Personvern";
    eulaLabel = "EULA";
    blockLabel = "Blokker";
    blocked = "Blokkert";
    mapLabel = "Kart";
    likeLabel = "Lik";
    unknownContactAlt = "Ukjent kontakt";
    editPhoneInfo = "Rediger informasjon for telefonnummer:";
    helpIdentifyNumber = "Hjelp andre å identifisere dette nummeret";
    absolutelyHelp = "Absolutt – jeg hjelper gjerne!";
    thanksHelp = "Takk for hjelpen!";
    businessNumber = "Bedriftsnummer";
    category = "Kategori";
    businessName = "Bedriftsnavn";
    submitLabel = "Send inn";
    firstName = "Fornavn";
    lastName = "Etternavn";
    addressLabel = "Adresse";
    postalCode = "Postnummer";
    placeLabel = "Sted";
    fillIn = "Fyll ut";
    dontShowScreenshot = "Ikke vis skjermbildet for dette nummeret igjen";
    freeCallerIdDesc2 = "har nå gratis anrops-ID. Den vil identifisere anrop for deg – også de som ikke er i kontaktlisten. Anrops-ID vil vises som et sprettoppvindu etter anropet og kan justeres etter egne preferanser.\n\nVed å bruke denne tjenesten godtar du EULA og personvernserklæringen (inkluderer informasjon om cookies).\n\nHvis du er uenig kan du deaktivere anrops-ID under innstillinger.";
    goToApp = "Gå til appen";
    okLabel = "OK";
    permissionsIntro = "For å kunne bruke alle appens funksjoner, trenger vi følgende tillatelser:";
    permissionsExplain = "Forklaring på tillatelser";
    overlayPermission = "Tillatelse for overlegg";
    overlayPermissionDesc = "For å bruke gratisfunksjonen anrops-ID trenger vi overleggtillatelse. Etter aktivering, er det bare å trykke på tilbake.";
    changesSaved = "Endringer lagret";
    useLocationHint = "Bruk posisjonen din til å forbedre resultater";
    allPermissionsNote = "For å aktivere Caller ID-funksjoner, må alle tillatelser være gitt. Vil du endre tillatelseinnstillingene?";
    enableScreenNote = "Aktiver minst én eller flere Caller ID-skjermer for å bruke denne funksjonen";
    dontAskAgain = "Ikke spør igjen";
    callBlocking = "Anropsblokkering";
    manageBlockedNumbers = "Administrer blokkerte nummer";
    // manageNumbersAs and blocksForYou are the two halves, around a name, of the sentence that
    // manageNumbersAsTemplate holds with "%s". Edit all three together.
    manageNumbersAs = "Administrer numrene som";
    blocksForYou = "blokkerer for deg";
    manageNumbersAsTemplate = "Administrer numrene som %s blokkerer for deg";
    blockedNumbers = "Blokkerte nummer";
    callLog = "Anropslogg";
    selectCountry = "Velg land";
    whatToBlock = "Hva skal blokkeres";
    howToBlock = "Slik blokkerer du";
    myBlockedNumbers = "Mine blokkerte nummer";
    hiddenNumbers = "Skjulte nummer";
    internationalNumbers = "Internasjonale nummer";
    addManually = "Legg til manuelt";
    unknownNumberPeople = "Personer som viser numrene sine som ukjente";
    differentCountryCodes = "Personer med landskoder ulikt ditt eget";
    myList = "Min liste";
    myContacts = "Mine kontakter";
    blockAreaCode = "Blokker områdekode";
    blockPrefix = "Blokker nummer som starter med:";
    enterAreaCode = "Angi områdekode";
    filterByCountry = "Filtrer etter land eller nummer";
    blockNumber = "Blokker nummer";
    enterNumber = "Skriv inn nummer";
    searchCountry = "Søk etter land";
    pleaseWait = "Vennligst vent …";
    blockFromContacts = "Blokker anrop fra kontakter";
    areaCode = "Områdekode";
    manually = "Manuelt";
    contactLabel = "Kontakt";
  }
}
