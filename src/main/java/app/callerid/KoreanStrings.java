/*
 * Fills the Korean set of display strings by assigning every text field in one constructor, with
 * no logic and no other state. Many values hold literal tokens such as %s, xxx, ##, ###, ##1,
 * XX:XX and YY:YY, so translated text must keep each token character for character. Several fields
 * share the same Korean text. Each field is still set on its own, so changing one wording never
 * changes another.
 */
package app.callerid;

/**
 * LocalizedStrings for Korean locale
 */
public final class KoreanStrings extends LocaleStrings.LocalizedStrings {

    /**
     * Because the class is final, a protected constructor can be reached only from within
     * app.callerid. Every assignment here targets a field inherited from
     * LocaleStrings.LocalizedStrings. Any field not set here keeps whatever value the base class
     * gives it.
     */
    protected KoreanStrings() {
        // All three time-of-day greetings hold the same text, because a single Korean greeting
        // covers morning, afternoon and evening. They stay separate fields so that each can
        // diverge later without any other change.
        greetingMorning = "안녕하세요";
        greetingAfternoon = "안녕하세요";
        greetingEvening = "안녕하세요";

        callBackLabel = "답신 전화";
        quickReplyLabel = "빠른 답장 전송. 여러 항목 중 선택.";
        addContactLabel = "연락처에 발신자 추가";
        sendSmsLabel = "문자 전송";
        changeSettingsLabel = "설정 변경";
        // XX:XX and YY:YY are two separate tokens for the sunrise time and the sunset time. Keep
        // both spellings exactly, because swapping or merging them would make the two times
        // indistinguishable in the text.
        sunTimesMessage = "오늘 일출 시간은 XX:XX이고 일몰 시간은 YY:YY입니다";
        summaryTitle = "요약";
        lastCallTitle = "최근 통화";
        tapToCallHint = "이 번호로 통화하려면 탭하세요";
        tapToSeeMapHint = "지도를 보려면 탭하세요";
        tapToSendEmailHint = "이메일을 전송하려면 탭하세요";
        tapToSeeMoreHint = "더 보려면 탭하세요";
        tapToReturnToCallHint = "통화로 돌아가려면 탭하세요";
        editContactLabel = "연락처 편집";
        alternativeBusinessLabel = "다른 비즈니스";
        // The ## token sits between the error prefix and the retry request. Keep it where it is so
        // the sentence still reads correctly around whatever fills it.
        errorRetryMessage = "오류: ## 다시 시도하세요.";

        // Each call-count and minutes string ends in a colon and a space, and none ends in a full
        // stop. The xxx token is followed by the paired particle 와/과. Both forms are written
        // because Korean picks between them by the last sound of the preceding word, which this
        // fixed text cannot know.
        callCountTodayText = "오늘 xxx와/과의 통화 수: ";
        callCountWeekText = "이번 주 xxx와/과의 통화 수: ";
        callCountMonthText = "이번 달 xxx와/과의 통화 수: ";
        minutesCalledTodayText = "오늘 xxx와/과 통화한 시간(분): ";
        minutesCalledWeekText = "이번 주 xxx와/과 통화한 시간(분): ";
        minutesCalledMonthText = "이번 달 xxx와/과 통화한 시간(분): ";
        minutesCalledTotalText = "xxx와/과 통화한 총 시간(분): ";
        // This label is the clear-weather word and belongs with the weather terms that follow it,
        // even though its name does not share their weather prefix.
        clearLabel = "맑음";
        weatherCloudy = "흐림";
        weatherFoggy = "안개";
        weatherHazy = "연무";
        weatherIcy = "얼음으로 뒤덮임";
        weatherRainy = "비";
        weatherSnowy = "눈";
        weatherStormy = "폭풍";
        weatherWindy = "바람";
        weatherUnknown = "알 수 없음";
        onboardingSwipeHint = "바로 시작하려면 넘기세요!";
        onboardingTitle2 = "더 확실히 알아보세요";
        onboardingBody2 = "연락처 통화 정보를 쉽게 보세요. 통계 등도 볼 수 있습니다.";
        contactsPermissionQuestion = "주소록을 이용해도 될까요?";
        proceedLabel = "계속";
        whoIsCallingTitle = "발신자?";
        freeFactsDesc = "누가 전화를 걸었는지 무료로 알아내세요. 발신자가 주소록에 없는지도 확인할 수 있습니다.";
        callsPermissionQuestion = "통화를 관리해도 될까요?";
        vicinityTitle = "주변에 있음?";
        vicinityBody = "주소록에 있는 사람이 주변에 있는지 실시간으로 확인하세요.";
        locationPermissionQuestion = "위치를 봐도 될까요?";
        newCallerIdFeatureTitle = "새 발신자 ID 기능";
        tryCallerIdLabel = "발신자 ID 사용하기";
        noThanksLabel = "사용하지 않음";
        // These two fields are java.util.Formatter patterns with exactly one %s each. Adding a
        // second specifier without a second argument would throw MissingFormatArgumentException
        // when formatted.
        newFeatureFormat = "새 기능을 사용하면 %s가 발신 내역을 확인합니다.";
        identifyCallsFormat = "%s, 발신자를 확인해줍니다";
        allowLabel = "허용";
        denyLabel = "거절";
        spamCallerLabel = "스팸 전화";
        searchResultLabel = "검색 결과";
        unknownContactLabel = "모르는 연락처";
        writeEmailLabel = "이메일 쓰기";
        setReminderLabel = "미리 알림 설정";
        removeAdsLabel = "광고 제거";
        contactWhatsappLabel = "Whatsapp으로 연락";
        contactSkypeLabel = "Skype로 연락";
        searchGoogleLabel = "Google에 검색";
        warnFriendsLabel = "친구에게 주의 주기";
        alternativesLabel = "대안";
        detailsLabel = "세부 사항";
        sponsoredLabel = "협찬";
        installLabel = "설치";
        endCallLabel = "통화 종료";
        identifyContactLabel = "연락처 확인";
        enterNameHint = "이름 입력";
        cancelLabel = "취소";
        reminderLabel = "미리 알림";
        callBackNumberLabel = "다시 걸기 ###";
        avoidSpamCallsLabel = "스팸 전화 피하기";
        // The message embeds \n\n as a paragraph break and holds the ### token mid-sentence. It
        // ends with a colon and a space instead of a full stop, so keep that trailing space when
        // editing.
        spamReportMessage = "안녕하세요, 이 번호에서 저한테 스팸 전화가 걸려오네요: ###\n\n스팸 경고를 받으시려면 발신자 ID를 지원하는 이 앱을 다운로드 받으세요: ";
        shareContactMessage = "안녕하세요, 이 연락처를 공유하고 싶어요. 연락처를 저장하려면 첨부 파일을 클릭하세요.\n\nCIA를 다운로드해서 모르는 전화번호가 누군지 알아내세요.";
        contactSuggestionLabel = "연락처 추천";
        undoLabel = "실행 취소";
        numberBlockedMessage = "차단된 번호입니다";
        numberUnblockedMessage = "차단되지 않은 번호입니다";
        reminderSetMessage = "미리 알림 설정됨";
        pickTimeLabel = "시간 선택";
        // These are display labels only. The snooze lengths they name are not derived from or
        // stored in these strings.
        snoozeFiveMinutes = "5분";
        snoozeThirtyMinutes = "30분";
        snoozeOneHour = "1시간";
        snoozeCustomLabel = "맞춤 시간";
        cannotTalkCallLaterMessage = "지금은 통화할 수 없습니다. 나중에 전화할게요";
        cannotTalkTextMessage = "지금은 통화할 수 없습니다. 문자해주세요";
        onMyWayMessage = "가는 중...";
        customMessageLabel = "맞춤 메시지";
        smsLabel = "문자";
        // dismissLabel reuses the same text as cancelLabel, and dragLabel reads as a switch-off
        // word. Each is still an independent field.
        dragLabel = "끄기";
        dismissLabel = "취소";
        readMoreLabel = "더 보기";
        blockContactQuestion = "정말로 이 연락처를 차단하시겠습니까?";
        noNetworkResultsMessage = "네트워크 연결이 원활하지 않아 결과를 얻을 수 없었습니다.";
        privateNumberLabel = "개인 번호...";
        searchingLabel = "검색 중...";
        callCompleteLabel = "전화 완료";
        noAnswerLabel = "응답 없음";
        otherLabel = "기타";
        redialLabel = "다시 걸기";
        callNowLabel = "지금 전화하세요!";
        saveLabel = "저장";
        // Unlike the other tokens, ##1 carries a digit, so match it exactly, including the 1.
        missedCallLabel = "부재 중 전화: ##1";
        contactSavedLabel = "연락처 저장됨";
        newContactLabel = "새로운 연락처";
        sendLabel = "전송";
        // The leading space is part of the value, so this suffix stays apart from any text placed
        // before it. Trimming it would join the two words.
        foundInLabel = " 에서 찾음";
        foundInContactsLabel = "연락처에서 찾음";
        writeReviewOptionalLabel = "후기 작성하기(선택)";
        writeReviewLabel = "후기 작성하기";
        ratingSentMessage = "별점 전송됨";
        rateCompanyLabel = "이 회사 평가하기";

        settingsLabel = "설정";
        callerIdSettingsTitle = "전화 ID 설정";
        missedCallOptionTitle = "부재 중 전화";
        missedCallOptionBody = "부재중 전화의 전화 ID는 연락처 정보를 처리할 여러 방법이 있습니다.";
        completedCallOptionTitle = "완료된 전화";
        completedCallOptionBody = "완료된 전화의 전화 ID는 연락처 정보를 처리할 여러 방법이 있습니다.";
        noAnswerOptionTitle = "응답 없음";
        noAnswerOptionBody = "응답없는 전화의 전화 ID는 연락처 정보를 처리할 여러 방법이 있습니다.";
        realTimeCallerIdTitle = "실시간 전화 ID";
        realTimeCallerIdBody = "연락처에 없는 사람이더라도 수신자를 확인하세요.";
        extrasLabel = "추가";
        showCallerIdContactsLabel = "전화번호부에 있는 연락처에 대한 전화 ID 표시";
        realTimePlacementTitle = "실시간 전화 ID 위치";
        placementLabel = "위치 선정";
        placementTop = "맨 위";
        placementCenter = "중간";
        placementBottom = "맨 아래";
        aboutLabel = "정보";
        usageAndPrivacyLinkLabel = "사용 및 개인 정보 보호 약관을 읽으세요";
        versionLabel = "버전";
        currentScreenLabel = "현재 화면";
        changesDelayedMessage = "변경 사항이 몇 분 안에 적용됩니다";
        pleaseNoteTitle = "주의하실 점";
        realTimeRequiresOtherMessage = "실시간 전화 ID는 적어도 다른 전화 ID 기능이 하나 이상 활성화되어 있어야 사용할 수 있습니다.";
        unknownCallerLabel = "알 수 없는 전화";
        notInContactsCallerIdMessage = "연락처에 없는 전화의 전화 ID는 연락처 정보를 처리할 여러 방법이 있습니다.";
        reportIssueLabel = "문제 신고";
        freeCallerIdTitle = "무료 전화 ID";
        // Both intro texts split their paragraphs with \n\n. The two share their opening
        // paragraph, so a wording change to that paragraph normally needs making in both fields.
        freeCallerIdIntroMessage = "이제 무료 전화 ID가 생겼습니다. 연락처에 없는 사람이라도 누구인지 밝혀낼 수 있습니다. 전화 후 전화 ID가 팝업으로 뜨며 원하는 대로 조정하실 수 있습니다.\n\n언제든지 설정에서 전화 ID를 활성화/비활성화 하세요.\n\n사용 및 개인 정보 보호 약관을 읽으세요";
        // There are three %s patterns here: this one, the welcome body and manageNumbersFormat.
        // Each expects a single argument.
        welcomeTitleFormat = "%s에 환영합니다";
        welcomeBodyFormat = "%s, 발신자를 확인해줍니다. 주소록에 없는 사람까지도요. 발신자 ID는 통화 도중과 통화 후에 팝업으로 표시됩니다.\n\n설정에서 발신자 ID 화면을 수정할 수 있습니다.\n\n해당 서비스를 사용하는 것은, 귀하께서 EULA 및 개인 정보 보호 정책에 동의하는 것으로 간주됩니다.\n\n잘 써주세요!";
        settingsMenuLabel = "설정";
        freeCallerIdEulaMessage = "이제 무료 전화 ID가 생겼습니다. 연락처에 없는 사람이라도 누구인지 밝혀낼 수 있습니다. 전화 후 전화 ID가 팝업으로 뜨며 원하는 대로 조정하실 수 있습니다.\n\n본 서비스를 사용하게 되면 EULA 및 개인정보 보호정책(쿠키에 관한 정보 포함)에 동의하는 것으로 간주합니다. 이에 동의하지 않는다면 설정에서 발신번호 표시 서비스를 비활성화해주세요.";
        goToAppLabel = "앱으로 가기";
        blockLabel = "차단";
        mapLabel = "지도";
        likeLabel = "좋아요";

        unknownContactTitle = "알 수 없는 연락처";
        editPhoneInfoTitle = "전화번호 정보 수정:";
        helpOthersIdentifyLabel = "다른 사람이 이 번호가 누군지 알 수 있도록 도와주세요.";
        helpConfirmLabel = "그러죠. 돕고 싶어요!";
        helpThanksMessage = "도와주셔서 감사합니다!";
        businessNumberLabel = "사업 번호";
        categoryLabel = "카테고리";
        businessNameLabel = "사업체 이름";
        // submitLabel holds the same save word as saveLabel.
        submitLabel = "저장";
        firstNameLabel = "이름";
        lastNameLabel = "성";
        streetAddressLabel = "주소";
        zipCodeLabel = "우편 번호";
        cityLabel = "도시";
        // The value ends in a full stop despite the field's prefix name.
        fillOutPrefix = "모든 항목을 입력하세요.";

        dontShowAgainLabel = "이 번호에 다시는 이 화면을 보지 않기";
        okayLabel = "확인";
        permissionsNeededMessage = "앱의 모든 기능을 사용하려면 다음 권한이 필요합니다.";
        permissionsExplainedTitle = "권한 설명";
        overlayPermissionTitle = "오버레이 권한";
        overlayPermissionMessage = "무료 발신자 ID 기능을 사용하기 위해 오버레이 권한을 요청해야 합니다. 권한을 활성화한 후에 뒤로를 누르세요.";

        changesSavedMessage = "변경 사항 저장됨";
        useLocationHint = "검색 결과를 향상하려면 위치를 이용하세요";
        permissionsRequiredMessage = "통화 ID 기능을 이용하려면 모든 권한을 승인해야 합니다. 권한 설정을 변경하시겠습니까?";
        enableScreensMessage = "이 기능을 사용하려면 최소한 한 개 이상의 통화 ID 화면을 활성화하시기 바랍니다";
        neverAskAgainLabel = "다시 묻지 않기";

        callBlockingTitle = "통화 차단";
        manageBlockedNumbersLabel = "차단된 번호 관리";
        // The prefix and suffix are separate pieces of a sentence. Their Korean word order differs
        // from manageNumbersFormat, which puts the %s argument first inside one string.
        manageNumbersPrefix = "다음 번호 관리";
        blocksForYouSuffix = "귀하를 위해 차단됨";
        // The form 이(가) covers both subject particles, because the word that fills %s may end in
        // either a consonant or a vowel.
        manageNumbersFormat = "%s이(가) 차단한 번호 관리";
        blockedNumbersLabel = "차단된 번호";
        callLogLabel = "통화 기록";
        selectCountryLabel = "국가 선택";

        whatToBlockLabel = "차단 대상";
        howToBlockLabel = "차단 방법";
        // The text here is identical to blockedNumbersLabel. The two fields are kept apart so each
        // label can be reworded on its own.
        myBlockedNumbersLabel = "차단된 번호";
        hiddenNumbersLabel = "숨겨진 번호";
        internationalNumbersLabel = "해외 번호";
        addManuallyLabel = "수동으로 추가";
        unknownNumberCallersLabel = "번호를 알 수 없음으로 표시한 발신자";
        differentPrefixCallersLabel = "국가번호 앞자리가 자신과 다른 발신자";
        myListLabel = "내 목록";
        myContactsLabel = "내 연락처";
        blockPrefixLabel = "앞자리 차단";
        blockPrefixHint = "다음으로 시작하는 번호 차단:";
        enterPrefixHint = "앞자리 입력";
        filterCountryHint = "국가 또는 번호 필터링";
        blockNumberLabel = "번호 차단";
        enterNumberHint = "번호 입력";
        searchByCountryLabel = "국가 기준 검색";
        pleaseWaitMessage = "잠시 기다리세요...";
        blockContactCallsLabel = "연락처로부터의 통화 차단";
        prefixLabel = "앞자리";
        manualLabel = "수동";
        // The last three labels are short one-word tags. They complete the block of call-blocking
        // strings.
        contactLabel = "연락처";
    }
}
