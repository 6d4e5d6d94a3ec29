/*
 * Fills a locale string table with Thai text. The only code is a constructor that assigns a
 * literal to each inherited text field of LocaleStrings.LocalizedStrings, so an instance carries
 * these labels, hints, messages and format strings in Thai once construction returns. Several
 * fields hold the same text under separate keys. Some strings carry non-Thai markers, such as %s,
 * xxx, ###, ##1, XX:XX, \n\n or an HTML break tag, that a rewording should keep.
 */
package app.callerid;

/**
 * Declared final, so no other locale class can extend it. The text it exposes lives in the
 * inherited fields it assigns, since it declares no fields of its own.
 */
public final class ThaiStrings extends LocaleStrings.LocalizedStrings {

    /**
     * Protected in a final class, this constructor can be reached only from code in package
     * app.callerid, because protected includes package access, and never from a subclass. It takes
     * no arguments, and its body only assigns string literals.
     */
    protected ThaiStrings() {
        // These are plain assignments, so this body runs after the superclass constructor and
        // overwrites any value that constructor set; a field not assigned here keeps the
        // superclass value. The Thai literals need the compiler to read this source in an encoding
        // that covers Thai, such as UTF-8.
        greetingMorning = "อรุณสวัสดิ์";
        // hello, good morning
        greetingAfternoon = "ทิวาสวัสดิ์";
        // hello, good afternoon
        greetingEvening = "สายัณห์สวัสดิ์";
        // hello, good evening
        callBackLabel = "การโทรกลับ";
        // call back label
        quickReplyLabel = "ส่งการตอบรับอย่างเร็ว เลือกจากการตอบรับที่หลากหลาย";
        // quick reply, choose from many responses label
        addContactLabel = "เพิ่มผู้โทรเข้าในผู้ที่ติดต่อได้ของคุณ";
        // add the caller to your contacts label
        sendSmsLabel = "ส่ง SMS";
        // send sms label
        changeSettingsLabel = "เปลี่ยนการตั้งค่า";
        // change settings label
        sunTimesMessage = "วันนี้ ดวงอาทิตย์จะขึ้น ณ เวลา XX:XX และตก ณ เวลา YY:YY";
        // sunrise and sunset times text
        summaryTitle = "สรุป";
        // summary title
        lastCallTitle = "สายล่าสุด";
        // last call title
        tapToCallHint = "แตะเพื่อโทรหาหมายเลขนี้";
        // tap to call this number hint
        tapToSeeMapHint = "แตะเพื่อดูแผนที่";
        // tap to see the map hint
        tapToSendEmailHint = "แตะเพื่อส่งอีเมล";
        // tap to send email hint
        tapToSeeMoreHint = "แตะเพื่อดูเพิ่มเติม";
        // tap to see more hint
        tapToReturnToCallHint = "แตะเพื่อกลับไปยังการโทร";
        // tap to return back to call hint
        editContactLabel = "แก้ไขรายชื่อผู้ที่ติดต่อได้";
        // edit contact label
        alternativeBusinessLabel = "ธุรกิจทางเลือก";
        // alternative business label
        errorRetryMessage = "ิดพลาด: ## - ลองอีกครั้ง.";
        // error retry message
        callCountTodayText = "จำนวนสายที่โทรหา xxx ของวันนี้: ";
        // Like the day variant above, each of these six count and minute texts keeps the literal
        // token xxx mid-sentence and ends with a colon and a space. The token and the trailing
        // separator are the only non-Thai parts, so a reworded translation should keep both to
        // match the other texts in this group.
        callCountWeekText = "จำนวนสายที่โทรหา xxx ของสัปดาห์นี้: ";
        callCountMonthText = "จำนวนสายที่โทรหา xxx ของเดือนนี้: ";
        minutesCalledTodayText = "จำนวนนาทีที่โทรหา xxx ของวันนี้: ";
        minutesCalledWeekText = "จำนวนนาทีที่โทรหา xxx ของสัปดาห์นี้: ";
        minutesCalledMonthText = "จำนวนนาทีที่โทรหา xxx ของเดือนนี้: ";
        minutesCalledTotalText = "จำนวนนาทีที่โทรหา xxx ทั้งหมด: ";
        // number of minutes called xxx total
        clearLabel = "ฟ้าโปร่ง";
        // clear weather condition label
        weatherCloudy = "เมฆมาก";
        // cloudy weather condition label
        weatherFoggy = "มีหมอกมาก";
        // foggy weather condition label
        weatherHazy = "ฟ้าหลัว";
        // hazy weather condition label
        weatherIcy = "เย็นเยือก";
        // icy weather condition label
        weatherRainy = "ฝนตก";
        // rainy weather condition label
        weatherSnowy = "หิมะตก";
        // snowy weather condition label
        weatherStormy = "มีพายุ";
        // stormy weather condition label
        weatherWindy = "ลมแรง";
        // windy weather condition label
        weatherUnknown = "ไม่ทราบ";
        // unknown weather condition label
        onboardingSwipeHint = "รูดเพื่อเริ่มต้นทันที!";
        // onboarding swipe hint
        onboardingTitle2 = "รับแจ้งข้อมูลเพิ่ม";
        // onboarding title 2
        onboardingBody2 = "ดูข้อมูลเกี่ยวกับสายที่โทรเข้าผู้ที่ติดต่อได้ของคุณอย่างง่ายดาย และยังดูสถิติและอื่นๆ ด้วยเช่นกัน";
        // onboarding body 2
        contactsPermissionQuestion = "เราเข้าถึงผู้ที่ติดต่อได้ของคุณได้หรือไม่";
        // contacts permission question
        proceedLabel = "ดำเนินการต่อ";
        // proceed label
        whoIsCallingTitle = "ใครโทรมา";
        // who is calling label
        freeFactsDesc = "รับข้อเท็จจริงเกี่ยวกับคนที่โทรมาหาคุณโดยไม่เสียค่าใช้จ่าย – และถ้าผู้โทรไม่ใช่ผู้ที่ติดต่อได้ของคุณด้วยเช่นกัน";
        // caller info disclaimer message
        callsPermissionQuestion = "เราจัดการกับสายที่โทรเข้ามาได้หรือไม่";
        // call handling permission question
        vicinityTitle = "ใครอยู่ในระยะใกล้เคียง";
        // This body text pairs with vicinityTitle above, and the location permission question
        // follows it.
        vicinityBody = "ดูตามเวลาจริงว่าผู้ที่ติดต่อได้ของคุณอยู่ใกล้ๆ หรือไม่";
        locationPermissionQuestion = "เราเห็นสถานที่ตั้งของคุณหรือไม่";
        newCallerIdFeatureTitle = "พบคุณสมบัติใหม่ รหัสผู้โทร";
        tryCallerIdLabel = "ลองใช้รหัสผู้โทร";
        noThanksLabel = "ไม่ ขอบคุณ";
        // Holds exactly one %s, so String.format fills it with the first argument; a call with no
        // argument throws MissingFormatArgumentException, and extra arguments are ignored.
        newFeatureFormat = "คุณสมบัติใหม่นี้จะอนุญาตให้ %s ตรวจสอบหมายเลขที่โทรมาหาคุณ";
        // Here the single %s comes first, so the formatted argument opens the sentence.
        identifyCallsFormat = "%s จะระบุผู้โทรให้คุณ";
        allowLabel = "อนุญาต";
        denyLabel = "ปฏิเสธ";
        spamCallerLabel = "ผู้โทรที่เป็นสแปม";
        searchResultLabel = "ผลการค้นหา";
        unknownContactLabel = "ผู้ติดต่อที่ไม่รู้จัก";
        writeEmailLabel = "กรอกอีเมล";
        setReminderLabel = "ตั้งค่าเครื่องช่วยเตือน";
        removeAdsLabel = "กำจัดโฆษณา";
        contactWhatsappLabel = "ติดต่อด้วย Whatsapp";
        contactSkypeLabel = "ติดต่อด้วย Skype";
        searchGoogleLabel = "ค้นหาบน Google";
        warnFriendsLabel = "เตือนเพื่อนของคุณ";
        alternativesLabel = "ทางเลือก";
        detailsLabel = "รายละเอียด";
        // Ends with an HTML line break tag. It shows as a break only where the text is rendered as
        // HTML; as plain text, the tag appears literally.
        sponsoredLabel = "สนับสนุนโดย<br />";
        installLabel = "ติดตั้ง";
        endCallLabel = "สิ้นสุดการโทร";
        identifyContactLabel = "ระบุรายชื่อติดต่อ";
        enterNameHint = "ใส่ชื่อ";
        cancelLabel = "ยกเลิก";
        reminderLabel = "เครื่องมือแจ้งเตือน";
        // The token ### stays in the text as Latin symbols and is not translated.
        callBackNumberLabel = "โทรกลับ ###";
        avoidSpamCallsLabel = "หลีกเลี่ยงการโทรที่เป็นสแปม";
        // Contains the ### token, a blank line made by \n\n, and ends with a colon and a space, so
        // anything appended directly after it is set off by that space.
        spamReportMessage = "สวัสดี ฉันแค่อยากจะบอกให้เธอรู้ว่าฉันได้รับการโทรที่เป็นสแปมจากหมายเลข: ### \n\nถ้าคุณต้องการรับการแจ้งเตือนสแปม ดาวน์โหลดแอปนี้ด้วยคอลเลอร์ ไอดี: ";
        // Unlike spamReportMessage, this ends with a colon and no trailing space.
        shareContactMessage = "สวัสดี ฉันต้องการแชร์รายชื่อติดต่อนี้กับเธอ คลิกที่ไฟล์แนบเพื่อบันทึกรายชื่อติดต่อ\n\nดาวน์โหลด CIA เพื่อระบุตัวผู้ใช้ของหมายเลขที่ไม่รู้จัก:";
        contactSuggestionLabel = "รายชื่อติดต่อที่แนะนำ";
        undoLabel = "ยกเลิกการกระทำ";
        numberBlockedMessage = "บล็อกหมายเลขนี้แล้ว";
        numberUnblockedMessage = "ยกเลิกการบล็อกหมายเลขนี้แล้ว";
        reminderSetMessage = "ตั้งค่าเครื่องช่วยเตือนแล้ว";
        pickTimeLabel = "เลือกเวลา";
        // The three snooze durations write their numbers as Western digits inside the Thai text;
        // only the unit words are Thai.
        snoozeFiveMinutes = "5 นาที";
        snoozeThirtyMinutes = "30 นาที";
        snoozeOneHour = "1 ชั่วโมง";
        snoozeCustomLabel = "เวลาที่กำหนดเอง";
        // The two cannot-talk texts share the same opening clause and differ only in the second
        // clause.
        cannotTalkCallLaterMessage = "ไม่สามารถรับโทรศัพท์ได้ในขณะนี้ จะโทรกลับภายหลัง";
        cannotTalkTextMessage = "ไม่สามารถรับโทรศัพท์ได้ในขณะนี้ ช่วยส่งข้อความมาหาฉันแทน";
        onMyWayMessage = "กำลังเดินทาง...";
        customMessageLabel = "ข้อความที่กำหนดเอง";
        smsLabel = "SMS";
        dragLabel = "ลาก";
        dismissLabel = "ปิด";
        readMoreLabel = "อ่านเพิ่มเติม";
        blockContactQuestion = "คุณแน่ใจหรือไม่ว่าต้องการปิดกั้นรายชื่อติดต่อนี้";
        noNetworkResultsMessage = "ไม่มีผลการค้นหาเพราะการครอบคลุมของเครือข่ายต่ำ";
        // Ends with three separate period characters, while pleaseWaitMessage further down uses
        // the single ellipsis character.
        privateNumberLabel = "หมายเลขส่วนตัว...";
        searchingLabel = "กำลังค้นหา...";
        // Same text as completedCallOptionTitle. Because they are separate keys, each screen can change
        // its wording without affecting the other.
        callCompleteLabel = "เสร็จสิ้นการโทร";
        // Same text as noAnswerOptionTitle, kept as a separate key.
        noAnswerLabel = "ไม่ตอบรับ";
        otherLabel = "อื่นๆ";
        redialLabel = "โทรอีกครั้ง";
        callNowLabel = "โทรเลย!";
        saveLabel = "บันทึก";
        // Carries the token ##1, which differs from both the ## in errorRetryMessage and the ###
        // used elsewhere, so these markers should not be swapped for one another.
        missedCallLabel = "สายไม่ได้รับเมื่อ: ##1";
        contactSavedLabel = "บันทึกการติดต่อแล้ว";
        newContactLabel = "ติดต่อใหม่";
        sendLabel = "ส่ง";
        foundInLabel = "พบใน";
        foundInContactsLabel = "พบในรายชื่อผู้ติดต่อ";
        writeReviewOptionalLabel = "เขียนข้อคิดเห็น(ถ้ามี)";
        writeReviewLabel = "เขียนข้อคิดเห็น";
        ratingSentMessage = "ส่งการให้คะแนนแล้ว";
        rateCompanyLabel = "ให้คะแนนบริษัทนี้";
        // Same text as settingsMenuLabel further down; the two keys are assigned separately.
        settingsLabel = "การตั้งค่า";
        callerIdSettingsTitle = "การตั้งค่าชื่อผู้โทร";
        // The three option bodies in this group share the same closing phrase and differ only in
        // the call situation they name.
        missedCallOptionTitle = "สายไม่ได้รับ";
        missedCallOptionBody = "ID ผู้โทรหลังจากสายที่ไม่ได้รับพร้อมตัวเลือกหลากหลายให้จัดการกับข้อมูลผู้ติดต่อ";
        completedCallOptionTitle = "เสร็จสิ้นการโทร";
        completedCallOptionBody = "ID ผู้โทรหลังจากสิ้นสุดการโทรพร้อมตัวเลือกหลากหลายให้จัดการกับข้อมูลผู้ติดต่อ";
        noAnswerOptionTitle = "ไม่ตอบรับ";
        noAnswerOptionBody = "ID ผู้โทรหลังจากสายที่ไม่ตอบรับพร้อมตัวเลือกหลากหลายให้จัดการกับข้อมูลผู้ติดต่อ";
        realTimeCallerIdTitle = "ชื่อผู้โทรตามเวลาจริง";
        realTimeCallerIdBody = "ระบุชื่อผู้โทร - แม้ว่าจะไม่ได้อยู่ในรายชื่อติดต่อของคุณ";
        extrasLabel = "เพิ่มเติม";
        showCallerIdContactsLabel = "แสดงชื่อผู้โทรเพื่อติดต่อในรายชื่อผู้ติดต่อของคุณ";
        realTimePlacementTitle = "ตำแหน่งชื่อผู้โทรตามเวลาจริง";
        placementLabel = "การกำหนด";
        placementTop = "สูงสุด";
        placementCenter = "ศูนย์กลาง";
        placementBottom = "ต่ำสุด";
        aboutLabel = "เกี่ยวกับ";
        // Its text equals the final paragraph of freeCallerIdIntroMessage, which is a separate
        // literal, so a change here does not carry over there.
        usageAndPrivacyLinkLabel = "อ่านเงื่อนไขการใช้และความเป็นส่วนตัว";
        versionLabel = "เวอร์ชั่น";
        currentScreenLabel = "หน้าจอปัจจุบัน";
        changesDelayedMessage = "การเปลี่ยนแปลงจะเกิดขึ้นในอีกไม่กี่นาที";
        pleaseNoteTitle = "โปรดสังเกต";
        // Stated as a rule about the real-time caller ID feature, in the same terms as
        // enableScreensMessage further down.
        realTimeRequiresOtherMessage = "ชื่อผู้โทรตามเวลาจริงจะใช้งานได้ก็ต่อเมื่อมีการเปิดการใช้งานฟีเจอร์ชื่อผู้โทรอื่นอย่างน้อยหนึ่งฟีเจอร์";
        unknownCallerLabel = "ผู้โทรที่ไม่รู้จัก";
        notInContactsCallerIdMessage = "ID ผู้โทรหลังจากการโทรจากหมายเลขที่ไม่ได้อยู่ในรายชื่อผู้ติดต่อของคุณพร้อมตัวเลือกหลากหลายให้จัดการกับข้อมูลผู้ติดต่อ";
        reportIssueLabel = "รายงานปัญหา";
        freeCallerIdTitle = "ชื่อผู้โทรฟรี";
        // The first paragraph is shared with freeCallerIdEulaMessage. A wording change to one
        // does not reach the other.
        freeCallerIdIntroMessage = "ชื่อผู้โทรแบบฟรีๆ มีให้แล้วตอนนี้ โดยจะระบุชื่อผู้โทรให้กับคุณ – แม้จะไม่ได้อยู่ในรายชื่อติดต่อของคุณก็ตาม ชื่อผู้โทรจะแสดงขึ้นมาในรูปแบบป๊อปอัพหลังการโทร และคุณก็สามารถปรับแต่งได้เต็มที่ตามต้องการ สามารถเปิด/ปิด การใช้งานชื่อผู้โทรเมื่อใดก็ได้ในการตั้งค่า\n\nอ่านเงื่อนไขการใช้และความเป็นส่วนตัว";
        // welcomeBodyFormat also starts with %s, and each of these strings takes exactly one
        // argument.
        welcomeTitleFormat = "ยินดีต้อนรับสู่ %s";
        // Split into paragraphs by \n\n pairs and keeps Caller ID in Latin script; its consent
        // sentence is worded differently from the one in freeCallerIdEulaMessage.
        welcomeBodyFormat = "%s ระบุตัวตนผู้โทรให้คุณ แม้จะไม่ใช่ผู้ที่อยู่ในรายชื่อติดต่อของคุณ ระบบจะแสดง Caller ID ทั้งระหว่างและหลังโทร\n\nคุณสามารถแก้ไขหน้าจอ Caller ID ตามต้องการได้ในการตั้งค่า\n\nโดยการใช้บริการนี้ หมายความว่าคุณยอมรับข้อคกลงให้สิทธิ์แก่ผู้ใช้ปลายทาง และนโยบายความเป็นส่วนตัว\n\nขอให้สนุก!";
        settingsMenuLabel = "การตั้งค่า";
        // The second paragraph, after the \n\n, is where this text departs from
        // freeCallerIdIntroMessage.
        freeCallerIdEulaMessage = "ชื่อผู้โทรแบบฟรีๆ มีให้แล้วตอนนี้ โดยจะระบุชื่อผู้โทรให้กับคุณ – แม้จะไม่ได้อยู่ในรายชื่อติดต่อของคุณก็ตาม ชื่อผู้โทรจะแสดงขึ้นมาในรูปแบบป๊อปอัพหลังการโทร และคุณก็สามารถปรับแต่งได้เต็มที่ตามต้องการ สามารถเปิด/ปิด การใช้งานชื่อผู้โทรเมื่อใดก็ได้ในการตั้งค่า\n\nการใช้บริการนี้ จะถือว่าคุณได้ยอมรับข้อตกลงอนุญาตให้ใช้สิทธิ์แก่ผู้ใช้ปลายทาง และนโยบายความเป็นส่วนตัว (รวมถึงข้อมูลเกี่ยวกับคุ้กกี้) แล้ว หากคุณไม่ยอมรับ กรุณาปิดการใช้งาน Caller ID ในการตั้งค่า";
        goToAppLabel = "ไปยังแอพพลิเคชั่น";
        blockLabel = "บล็อก";
        mapLabel = "แผนที่";
        likeLabel = "ชอบ";
        // Same text as unknownContactLabel above, held under a separate key.
        unknownContactTitle = "ผู้ติดต่อที่ไม่รู้จัก";
        editPhoneInfoTitle = "แก้ไขข้อมูลสำหรับหมายเลขโทรศัพท์:";
        helpOthersIdentifyLabel = "ช่วยผู้อื่นระบุตัวตนของหมายเลขนี้";
        helpConfirmLabel = "แน่นอน – ฉันยินดีที่จะช่วย!";
        helpThanksMessage = "ขอบคุณที่ช่วยเหลือ!";
        businessNumberLabel = "หมายเลขธุรกิจ";
        categoryLabel = "หมวดหมู่";
        businessNameLabel = "ชื่อธุรกิจ";
        // Same text as saveLabel above, although the key names differ.
        submitLabel = "บันทึก";
        firstNameLabel = "ชื่อ";
        lastNameLabel = "นามสกุล";
        streetAddressLabel = "ที่อยู่";
        zipCodeLabel = "รหัสไปรษณีย์";
        cityLabel = "เมือง";
        // Contains no trailing space or punctuation.
        fillOutPrefix = "กรุณากรอกให้ครบทุกช่อง";
        dontShowAgainLabel = "ไม่ต้องแสดงหน้าจอนี้กับหมายเลขนี้อีก";
        okayLabel = "ตกลง";
        permissionsRequiredMessage = "หากคุณต้องการใช้ฟีเจอร์ต่างๆ ของแอป คุณจะต้องให้สิทธิ์การเข้าถึงต่อไปนี้:";
        permissionsExplainedTitle = "อธิบายสิทธิ์การเข้าถึงแล้ว";
        overlayPermissionTitle = "การให้อนุญาตโอเวอร์เลย์";
        // Both this message and permissionsNeededMessage refer to the free caller ID feature, in
        // slightly different wording.
        overlayPermissionMessage = "เพื่อที่จะสามารถใช้ฟีเจอร์ไอดีผู้โทรแบบฟรีได้ เราจำเป็นต้องขอการให้อนุญาตโอเวอร์เลย์ โดยเพียงกดปุ่มกลับหลังจากให้อนุญาตแล้ว";
        changesSavedMessage = "บันทึกการเปลี่ยนแปลง";
        useLocationHint = "เปิดใช้ที่ตั้งของคุณเพื่อเพิ่มประสิทธิภาพผลการค้นหา";
        permissionsNeededMessage = "เพื่อที่จะสามารถใช้ฟีเจอร์ไอดีผู้โทรได้ คุณจะต้องให้สิทธิ์การเข้าถึงทั้งหมด ต้องการเปลี่ยนการตั้งค่าการเข้าถึงหรือไม่";
        enableScreensMessage = "โปรดเปิดใช้เพิ่มอย่างน้อยหนึ่งหน้าจอไอดีผู้โทรเพื่อใช้ฟีเจอร์นี้";
        neverAskAgainLabel = "อย่าถามอีก";
        callBlockingTitle = "การบล็อคการโทร";
        manageBlockedNumbersLabel = "จัดการกับหมายเลขโทรศัพท์ที่บล็อคไว้";
        // Together with blocksForYouSuffix this forms the same sentence that
        // manageNumbersFormat holds whole, with a %s slot. Rewording one leaves the
        // other unchanged.
        manageNumbersPrefix = "จัดการกับหมายเลขโทรศัพท์ที่";
        blocksForYouSuffix = "บล็อกไว้สำหรับคุณ";
        // Holds one %s in the middle of the sentence, so String.format needs exactly one argument
        // to fill it.
        manageNumbersFormat = "จัดการหมายเลขที่ %s บล็อกให้คุณ";
        blockedNumbersLabel = "หมายเลขโทรศัพท์ที่บล็อคไว้";
        callLogLabel = "บันทึกการโทร";
        selectCountryLabel = "เลือกประเทศ";
        whatToBlockLabel = "สิ่งที่ต้องการบล็อค";
        howToBlockLabel = "วิธีการบล็อค";
        myBlockedNumbersLabel = "หมายเลขโทรศัพท์ที่บล็อกไว้ของฉัน";
        hiddenNumbersLabel = "หมายเลขโทรศัพท์ที่ซ่อนไว้";
        internationalNumbersLabel = "หมายเลขโทรศัพท์ต่างประเทศ";
        addManuallyLabel = "เพิ่มด้วยตัวเอง";
        // The two caller category labels each describe one kind of caller to block, in full
        // sentences rather than short labels.
        unknownNumberCallersLabel = "ผู้โทรที่แสดงหมายเลขโทรศัพท์ของตัวเองเป็นหมายเลขที่ไม่รู้จัก";
        differentPrefixCallersLabel = "ผู้โทรที่มีเลขนำหน้าประเทศต่างไปจากหมายเลขโทรศัพท์ของคุณ";
        myListLabel = "รายการของฉัน";
        myContactsLabel = "ผู้ที่ติดต่อได้ของฉัน";
        blockPrefixLabel = "บล็อคเลขนำหน้า";
        // Ends with a colon, while enterPrefixHint below has no closing punctuation.
        blockPrefixHint = "บล็อกหมายเลขโทรศัพท์ที่ขึ้นต้นด้วย:";
        enterPrefixHint = "ป้อนเลขนำหน้า";
        filterCountryHint = "กรองประเทศหรือหมายเลขโทรศัพท์";
        blockNumberLabel = "บล็อกหมายเลขโทรศัพท์";
        enterNumberHint = "ป้อนหมายเลขโทรศัพท์";
        searchByCountryLabel = "เลือกตามประเทศ";
        // Uses the single ellipsis character, unlike the three periods in privateNumberLabel and
        // searchingLabel.
        pleaseWaitMessage = "โปรดรอ…";
        blockContactCallsLabel = "บล็อกการโทรจากผู้ที่ติดต่อได้";
        prefixLabel = "เลขนำหน้า";
        manualLabel = "ด้วยตัวเอง";
        // The same words also appear inside myContactsLabel and several other texts above.
        contactLabel = "ผู้ที่ติดต่อได้";
    }
}
