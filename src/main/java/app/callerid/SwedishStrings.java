package app.callerid;

public final class SwedishStrings extends LocaleStrings.LocalizedStrings {
    /**
     * Only subclasses and classes in app.callerid can call this constructor. Each assignment
     * writes a field declared in LocaleStrings.LocalizedStrings, so the names here must stay in
     * step with that class.
     */
    protected SwedishStrings() {
        // Morning, afternoon and evening greetings. This class has no code that picks among them.
        this.greetingMorning = "God morgon";
        this.greetingAfternoon = "God eftermiddag";
        this.greetingEvening = "God kv\u00e4ll";
        this.callBackLabel = "Ring upp";
        this.quickReplyLabel = "Skicka snabbsvar. V\u00e4lj bland flera olika";
        this.addContactLabel = "L\u00e4gg till uppringaren i dina kontakter";
        this.sendSmsLabel = "Skicka SMS";
        this.changeSettingsLabel = "\u00c4ndra inst\u00e4llningarna";
        // The sentence reads "today the sun will rise at XX:XX and set at YY:YY". The two tokens
        // mark the two clock times and must keep their exact form, colon included.
        this.sunTimesMessage = "Idag kommer solen att g\u00e5 upp kl. XX:XX och ner kl. YY:YY";
        this.summaryTitle = "\u00d6versikt";
        this.lastCallTitle = "Senaste samtalet";
        // Every tap hint starts with "Klicka för att" ("click to"), which keeps the set parallel.
        this.tapToCallHint = "Klicka f\u00f6r att ringa det h\u00e4r numret";
        this.tapToSeeMapHint = "Klicka f\u00f6r att visa karta";
        this.tapToSendEmailHint = "Klicka f\u00f6r att skicka e-post";
        this.tapToSeeMoreHint = "Klicka f\u00f6r att visa mer";
        this.tapToReturnToCallHint = "Klicka f\u00f6r att \u00e5terg\u00e5 till samtalet";
        this.editContactLabel = "Redigera kontakt";
        this.alternativeBusinessLabel = "Alternativ verksamhet";
        this.dataLabel = "Data";
        this.adPersonalizationLabel = "Personanpassning av annons";
        this.adPersonalizationBody = "G\u00f6r de annonser som visas mer relevanta f\u00f6r dig.";
        this.deleteDataLabel = "Radera dina data och ditt inneh\u00e5ll";
        this.deleteDataBody = "Radera alla data och allt inneh\u00e5ll fr\u00e5n den h\u00e4r applikationen. Observera att detta kommer att \u00e5terst\u00e4lla appen och radera all information.";
        this.customizeAdsTitle = "Anpassa personanpassning av annonser?";
        this.customizeAdsBody = "Om du forts\u00e4tter kan du ange dina preferenser f\u00f6r personanpassad reklam.";
        this.deleteDataWarning = "\u00c4r du s\u00e4ker? Om du forts\u00e4tter kommer all information och allt inneh\u00e5ll att ras bort. Vi kommer inte l\u00e4ngre att kunna erbjuda dig v\u00e5ra tj\u00e4nster. F\u00f6r att forts\u00e4tta anv\u00e4nda appen m\u00e5ste du aktivera igen.";
        // This label and a few others (continueLabel, endCallLabel, mapLabel, likeLabel,
        // submitLabel) are stored in capitals, so their case comes from the text itself.
        this.deleteButtonLabel = "TA BORT";
        this.preparingAppMessage = "F\u00f6rbereder appen...";
        this.preparingConditionsMessage = "F\u00f6rbereder...";
        this.thankYouDownloadMessage = "Tack f\u00f6r att du laddar ner den h\u00e4r appen.";
        this.termsIntroMessage = "F\u00f6r att appen ska fungera m\u00e5ste du godk\u00e4nna f\u00f6ljande anv\u00e4ndarvillkor.";
        this.dataNotUsedMessage = "Appen kommer inte att anv\u00e4nda eller samla in n\u00e5gra uppgifter som skulle kunna identifiera dig.";
        this.euRegulationsMessage = "P\u00e5 grund av nya EU-regler har vi uppdaterat v\u00e5ra villkor.";
        this.reviewAcceptMessage = "Granska och godk\u00e4nn f\u00f6r att forts\u00e4tta anv\u00e4nda appen.";
        this.acceptTermsRequiredMessage = "Du m\u00e5ste godk\u00e4nna anv\u00e4ndarvillkoren f\u00f6r att appen ska fungera.";
        this.tryAgainLabel = "F\u00f6rs\u00f6k igen";
        this.continueLabel = "FORTS\u00c4TT";
        // acceptLabel holds the infinitive "godkänna" and acceptButtonLabel the imperative
        // "godkänn", both lowercase. They are separate fields holding different grammatical forms.
        this.acceptLabel = "godk\u00e4nna";
        this.acceptButtonLabel = "godk\u00e4nn";
        // "##" marks where the error detail sits in "Error: ## - try again." It is shorter than
        // the "###" used further down and differs from the "##1" in missedCallLabel, so each token
        // must stay exactly as written.
        this.errorRetryMessage = "Fel: ## - f\u00f6rs\u00f6k igen.";
        // Each call-count and call-minute text contains "xxx" where the other party is named and
        // ends in a colon and a space. A value appended directly therefore reads naturally; for
        // example, appending 3 gives "Antal samtal med xxx idag: 3".
        this.callCountTodayText = "Antal samtal med xxx idag: ";
        this.callCountWeekText = "Antal samtal med xxx denna vecka: ";
        this.callCountMonthText = "Antal samtal med xxx denna m\u00e5nad: ";
        this.minutesCalledTodayText = "Samtalsminuter med xxx idag: ";
        this.minutesCalledWeekText = "Samtalsminuter med xxx denna vecka: ";
        this.minutesCalledMonthText = "Samtalsminuter med xxx denna m\u00e5nad: ";
        this.minutesCalledTotalText = "Totalt antal samtalsminuter med xxx: ";
        this.clearLabel = "Klart";
        // The condition words run from cloudy to windy, and weatherUnknown covers the unknown
        // case.
        this.weatherCloudy = "Molnigt";
        this.weatherFoggy = "Dimmigt";
        this.weatherHazy = "D\u00e5lig sikt";
        this.weatherIcy = "Isigt";
        this.weatherRainy = "Regnigt";
        this.weatherSnowy = "Sn\u00f6";
        this.weatherStormy = "Storm";
        this.weatherWindy = "Bl\u00e5sigt";
        this.weatherUnknown = "Ok\u00e4nt";
        // onboardingTitle2 and onboardingBody2 form a heading and body pair. The who-is-calling
        // and vicinity texts below follow the same heading-and-body shape, each paired with a
        // permission question.
        this.onboardingSwipeHint = "Dra p\u00e5 sk\u00e4rmen f\u00f6r att komma ig\u00e5ng direkt!";
        this.onboardingTitle2 = "Ha b\u00e4ttre koll";
        this.onboardingBody2 = "Se information om samtal till dina kontakter, samt statistik mm.";
        this.contactsPermissionQuestion = "F\u00e5r vi komma \u00e5t dina kontakter?";
        this.proceedLabel = "Forts\u00e4tt";
        this.whoIsCallingTitle = "Vem ringer?";
        this.freeFactsDesc = "F\u00e5 gratisuppgifter direkt om vem som ringer dig, samt om den som ringer \u00e4r en av dina kontakter.";
        this.callsPermissionQuestion = "F\u00e5r vi hantera samtal?";
        this.vicinityTitle = "Vem befinner sig i n\u00e4rheten?";
        this.vicinityBody = "Se i realtid om dina kontakter finns i n\u00e4rheten.";
        this.locationPermissionQuestion = "F\u00e5r vi se dina platsuppgifter?";
        this.newCallerIdFeatureTitle = "Ny uppringar-ID-funktion";
        this.tryCallerIdLabel = "Prova uppringar-ID";
        this.noThanksLabel = "Nej tack";
        // "%s" here and in the other *Format fields is a java.util.Formatter conversion.
        // String.format(identifyCallsFormat, "N") gives "N kommer att identifiera samtal åt dig".
        // A literal percent sign added to any of these texts would have to be written "%%".
        this.newFeatureFormat = "Ny funktion ger det m\u00f6jligt f\u00f6r %s att identifiera samtal \u00e5t dig";
        this.identifyCallsFormat = "%s kommer att identifiera samtal \u00e5t dig";
        this.allowLabel = "Till\u00e5t";
        this.denyLabel = "Neka";
        this.spamCallerLabel = "O\u00f6nskat samtal";
        this.searchResultLabel = "S\u00f6kresultat";
        this.unknownContactLabel = "Ok\u00e4nd kontakt";
        this.writeEmailLabel = "Skriv ett e-postmeddelande";
        this.setReminderLabel = "Ange en p\u00e5minnelse";
        this.removeAdsLabel = "Slipp reklam";
        this.contactWhatsappLabel = "Kontakt med Whatsapp";
        this.contactSkypeLabel = "Kontakt med Skype";
        this.searchGoogleLabel = "S\u00f6k p\u00e5 Google";
        this.warnFriendsLabel = "Varna dina v\u00e4nner";
        this.alternativesLabel = "Alternativ";
        this.detailsLabel = "Detaljer";
        this.sponsoredLabel = "Sponsrad";
        this.installLabel = "Installera";
        this.endCallLabel = "AVSLUTA SAMTAL";
        this.identifyContactLabel = "Identifiera kontakt";
        this.enterNameHint = "Ange namn";
        this.cancelLabel = "Avbryt";
        this.reminderLabel = "P\u00e5minnelse";
        // "###" marks where the number goes in "Call back ###". spamReportMessage uses the same
        // three-character token.
        this.callBackNumberLabel = "Ring tillbaka ###";
        this.avoidSpamCallsLabel = "Undvik o\u00f6nskade samtal";
        // Two line breaks separate the warning from the download sentence. The text ends in a
        // colon and a space, so anything appended lands right after the colon.
        this.spamReportMessage = "Hej, jag ville bara meddela dig att jag f\u00e5r o\u00f6nskade samtal fr\u00e5n detta nummer: ###\n\nOm du vill f\u00e5 spamvarningar, ladda ner denna app med uppringar-ID: ";
        // Like the report text, this one ends in a colon and a space, ready for text to be
        // appended.
        this.shareContactMessage = "Hej, jag vill dela denna kontakt med dig. Klicka p\u00e5 bilagan f\u00f6r att spara kontakten.\n\nLadda ner CIA f\u00f6r att identifiera ok\u00e4nda nummer: ";
        this.contactSuggestionLabel = "Kontaktf\u00f6rslag";
        this.undoLabel = "\u00c5ngra";
        this.numberBlockedMessage = "Numret \u00e4r blockerat";
        this.numberUnblockedMessage = "Blockeringen f\u00f6r numret har h\u00e4vts";
        this.reminderSetMessage = "P\u00e5minnelse \u00e4r aktiv";
        this.pickTimeLabel = "V\u00e4lj en tid";
        // The durations exist only as text. Editing a number here changes what is shown, and this
        // class sets no time values.
        this.snoozeFiveMinutes = "5 minuter";
        this.snoozeThirtyMinutes = "30 minuter";
        this.snoozeOneHour = "1 timme";
        this.snoozeCustomLabel = "Egen tid";
        // This reply, cannotTalkTextMessage and onMyWayMessage are complete first-person
        // sentences, not short labels.
        this.cannotTalkCallLaterMessage = "Kan inte prata just nu. Jag ringer dig senare";
        this.cannotTalkTextMessage = "Kan inte prata just nu. SMS:a mig";
        this.onMyWayMessage = "P\u00e5 v\u00e4g...";
        this.customMessageLabel = "Eget meddelande";
        this.smsLabel = "SMS";
        this.dragLabel = "Dra";
        this.dismissLabel = "Avf\u00e4rda";
        this.readMoreLabel = "L\u00e4s mer";
        this.blockContactQuestion = "\u00c4r det s\u00e4ker att du vill blockera denna kontakt?";
        this.noNetworkResultsMessage = "Inga resultat kunde visas p\u00e5 grund av d\u00e5lig t\u00e4ckning.";
        // The trailing dots here and in searchingLabel and pleaseWaitMessage are three separate
        // periods, not a single ellipsis character.
        this.privateNumberLabel = "Privatnummer...";
        this.searchingLabel = "S\u00f6ker...";
        this.callCompleteLabel = "Samtal avslutat";
        this.noAnswerLabel = "Inget svar";
        this.otherLabel = "Annat";
        this.redialLabel = "Ring upp igen";
        this.callNowLabel = "Ring nu!";
        this.saveLabel = "Spara";
        // "##1" marks where the time goes in "Missed call at ##1". The trailing digit sets it
        // apart from the "##" and "###" tokens.
        this.missedCallLabel = "Missat samtal kl. ##1";
        this.contactSavedLabel = "Kontakten har sparats";
        this.newContactLabel = "Ny kontakt";
        this.sendLabel = "Skicka";
        this.foundInLabel = "Hittad i";
        this.foundInContactsLabel = "Hittad i kontakter";
        this.writeReviewOptionalLabel = "Skriv en recension (valfritt)";
        this.writeReviewLabel = "Skriv en recension";
        this.ratingSentMessage = "Betyget har skickats in";
        this.rateCompanyLabel = "Betygs\u00e4tt detta f\u00f6retag";
        // settingsLabel and settingsMenuLabel hold the same lowercase word in separate fields, so
        // each can be changed without touching the other.
        this.settingsLabel = "inst\u00e4llningar";
        this.callerIdSettingsTitle = "Inst\u00e4llningar f\u00f6r uppringar-ID";
        this.missedCallOptionTitle = "Missat samtal";
        this.missedCallOptionBody = "Visa uppringar-ID efter ett missat samtal med flera val vad g\u00e4ller hantering av kontaktinformation.";
        this.completedCallOptionTitle = "Slutf\u00f6rt samtal";
        this.completedCallOptionBody = "Visa uppringar-ID med flera val g\u00e4llande hantering av kontaktinformation efter att ett samtal har avslutats.";
        this.noAnswerOptionTitle = "Inget svar";
        this.noAnswerOptionBody = "Visa uppringar-ID med flera val g\u00e4llande hantering av kontaktinformation efter ett obesvarat samtal.";
        this.realTimeCallerIdTitle = "Uppringar-ID i realtid";
        this.realTimeCallerIdBody = "Identifiera uppringare - \u00e4ven de som inte finns i din kontaktlista.";
        this.extrasLabel = "Extrafunktioner";
        this.showCallerIdContactsLabel = "Visa uppringar-ID f\u00f6r kontakter i kontaktlistan";
        this.realTimePlacementTitle = "Placering av realtids-uppringar-ID";
        this.placementLabel = "Placering";
        // Top, centre and bottom are the three placement choices named by placementLabel and
        // realTimePlacementTitle.
        this.placementTop = "\u00d6verst";
        this.placementCenter = "Mitten";
        this.placementBottom = "Underst";
        this.aboutLabel = "Om";
        this.usageAndPrivacyLinkLabel = "L\u00e4s anv\u00e4ndarvillkoren och sekretessbest\u00e4mmelserna";
        this.versionLabel = "Version";
        this.currentScreenLabel = "Nuvarande f\u00f6nster";
        this.changesDelayedMessage = "\u00c4ndringarna b\u00f6rjar g\u00e4lla om n\u00e5gra minuter";
        this.pleaseNoteTitle = "V\u00e4nligen observera";
        this.realTimeRequiresOtherMessage = "Realtids-uppringar-ID kan endast anv\u00e4ndas n\u00e4r minst en annan uppringar-ID-funktion \u00e4r aktiverad.";
        this.unknownCallerLabel = "Ok\u00e4nd uppringare";
        this.notInContactsCallerIdMessage = "Visa uppringar-ID vid samtal fr\u00e5n ett nummer som inte finns i din kontaktlista med flera val g\u00e4llande hantering av kontaktinformation.";
        this.reportIssueLabel = "Anm\u00e4l";
        this.freeCallerIdTitle = "Gratis uppringar-ID";
        // The text opens with a lowercase verb and no subject ("offers the caller ID service
        // free…"), so it reads as the rest of a sentence whose subject comes before it.
        // freeCallerIdEulaMessage opens the same way. Paragraphs are split by blank lines.
        this.freeCallerIdIntroMessage = "erbjuder nu uppringar-ID-tj\u00e4nsten gratis. Det g\u00f6r att du kan se uppringar-ID \u00e4ven f\u00f6r de som inte finns i din kontaktlista. ID:t visas i ett pop-up-f\u00f6nster efter samtal och du kan anpassa det helt enligt \u00f6nskem\u00e5l.\n\nDet g\u00e5r \u00e4ven att aktivera/inaktivera samtals-ID i inst\u00e4llningar n\u00e4r som helst.\n\nL\u00e4s anv\u00e4ndarvillkoren och sekretessbest\u00e4mmelserna";
        this.welcomeTitleFormat = "V\u00e4lkommen till %s";
        // One "%s" opens the body, followed by paragraphs separated by blank lines.
        // welcomeTitleFormat also takes a single argument.
        this.welcomeBodyFormat = "%s identifierar de som ringer dig, \u00e4ven om de inte finns i din kontaktlista. Uppringar-ID visas som extraf\u00f6nster under och efter samtal.\n\nDu kan justera f\u00f6nstren med uppringar-ID i inst\u00e4llningarna.\n\nGenom att anv\u00e4nda denna tj\u00e4nst godk\u00e4nner du slutanv\u00e4ndaravtalet och integritetspolicyn.\n\nHa det s\u00e5 kul!";
        this.settingsMenuLabel = "inst\u00e4llningar";
        this.freeCallerIdEulaMessage = "erbjuder nu uppringar-ID-tj\u00e4nsten gratis. Det g\u00f6r att du kan se uppringar-ID \u00e4ven f\u00f6r de som inte finns i din kontaktlista. ID:t visas i ett pop-up-f\u00f6nster efter samtal och du kan anpassa det helt enligt \u00f6nskem\u00e5l.\n\nGenom att anv\u00e4nda denna tj\u00e4nst godk\u00e4nner du licensavtalet och sekretesspolicyn (inneh\u00e5ller information om cookies).\n\nV\u00e4nligen inaktivera uppringar-ID i inst\u00e4llningarna om du inte godk\u00e4nner dessa.";
        this.goToAppLabel = "G\u00e5 till appen";
        this.blockLabel = "Blockera";
        this.mapLabel = "KARTA";
        this.likeLabel = "GILLA";
        this.unknownContactTitle = "Ok\u00e4nd kontakt";
        this.editPhoneInfoTitle = "\u00c4ndra uppgifter f\u00f6r telefonnummer:";
        this.helpOthersIdentifyLabel = "Hj\u00e4lp andra identifiera detta nummer";
        this.helpConfirmLabel = "Javisst - jag hj\u00e4lper g\u00e4rna till!";
        this.helpThanksMessage = "Tack f\u00f6r att du hj\u00e4lper till!";
        this.businessNumberLabel = "F\u00f6retagsnummer";
        this.categoryLabel = "Kategori";
        this.businessNameLabel = "F\u00f6retagsnamn";
        // submitLabel holds "SPARA" (save) in capitals, while saveLabel holds the same verb in
        // normal case.
        this.submitLabel = "SPARA";
        this.firstNameLabel = "F\u00f6rnamn";
        this.lastNameLabel = "Efternamn";
        this.streetAddressLabel = "Adress";
        this.zipCodeLabel = "Postnummer";
        this.cityLabel = "Stad";
        this.fillOutPrefix = "V\u00e4nligen fyll i samtliga f\u00e4lt";
        this.dontShowAgainLabel = "Visa inte denna ruta f\u00f6r detta nummer igen";
        this.okayLabel = "OK";
        this.permissionsNeededMessage = "F\u00f6r att kunna anv\u00e4nda alla appfunktioner beh\u00f6vs f\u00f6ljande tillst\u00e5nd:";
        this.permissionsExplainedTitle = "F\u00f6rklaring av tillst\u00e5nd";
        this.overlayPermissionTitle = "\u00d6verl\u00e4ggsbeh\u00f6righet";
        // The message asks for overlay permission and then tells the user to press the back
        // button, so it describes two steps in order.
        this.overlayPermissionMessage = "F\u00f6r att kostnadsfritt kunna anv\u00e4nda uppringar-ID-funktionen beh\u00f6ver vi \u00f6verl\u00e4ggsbeh\u00f6righet. Efter att ha gett detta beh\u00f6ver du bara klicka p\u00e5 bak\u00e5tknappen.";
        this.changesSavedMessage = "\u00c4ndringar sparade";
        this.useLocationHint = "Anv\u00e4nd din plats f\u00f6r att f\u00f6rb\u00e4ttra s\u00f6kresultat";
        this.permissionsRequiredMessage = "F\u00f6r att aktivera uppringar-ID-funktioner m\u00e5ste alla tillst\u00e5nd beviljas. Vill du \u00e4ndra tillst\u00e5ndsinst\u00e4llningar?";
        this.enableScreensMessage = "Aktivera minst en ytterligare uppringar-ID-sk\u00e4rm f\u00f6r att anv\u00e4nda denna funktion";
        this.neverAskAgainLabel = "Fr\u00e5ga aldrig igen";
        this.callBlockingTitle = "Samtalsblockering";
        this.manageBlockedNumbersLabel = "Hantera blockerade nummer";
        // Joined around a name N, manageNumbersPrefix and blocksForYouSuffix give "Hantera nummer
        // som N blockerar åt dig", while String.format(manageNumbersFormat, "N") gives "Hantera de
        // nummer som N blockerar åt dig". The two routes differ by the word "de", and the prefix
        // and suffix carry no spaces at the join.
        this.manageNumbersPrefix = "Hantera nummer som";
        this.blocksForYouSuffix = "blockerar \u00e5t dig";
        this.manageNumbersFormat = "Hantera de nummer som %s blockerar \u00e5t dig";
        this.blockedNumbersLabel = "Blockerade nummer";
        this.callLogLabel = "Samtalslogg";
        this.selectCountryLabel = "V\u00e4lj land";
        this.whatToBlockLabel = "Vad ska blockeras";
        this.howToBlockLabel = "S\u00e5 blockerar man";
        this.myBlockedNumbersLabel = "Mina blockerade nummer";
        this.hiddenNumbersLabel = "G\u00f6mda nummer";
        this.internationalNumbersLabel = "Internationella nummer";
        this.addManuallyLabel = "L\u00e4gg till manuellt";
        // These two sentences spell out the hidden and international number categories listed just
        // above: callers shown as unknown, and callers whose country prefix differs from the
        // user's.
        this.unknownNumberCallersLabel = "Uppringare som visar sina nummer som ok\u00e4nda";
        this.differentPrefixCallersLabel = "Uppringare med landsprefix som skiljer sig fr\u00e5n prefixet i ditt nummer";
        this.myListLabel = "Min lista";
        this.myContactsLabel = "Mina kontakter";
        this.blockPrefixLabel = "Blockera prefix";
        // The hint ends in a colon, so whatever follows it reads as the prefix to block.
        this.blockPrefixHint = "Blockera nummer som b\u00f6rjar med:";
        this.enterPrefixHint = "Ange prefix";
        this.filterCountryHint = "Filtrera land eller nummer";
        this.blockNumberLabel = "Blockera nummer";
        this.enterNumberHint = "Ange nummer";
        this.searchByCountryLabel = "S\u00f6k efter land";
        this.pleaseWaitMessage = "V\u00e4nligen v\u00e4nta...";
        // The last fields are short nouns and labels for the blocking screens, such as the
        // contact-call block option, prefix, manual and contact.
        this.blockContactCallsLabel = "Blockera samtal fr\u00e5n kontakter";
        this.prefixLabel = "Prefix";
        this.manualLabel = "Manual";
        this.contactLabel = "Kontakt";
    }
}
