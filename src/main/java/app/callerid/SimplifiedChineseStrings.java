/*
 * Assigns Simplified Chinese text to the string fields inherited from
 * LocaleStrings.LocalizedStrings, and does all of it inside one constructor, so an instance holds
 * the full localized set as soon as it exists. The class has no methods, and code that uses it
 * reads the inherited fields directly. Any inherited field that this constructor does not assign
 * keeps the value the base class gave it. Some strings carry markers such as %s, ###, xxx or
 * XX:XX, which stay in the text exactly as written because nothing here fills them in.
 */
package app.callerid;

/**
 * Simplified Chinese texts; the fields are declared in the base class.
 */
public final class SimplifiedChineseStrings extends LocaleStrings.LocalizedStrings {
    /**
     * Protected and the class is final, so only this class and code in the app.callerid package
     * can create it. Every assignment below overwrites a field declared in
     * LocaleStrings.LocalizedStrings.
     */
    protected SimplifiedChineseStrings() {
        // These assignments run after the base-class constructor has finished, so each one
        // replaces whatever default the base class set for that field.
        greetingMorning = "早上好";
        greetingAfternoon = "下午好";
        greetingEvening = "晚上好";
        callBackLabel = "回拨";
        quickReplyLabel = "发送快速回复，数条内容可选";
        addContactLabel = "添加呼叫者至您的联络簿";
        sendSmsLabel = "发送短信";
        changeSettingsLabel = "变更设置";
        // The literal markers XX:XX and YY:YY are kept verbatim in the stored text, and any code
        // that substitutes sunrise and sunset times must search for exactly these characters.
        sunTimesMessage = "今天太阳将于XX:XX升起，并于YY:YY落山";
        summaryTitle = "概述";
        lastCallTitle = "上次通话";
        tapToCallHint = "点击呼叫该号码";
        tapToSeeMapHint = "点击查看地图";
        tapToSendEmailHint = "点击发送邮件";
        tapToSeeMoreHint = "点击查看更多";
        tapToReturnToCallHint = "点击返回呼叫";
        editContactLabel = "编辑联系人";
        alternativeBusinessLabel = "同类选择";
        // The ## marker is part of the stored string, and nothing in this constructor replaces it
        // with an error code.
        errorRetryMessage = "错误：## - 重试。";
        // The six call-count and call-duration texts below share the xxx marker and end in a
        // full-width colon, so a value appended after them reads as the count or duration.
        callCountTodayText = "今日同xxx的通话次数：";
        callCountWeekText = "这周同xxx的通话次数：";
        callCountMonthText = "今月同xxx的通话次数：";
        minutesCalledTodayText = "今日同xxx的通话时长：";
        minutesCalledWeekText = "这周同xxx的通话时长：";
        minutesCalledMonthText = "今月同xxx的通话时长：";
        minutesCalledTotalText = "同xxx的通话总时长：";
        // Although named clearLabel, this field sits in the weather group, and its text is the
        // clear-sky weather word rather than a generic clear action.
        clearLabel = "晴朗";
        weatherCloudy = "多云";
        weatherFoggy = "有雾";
        weatherHazy = "雾霭";
        weatherIcy = "结冰";
        weatherRainy = "下雨";
        weatherSnowy = "下雪";
        weatherStormy = "风暴";
        weatherWindy = "刮风";
        weatherUnknown = "未知";

        onboardingSwipeHint = "滑动屏幕立即开始体验！";
        onboardingTitle2 = "获取更多信息";
        onboardingBody2
                = "轻松查看与联系人通话的信息。此外，也可以查看统计数据等。";
        contactsPermissionQuestion = "是否允许我们访问您的通讯录？";
        proceedLabel = "继续";
        whoIsCallingTitle = "来电者是谁？";
        freeFactsDesc
                = "免费即时获知来电者身份——即便呼叫者不是联系人也可以。";
        callsPermissionQuestion = "是否允许我们管理通话？";
        vicinityTitle = "谁在附近？";
        vicinityBody = "实时查看联系人是否在附近。";
        locationPermissionQuestion = "是否允许我们查看您的位置？";
        // The spaces around the product words in these strings are part of the literal text and
        // appear on screen exactly as typed.
        newCallerIdFeatureTitle = "来电识别 新功能";
        tryCallerIdLabel = "快来试试 来电识别";
        noThanksLabel = "不用了，谢谢";
        // The string contains one %s conversion, so passing it to String.format requires at least
        // one argument, and a missing argument throws MissingFormatArgumentException.
        newFeatureFormat = "新功能用 %s 助你识别来电";
        identifyCallsFormat = "%s 能识别呼叫者身份";

        allowLabel = "允许";
        denyLabel = "拒绝";

        spamCallerLabel = "骚扰电话";

        searchResultLabel = "搜索结果";
        unknownContactLabel = "未知联系人";
        writeEmailLabel = "撰写邮件";

        setReminderLabel = "设置提醒";
        removeAdsLabel = "去除广告";
        contactWhatsappLabel = "用 Whatsapp 联系";
        contactSkypeLabel = "用 Skype 联系";
        searchGoogleLabel = "在 Google 上搜索";
        warnFriendsLabel = "提醒好友";
        alternativesLabel = "备选号码";
        detailsLabel = "详细信息";
        sponsoredLabel = "赞助内容";
        installLabel = "安装";

        endCallLabel = "结束通话";
        identifyContactLabel = "识别联系人";
        enterNameHint = "输入姓名";
        cancelLabel = "取消";
        reminderLabel = "提醒";

        // The ### marker is kept as literal text, and the same marker appears in spamReportMessage
        // below.
        callBackNumberLabel = "回拨 ###";

        avoidSpamCallsLabel = "拦截骚扰电话";
        // The \n\n escape puts a blank line between the report sentence and the download prompt,
        // and the string ends in a full-width colon with nothing after it.
        spamReportMessage = "你好，我想告诉你一声，我不断接到这个号码打来的骚扰电话：###\n\n如果您希望显示垃圾消息提醒，请下载本应用的来电显示版：";

        // The string ends with a trailing space after the full-width colon, so anything appended
        // to it is separated by that space, and trimming the literal would remove the gap.
        shareContactMessage = "你好，我想把这条联系人信息分享给你。点击附件来保存联系人。\n\n下载 CIA 来识别未知号码： ";

        contactSuggestionLabel = "联系人推荐";

        undoLabel = "撤消";

        numberBlockedMessage = "此号码已被拦截";
        numberUnblockedMessage = "此号码已被取消拦截";
        reminderSetMessage = "提醒已设置";

        pickTimeLabel = "选择时间";
        // These snooze texts are display strings only, and the numbers in them are not parsed or
        // tied to any duration value here.
        snoozeFiveMinutes = "5 分钟";
        snoozeThirtyMinutes = "30 分钟";
        snoozeOneHour = "1 小时";
        snoozeCustomLabel = "自定义时间";

        cannotTalkCallLaterMessage = "此刻不便通话，稍后回电";
        cannotTalkTextMessage = "此刻不便通话，请发短信";
        onMyWayMessage = "在路上…";
        customMessageLabel = "自定义信息";
        smsLabel = "短信";

        dragLabel = "拖动";
        // dismissLabel holds the same text as cancelLabel, but the two are separate fields, so
        // editing one leaves the other unchanged.
        dismissLabel = "取消";

        readMoreLabel = "阅读全文";

        blockContactQuestion = "您确定要拦截此联系人吗？";
        noNetworkResultsMessage = "抱歉，网络信号覆盖不佳，没有结果。";
        privateNumberLabel = "私人号码…";
        searchingLabel = "正在搜索…";

        callCompleteLabel = "通话结束";
        noAnswerLabel = "无应答";
        otherLabel = "其他";
        redialLabel = "重拨";
        callNowLabel = "立即呼叫";
        saveLabel = "保存";
        // The ##1 marker is stored verbatim, and it differs from the ## used in errorRetryMessage.
        missedCallLabel = "未接来电时间：##1";
        contactSavedLabel = "联系人已保存";

        newContactLabel = "新建联系人";
        sendLabel = "发送";
        foundInLabel = "找到于";
        foundInContactsLabel = "找到于联系人";
        writeReviewOptionalLabel = "写评论（可选）";
        writeReviewLabel = "写评论";
        ratingSentMessage = "评分已提交";
        rateCompanyLabel = "为该公司评分";

        settingsLabel = "设置";
        callerIdSettingsTitle = "呼叫者 ID 设置";
        missedCallOptionTitle = "未接来电";
        missedCallOptionBody = "有未接来电后显示呼叫者号码，以及如何处理联系人信息的多项选择。";
        completedCallOptionTitle = "已结束通话";
        completedCallOptionBody = "通话结束后显示呼叫者号码，以及如何处理联系人信息的多项选择。";
        noAnswerOptionTitle = "无应答";
        noAnswerOptionBody = "未接听来电后显示呼叫者号码，以及如何处理联系人信息的多项选择。";
        realTimeCallerIdTitle = "实时呼叫者 ID";
        realTimeCallerIdBody = "识别呼叫者 - 包括不在您通讯录中的用户。";
        extrasLabel = "其他设置";
        showCallerIdContactsLabel = "显示电话薄联系人的呼叫者 ID";
        realTimePlacementTitle = "实时呼叫者 ID 的显示位置";
        placementLabel = "位置";
        placementTop = "顶部";
        placementCenter = "中部";
        placementBottom = "底部";
        aboutLabel = "关于";
        usageAndPrivacyLinkLabel = "阅读使用和隐私条款";
        versionLabel = "版本";
        currentScreenLabel = "当前屏幕";
        changesDelayedMessage = "更改将于几分钟后生效";
        pleaseNoteTitle = "请注意";
        realTimeRequiresOtherMessage
                = "至少启用一项其他呼叫者 ID 功能后，方可显示实时呼叫者 ID。";
        unknownCallerLabel = "未知来电";

        notInContactsCallerIdMessage
                = "通讯录以外的电话号码来电通话结束后显示呼叫者号码，以及如何处理联系人信息的多项选择。";
        reportIssueLabel = "报告问题";
        freeCallerIdTitle = "免费呼叫者 ID";
        // The adjacent literals are joined with +, and each \n\n produces a blank line, so the
        // message displays as four paragraphs.
        freeCallerIdIntroMessage
                = "现在拥有了一个免费的呼叫者 ID。它能为您识别呼叫者身份，即使呼叫者不在您的通讯录中。"
                    + "呼叫者 ID 将在通话结束后显示在弹窗中，您可以根据喜好随意调整。\n\n"
                    + "呼叫者 ID 可在设置中随时启用/禁用。\n\n"
                    + "阅读使用和隐私条款";

        // The %s sits directly after the Chinese text with no space, so whatever value fills it is
        // joined straight to the preceding characters.
        welcomeTitleFormat = "欢迎使用%s";
        // The string has a single %s at its start, and the remaining four concatenated literals
        // form the further paragraphs separated by blank lines.
        welcomeBodyFormat
                = "%s 能识别呼叫者身份——即便不在您的通讯录中也无妨。"
                    + "呼叫者 ID 会在通话时和通话后显示弹窗。\n\n"
                    + "您可以根据喜好在设置中修改呼叫者 ID 界面。\n\n"
                    + "使用本服务即表示您同意 EULA 和“隐私政策”。\n\n"
                    + "尽情享用吧！";

        settingsMenuLabel = "设置";
        privacyPolicyLabel = "隐私政策";
        eulaLabel = "EULA";
        blockLabel = "拦截";
        blockedLabel = "已拦截";
        mapLabel = "地图";

        likeLabel = "赞";
        // unknownContactTitle repeats the text of unknownContactLabel, and each field must be
        // changed separately if the wording changes.
        unknownContactTitle = "未知联系人";
        editPhoneInfoTitle = "编辑电话号码信息：";
        helpOthersIdentifyLabel = "帮助他人验证该号码";
        helpConfirmLabel = "当然 - 我很乐意协助！";
        helpThanksMessage = "感谢您的协助！";
        businessNumberLabel = "公司电话号码";
        categoryLabel = "类别";
        businessNameLabel = "公司名称";
        submitLabel = "提交";
        firstNameLabel = "名字";
        lastNameLabel = "姓氏";
        streetAddressLabel = "街道地址";
        zipCodeLabel = "邮政编码";
        cityLabel = "城市";
        fillOutPrefix = "请填写";

        dontShowAgainLabel = "不要再针对此号码显示本屏幕";

        // This text overlaps freeCallerIdIntroMessage in its first two sentences but has a
        // different ending, so a change to the shared wording has to be made in both places.
        freeCallerIdEulaMessage
                = "现在拥有了一个免费的呼叫者 ID。它能为您识别呼叫者身份，即使呼叫者不在您的通讯录中。"
                    + "呼叫者 ID 将在通话结束后显示在弹窗中，您可以根据喜好随意调整。\n\n"
                    + "使用本服务，表示您同意 EULA 和隐私政策（包括关于 Cookies 的信息）。\n\n"
                    + "如果您不同意，请在设置中禁用呼叫者 ID";

        goToAppLabel = "打开应用";
        overlayPermissionTitle = "叠层权限";
        overlayPermissionMessage
                = "为使用免费的呼叫者 ID 功能，我们必须获得叠层权限。启用该权限后按下返回即可";
        okayLabel = "确定";
        permissionsExplainedTitle = "权限说明";
        permissionsNeededMessage = "必须具备以下权限方可使用应用的所有功能：";

        changesSavedMessage = "更改已保存";
        useLocationHint = "使用您的位置来改进搜索结果";
        permissionsRequiredMessage
                = "为启用呼叫者 ID 功能，必须赋予所有权限。您要更改权限设置吗？";
        enableScreensMessage = "请至少再打开一个呼叫者 ID 屏幕来使用该功能";
        neverAskAgainLabel = "不再询问";

        callBlockingTitle = "来电拦截";
        manageBlockedNumbersLabel = "管理已屏蔽号码";
        manageNumbersPrefix = "管理符合以下条件的号码";
        blocksForYouSuffix = "为您屏蔽";
        // The %s is embedded between two Chinese fragments, so when formatted the inserted value
        // appears mid-sentence, and the string needs exactly one argument.
        manageNumbersFormat = "管理%s为您屏蔽的号码";
        blockedNumbersLabel = "已屏蔽号码";
        callLogLabel = "通话日志";
        selectCountryLabel = "选择国家";

        whatToBlockLabel = "屏蔽内容";
        howToBlockLabel = "如何屏蔽";
        myBlockedNumbersLabel = "我的已屏蔽号码";
        hiddenNumbersLabel = "隐藏号码";
        internationalNumbersLabel = "国际号码";
        addManuallyLabel = "手动添加";
        unknownNumberCallersLabel = "号码显示为未知的呼叫者";
        differentPrefixCallersLabel = "国家区号和您自己号码不同的呼叫者";
        myListLabel = "我的列表";
        myContactsLabel = "我的联系人";
        blockPrefixLabel = "屏蔽前缀";
        blockPrefixHint = "屏蔽具有如下开头的号码：";
        enterPrefixHint = "输入前缀";
        filterCountryHint = "筛选国家或号码";
        blockNumberLabel = "屏蔽号码";
        enterNumberHint = "输入号码";
        searchByCountryLabel = "按国家搜索";
        pleaseWaitMessage = "请稍候…";
        blockContactCallsLabel = "屏蔽联系人的来电";
        prefixLabel = "前缀";
        manualLabel = "手动";
        // contactLabel is the last assignment, and any field added to the base class later keeps
        // its base default unless an assignment for it is added here.
        contactLabel = "联系人";
    }
}
