package app.callerid;

// French strings, a subclass of the base localized strings class.
public final class FrenchStrings extends LocaleStrings.LocalizedStrings {

    /**
     * Fields not assigned here keep whatever value LocaleStrings.LocalizedStrings gives them.
     */
    protected FrenchStrings() {
        // Greetings.
        greetingMorning = "Bonjour";
        // The morning and afternoon greetings are the same word; only the evening greeting
        // differs.
        greetingAfternoon = "Bonjour";
        greetingEvening = "Bonsoir";

        // Basic phrases.
        callBackLabel = "Rappel";
        quickReplyLabel =
                "Envoyez une réponse rapide; choisissez parmi plusieurs réponses";
        addContactLabel =
                "Ajoutez le correspondant à vos contacts";
        sendSmsLabel = "Envoyer un SMS";
        changeSettingsLabel = "Modifier les paramètres";
        // The sunrise time belongs where XX:XX stands and the sunset time where YY:YY stands. The
        // text holds these markers verbatim, so any substitution must match those exact
        // characters.
        sunTimesMessage = "Aujourd'hui, le soleil se lèvera à XX:XX et se couchera à YY:YY";
        summaryTitle = "Sommaire";
        lastCallTitle = "Dernier appel";
        tapToCallHint = "Toucher pour appeler ce numéro";
        tapToSeeMapHint = "Toucher pour consulter la carte";
        tapToSendEmailHint = "Toucher pour envoyer un e-mail";
        tapToSeeMoreHint = "Toucher pour découvrir plus d'informations";
        tapToReturnToCallHint = "Toucher pour revenir en arrière et appeler";
        editContactLabel = "Modifier le contact";
        alternativeBusinessLabel = "Commerce alternatif";

        // Data and ad personalization privacy settings.
        dataLabel = "Données";
        adPersonalizationLabel = "Personnalisation de pubs";
        adPersonalizationBody = "Rendez les pubs affichées plus pertinentes pour vous.";
        deleteDataLabel = "Supprimer vos données et votre contenu";
        // Every piece except the last ends with a space, so the joined sentences stay separated.
        // Dropping that space would run "application." and "Notez" together.
        deleteDataBody =
                "Supprimez toutes les données et le contenu de cette application. "
                + "Notez bien que cela réinitialisera l'application et que toutes les données "
                + "seront effacées.";
        customizeAdsTitle = "Régler la personnalisation de pubs?";
        customizeAdsBody =
                "En continuant, vous pourrez régler vos préférences pour des pubs personnalisées.";
        // The no-break space keeps "Vraiment" and its question mark on the same line. The three
        // literals join with trailing spaces after "seront" and "utiliser".
        deleteDataWarning = "Vraiment\u00a0? Si vous poursuivez, toutes les données et le contenu seront "
                + "effacés. Nous ne pourrons plus vous fournir nos services. Pour continuer à utiliser "
                + "l'application, vous devrez vous engager.";
        // Stored in capitals in the string itself, like CONTINUER, FINIR L'APPEL and ENREGISTRER
        // further down, so the text appears uppercase without any case change by the view.
        deleteButtonLabel = "SUPPRIMER";

        // Terms agreement.
        preparingAppMessage = "Préparation de l'application...";
        // Both preparing messages end with three ASCII dots rather than a single ellipsis
        // character, so each adds three characters to the string length.
        preparingConditionsMessage = "Préparation des conditions...";
        thankYouDownloadMessage = "Merci d'avoir téléchargé cette application.";
        termsIntroMessage =
                "Pour que cela fonctionne, veuillez accepter les conditions d'utilisation suivantes.";
        dataNotUsedMessage =
                "Cette application n'utilisera pas et ne collectera pas de données pouvant être"
                + " utilisées d'une façon ou d'une autre pour vous identifier.";
        euRegulationsMessage =
                "Nous avons mis à jour nos conditions du fait des nouvelles réglementations de l'UE.";
        reviewAcceptMessage = "Veuillez consulter et accepter pour continuer à utiliser cette application.";
        // The first literal ends at "que" without a space and the second starts with one, so the
        // joined text reads "que cette".
        acceptTermsRequiredMessage = "Veuillez accepter les conditions d'utilisation pour que"
                + " cette application fonctionne.";
        tryAgainLabel = "Réessayer";
        continueLabel = "CONTINUER";
        acceptLabel = "accepter";
        // Copies the reference held by acceptLabel at this moment, so the button shows the
        // lowercase "accepter". Reassigning acceptLabel later would not change acceptButtonLabel.
        acceptButtonLabel = acceptLabel;
        // ## is a literal marker that any replacement must target exactly.
        errorRetryMessage = "Erreur\u00a0: ## - réessayez.";

        // Call statistics.
        callCountTodayText = "Nombre d'appels avec xxx aujourd'hui: ";
        // The statistic texts use xxx as the contact marker and end with a space after the colon,
        // so a value appended to them stays separated from the colon.
        callCountWeekText = "Nombre d'appels avec xxx cette semaine: ";
        callCountMonthText = "Nombre d'appels avec xxx ce mois-ci: ";
        minutesCalledTodayText = "Minutes passées en appel avec xxx aujourd'hui: ";
        minutesCalledWeekText = "Minutes passées en appel avec xxx cette semaine: ";
        minutesCalledMonthText = "Minutes passées en appel avec xxx ce mois-ci:  ";
        minutesCalledTotalText = "Minutes totales passées en appel avec xxx: ";

        // Weather.
        clearLabel = "Clair";
        weatherCloudy = "Nuageux";
        weatherFoggy = "Brumeux";
        weatherHazy = "Couvert";
        weatherIcy = "Verglacé";
        weatherRainy = "Pluvieux";
        weatherSnowy = "Neigeux";
        weatherStormy = "Orageux";
        weatherWindy = "Venteux";
        weatherUnknown = "Inconnu";

        // Onboarding.
        onboardingSwipeHint = "Balayez pour commencer immédiatement!";
        onboardingTitle2 = "Soyez plus informé";
        // The first literal ends with a space after "contacts.", which keeps the two sentences
        // apart once the pieces are joined.
        onboardingBody2 = "Découvrez facilement des informations sur les appels de vos contacts. "
                + "Consultez aussi des statistiques, et plus encore.";
        contactsPermissionQuestion = "Pouvons-nous accéder à vos contacts?";
        proceedLabel = "Poursuivre";

        whoIsCallingTitle = "Qui appelle?";
        // The space at the end of the first literal separates "appelant," from "même".
        freeFactsDesc = "Obtenez des informations gratuites sur la personne vous appelant, "
                + "même si l'appelant n'est pas un de vos contacts.";
        callsPermissionQuestion = "Pouvons-nous gérer les appels?";
        vicinityTitle = "Qui est dans les environs?";
        vicinityBody = "Découvrez en temps réel si vos contacts sont à proximité.";
        locationPermissionQuestion = "Pouvons-nous voir votre localisation?";
        newCallerIdFeatureTitle = "Nouvelle fonctionnalité d'identification de l'appelant";
        tryCallerIdLabel = "Essayer ID de l'appelant";
        noThanksLabel = "Non, merci";
        // %s is a java.util.Formatter conversion, so this text is meant for String.format with one
        // argument. A literal percent sign added here would have to be written %%.
        newFeatureFormat = "La nouvelle fonctionnalité autorise %s à identifier les appels pour vous";

        // Same single %s rule as newFeatureFormat; here the argument becomes the subject at the
        // start of the sentence.
        identifyCallsFormat = "%s identifie l'appelant pour vous";

        allowLabel = "Autoriser";
        denyLabel = "Refuser";

        // Caller ID screen.
        spamCallerLabel = "Appel de SPAM";
        searchResultLabel = "Résultat";
        unknownContactLabel = "Contact inconnu";
        writeEmailLabel = "Écrire un e-mail";
        setReminderLabel = "Définir un rappel";
        removeAdsLabel = "Retirer les pubs";
        contactWhatsappLabel = "Contacter avec Whatsapp";
        contactSkypeLabel = "Contacter avec Skype";
        searchGoogleLabel = "Chercher sur Google";
        warnFriendsLabel = "Prévenir vos amis";
        alternativesLabel = "Alternatives";
        detailsLabel = "Détails";
        sponsoredLabel = "Sponsorisé";
        installLabel = "Installer";
        endCallLabel = "FINIR L'APPEL";
        identifyContactLabel = "Identifier le contact";
        enterNameHint = "Saisir le nom";
        cancelLabel = "Annuler";
        reminderLabel = "Rappel";
        callBackNumberLabel = "Rappeler ###";
        avoidSpamCallsLabel = "Éviter les appels de spam";
        // ### is the same marker as in callBackNumberLabel. The split inside "souhaités" is
        // harmless because the pieces join with no space between them. The message ends in ": ",
        // so anything appended to it follows after a space.
        spamReportMessage =
                "Salut, je voulais te dire que je reçois des appels de spam de ce numéro\u00a0: ### \n\nSi "
                        + "vous voulez recevoir un avertissement lorsque vous avez des appels non sou"
                        + "haités, téléchargez cette application avec l'identification de l'appelant:"
                        + " ";
        // Ends with a no-break space, a colon and a plain space, so text appended to the message
        // starts after that space.
        shareContactMessage =
                "Salut, je voudrais partager ce contact avec toi. Clique sur le fichier joint pour"
                        + " l'enregistrer.\n\nTélécharge CIA pour identifier les numéros inconnus\u00a0: ";
        contactSuggestionLabel = "Suggestion de contact";
        undoLabel = "Annuler";
        numberBlockedMessage = "Le numéro est bloqué";
        numberUnblockedMessage = "Le numéro est débloqué";
        reminderSetMessage = "Le rappel est défini";
        pickTimeLabel = "Choix de l'heure";
        snoozeFiveMinutes = "5 minutes";
        snoozeThirtyMinutes = "30 minutes";
        snoozeOneHour = "1 heure";
        snoozeCustomLabel = "Durée perso.";
        cannotTalkCallLaterMessage = "Je peux pas parler là, je te rappelle plus tard";
        cannotTalkTextMessage = "Je peux pas parler là, envoie un SMS";
        onMyWayMessage = "Sur le chemin...";
        customMessageLabel = "Message perso.";
        smsLabel = "SMS";
        dragLabel = "Bouger";
        dismissLabel = "Rejeter";
        readMoreLabel = "Lire plus";
        // The no-break space keeps the question mark attached to "contact".
        blockContactQuestion = "Voulez-vous vraiment bloquer ce contact\u00a0?";
        noNetworkResultsMessage =
                "Aucun résultat n'a été trouvé du fait de la faible couverture réseau.";
        privateNumberLabel = "Numéro privé...";
        searchingLabel = "Recherche...";
        callCompleteLabel = "Appel terminé";
        noAnswerLabel = "Pas de réponse";
        otherLabel = "Autre";
        redialLabel = "Recomposer";
        // The no-break space keeps the exclamation mark on the same line as "maintenant".
        callNowLabel = "Appeler maintenant\u00a0!";
        saveLabel = "Enregistrer";
        // ##1 begins with the same two characters as ##, so replacing "##" in this string would
        // turn "##1" into the replacement followed by "1". Any substitution must handle ##1 before
        // ##.
        missedCallLabel = "Appel manqué à\u00a0: ##1";
        contactSavedLabel = "Contact enregistré";
        newContactLabel = "Nouveau contact";
        sendLabel = "Envoyer";
        foundInLabel = "Trouvé dans";
        foundInContactsLabel = "Trouvé dans contacts";
        writeReviewOptionalLabel = "Écrire un avis (optionnel)";
        writeReviewLabel = "Écrire un avis";
        ratingSentMessage = "Note envoyée";
        rateCompanyLabel = "Noter cette société";
    
        // Settings.
        /* Settings - Call Screen options */
        settingsLabel = "paramètres";
        callerIdSettingsTitle = "Paramètres d'ID de l'appelant";
        missedCallOptionTitle = "Appel manqué";
        // In this body and the next two, the leading space of the second literal supplies the gap
        // between "options" and "pour".
        missedCallOptionBody = "ID de l'appelant après un appel manqué avec plusieurs options"
                + " pour gérer les informations du contact.";
        completedCallOptionTitle = "Appel terminé";
        completedCallOptionBody = "ID de l'appelant après un appel terminé avec plusieurs"
                + " options pour gérer les informations du contact.";
        noAnswerOptionTitle = "Pas de réponse";
        noAnswerOptionBody = "ID de l'appelant après un appel non pris avec plusieurs options"
                + " pour gérer les informations du contact.";
        realTimeCallerIdTitle = "ID de l'appelant en temps réel";
        // The leading space of the second literal separates "liste" from "de contacts."
        realTimeCallerIdBody = "Identifie les appelants, même ceux n'étant pas dans votre liste"
                + " de contacts.";
        extrasLabel = "Extras";
        // The trailing space after "répertoire" joins it to "du téléphone".
        showCallerIdContactsLabel = "Afficher l'ID de l'appelant pour les contacts du répertoire "
                + "du téléphone";

        /* Settings - Placement */
        realTimePlacementTitle = "Position de l'ID de l'appelant en temps réel";
        placementLabel = "Placement";
        placementTop = "En haut";
        placementCenter = "Au centre";
        placementBottom = "En bas";

        /* Settings - Other screens */
        aboutLabel = "À propos";
        usageAndPrivacyLinkLabel = "Lire les Conditions d'Utilisation et de Confidentialité";
        versionLabel = "Version";
        currentScreenLabel = "Écran actuel";

        /* Settings - Warnings */
        changesDelayedMessage = "Les changements seront pris en compte dans quelques minutes";
        pleaseNoteTitle = "Veuillez garder à l'esprit que";
        realTimeRequiresOtherMessage =
                "L'ID de l'appelant en temps réel peut seulement être actif avec au moins une "
                + "autre fonction d'ID de l'appelant d'activée.";
        unknownCallerLabel = "Numéro inconnu";
        notInContactsCallerIdMessage =
                "ID de l'appelant après un appel non présent dans votre liste de contacts avec"
                + " plusieurs options pour gérer les informations du contact.";

        /* Settings - Terms screen */
        reportIssueLabel = "Signaler le problème";
        freeCallerIdTitle = "ID de l'appelant gratuit";
        // Begins with a verb and has no subject, so it reads correctly only after a name is placed
        // in front of it. Its last line repeats usageAndPrivacyLinkLabel word for word, but the
        // two are separate literals, so editing one leaves the other unchanged.
        freeCallerIdIntroMessage =
                "dispose désormais de l'ID de l'appelant gratuit. Il identifiera les appelants pour"
                + " vous, même ceux qui ne sont pas dans votre liste de contacts. L'ID de"
                + " l'appelant s'affichera sous forme de pop-up après les appels et vous pourrez"
                + " l'ajuster complètement selon vos préférences.\n\nVous pouvez activer/désactiver"
                + " l'ID de l'appelant dans les paramètres à tout moment.\n\n"
                + "Lire les Conditions d'Utilisation et de Confidentialité";

        /* Settings - Welcome screen */
        welcomeTitleFormat = "Bienvenue sur %s";
        // The single %s comes first, so String.format(welcomeBodyFormat, name) gives a text that
        // starts with that name. Each \n\n starts a new paragraph.
        welcomeBodyFormat = "%s identifie l'appelant - même s'il est absent de votre répertoire. "
                + "L'identifiant de l'appelant apparaît en tant que fenêtre contextuelle pendant "
                + "et après l'appel.\n\nVous pouvez modifier les écrans d'identification de l'"
                + "appelant en fonction de vos préférences depuis les paramètres.\n\n"
                + "En utilisant ce service, vous accepter le CLUF et la politique de confidentialité."
                + "\n\nC'est parti!";

        // Holds the same lowercase word as settingsLabel, but as its own literal, so the two can
        // be changed independently.
        settingsMenuLabel = "paramètres";
        // Starts with the same subjectless verb and the same first paragraph as
        // freeCallerIdIntroMessage, so it also needs a name in front of it. The pieces are joined
        // with leading spaces.
        freeCallerIdEulaMessage =
                "dispose désormais de l'ID de l'appelant gratuit. Il identifiera les appelants pour"
                + " vous, même ceux qui ne sont pas dans votre liste de contacts. L'ID de"
                + " l'appelant s'affichera sous forme de pop-up après les appels et vous pourrez"
                + " l'ajuster complètement selon vos préférences.\n\nEn utilisant cette appli, vous"
                + " acceptez les Conditions Générales d'Utilisation et la Politique de"
                + " Confidentialité (qui comprend des informations sur les cookies).\n\nSi vous ne"
                + " les acceptez pas, veuillez désactiver Called ID dans les paramètres";

        goToAppLabel = "Lancer l'app";

        // Contact details and editing.
        blockLabel = "Bloquer";
        mapLabel = "CARTE";
        likeLabel = "AIMER";
        unknownContactTitle = "Contact inconnu";
        // Ends with a no-break space and a colon, so the colon cannot wrap away from the label.
        editPhoneInfoTitle = "Modifier les infos pour le numéro de téléphone\u00a0:";
        helpOthersIdentifyLabel = "Aidez d'autres personnes à identifier ce numéro";
        helpConfirmLabel = "Bien sûr, j'aimerais donner un coup de main\u00a0!";
        helpThanksMessage = "Merci de votre aide\u00a0!";
        businessNumberLabel = "Numéro pour le travail";
        categoryLabel = "Catégorie";
        businessNameLabel = "Nom pour le travail";
        submitLabel = "ENREGISTRER";
        firstNameLabel = "Prénom";
        lastNameLabel = "Nom de famille";
        streetAddressLabel = "Adresse";
        zipCodeLabel = "Code postal";
        cityLabel = "Ville";
        fillOutPrefix = "Veuillez renseigner tous les champs";

        // Permissions.
        dontShowAgainLabel = "Ne pas afficher de nouveau cet écran pour ce numéro";
        okayLabel = "D'accord";
        permissionsNeededMessage = "Afin de pouvoir utiliser la totalité des fonctionnalités "
                + "offertes, les autorisations suivantes sont nécessaires :";
        permissionsExplainedTitle = "Autorisations expliquées";
        overlayPermissionTitle = "Autorisation du recouvrement";
        // The second literal starts with ", vous", so the comma lands right after "appelant" with
        // no space before it.
        overlayPermissionMessage = "Afin d'utiliser la fonctionnalité d'identification de l'appelant"
                + ", vous devez autoriser le recouvrement. Une fois ceci fait, pressez la touche de"
                + " retour.";

        changesSavedMessage = "Changements enregistrés";
        useLocationHint = "Utilisez votre position pour améliorer les résultats de la recherche";

        // Permissions change confirmation.
        permissionsRequiredMessage = "Afin d'activer les fonctions d'identification de l'appelant, "
                + "toutes les autorisations doivent être accordées. Souhaitez-vous changer les "
                + "paramètres des autorisations\u00a0?";

        // At least one more caller ID screen must stay enabled.
        enableScreensMessage = "Veuillez activer au moins un écran d'identification de l'appelant "
                + "supplémentaire pour utiliser cette fonctionnalité";

        neverAskAgainLabel = "Ne plus jamais demander";

        // Blocking - Settings
        callBlockingTitle = "Blocage d'appel";
        manageBlockedNumbersLabel = "Gérer les numéros bloqués";
        // Together with blocksForYouSuffix, this splits the sentence of manageNumbersFormat in
        // two, with no name in between. Neither piece has a space at the edge where they meet, so
        // whatever goes between them needs its own spacing.
        manageNumbersPrefix = "Gérer les numéros qui";
        blocksForYouSuffix = "bloque pour vous";
        // Takes one %s argument between "que" and "bloque".
        manageNumbersFormat = "Gérez les numéros que %s bloque pour vous.";
        blockedNumbersLabel = "Numéros bloqués";
        callLogLabel = "Journal d'appel";

        // Blocking - Block country choice screen
        selectCountryLabel = "Sélectionner le pays";

        // Blocking - Blocked list screen
        whatToBlockLabel = "Que bloquer";
        howToBlockLabel = "Comment bloquer";
        myBlockedNumbersLabel = "Mes numéros bloqués";
        hiddenNumbersLabel = "Numéros masqués";
        internationalNumbersLabel = "Numéros internationaux";
        addManuallyLabel = "Ajouter manuellement";
        unknownNumberCallersLabel = "Les appelants qui affichent leurs numéros en tant qu'inconnu";
        differentPrefixCallersLabel =
                "Les appelants avec un indicatif différent de votre propre numéro";
        myListLabel = "Ma liste";
        myContactsLabel = "Mes contacts";
        blockPrefixLabel = "Bloquer l'indicatif";
        // Ends with a no-break space and a colon, so the colon cannot wrap away from "par".
        blockPrefixHint = "Bloquer les numéros qui commencent par\u00a0:";
        enterPrefixHint = "Saisir l'indicatif";
        filterCountryHint = "Filtrer par pays ou numéro";
        blockNumberLabel = "Bloquer le numéro";
        enterNumberHint = "Saisir le numéro";
        searchByCountryLabel = "Recherche par pays";
        pleaseWaitMessage = "Veuillez patienter...";
        blockContactCallsLabel = "Bloquer les appels des contacts";
        prefixLabel = "Indicatif";
        manualLabel = "Manuel";
        contactLabel = "Contact";
    }
}
