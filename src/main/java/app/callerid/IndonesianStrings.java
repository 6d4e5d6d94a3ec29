/*
 * Indonesian display texts for the caller-id screens: greetings, call actions, call statistics,
 * weather words, onboarding and permission prompts, reminders and quick replies, settings, the
 * edit-contact form, and call blocking. The constructor only assigns inherited fields. Some
 * strings carry tokens that this class leaves as literal text: %s for String.format, and others
 * such as XX:XX, YY:YY, ##, ###, ##1 and xxx. Fields not assigned here keep the base class values.
 * One field is assigned twice, and the later assignment is the one that stays.
 */
package app.callerid;

public final class IndonesianStrings extends LocaleStrings.LocalizedStrings {

    /**
     * Protected, so it can only be created from this package or from a subclass. Every value is a
     * plain literal, so building it has no side effects.
     */
    protected IndonesianStrings() {
        greetingMorning = "Selamat pagi";
        // One string holds two alternatives joined by a slash, so the same text is shown for both
        // the afternoon and the evening-before-dark parts of the day.
        greetingAfternoon = "Selamat siang/sore";
        greetingEvening = "Selamat malam";
        callBackLabel = "Telepon balik";
        quickReplyLabel = "Kirim balasan cepat, pilih dari daftar";
        addContactLabel = "Tambahkan pemanggil ke kontak";
        sendSmsLabel = "Kirim SMS";
        changeSettingsLabel = "Ubah pengaturan";
        // XX:XX and YY:YY stay in the text as literal placeholders for the sunrise and sunset
        // times; nothing here replaces them.
        sunTimesMessage = "Hari ini, matahari akan terbit pada pukul XX:XX dan terbenam pada pukul YY:YY";
        summaryTitle = "Ringkasan";
        lastCallTitle = "Panggilan terakhir";
        tapToCallHint = "Ketuk untuk memanggil nomor ini";
        tapToSeeMapHint = "Ketuk untuk melihat peta";
        tapToSendEmailHint = "Ketuk untuk mengirim email";
        tapToSeeMoreHint = "Ketuk untuk melihat lebih banyak";
        tapToReturnToCallHint = "Ketuk untuk kembali ke panggilan";
        editContactLabel = "Edit kontak";
        alternativeBusinessLabel = "Bisnis Alternatif";
        // The ## token is kept as literal text for the error code.
        errorRetryMessage = "Kesalahan: ## - coba lagi.";
        // The seven count and minutes strings each contain the token xxx for the other party and
        // end with ": ", so a number written straight after them is already spaced.
        callCountTodayText = "Jumlah telepon dengan xxx hari ini: ";
        callCountWeekText = "Jumlah telepon dengan xxx minggu ini: ";
        callCountMonthText = "Jumlah telepon dengan xxx bulan ini: ";
        minutesCalledTodayText = "Jumlah menit telepon dengan xxx hari ini: ";
        minutesCalledWeekText = "Jumlah menit telepon dengan xxx minggu ini: ";
        minutesCalledMonthText = "Jumlah menit telepon dengan xxx bulan ini: ";
        minutesCalledTotalText = "Jumlah menit telepon dengan xxx total: ";
        // This value is the weather word that sits with the condition words that follow, not a
        // button caption.
        clearLabel = "Terang";
        weatherCloudy = "Berawan";
        weatherFoggy = "Berkabut";
        weatherHazy = "Berkabut tipis";
        weatherIcy = "Sangat dingin";
        weatherRainy = "Hujan";
        weatherSnowy = "Bersalju";
        weatherStormy = "Badai";
        weatherWindy = "Berangin";
        // The fallback condition word, shown when none of the other weather words apply.
        weatherUnknown = "Tidak diketahui";
        // Onboarding texts. Each feature pitch is followed by a question asking for a permission,
        // for contacts, calls or location.
        onboardingSwipeHint = "Geser untuk segera memulai!";
        onboardingTitle2 = "Jadilah lebih paham";
        onboardingBody2 = "Lihat dengan mudah informasi pada panggilan ke kontak Anda. Juga lihat statistik dan banyak lagi.";
        contactsPermissionQuestion = "Bolehkah kami mengakses kontak Anda?";
        proceedLabel = "Lanjutkan";
        whoIsCallingTitle = "Siapa yang memanggil?";
        freeFactsDesc = "Dapatkan fakta gratis seketika tentang siapa yang memanggil Anda - bahkan jika pemanggil tidak ada di kontak Anda.";
        callsPermissionQuestion = "Bolehkah kami mengelola kontak Anda?";
        vicinityTitle = "Siapa yang ada di dekat Anda?";
        vicinityBody = "Lihat secara waktu-nyata jika kontak berada dekat dengan Anda.";
        locationPermissionQuestion = "Bolehkah kami melihat lokasi Anda?";
        newCallerIdFeatureTitle = "Fitur ID Penelepon Terbaru";
        tryCallerIdLabel = "Cobalah ID Penelepon";
        noThanksLabel = "Tidak, terima kasih";
        // newFeatureFormat and identifyCallsFormat each contain one %s, so String.format needs
        // exactly one argument for them; a missing argument throws.
        newFeatureFormat = "Fitur baru memungkinkan %s untuk mengenali panggilan bagi Anda";
        identifyCallsFormat = "%s akan mengidentifikasi panggilan untuk Anda";
        allowLabel = "Izinkan";
        // denyLabel is one of the fields this locale shares with other locale classes through the
        // base class.
        denyLabel = "Tolak";
        spamCallerLabel = "Pengguna SPAM";
        searchResultLabel = "Hasil pencarian";
        unknownContactLabel = "Kontak tidak dikenal";
        writeEmailLabel = "Tulis email";
        setReminderLabel = "Pasang pengingat";
        removeAdsLabel = "Hapus iklan";
        contactWhatsappLabel = "Kontak dengan Whatsapp";
        contactSkypeLabel = "Kontak dengan Skype";
        searchGoogleLabel = "Cari di Google";
        warnFriendsLabel = "Peringatkan teman-temanmu";
        alternativesLabel = "Alternatif";
        detailsLabel = "Detail";
        sponsoredLabel = "Disponsori oleh";
        installLabel = "Instal";
        endCallLabel = "AKHIRI PANGGILAN";
        identifyContactLabel = "Identifikasi kontak";
        enterNameHint = "Masukkan nama";
        cancelLabel = "Batal";
        reminderLabel = "Pengingat";
        // The ### token stands in for the number to call back and is not replaced here.
        callBackNumberLabel = "Panggil kembali ###";
        avoidSpamCallsLabel = "Hindari Panggilan Spam";
        // The \n\n sequence puts a blank line before the sentence that invites the reader to
        // download. The message ends with ": " so that text appended to it stays separated.
        spamReportMessage = "Hai, saya hanya ingin mengabari Anda bahwa saya menerima telepon spam dari nomor ini: ### \n\nJika Anda ingin menerima peringatan spam, unduh aplikasi ini dengan ID pemanggil: ";
        // Uses the same blank-line layout as the spam report message above.
        shareContactMessage = "Hai, saya ingin berbagi kontak ini dengan Anda. Klik lampiran untuk menyimpan kontak.\n\nUnduh CIA untuk mengidentifikasi nomor tidak dikenal: ";
        contactSuggestionLabel = "Saran kontak";
        undoLabel = "Batalkan";
        numberBlockedMessage = "Nomor diblokir";
        numberUnblockedMessage = "Nomor dibuka blokir";
        reminderSetMessage = "Pengingat dipasang";
        pickTimeLabel = "Pilih waktu";
        // The snooze and time choices are display text only; the durations they name are not
        // values this class provides to any code.
        snoozeFiveMinutes = "5 menit";
        snoozeThirtyMinutes = "30 menit";
        snoozeOneHour = "1 jam";
        snoozeCustomLabel = "Waktu kustom";
        // The ready-made quick replies that can be sent by SMS, with customMessageLabel for a
        // reply the user writes.
        cannotTalkCallLaterMessage = "Tidak bisa bicara sekarang. Nanti saya telepon";
        cannotTalkTextMessage = "Tidak bisa bicara sekarang, SMS saya";
        onMyWayMessage = "Dalam perjalanan...";
        customMessageLabel = "Pesan kustom";
        smsLabel = "SMS";
        dragLabel = "Tarik";
        dismissLabel = "Singkirkan";
        readMoreLabel = "Baca selengkapnya";
        blockContactQuestion = "Yakin ingin memblokir kontak ini?";
        noNetworkResultsMessage = "Tidak ada hasil karena cakupan jaringan buruk.";
        privateNumberLabel = "Nomor pribadi...";
        searchingLabel = "Mencari...";
        callCompleteLabel = "Panggilan selesai";
        noAnswerLabel = "Tidak ada jawaban";
        otherLabel = "Lainnya";
        redialLabel = "Panggil Ulang";
        callNowLabel = "Panggil sekarang!";
        saveLabel = "Simpan";
        // The ##1 token holds the place where the missed-call time goes.
        missedCallLabel = "Panggilan tidak terjawab saat: ##1";
        contactSavedLabel = "Kontak disimpan";
        newContactLabel = "Kontak Baru";
        sendLabel = "Kirim";
        foundInLabel = "Ditemukan di";
        foundInContactsLabel = "Ditemukan di kontak";
        writeReviewOptionalLabel = "Tulis ulasan (opsional)";
        writeReviewLabel = "Tulis ulasan";
        ratingSentMessage = "Penilaian dikirim";
        rateCompanyLabel = "Beri nilai perusahaan ini";
        // settingsLabel and settingsMenuLabel below both hold the same lowercase text.
        settingsLabel = "pengaturan";
        callerIdSettingsTitle = "Pengaturan ID Pemanggil";
        missedCallOptionTitle = "Panggilan tidak terjawab";
        // Each call-situation option has a title and a body. The three bodies differ only in the
        // situation they describe.
        missedCallOptionBody = "ID Pemanggil setelah panggilan tak diangkat, dengan beberapa opsi untuk menangani informasi kontak.";
        completedCallOptionTitle = "Panggilan selesai";
        completedCallOptionBody = "ID Pemanggil setelah panggilan selesai, dengan beberapa opsi untuk menangani informasi kontak.";
        noAnswerOptionTitle = "Tidak ada jawaban";
        noAnswerOptionBody = "ID Pemanggil setelah panggilan tak dijawab, dengan beberapa opsi untuk menangani informasi kontak.";
        realTimeCallerIdTitle = "ID Pengguna waktu nyata";
        realTimeCallerIdBody = "Kenali pemanggil - bahkan yang tidak ada di daftar kontakmu.";
        extrasLabel = "Ekstra";
        showCallerIdContactsLabel = "Tampilkan ID pengguna untuk kontak di buku telepon";
        realTimePlacementTitle = "Penempatan ID pemanggil dalam waktu nyata";
        placementLabel = "Penempatan";
        placementTop = "Atas";
        placementCenter = "Tengah";
        placementBottom = "Bawah";
        aboutLabel = "Tentang Kami";
        usageAndPrivacyLinkLabel = "Baca Persyaratan Penggunaan dan Privasi";
        versionLabel = "Versi";
        currentScreenLabel = "Layar saat ini";
        changesDelayedMessage = "Perubahan akan berlangsung dalam beberapa menit";
        pleaseNoteTitle = "Perhatian";
        // The explanation shown when real-time caller id is switched on alone; the text says at
        // least one other caller-id feature must be on.
        realTimeRequiresOtherMessage = "ID pengguna waktu nyata hanya dapat aktif dengan setidaknya satu fitur ID pengguna lainnya yang diaktifkan.";
        unknownCallerLabel = "Pemanggil tidak dikenal";
        notInContactsCallerIdMessage = "ID Pemanggil setelah panggilan dari nomor yang tidak ada di daftar kontakmu, dengan beberapa opsi untuk menangani informasi kontak.";
        reportIssueLabel = "Laporkan Masalah";
        freeCallerIdTitle = "ID Pengguna Gratis";
        // This value is overwritten further down in the same constructor, so it never stays in the
        // field after construction.
        freeCallerIdEulaMessage = "sekarang memiliki ID pengguna gratis. ID pengguna akan mengenali pengguna - bahkan yang tidak ada di daftar kontak Anda. ID pengguna akan tampil sebagai munculan setelah panggilan, dan Anda dapat menyesuaikannya secara penuh sesuai preferensi.\n\nAktifkan/nonaktifkan ID pengguna di pengaturan kapan pun.\n\nBaca Persyaratan Penggunaan dan Privasi";
        // welcomeTitleFormat and welcomeBodyFormat each take one %s argument; the body also uses
        // \n\n to separate its paragraphs.
        welcomeTitleFormat = "Selamat datang di %s";
        welcomeBodyFormat = "%s mengidentifikasi pemanggil untuk Anda - bahkan yang tidak terdaftar di kontak Anda. ID Pemanggil tampil sebagai sembulan ketika dan setelah panggilan.\n\nAnda dapat mengubah layar ID Pemanggil sesuai keinginan pada pengaturan.\n\nDengan menggunakan aplikasi ini, Anda menyetujui EULA dan Kebijakan Privasi.\n\nSelamat menikmati!";
        settingsMenuLabel = "pengaturan";
        // Second assignment of freeCallerIdEulaMessage. It replaces the earlier text, so after
        // construction the field holds this version, which ends with the cookie and consent
        // wording.
        freeCallerIdEulaMessage = "sekarang memiliki ID pengguna gratis. ID pengguna akan mengenali pengguna - bahkan yang tidak ada di daftar kontak Anda. ID pengguna akan tampil sebagai munculan setelah panggilan, dan Anda dapat menyesuaikannya secara penuh sesuai preferensi.\n\nDengan menggunakan aplikasi ini, Anda menyetujui EULA dan Kebijakan Privasi (termasuk informasi tentang cookie).\n\nJika Anda tidak setuju, harap nonaktifkan ID Pemanggil di pengaturan.";
        goToAppLabel = "Buka aplikasi";
        blockLabel = "Blokir";
        mapLabel = "PETA";
        likeLabel = "SUKA";
        unknownContactTitle = "Kontak tidak dikenal";
        // Texts for the form for adding details to an unknown number, from the help request
        // through to the address fields.
        editPhoneInfoTitle = "Edit info untuk nomor telepon";
        helpOthersIdentifyLabel = "Bantu teman lain mengidentifikasi nomor ini";
        helpConfirmLabel = "Tentu saja - Saya dengan senang hati membantu!";
        helpThanksMessage = "Terima kasih atas bantuannya!";
        businessNumberLabel = "Nomor bisnis";
        categoryLabel = "Kategori";
        businessNameLabel = "Nama bisnis";
        // submitLabel is upper case like the other button captions, such as endCallLabel.
        submitLabel = "SIMPAN";
        firstNameLabel = "Nama depan";
        lastNameLabel = "Nama belakang";
        streetAddressLabel = "Alamat";
        zipCodeLabel = "Kode Pos";
        cityLabel = "Kota";
        // Despite the field name, the value is a complete sentence asking the user to fill in
        // every field.
        fillOutPrefix = "Mohon isi semua bidang";
        dontShowAgainLabel = "Jangan tampilkan layar ini untuk nomor ini lagi";
        okayLabel = "Oke";
        // Permission texts. overlayPermissionMessage tells the user to press back after granting
        // the permission.
        permissionsNeededMessage = "Untuk dapat menggunakan semua fitur aplikasi, izin berikut diperlukan:";
        permissionsExplainedTitle = "Izin dijelaskan";
        overlayPermissionTitle = "Izin Overlay";
        overlayPermissionMessage = "Untuk dapat menggunakan fitur ID pemanggil gratis, kami memerlukan izin overlay. Setelah memberikan izin ini, cukup tekan tombol kembali";
        changesSavedMessage = "Perubahan disimpan";
        useLocationHint = "Gunakan lokasi Anda untuk meningkatkan hasil pencarian";
        permissionsRequiredMessage = "Untuk mengaktifkan fungsi ID Pengguna, semua izin harus diberikan. Apakah Anda ingin mengubah pengaturan izin?";
        enableScreensMessage = "Harap aktifkan minimal satu lagi layar ID Pengguna untuk menggunakan fitur ini";
        neverAskAgainLabel = "Jangan tanyakan lagi";
        callBlockingTitle = "Pemblokiran Panggilan";
        manageBlockedNumbersLabel = "Kelola nomor yang diblokir";
        // manageNumbersPrefix and blocksForYouSuffix are two halves of a phrase, while
        // manageNumbersFormat holds the whole phrase with one %s.
        manageNumbersPrefix = "Kelola nomor yang";
        blocksForYouSuffix = "memblokir Anda";
        manageNumbersFormat = "Kelola nomor yang diblokir %s untuk Anda";
        blockedNumbersLabel = "Nomor diblokir";
        callLogLabel = "Catatan panggilan";
        selectCountryLabel = "Pilih negara";
        // Headings and options for the blocking screen: what to block, how to block, and the lists
        // numbers can be chosen from.
        whatToBlockLabel = "Apa yang akan diblokir";
        howToBlockLabel = "Cara memblokir";
        myBlockedNumbersLabel = "Nomor yang saya blokir";
        hiddenNumbersLabel = "Nomor disembunyikan";
        internationalNumbersLabel = "Nomor internasional";
        addManuallyLabel = "Tambahkan secara manual";
        // The option texts describe which callers the blocking options cover: numbers shown as
        // unknown, and numbers with a different country prefix.
        unknownNumberCallersLabel = "Penelepon yang menampilkan nomor sebagai tidak dikenal";
        differentPrefixCallersLabel = "Penelepon dengan awalan negara yang berbeda dengan nomor negara Anda";
        myListLabel = "Daftar saya";
        myContactsLabel = "Kontak saya";
        blockPrefixLabel = "Blokir awalan";
        // blockPrefixHint ends with a colon, so the prefix the user enters reads as its
        // continuation.
        blockPrefixHint = "Blokir nomor yang diawali dengan:";
        enterPrefixHint = "Masukkan awalan";
        filterCountryHint = "Filter negara atau nomor";
        blockNumberLabel = "Blokir nomor";
        enterNumberHint = "Masukkan nomor";
        searchByCountryLabel = "Cari berdasarkan negara";
        pleaseWaitMessage = "Harap tunggu...";
        blockContactCallsLabel = "Blokir panggilan dari kontak";
        // The last group of short labels for the kinds of blocking entry: prefix, manual and
        // contact.
        prefixLabel = "Awalan";
        manualLabel = "Manual";
        contactLabel = "Kontak";
    }
}
