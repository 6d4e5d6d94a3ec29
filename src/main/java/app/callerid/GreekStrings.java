/*
 * Provides the Greek text for every user-facing label, message and format string of the caller ID
 * screens. It does this by assigning each inherited field of LocaleStrings.LocalizedStrings in one
 * constructor. No methods or other logic run here, so all the work happens once, when an instance
 * is created. The strings are independent of each other and can be assigned in any order. The only
 * link between two assignments is the chained one for the accept labels.
 */
package app.callerid;

/**
 * Being final and extending LocalizedStrings, this class adds no members of its own. It only fills
 * values that the base type declares.
 */
public final class GreekStrings extends LocaleStrings.LocalizedStrings {
    /**
     * The class is final, so no subclass can exist. This protected constructor can therefore only
     * be called from code in the app.callerid package. Each call assigns every field again, so a
     * new instance never depends on state left by an earlier one.
     */
    protected GreekStrings() {
        // The three greetings are separate fields for morning, afternoon and evening. The
        // afternoon text is a general salutation that fits any hour, not a phrase tied to that
        // part of the day.
        greetingMorning = "Καλημέρα";
        greetingAfternoon = "Χαίρετε";
        greetingEvening = "Καλησπέρα";
        callBackLabel = "Επανάκληση";
        quickReplyLabel = "Στείλτε γρήγορη απάντηση, διαλέξτε ανάμεσα σε αρκετές";
        addContactLabel = "Προσθήκη καλούντα στις επαφές σας";
        sendSmsLabel = "Αποστολή SMS";
        changeSettingsLabel = "Αλλαγή ρυθμίσεων";
        // The Latin markers XX:XX and YY:YY stay inside the Greek sentence. Any replacement that
        // looks for them needs them spelled exactly this way, so a translator must not localize
        // the markers.
        sunTimesMessage = "Σήμερα, ο ήλιος θα ανατείλει στις XX:XX και θα δύσει στις YY:YY";
        summaryTitle = "Περίληψη";
        lastCallTitle = "Τελευταία κλήση";
        tapToCallHint = "Πατήστε για να καλέσετε αυτόν τον αριθμό";
        tapToSeeMapHint = "Πατήστε για να δείτε χάρτη";
        tapToSendEmailHint = "Πατήστε για να στείλετε email";
        tapToSeeMoreHint = "Πατήστε για να δείτε περισσότερα";
        tapToReturnToCallHint = "Πατήστε για να επιστρέψετε στις κλήσεις";
        // This label sits next to the alternative business and data labels. Like every field here,
        // it is a plain literal with no markers to substitute.
        editContactLabel = "Eπεξεργασία επαφής";
        alternativeBusinessLabel = "Εναλλακτική επιχείρηση";
        dataLabel = "Δεδομένα";
        adPersonalizationLabel = "Εξατομίκευση διαφημίσεων";
        adPersonalizationBody = "Κάντε τις προβαλλόμενες διαφημίσεις πιο σχετικές για εσάς.";
        deleteDataLabel = "Διαγραφή των δεδομένων & του περιεχομένου σας";
        deleteDataBody = "Καταργήστε όλα τα δεδομένα και το περιεχόμενό σας από αυτήν την εφαρμογή. Έχετε υπόψη ότι αυτό θα επαναφέρει την εφαρμογή και θα διαγράψει όλα τα δεδομένα.";
        customizeAdsTitle = "Προσαρμογή Εξατομίκευσης Διαφημίσεων;";
        customizeAdsBody = "Συνεχίζοντας, μπορείτε να προσαρμόσετε τις προτιμήσεις σας για εξατομικευμένες διαφημίσεις.";
        deleteDataWarning = "Είστε σίγουροι; Αν συνεχίσετε, όλα τα δεδομένα και το περιεχόμενο θα διαγραφούν. Δεν θα μπορούμε πια να σας παρέχουμε τις υπηρεσίες μας, για να μπορείτε να συνεχίσετε να χρησιμοποιείτε την εφαρμογή, θα χρειαστεί να επιλέξετε συμμετοχή.";
        deleteButtonLabel = "ΔΙΑΓΡΑΦΗ";
        preparingAppMessage = "Προετοιμασία εφαρμογής...";
        preparingConditionsMessage = "Προετοιμασία προϋποθέσεων...";
        thankYouDownloadMessage = "Σας ευχαριστούμε για τη λήψη αυτής της εφαρμογής.";
        termsIntroMessage = "Για να λειτουργήσει, παρακαλούμε αποδεχτείτε τους ακόλουθους όρους και προϋποθέσεις.";
        dataNotUsedMessage = "Αυτή η εφαρμογή δεν θα χρησιμοποιήσει ούτε θα συλλέξει δεδομένα που μπορούν να χρησιμοποιηθούν με οποιονδήποτε τρόπο για την αναγνώρισή σας.";
        euRegulationsMessage = "Λόγω των νέων κανονισμών της ΕΕ, έχουμε ενημερώσει τις προϋποθέσεις μας.";
        reviewAcceptMessage = "Ελέγξτε και αποδεχτείτε να συνεχίσετε για να χρησιμοποιείτε αυτήν την εφαρμογή.";
        acceptTermsRequiredMessage = "Αποδεχτείτε τους όρους και τις προϋποθέσεις για να λειτουργήσει αυτή η εφαρμογή.";
        tryAgainLabel = "Ξαναδοκιμάστε";
        continueLabel = "ΣΥΝΕΧΕΙΑ";
        // The assignment is chained and evaluates from right to left. acceptLabel receives the
        // literal first, and that value is then stored in acceptButtonLabel, so both fields hold
        // the same String reference. Changing one of them later means splitting this line into two
        // assignments.
        acceptButtonLabel = acceptLabel = "αποδεχτείτε";
        // The call-count and minutes texts all carry the Latin marker xxx in place of the other
        // party. Most of them end in a colon and a space, so text joined directly after them reads
        // as a value following a label.
        callCountTodayText = "Αριθμός κλήσεων με xxx σήμερα: ";
        callCountWeekText = "Αριθμός κλήσεων με xxx αυτή τη βδομάδα: ";
        callCountMonthText = "Αριθμός κλήσεων με xxx αυτόν τον μήνα: ";
        minutesCalledTodayText = "Λεπτά κλήσης με xxx σήμερα: ";
        // Unlike the lines around it, this literal ends with the colon alone and has no trailing
        // space.
        minutesCalledWeekText = "Λεπτά κλήσεων με xxx αυτή τη βδομάδα:";
        minutesCalledMonthText = "Λεπτά κλήσεων με xxx αυτόν τον μήνα: ";
        minutesCalledTotalText = "Λεπτά κλήσεων με xxx συνολικά: ";
        // Despite its general name, this value means a clear sky. It leads the block of weather
        // condition names that follows.
        clearLabel = "Ξαστεριά";
        weatherCloudy = "Νεφελώδης";
        weatherFoggy = "Ομιχλώδης";
        // Hazy and foggy map to the identical word. Screens showing these two conditions cannot
        // tell them apart in Greek.
        weatherHazy = "Ομιχλώδης";
        weatherIcy = "Παγωμένος";
        weatherRainy = "Βροχερός";
        weatherSnowy = "Χιόνι";
        weatherStormy = "Καταιγίδες";
        weatherWindy = "Άνεμοι";
        // This is the fallback name among the weather values, reading "unknown".
        weatherUnknown = "Άγνωστο";
        appNotApprovedTitle = "Η εφαρμογή δεν εγκρίθηκε για την Κυκλοφορία του Calldorado";
        appNotApprovedMessage = "Αυτή η εφαρμογή δεν έχει ακόμη εγκριθεί για κυκλοφορία με το Calldorado, υποβάλετε ένα APK στο My Calldorado για έλεγχο. Μπορείτε να συνεχίσετε να δοκιμάζετε την εφαρμογή σας";
        spamCallerLabel = "Ανεπιθύμητος Καλών";
        searchResultLabel = "Αποτέλεσμα αναζήτησης";
        unknownContactLabel = "Άγνωστη επαφή";
        writeEmailLabel = "Γράψτε ένα email";
        setReminderLabel = "Ορισμός υπενθύμισης";
        removeAdsLabel = "Απαλλαγείτε από διαφημίσεις";
        contactWhatsappLabel = "Επικοινωνία με το Whatsapp";
        contactSkypeLabel = "Επικοινωνία με το Skype";
        searchGoogleLabel = "Αναζήτηση στο Google";
        warnFriendsLabel = "Προειδοποιήστε τους φίλους σας";
        alternativesLabel = "Εναλλακτικές";
        detailsLabel = "Λεπτομέρειες";
        sponsoredLabel = "Χορηγούμενο";
        installLabel = "εγκατάσταση";
        endCallLabel = "ΤΕΛΟΣ ΚΛΗΣΗΣ";
        identifyContactLabel = "Αναγνώριση επαφής";
        enterNameHint = "Εισαγωγή ονόματος";
        cancelLabel = "Ακύρωση";
        reminderLabel = "Υπενθύμιση";
        // This one keeps the ### marker, not xxx. The two marker styles are distinct tokens and
        // must not be swapped between strings.
        callBackNumberLabel = "Επιστροφή Κλήσης ###";
        avoidSpamCallsLabel = "Αποφυγή ανεπιθύμητων μηνυμάτων";
        // This message mixes a ### marker for the number with two "\n\n" paragraph breaks. It ends
        // in a colon and space, so whatever is appended follows on the same line as the closing
        // request.
        spamReportMessage = "Γεια σας ήθελα μόνο να σας ενημερώσω ότι λαμβάνω ανεπιθύμητες κλήσεις από αυτόν τον αριθμό: ###\n\nΕάν επιθμείτε να λαμβάνετε ειδοποιήσεις ανεπιθύμητων μηνυμάτων, κάντε λήψη αυτής της εφαρμογής με αναγνωριστικό καλούντος: ";
        // The message is split into two paragraphs by "\n\n". It ends with a colon and a space,
        // ready for text appended after it.
        shareContactMessage = "Γεια σας, θέλω να μοιραστώ αυτήν την επαφή μαζί σας. Κάντε κλικ στο συνημμένο για να αποθηκεύσετε την επαφή.\n\nΚατεβάστε το CIA για τον εντοπισμό άγνωστων αριθμών: ";
        contactSuggestionLabel = "Υπόδειξη επαφής";
        blockContactQuestion = "Είστε βέβαιοι ότι θέλετε να αποκλείσετε αυτήν την επαφή;";
        undoLabel = "Αναίρεση";
        numberBlockedMessage = "Ο αριθμός είναι αποκλεισμένος";
        numberUnblockedMessage = "Ο αριθμός είναι αποδεσμευμένος";
        reminderSetMessage = "Η υπενθύμιση έχει οριστεί";
        pickTimeLabel = "Επιλέξτε χρόνο";
        // The snooze choices only show their durations as text. The numbers in these three
        // literals drive no timing in this class.
        snoozeFiveMinutes = "5 λεπτά";
        snoozeThirtyMinutes = "30 λεπτά";
        snoozeOneHour = "1 ώρα";
        snoozeCustomLabel = "Προσαρμοσμένη ώρα";
        cannotTalkCallLaterMessage = "Δεν μπορώ να μιλήσω τώρα, θα σας καλέσω αργότερα";
        cannotTalkTextMessage = "Δεν μπορώ να μιλήσω τώρα, στείλτε μου γραπτό μήνυμα";
        // This text uses the single ellipsis character. The private number and searching labels
        // below use three separate full stops instead.
        onMyWayMessage = "Καθ'οδόν…";
        customMessageLabel = "Προσαρμοσμένο μήνυμα";
        smsLabel = "ΓΡΑΠΤΟ ΜΗΝΥΜΑ";
        dragLabel = "Σύρετε";
        dismissLabel = "Απορρίψτε";
        readMoreLabel = "Διαβάστε περισσότερα";
        noNetworkResultsMessage = "Λυπούμαστε, δεν υπάρχουν αποτελέσματα λόγω κακής κάλυψης δικτύου.";
        // These two labels use three ASCII periods rather than the ellipsis character used in the
        // on-my-way reply above.
        privateNumberLabel = "Ιδιωτικός αριθμός...";
        searchingLabel = "Αναζήτηση...";
        callCompleteLabel = "Κλήση ολοκληρωμένη";
        noAnswerLabel = "Καμία απάντηση";
        otherLabel = "Άλλο";
        redialLabel = "Επανάκληση";
        callNowLabel = "Καλέστε τώρα";
        saveLabel = "Αποθήκευση";
        missedCallLabel = "Αναπάντητη κλήση";
        contactSavedLabel = "Επαφή αποθηκεύτηκε";
        newContactLabel = "Νέα επαφή";
        sendLabel = "Στείλτε";
        foundInLabel = "Βρέθηκε στο";
        foundInContactsLabel = "Βρέθηκε στις επαφές";
        writeReviewOptionalLabel = "Γράψτε μια κριτική (προαιρετικό)";
        writeReviewLabel = "Γράψτε μια κριτική";
        ratingSentMessage = "Η αξιολόγηση στάλθηκε";
        rateCompanyLabel = "Αξιολογήστε αυτήν την επιχείρηση";
        // This field and settingsMenuLabel hold the same lower-case word but stay separate fields.
        // Either can be changed without affecting the other.
        settingsLabel = "ρυθμίσεις";
        callerIdSettingsTitle = "Ρυθμίσεις αναγνωριστικού καλούντος";
        // This repeats the text of missedCallLabel, and the no-answer title below repeats
        // noAnswerLabel. Each field is still its own literal, so editing one leaves its twin
        // unchanged.
        missedCallOptionTitle = "Αναπάντητη κλήση";
        missedCallOptionBody = "Αναγνωριστικό καλούντος μετά από μια αναπάντητη κλήση με πολλές επιλογές για τη διαχείριση των πληροφοριών επαφής";
        completedCallOptionTitle = "Ολοκληρωμένη κλήση";
        completedCallOptionBody = "Αναγνωριστικό καλούντος μετά την ολοκλήρωση μιας κλήσης με πολλές επιλογές για τη διαχείριση των πληροφοριών επαφής.";
        noAnswerOptionTitle = "Καμία απάντηση";
        // This body describes the same kind of screen as the missed call body, with different
        // wording for handling contact information.
        noAnswerOptionBody = "Αναγνωριστικό καλούντος μετά από μια αναπάντητη κλήση με πολλαπλές επιλογές χειρισμού πληροφοριών επαφών";
        realTimeCallerIdTitle = "Αναγνωριστικό καλούντος σε πραγματικό χρόνο";
        realTimeCallerIdBody = "Αναγνωρίστε τους καλούντες - ακόμη και αυτούς που δεν βρίσκονται στη λίστα επαφών σας";
        extrasLabel = "Πρόσθετα";
        showCallerIdContactsLabel = "Εμφάνιση ταυτότητας καλούντος για επαφές στο ευρετήριο";
        realTimePlacementTitle = "Τοποθέτηση ταυτότητας καλούντος σε πραγματικό χρόνο";
        placementLabel = "Τοποθέτηση";
        placementTop = "Κορυφή";
        placementCenter = "Κέντρο";
        placementBottom = "Κάτω μέρος";
        aboutLabel = "Σχετικά με";
        usageAndPrivacyLinkLabel = "Διαβάστε τους Όρους Χρήσης και Προστασίας Προσωπικών Δεδομένων";
        versionLabel = "Έκδοση";
        currentScreenLabel = "Τρέχουσα οθόνη";
        changesDelayedMessage = "Οι αλλαγές θα ισχύσουν σε λίγα λεπτά";
        pleaseNoteTitle = "Παρακαλώ σημειώστε";
        // This is shown as the explanation under the "please note" title above it. The text
        // describes a dependency between real-time caller ID and the other caller ID features.
        realTimeRequiresOtherMessage = "Το αναγνωριστικό καλούντος σε πραγματικό χρόνο μπορεί να είναι ενεργό μόνο με ενεργοποιημένο τουλάχιστον ένα άλλο χαρακτηριστικό αναγνώρισης καλούντος";
        unknownCallerLabel = "Άγνωστος καλών";
        notInContactsCallerIdMessage = "Αναγνωριστικό καλούντος μετά από μια κλήση από έναν αριθμό που δεν βρίσκεται στη λίστα επαφών σας με πολλές επιλογές για χειρισμό πληροφοριών επαφών";
        reportIssueLabel = "Αναφορά Ζητήματος";
        freeCallerIdTitle = "Δωρεάν αναγνωριστικό καλούντος";
        // This text and the EULA variant below share their first paragraph word for word. They
        // differ only after the first "\n\n", where this one names the settings and the terms
        // link.
        freeCallerIdIntroMessage = "τώρα έχει δωρεάν αναγνωριστικό καλούντος. Αναγνωρίζει τους καλούντες για εσάς - ακόμα και αυτούς που δεν βρίσκονται στη λίστα επαφών σας. Το αναγνωριστικό καλούντος θα εμφανίζεται ως αναδυόμενο παράθυρο μετά από κλήσεις και μπορείτε να το προσαρμόζετε πλήρως στις προτιμήσεις σας.\n\nΕνεργοποιήστε/απενεργοποιήστε το αναγνωριστικό καλούντος στις ρυθμίσεις ανά πάσα στιγμή.\n\nΔιαβάστε τους Όρους Χρήσης και Προστασίας Προσωπικών Δεδομένων";
        // This holds one %s specifier. Used with String.format and a single argument, the argument
        // lands after the Greek "welcome to".
        welcomeTitleFormat = "Καλωσορίσατε στο %s";
        // Here %s comes first, so the formatted name opens the sentence. The body then runs over
        // four paragraphs separated by "\n\n".
        welcomeBodyFormat = "%s αναγνωρίζει τους καλούντες για εσάς - ακόμη και αυτούς που δεν βρίσκονται στη λίστα επαφών σας. Το αναγνωριστικό καλούντος εμφανίζεται ως αναδυόμενο παράθυρο κατά τη διάρκεια και μετά από κλήσεις.\n\nΜπορείτε να τροποποιήσετε τις οθόνες αναγνώρισης καλούντος στις προτιμήσεις σας στις ρυθμίσεις.\n\nΜε τη χρήση αυτής της υπηρεσίας, συμφωνείτε με την EULA και την Πολιτική Απορρήτου.\n\nΚαλή διασκέδαση!";
        settingsMenuLabel = "ρυθμίσεις";
        privacyPolicyLabel = "Πολιτική Προστασίας Προσωπικών Δεδομένων";
        eulaLabel = "EULA";
        blockLabel = "Aποκλεισμός";
        blockedLabel = "Αποκλεισμένο";
        mapLabel = "Χάρτης";
        likeLabel = "Like";
        unknownContactTitle = "Άγνωστη επαφή";
        editPhoneInfoTitle = "Επεξεργασία πληροφοριών για τον αριθμό τηλεφώνου:";
        helpOthersIdentifyLabel = "Βοηθήστε άλλους να αναγνωρίσουν αυτόν τον αριθμό";
        helpConfirmLabel = "Σίγουρα - θα ήθελα να βοηθήσω!";
        helpThanksMessage = "Ευχαριστoύμε που βοηθήσατε!";
        businessNumberLabel = "Αριθμός επιχείρησης";
        categoryLabel = "Κατηγορία";
        businessNameLabel = "Επωνυμία Επιχείρησης";
        submitLabel = "Υποβολή";
        firstNameLabel = "Όνομα";
        lastNameLabel = "Επώνυμο";
        streetAddressLabel = "Διεύθυνση";
        zipCodeLabel = "Ταχυδρομικός κώδικας";
        cityLabel = "Πόλη";
        fillOutPrefix = "Παρακαλώ συμπληρώστε";
        // This is the longest of the form labels. It asks that the screen not be shown again for
        // the current number.
        dontShowAgainLabel = "Να μην εμφανίζεται ξανά αυτή η οθόνη για αυτόν τον αριθμό";
        // Paragraphs are separated by "\n\n". It starts in lower case, like freeCallerIdIntroMessage.
        freeCallerIdEulaMessage = "τώρα έχει δωρεάν αναγνωριστικό καλούντος. Αναγνωρίζει τους καλούντες για εσάς - ακόμη και αυτούς που δεν βρίσκονται στη λίστα επαφών σας. Το αναγνωριστικό καλούντος θα εμφανίζεται ως αναδυόμενο παράθυρο μετά από κλήσεις και μπορείτε να το προσαρμόζετε πλήρως στις προτιμήσεις σας.\n\nΜε τη χρήση αυτής της υπηρεσίας, συμφωνείτε με την EULA και την Πολιτική Προστασίας Προσωπικών Δεδομένων (περιλαμβάνει πληροφορίες σχετικά με τα cookies).\n\nΑν δεν συμφωνείτε, απενεργοποιήστε το αναγνωριστικό καλούντος στις ρυθμίσεις.";
        // This comes just after the EULA text, as the label for leaving the caller ID screen for
        // the app itself.
        goToAppLabel = "Μετάβαση στην εφαρμογή";
        changesSavedMessage = "Αλλαγές αποθηκεύτηκαν";
        useLocationHint = "Χρησιμοποιήστε την τοποθεσία σας για να βελτιώσετε τα αποτελέσματα αναζήτησης";
        permissionsRequiredMessage = "Για να ενεργοποιήσετε τις λειτουργίες του αναγνωριστικού καλούντος, πρέπει να παραχωρηθούν όλες οι άδειες. Θέλετε να αλλάξετε τις ρυθμίσεις δικαιωμάτων;";
        enableScreensMessage = "Ενεργοποιήστε περισσότερες οθόνες για να χρησιμοποιήσετε αυτή τη λειτουργία";
        overlayPermissionTitle = "Άδεια Επικάλυψης";
        // The message tells the user to press back once the overlay permission is granted, so the
        // flow relies on returning from system settings.
        overlayPermissionMessage = "Για να χρησιμοποιήσετε τη λειτουργία δωρεάν αναγνώρισης καλούντος, πρέπει να ζητήσουμε την άδεια επικάλυψης. Μετά την ενεργοποίηση της άδειας πατήστε το πλήκτρο πίσω";
        okayLabel = "Εντάξει";
        permissionsExplainedTitle = "Τα δικαιώματα διευκρινίστηκαν";
        permissionsNeededMessage = "Για να μπορέσετε να χρησιμοποιήσετε όλες τις λειτουργίες της εφαρμογής, χρειάζονται τα ακόλουθα δικαιώματα:";
        neverAskAgainLabel = "Να μην ερωτηθώ ξανά";
        newCallerIdFeatureTitle = "Νέο χαρακτηριστικό αναγνωριστικού καλούντος";
        tryCallerIdLabel = "Δοκιμάστε το αναγνωριστικό καλούντος";
        noThanksLabel = "Όχι ευχαριστώ";
        // This format also takes one %s, placed mid-sentence after "allows". The next line puts
        // its %s at the very start instead.
        newFeatureFormat = "Νέα δυνατότητα επιτρέπει %s να αναγνωρίζει κλήσεις για εσάς";
        identifyCallsFormat = "%s θα αναγνωρίζει κλήσεις για εσάς";
        allowLabel = "Επιτρέπω";
        denyLabel = "Αρνούμαι";
        callBlockingTitle = "Αποκλεισμός κλήσεων";
        manageBlockedNumbersLabel = "Διαχείριση αποκλεισμένων αριθμών";
        // This and blocksForYouSuffix are the two halves of one phrase, with no placeholder between
        // them. A translation has to keep them readable when they are shown in this order.
        manageNumbersPrefix = "Διαχείριση αριθμών που";
        blocksForYouSuffix = "αποκλεισμοί για εσάς";
        // This is the formatted alternative to the prefix and suffix pair above. Its single %s
        // sits between the managed numbers and the verb.
        manageNumbersFormat = "Διαχειριστείτε τους αριθμούς που %s αποκλείει για εσάς";
        blockedNumbersLabel = "Αποκλεισμένοι αριθμοί";
        callLogLabel = "Ιστορικό κλήσεων";
        selectCountryLabel = "Επιλέξτε χώρα";
        whatToBlockLabel = "Τι να αποκλείσετε";
        howToBlockLabel = "Πώς να αποκλείσετε";
        myBlockedNumbersLabel = "Οι αποκλεισμένοι αριθμοί μου";
        hiddenNumbersLabel = "Κρυμμένοι αριθμοί";
        internationalNumbersLabel = "Διεθνείς αριθμοί";
        addManuallyLabel = "Προσθήκη χειροκίνητα";
        // This explains the hidden numbers option, and the next line explains international
        // numbers. Each pairs with the short label a few lines above it.
        unknownNumberCallersLabel = "Καλούντες των οποίων οι αιρθμοί εμφανίζονται ως απόρρητοι";
        differentPrefixCallersLabel = "Καλούντες με πρόθεμα χώρας διαφορετικό από το δικό σας";
        myListLabel = "Η λίστα μου";
        myContactsLabel = "Οι επαφές μου";
        blockPrefixLabel = "Πρόθεμα αποκλεισμού";
        // This ends in a colon with no trailing space. It is the hint before the prefix a user
        // enters.
        blockPrefixHint = "Αποκλείστε αριθμούς που ξεκινούν με:";
        enterPrefixHint = "Εισαγωγή προθέματος";
        filterCountryHint = "Φιλτράρισμα χώρα ή αριθμού";
        blockNumberLabel = "Αποκλεισμός αριθμού";
        enterNumberHint = "Εισαγωγή αριθμού";
        searchByCountryLabel = "Αναζήτηση ανά χώρα";
        pleaseWaitMessage = "Παρακαλώ περιμένετε";
        blockContactCallsLabel = "Αποκλείστε κλήσεις από επαφές";
        prefixLabel = "Πρόθεμα";
        manualLabel = "Χειροκίνητο";
        // This is the last assignment. After it the constructor returns with every field of the
        // base type given a Greek value.
        contactLabel = "Επαφή";
    }
}
