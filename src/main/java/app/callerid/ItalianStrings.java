/*
 * Supplies the Italian wording for the caller ID screens by assigning string literals to inherited
 * fields inside a single constructor. Each assignment overwrites whatever the superclass
 * constructor left in that field. No method reads, formats or checks the text. Markers such as %s,
 * xxx, ###, ## and XX:XX are stored exactly as written. The only dependency between statements is
 * that acceptButtonLabel copies acceptLabel, so acceptLabel has to be assigned first.
 */
package app.callerid;

/**
 * Italian texts for the caller ID screens. The constructor fills fields declared in
 * LocaleStrings.LocalizedStrings. The class is final, so the protected constructor gives no subclass
 * access and only code in the same package can create an instance.
 */
public final class ItalianStrings extends LocaleStrings.LocalizedStrings {

    /**
     * Java runs the implicit super() call before the first assignment. Any value the
     * LocalizedStrings constructor stores in these fields is therefore replaced, and a field this
     * body never assigns keeps the value it had when that constructor returned. The statements are
     * plain assignments with no side effects, so their order matters only for the acceptLabel
     * pair.
     */
    protected ItalianStrings() {
        // All three time-of-day greetings are stored. Nothing in this class checks the clock or
        // picks one of them.
        greetingMorning = "Buongiorno";
        greetingAfternoon = "Buon pomeriggio";
        greetingEvening = "Buonasera";
        // callBackLabel and redialLabel hold the same "Richiama" text in separate fields. Each can
        // be retranslated without touching the other, even though Java interns equal literals to
        // one String object.
        callBackLabel = "Richiama";
        quickReplyLabel = "Invia una risposta rapida. Scegli tra diverse opzioni";
        addContactLabel = "Aggiungi il numero che ha chiamato alla rubrica";
        sendSmsLabel = "Invia SMS";
        changeSettingsLabel = "Modifica le impostazioni";
        // XX:XX and YY:YY are literal markers, not times. The constructor stores them unchanged,
        // so unless the times are put into the string before display, the markers appear on screen
        // as written.
        sunTimesMessage = "Oggi il sole sorge alle XX:XX e tramonta alle YY:YY";
        summaryTitle = "Riepilogo";
        lastCallTitle = "Ultima chiamata";
        tapToCallHint = "Tocca per chiamare questo numero";
        tapToSeeMapHint = "Tocca per vedere la mappa";
        tapToSendEmailHint = "Tocca per inviare e-mail";
        tapToSeeMoreHint = "Tocca per vedere altri";
        tapToReturnToCallHint = "Tocca per tornare alle chiamate";
        editContactLabel = "Modifica contatto";
        alternativeBusinessLabel = "Altre attività";
        dataLabel = "Dati";
        adPersonalizationLabel = "Aggiungi personalizzazione";
        adPersonalizationBody = "Fa sì che la pubblicità mostrata sia più interessante per te.";
        deleteDataLabel = "Cancella i tuoi dati e contenuti";
        deleteDataBody = "Rimuovi tutti i dati e i contenuti da questa applicazione. Attenzione: l'azione reimposterà l'app e cancellerà tutti i dati.";
        customizeAdsTitle = "Customizzare la personalizzazione della pubblicità?";
        customizeAdsBody = "Se continui potrai regolare le impostazioni della pubblicità personalizzata.";
        deleteDataWarning = "Sei sicuro/a? Se continui, verranno cancellati tutti i dati e i contenuti. Non sarai più in grado di fruire dei nostri servizi, per continuare ad utilizzare l'app avresti bisogno di confermare il tuo interesse.";
        deleteButtonLabel = "ELIMINA";
        preparingAppMessage = "Preparazione app...";
        preparingConditionsMessage = "Preparazione condizioni...";
        thankYouDownloadMessage = "Grazie per aver scaricato questa app.";
        termsIntroMessage = "Per garantire il suo funzionamento, accetta i nostri termini e condizioni.";
        dataNotUsedMessage = "L'app non utilizzerà o raccoglierà dati che possano essere utilizzati per identificarti in qualche modo.";
        euRegulationsMessage = "Viste le nuove normative dell'EU, abbiamo aggiornato le nostre condizioni.";
        reviewAcceptMessage = "Controlla e accetta per continuare ad utilizzare questa app.";
        acceptTermsRequiredMessage = "Accetta i termini e le condizioni per garantire il funzionamento dell'app.";
        tryAgainLabel = "Riprova";
        // "CONTINUA" is stored in capitals, as are "ELIMINA", "TERMINA CHIAMATA", "MAPPA", "MI
        // PIACE" and "SALVA". No case conversion happens here, so the capitalisation on screen is
        // whatever the literal holds.
        continueLabel = "CONTINUA";
        acceptLabel = "accetta";
        // This copies the reference that acceptLabel holds at this point, which is why it comes
        // after the previous line. Moved above it, acceptButtonLabel would get the value left by
        // the superclass instead of "accetta". Strings are immutable, so sharing the reference is
        // fine, but reassigning acceptLabel later would not change this field.
        acceptButtonLabel = acceptLabel;
        // ## marks where an error value goes. Like the other markers, it is plain text that this
        // class never replaces.
        errorRetryMessage = "Errore: ##. Riprova.";
        // xxx stands where a name goes. The trailing space after the colon separates the label
        // from whatever is appended after it; without it, an appended count such as 3 would read
        // "oggi:3".
        callCountTodayText = "Numero di chiamate con xxx oggi: ";
        callCountWeekText = "Numero di chiamate con xxx nella settimana in corso: ";
        callCountMonthText = "Numero di chiamate con xxx nel mese in corso: ";
        minutesCalledTodayText = "Minuti di conversazione con xxx oggi: ";
        minutesCalledWeekText = "Minuti di conversazione con xxx nella settimana in corso: ";
        minutesCalledMonthText = "Minuti di conversazione con xxx nel mese in corso: ";
        minutesCalledTotalText = "Minuti di conversazione con xxx totali: ";
        // clearLabel sits among the weather words and holds "Sereno", the clear-sky sense. It is
        // not the wording for clearing a field or list.
        clearLabel = "Sereno";
        weatherCloudy = "Nuvoloso";
        weatherFoggy = "Fosco";
        weatherHazy = "Annebbiato";
        weatherIcy = "Ghiacciato";
        weatherRainy = "Piovoso";
        weatherSnowy = "Innevato";
        weatherStormy = "Tempestoso";
        weatherWindy = "Ventoso";
        weatherUnknown = "Sconosciuto";
        onboardingSwipeHint = "Scorri per iniziare subito!";
        onboardingTitle2 = "Ricevi più informazioni";
        onboardingBody2 = "Visualizza facilmente le informazioni sulle chiamate dei tuoi contatti. Inoltre guarda le statistiche e tanto altro.";
        contactsPermissionQuestion = "Possiamo accedere ai tuoi contatti?";
        proceedLabel = "Procedi";
        whoIsCallingTitle = "Chi sta chiamando?";
        freeFactsDesc = "Ottieni istantaneamente informazioni su chi ti sta chiamando, anche se chi chiama non è tra i contatti.";
        callsPermissionQuestion = "Possiamo gestire le chiamate?";
        vicinityTitle = "Chi si trova nelle vicinanze?";
        vicinityBody = "Guarda in tempo reale se i tuoi contatti si trovano nelle vicinanze.";
        locationPermissionQuestion = "Possiamo vedere la tua posizione?";
        newCallerIdFeatureTitle = "Nuova funzione di Identificazione chiamata";
        tryCallerIdLabel = "Identificazione chiamata";
        noThanksLabel = "No, grazie";
        // %s is a java.util.Formatter conversion. With String.format, one argument fills it and a
        // missing argument throws MissingFormatArgumentException. Any literal percent sign added
        // to this text would have to be written %%.
        newFeatureFormat = "La nuova funzione consente a %s di identificare le tue chiamate";
        identifyCallsFormat = "%s identificherà le chiamate per te";
        allowLabel = "Consenti";
        denyLabel = "Rifiuta";
        spamCallerLabel = "Chiamata indesiderata";
        searchResultLabel = "Risultato ricerca";
        unknownContactLabel = "Contatto sconosciuto";
        writeEmailLabel = "Scrivi un'e-mail";
        setReminderLabel = "Imposta un promemoria";
        removeAdsLabel = "Elimina la pubblicità";
        contactWhatsappLabel = "Contatta con Whatsapp";
        contactSkypeLabel = "Contatta con Skype";
        searchGoogleLabel = "Cerca su Google";
        warnFriendsLabel = "Avvisa i tuoi amici";
        alternativesLabel = "Alternative";
        detailsLabel = "Dettagli";
        sponsoredLabel = "Sponsorizzato";
        installLabel = "Installa";
        endCallLabel = "TERMINA CHIAMATA";
        identifyContactLabel = "Identifica contatto";
        enterNameHint = "Inserisci nome";
        cancelLabel = "Annulla";
        reminderLabel = "Promemoria";
        // ### marks where the phone number goes. The same token appears in spamReportMessage, and
        // neither is filled in here.
        callBackNumberLabel = "Richiama ###";
        avoidSpamCallsLabel = "Evita le chiamate indesiderate";
        // The \n\n escape puts a blank line between the report and the download prompt. The prompt
        // ends with a colon and a space so that text added after it continues on the same line.
        spamReportMessage = "Ciao, volevo solo avvisarti che sto ricevendo chiamate indesiderate da questo numero: ###\n\nSe vuoi ricevere notifiche relative allo spam, scarica questa app con ID chiamante: ";
        shareContactMessage = "Ciao, voglio condividere con te questo contatto. Clicca sull'allegato per salvare il contatto.\n\nScarica CIA per identificare i numeri sconosciuti:";
        contactSuggestionLabel = "Suggerimento contatto";
        // undoLabel repeats cancelLabel's "Annulla" in a separate field, so the two actions can be
        // translated independently.
        undoLabel = "Annulla";
        numberBlockedMessage = "Numero bloccato";
        numberUnblockedMessage = "Numero sbloccato";
        reminderSetMessage = "Promemoria impostato";
        pickTimeLabel = "Scegli un orario";
        // The durations exist only in the text. Nothing here ties these labels to a numeric delay,
        // so editing "5 minuti" changes only what is displayed.
        snoozeFiveMinutes = "5 minuti";
        snoozeThirtyMinutes = "30 minuti";
        snoozeOneHour = "1 ora";
        snoozeCustomLabel = "Orario personalizzato";
        cannotTalkCallLaterMessage = "In questo momento non posso parlare, ti chiamo più tardi";
        cannotTalkTextMessage = "In questo momento non posso parlare, mandami un messaggio";
        onMyWayMessage = "Sto arrivando...";
        customMessageLabel = "Messaggio personalizzato";
        smsLabel = "SMS";
        dragLabel = "Trascina";
        dismissLabel = "Ignora";
        readMoreLabel = "Leggi di più";
        blockContactQuestion = "Sei sicuro/a di voler bloccare questo contatto?";
        noNetworkResultsMessage = "Non ci sono risultati a causa della copertura di rete insufficiente.";
        privateNumberLabel = "Numero privato...";
        searchingLabel = "Ricerca...";
        callCompleteLabel = "Chiamata completata";
        noAnswerLabel = "Nessuna risposta";
        otherLabel = "Altro";
        redialLabel = "Richiama";
        callNowLabel = "Chiama adesso!";
        saveLabel = "Salva";
        // ##1 is a different marker from the bare ## in errorRetryMessage. A replacement that
        // searches for "##" would also match the first two characters of "##1" and leave a stray
        // "1".
        missedCallLabel = "Chiamata persa alle: ##1";
        contactSavedLabel = "Contatto salvato";
        newContactLabel = "Nuovo contatto";
        sendLabel = "Invia";
        foundInLabel = "Trovato su";
        foundInContactsLabel = "Trovato nei contatti";
        writeReviewOptionalLabel = "Scrivi una recensione (opzionale)";
        writeReviewLabel = "Scrivi una recensione";
        ratingSentMessage = "Voto inviato";
        rateCompanyLabel = "Valuta questa azienda";
        settingsLabel = "impostazioni";
        callerIdSettingsTitle = "Impostazioni ID Chiamante";
        missedCallOptionTitle = "Chiamata persa";
        missedCallOptionBody = "ID Chiamante dopo una chiamata persa, con opzioni multiple per gestire le informazioni del contatto.";
        completedCallOptionTitle = "Chiamata ultimata";
        completedCallOptionBody = "ID Chiamante a chiamata ultimata, con opzioni multiple per gestire le informazioni del contatto.";
        noAnswerOptionTitle = "Nessuna risposta";
        noAnswerOptionBody = "ID Chiamante dopo una chiamata persa, con opzioni multiple per gestire le informazioni del contatto.";
        realTimeCallerIdTitle = "ID Chiamante in tempo reale";
        realTimeCallerIdBody = "Identifica chi ti chiama, anche coloro che non sono presenti nella tua lista contatti.";
        extrasLabel = "Altro";
        showCallerIdContactsLabel = "Mostra l'ID Chiamante per i contatti in rubrica";
        realTimePlacementTitle = "Posizione dell'ID Chiamante in tempo reale";
        placementLabel = "Posizione";
        placementTop = "In alto";
        placementCenter = "Al centro";
        placementBottom = "In basso";
        aboutLabel = "Informazioni";
        usageAndPrivacyLinkLabel = "Leggi i Termini d'utilizzo e le norme sulla privacy";
        versionLabel = "Versione";
        currentScreenLabel = "Schermata corrente";
        changesDelayedMessage = "Le modifiche saranno effettive fra qualche minuto";
        pleaseNoteTitle = "Attenzione";
        realTimeRequiresOtherMessage = "L'ID Chiamante in tempo reale funzionerà soltanto se sarà stata attivata almeno un'altra funzionalità relativa all'ID Chiamante.";
        unknownCallerLabel = "Chiamante sconosciuto";
        notInContactsCallerIdMessage = "ID Chiamante dopo una chiamata non proveniente da un contatto nella tua lista, con opzioni multiple per gestire le informazioni di contatto.";
        reportIssueLabel = "Segnala problema";
        freeCallerIdTitle = "Free Caller ID";
        // The text begins mid-sentence in lower case ("ora offre..."), so it reads correctly only
        // after a name placed before it. freeCallerIdEulaMessage starts the same way.
        freeCallerIdIntroMessage = "ora offre in modo gratuito la visualizzazione dell'ID Chiamante. Riuscirà ad identificare chi ti chiama, anche se non presente nella tua lista contatti. Caller ID mostrerà un pop-up dopo le chiamate, completamente personalizzabile secondo le tue esigenze.\n\nIn qualsiasi momento potrai abilitare/disabilitare Caller ID nelle impostazioni.\n\nLeggi i Termini d'utilizzo e le norme sulla privacy";
        welcomeTitleFormat = "Benvenuto/a su %s";
        // %s appears once, in the first sentence. With String.format, the single argument fills
        // that slot and the rest of the text, including its \n\n paragraph breaks, passes through
        // unchanged.
        welcomeBodyFormat = "%s identifica chi ti chiama, anche se non è presente nella rubrica dei tuoi contatti. L'identità del chiamante comparirà come un pop-up durante e dopo le chiamate.\n\nPuoi modificare le schermate sull'identità del chiamante in base alle tue preferenze dalle impostazioni.\n\nUtilizzando questo servizio, accetti EULA e Informativa sulla privacy.\n\nBuon utilizzo!";
        settingsMenuLabel = "impostazioni";
        freeCallerIdEulaMessage = "ora offre in modo gratuito la visualizzazione dell'ID Chiamante. Riuscirà ad identificare chi ti chiama, anche se non presente nella tua lista contatti. Caller ID mostrerà un pop-up dopo le chiamate, completamente personalizzabile secondo le tue esigenze.\n\nUtilizzando questo servizio dichiari di accettare l'EULA e l'Informativa sulla privacy (prevede informazioni sui cookie).\n\nSe non intendi accettare, disattiva Caller ID nelle impostazioni.";
        goToAppLabel = "Vai all'app";
        blockLabel = "Blocca";
        mapLabel = "MAPPA";
        likeLabel = "MI PIACE";
        unknownContactTitle = "Contatto sconosciuto";
        editPhoneInfoTitle = "Modifica informazioni del numero telefonico:";
        helpOthersIdentifyLabel = "Aiuta gli altri ad identificare questo numero";
        helpConfirmLabel = "Certamente: vorrei dare il mio contribuito!";
        helpThanksMessage = "Grazie per il tuo aiuto!";
        businessNumberLabel = "Numero aziendale";
        categoryLabel = "Categoria";
        businessNameLabel = "Nome aziendale";
        // submitLabel holds "SALVA" in capitals while saveLabel holds "Salva". As separate fields,
        // each keeps its own casing.
        submitLabel = "SALVA";
        firstNameLabel = "Nome";
        lastNameLabel = "Cognome";
        streetAddressLabel = "Indirizzo";
        zipCodeLabel = "Codice postale";
        cityLabel = "Città";
        fillOutPrefix = "Compila tutti i campi";
        dontShowAgainLabel = "Non mostrare più questa schermata per questo numero";
        okayLabel = "OK";
        permissionsNeededMessage = "Per utilizzare tutte le funzionalità dell'app sono necessari i seguenti permessi:";
        permissionsExplainedTitle = "Spiegazione permessi";
        overlayPermissionTitle = "Permesso 'overlay'";
        overlayPermissionMessage = "Per utilizzare la funzionalità gratuita di ID chiamante, dobbiamo chiederti il permesso 'overlay'. Dopo aver abilitato il permesso devi semplicemente premere indietro.";
        changesSavedMessage = "Modifiche salvate";
        useLocationHint = "Utilizza la tua posizione per migliorare i risultati della ricerca";
        permissionsRequiredMessage = "Per abilitare le funzionalità di Caller ID devono essere concessi tutti i permessi. Vuoi modificare le impostazioni dei permessi?";
        enableScreensMessage = "Abilita almeno un'altra schermata Caller ID per utilizzare questa funzionalità";
        neverAskAgainLabel = "Non chiedermelo più";
        callBlockingTitle = "Blocco chiamate";
        manageBlockedNumbersLabel = "Gestisci numeri bloccati";
        // manageNumbersPrefix and blocksForYouSuffix hold this sentence split at the point where a
        // name goes. manageNumbersFormat holds it whole with a %s slot, and editing one form does
        // not update the other.
        manageNumbersPrefix = "Gestisci i numeri che";
        blocksForYouSuffix = "blocca per te";
        manageNumbersFormat = "Gestisci i numeri che %s ti blocca";
        blockedNumbersLabel = "Numeri bloccati";
        callLogLabel = "Registro chiamate";
        selectCountryLabel = "Seleziona Paese";
        whatToBlockLabel = "Cosa bloccare";
        howToBlockLabel = "Come bloccare";
        myBlockedNumbersLabel = "I miei numeri bloccati";
        hiddenNumbersLabel = "Numeri nascosti";
        internationalNumbersLabel = "Numeri internazionali";
        addManuallyLabel = "Aggiungi manualmente";
        unknownNumberCallersLabel = "Chiamanti che mostrano i propri numeri come sconosciuto";
        differentPrefixCallersLabel = "Chiamanti con un prefisso nazionale diverso dal tuo numero";
        myListLabel = "La mia lista";
        myContactsLabel = "I miei contatti";
        blockPrefixLabel = "Blocca prefisso";
        blockPrefixHint = "Blocca numeri che iniziano per:";
        enterPrefixHint = "Inserisci prefisso";
        filterCountryHint = "Filtra Paese o numero";
        blockNumberLabel = "Blocca numero";
        enterNumberHint = "Inserisci numero";
        searchByCountryLabel = "Cerca per Paese";
        pleaseWaitMessage = "Attendi...";
        blockContactCallsLabel = "Blocca chiamati dai contatti";
        prefixLabel = "Prefisso";
        manualLabel = "Manuale";
        // After this last assignment, every field named in the body holds its Italian text and the
        // instance is ready to read.
        contactLabel = "Contatto";
    }
}
