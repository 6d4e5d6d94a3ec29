/*
 * Supplies Dutch text for the fields of LocaleStrings.LocalizedStrings by assigning each one in
 * the constructor, so an instance is complete as soon as it is built. Several values carry
 * placeholder tokens such as XX:XX, xxx, ###, ##, ##1 and %s. The token differs from string to
 * string, so an edited translation has to keep each token exactly as it is written here, or the
 * text around it will no longer line up with what gets put in its place.
 */
package app.callerid;

/**
 * Dutch language strings.
 */
public final class DutchStrings extends LocaleStrings.LocalizedStrings {

	/**
	 * The constructor is protected and the class is final, so only code in the same package can
	 * create an instance.
	 */
	protected DutchStrings() {
		// The three greetings cover morning, afternoon and evening, in that order.
		greetingMorning = "Goedemorgen";
		greetingAfternoon = "Goedemiddag";
		greetingEvening = "Goedenavond";
		callBackLabel = "Terugbellen";
		quickReplyLabel = "Snel reageren, kies uit";
		addContactLabel = "Beller aan je contactpersonen toevoegen";
		sendSmsLabel = "Sms sturen";
		changeSettingsLabel = "Instellingen wijzigen";
		// XX:XX sits in the sunrise clause and YY:YY in the sunset clause, so a translation must
		// keep the two tokens distinct and each in its own clause.
		sunTimesMessage = "Vandaag zal de zon om XX:XX opkomen en om YY:YY ondergaan";
		summaryTitle = "Samenvatting";
		lastCallTitle = "Laatste oproep";
		// The tap hints are complete short sentences with no placeholders, so they can be reworded
		// freely.
		tapToCallHint = "Tik om dit nummer te bellen";
		tapToSeeMapHint = "Tik om de kaart te zien";
		tapToSendEmailHint = "Tik om e-mail te versturen";
		tapToSeeMoreHint = "Tik voor meer informatie";
		tapToReturnToCallHint = "Tik om terug te gaan naar oproep";
		editContactLabel = "Contactpersoon bewerken";
		alternativeBusinessLabel = "Andere bedrijven";
		dataLabel = "Gegevens";
		// Each privacy setting pairs a short label with a body sentence. The delete texts that
		// follow describe a reset that removes all data, and the matching button label is written
		// in capitals within the string itself.
		adPersonalizationLabel = "Gepersonaliseerde reclame";
		adPersonalizationBody = "Maak de getoonde reclame relevanter voor je.";
		deleteDataLabel = "Je gegevens en inhoud verwijderen";
		deleteDataBody = "Verwijder al je gegevens en inhoud uit deze app. Daardoor wordt de app opnieuw ingesteld en worden alle gegevens gewist.";
		customizeAdsTitle = "Gepersonaliseerde reclame aanpassen?";
		customizeAdsBody = "Door verder te gaan, kun je je voorkeuren voor gepersonaliseerde reclame aanpassen.";
		deleteDataWarning = "Weet je het zeker? Als je verder gaat, worden alle gegevens en inhoud verwijderd. We kunnen je dan niet meer onze service bieden. Als je de app daarna toch wilt blijven gebruiken, moet je je opnieuw inschrijven.";
		deleteButtonLabel = "VERWIJDEREN";
		preparingAppMessage = "App voorbereiden\u2026";
		preparingConditionsMessage = "Voorwaarden voorbereiden\u2026";
		thankYouDownloadMessage = "Bedankt voor het downloaden van deze app.";
		termsIntroMessage = "Om te kunnen werken, moet je de volgende algemene voorwaarden accepteren.";
		dataNotUsedMessage = "Deze app gebruikt of verzamelt geen gegevens waarmee je geïdentificeerd kunt worden.";
		euRegulationsMessage = "Vanwege nieuwe EU-regelgeving hebben we onze voorwaarden aangepast.";
		reviewAcceptMessage = "Bekijk en accepteer om deze app te blijven gebruiken.";
		acceptTermsRequiredMessage = "Deze app werkt alleen als je de algemene voorwaarden accepteert.";
		tryAgainLabel = "Opnieuw proberen";
		continueLabel = "DOORGAAN";
		acceptLabel = "accepteren";
		acceptButtonLabel = "accepteer";
		// This second assignment replaces the first, so acceptButtonLabel ends up with the same
		// value as acceptLabel.
		acceptButtonLabel = acceptLabel;
		// ## marks where the error code goes, ahead of the request to try again.
		errorRetryMessage = "Fout: ## - probeer opnieuw.";
		// Each call statistic keeps xxx where the contact goes and ends with a colon and a space,
		// so the separator before whatever follows is already part of the string.
		callCountTodayText = "Aantal gesprekken met xxx vandaag: ";
		callCountWeekText = "Aantal gesprekken met xxx deze week: ";
		callCountMonthText = "Aantal gesprekken met xxx deze maand: ";
		minutesCalledTodayText = "Minuten gebeld met xxx vandaag: ";
		minutesCalledWeekText = "Minuten gebeld met xxx deze week: ";
		minutesCalledMonthText = "Minuten gebeld met xxx deze maand: ";
		minutesCalledTotalText = "Minuten gebeld met xxx in totaal: ";
		// clearLabel opens the group of weather condition names that ends with weatherUnknown.
		clearLabel = "Helder";
		weatherCloudy = "Bewolkt";
		weatherFoggy = "Mistig";
		weatherHazy = "Nevelig";
		weatherIcy = "IJzel";
		weatherRainy = "Regen";
		weatherSnowy = "Sneeuw";
		weatherStormy = "Storm";
		weatherWindy = "Wind";
		weatherUnknown = "Onbekend";
		// The onboarding texts: a swipe hint, then for each step a title, a body and the
		// permission question it leads to.
		onboardingSwipeHint = "Veeg om direct aan de slag te gaan!";
		onboardingTitle2 = "Krijg meer info";
		onboardingBody2 = "Bekijk makkelijk info over gesprekken met je contactpersonen. Je kunt ook statistieken en meer bekijken.";
		contactsPermissionQuestion = "Mogen we toegang tot je contactpersonen?";
		proceedLabel = "Doorgaan";
		whoIsCallingTitle = "Wie belt er?";
		freeFactsDesc = "Zie direct gegevens over wie je belt, ook als de beller geen contactpersoon van je is.";
		callsPermissionQuestion = "Mogen we je gesprekken beheren?";
		vicinityTitle = "Wie is er in de buurt?";
		vicinityBody = "Bekijk live of je contactpersonen in de buurt zijn.";
		locationPermissionQuestion = "Mogen we je locatie zien?";
		newCallerIdFeatureTitle = "Nieuwe functie: nummerherkenning";
		tryCallerIdLabel = "Ja, dit wil ik proberen";
		noThanksLabel = "Nee, bedankt";
		// Each of these format strings holds exactly one %s, so String.format needs at least one
		// argument; with none it throws MissingFormatArgumentException.
		newFeatureFormat = "Met de nieuwe functie kan %s bellers voor je herkennen";
		identifyCallsFormat = "%s identificeert oproepen voor je";
		allowLabel = "Toestaan";
		denyLabel = "Weigeren";
		spamCallerLabel = "Spammer";
		searchResultLabel = "Zoekresultaat";
		unknownContactLabel = "Onbekende persoon";
		writeEmailLabel = "Een e-mail schrijven";
		setReminderLabel = "Een herinnering instellen";
		removeAdsLabel = "Zonder reclame";
		contactWhatsappLabel = "Via WhatsApp contact opnemen";
		contactSkypeLabel = "Via Skype contact opnemen";
		searchGoogleLabel = "Op Google zoeken";
		warnFriendsLabel = "Je vrienden waarschuwen";
		alternativesLabel = "Alternatieven";
		detailsLabel = "Informatie";
		sponsoredLabel = "Gesponsord";
		installLabel = "Installeren";
		// Written in capitals within the string, as are continueLabel, mapLabel, likeLabel and
		// submitLabel.
		endCallLabel = "OPROEP BEËINDIGEN";
		identifyContactLabel = "Contact identificeren";
		enterNameHint = "Naam invoeren";
		cancelLabel = "Annuleren";
		reminderLabel = "Herinnering";
		// ### marks where the phone number goes.
		callBackNumberLabel = "### terugbellen";
		avoidSpamCallsLabel = "Spamoproepen vermijden";
		// ### marks the reported number. \n\n leaves a blank line before the invitation, and the
		// text ends with a colon and a space, so anything concatenated onto it follows on the same
		// line.
		spamReportMessage = "Hallo, ik wilde je laten weten dat ik spamoproepen krijg van dit nummer: ###\n\nWil je spamwaarschuwingen krijgen? Download dan deze app met nummerherkenning: ";
		shareContactMessage = "Hallo, ik wil dit contact met jou delen. Klik op de bijlage om het contact op te slaan.\n\nDownload CIA om onbekende nummers te identificeren: ";
		contactSuggestionLabel = "Voorgesteld contact";
		undoLabel = "Ongedaan maken";
		numberBlockedMessage = "Het nummer wordt geblokkeerd";
		numberUnblockedMessage = "Het nummer wordt niet meer geblokkeerd";
		reminderSetMessage = "Herinnering is ingesteld";
		pickTimeLabel = "Kies een tijdstip";
		// The snooze choices are listed from shortest to longest, followed by snoozeCustomLabel
		// for a time the user picks.
		snoozeFiveMinutes = "5 minuten";
		snoozeThirtyMinutes = "30 minuten";
		snoozeOneHour = "1 uur";
		snoozeCustomLabel = "Aangepaste tijd";
		// Ready-made quick reply texts, followed by customMessageLabel for a message the user
		// writes.
		cannotTalkCallLaterMessage = "Ik kan nu niet opnemen, ik bel later terug";
		cannotTalkTextMessage = "Ik kan nu niet opnemen, stuur me een sms";
		onMyWayMessage = "Onderweg...";
		customMessageLabel = "Aangepast bericht";
		smsLabel = "Sms";
		dragLabel = "Slepen";
		dismissLabel = "Afwijzen";
		readMoreLabel = "Lees verder";
		blockContactQuestion = "Weet u zeker dat u deze contactpersoon wilt blokkeren?";
		noNetworkResultsMessage = "Er zijn geen resultaten door gebrekkige netwerkdekking.";
		privateNumberLabel = "Privé nummer\u2026";
		searchingLabel = "Zoeken\u2026";
		callCompleteLabel = "Oproep voltooid";
		noAnswerLabel = "Geen antwoord";
		otherLabel = "Overig";
		redialLabel = "Opnieuw bellen";
		callNowLabel = "Bel nu!";
		saveLabel = "Opslaan";
		// ##1 marks where the missed call time goes; this token is different from the ## token in
		// errorRetryMessage.
		missedCallLabel = "Oproep gemist om: ##1";
		contactSavedLabel = "Contactpersoon opgeslagen";
		newContactLabel = "Nieuwe contactpersoon";
		sendLabel = "Verzenden";
		foundInLabel = "Gevonden in";
		foundInContactsLabel = "Gevonden in contactpersonen";
		writeReviewOptionalLabel = "Schrijf een recensie (optioneel)";
		writeReviewLabel = "Schrijf een recensie";
		ratingSentMessage = "Beoordeling verzonden";
		rateCompanyLabel = "Beoordeel dit bedrijf";
		settingsLabel = "instellingen";
		// On the settings screen, each caller ID option pairs a title with a body that says after
		// which kind of call the popup appears.
		callerIdSettingsTitle = "Instellingen voor nummerweergave";
		missedCallOptionTitle = "Gemiste oproep";
		missedCallOptionBody = "Nummerweergave na een gemiste oproep met opties de contactgegevens op te slaan.";
		completedCallOptionTitle = "Voltooide oproep";
		completedCallOptionBody = "Nummerweergave nadat een oproep is voltooid met opties de contactgegevens op te slaan.";
		noAnswerOptionTitle = "Geen antwoord";
		noAnswerOptionBody = "Nummerweergave na een onbeantwoorde oproep met opties de contactgegevens op te slaan.";
		realTimeCallerIdTitle = "Realtime nummerweergave";
		realTimeCallerIdBody = "Weet wie er belt, zelfs als de beller niet in uw contactpersonenlijst staat.";
		extrasLabel = "Extra's";
		showCallerIdContactsLabel = "Toon nummerweergave voor contactpersonen in het telefoonboek";
		realTimePlacementTitle = "Positie van realtime nummerweergave";
		placementLabel = "Geplaatst";
		// The placement choices are top, center and bottom, shown under realTimePlacementTitle and
		// placementLabel.
		placementTop = "Boven";
		placementCenter = "Midden";
		placementBottom = "Onder";
		aboutLabel = "Over";
		usageAndPrivacyLinkLabel = "Lees de gebruiks- en privacyvoorwaarden";
		versionLabel = "Versie";
		currentScreenLabel = "Huidig scherm";
		changesDelayedMessage = "Wijzigingen worden over een paar minuten actief";
		pleaseNoteTitle = "Let op";
		realTimeRequiresOtherMessage = "Realtime nummerweergave kan alleen worden geactiveerd als er ten minste één nummerweergaveoptie is ingeschakeld.";
		unknownCallerLabel = "Onbekende beller";
		notInContactsCallerIdMessage = "Nummerweergave na een oproep van een nummer dat niet in je contactpersonenlijst staat, met opties de contactgegevens op te slaan.";
		reportIssueLabel = "Probleem melden";
		freeCallerIdTitle = "Gratis nummerweergave";
		// The text begins in lower case with no subject, so it reads as a sentence only after text
		// placed before it; freeCallerIdEulaMessage below starts the same way. Its last paragraph
		// matches usageAndPrivacyLinkLabel word for word.
		freeCallerIdIntroMessage = "beschikt nu over gratis nummerweergave. Er wordt meteen getoond wie er belt, zelfs als diegene niet in uw contactpersonenlijst staat. Nummerweergave wordt na een oproep als een pop-up weergegeven en u kunt de informatie volledig naar wens aanpassen.\n\nSchakel nummerweergave via de instellingen in of uit wanneer u wilt.\n\nLees de gebruiks- en privacyvoorwaarden";
		// %s appears in the title and at the start of the body; the \n\n breaks split the body
		// into paragraphs.
		welcomeTitleFormat = "Welkom bij %s";
		welcomeBodyFormat = "%s identificeert wie er belt, zelfs als de beller niet in je contactpersonenlijst staat. Nummerweergave laat een popup zien tijdens en na gesprekken.\n\nJe kunt de schermen met de nummerweergave naar eigen wensen veranderen in de instellingen.\n\nDoor gebruik te maken van deze dienst ga je akkoord met de EULA en het Privacybeleid.\n\nVeel plezier!";
		settingsMenuLabel = "instellingen";
		freeCallerIdEulaMessage = "beschikt nu over gratis nummerweergave. Er wordt meteen getoond wie er belt, zelfs als diegene niet in uw contactpersonenlijst staat. Nummerweergave wordt na een oproep als een pop-up weergegeven en u kunt de informatie volledig naar wens aanpassen.\n\nDoor deze dienst te gebruiken, gaat u akkoord met de Gebruiksvoorwaarden en het Privacybeleid (inclusief informatie over cookies).\n\nAls u niet akkoord gaat, schakel Nummerherkenning dan uit in de instellingen.";
		goToAppLabel = "Ga naar de app";
		blockLabel = "Blokkeren";
		mapLabel = "PLATTEGROND";
		likeLabel = "LIKE";
		unknownContactTitle = "Onbekende contactpersoon";
		// Ends with a colon, leaving room for the number after it.
		editPhoneInfoTitle = "Bewerk informatie voor telefoonnummer:";
		helpOthersIdentifyLabel = "Help anderen dit nummer te identificeren";
		helpConfirmLabel = "Natuurlijk, ik help graag!";
		helpThanksMessage = "Bedankt voor uw hulp!";
		businessNumberLabel = "Zakelijk nummer";
		categoryLabel = "Categorie";
		businessNameLabel = "Bedrijfsnaam";
		submitLabel = "OPSLAAN";
		firstNameLabel = "Voornaam";
		lastNameLabel = "Achternaam";
		streetAddressLabel = "Adres";
		zipCodeLabel = "Postcode";
		cityLabel = "Stad";
		fillOutPrefix = "Vul alle velden in.";
		dontShowAgainLabel = "Laat dit scherm niet zien bij dit nummer";
		overlayPermissionTitle = "Toestemming voor pop-up";
		// Tells the user to press back after granting the permission.
		overlayPermissionMessage = "Om de gratis nummerherkenning te gebruiken, hebben we toestemming nodig voor een pop-up. Druk na de toestemming op 'terug'.";
		okayLabel = "Oké";
		permissionsExplainedTitle = "Uitleg rechten";
		permissionsNeededMessage = "Om alle functies van deze app te kunnen gebruiken, zijn de volgende rechten nodig:";
		changesSavedMessage = "Wijzigingen opgeslagen";
		useLocationHint = "Gebruik je locatie om de zoekresultaten te verbeteren";
		permissionsRequiredMessage = "Voor nummerherkenning zijn alle toestemmingen nodig. Wil je de instellingen voor de toestemmingen wijzigen?";
		enableScreensMessage = "Als je ten minste nog één nummerherkenningsscherm inschakelt, kun je eigenschap gebruiken";
		neverAskAgainLabel = "Niet meer vragen";
		// Call blocking texts. manageNumbersPrefix and blocksForYouSuffix are sentence fragments,
		// while manageNumbersFormat is a complete sentence with one %s.
		callBlockingTitle = "Oproepblokkade";
		manageBlockedNumbersLabel = "Geblokkeerde nummers beheren";
		manageNumbersPrefix = "De volgende nummers beheren:";
		blocksForYouSuffix = "blokkeert voor jou";
		manageNumbersFormat = "Beheer de telefoonnummers die %s voor je blokkeert";
		blockedNumbersLabel = "Geblokkeerde nummers";
		callLogLabel = "Belgeschiedenis";
		selectCountryLabel = "Land selecteren";
		whatToBlockLabel = "Wat blokkeren?";
		howToBlockLabel = "Hoe blokkeren?";
		myBlockedNumbersLabel = "Mijn geblokkeerde nummers";
		hiddenNumbersLabel = "Geheime nummers";
		internationalNumbersLabel = "Internationale nummers";
		addManuallyLabel = "Handmatig toevoegen";
		// These two texts describe the automatic block categories: callers with a hidden number,
		// and callers whose country code differs from the user's own.
		unknownNumberCallersLabel = "Bellers die hun nummer als 'onbekend' laten weergeven";
		differentPrefixCallersLabel = "Bellers met een andere landcode dan je eigen nummer";
		myListLabel = "Mijn lijst";
		myContactsLabel = "Mijn contactpersonen";
		blockPrefixLabel = "Dit netnummer blokkeren:";
		blockPrefixHint = "Nummers blokkeren die beginnen met:";
		enterPrefixHint = "Voer netnummer in";
		filterCountryHint = "Filter op land of nummer";
		blockNumberLabel = "Nummer blokkeren";
		enterNumberHint = "Nummer invoeren";
		searchByCountryLabel = "Op land zoeken";
		pleaseWaitMessage = "Een ogenblik...";
		blockContactCallsLabel = "Oproepen van contactpersonen blokkeren";
		prefixLabel = "Netnummer";
		manualLabel = "Handmatig";
		contactLabel = "Contactpersoon";
	}
}
