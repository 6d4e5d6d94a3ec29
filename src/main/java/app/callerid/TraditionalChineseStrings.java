/*
 * Supplies the Traditional Chinese text for the caller-ID screens by filling the string fields
 * inherited from LocaleStrings.LocalizedStrings inside a single constructor. The parent
 * constructor runs first through the implicit super() call, so each assignment here replaces
 * whatever value that constructor left in the field. Any inherited field not named below keeps the
 * parent's value. The class holds data only and adds no behaviour of its own.
 */
package app.callerid;

/**
 * Fields are written directly rather than through setters, so each name assigned below must match
 * a field declared in the nested LocalizedStrings type.
 */
public final class TraditionalChineseStrings extends LocaleStrings.LocalizedStrings {

  /**
   * The class is final, so it has no subclasses, and the constructor is protected; together these
   * mean only code in the app.callerid package can create an instance.
   */
  protected TraditionalChineseStrings() {
    // The three greetings are plain words with no markers, so they can be shown unchanged.
    this.greetingMorning = "早安";
    this.greetingAfternoon = "午安";
    this.greetingEvening = "晚安";
    
    this.callBackLabel = "回電";
    this.quickReplyLabel = "快速回覆，有多個選擇";
    this.addContactLabel = "將來電者添加為聯繫人";
    this.sendSmsLabel = "發SMS";
    this.changeSettingsLabel = "變更設定";

    // XX:XX and YY:YY stay as literal text here, because nothing in this class replaces them. A
    // retranslation should keep both markers in exactly this form in case they are filled in
    // elsewhere.
    this.sunTimesMessage = "今天的日出時間是XX:XX，日落時間是YY:YY";
    this.summaryTitle = "摘要";
    this.lastCallTitle = "前次通話";
    this.tapToCallHint = "點選以撥打此號碼";
    this.tapToSeeMapHint = "點選以查看地圖";
    this.tapToSendEmailHint = "點選以傳送電子郵件";
    this.tapToSeeMoreHint = "點選以查看更多";
    this.tapToReturnToCallHint = "點選以回到通話";

    this.editContactLabel = "編輯聯絡人";
    this.alternativeBusinessLabel = "其他商户";
    // ## marks a slot in this message. It differs from the ### slot in callBackNumberLabel and
    // spamReportMessage and from the ##1 slot in missedCallLabel, so keep each marker's exact form
    // when editing.
    this.errorRetryMessage = "錯誤：## - 再試一次。";
    // The seven statistics strings share the xxx marker, and each ends with a colon and a trailing
    // space. A value concatenated right after the string therefore stays separated from the text:
    // appending 3 gives "今天與xxx的通話次數: 3".
    this.callCountTodayText = "今天與xxx的通話次數: ";
    this.callCountWeekText = "本週與xxx的通話次數: ";
    this.callCountMonthText = "本月與xxx的通話次數: ";
    this.minutesCalledTodayText = "今天與xxx的通話分鐘: ";
    this.minutesCalledWeekText = "本週與xxx的通話分鐘: ";
    this.minutesCalledMonthText = "本月與xxx的通話分鐘: ";
    this.minutesCalledTotalText = "與xxx的通話總分鐘: ";
    this.clearLabel = "晴天";
    this.weatherCloudy = "陰天";
    this.weatherFoggy = "有霧";
    this.weatherHazy = "薄霧";
    this.weatherIcy = "寒冷";
    this.weatherRainy = "陰有雨";
    this.weatherSnowy = "下雪";
    this.weatherStormy = "雷雨";
    this.weatherWindy = "有風";
    this.weatherUnknown = "無法得知";
    this.onboardingSwipeHint = "滑動後即刻開始！";
    this.onboardingTitle2 = "讓您獲得更多訊息";
    this.onboardingBody2 = "讓您輕鬆查看聯絡人來電、統計數據等更多資訊。";
    this.contactsPermissionQuestion = "可否讓我們取得您的聯絡資訊？";
    this.proceedLabel = "請繼續";
    this.whoIsCallingTitle = "管理來電顯示？";
    this.freeFactsDesc = "即刻免費取得來電資訊 - 不論來電者是否為您的聯絡人。";
    this.callsPermissionQuestion = "我們可否管理來電？";
    this.vicinityTitle = "尋找附近的伙伴？";
    this.vicinityBody = "即時查看附近是否有您的聯絡人。";
    this.locationPermissionQuestion = "可否讓我們查看您的位置？";
    this.newCallerIdFeatureTitle = "全新來電顯示功能";
    this.tryCallerIdLabel = "試一試來電顯示功能";
    this.noThanksLabel = "不用了，謝謝";
    // %s is a java.util.Formatter conversion, so String.format(newFeatureFormat, name) puts that
    // one name where %s stands. The strings newFeatureFormat, identifyCallsFormat,
    // welcomeTitleFormat, welcomeBodyFormat and manageNumbersFormat each hold exactly one such
    // slot. A literal percent sign added to them would have to be written as %% if they go through
    // String.format.
    this.newFeatureFormat = "新功能讓%s可以幫您識別來電";
    this.identifyCallsFormat = "%s可助您識別來電者";
    this.allowLabel = "允許";
    this.denyLabel = "拒絕";
    this.spamCallerLabel = "垃圾來電者";
    this.searchResultLabel = "搜尋結果";
    this.unknownContactLabel = "未知連絡人";
    this.writeEmailLabel = "撰寫電子郵件";
    this.setReminderLabel = "設定提醒";
    this.removeAdsLabel = "移除廣告";
    this.contactWhatsappLabel = "以 Whatsapp 連絡";
    this.contactSkypeLabel = "以 Skype 連絡";
    this.searchGoogleLabel = "在 Google 上搜尋";
    this.warnFriendsLabel = "警告朋友";
    this.alternativesLabel = "替代方案";
    this.detailsLabel = "詳細資料";
    this.sponsoredLabel = "已獲贊助";
    this.installLabel = "安裝";
    this.endCallLabel = "結束通話";
    this.identifyContactLabel = "識別連絡人";
    this.enterNameHint = "輸入姓名";
    this.cancelLabel = "取消";
    this.reminderLabel = "提醒";
    this.callBackNumberLabel = "回電 ###";
    this.avoidSpamCallsLabel = "避開垃圾來電";
    // The \n\n escapes leave a blank line between the two paragraphs. The message ends at the
    // colon with nothing after it, and ### is the same slot marker used in callBackNumberLabel.
    this.spamReportMessage = "您好，我要告知您我收到 ### 這支電話號碼的垃圾來電。\n\n若要接收垃圾來電通知，請以您的本機號碼下載此 App：";
    this.shareContactMessage = "您好，我想與您分享這位連絡人。請在附件上按一下，儲存連絡人。\n\n下載 CIA 以識別未知號碼：";
    this.contactSuggestionLabel = "連絡人建議";
    this.undoLabel = "復原";
    this.numberBlockedMessage = "號碼已封鎖";
    this.numberUnblockedMessage = "號碼已解除封鎖";
    this.reminderSetMessage = "提醒已設定";
    this.pickTimeLabel = "挑選時間";
    // These three snooze labels are display text only. The constructor sets no durations, so
    // changing the digits here changes no delay.
    this.snoozeFiveMinutes = "5 分鐘";
    this.snoozeThirtyMinutes = "30 分鐘";
    this.snoozeOneHour = "1 小時";
    this.snoozeCustomLabel = "自訂時間";
    this.cannotTalkCallLaterMessage = "目前無法接聽，稍後回電";
    this.cannotTalkTextMessage = "目前無法接聽，傳訊息給我";
    this.onMyWayMessage = "在路上...";
    this.customMessageLabel = "自訂訊息";
    this.smsLabel = "簡訊";
    this.dragLabel = "拖曳";
    this.dismissLabel = "關閉";
    this.readMoreLabel = "讀取更多資訊";
    this.blockContactQuestion = "您確定要封鎖此連絡人?";
    this.noNetworkResultsMessage = "抱歉，由於網路訊號不穩，找不到任何結果。";
    this.privateNumberLabel = "私人號碼...";
    this.searchingLabel = "搜尋中...";
    this.callCompleteLabel = "通話結束";
    this.noAnswerLabel = "無回應";
    this.otherLabel = "其他";
    this.redialLabel = "重撥";
    this.callNowLabel = "立即撥打";
    this.saveLabel = "儲存";
    // ##1 is a slot marker distinct from ## and ###; retranslations must keep it verbatim.
    this.missedCallLabel = "未接來電時間：##1";
    this.contactSavedLabel = "已儲存連絡方式";
    this.newContactLabel = "新連絡人";
    this.sendLabel = "傳送";
    this.foundInLabel = "找到位置：";
    this.foundInContactsLabel = "在連絡人中找到";
    this.writeReviewOptionalLabel = "撰寫評論 (選擇性)";
    this.writeReviewLabel = "撰寫評論";
    this.ratingSentMessage = "已送出評價";
    this.rateCompanyLabel = "為此公司評分";
    this.settingsLabel = "設定";
    this.callerIdSettingsTitle = "來電顯示設定";
    this.missedCallOptionTitle = "未接來電";
    this.missedCallOptionBody = "顯示未接來電號碼，並提供多重選項以處理聯絡人資訊。";
    this.completedCallOptionTitle = "已結束的通話";
    this.completedCallOptionBody = "顯示已結束通話的來電號碼，並提供多重選項以處理聯絡人資訊。";
    this.noAnswerOptionTitle = "無回應";
    this.noAnswerOptionBody = "顯示未接來電號碼，並提供多重選項以處理聯絡人資訊。";
    this.realTimeCallerIdTitle = "即時來電顯示";
    this.realTimeCallerIdBody = "識別來電者，即使來電號碼並未登錄在您的聯絡人列表中也可行。";
    this.extrasLabel = "附加設定";
    this.showCallerIdContactsLabel = "於電話簿顯示連絡人的來電號碼";
    this.realTimePlacementTitle = "即時來電顯示位置";
    this.placementLabel = "位置";
    this.placementTop = "頂端";
    this.placementCenter = "置中";
    this.placementBottom = "底部";
    this.aboutLabel = "相關資訊";
    this.usageAndPrivacyLinkLabel = "閱讀使用及隱私權條款";
    this.versionLabel = "版本";
    this.currentScreenLabel = "目前畫面";
    this.changesDelayedMessage = "變更將於數分鐘內生效";
    this.pleaseNoteTitle = "請注意";
    this.realTimeRequiresOtherMessage = "要啟動即時來電顯示，必須至少啟動其中一個來電顯示功能。";
    this.unknownCallerLabel = "未知來電者";
    this.notInContactsCallerIdMessage = "顯示未在聯絡人列表上的來電號碼，並提供多重選項以處理聯絡人資訊。";
    this.reportIssueLabel = "回報問題";
    this.freeCallerIdTitle = "免費來電顯示";
    // This text and freeCallerIdEulaMessage below share the same first paragraph but end
    // differently. A change to that shared paragraph must be made in both strings.
    this.freeCallerIdIntroMessage = "現在提供免費來電顯示功能。它能夠為您識別來電者，即使來電號碼並未登錄在您的聯絡人列表中也可行。來電顯示將於來電之後以彈出方式顯示，您可以根據自己的喜好調整顯示方式。\n\n可隨時於設定頁面啟用/停用來電顯示。\n\n閱讀使用及隱私權條款";
    this.welcomeTitleFormat = "歡迎使用 %s";
    // Unlike the other multi-paragraph strings, this one ends with a trailing newline after the
    // last line.
    this.welcomeBodyFormat = "%s能為您識別來電者，即使來電號碼並不在您的通訊錄內。來電顯示將於通話時及來電之後以彈出視窗方式顯示。\n\n您可以根據自己的喜好，於應用程式的設定中調整來電顯示設定。\n\n使用本服務即表示您同意EULA及隱私權政策。\n\n祝使用愉快！\n";
    this.settingsMenuLabel = "設定";
    this.privacyPolicyLabel = "隱私權政策";
    this.eulaLabel = "EULA";
    this.blockLabel = "封鎖";
    this.blockedLabel = "已封鎖";
    this.mapLabel = "地圖";
    this.likeLabel = "讚";
    this.unknownContactTitle = "未知連絡人";
    this.editPhoneInfoTitle = "編輯電話號碼相關資訊：";
    this.helpOthersIdentifyLabel = "協助他人識別此號碼";
    this.helpConfirmLabel = "好啊！我很樂意協助！";
    this.helpThanksMessage = "感謝您的協助！";
    this.businessNumberLabel = "公司號碼";
    this.categoryLabel = "類別";
    this.businessNameLabel = "公司名稱";
    this.submitLabel = "提交";
    this.firstNameLabel = "名字";
    this.lastNameLabel = "姓氏";
    this.streetAddressLabel = "地址";
    this.zipCodeLabel = "郵遞區號";
    this.cityLabel = "城市";
    this.fillOutPrefix = "請填寫";
    this.dontShowAgainLabel = "請勿再針對此號碼顯示此畫面";
    this.freeCallerIdEulaMessage = "現在提供免費來電顯示功能。它能夠為您識別來電者，即使來電號碼並未登錄在您的聯絡人列表中也可行。來電顯示將於來電之後以彈出方式顯示，您可以根據自己的喜好調整顯示方式。\n\n使用此服務即表示您同意 EULA 及隱私權政策 (包含 Cookie 相關資訊)。\n\n若您不同意，請在設定中停用來電顯示。";
    this.goToAppLabel = "前往應用程式";
    this.okayLabel = "好";
    this.permissionsNeededMessage = "需要以下權限才可以使用所有功能：";
    this.permissionsExplainedTitle = "權限說明";
    this.overlayPermissionTitle = "疊加顯示權限";
    this.overlayPermissionMessage = "為使用免費來電顯示功能，我們必須獲授予疊加顯示權限。啟用權限後，按返回即可。";
    this.changesSavedMessage = "已儲存更改";
    this.useLocationHint = "使用您的位置來獲得更佳的搜索結果";
    this.permissionsRequiredMessage = "必須授予所有有關權限才可以使用來電顯示功能。您想更改權限設置嗎？";
    this.enableScreensMessage = "請啟用至少多一個來電顯示屏幕以使用此功能";
    this.neverAskAgainLabel = "不要再問我";
    this.callBlockingTitle = "來電封鎖";
    this.manageBlockedNumbersLabel = "管理已封鎖的號碼";
    this.manageNumbersPrefix = "管理以下號碼";
    this.blocksForYouSuffix = "為您提供的封鎖";
    // manageNumbersPrefix and blocksForYouSuffix above carry this wording split into two fixed
    // pieces, while this string holds it whole with a %s slot. Editing one version leaves the
    // other unchanged.
    this.manageNumbersFormat = "管理%s為您封鎖的號碼";
    this.blockedNumbersLabel = "已封鎖號碼";
    this.callLogLabel = "通話紀錄";
    this.selectCountryLabel = "選取國家";
    this.whatToBlockLabel = "要封鎖什麼";
    this.howToBlockLabel = "怎樣封鎖";
    this.myBlockedNumbersLabel = "我已封鎖的號碼";
    this.hiddenNumbersLabel = "隱藏號碼";
    this.internationalNumbersLabel = "國際號碼";
    this.addManuallyLabel = "手動添加";
    this.unknownNumberCallersLabel = "來電號碼顯示為未知";
    this.differentPrefixCallersLabel = "來電號碼的國際冠碼跟您所用的不一致";
    this.myListLabel = "我的清單";
    this.myContactsLabel = "我的聯繫人";
    this.blockPrefixLabel = "封鎖國際冠碼";
    this.blockPrefixHint = "將以下開頭的號碼封鎖：";
    this.enterPrefixHint = "輪入國際冠碼";
    this.filterCountryHint = "以國家或號碼篩選";
    this.blockNumberLabel = "封鎖號碼";
    this.enterNumberHint = "輸入號碼";
    this.searchByCountryLabel = "以國家搜尋";
    this.pleaseWaitMessage = "請稍候...";
    this.blockContactCallsLabel = "跟據聯繫人封鎖來電";

    // These final three short labels are ordinary assignments like the rest. They complete the
    // constructor, after which the instance holds every value set above.
    this.prefixLabel = "國際冠碼";
    this.manualLabel = "手動";
    this.contactLabel = "聯繫人";
  }
}
