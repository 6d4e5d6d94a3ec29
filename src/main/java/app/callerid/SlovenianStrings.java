/*
 * Supplies the Slovenian text for the labels and messages of the caller-ID screens, settings,
 * onboarding, consent, weather and call-blocking views. The constructor assigns the fields
 * inherited from LocaleStrings.LocalizedStrings one after another and holds no logic. A field not
 * assigned here keeps whatever value the base class gives it. Several entries carry tokens such as
 * %s, ###, ## and xxx, kept verbatim inside the Slovenian sentences.
 */
package app.callerid;

public final class SlovenianStrings extends LocaleStrings.LocalizedStrings {
	/**
	 * The constructor is protected and the class is final, so no subclass can exist and instances
	 * can only be created from within the app.callerid package.
	 */
	protected SlovenianStrings() {
		greetingMorning = "Dobro jutro";
		greetingAfternoon = "Dober dan";
		greetingEvening = "Dober večer";
		callBackLabel = "Pokliči nazaj";
		quickReplyLabel = "Pošlji hiter odgovor, izberi med večimi";
		addContactLabel = "Dodaj klicatelja v stike";
		sendSmsLabel = "Pošlji SMS";
		changeSettingsLabel = "Spremeni nastavitve";
		// The tokens XX:XX and YY:YY stay as written inside a sentence saying the sun rises and
		// sets at those times today.
		sunTimesMessage = "Danes bo sonce vzšlo ob XX:XX in zašlo ob YY:YY";
		summaryTitle = "Povzetek";
		lastCallTitle = "Zadnji klic";
		tapToCallHint = "Tapnite, da pokličete to številko";
		tapToSeeMapHint = "Tapnite za ogled zemljevida";
		tapToSendEmailHint = "Tapnite, da pošljete e-pošto";
		tapToSeeMoreHint = "Tapnite za več";
		tapToReturnToCallHint = "Tapnite za nazaj na klic";
		editContactLabel = "Uredi stik";
		alternativeBusinessLabel = "Druga področja";
		dataLabel = "Podatki";
		adPersonalizationLabel = "Personalizacija oglasa"; 
		adPersonalizationBody = "Prikazani oglasi naj bodo pomembnejši zame.";
		deleteDataLabel = "Izbriši svoje podatke in vsebino";
		deleteDataBody = "Odstrani vse svoje podatke in vsebino iz te aplikacije. Ne pozabite, da s tem ponastavite aplikacijo in izbrišete vse podatke.";
		customizeAdsTitle = "Želite prilagoditi personalizacijo oglasa?";
		customizeAdsBody = "Z nadaljevanjem lahko prilagodite svoje nastavitve za personalizirane oglase.";
		deleteDataWarning = "Ste prepričani? Če nadaljujete, bodo vsi podatki in vsebina izbrisani. Naše storitve vam ne bodo več na voljo, za nadaljevanje uporabe aplikacije morate privoliti v sodelovanje.";
		deleteButtonLabel = "IZBRIŠI";
		preparingAppMessage = "Priprava aplikacije ...";
		preparingConditionsMessage = "Priprava pogojev ...";
		thankYouDownloadMessage = "Zahvaljujemo se vam za prenos te aplikacije.";
		termsIntroMessage = "Za delovanje morate sprejeti naslednje pogoje in določila.";
		dataNotUsedMessage = "Ta aplikacija ne bo uporabljala ali zbirala kakršnih koli podatkov, s katerimi vas je mogoče prepoznati.";
		euRegulationsMessage = "V skladu z novimi uredbami EU smo posodobili pogoje.";
		reviewAcceptMessage = "Preglejte in sprejmite za nadaljevanje uporabe te aplikacije.";
		acceptTermsRequiredMessage = "Sprejmite pogoje in določila, da bo aplikacija delovala.";
		tryAgainLabel = "Poskusi znova";
		continueLabel = "NAPREJ";
		acceptLabel = "sprejeti";
		acceptButtonLabel = "sprejmite";
		// The "##" token is kept verbatim inside the sentence "Error: ## - try again."
		errorRetryMessage = "Napaka: ## - poskusi znova.";

		// Each of these seven texts keeps the token xxx after "z" ("with") and ends in a colon and
		// space, so anything appended directly reads after a separator.
		callCountTodayText = "Število klicev z xxx danes: ";
		callCountWeekText = "Število klicev z xxx ta teden: ";
		callCountMonthText = "Število klicev z xxx ta mesec: ";
		minutesCalledTodayText = "Število klicanih minut z xxx danes: ";
		minutesCalledWeekText = "Število klicanih minut z xxx ta teden: ";
		minutesCalledMonthText = "Število klicanih minut z xxx ta mesec: ";
		minutesCalledTotalText = "Skupno število klicanih minut z xxx: ";

		// "Jasno" means a clear sky. It comes first in the weather words below, which run from
		// cloudy to unknown.
		clearLabel = "Jasno";
		weatherCloudy = "Oblačno";
		weatherFoggy = "Megleno";
		weatherHazy = "Medlo";
		weatherIcy = "Ledeno";
		weatherRainy = "Deževno";
		weatherSnowy = "Sneži";
		weatherStormy = "Nevihtno";
		weatherWindy = "Vetrovno";
		weatherUnknown = "Neznano";

		onboardingSwipeHint = "Podrsnite, če želite takoj začeti!";
		onboardingTitle2 = "Bodite bolj obveščeni";
		onboardingBody2 = "Zlahka vidite informacije o klicih, ki jih napravite vašim stikom. Glejte tudi statistiko in še več.";
		contactsPermissionQuestion = "Ali lahko dostopamo do vaših stikov?";
		proceedLabel = "Nadaljujte";
		whoIsCallingTitle = "Kdo kliče?";
		freeFactsDesc = "V hipu prejmite podatke o tem, kdo vas kliče - tudi, če klicatelj ni vaš stik.";
		callsPermissionQuestion = "Ali lahko upravljamo klice?";
		vicinityTitle = "Kdo je v bližini?";
		vicinityBody = "Pogledajte sprotno, če so vaši stiki v bližini.";
		locationPermissionQuestion = "Ali lahko vidimo vašo lokacijo?";
		newCallerIdFeatureTitle = "Nova funkcija ID klicatelja";
		tryCallerIdLabel = "Preizkusi jo";
		noThanksLabel = "Ne, hvala";
		// %s is the java.util.Formatter conversion for one argument, so this text and
		// identifyCallsFormat each take exactly one value if passed through String.format.
		newFeatureFormat = "Nova funkcija omogoča aplikaciji %s, da za vas prepozna klicatelja";
		identifyCallsFormat = "%s za vas prepozna klice";
		allowLabel = "Dovoli";
		denyLabel = "Zavrni";
		spamCallerLabel = "NEŽELEN klicatelj";
		searchResultLabel = "Rezultati iskanja";
		unknownContactLabel = "Neznan stik";
		writeEmailLabel = "Napiši e-pošto";
		setReminderLabel = "Nastavi opomnik";
		removeAdsLabel = "Odstrani oglase";
		contactWhatsappLabel = "Kontaktiraj prek Whatsapp";
		contactSkypeLabel = "Kontaktiraj prek Skypa";
		searchGoogleLabel = "Poišči na Googlu";
		warnFriendsLabel = "Opozori prijatelje";
		alternativesLabel = "Druge možnosti";
		detailsLabel = "Podrobnosti";
		sponsoredLabel = "Sponzorirano";
		installLabel = "Namesti";
		endCallLabel = "KONČAJ KLIC";
		identifyContactLabel = "Prepoznaj stik";
		enterNameHint = "Vnesi ime";
		cancelLabel = "Prekliči";
		reminderLabel = "Opomnik";
		// "###" appears here and in spamReportMessage as a literal token and must keep its three
		// characters for both to stay alike.
		callBackNumberLabel = "Vrni klic ###";
		avoidSpamCallsLabel = "Izogni se neželenim klicem";
		// Each "\n\n" inserts a blank line. The text ends with a colon and space, so anything
		// appended follows the colon.
		spamReportMessage = "Zdravo, želel sem te obvestiti, da prejemam neželene klice za številko : ### \n\nČe želiš prejemati opozorila o neželenih številkah, prenesite to aplikacijo z ID klicatelja: ";
		shareContactMessage = "Zdravo, s teboj želim deliti ta stik. Klikni na priponko, če ga želiš shraniti.\n\nZa prepoznavanje neznanih številk prenesi aplikacijo CIA:";
		contactSuggestionLabel = "Predlagan stik";
		undoLabel = "Razveljavi";
		numberBlockedMessage = "Številka je blokirana";
		numberUnblockedMessage = "Številka je deblokirana";
		reminderSetMessage = "Opomnik je nastavljen";
		pickTimeLabel = "Izberi čas";
		snoozeFiveMinutes = "5 minut";
		snoozeThirtyMinutes = "30 minut";
		snoozeOneHour = "1 ura";
		snoozeCustomLabel = "Poljubni čas";
		cannotTalkCallLaterMessage = "Trenutno ne morem govoriti, te pokličem nazaj.";
		cannotTalkTextMessage = "Trenutno ne morem govoriti, pošlji sporočilo";
		onMyWayMessage = "Prihajam ...";
		customMessageLabel = "Poljubno sporočilo";
		smsLabel = "SMS";
		dragLabel = "Potegni";
		dismissLabel = "Spusti";
		readMoreLabel = "Preberi več";
		blockContactQuestion = "Ali ste prepričani, da želite blokirati ta stik?";
		noNetworkResultsMessage = "Ni rezultatov zaradi slabe omrežne pokritosti.";
		// "Zasebna številka ..." and "Iskanje ..." keep a space before the ellipsis, as do
		// preparingAppMessage, preparingConditionsMessage, onMyWayMessage and pleaseWaitMessage.
		privateNumberLabel = "Zasebna številka ...";
		searchingLabel = "Iskanje ...";
		callCompleteLabel = "Klic končan";
		noAnswerLabel = "Ni odgovora";
		otherLabel = "Drugo";
		redialLabel = "Ponovno klicanje";
		callNowLabel = "Pokliči zdaj!";
		saveLabel = "Shrani";
		// "##1" is a token distinct from the "##" and "###" tokens elsewhere and is kept exactly
		// as written.
		missedCallLabel = "Neodgovorjen klic: ##1";
		contactSavedLabel = "Kontakt shranjen";
		newContactLabel = "Nov kontakt";
		sendLabel = "Pošlji";
		foundInLabel = "Najdeno v";
		foundInContactsLabel = "Najdeno v kontaktih";
		writeReviewOptionalLabel = "Napiši recenzijo (opcijsko)";
		writeReviewLabel = "Napiši recenzijo";
		ratingSentMessage = "Ocena poslana";
		rateCompanyLabel = "Oceni podjetje";
		// settingsLabel and settingsMenuLabel hold the same word, "nastavitvah". It is a locative
		// form ("in settings") that reads as part of a sentence rather than as a standalone title.
		settingsLabel = "nastavitvah";
		callerIdSettingsTitle = "Nastavitve ID klica";
		missedCallOptionTitle = "Zgrešen klic";
		missedCallOptionBody = "ID klica po zgrešenem klicu z več možnostmi obdelovanja kontaktnih podatkov.";
		completedCallOptionTitle = "Klic zaključen";
		completedCallOptionBody = "ID klica po zaključenem klicu z več možnostmi obdelovanja kontaktnih podatkov.";
		noAnswerOptionTitle = "Ni odgovora";
		noAnswerOptionBody = "ID klica po neodgovorjenem klicu z več možnostmi obdelovanja kontaktnih podatkov.";
		realTimeCallerIdTitle = "ID klica v živo";
		realTimeCallerIdBody = "Identifikacija klica - tudi kontaktov, ki jih nimate na seznamu.";
		extrasLabel = "Dodatno";
		showCallerIdContactsLabel = "Prikaži ID klica za kontakte v telefonskem imeniku";
		realTimePlacementTitle = "Postavitev ID klica v živo";
		placementLabel = "Postavitev";
		placementTop = "Zgornja stran";
		placementCenter = "Središče";
		placementBottom = "Spodnja stran";
		// aboutLabel is just the bare preposition "O" ("about").
		aboutLabel = "O";
		usageAndPrivacyLinkLabel = "Preberite pogoje uporabe in zasebnosti";
		versionLabel = "Različica";
		currentScreenLabel = "Trenutni zaslon";
		changesDelayedMessage = "Spremembe bodo uveljavljene čez nekaj minut";
		pleaseNoteTitle = "Pomnite";
		realTimeRequiresOtherMessage = "ID klica v živo je lahko aktiven le z najmanj eno aktivirano dodatno funkcijo drugega klica.";
		unknownCallerLabel = "Neznan klicatelj";
		notInContactsCallerIdMessage = "ID klica po klicu številke, ki ni v vašem seznamu stikov, z več možnostmi obdelovanja kontaktnih podatkov.";
		reportIssueLabel = "Prijavi težavo";
		freeCallerIdTitle = "Brezplačni ID klica";
		// Starts in lowercase with "sedaj ima" ("now has") and no subject, so it reads as the
		// continuation of text placed before it. Its last line repeats usageAndPrivacyLinkLabel
		// word for word.
		freeCallerIdIntroMessage = "sedaj ima brezplačni ID klica. Za vas bo prepoznal, kdo kliče - tudi, če kontakta nimate na seznamu. ID klica bo prikazan kot pojavno okence po klicih, lahko pa ga tudi popolnoma prilagodite.\n\nKadarkoli lahko omogočite/onemogočite ID klica v nastavitvah.\n\nPreberite pogoje uporabe in zasebnosti";

		// welcomeTitleFormat and welcomeBodyFormat each hold one %s. The body's four literals are
		// joined with + into one string, with blank lines between the paragraphs.
		welcomeTitleFormat = "Dobrodošli v aplikaciji %s";
		welcomeBodyFormat = "%s za vas prepozna klicatelje − tudi tiste, ki jih nimate v svojem seznamu stikov. ID klicatelja je prikazan kot pojavni element med klici in po njih."
				+ "\n\nV nastavitvah lahko prikaz ID klicatelja spremenite po svojih željah."
				+ "\n\nZ uporabo te storitve se strinjate s sporazumom EULA in Pravilnikom o zasebnosti."
				+ "\n\nUživajte!";
		settingsMenuLabel = "nastavitvah";

		// Its first paragraph matches the one in freeCallerIdIntroMessage word for word. It then
		// adds EULA and privacy consent text (including cookie information) and points to turning
		// Caller ID off in settings.
		freeCallerIdEulaMessage = "sedaj ima brezplačni ID klica. Za vas bo prepoznal, kdo kliče - tudi, če kontakta nimate na seznamu. ID klica bo prikazan kot pojavno okence po klicih, lahko pa ga tudi popolnoma prilagodite."
				+ "\n\nZ uporabo te storitve se strinjate z EULA in Pravilnikom o zasebnosti (vključuje informacije o piškotkih)."
				+ "\n\nČe se ne strinjate, onemogočite ID klica (Caller ID) v nastavitvah.";

		goToAppLabel = "Pojdi v aplikacijo";
		blockLabel = "Blokiraj";
		// mapLabel and likeLabel are in capitals, like deleteButtonLabel, continueLabel,
		// endCallLabel and submitLabel. The casing is part of the text itself, and submitLabel is
		// the same word as saveLabel but in capitals.
		mapLabel = "NAČRT";
		likeLabel = "VŠEČ";

		unknownContactTitle = "Neznan kontakt";
		editPhoneInfoTitle = "Uredi informacije za tel. številko:";
		helpOthersIdentifyLabel = "Pomagajte drugim, da prepoznajo to številko";
		helpConfirmLabel = "Seveda - z veseljem pomagam!";
		helpThanksMessage = "Hvala za pomoč!";
		businessNumberLabel = "Poslovna številka";
		categoryLabel = "Kategorija";
		businessNameLabel = "Poslovno ime";
		submitLabel = "SHRANI";
		firstNameLabel = "Ime";
		lastNameLabel = "Priimek";
		streetAddressLabel = "Naslov";
		zipCodeLabel = "Poštna št.";
		cityLabel = "Mesto";
		fillOutPrefix = "Izpolnite vsa polja";
		dontShowAgainLabel = "Ne prikaži več zaslona za to številko";

		okayLabel = "V redu";
		permissionsNeededMessage = "Če želite uporabljati vse funkcije aplikacije, so potrebna naslednja dovoljenja:";
		permissionsExplainedTitle = "Razlaga dovoljenj";
		overlayPermissionTitle = "Dovoljenje za prekrivanje";
		overlayPermissionMessage = "Če želite uporabljati brezplačno funkcijo ID klicatelja, morate odobriti dovoljenje za prekrivanje. Ko ste ga odobrili, samo pritisnite nazaj.";
		changesSavedMessage = "Spremembe shranjene";
		useLocationHint = "Uporabite svojo lokacijo in izboljšajte rezultate iskanja";
		permissionsRequiredMessage = "Če želite omogočiti funkcije ID klica, morate odobriti vsa dovoljenja. Ali želite spremeniti nastavitve za dovoljenja?";
		enableScreensMessage = "Omogočite vsaj še en zaslon ID klica za uporabo te funkcije";
		neverAskAgainLabel = "Ne vprašaj več";

		callBlockingTitle = "Blokiranje klicev";
		manageBlockedNumbersLabel = "Upravljaj blokirane številke";
		// manageNumbersPrefix and blocksForYouSuffix split one sentence into two halves around a
		// gap. manageNumbersFormat holds a close variant of it whole, with %s in the gap and "jih"
		// added.
		manageNumbersPrefix = "Upravljaj številke, ki";
		blocksForYouSuffix = "blokira za vas";
		manageNumbersFormat = "Upravljajte številke, ki jih %s blokira za vas";
		blockedNumbersLabel = "Blokirane številke";
		callLogLabel = "Dnevnik klicev";
		selectCountryLabel = "Izberi državo";
		whatToBlockLabel = "Za blokiranje";
		howToBlockLabel = "Kako blokirati";
		myBlockedNumbersLabel = "Moje blokirane številke";
		hiddenNumbersLabel = "Skrite številke";
		internationalNumbersLabel = "Mednarodne številke";
		addManuallyLabel = "Dodaj ročno";
		unknownNumberCallersLabel = "Klicatelji, katerih številka je neznana";
		differentPrefixCallersLabel = "Klicatelji s predpono iz države, ki ni vaša";
		myListLabel = "Moj seznam";
		myContactsLabel = "Moji stiki";
		blockPrefixLabel = "Blokiraj predpono";
		// Ends with "s/z:", giving both forms of the Slovenian preposition, since which one fits
		// depends on the sound that follows.
		blockPrefixHint = "Blokiraj številke, ki se začnejo s/z:";
		enterPrefixHint = "Vnesi predpono";
		filterCountryHint = "Filtriraj državo ali številko";
		blockNumberLabel = "Blokiraj številko";
		enterNumberHint = "Vnesi številko";
		searchByCountryLabel = "Išči po državi";
		pleaseWaitMessage = "Prosimo, počakajte ...";
		blockContactCallsLabel = "Blokiraj klice kontaktov";
		prefixLabel = "Predpona";
		manualLabel = "Ročno";
		contactLabel = "Stik";
	}
}
