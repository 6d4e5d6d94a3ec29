/*
 * Supplies the Malay wording for the caller ID screens by filling inherited fields of
 * LocaleStrings.LocalizedStrings in its constructor, with no other logic, so callers simply read
 * the fields after construction. Many values embed untranslated tokens such as XX:XX, ##, ###,
 * ##1, xxx and %s. Those tokens must keep their exact spelling, since any code that replaces them
 * has to find that literal text. Several fields hold the same wording, so a change to one phrase
 * may need the same change in its twin.
 */
package app.callerid;

public final class MalayStrings extends LocaleStrings.LocalizedStrings {
    /**
     * The constructor is protected and the class is final, so only code in app.callerid can create
     * an instance, and every value is set here eagerly.
     */
    protected MalayStrings() {
        // The three greetings are kept apart by time of day; choosing among them is left to the
        // caller.
        this.greetingMorning = "Selamat pagi";
        this.greetingAfternoon = "Selamat tengah hari";
        this.greetingEvening = "Selamat petang";
        this.callBackLabel = "Panggil kembali";
        // This is a description of the quick-reply action, not a reply text; the canned replies
        // are set further down.
        this.quickReplyLabel = "Hantar balasan pantas, pilih dari pelbagai pilihan";
        this.addContactLabel = "Tambah pemanggil pada kenalan anda";
        this.sendSmsLabel = "Hantar SMS";
        this.changeSettingsLabel = "Tukar tetapan";
        // XX:XX and YY:YY stay as literal tokens inside the Malay sentence and must not be
        // translated or reformatted.
        this.sunTimesMessage = "Hari ini, matahari akan terbit pada XX:XX dan terbenam pada YY:YY";
        this.summaryTitle = "Ringkasan";
        this.lastCallTitle = "Panggilan terakhir";
        this.tapToCallHint = "Ketik untuk menghubungi nombor ini";
        this.tapToSeeMapHint = "Ketik untuk melihat peta";
        this.tapToSendEmailHint = "Ketik untuk menghantar e-mel";
        this.tapToSeeMoreHint = "Ketik untuk melihat lebih banyak";
        this.tapToReturnToCallHint = "Ketik untuk kembali membuat panggilan";
        this.editContactLabel = "Edit kenalan";
        this.alternativeBusinessLabel = "Perniagaan alternatif";
        // The ## token sits inside the sentence; for example, replacing it with 404 would give
        // "Ralat: 404 - cuba lagi."
        this.errorRetryMessage = "Ralat: ## - cuba lagi.";
        // All seven count and minute texts keep the xxx token and end with a colon and a space, so
        // appending a number by concatenation, such as 3, reads "...xxx hari ini: 3".
        this.callCountTodayText = "Bilangan panggilan dengan xxx hari ini: ";
        this.callCountWeekText = "Bilangan panggilan dengan xxx minggu ini: ";
        this.callCountMonthText = "Bilangan panggilan dengan xxx bulan ini: ";
        this.minutesCalledTodayText = "Minit panggilan dengan xxx hari ini: ";
        this.minutesCalledWeekText = "Minit panggilan dengan xxx minggu ini: ";
        this.minutesCalledMonthText = "Minit panggilan dengan xxx bulan ini: ";
        this.minutesCalledTotalText = "Jumlah minit panggilan dengan xxx: ";
        // Despite its name, this value is the weather word for clear sky and belongs with the
        // weather fields that follow.
        this.clearLabel = "Cerah";
        this.weatherCloudy = "Mendung";
        this.weatherFoggy = "Berkabut";
        this.weatherHazy = "Berjerebu";
        this.weatherIcy = "Sangat Sejuk";
        this.weatherRainy = "Hujan";
        this.weatherSnowy = "Bersalji";
        this.weatherStormy = "Ribut";
        this.weatherWindy = "Berangin";
        // Generic condition text for weather that matches none of the named states above.
        this.weatherUnknown = "Tidak Diketahui";
        // The onboarding texts alternate between a feature title, its description and a permission
        // question for that feature.
        this.onboardingSwipeHint = "Leret untuk terus bermula!";
        this.onboardingTitle2 = "Jadi lebih bermaklumat";
        this.onboardingBody2 = "Lihat maklumat mengenai panggilan kepada kenalan anda dengan mudah. Selain itu, lihat statistik dan banyak lagi.";
        this.contactsPermissionQuestion = "Bolehkah kami mengakses kenalan anda?";
        this.proceedLabel = "Teruskan";
        this.whoIsCallingTitle = "Siapa menelefon?";
        this.freeFactsDesc = "Dapatkan fakta percuma dengan segera mengenai siapa yang menelefon anda \u2013 juga jika pemanggil bukan kenalan anda.";
        this.callsPermissionQuestion = "Bolehkah kami menguruskan panggilan?";
        this.vicinityTitle = "Siapa di sekitar?";
        this.vicinityBody = "Lihat masa nyata jika kenalan anda berdekatan.";
        this.locationPermissionQuestion = "Bolehkah kami melihat lokasi anda?";
        this.newCallerIdFeatureTitle = "Ciri ID Pemanggil Baharu";
        this.tryCallerIdLabel = "Cuba ID Pemanggil";
        this.noThanksLabel = "Tidak, terima kasih";
        this.newFeatureFormat = "Ciri baharu membolehkan %s mengenal pasti panggilan untuk anda";
        this.identifyCallsFormat = "%s akan mengenal pasti panggilan untuk anda";
        this.allowLabel = "Benarkan";
        this.denyLabel = "Nafikan";
        this.spamCallerLabel = "Pemanggil SPAM";
        this.searchResultLabel = "Hasil carian";
        this.unknownContactLabel = "Kenalan tidak diketahui";
        this.writeEmailLabel = "Tuliskan e-mel";
        this.setReminderLabel = "Tetapkan peringatan";
        this.removeAdsLabel = "Hapuskan iklan";
        this.contactWhatsappLabel = "Kenalan dengan Whatsapp";
        this.contactSkypeLabel = "Kenalan dengan Skype";
        this.searchGoogleLabel = "Cari di Google";
        this.warnFriendsLabel = "Beri amaran kepada rakan-rakan anda";
        this.alternativesLabel = "Alternatif";
        this.detailsLabel = "Butiran";
        this.sponsoredLabel = "Ditaja";
        this.installLabel = "Pasang";
        // Stored already in capitals; nothing in this class changes the case.
        this.endCallLabel = "TAMATKAN PANGGILAN";
        this.identifyContactLabel = "Kenal pasti kenalan";
        this.enterNameHint = "Masukkan nama";
        this.cancelLabel = "Batal";
        this.reminderLabel = "Peringatan";
        // ### is a distinct token from ## and also appears in spamReportMessage below, so both
        // must keep three hash marks.
        this.callBackNumberLabel = "Panggil balik ###";
        this.avoidSpamCallsLabel = "Elak Panggilan Spam";
        // \n\n gives a blank line between paragraphs, and the trailing colon and space leave room
        // for text concatenated after the message; shareContactMessage ends the same way.
        this.spamReportMessage = "Hai, saya hanya ingin memberitahu anda bahawa saya menerima panggilan spam daripada nombor ini: ###\n\nJika anda mahu menerima amaran spam, muat turun aplikasi ini dengan ID pemanggil: ";
        this.shareContactMessage = "Hai, saya ingin berkongsi kenalan ini dengan anda. Klik pada lampiran untuk menyimpan kenalan.\n\nMuat turun CIA untuk mengenal pasti nombor yang tidak diketahui: ";
        this.contactSuggestionLabel = "Cadangan kenalan";
        this.undoLabel = "Buat Asal";
        this.numberBlockedMessage = "Nombor disekat";
        this.numberUnblockedMessage = "Nombor dinyahsekat";
        this.reminderSetMessage = "Peringatan ditetapkan";
        this.pickTimeLabel = "Pilih masa";
        // These are display labels only; the actual snooze durations are not stored in this class.
        this.snoozeFiveMinutes = "5 minit";
        this.snoozeThirtyMinutes = "30 minit";
        this.snoozeOneHour = "1 jam";
        this.snoozeCustomLabel = "Masa tersuai";
        // Canned quick-reply texts, which are sent as written rather than used as labels.
        this.cannotTalkCallLaterMessage = "Tidak boleh bercakap sekarang, saya akan menelefon awak kemudian";
        this.cannotTalkTextMessage = "Tidak boleh bercakap sekarang, hantar teks kepada saya";
        this.onMyWayMessage = "Dalam perjalanan...";
        this.customMessageLabel = "Mesej tersuai";
        this.smsLabel = "SMS";
        this.dragLabel = "Seret";
        this.dismissLabel = "Tolak";
        this.readMoreLabel = "Baca lebih lanjut";
        this.blockContactQuestion = "Adakah anda pasti bahawa anda ingin menyekat kenalan ini?";
        this.noNetworkResultsMessage = "Maaf, tiada hasil kerana liputan rangkaian yang teruk.";
        this.privateNumberLabel = "Nombor persendirian...";
        this.searchingLabel = "Mencari...";
        this.callCompleteLabel = "Panggilan selesai";
        this.noAnswerLabel = "Tiada jawapan";
        this.otherLabel = "Lain-lain";
        this.redialLabel = "Dail semula";
        this.callNowLabel = "Panggil sekarang";
        this.saveLabel = "Simpan";
        // ##1 is a separate token from the plain ## used in errorRetryMessage.
        this.missedCallLabel = "Panggilan tidak dijawab di: ##1";
        this.contactSavedLabel = "Kenalan disimpan";
        this.newContactLabel = "Kenalan Baharu";
        this.sendLabel = "Hantar";
        this.foundInLabel = "Ditemui dalam";
        this.foundInContactsLabel = "Ditemui dalam kenalan";
        this.writeReviewOptionalLabel = "Tuliskan ulasan (pilihan)";
        this.writeReviewLabel = "Tuliskan ulasan";
        this.ratingSentMessage = "Penarafan dihantar";
        this.rateCompanyLabel = "Nilaikan syarikat ini";
        // The value is lower case and identical to settingsMenuLabel; any case change happens
        // outside this class.
        this.settingsLabel = "tetapan";
        this.callerIdSettingsTitle = "Tetapan ID Pemanggil";
        // The option titles repeat callCompleteLabel and noAnswerLabel, so rewording one text may
        // call for the matching edit.
        this.missedCallOptionTitle = "Panggilan tidak dijawab";
        this.missedCallOptionBody = "ID Pemanggil selepas panggilan terlepas dengan berbilang pilihan untuk mengendalikan maklumat perhubungan.";
        this.completedCallOptionTitle = "Panggilan selesai";
        this.completedCallOptionBody = "ID Pemanggil selepas panggilan selesai dengan berbilang pilihan untuk mengendalikan maklumat perhubungan.";
        this.noAnswerOptionTitle = "Tiada jawapan";
        this.noAnswerOptionBody = "ID Pemanggil selepas panggilan tidak dijawab dengan berbilang pilihan untuk mengendalikan maklumat perhubungan.";
        this.realTimeCallerIdTitle = "ID pemanggil masa nyata";
        this.realTimeCallerIdBody = "Kenal pasti pemanggil - walaupun pemanggil yang tiada dalam senarai kenalan anda.";
        this.extrasLabel = "Tambahan";
        this.showCallerIdContactsLabel = "Tunjukkan ID pemanggil untuk kenalan dalam buku telefon";
        this.realTimePlacementTitle = "Peletakan ID pemanggil masa nyata";
        this.placementLabel = "Peletakan";
        this.placementTop = "Atas";
        this.placementCenter = "Tengah";
        this.placementBottom = "Bawah";
        this.aboutLabel = "Mengenai";
        this.usageAndPrivacyLinkLabel = "Baca Terma Penggunaan dan Privasi";
        this.versionLabel = "Versi";
        this.currentScreenLabel = "Skrin semasa";
        this.changesDelayedMessage = "Perubahan akan berkuat kuasa dalam beberapa minit";
        this.pleaseNoteTitle = "Sila ambil perhatian";
        this.realTimeRequiresOtherMessage = "ID pemanggil masa nyata hanya boleh diaktifkan dengan sekurang-kurangnya satu ciri ID pemanggil yang lain diaktifkan.";
        this.unknownCallerLabel = "Pemanggil tidak diketahui";
        this.notInContactsCallerIdMessage = "ID Pemanggil selepas panggilan daripada nombor yang tiada dalam senarai kenalan anda dengan berbilang pilihan untuk mengendalikan maklumat perhubungan.";
        this.reportIssueLabel = "Laporkan Isu";
        this.freeCallerIdTitle = "ID Pemanggil Percuma";
        // The text begins in lower case with "kini", so it reads as the continuation of a name
        // placed in front of it; freeCallerIdEulaMessage follows the same pattern.
        this.freeCallerIdIntroMessage = "kini mempunyai ID pemanggil percuma. Ia akan mengenal pasti pemanggil untuk anda - walaupun pemanggil yang tiada dalam senarai kenalan anda. ID Pemanggil akan muncul sebagai tetingkap timbul selepas panggilan dan anda boleh melarasnya mengikut keutamaan anda.\n\nDayakan/nyahdayakan ID pemanggil dalam tetapan pada bila-bila masa.\n\nBaca Terma Penggunaan dan Privasi";
        this.welcomeTitleFormat = "Selamat datang ke %s";
        // This uses a single %s for the name, and \n\n splits the text into paragraphs.
        this.welcomeBodyFormat = "%s mengenal pasti pemanggil untuk anda - malah pemanggil yang tiada dalam senarai kenalan anda. ID Pemanggil ditunjukkan sebagai menu timbul semasa dan selepas panggilan.\n\nAnda boleh mengubah suai skrin ID Pemanggil mengikut keutamaan anda dalam tetapan.\n\nDengan menggunakan perkhidmatan ini, anda bersetuju dengan EULA dan Dasar Privasi.\n\nNikmati!";
        this.settingsMenuLabel = "tetapan";
        this.privacyPolicyLabel = "Dasar Privasi";
        this.eulaLabel = "EULA";
        this.blockLabel = "Sekat";
        this.blockedLabel = "Disekat";
        this.mapLabel = "Peta";
        this.likeLabel = "Suka";
        this.unknownContactTitle = "Kenalan tidak diketahui";
        this.editPhoneInfoTitle = "Edit maklumat untuk nombor telefon:";
        this.helpOthersIdentifyLabel = "Bantu orang lain mengenal pasti nombor ini";
        this.helpConfirmLabel = "Boleh - Saya suka membantu!";
        this.helpThanksMessage = "Terima kasih kerana membantu!";
        this.businessNumberLabel = "Nombor perniagaan";
        this.categoryLabel = "Kategori";
        this.businessNameLabel = "Nama perniagaan";
        this.submitLabel = "Serah";
        this.firstNameLabel = "Nama pertama";
        this.lastNameLabel = "Nama keluarga";
        this.streetAddressLabel = "Alamat jalan";
        this.zipCodeLabel = "Poskod";
        this.cityLabel = "Bandar";
        // The trailing space lets a field name be appended directly, as in "Sila isi " + cityLabel
        // giving "Sila isi Bandar".
        this.fillOutPrefix = "Sila isi ";
        this.dontShowAgainLabel = "Jangan tunjuk skrin ini untuk nombor ini lagi";
        this.freeCallerIdEulaMessage = "kini mempunyai ID pemanggil percuma. Ia akan mengenal pasti pemanggil untuk anda - walaupun pemanggil yang tiada dalam senarai kenalan anda. ID Pemanggil akan muncul sebagai tetingkap timbul selepas panggilan dan anda boleh melarasnya mengikut keutamaan anda.\n\nDengan menggunakan perkhidmatan ini, anda bersetuju dengan EULA dan Dasar Privasi (termasuk maklumat mengenai kuki).\n\nJika anda tidak bersetuju, sila nyahdayakan ID Pemanggil dalam tetapan.";
        this.goToAppLabel = "Pergi ke aplikasi";
        this.okayLabel = "Okey";
        this.permissionsNeededMessage = "Untuk dapat menggunakan semua ciri aplikasi keizinan berikut diperlukan:";
        this.permissionsExplainedTitle = "Keizinan diterangkan";
        this.overlayPermissionTitle = "Kebenaran Bertindih";
        this.overlayPermissionMessage = "Untuk dapat menggunakan ciri ID pemanggil, kami perlu meminta keizinan bertindih. Selepas mendayakan keizinan, sila tekan kembali";
        this.changesSavedMessage = "Perubahan disimpan";
        this.useLocationHint = "Gunakan lokasi anda untuk memperbaik keputusan carian";
        this.permissionsRequiredMessage = "Untuk mendayakan fungsi ID Pemanggil, semua kebenaran mesti diberikan. Adakah anda ingin mengubah tetapan kebenaran?";
        this.enableScreensMessage = "Sila dayakan sekurang-kurangnya satu lagi skrin ID Pemanggil untuk menggunakan ciri ini";
        this.neverAskAgainLabel = "Jangan sekali-kali bertanya lagi";
        this.callBlockingTitle = "Sekatan Panggilan";
        this.manageBlockedNumbersLabel = "Uruskan nombor yang disekat";
        // This prefix and the suffix on the next line form a split version of the sentence that
        // manageNumbersFormat expresses with %s.
        this.manageNumbersPrefix = "Uruskan nombor yang";
        this.blocksForYouSuffix = "menyekat anda";
        this.manageNumbersFormat = "Uruskan nombor yang %s sekat untuk anda";
        this.blockedNumbersLabel = "Nombor yang disekat";
        this.callLogLabel = "Log panggilan";
        this.selectCountryLabel = "Pilih negara";
        this.whatToBlockLabel = "Apa mahu disekat";
        this.howToBlockLabel = "Cara sekat";
        this.myBlockedNumbersLabel = "Nombor yang saya sekat";
        this.hiddenNumbersLabel = "Nombor tersembunyi";
        this.internationalNumbersLabel = "Nombor antarabangsa";
        this.addManuallyLabel = "Tambah secara manual";
        // Longer explanations shown under the blocking options for hidden and international
        // numbers.
        this.unknownNumberCallersLabel = "Pemanggil yang menunjukkan nombor mereka sebagai tidak diketahui";
        this.differentPrefixCallersLabel = "Pemanggil dengan awalan negara yang berbeza daripada nombor anda sendiri";
        this.myListLabel = "Senarai saya";
        this.myContactsLabel = "Kenalan saya";
        this.blockPrefixLabel = "Sekat awalan";
        this.blockPrefixHint = "Sekat nombor yang bermula dengan:";
        this.enterPrefixHint = "Masukkan awalan";
        this.filterCountryHint = "Tapis negara atau nombor";
        this.blockNumberLabel = "Sekat nombor";
        this.enterNumberHint = "Masukkan nombor";
        this.searchByCountryLabel = "Cari mengikut negara";
        this.pleaseWaitMessage = "Sila tunggu...";
        this.blockContactCallsLabel = "Sekat panggilan daripada kenalan";
        this.prefixLabel = "Awalan";
        this.manualLabel = "Manual";
        this.contactLabel = "Kenalan";
    }
}
