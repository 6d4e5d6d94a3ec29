/*
 * Supplies the Tagalog user-interface text by assigning, in its constructor, fields inherited from
 * LocaleStrings.LocalizedStrings. The class has no logic and does no formatting or substitution,
 * so every string reaches callers exactly as written here, placeholder tokens included. Any
 * inherited field not assigned here keeps whatever value the base class gives it. The constructor
 * is protected, so only code in app.callerid or in a subclass can create an instance.
 */
package app.callerid;

public final class TagalogStrings extends LocaleStrings.LocalizedStrings {

    /**
     * The base-class constructor runs before this body, so these assignments override any defaults
     * the base class sets for the same fields.
     */
    protected TagalogStrings() {

        greetingMorning = "Magandang umaga";
        greetingAfternoon = "Magandang hapon";
        greetingEvening = "Magandang gabi";
        callBackLabel = "Tumawag";
        quickReplyLabel = "Magpadala ng mabilisang tugon, pumili sa mga pagpipilian";
        addContactLabel = "Idagdag ang tumatawag sa iyong mga contact";
        sendSmsLabel = "I-text";
        changeSettingsLabel = "Magbago ng mga setting";
        // XX:XX and YY:YY are two separate literal tokens in the text. Whatever produces the final
        // message needs both to appear exactly like this, so a translation must keep them.
        sunTimesMessage = "Ngayong araw, sisikat ang araw nang XX:XX at lulubog nang YY:YY";
        summaryTitle = "Buod";
        lastCallTitle = "Huling tawag";
        tapToCallHint = "I-tap para tawagan ang numerong ito";
        tapToSeeMapHint = "I-tap para makita ang mapa";
        tapToSendEmailHint = "I-tap para magpadala ng email";
        tapToSeeMoreHint = "I-tap para makakita pa";
        tapToReturnToCallHint = "I-tap para bumalik sa tawag";
        editContactLabel = "I-edit ang contact";
        alternativeBusinessLabel = "Iba pang negosyo";
        // The ## token is literal text here. It differs from the ### and ##1 tokens used in other
        // strings, so a translation must not swap one for another.
        errorRetryMessage = "Error: ## - subukan muli.";
        // Each count text ends in a colon and a space, so a value appended directly reads
        // correctly. Each also holds the literal token xxx for a name.
        callCountTodayText = "Bilang ng mga tawag kay xxx ngayong araw: ";
        callCountWeekText = "Bilang ng mga tawag kay xxx sa linggong ito: ";
        callCountMonthText = "Bilang ng mga tawag kay xxx sa buwang ito: ";
        // The minute texts follow the same colon-and-space ending and xxx token as the count
        // texts. They add a fourth, total variant that the count texts lack.
        minutesCalledTodayText = "Mga minutong itinawag kay xxx ngayong araw: ";
        minutesCalledWeekText = "Mga minutong itinawag kay xxx sa linggong ito: ";
        minutesCalledMonthText = "Mga minutong itinawag kay xxx sa buwang ito: ";
        minutesCalledTotalText = "Mga minutong itinawag kay xxx sa kabuuan: ";
        clearLabel = "Maaliwalas";
        weatherCloudy = "Maulap";
        weatherFoggy = "Mahamog";
        weatherHazy = "Mausok";
        weatherIcy = "Mayelo";
        weatherRainy = "Maulan";
        weatherSnowy = "Ma-snow";
        weatherStormy = "Binabagyo";
        weatherWindy = "Mahangin";
        weatherUnknown = "Hindi alam";
        onboardingSwipeHint = "I-swipe para magsimula kaagad!";
        onboardingTitle2 = "Maging mas may kaalaman";
        onboardingBody2 = "Madaling makita ang impormasyon sa mga tawag sa iyong mga contact. At saka, tingnan ang mga istatistika at marami pa.";
        contactsPermissionQuestion = "Maaari ba naming ma-access ang iyong mga contact?";
        proceedLabel = "Magpatuloy";
        whoIsCallingTitle = "Sino ang tumatawag?";
        freeFactsDesc = "Makakuha kaagad ng mga libreng impormasyon sa kung sino ang tumatawag sa iyo  \u2013 at saka kung ang tumatawag ay hindi iyong contact.";
        callsPermissionQuestion = "Maaari ba naming pamahalaan ang mga tawag?";
        vicinityTitle = "Sino ang nasa lugar?";
        vicinityBody = "Tingnan ang real-time kung nasa malapit ang iyong mga contact.";
        locationPermissionQuestion = "Maaari ba naming makita ang iyong lokasyon?";
        newCallerIdFeatureTitle = "Bagong Feature ng Caller ID";
        tryCallerIdLabel = "Subukan ang Caller ID";
        noThanksLabel = "Hindi, salamat";
        // These format strings each hold exactly one %s. Passed to String.format with one
        // argument, that slot is filled; a literal percent sign would have to be written as %%.
        newFeatureFormat = "Pinapayagan ng bagong feature ang %s para kilalanin ang mga tawag para sa iyo";
        identifyCallsFormat = "Kikilalanin ng %s ang mga tawag para sa iyo";
        allowLabel = "Pinapayagan";
        denyLabel = "Tanggihan";
        spamCallerLabel = "Spam na tumatawag";
        searchResultLabel = "Resulta sa paghahanap";
        unknownContactLabel = "Hindi kilalang contact";
        writeEmailLabel = "Sumulat ng email";
        setReminderLabel = "I-set ang paalala";
        removeAdsLabel = "Tanggalin ang mga patalastas";
        contactWhatsappLabel = "Makipag-ugnayan gamit ang Whatsapp";
        contactSkypeLabel = "Makipag-ugnayan gamit ang Skype";
        searchGoogleLabel = "Maghanap sa Google";
        warnFriendsLabel = "Balaan ang iyong mga kaibigan";
        alternativesLabel = "Mga Alternatibo";
        detailsLabel = "Mga Detalye";
        sponsoredLabel = "May Sponsor";
        installLabel = "I-install";
        endCallLabel = "TAPUSIN ANG TAWAG";
        identifyContactLabel = "Makilala ang contact";
        enterNameHint = "Ilagay ang pangalan";
        cancelLabel = "Kanselahin";
        reminderLabel = "Paalala";
        // ### is the same token used in spamReportMessage and must survive translation unchanged.
        callBackNumberLabel = "Tawagan muli ###";
        avoidSpamCallsLabel = "Iwasan ang mga Spam na Tawag";
        // The \n\n inserts a blank line between the two sentences. The text ends in a colon and a
        // space, so anything appended follows directly after it.
        spamReportMessage = "Kumusta, gusto ko lang ipaalam sa iyo na nakakatanggap ako ng spam na tawag mula sa numerong ito: ### \n\nKung gusto mong makatanggap ng mga alerto sa spam, i-download ang app na ito ng may caller ID: ";
        // This is a single string literal split over two source lines; its only line break is the
        // \n inside it. Unlike spamReportMessage, it ends in a colon with no trailing space.
        shareContactMessage =
                "Kumusta, gusto kong ibahagi ang contact na ito sa iyo. I-click ang attachment para i-save ang contact. \nI-download ang CIA para makilala ang mga hindi kilalang numero:";
        contactSuggestionLabel = "Iminumungkahing contact";
        undoLabel = "I-undo";
        numberBlockedMessage = "Naka-block ang numero";
        numberUnblockedMessage = "Naka-unblock ang numero";
        reminderSetMessage = "Naka-set ang paalala";
        pickTimeLabel = "Pumili ng oras";
        // These snooze labels carry their numbers as plain text. Changing them here changes only
        // what is displayed, not any duration.
        snoozeFiveMinutes = "5 minuto";
        snoozeThirtyMinutes = "30 minuto";
        snoozeOneHour = "1 oras";
        snoozeCustomLabel = "Custom na oras";
        cannotTalkCallLaterMessage = "Hindi makakausap ngayon, tatawagan kita mamaya";
        cannotTalkTextMessage = "Hindi makakausap ngayon, i-text mo ako";
        onMyWayMessage = "Paparating na ako\u2026";
        customMessageLabel = "Custom na mensahe";
        smsLabel = "SMS";
        dragLabel = "I-drag";
        dismissLabel = "I-dismiss";
        readMoreLabel = "Basahin pa";
        blockContactQuestion = "Sigurado ka bang gusto mong i-block ang contact na ito?";
        noNetworkResultsMessage = "Walang mga resulta dahil sa mahinang coverage ng network.";
        privateNumberLabel = "Pribadong numero...";
        searchingLabel = "Naghahanap...";
        callCompleteLabel = "Nakumpleto ang tawag";
        noAnswerLabel = "Walang sagot";
        otherLabel = "Iba pa";
        redialLabel = "Tumawag muli";
        callNowLabel = "Tumawag ngayon!";
        saveLabel = "I-save";
        // ##1 is a distinct literal token; whatever fills it must find that exact spelling.
        missedCallLabel = "Hindi nasagot na tawag noong: ##1";
        contactSavedLabel = "Na-save ang contact";
        newContactLabel = "Bagong Contact";
        sendLabel = "Ipadala";
        foundInLabel = "Nakita sa";
        foundInContactsLabel = "Nakita sa mga contact";
        writeReviewOptionalLabel = "Magsulat ng review (opsyonal)";
        writeReviewLabel = "Magsulat ng review";
        ratingSentMessage = "Ipinadala ang rating";
        rateCompanyLabel = "I-rate ang kumpanyang ito";
        settingsLabel = "mga setting";
        callerIdSettingsTitle = "Mga setting ng Caller ID";
        missedCallOptionTitle = "Hindi nasagot na tawag";
        // The three option bodies for missed, completed and unanswered calls are separate fields,
        // so editing one leaves the others unchanged.
        missedCallOptionBody = "Caller ID pagkatapos nang hindi nasagot na tawag na may maraming opyson para pamahalaan ang impormasyon ng contact.";
        completedCallOptionTitle = "Nakumpleto ang tawag";
        completedCallOptionBody = "Caller ID pagkatapos makumpleto ang tawag na may maraming opsyon para pamahalaan ang impormasyon ng contact.";
        noAnswerOptionTitle = "Walang sagot";
        noAnswerOptionBody = "Caller ID pagkatapos na hindi nasagot na tawag na may maraming ospyon para pamahalaan ang impormasyon ng contact.";
        realTimeCallerIdTitle = "Real-time na caller ID";
        realTimeCallerIdBody = "Kilalanin ang mga tumatawag - kahit ang mga wala sa iyong listahan ng contact.";
        extrasLabel = "Mga Dagdag";
        showCallerIdContactsLabel = "Ipakita ang caller ID para sa mga contact na nasa phonebook";
        realTimePlacementTitle = "Paglalagay ng real-time na caller ID";
        placementLabel = "Paglalagay";
        placementTop = "Itaas";
        placementCenter = "Gitna";
        placementBottom = "Ibaba";
        aboutLabel = "Tungkol dito";
        usageAndPrivacyLinkLabel = "Basahin ang mga Tuntunin sa Paggamit at Pagkapribado";
        versionLabel = "Bersyon";
        currentScreenLabel = "Kasalukuyang screen";
        changesDelayedMessage = "Magkakaroon ng bisa ang mga pagbabago sa loob ng ilang minuto";
        pleaseNoteTitle = "Mangyaring tandaan";
        realTimeRequiresOtherMessage = "Ang Real-time na caller ID ay maaari lamang maging aktibo sa hindi bababa sa isang iba pang naka-activate na tampok na caller ID.";
        unknownCallerLabel = "Hindi kilalang tumatawag";
        notInContactsCallerIdMessage = "Caller ID pagkatapos ng tawag mula sa numero na wala sa iyong listahan ng contact na may maraming opsyon para pamahalaan ang impormasyon ng contact.";
        reportIssueLabel = "Iulat ang Isyu";
        freeCallerIdTitle = "Libreng Caller ID";
        // The text starts with a lowercase word and no subject, so it reads as a continuation of
        // whatever is shown before it. The \n\n sequences split it into paragraphs.
        freeCallerIdIntroMessage =
                "ay mayroon na ngayong libreng caller ID. Kikilalanin nito ang mga tumatawag para sa iyo - kahit ang mga wala sa iyong listahan ng contact. Lalabas ang Caller ID bilang pop-up pagkatapos ng mga tawag at ganap mo itong maaayos ayon sa iyong mga kagustuhan.\n\nPaganahin/huwag paganahin ang caller ID sa anumang oras sa mga setting.\n\nBasahin ang mga Tuntunin sa Paggamit at Pagkapribado";
        // welcomeTitleFormat and welcomeBodyFormat each hold one %s, following the same
        // single-argument rule as the other format strings.
        welcomeTitleFormat = "Welcome sa %s";
        welcomeBodyFormat = "Kinikilala ng %s ang mga tumatawag para sa iyo - kahit ang mga wala sa iyong listahan ng contact. Lumalabas ang Caller ID bilang pop-up sa panahon ng pagtawag at pagkatapos tumawag.\n\nMababago mo ang mga screen ng Caller ID sa iyong mga kagustuhan sa mga setting.\n\nSa pamamagitan ng paggamit ng serbisyong ito, sumasang-ayon ka sa EULA at Patakaran sa Pagkapribado.\n\nMag-enjoy!";
        settingsMenuLabel = "setting";
        // This shares its first paragraph with freeCallerIdIntroMessage but ends with different
        // closing paragraphs, so the two must be edited separately.
        freeCallerIdEulaMessage =
                "ay mayroon na ngayong libreng caller ID. Kikilalanin nito ang mga tumatawag para sa iyo - kahit ang mga wala sa iyong listahan ng contact. Lalabas ang Caller ID bilang pop-up pagkatapos ng mga tawag at ganap mo itong maaayos ayon sa iyong mga kagustuhan.\n\nSa paggamit ng serbisyong ito, sumasang-ayon ka sa EULA at Patakaran sa Pagkapribado (kasama ang impormasyon tungkol sa cookies).\n\nKung hindi ka sumasang-ayon, paki-disable ang Caller ID sa mga setting.";
        goToAppLabel = "Pumunta sa app";
        blockLabel = "I-block";
        mapLabel = "MAPA";
        likeLabel = "PAGGUSTO";
        unknownContactTitle = "Hindi kilalang contact";
        editPhoneInfoTitle = "I-edit ang impormasyon para sa numero ng telepono:";
        helpOthersIdentifyLabel = "Tulungan ang iba pa na makilala ang numerong ito";
        helpConfirmLabel = "Sige - Gusto kong tumulong!";
        helpThanksMessage = "Salamat sa pagtulong!";
        businessNumberLabel = "Numero ng negosyo";
        categoryLabel = "Kategorya";
        businessNameLabel = "Pangalan ng negosyo";
        // submitLabel is upper case, as are endCallLabel, mapLabel and likeLabel, while saveLabel
        // is mixed case. The casing shows exactly as written.
        submitLabel = "I-SAVE";
        firstNameLabel = "Pangalan";
        lastNameLabel = "Apelyido";
        streetAddressLabel = "Address";
        zipCodeLabel = "Zip code";
        cityLabel = "Lungsod";
        fillOutPrefix = "Mangyaring punan ang lahat ng field na kailangang sagutan.";
        dontShowAgainLabel = "Huwag ipakitang muli ang screen na ito para sa numerong ito";
        overlayPermissionTitle = "Pahintulot para sa Overlay";
        overlayPermissionMessage = "Para magamit ang libreng caller ID na feature, kailangan naming humingi ng pahintulot para sa overlay. Pagkatapos ma-enable ang pahintulot, pindutin lang ang bumalik";
        okayLabel = "Okay";
        permissionsExplainedTitle = "Ipinaliwanag ang mga pahintulot";
        permissionsNeededMessage = "Para magamit ang lahat ng feature ng app kailangan ang mga sumusunod na pahintulot:";
        changesSavedMessage = "Na-save ang mga pagbabago";
        useLocationHint = "Gamitin ang iyong lokasyon para pahusayin ang mga resulta ng paghahanap";
        permissionsRequiredMessage = "Upang i-enable ang mga ginagawa ng Caller ID kailangang ibigay ang lahat ng pahintulot. Gusto mo bang baguhin ang mga setting ng pahintulot?";
        enableScreensMessage = "Mangyaring i-enable ang kahit man lamang isa pang screen ng Caller ID upang magamit ang feature na ito";
        neverAskAgainLabel = "Huwag nang tanungin muli";
        callBlockingTitle = "Pag-block ng Tawag";
        manageBlockedNumbersLabel = "Pamahalaan ang mga naka-block na tawag";
        // This prefix and the suffix on the next line carry no space at their join, so any code
        // that combines them must add one. manageNumbersFormat is a single-string alternative
        // built around %s.
        manageNumbersPrefix = "Pamahalaan ang mga numero na";
        blocksForYouSuffix = "ibina-block para sa iyo";
        manageNumbersFormat = "I-manage ang mga numero na bina-block ng %s para sa iyo";
        blockedNumbersLabel = "Mga naka-block na numero";
        callLogLabel = "Log sa pagtawag";
        selectCountryLabel = "Pumili ng bansa";
        whatToBlockLabel = "Ano ang iba-block";
        howToBlockLabel = "Paano iba-block";
        myBlockedNumbersLabel = "Mga naka-block kong numero";
        hiddenNumbersLabel = "Mga nakatagong numero";
        internationalNumbersLabel = "Mga international na numero";
        addManuallyLabel = "Idagdag nang manu-mano";
        // These two descriptions are full sentences, not short labels, so they may need more room
        // on screen than the other labels.
        unknownNumberCallersLabel = "Mga tumatawag na ipinapakita ang kanilang mga numero bilang hindi alam";
        differentPrefixCallersLabel = "Mga tumatawag na may prefix ng bansa na iba mula sa iyong sariling numero";
        myListLabel = "Listahan ko";
        myContactsLabel = "Mga contact ko";
        blockPrefixLabel = "I-block ang prefix";
        blockPrefixHint = "I-block ang mga numero na nagsisimula sa:";
        enterPrefixHint = "Ilagay ang prefix";
        filterCountryHint = "I-filter ang bansa o numero";
        blockNumberLabel = "I-block ang numero";
        enterNumberHint = "Ilagay ang numero";
        searchByCountryLabel = "Maghanap ayon sa bansa";
        pleaseWaitMessage = "Pakihintay\u2026";
        blockContactCallsLabel = "I-block ang mga tawag mula sa mga contact";
        prefixLabel = "Prefix";
        manualLabel = "Manu-manol";
        // This is the last assignment. A field added to LocalizedStrings stays unset here until a
        // line is added for it.
        contactLabel = "Contact";
    }
}
