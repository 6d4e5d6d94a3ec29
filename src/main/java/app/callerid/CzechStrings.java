/*
 * Fills the localized texts of LocaleStrings.LocalizedStrings with Czech wording, all in one
 * constructor that assigns string literals to inherited fields. Nothing is computed except
 * acceptButtonLabel, which copies acceptLabel after it is set. Several texts carry literal markers
 * such as XX:XX, ##, ###, ##1 or xxx, or a %s specifier, and this class leaves them in the text
 * untouched.
 */
package app.callerid;

/**
 * Czech texts for LocaleStrings.LocalizedStrings. Every field is set once in this constructor; a
 * field not assigned here keeps whatever value the base class gives it.
 */
public final class CzechStrings extends LocaleStrings.LocalizedStrings {
	/**
	 * Protected, so only code in this package or a subclass can create an instance; the
	 * assignments run after the base constructor, so they overwrite any values it set.
	 */
	protected CzechStrings() {
		greetingMorning = "Dobré ráno";
		greetingAfternoon = "Dobré odpoledne";
		greetingEvening = "Dobrý večer";
		
		callBackLabel = "Zavolat zpět";
		quickReplyLabel = "Odeslat rychlou odpověď, vybrat z předpřipravených";
		addContactLabel = "Přidat volajícího do kontaktů";
		sendSmsLabel = "Odeslat SMS";
		changeSettingsLabel = "Změnit nastavení";
		// Keeps the literal tokens XX:XX and YY:YY in the positions of the sunrise and sunset
		// times; rewording should leave both tokens intact, so any text-based replacement still
		// finds them.
		sunTimesMessage = "Dnes vyjde slunce v XX:XX a zapadne v YY:YY";
		summaryTitle = "Shrnutí";
		lastCallTitle = "Poslední hovor";
		tapToCallHint = "Klepněte pro vytočení tohoto čísla";
		tapToSeeMapHint = "Klepněte pro zobrazení mapy";
		tapToSendEmailHint = "Klepněte pro odeslání e-mailu";
		tapToSeeMoreHint = "Klepněte pro více informací";
		tapToReturnToCallHint = "Klepněte pro návrat do hovoru";
		editContactLabel = "Editovat kontakt";
		alternativeBusinessLabel = "Alternativní byznys";
		dataLabel = "Data";
		adPersonalizationLabel = "Personalizace reklam";
		adPersonalizationBody = "Vyšší relevance zobrazovaných reklam.";
		deleteDataLabel = "Smazání dat a obsahu";
		deleteDataBody = "Odstraní všechna data a obsah z této aplikace. Uvědomte si, že dojde k resetování aplikace a vymazání všech dat.";
		customizeAdsTitle = "Upravit personalizaci reklam?";
		customizeAdsBody = "Pokračováním si můžete přizpůsobit nastavení pro personalizované reklamy.";
		deleteDataWarning = "Určitě to chcete udělat? Pokud budete pokračovat, dojde ke smazání všech dat a obsahu. Také vám již nebudeme moci poskytovat naše služby. Abyste mohli pokračovat v používání aplikace, budete muset vyjádřit výslovný souhlas.";
		deleteButtonLabel = "SMAZAT";
		preparingAppMessage = "Aplikace se připravuje...";
		preparingConditionsMessage = "Připravují se podmínky...";
		thankYouDownloadMessage = "Děkujeme vám za stažení této aplikace.";
		termsIntroMessage = "Aby fungovala, přijměte prosím následující smluvní podmínky.";
		dataNotUsedMessage = "Tato aplikace nebude používat ani shromažďovat žádná data, která by mohla být použita k vaší identifikaci.";
		euRegulationsMessage = "Z důvodu nových předpisů EU jsme aktualizovali naše podmínky.";
		reviewAcceptMessage = "Přečtěte si je a přijměte, abyste mohli tuto aplikaci používat i nadále.";
		acceptTermsRequiredMessage = "Chcete-li, aby tato aplikace fungovala, přijměte prosím smluvní podmínky.";
		tryAgainLabel = "Zkusit znovu";
		continueLabel = "POKRAČOVAT";
		acceptLabel = "přijměte";
		// Copies the value acceptLabel was just given, so both fields hold "přijměte". Moving this
		// line above the previous one would copy the base class value instead, and a later change
		// to acceptLabel in this constructor would not reach this field.
		acceptButtonLabel = acceptLabel;
		// Keeps the literal ## marker after the colon exactly as written.
		errorRetryMessage = "Error: ## - opakujte prosím.";
		// The seven call and minute counters share one pattern: the literal xxx sits where the
		// contact is named, and each ends with a colon and a space, so a count appended to the
		// string stays separated from the text. Keep both in any edit to this group.
		callCountTodayText = "Počet hovorů s xxx dnes: ";
		callCountWeekText = "Počet hovorů s xxx tento týden: ";
		callCountMonthText = "Počet hovorů s xxx tento měsíc: ";
		minutesCalledTodayText = "Počet provolaných minut s xxx dnes: ";
		minutesCalledWeekText = "Počet provolaných minut s xxx tento týden: ";
		minutesCalledMonthText = "Počet provolaných minut s xxx tento měsíc: ";
		minutesCalledTotalText = "Počet provolaných minut s xxx celkem: ";
		// Opens the group of weather condition names; clearLabel belongs with the weather entries
		// that follow, and weatherUnknown closes the group as the text for an unrecognised
		// condition.
		clearLabel = "Jasno";
		weatherCloudy = "Zataženo";
		weatherFoggy = "Mlha";
		weatherHazy = "Opar";
		weatherIcy = "Led";
		weatherRainy = "Déšť";
		weatherSnowy = "Sníh";
		weatherStormy = "Bouřka";
		weatherWindy = "Větrno";
		weatherUnknown = "Neznámé";
		
		// The onboarding texts after this hint come in blocks of a title, a body and a permission
		// question, one block each for contacts, calls and location.
		onboardingSwipeHint = "Potáhněte a můžete hned začít!";
		
		onboardingTitle2 = "Buďte informovanější";
		onboardingBody2 = "Mějte snadno dostupné informace o hovorech na vaše kontakty. Také mějte k dispozici statistiku a další funkce.";
		contactsPermissionQuestion = "Můžeme získat přístup k vašim kontaktům?";
		proceedLabel = "Začít";
		
		whoIsCallingTitle = "Kdo volá?";
		freeFactsDesc = "Dostávejte okamžitě zdarma informace o tom, kdo volá. I v případě, že volající není ve vašich kontaktech.";
		callsPermissionQuestion = "Můžeme spravovat hovory?";
		
		vicinityTitle = "Kdo je poblíž?";
		vicinityBody = "Mějte v reálném čase přehled, kdo je poblíž.";
		locationPermissionQuestion = "Můžeme vidět vaši polohu?";
		
		newCallerIdFeatureTitle = "Nová funkce Caller ID";
		tryCallerIdLabel = "Vyzkoušejte Caller ID";
		noThanksLabel = "Ne, děkuji";
		
		// newFeatureFormat and identifyCallsFormat each hold exactly one %s, so a String.format
		// call with a single argument fills it; adding or removing a specifier changes how many
		// arguments that call needs.
		newFeatureFormat = "Nová funkce umožní %s rozpoznat volajícího";
		identifyCallsFormat = "%s za vás identifikuje hovory";
		allowLabel = "Povolit";
		denyLabel = "Zamítnout";
		
		spamCallerLabel = "SPAM volající";
		searchResultLabel = "Výsledek vyhledávání";
		unknownContactLabel = "Neznámý kontakt";
		
		writeEmailLabel = "Napsat email";
		setReminderLabel = "Nastavit připomenutí";
		removeAdsLabel = "Zbavte se reklam";
		contactWhatsappLabel = "Kontakt přes Whatsapp";
		contactSkypeLabel = "Kontakt přes Skype";
		searchGoogleLabel = "Vyhledat na Google";
		warnFriendsLabel = "Varujte své přátele";
		alternativesLabel = "Alternativy";
		detailsLabel = "Podrobnosti";
		sponsoredLabel = "Sponzorováno";
		installLabel = "Instalovat";

		// In call.
		endCallLabel = "UKONČIT HOVOR";
		
		// Unknown contact.
		identifyContactLabel = "Identifikujte kontakt";
		enterNameHint = "Zadejte jméno";
		
		cancelLabel = "Zrušit";
		reminderLabel = "Připomenutí";
		// The ### marker follows the call-back phrase; spamReportMessage below uses the same
		// three-character marker.
		callBackNumberLabel = "Zavolat zpět ###";
		avoidSpamCallsLabel = "Vyhněte se spam hovorům";
		
		// Share menu
		spamReportMessage = "Ahoj, chtěl(a) jsem Ti jen dát vědět, že dostávám spam hovor z čísla: ### \n\nChcete-li dostávat upozornění na spam, stáhněte si spolu s Caller ID tuto aplikaci: ";
		// Ends with a colon and no trailing space, unlike spamReportMessage, so anything
		// concatenated after it is joined directly.
		shareContactMessage = "Ahoj, chtěl(a) bych s Tebou sdílet tento kontakt. Pro uložení kontaktu klikni na přílohu.\n\nPro identifikaci neznámých čísel si stáhni aplikaci CIA:";
		
		
		contactSuggestionLabel = "Návrh kontaktu";
		
		undoLabel = "Zpět";
		numberBlockedMessage = "Číslo je blokováno";
		numberUnblockedMessage = "Číslo je odblokováno";
		reminderSetMessage = "Připomenutí nastaveno";
		pickTimeLabel = "Zvolte si čas";
		
		// Snooze choices are plain display text; the durations of 5, 30 and 60 minutes appear only
		// inside the words, so changing a label changes no interval.
		snoozeFiveMinutes = "5 minut";
		snoozeThirtyMinutes = "30 minut";
		snoozeOneHour = "1 hodina";
		snoozeCustomLabel = "Vlastní čas";
		
		cannotTalkCallLaterMessage = "V tuto chvíli nemohu hovořit, zavolám Vám později";
		cannotTalkTextMessage = "V tuto chvíli nemohu hovořit, napište mi textovou zprávu";
		onMyWayMessage = "Jsem na cestě...";
		customMessageLabel = "Vlastní vzkaz";
		smsLabel = "SMS";
		dragLabel = "Táhnout";
		dismissLabel = "Propustit";
		readMoreLabel = "Přečtěte si více";
		blockContactQuestion = "Určitě chcete blokovat tento kontakt?";
		noNetworkResultsMessage = "Nenašly se žádné výsledky kvůli slabému signálu.";
		privateNumberLabel = "Soukromé číslo...";
		searchingLabel = "Vyhledávání";
		callCompleteLabel = "Hovor ukončen";
		noAnswerLabel = "Volaný hovor nepřijal";
		otherLabel = "Další";
		redialLabel = "Vytočit znovu";
		callNowLabel = "Zavolat hned!";
		saveLabel = "Uložit";
		// The ##1 marker differs from the ## and ### markers used elsewhere; each text keeps its
		// own marker exactly as written.
		missedCallLabel = "Zmeškaný hovor: ##1";
		contactSavedLabel = "Kontakt uložen";
		newContactLabel = "Nový kontakt";
		sendLabel = "Odeslat";
		foundInLabel = "Nalezeno v";
		foundInContactsLabel = "Nalezeno v kontaktech";
		writeReviewOptionalLabel = "Napsat recenzi (nepovinné)";
		writeReviewLabel = "Napsat recenzi";
		ratingSentMessage = "Hodnocení odesláno";
		rateCompanyLabel = "Hodnotit tuto společnost";
		settingsLabel = "nastavení";
		
		callerIdSettingsTitle = "Nastavení Caller ID";
		missedCallOptionTitle = "Zmeškaný hovor";
		missedCallOptionBody = "Caller ID po zmeškaném hovoru s několika možnostmi naložení s kontaktní informací.";
		completedCallOptionTitle = "Ukončený hovor";
		completedCallOptionBody = "Calller ID po ukončení hovoru s několika možnostmi naložení s kontaktní informací.";
		noAnswerOptionTitle = "Volaný hovor nepřijal";
		noAnswerOptionBody = "Caller ID po nepřijatém hovoru s několika možnostmi naložení s kontaktní informací.";
		realTimeCallerIdTitle = "Caller ID v reálném čase.";
		realTimeCallerIdBody = "Identifikujte volající - i ty, které nemáte ve svém seznamu.";
		// extrasLabel and otherLabel share "Další", and settingsLabel and settingsMenuLabel share
		// "nastavení". They are separate fields, so each must be changed on its own.
		extrasLabel = "Další";
		showCallerIdContactsLabel = "Zobrazit Caller ID u kontaktů v telefonním seznamu";
		
		realTimePlacementTitle = "Umístění Caller ID v reálném čase";
		
		// The three position names follow the placement heading in top, center, bottom order.
		placementLabel = "Umístění";
		placementTop = "Nahoře";
		placementCenter = "Uprostřed";
		placementBottom = "Dole";
		
		aboutLabel = "O";
		usageAndPrivacyLinkLabel = "Přečtěte si Podmínky používání a ochrany osobních údajů";
		versionLabel = "Verze";
		
		currentScreenLabel = "Aktuální obrazovka";
		
		changesDelayedMessage = "Změny se projeví za několik minut";
		
		pleaseNoteTitle = "Upozorňujeme";
		realTimeRequiresOtherMessage = "Caller ID v reálném čase může být aktivní jen s minimálně jednou další aktivovanou funkcí Caller ID.";
		
		unknownCallerLabel = "Neznámý volající";
		
		notInContactsCallerIdMessage = "Caller ID po zavolání z čísla, které není ve vašem seznamu kontaktů, s několika možnostmi naložení s kontaktní informací.";
		
		reportIssueLabel = "Nahlásit problém";
		
		freeCallerIdTitle = "Caller ID zdarma";
		
		// Starts with a lowercase verb and no subject, so it reads as the continuation of a
		// sentence that begins outside this string; freeCallerIdEulaMessage opens the same way and
		// repeats its first two sentences.
		freeCallerIdIntroMessage = "má nyní funkci Caller ID. Identifikuje za vás volajícího včetně těch, kteří nejsou ve vašem seznamu. Caller ID se zobrazí jako vyskakovací okno po hovoru a můžete si jej upravovat zcela podle vašich potřeb.\n\nZobrazování Caller ID můžete kdykoliv povolit/zakázat v nastavení.\n\nPřečtěte si Podmínky používání a ochrany osobních údajů";
		// welcomeTitleFormat and welcomeBodyFormat each take one %s, under the same rule as the
		// format strings above.
		welcomeTitleFormat = "Vítejte v %s";
		welcomeBodyFormat = "%s za vás identifikuje volající – i ty, kteří nejsou ve vašem seznamu kontaktů. Caller ID se zobrazuje během hovoru a po jeho skončení jako pop-up okno.\n\nV nastavení si můžete změnit obrazovky Caller ID podle vašich představ\n\nPoužíváním této služby souhlasíte s podmínkami licenční smlouvy s koncovým uživatelem a zásadami ochrany osobních údajů.\n\nUžijte si to!";
		
		freeCallerIdEulaMessage = "má nyní funkci Caller ID. Identifikuje za vás volajícího včetně těch, kteří nejsou ve vašem seznamu. Caller ID se zobrazí jako vyskakovací okno po hovoru a můžete si jej upravovat zcela podle vašich potřeb.\n\nPoužíváním této služby vyjadřujete souhlas s EULA a Zásadami ochrany osobních údajů (obsahují informace o cookies).\n\nPokud s nimi nesouhlasíte, zablokujte prosím Caller ID v nastavení.";
		
		settingsMenuLabel = "nastavení";
		
		goToAppLabel = "Přejít do aplikace";
		
		blockLabel = "Blokovat";
		
		mapLabel = "MAPA";
		
		likeLabel = "TO SE MI LÍBÍ";
		
		unknownContactTitle = "Neznámý kontakt";
		
		editPhoneInfoTitle = "Editovat info o telefonním čísle:";
		helpOthersIdentifyLabel = "Pomozte ostatním identifikovat toto číslo";
		helpConfirmLabel = "Jistě - rád(a) pomohu!";
		helpThanksMessage = "Díky za pomoc!";
		businessNumberLabel = "Pracovní číslo";
		categoryLabel = "Kategorie";
		businessNameLabel = "Obchodní jméno";
		submitLabel = "ULOŽIT";
		
		firstNameLabel = "Křestní jméno";
		lastNameLabel = "Příjmení";
		streetAddressLabel = "Adresa";
		zipCodeLabel = "PSČ";
		cityLabel = "Město";
		
		fillOutPrefix = "Vyplňte prosím všechna políčka.";
		
		dontShowAgainLabel = "U tohoto čísla příště nezobrazujte tuto obrazovku";
		
		overlayPermissionTitle = "Povolení překrývání oken";
		overlayPermissionMessage = "Aby bylo možné využívat bezplatnou funkci Caller ID, musíme požádat o povolení překrývání oken. Po povolení překrývání jen klepněte zpět";
		okayLabel = "OK";
		
		permissionsExplainedTitle = "Vysvětlení povolení";
		permissionsNeededMessage = "Aby bylo možné využívat všechny funkce aplikace, jsou zapotřebí následující povolení:";
		
		changesSavedMessage = "Změny uloženy";
		
		useLocationHint = "Pro zlepšení výsledků vyhledávání použijte svou polohu";
		
		permissionsRequiredMessage = "Aby mohly fungovat funkce Caller ID, je třeba udělit všechna povolení. Chcete změnit povolení v nastavení?";
		enableScreensMessage = "Povolte prosím alespoň jednu další Caller ID obrazovku, abyste mohli využívat tuto funkci";
		neverAskAgainLabel = "Příště se neptat";
		
		callBlockingTitle = "Blokování hovorů";
		manageBlockedNumbersLabel = "Spravovat blokovaná čísla";
		// manageNumbersPrefix and blocksForYouSuffix split the same sentence that
		// manageNumbersFormat gives whole with %s; the word order differs between the two forms,
		// so an edit to one does not carry over to the other.
		manageNumbersPrefix = "Spravovat čísla, která";
		blocksForYouSuffix = "blokuje za vás";
		
		manageNumbersFormat = "Spravujte čísla, která za vás %s blokuje";
		blockedNumbersLabel = "Blokovaná čísla";
		callLogLabel = "Protokol hovoru";
		
		selectCountryLabel = "Zvolit zemi";
		whatToBlockLabel = "Co blokovat";
		howToBlockLabel = "Jak blokovat";
		
		myBlockedNumbersLabel = "Moje blokovaná čísla";
		hiddenNumbersLabel = "Skrytá čísla";
		internationalNumbersLabel = "Mezinárodní čísla";
		
		addManuallyLabel = "Přidat manuálně";
		unknownNumberCallersLabel = "Volající, kteří zobrazují svá čísla jako neznámá";
		differentPrefixCallersLabel = "Volající s předčíslím země odlišným od vašeho čísla";
		
		myListLabel = "Můj seznam";
		myContactsLabel = "Moje kontakty";
		
		blockPrefixLabel = "Blokovat předčíslí";
		blockPrefixHint = "Blokovat čísla začínající na:";
		enterPrefixHint = "Zadat předčíslí";
		
		filterCountryHint = "Filtrovat zemi nebo číslo";
		blockNumberLabel = "Blokovat číslo";
		enterNumberHint = "Zadat číslo";
		
		searchByCountryLabel = "Vyhledat podle země";
		pleaseWaitMessage = "Vyčkejte prosím...";
		
		blockContactCallsLabel = "Blokovat hovory od kontaktů";
		
		prefixLabel = "Předčíslí";
		manualLabel = "Manuálně";
		// The last three short labels reuse words from the longer prefix, manual and contact
		// entries above, but they are separate fields set independently.
		contactLabel = "Kontakt";
	}
}
