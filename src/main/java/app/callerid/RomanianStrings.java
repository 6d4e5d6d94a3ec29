/*
 * Supplies Romanian wording for caller-ID screens, ad and data consent, onboarding, settings,
 * dialogs and call blocking, all through plain field assignments in one constructor. No method
 * logic runs here. Several texts carry literal markers such as xxx, ##, ###, ##1, XX:XX and %s,
 * and nothing in this class fills them in.
 */
package app.callerid;

/**
 * Romanian text for the fields declared in LocaleStrings.LocalizedStrings. Any field this
 * constructor does not assign keeps whatever value the base class gives it.
 */
public final class RomanianStrings extends LocaleStrings.LocalizedStrings {

    /**
     * Protected, and the class is final, so only code in this package can create an instance. Java
     * runs the superclass constructor first, so each assignment below overwrites whatever the base
     * class set for that field.
     */
    protected RomanianStrings() {
        // Greetings
        greetingMorning = "Bună dimineața";
        // The three greetings are separate fields; this class does not choose between them by time
        // of day.
        greetingAfternoon = "Bună ziua";
        greetingEvening = "Bună seara";

        // Call back button
        callBackLabel = "Sună înapoi";

        // Other buttons
        quickReplyLabel = "Trimite un răspuns rapid din dintre diferitele variante";
        addContactLabel = "Adaugă apelantul la contacte";
        sendSmsLabel = "Trimite SMS";
        changeSettingsLabel = "Modificare setări";

        // XX:XX and YY:YY are stored as literal text; substituting real times, if done at all,
        // happens outside this constructor.
        sunTimesMessage = "Azi, soarele va răsări la XX:XX și apune la YY:YY";

        // Summary
        summaryTitle = "Rezumat";
        lastCallTitle = "Ultimul apel";
        tapToCallHint = "Apasă ca să apelezi acest număr";
        tapToSeeMapHint = "Apasă ca să vezi harta";
        tapToSendEmailHint = "Apasă ca să trimiți e-mail";
        tapToSeeMoreHint = "Apasă ca să vezi mai mult";
        tapToReturnToCallHint = "Apasă ca să revii la apel";
        editContactLabel = "Editare contact";
        alternativeBusinessLabel = "Afacere alternativă";

        // Data and personalized ads
        dataLabel = "Date";
        adPersonalizationLabel = "Anunțuri personalizate";
        adPersonalizationBody = "Creează anunțurile afișate mai relevante pentru tine.";
        deleteDataLabel = "Șterge datele și conținutul";
        // The two literals are joined at compile time into one constant; the leading space in the
        // second piece keeps "va" and "reseta" apart.
        deleteDataBody =
                "Șterge datele și conținutul din această aplicație. Rețineți că acest lucru va"
                        + " reseta aplicația și va șterge toate datele.";
        customizeAdsTitle = "Modifică personalizarea anunțurilor?";
        // The trailing space after "anunțurile" is what separates it from "personalizate" once the
        // pieces are joined.
        customizeAdsBody = "Prin a continua, puteți modifica preferințele pentru anunțurile "
                + "personalizate.";
        // Three pieces are joined into one string; each of the first two ends in a space so the
        // sentences do not run together.
        deleteDataWarning = "Sunțeti sigur? Dacă veți continua, toate datele si conținutul "
                + "aplicației vor fi șterse. Nu vom mai putea să vă oferim serviciile noastre, "
                + "pentru a continua să folosiți aplicația trebuie să vă oferiți consimțământul.";
        deleteButtonLabel = "ȘTERGE";

        // In-app messages
        preparingAppMessage = "Se pregătește aplicația...";
        preparingConditionsMessage = "Se pregătesc condițiile...";
        thankYouDownloadMessage = "Vă mulțumim pentru că ați downloadat aplicația.";
        // Split over two source lines for width only; the field holds a single sentence with no
        // markers.
        termsIntroMessage =
                "Pentru ca aceasta să funcționeze, va rugăm să acceptați termenii si condițiile.";
        dataNotUsedMessage =
                "Aplicația nu va folosi sau colecta date care pot fi folosite pentru a vă identifica persoana.";
        euRegulationsMessage = "Datorită noilor reglementări UE, am actualizat condițiile noastre.";
        reviewAcceptMessage =
                "Vă rugăm să revizuiți si să acceptați pentru a continua să folosiți aplicația.";
        // The trailing space in "ca " keeps the joined text reading "ca această".
        acceptTermsRequiredMessage = "Vă rugăm să acceptați termenii și condițiile pentru ca " +
                "această aplicație să funcționeze.";
        tryAgainLabel = "Încearcă din nou";
        continueLabel = "CONTINUĂ";
        acceptLabel = "acceptați";
        // Copies the reference, so both fields hold "acceptați"; assigning acceptLabel afterwards
        // would not change acceptButtonLabel, because Java strings are immutable and this line
        // runs once.
        acceptButtonLabel = acceptLabel;
        // The "##" marker stays in the text as is; for example, text that replaced it with 7 would
        // read "Eroare: 7 - încercați din nou."
        errorRetryMessage = "Eroare: ## - încercați din nou.";

        // Call statistics
        callCountTodayText = "Număr de convorbiri cu xxx astăzi: ";
        // Each statistics text keeps "xxx" as a literal marker and ends in ": ", so an appended
        // value comes out spaced; for example, callCountWeekText + 3 yields "... săptămâna
        // aceasta: 3".
        callCountWeekText = "Număr de convorbiri cu xxx săptămâna aceasta: ";
        callCountMonthText = "Număr de convorbiri cu xxx luna aceasta: ";
        minutesCalledTodayText = "Minute vorbite cu xxx astăzi: ";
        minutesCalledWeekText = "Minute vorbite cu xxx săptămâna aceasta: ";
        minutesCalledMonthText = "Minute vorbite cu xxx luna aceasta: ";
        minutesCalledTotalText = "Total minute vorbite cu xxx: ";

        // Weather
        clearLabel = "Senin";
        // Weather labels are plain words with no markers; clearLabel above belongs to the same
        // group despite its name.
        weatherCloudy = "Înorat";
        weatherFoggy = "Ceață";
        weatherHazy = "Ceață ușoară";
        weatherIcy = "Gheață";
        weatherRainy = "Ploaie";
        weatherSnowy = "Ninsoare";
        weatherStormy = "Furtună";
        weatherWindy = "Vânt";
        // "Necunoscut" is held in its own field, separate from unknownCallerLabel and
        // unknownContactLabel.
        weatherUnknown = "Necunoscut";

        // On Boarding Screens
        onboardingSwipeHint = "Glisează pentru a începe imediat!";
        onboardingTitle2 = "Fii mai informat(ă)";
        // The space after the first sentence's full stop keeps the two joined sentences apart.
        onboardingBody2 = "Vezi ușor informații despre apelurile către contacte. "
                + "De asemenea, vezi statistici și multe altele.";
        contactsPermissionQuestion = "Îți putem accesa contactele?";
        proceedLabel = "Continuă";

        whoIsCallingTitle = "Cine apelează?";
        freeFactsDesc = "Obține informații gratuite despre cine te apelează - "
                + "chiar dacă apelantul nu este contactul tău";
        callsPermissionQuestion = "Putem gestiona apelurile?";

        vicinityTitle = "Cine este în apropiere?";
        vicinityBody = "Vezi în timp real dacă contactele sunt în apropiere.";
        locationPermissionQuestion = "Îți putem vedea locația?";

        newCallerIdFeatureTitle = "Caracteristică nouă ID apelant";
        tryCallerIdLabel = "Încercați ID apelant";
        noThanksLabel = "Nu, nu mulțumesc.";

        // "%s" is a Java format specifier: String.format(newFeatureFormat, "X") gives "Noua
        // caracteristică permite X să identifice apelurile pentru dvs."; formatting it with no
        // argument throws MissingFormatArgumentException.
        newFeatureFormat = "Noua caracteristică permite %s să identifice apelurile pentru dvs.";
        // Same single "%s" slot, here at the start of the sentence, so the inserted name becomes
        // the subject.
        identifyCallsFormat = "%s va identifica apelurile pentru dvs";
        allowLabel = "Permit";
        denyLabel = "Nu permit";

        // Caller id
        spamCallerLabel = "Apelant SPAM";
        searchResultLabel = "Rezultat de căutare";
        unknownContactLabel = "Contact necunoscut";
        writeEmailLabel = "Scrieți un e-mail";
        setReminderLabel = "Setare memento";
        removeAdsLabel = "Renunțați la reclame";
        contactWhatsappLabel = "Contact cu Whatsapp";
        contactSkypeLabel = "Contact prin Skype";
        searchGoogleLabel = "Căutare cu Google";
        warnFriendsLabel = "Avertizați prietenii";
        alternativesLabel = "Alternative";
        detailsLabel = "Detalii";
        sponsoredLabel = "Sponzorizat";
        installLabel = "Instalare";
        endCallLabel = "TERMINARE APEL";
        identifyContactLabel = "Identificare contact";
        enterNameHint = "Introducere nume";
        cancelLabel = "Anulare";
        reminderLabel = "Memento";
        // "###" is kept literally; spamReportMessage below uses the same marker.
        callBackNumberLabel = "Sunați înapoi ###";
        avoidSpamCallsLabel = "Evitați apelurile spam";
        // The two newline escapes put a blank line after the number marker; the text ends with ":
        // " so anything appended follows on the same line after a space.
        spamReportMessage = "Bună ziua, doresc să vă anunț că primesc apeluri spam " +
                "de la acest număr: ### \n\n" +
                "Dacă vrei să primești alerte spam, descarcă această aplicație cu ID apelant: ";

        // Ends with a trailing space, so anything appended stays separated from the last sentence.
        shareContactMessage = "Bună ziua, doresc să partajez acest contact cu dvs. " +
                "Faceți clic pe atașament pentru a salva contactul. Descărcați CIA pentru a" +
                " identifica numere necunoscute. ";

        contactSuggestionLabel = "Sugestii de contact";
        // Holds the same text as cancelLabel; as separate fields, either can be changed without
        // touching the other.
        undoLabel = "Anulare";
        numberBlockedMessage = "Numărul este blocat";
        numberUnblockedMessage = "Numărul este deblocat";
        reminderSetMessage = "Mementoul este setat";
        pickTimeLabel = "Alegeți o oră";
        // Display text only; this class holds no numeric durations tied to these three labels.
        snoozeFiveMinutes = "5 minute";
        snoozeThirtyMinutes = "30 minute";
        snoozeOneHour = "1 oră";
        snoozeCustomLabel = "Timp personalizat";
        cannotTalkCallLaterMessage = "Nu pot vorbi acum, te sun mai târziu";
        cannotTalkTextMessage = "Nu pot vorbi acum, trimite-mi mesaj text";
        onMyWayMessage = "Pe punctul de a ...";
        customMessageLabel = "Mesaj personalizat";
        smsLabel = "SMS";
        dragLabel = "Glisează";
        dismissLabel = "Renunță";
        readMoreLabel = "Citește mai mult";
        blockContactQuestion = "Ești sigur că vrei să blochezi acest contact?";
        noNetworkResultsMessage =
                "Nu s-a ob\u0163inut niciun rezultat din cauza acoperirii precare a re\u0163elei.";
        privateNumberLabel = "Număr privat...";
        searchingLabel = "Se caută...";
        callCompleteLabel = "Apel finalizat";
        noAnswerLabel = "Niciun răspuns";
        otherLabel = "Altul";
        redialLabel = "Reapelare";
        callNowLabel = "Apela\u0163i acum!";
        saveLabel = "Salvare";
        // "##1" differs from the "##" and "###" markers used elsewhere and is stored literally.
        missedCallLabel = "Apel ratat la: ##1";
        contactSavedLabel = "Contact salvat";
        newContactLabel = "Contact nou";
        sendLabel = "Trimitere";
        foundInLabel = "Găsit în";
        foundInContactsLabel = "Găsit în contacte";
        writeReviewOptionalLabel = "Scrie\u0163i o recenzie (op\u0163ional)";
        writeReviewLabel = "Scrie\u0163i o recenzie";
        ratingSentMessage = "Evaluare trimisă";
        rateCompanyLabel = "Evalua\u0163i această companie";

        // Settings
        settingsLabel = "setări";
        callerIdSettingsTitle = "Setări ID apelant";
        missedCallOptionTitle = "Apel ratat";
        missedCallOptionBody = "ID apelant după un apel ratat cu op\u021biuni multiple de " +
                "gestionare a  informa\u021biilor de contact.";
        completedCallOptionTitle = "Apel încheiat";
        completedCallOptionBody = "ID apelant după un apel finalizat cu op\u021biuni multiple de " +
                "gestionare a  informa\u021biilor de contact.";
        // Same text as noAnswerLabel, kept in a separate field.
        noAnswerOptionTitle = "Niciun răspuns";
        noAnswerOptionBody = "ID apelant după un apel la care nu s-a răspuns cu op\u021biuni multiple de " +
                "gestionare a  informa\u021biilor de contact.";
        realTimeCallerIdTitle = "ID apelant în timp real";
        realTimeCallerIdBody = "Identifica\u021bi apelan\u021bii - chiar \u0219i cei care nu sunt în lista dvs." +
                " de contacte.";
        extrasLabel = "Op\u021biuni suplimentare";
        showCallerIdContactsLabel = "Afi\u0219are ID apelant pentru contactele din agendă";
        realTimePlacementTitle = "Plasarea ID-ului apelant în timp real";
        placementLabel = "Pozi\u0163ie";
        placementTop = "Sus";
        placementCenter = "Centru";
        placementBottom = "Jos";
        aboutLabel = "Despre";
        usageAndPrivacyLinkLabel = "Citi\u021bi termenii de utilizare \u0219i confiden\u021bialitate";
        versionLabel = "Versiune";
        currentScreenLabel = "Ecran curent";
        changesDelayedMessage = "Modificările se vor produce în câteva minute";
        pleaseNoteTitle = "Vă rugăm să re\u021bine\u021bi";
        // Joined from two pieces; the space before "când" comes from the end of the first piece.
        realTimeRequiresOtherMessage = "ID-ul apelant în timp real poate fi activ doar atunci " +
                "când cel pu\u021bin o altă caracteristică ID apelant este activată.";
        unknownCallerLabel = "Apelant necunoscut";
        notInContactsCallerIdMessage = "ID apelant după un apel de la un număr care nu este " +
                "în lista de contacte cu op\u021biuni multiple de gestionare a  informa\u021biilor de contact.";
        reportIssueLabel = "Raportare problemă";


        freeCallerIdTitle = "ID apelant gratuit";
        // Begins with a lowercase verb and has no "%s", so String.format would not insert a name;
        // the two newline pairs split it into three paragraphs.
        freeCallerIdIntroMessage =
                "are acum ID apelant gratuit. Va identifica apelan\u021bii pentru dvs. - chiar "
                + "\u0219i pe cei care nu se află în lista dvs. de contacte. ID-ul apelant va "
                + "apărea sub formă de pop-up după apeluri \u0219i îl pute\u021bi regla complet "
                + "conform preferin\u021belor.\n\n"
                + "Activa\u021bi/dezactiva\u021bi ID-ul apelant din setări în orice moment.\n\n"
                + "Citi\u021bi termenii de utilizare \u0219i confiden\u021bialitate";
        // One "%s" slot: String.format(welcomeTitleFormat, "X") yields "Bun venit la X".
        welcomeTitleFormat = "Bun venit la %s";
        // Only the first sentence carries "%s"; the newline pairs divide the text into four
        // paragraphs.
        welcomeBodyFormat =
                "%s identifică apelan\u021bii pentru dvs. - chiar \u0219i pe cei care nu se află în"
                + " lista dvs. de contacte. Apelantul apare sub formă de fereastră pop-up în "
                + "timpul \u0219i după apeluri.\n\n"
                + "Pute\u021bi modifica după cum dori\u021bi ecranele cu identitatea apelantului din setări.\n\n"
                + "Prin utilizarea acestui serviciu, sunte\u021bi de acord cu acordul de licen\u021bă pentru "
                + "utilizatori finali (EULA) \u0219i cu politica de confiden\u021bialitate.\n\n"
                + "Spor în toate!";
        // Same lowercase "setări" as settingsLabel; the two fields stay independent.
        settingsMenuLabel = "setări";
        // Opens with the same first paragraph as freeCallerIdIntroMessage but ends with different
        // second and third paragraphs.
        freeCallerIdEulaMessage =
                "are acum ID apelant gratuit. Va identifica apelan\u021bii pentru dvs. - "
                        + "chiar \u0219i pe cei care nu se află în lista dvs. de contacte. ID-ul apelant va "
                        + "apărea sub formă de pop-up după apeluri \u0219i îl pute\u021bi regla complet conform preferin\u021belor.\n\n"
                        + "Utilizând serviciul, sunte\u021bi de acord cu EULA \u0219i Politica de confiden\u021bialitate (include informa\u021bii despre modulele cookie).\n\n"
                        + "Dacă nu sunte\u021bi de acord, dezactiva\u021bi ID apelant din setări.";

        goToAppLabel = "Salt la aplicație";
        blockLabel = "Blocare";
        // Uppercase labels such as this one and likeLabel are stored already capitalised; no case
        // conversion happens here.
        mapLabel = "HARTĂ";
        likeLabel = "APRECIERE";

        // Help Others Identify
        unknownContactTitle = "Contact necunoscut";
        editPhoneInfoTitle = "Edita\u021bi informa\u021biile pentru num\u0103rul de telefon:";
        helpOthersIdentifyLabel = "Ajuta\u0163i-i pe ceilal\u0163i s\u0103 identifice acest num\u0103r";
        helpConfirmLabel = "Sigur - \u00cemi place s\u0103 fiu de ajutor!";
        helpThanksMessage = "V\u0103 mul\u0163umim pentru ajutor!";
        // Ends in a colon with no trailing space, like editPhoneInfoTitle.
        businessNumberLabel = "Num\u0103r firm\u0103:";
        categoryLabel = "Categorie";
        businessNameLabel = "Denumire firm\u0103";
        submitLabel = "SALVARE";
        firstNameLabel = "Prenume";
        lastNameLabel = "Nume";
        streetAddressLabel = "Adres\u0103";
        zipCodeLabel = "Cod po\u015ftal";
        cityLabel = "Ora\u015f";
        fillOutPrefix = "V\u0103 rug\u0103m s\u0103 completa\u0163i toate c\u00e2mpurile";

        // Dialogs
        dontShowAgainLabel = "Nu mai afișa acest ecran pentru acest număr";
        okayLabel = "Ok";
        // Ends with a colon; the permission list that would follow is not part of this string.
        permissionsNeededMessage =
                "Pentru a putea utiliza toate caracteristicile aplicației sunt necesare "
                        + "următoarele permisiuni:";
        permissionsExplainedTitle = "Permisiuni explicate";
        overlayPermissionTitle = "Permisiune suprapunere";
        // Three pieces joined at compile time; each ends with a space so the sentences stay apart.
        overlayPermissionMessage = "Pentru a putea folosi funcția Free Caller ID, avem nevoie " +
                "de permisiunea de suprapunere. După activarea permisiunii, apasă pentru a " +
                "merge înapoi.";
        changesSavedMessage = "Schimbări salvate";
        useLocationHint = "Folosește locația ta pentru a îmbunătăți rezultatele căutărilor";
        permissionsRequiredMessage = "Pentru a activa funcțiile ID Apelant, toate permisiunile " +
                "trebuie acordate. Vrei să schimbi setările permisiunilor?";
        enableScreensMessage = "Te rugăm să activezi cel puțin încă un ecran de ID Apelant pentru " +
                "a folosi această opțiune";
        neverAskAgainLabel = "Nu mai întreba";

        // Call blocking
        callBlockingTitle = "Blocare apeluri";
        manageBlockedNumbersLabel = "Gestionare numere blocate";
        // Prefix and suffix carry no edge spaces, so joining them around a value needs explicit
        // spaces; for example, prefix + " " + "X" + " " + suffix gives "Gestionare numere care X
        // te blochează".
        manageNumbersPrefix = "Gestionare numere care";
        blocksForYouSuffix = "te blochează";
        // Format counterpart of the two pieces above with a different verb form:
        // String.format(manageNumbersFormat, "X") yields "Gestionează numerele care X te
        // blochează".
        manageNumbersFormat = "Gestionează numerele care %s te blochează";
        blockedNumbersLabel = "Numere blocate";
        callLogLabel = "Istoric apeluri";
        selectCountryLabel = "Selectare țară";
        whatToBlockLabel = "Ce se blochează";
        howToBlockLabel = "Cum se blochează";
        myBlockedNumbersLabel = "Numerele mele blocate";
        hiddenNumbersLabel = "Numere ascunse";
        internationalNumbersLabel = "Numere internaționale";
        addManuallyLabel = "Adăugare manuală";
        unknownNumberCallersLabel = "Apelan\u021bi care \u00ee\u0219i afi\u0219ează numerele ca necunoscute";
        differentPrefixCallersLabel = "Apelan\u021bi cu un prefix de \u021bară diferit de propriul num\u0103r";
        myListLabel = "Lista mea";
        myContactsLabel = "Contactele mele";
        blockPrefixLabel = "Blocare prefix";
        blockPrefixHint = "Blochează numerele care încep cu:";
        enterPrefixHint = "Introdu prefixul";
        filterCountryHint = "Filtrare în funcție de țară sau număr";
        blockNumberLabel = "Blochează număr";
        enterNumberHint = "Introdu numărul";
        searchByCountryLabel = "Căutare în funcție de țară";
        // Uses three full stops rather than one ellipsis character, like the other "Se ..."
        // progress texts.
        pleaseWaitMessage = "Așteptați...";
        blockContactCallsLabel = "Blocare apeluri din contacte";
        prefixLabel = "Prefix";
        manualLabel = "Manual";
        contactLabel = "Contact";
    }
}
