/*
 * Supplies Turkish texts for the caller-id screens: the one constructor assigns the inherited
 * fields of LocaleStrings.LocalizedStrings, and it contains no other logic. Some entries keep
 * literal tokens such as XX:XX, ##, ###, ##1 and xxx, or %s format specifiers. Several entries
 * begin or end mid-sentence, and a few repeat text that is also held in another field.
 */
package app.callerid;

/**
 * Declared final, so no further subclass can alter the Turkish set.
 */
public final class TurkishStrings extends LocaleStrings.LocalizedStrings {
    /**
     * Protected access on a final class means instances can be created only from code inside
     * package app.callerid.
     */
    protected TurkishStrings() {
        // The three greetings are assigned in the order afternoon, morning, evening; nothing here
        // chooses between them.
        greetingAfternoon = "Tünaydın";
        greetingMorning = "Günaydın";
        greetingEvening = "İyi akşamlar";
        callBackLabel = "Geri ara";
        quickReplyLabel = "Hızlı yanıt gönder, birçoğunun arasından seç";
        addContactLabel = "Arayanı kişilerinize ekleyin";
        sendSmsLabel = "SMS gönder";
        changeSettingsLabel = "Ayarları değiştir";
        // The tokens XX:XX and YY:YY stay in the text literally, and each is followed directly by
        // the suffix 'da, so whatever replaces a token ends where that suffix begins.
        sunTimesMessage = "Bugün güneş saat XX:XX'da doğacak ve YY:YY'da batacak";
        summaryTitle = "Özet";
        lastCallTitle = "Son arama";
        tapToCallHint = "Bu numarayı aramak için dokun";
        tapToSeeMapHint = "Haritayı görmek için dokun";
        tapToSendEmailHint = "E-posta göndermek için dokun";
        tapToSeeMoreHint = "Daha fazlasını görmek için dokun";
        tapToReturnToCallHint = "Aramaya dönmek için dokun";
        editContactLabel = "Kişiyi düzenle";
        alternativeBusinessLabel = "Alternatif ticaret";
        // The ## token sits between fixed text, with a space on each side and the dash after it.
        errorRetryMessage = "Hata: ## - Tekrar deneyin.";
        // These seven texts share one shape: the token xxx inside the sentence and a closing colon
        // plus space. A value appended by concatenation is therefore separated from the colon; for
        // example, the today text plus 3 ends in ': 3'.
        callCountTodayText = "Bugün xxx ile yapılan arama sayısı: ";
        callCountWeekText = "Bu hafta xxx ile yapılan arama sayısı: ";
        callCountMonthText = "Bu ay xxx ile yapılan arama sayısı: ";
        minutesCalledTodayText = "Bugün xxx ile yapılan görüşmelerin dakika olarak süresi: ";
        minutesCalledWeekText = "Bu hafta xxx ile yapılan görüşmelerin dakika olarak süresi: ";
        minutesCalledMonthText = "Bu ay xxx ile yapılan görüşmelerin dakika olarak süresi: ";
        minutesCalledTotalText = "xxx ile yapılan görüşmelerin dakika olarak toplam süresi: ";
        clearLabel = "Temizle";
        weatherCloudy = "Bulutlu";
        weatherFoggy = "Sisli";
        // weatherHazy and weatherFoggy hold the same word, Sisli, so the two conditions show
        // identical text in Turkish.
        weatherHazy = "Sisli";
        weatherIcy = "Buzlu";
        weatherRainy = "Yağmurlu";
        weatherSnowy = "Karlı";
        weatherStormy = "Fırtınalı";
        weatherWindy = "Rüzgarlı";
        weatherUnknown = "Bilinmiyor";
        onboardingSwipeHint = "Hemen başlamak için kaydırın!";
        onboardingTitle2 = "Daha fazla bilgi sahibi olun";
        onboardingBody2 = "Kişilerinize yapılan aramalar hakkında bilgileri kolayca görün. Ayrıca, istatstikleri ve daha fazlasını da görün.";
        contactsPermissionQuestion = "Kişilerinize erişebilir miyiz?";
        proceedLabel = "Devam";
        whoIsCallingTitle = "Kim arıyor?";
        freeFactsDesc = "Sizi kimin aradığına dair verileri hemen alın - arayan kişi listenizde kayıtlı olmasa bile.";
        callsPermissionQuestion = "Aramaları yönetebilir miyiz?";
        vicinityTitle = "Yakınımda kimler var?";
        vicinityBody = "Kişileriniz yakınlardaysa gerçek zamanlı olarak görün.";
        locationPermissionQuestion = "Konumunuzu görebilir miyiz?";
        newCallerIdFeatureTitle = "Yeni Arayan Kimliği Özelliği";
        tryCallerIdLabel = "Arayan Kimliğini Dene";
        noThanksLabel = "Hayır, teşekkürler";
        // Each of these two holds exactly one %s. If passed to String.format, one argument fills
        // it, extra arguments are ignored, and a missing one throws
        // MissingFormatArgumentException. Here a space and the suffix lerin follow the specifier,
        // so an argument X gives 'X lerin'.
        newFeatureFormat = "Yeni özellik %s lerin sizi arayanların kimliğini belirlemesini sağlıyor";
        identifyCallsFormat = "%s senin için aramaları tanımlar";
        allowLabel = "İzin ver";
        denyLabel = "Reddet";
        spamCallerLabel = "SPAM arayan";
        searchResultLabel = "Arama sonucu";
        unknownContactLabel = "Bilinmeyen kişi";
        writeEmailLabel = "E-mail yaz";
        setReminderLabel = "Hatırlatıcı ayarla";
        removeAdsLabel = "Reklamlardan kurtul";
        contactWhatsappLabel = "Whatsapp ile ara";
        contactSkypeLabel = "Skype ile ara";
        searchGoogleLabel = "Google'da ara";
        warnFriendsLabel = "Arkadaşlarını uyar";
        alternativesLabel = "Alternatifler";
        detailsLabel = "Detaylar";
        sponsoredLabel = "Sponsor";
        installLabel = "Kur";
        endCallLabel = "ARAMAYI SONLANDIR";
        identifyContactLabel = "Kişiyi tanımla";
        enterNameHint = "İsim gir";
        cancelLabel = "İptal";
        reminderLabel = "Hatırlatıcı";
        // The ### token follows 'Geri ara ' and is the same token used in spamReportMessage.
        callBackNumberLabel = "Geri ara ###";
        avoidSpamCallsLabel = "Spam Aramalardan Kurtul";
        // Built from three concatenated literals; the two newline characters leave one blank line
        // between paragraphs, and the text ends in ': ', so anything appended starts after a
        // space.
        spamReportMessage = "Selam, şu numaradan spam aramalar alıyorum, haberin olsun: ###\n" +
                "\n" +
                "Spam uyarısı alırsanız, şu arayan kimliği ile bu uygulamayı indirin: ";
        // Same layout as spamReportMessage: a blank line between paragraphs and a trailing ': '
        // before appended text.
        shareContactMessage = "Selam, bu kişiyi seninle paylaşmak istiyorum. Kişiyi kaydetmek için ekin üzerine tıkla.\n" +
                "\n" +
                "Biliinmeyen numaraları belirlemek için CIA indir: ";
        contactSuggestionLabel = "Öneri ile temasa geç";
        undoLabel = "Geri al";
        numberBlockedMessage = "Bu numara engellendi";
        numberUnblockedMessage = "Bu numarayı engelleme kaldırıldı";
        reminderSetMessage = "Hatırlatıcı ayarlandı";
        pickTimeLabel = "Zaman seç";
        snoozeFiveMinutes = "5 dakika";
        snoozeThirtyMinutes = "30 dakika";
        snoozeOneHour = "1 saat";
        snoozeCustomLabel = "Özel zaman";
        cannotTalkCallLaterMessage = "Şu anda konuşamıyorum, daha sonra ararım";
        cannotTalkTextMessage = "Şu anda konuşamıyorum, bana mesaj at";
        onMyWayMessage = "Yoldayım...";
        customMessageLabel = "Özel mesaj";
        smsLabel = "SMS";
        dragLabel = "Sürükle";
        dismissLabel = "Kapat";
        readMoreLabel = "Daha fazla";
        blockContactQuestion = "Bu kişiyi engellemek istediğinizden emin misiniz?";
        noNetworkResultsMessage = "Kötü şebeke kapsamı nedeniyle sonuç bulunamadı.";
        privateNumberLabel = "Özel Numara...";
        searchingLabel = "Arıyor...";
        callCompleteLabel = "Arama tamamlandı";
        noAnswerLabel = "Cevap yok";
        otherLabel = "Andere";
        redialLabel = "Tekrar Ara";
        callNowLabel = "Şimdi ara!";
        saveLabel = "Kaydet";
        // The token here is ##1, not the bare ## of errorRetryMessage, so a plain text search for
        // ## also matches the first two characters of ##1.
        missedCallLabel = "Cevapsız Çağrı: ##1";
        contactSavedLabel = "İletişim kaydedildi.";
        newContactLabel = "Yeni kişi";
        sendLabel = "Gönder";
        // Starts with lowercase da and no leading space, so it reads correctly only when joined to
        // text placed right before it.
        foundInLabel = "da bulundu";
        foundInContactsLabel = "Kişilerde bulundu";
        writeReviewOptionalLabel = "Yorum yaz";
        writeReviewLabel = "Yorum yaz";
        ratingSentMessage = "Yorum gönderildi. Teşekkürler!";
        rateCompanyLabel = "Bu şirkete puan ver";


        // Uses the typographic apostrophe U+2019 rather than the ASCII one found in Google'da, so
        // the two forms differ by code point in any comparison or search.
        settingsLabel = "ayarlar’dan";
        callerIdSettingsTitle = "Arayan kimliği özellikleri";
        missedCallOptionTitle = "Cevapsız Çağrı";
        missedCallOptionBody = "Cevapsız bir aramadan sonra kişi bilgilerini kullanmak için birçok seçenek içeren Arayan kimliği.";
        // completedCallOptionTitle and noAnswerOptionTitle repeat the exact texts of
        // callCompleteLabel and noAnswerLabel but are separate fields, so changing one copy leaves
        // the other unchanged.
        completedCallOptionTitle ="Arama tamamlandı";
        completedCallOptionBody = "Biten bir aramadan sonra kişi bilgilerini kullanmak için birçok seçenek içeren Arayan kimliği.";
        noAnswerOptionTitle = "Cevap yok";
        noAnswerOptionBody = "Yanıtlanmayan bir aramadan sonra kişi bilgilerini kullanmak için birçok seçenek içeren Arayan kimliği.";
        realTimeCallerIdTitle = "Gerçek zamanlı Arayan Kimliği";
        realTimeCallerIdBody = "Arayanları tanımla - rehberinizde kayıtlı olmasa bile.";
        extrasLabel = "Ekstralar";
        showCallerIdContactsLabel = "Rehberdeki kontaktlar için arayan bilgisi göster";
        // Wraps the feature name in typographic quotes and then repeats the wording of
        // placementLabel, which on its own begins with the suffix nin and no leading space.
        realTimePlacementTitle = "’Gerçek zamanlı Arayan Kimliği’ nin ekrandaki konumu";
        placementLabel = "nin ekrandaki konumu";
        placementTop ="Üst";
        placementCenter ="Orta";
        placementBottom ="Alt";
        aboutLabel = "Hakkında";
        usageAndPrivacyLinkLabel = "Kullanım ve Gizlilik Kurallarını Oku";
        versionLabel = "Versiyon";
        currentScreenLabel = "Mevcut ekran";
        changesDelayedMessage = "Değişiklikler birkaç dakika içinde geçerli olacaktır";
        pleaseNoteTitle = "Lütfen Dikkat";
        realTimeRequiresOtherMessage = "Gerçek zamanlı Arayan Kimliği sadece en az bir Arayan Kimliği özelliği aktive edildiğinde çalışacaktır.";
        unknownCallerLabel = "Bilinmeyen arama";
        notInContactsCallerIdMessage = "Kişi bilgilerini kullanmak için birçok seçenek içeren ve kişi listenizde bulunmayan bir numaradan gelen Arayan kimliği.";
        reportIssueLabel = "Sorun Bildir";

        freeCallerIdTitle = "Ücretsiz Arayan Kimliği";
        // Begins with lowercase artık and no subject, so it reads only after something placed
        // before it. It ends with the same wording as usageAndPrivacyLinkLabel, repeated as plain
        // text rather than taken from that field.
        freeCallerIdIntroMessage = "artık ücretsiz Arayan Kimliği özelliğine sahip. Uygulama sizin için aramaları tanımlayacak - kişi rehberinizde kayıtlı olmasa bile Arayan Kimliği arama sonrasında pop-up olarak belirecektir.\n" +
                "\n" +
                "Arayan kimliği’ni dilediğiniz zaman ayarlar’dan aktif / devre dışı duruma getirebilirsiniz.\n" +
                "\n" +
                "Kullanım ve Gizlilik Kurallarını Oku";

        // welcomeTitleFormat and welcomeBodyFormat each contain one %s at the start. The body also
        // uses the English term Caller ID, while other entries use Arayan Kimliği.
        welcomeTitleFormat = "%s uygulamasına hoş geldin";

        welcomeBodyFormat = "%s senin için arayanları tanımlar, kişi listende olmayanları bile. Caller ID, aramalar sırasında ve sonrasında bir açılan pencere gösterir.\n" +
                "\n" +
                "Caller ID ekranlarını ayarlarda istediğin gibi değiştirebilirsin.\n" +
                "\n" +
                "Bu hizmeti kullanarak, EULA ve Gizlilik Politikasını kabul etmiş olursunuz.\n" +
                "\n" +
                "Keyfini Sürün!";
        settingsMenuLabel = "ayarlarda";


        // Shares its first paragraph word for word with freeCallerIdIntroMessage and differs only
        // in the second, so edits to the common wording have to be made in both fields.
        freeCallerIdEulaMessage = "artık ücretsiz Arayan Kimliği özelliğine sahip. Uygulama sizin için aramaları tanımlayacak - kişi rehberinizde kayıtlı olmasa bile Arayan Kimliği arama sonrasında pop-up olarak belirecektir.\n" +
                "\n" +
                "Bu hizmeti kullanarak EULA ve Gizlilik Politikasını (çerezler hakkında bilgi içerir) kabul etmiş olursunuz. Kabul etmiyorsanız, lütfen ayarlar bölümünden arayan kimliğini devre dışı bırakın.";

        blockLabel = "Engelle";
        // mapLabel and likeLabel are stored in capitals. HARİTA uses the dotted capital İ, which
        // converting harita with toUpperCase(Locale.ROOT) would not produce; that call gives a
        // dotless I.
        mapLabel = "HARİTA";
        likeLabel = "BEĞEN";
        unknownContactTitle = "Bilinmeyen kişi";
        editPhoneInfoTitle = "Telefon numarası için bilgileri düzenle:";
        helpOthersIdentifyLabel = "Başkalarının da bu numarayı tanımalarına yardım et.";
        helpConfirmLabel = "Elbette - Yardımcı olmayı çok isterim!";
        helpThanksMessage = "Yardımcı olduğunuz için teşekkürler!";
        businessNumberLabel = "İş numarası";
        categoryLabel = "Kategori";
        businessNameLabel = "Ticari adı";
        // submitLabel holds KAYDET in capitals while saveLabel holds Kaydet; they are separate
        // fields with the same word.
        submitLabel = "KAYDET";
        firstNameLabel = "Ad";
        lastNameLabel = "Soyadı";
        streetAddressLabel = "Adres";
        zipCodeLabel = "Posta Kodu";
        cityLabel = "Şehir";
        fillOutPrefix = "Lütfen tüm alanları doldurun";
        dontShowAgainLabel = "Bu numara için bu ekranı bir daha gösterme";
        okayLabel = "Pekala";
        permissionsNeededMessage = "Uygulamanın tüm özelliklerini kullanabilmeniz için aşağıdaki izinleri almamız gerekiyor.";
        permissionsExplainedTitle = "İzinler açıklandı";
        overlayPermissionTitle = "Yer Paylaşımı İzni";
        overlayPermissionMessage = "Serbest arayan kimliği özelliğini kullanabilmek için yer paylaşım izni almamız gerekiyor. İzin etkinleştirildikten sonra geri tuşuna basın";
        changesSavedMessage = "Değişiklikler kaydedildi";
        useLocationHint = "Arama sonuçlarını geliştirmek için konumunuzu kullanın";
        permissionsRequiredMessage = "Arayan kimliği fonksiyonlarını etkinleştirmek için tüm izinler verilmelidir. İzin ayarlarını değiştirmek ister misiniz?";
        enableScreensMessage = "Bu özelliği kullanmak için en az bir arayan kimliğini etkinleştirin";
        neverAskAgainLabel = "Artık sorma";
        callBlockingTitle = "Arama Engelleme";
        manageBlockedNumbersLabel = "Engellenen numaraları yönet";
        // manageNumbersPrefix and blocksForYouSuffix are fragments, while manageNumbersFormat
        // holds one %s followed by 'nun. Under String.format that ASCII apostrophe is plain text,
        // whereas MessageFormat would treat it as the start of a quoted section.
        manageNumbersPrefix = "Numaraları yönet";
        blocksForYouSuffix = "sizi engelleyen";
        manageNumbersFormat = "%s'nun senin için engellediği numaraları yönet";
        blockedNumbersLabel = "Engellenen numaralar";
        callLogLabel = "Arama kaydı";
        selectCountryLabel = "Ülke seç";
        whatToBlockLabel = "Neler engellenir";
        howToBlockLabel = "Nasıl engellenir";
        myBlockedNumbersLabel = "Engellenen numaralarım";
        hiddenNumbersLabel = "Gizlenen numaralar";
        internationalNumbersLabel = "Uluslararası numaralar";
        addManuallyLabel = "Elle ekleyin";
        unknownNumberCallersLabel = "Numaralarını bilinmeyen olarak gösteren arayanlar";
        differentPrefixCallersLabel = "Sizinkinden farklı bir ülke önekine sahip arayanlar";
        myListLabel = "Listem";
        myContactsLabel = "Kişilerim";
        blockPrefixLabel = "Alan kodunu engelle";
        // Ends with a colon and no trailing space, unlike the call-count texts, so text appended
        // directly would touch the colon.
        blockPrefixHint = "Şununla başlayan numaraları engelle:";
        enterPrefixHint = "Alan kodunu gir";
        filterCountryHint = "Ülke veya numara filtrele";
        blockNumberLabel = "Numara engelle";
        enterNumberHint = "Numara gir";
        searchByCountryLabel = "Ülkeye göre ara";
        pleaseWaitMessage = "Lütfen bekleyin...";
        blockContactCallsLabel = "Kişilerden gelen aramaları engelle";
        // Every assignment in this constructor is a non-empty literal, so no field set here is
        // null or empty once construction finishes.
        prefixLabel = "Alan Kodu";
        manualLabel = "Elle";
        contactLabel = "İrtibat";
    }
}
