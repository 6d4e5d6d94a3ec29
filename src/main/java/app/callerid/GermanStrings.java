/*
 * Fills the inherited text fields of LocaleStrings.LocalizedStrings with German values, all inside
 * one constructor that holds nothing but super() and plain assignments. Most values are literals;
 * acceptButtonLabel instead copies acceptLabel, and a few long texts are joined from several
 * literals. Several values carry tokens that stay literal here: XX:XX and YY:YY, xxx, ###, ##1 and
 * %s, of which only %s is a format specifier String.format understands.
 */
package app.callerid;

/**
 * German set of the strings in LocaleStrings.LocalizedStrings. The class is final, so no subclass
 * can override these texts.
 */
public final class GermanStrings extends LocaleStrings.LocalizedStrings {
	/**
	 * Being protected in a final class, this constructor can be called only from code in the
	 * app.callerid package; code elsewhere cannot create the German set directly.
	 */
	protected GermanStrings() {
		// The parent constructor runs first, so each assignment below overwrites whatever it left
		// in that field, while any field not assigned here keeps the parent's value.
		super();
		
		// Three greetings by part of the day; choosing between them happens outside this class.
		greetingMorning = "Guten Morgen";
		greetingAfternoon = "Guten Tag";
		greetingEvening = "Guten Abend";
		
		// Backslash-u escapes are translated by the compiler before parsing, so the stored string
		// holds the real umlaut while the source stays ASCII-only.
		callBackLabel = "Zur\u00fcckrufen";
		quickReplyLabel = "Schnelle Antwort senden, aus mehreren ausw\u00e4hlen";
		addContactLabel = "Anrufer zu deinen Kontakten hinzuf\u00fcgen";
		sendSmsLabel = "SMS senden";
		changeSettingsLabel = "Einstellungen \u00e4ndern";
		// XX:XX and YY:YY stay literal here; nothing in this class replaces them with times.
		sunTimesMessage = "Heute wird die Sonne um XX:XX aufgehen und um YY:YY untergehen";
		summaryTitle = "Zusammenfassung";
		lastCallTitle = "Letzter Anruf";
		tapToCallHint = "Antippen, um diese Nummer anzurufen";
		tapToSeeMapHint = "Antippen, um die Karte anzusehen";
		tapToSendEmailHint = "Antippen, um E-Mail zu verschicken";
		tapToSeeMoreHint = "Antippen, um mehr zu sehen";
		tapToReturnToCallHint = "Antippen, um zur\u00fcck zum Anruf zu gelangen";
		editContactLabel = "Kontakt bearbeiten";
		alternativeBusinessLabel = "Alternative gesch\u00e4fte";

		dataLabel = "Daten";
		adPersonalizationLabel = "Personalisierte Werbung";
		adPersonalizationBody = "Sehen Sie Werbeanzeigen, die f\u00fcr Sie relevanter sind.";
		deleteDataLabel = "Daten & Inhalte l\u00f6schen";
		deleteDataBody = "Entfernen Sie alle Daten & Inhalte von dieser App. Beachten Sie jedoch, dass dadurch die App zur\u00fcckgesetzt  wird und alle Daten gel\u00f6scht werden.";

		customizeAdsTitle = "Werbung personalisieren?";
		customizeAdsBody = "Wenn Sie den Vorgang fortsetzen, k\u00f6nnen Sie Ihre Pr\u00e4ferenzen f\u00fcr personalisierte Werbung \u00e4ndern.";

		// The pieces are literals, so the compiler folds them into one constant; the trailing
		// space in each piece is what keeps the sentences apart, as between "Inhalte gel..scht."
		// and "Wir".
		deleteDataWarning = "Sicher? Wenn Sie den Vorgang fortsetzen, werden alle Daten & Inhalte gel\u00f6scht. " +
						"Wir k\u00f6nnen Ihnen dann nicht mehr unsere Dienste anbieten. Um die App weiterhin " +
						"verwenden zu k\u00f6nnen, m\u00fcssten Sie diese Option wieder aktivieren.";
		// The escape here is the upper-case umlaut, matching the all-caps button text.
		deleteButtonLabel = "L\u00d6SCHEN";

		preparingAppMessage = "App wird vorbereitet...";
		preparingConditionsMessage = "Bedingungen werden vorbereitet...";
		thankYouDownloadMessage = "Vielen Dank, dass Sie diese App heruntergeladen haben.";
		termsIntroMessage = "Zum Funktionieren akzeptieren Sie bitte die folgenden Nutzungsbedingungen.";
		dataNotUsedMessage = "Diese App wird keine Daten erfassen oder verwenden, die Sie als Person in irgendeiner Weise identifizieren k\u00f6nnten.";
		euRegulationsMessage = "Aufgrund neuer EU-Verordnungen haben wir unsere Bestimmungen aktualisiert.";
		reviewAcceptMessage = "Bitte lesen und akzeptieren, um diese App weiterhin verwenden zu k\u00f6nnen.";
		acceptTermsRequiredMessage = "Bitte akzeptieren Sie die Nutzungsbedingungen, damit diese App funktioniert.";
		tryAgainLabel = "Erneut versuchen";
		continueLabel = "WEITER";
		acceptLabel = "akzeptieren";
		// Copies the reference acceptLabel holds at this point, so it must stay after the line
		// above; moved earlier, it would take the parent's value, and later changes to acceptLabel
		// do not carry over.
		acceptButtonLabel = acceptLabel;
		// ### is plain text to String.format and stays literal here; it differs from the %s
		// specifiers used further down.
		errorRetryMessage = "Fehler: ### - Erneut versuchen.";

		// These counter texts hold an xxx token and end with a colon and a space, so a value
		// placed directly after them reads as a separate word.
		callCountTodayText = "Anzahl der Anrufe mit xxx heute: ";
		callCountWeekText = "Anzahl der Anrufe mit xxx diese Woche: ";
		callCountMonthText = "Anzahl der Anrufe mit xxx diesen Monat: ";
		minutesCalledTodayText = "Anrufminuten mit xxx heute: ";
		minutesCalledWeekText = "Anrufminuten mit xxx diese Woche: ";
		minutesCalledMonthText = "Anrufminuten mit xxx diesen Monat: ";
		minutesCalledTotalText = "Anrufminuten mit xxx insgesamt: ";
		// DebugInfoFragment shows clearLabel on its "Clear" weather row, next to the weather
		// fields assigned below.
		clearLabel = "Klar";
		// Each of these fills one row of DebugInfoFragment's weather section, from weatherCloudy
		// down to weatherUnknown.
		weatherCloudy = "Wolkig";
		weatherFoggy = "Neblig";
		weatherHazy = "Dunstig";
		weatherIcy = "Eisig";
		weatherRainy = "Regenerisch";
		weatherSnowy = "Verschneit";
		weatherStormy = "St\u00fcrmisch";
		weatherWindy = "Windig";
		weatherUnknown = "Unbekannt";

		onboardingSwipeHint = "Wischen, um direkt anzufangen!";
		onboardingTitle2 = "Besser informiert sein";
		onboardingBody2 = "Bequem Informationen \u00fcber Anrufe an Ihre Kontake sehen. Auch Statistiken und noch mehr ansehen.";
		contactsPermissionQuestion = "K\u00f6nnen wir auf unsere Kontakte zugreifen?";
		proceedLabel = "Fortfahren";

		whoIsCallingTitle = "Wer ruft an?";
		freeFactsDesc = "Erhalten Sie sofort kostenlos Daten dar\u00fcber, wer Sie gerade anruft - auch wenn der Anrufer nicht zu Ihren Kontakten geh\u00f6rt.";
		callsPermissionQuestion = "K\u00f6nnen wir Anrufe verwalten?";

		vicinityTitle = "Wer ist in der N\u00e4he ?";
		vicinityBody = "In Echtzeit sehen, ob Ihre Kontakte in der N\u00e4he sind.";
		locationPermissionQuestion = "D\u00fcrfen wir Ihren Standort sehen?";

		newCallerIdFeatureTitle = "Neue Anrufer-ID-Funktion";
		tryCallerIdLabel = "Anrufer-ID testen";
		noThanksLabel = "Nein danke";
		// %s is a java.util.Formatter specifier, so String.format(newFeatureFormat, name) would
		// place one argument at that spot; the same holds for the other Format fields below.
		newFeatureFormat = "Neue Funktion erlaubt %s, Anrufe f\u00fcr Sie zu identifizieren";
		identifyCallsFormat = "%s erkennt Anrufe f\u00fcr dich";
		allowLabel = "Zulassen";
		denyLabel = "Ablehnen";

		spamCallerLabel = "SPAM-Anrufer";
		searchResultLabel = "Suchergebnis";
		unknownContactLabel = "Unbekannter Kontakt";
		writeEmailLabel = "E-Mail schreiben";
		setReminderLabel = "Erinnerung setzen";
		removeAdsLabel = "Werbung loswerden";
		contactWhatsappLabel = "Mit WhatsApp kontaktieren";
		contactSkypeLabel = "Mit Skype kontaktieren";
		searchGoogleLabel = "Mit Google suchen";
		warnFriendsLabel = "Ihre Freunde warnen";
		alternativesLabel = "Alternativen";
		detailsLabel = "Details";
		sponsoredLabel = "Gesponsert";
		installLabel = "Installieren";

		endCallLabel = "ANRUF BEENDEN";
		identifyContactLabel = "Kontakt identifizieren";
		enterNameHint = "Name eingeben";
		cancelLabel = "L\u00f6schen";
		reminderLabel = "Erinnerung";
		// Uses the ### token at the start, unlike errorRetryMessage, where it sits after "Fehler:
		// ".
		callBackNumberLabel = "### zur\u00fcckrufen";
		avoidSpamCallsLabel = "Spam-Anrufe vermeiden";
		// The two newlines put a blank line between the two parts, and the text ends with a colon
		// and space, leaving room for whatever follows it.
		spamReportMessage = "Hi, ich wollte dich nur wissen lassen, dass ich Spam-Anrufe erhalte von dieser Nummer: ###\n\nWenn du Spam-Warnungen bekommen m\u00f6chtest, dann lade diese App mit Anrufer-ID herunter: ";
		shareContactMessage = "Hi, ich m\u00f6chte diesen Kontakt mit dir teilen. F\u00fcr Speichern des Kontakts auf den Anhang klicken.\n\nCIA herunterladen, um unbekannte Nummern zu identifizieren: ";
		contactSuggestionLabel = "Kontaktvorschlag";
		undoLabel = "R\u00fcckg\u00e4ngig";

		// numberBlockedMessage and numberUnblockedMessage differ only by the word "nicht".
		numberBlockedMessage = "Die Nummer ist gesperrt";
		numberUnblockedMessage = "Die Nummer ist nicht gesperrt";
		reminderSetMessage = "Erinnerung ist gesetzt";
		pickTimeLabel = "Eine Zeit w\u00e4hlen";
		// These are display texts only; the durations they name are not stored as numbers anywhere
		// in this class.
		snoozeFiveMinutes = "5 Minuten";
		snoozeThirtyMinutes = "30 Minuten";
		snoozeOneHour = "1 Stunde";
		snoozeCustomLabel = "Benutzerdefinierte Zeit";

		cannotTalkCallLaterMessage = "Kann gerade nicht sprechen, rufe dich sp\u00e4ter zur\u00fcck";
		cannotTalkTextMessage = "Kann gerade nicht sprechen, bitte SMS schicken";
		onMyWayMessage = "Bin unterwegs ...";
		customMessageLabel = "Benutzerdefinierte Nachricht";
		smsLabel = "SMS";
		dragLabel = "Ziehen";
		// Holds the same text as denyLabel, but as a separate field each can be changed without
		// touching the other.
		dismissLabel = "Ablehnen";
		readMoreLabel = "Weiterlesen";
		blockContactQuestion = "M\u00f6chten Sie diesen Kontakt wirklich blockieren?";
		noNetworkResultsMessage = "Keine Angaben m\u00f6glich, - ungen\u00fcgende Netzabdeckung.";
		privateNumberLabel = "Nummer nicht \u00f6ffentlich...";
		searchingLabel = "Suche...";
		callCompleteLabel = "Anruf beendet";
		noAnswerLabel = "Keine Antwort";
		otherLabel = "Andere";
		redialLabel = "Anruf wiederholen";
		callNowLabel = "Anrufen";

		saveLabel = "Speichern";
		// ##1 is a different token from ### and %s, and is also left literal here.
		missedCallLabel = "Entangener Anruf um: ##1";
		contactSavedLabel = "Kontakt gespeichert.";
		newContactLabel = "Neuer Kontakt";
		sendLabel = "Abschicken";

		foundInLabel = "Gefunden in";
		foundInContactsLabel = "In Kontakten gefunden";
		// Both review fields hold the same text; they stay separate fields.
		writeReviewOptionalLabel = "Erfahrungsbericht erstellen";
		writeReviewLabel = "Erfahrungsbericht erstellen";
		ratingSentMessage = "Bericht wurde abgeschickt. Vielen Dank!";
		rateCompanyLabel = "Kundenbewertung des Unternehmens";

		settingsLabel = "Einstellungen";
		callerIdSettingsTitle = "Einstellungen Anruferkennung";

		missedCallOptionTitle = "Entangener Anruf";
		missedCallOptionBody = "Anrufer-ID eines entgangenen Anrufs mit mehreren Optionen f\u00fcr Kontaktinformationen.";
		completedCallOptionTitle = "Anruf beendet";
		completedCallOptionBody = "Anrufer-ID eines beendeten Anrufs mit mehreren Optionen f\u00fcr Kontaktinformationen.";
		noAnswerOptionTitle = "Keine Antwort";
		noAnswerOptionBody = "Anrufer-ID eines nicht angenommenen Anrufs mit mehreren Optionen f\u00fcr Kontaktinformationen.";
		realTimeCallerIdTitle = "Echtzeit-Anruferkennung";
		realTimeCallerIdBody = "Anrufer erkennen - sogar solche, die nicht in den Handy kontakten sind.";

		extrasLabel = "Extras";
		showCallerIdContactsLabel = "Anruferkennung f\u00fcr Kontake aus dem Telefonbuch anzeigen";
		realTimePlacementTitle = "Platzierung der Echtzeit-Anruferkennung";
		placementLabel = "Platzierung";
		placementTop = "Oben";
		placementCenter = "Mitte";
		placementBottom = "Unten";
		aboutLabel = "Info";
		usageAndPrivacyLinkLabel = "AGBs und Datenschutzinformationen lesen";
		versionLabel = "Version";
		currentScreenLabel = "Aktuelle Anzeige";
		changesDelayedMessage = "Die \u00c4nderungen werden in K\u00fcrze in Kraft treten";
		pleaseNoteTitle = "Bitte beachten";
		realTimeRequiresOtherMessage = "Echtzeit-Anruferkennung kann nur aktiv sein, wenn zumindest eine weitere Anruferkennungsfunktion aktiviert wurde.";
		unknownCallerLabel = "Unbekannter Anrufer";
		notInContactsCallerIdMessage = "Anrufer-ID eines beendeten Anrufs von einer Nummer, die nicht auf Ihrer Kontaktliste steht, mit mehreren Optionen f\u00fcr Kontaktinformationen.";
		reportIssueLabel = "Problem melden";
		freeCallerIdTitle = "Gratis Anruferkennung";
		// Starts with a verb and no subject, and splits its paragraphs with double newlines.
		freeCallerIdIntroMessage = "bietet Dir jetzt gratis Anruferkennung. Auch Nummern, die nicht in den Handykontakten sind, werden erkannt. Infos werden w\u00e4hrend und nach Anrufen angezeigt. Du kannst alles nach deinem Wunsch anpassen.\n\nAnruferkennung kann jederzeit unter Einstellungen ein-/ ausgeschalten werden.\n\nAGBs und Datenschutzinformationen lesen";
		// Like the other Format fields, this contains one %s.
		welcomeTitleFormat = "Willkomen bei %s";
		welcomeBodyFormat = "%s erkennt Anrufer f\u00fcr dich - auch die, die nicht auf deiner Kontaktliste stehen. Die Anrufer-ID wird als Popup w\u00e4hrend und nach Anrufen angezeigt.\n\nDu kannst die Anrufer-ID-Bildschirme nach Belieben in den Einstellungen ver\u00e4ndern.\n\nIndem du diesen Dienst anwendest, stimmst du den EULAs und den Datenschutzrichtlinien zu.\n\nViel Spa\u00df!";
		settingsMenuLabel = "Einstellungen";
		// Shares its opening sentences with freeCallerIdIntroMessage but ends with the consent
		// text and the advice to turn Caller ID off in the settings.
		freeCallerIdEulaMessage = "bietet Dir jetzt gratis Anruferkennung. Auch Nummern, die nicht in den Handykontakten sind, werden erkannt. Infos werden w\u00e4hrend und nach Anrufen angezeigt. Du kannst alles nach deinem Wunsch anpassen.\n\nMit der Nutzung dieses Diensts stimmen Sie den EULA und der  Datenschutzrichtlinie (mit Informationen zu Cookies) zu.\n\nSollten Sie diesen nicht zustimmen, deaktivieren Sie bitte Caller ID in den Einstellungen.";

		blockLabel = "Blockieren";
		// mapLabel and likeLabel are in capitals, like deleteButtonLabel and submitLabel.
		mapLabel = "MAPPEN";
		likeLabel = "LIKEN";

		unknownContactTitle = "Unbekannter Kontakt";
		editPhoneInfoTitle = "Information zur Telefonnummer bearbeiten:";
		helpOthersIdentifyLabel = "Helfen Sie anderen, diese Nummer zu identifizieren";
		helpConfirmLabel = "Aber sicher - ich helfe gern!";
		helpThanksMessage = "Danke f\u00fcr die Hilfe!";

		businessNumberLabel = "Gesch\u00e4ftsnummer";
		categoryLabel = "Kategorie";
		businessNameLabel = "Firmenname";
		submitLabel = "SPEICHERN";

		firstNameLabel = "Vorname";
		lastNameLabel = "Nachname";

		streetAddressLabel = "Adresse";
		zipCodeLabel = "Postleitzahl";
		cityLabel = "Stadt";
		fillOutPrefix = "Bitte alle Felder ausf\u00fcllen";
		dontShowAgainLabel = "Diesen Bildschirm  f\u00fcr diese Nummer nicht mehr anzeigen";
		okayLabel = "Okay";

		permissionsNeededMessage = "Um alle Funktionen der App zu nutzen, sind folgende Berechtigungen erforderlich:";
		permissionsExplainedTitle = "Berechtigungsdetails";
		overlayPermissionTitle = "Overlay-Genehmigung";
		// Two literals folded into one; the space after "fragen." separates the sentences.
		overlayPermissionMessage = "Um die kostenlose Funktion Anrufererkennung zu benutzen, m\u00fcssen wir nach der Overlay-Genehmigung fragen. " +
				"Nach Erteilung der Genehmigung einfach Zur\u00fcck dr\u00fccken.";

		changesSavedMessage = "\u00c4nderungen gespeichert";
		useLocationHint = "Verwenden Sie Ihren Standort, um die Suchergebnisse zu verbessern";
		permissionsRequiredMessage = "Um Anrufererkennungsfunktionen zu aktivieren, m\u00fcssen alle Berechtigungen erteilt werden. M\u00f6chten Sie die Berechtigungseinstellungen \u00e4ndern?";
		enableScreensMessage = "Bitte aktivieren Sie mindestens einen weiteren Anrufererkennungsbildschirm, um diese Funktion zu nutzen.";
		neverAskAgainLabel = "Nie mehr nachfragen";

		callBlockingTitle = "Anrufblockierung";
		manageBlockedNumbersLabel = "Blockierte Nummern verwalten";
		// manageNumbersPrefix and blocksForYouSuffix split the sentence around a name, while
		// manageNumbersFormat holds the whole sentence with a %s in that place.
		manageNumbersPrefix = "Die Nummern verwalten, die";
		blocksForYouSuffix = "blockiert f\u00fcr dich";
		manageNumbersFormat = "Verwalte die Nummern, die %s f\u00fcr dich blockiert";
		blockedNumbersLabel = "Blockierte Nummern";
		callLogLabel = "Anruferprotokoll";
		selectCountryLabel = "Land w\u00e4hlen";
		whatToBlockLabel = "Was soll blockiert werden";
		howToBlockLabel = "Wie wird blockiert";
		myBlockedNumbersLabel = "Meine blockierten Nummern";
		hiddenNumbersLabel = "Unterdr\u00fcckte Nummern";
		internationalNumbersLabel = "Internationale Nummern";
		addManuallyLabel = "Manuell hinzuf\u00fcgen";
		unknownNumberCallersLabel = "Anrufer, die ihre Nummer unterdr\u00fccken";
		differentPrefixCallersLabel = "Anrufer mit einer anderen L\u00e4ndervorwahl als deine eigene";
		myListLabel = "Meine Liste";
		myContactsLabel = "Meine Kontakte";
		blockPrefixLabel = "Vorwahl blockieren";
		// Ends with a colon, leaving the prefix itself to be shown after it.
		blockPrefixHint = "Nummern blockieren, die anfangen mit:";
		enterPrefixHint = "Vorwahl eingeben";
		filterCountryHint = "Land oder Nummer filtern";
		blockNumberLabel = "Nummer blockieren";
		enterNumberHint = "Nummer eingeben";
		searchByCountryLabel = "Suche nach Land";
		pleaseWaitMessage = "Bitte warten...";
		blockContactCallsLabel = "Anrufe von Kontakten blockieren";
		// Single-word labels; prefixLabel holds the same word, "Vorwahl", that blockPrefixLabel
		// and enterPrefixHint build on.
		prefixLabel = "Vorwahl";
		manualLabel = "Manuell";
		contactLabel = "Kontakt";
	}
}
