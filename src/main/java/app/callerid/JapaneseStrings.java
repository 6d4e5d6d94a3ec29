/*
 * Assigns Japanese text to the string fields inherited from LocaleStrings.LocalizedStrings, all
 * inside one constructor, so an instance is fully filled in as soon as it is created. The
 * assignments are grouped by screen: call screen, weather, onboarding, settings, permissions and
 * call blocking. The class has no other members and holds no logic, so changing wording means
 * editing a literal here, keeping any tokens, format specifiers and line breaks in it.
 */
package app.callerid;

/**
 * Japanese values for fields inherited from LocaleStrings.LocalizedStrings, all set in the
 * constructor. Any field not assigned here keeps whatever LocalizedStrings gives it.
 */
public final class JapaneseStrings extends LocaleStrings.LocalizedStrings
{
	/**
	 * Protected on a final class means no subclass can call it, so only code in the app.callerid
	 * package can create an instance.
	 */
	protected JapaneseStrings()
	{
		greetingMorning = "おはようございます";
		greetingAfternoon = "こんにちは";
		greetingEvening = "こんばんは";

		// Call screen
		callBackLabel = "かけ直す";
		quickReplyLabel = "定型文から選択して素早く返信";
		addContactLabel = "発信者を連絡先に追加";
		sendSmsLabel = "ショートメールを送信";
		changeSettingsLabel = "設定を変更";
		// The literal tokens XX:XX and YY:YY stay in the Japanese text unchanged, so any code that
		// swaps them for real times must find them spelled exactly this way.
		sunTimesMessage = "今日の日の出時刻はXX:XX、日の入り時刻はYY:YY";
		summaryTitle = "概要";
		lastCallTitle = "前回の通話";
		tapToCallHint = "タップしてこの番号に電話をかける";
		tapToSeeMapHint = "タップして地図を見る";
		tapToSendEmailHint = "タップしてメールを送信";
		tapToSeeMoreHint = "タップしてもっと表示";
		tapToReturnToCallHint = "タップして通話に戻る";
		editContactLabel = "連絡先を編集";
		alternativeBusinessLabel = "類似の別の企業";
		// The ### token is kept as it stands inside the translated sentence, so whatever replaces
		// it with an error code still finds it.
		errorRetryMessage = "エラー: ### - 再試行してください。";
		// Each of these call statistic lines starts with the token xxx and ends with a full-width
		// colon "：" rather than an ASCII colon, so any value shown after it follows that colon.
		callCountTodayText = "xxxとの今日の通話回数：";
		callCountWeekText = "xxxとの今週の通話回数：";
		callCountMonthText = "xxxとの今月の通話回数：";
		minutesCalledTodayText = "xxxとの今日の通話時間（分）：";
		minutesCalledWeekText = "xxxとの今週の通話時間（分）：";
		minutesCalledMonthText = "xxxとの今月の通話時間（分）：";
		minutesCalledTotalText = "xxxとの合計通話時間（分）：";
		// Weather
		clearLabel = "快晴";
		weatherCloudy = "曇り";
		weatherFoggy = "霧";
		weatherHazy = "靄";
		weatherIcy = "凍てつく寒さ";
		weatherRainy = "雨";
		weatherSnowy = "雪";
		weatherStormy = "暴風雨";
		weatherWindy = "強風";
		weatherUnknown = "不明";
		// Onboarding
		onboardingSwipeHint = "スワイプして今すぐ開始しましょう！";
		onboardingTitle2 = "より多くの情報を得ましょう";
		onboardingBody2 = "連絡先への通話における情報を簡単に見ることができます。また、統計なども見ることができます。";
		contactsPermissionQuestion = "あなたの連絡先にアクセスしていいですか？";
		continueLabel = "先へ進む";
		whoIsCallingTitle = "発信者について？";
		freeFactsDesc = "発信者についての情報を即時無料で取得できます - 発信者があなたの連絡先でなくても情報を取得できます。";
		callsPermissionQuestion = "通話を管理していいですか？";
		vicinityTitle = "近くにいる人？";
		vicinityBody = "連絡先の人たちが近くにいるかリアルタイムで確認できます。";
		locationPermissionQuestion = "あなたの位置情報にアクセスしていいですか？";
		newCallerIdFeatureTitle = "新機能「発信者ID」";
		tryCallerIdLabel = "発信者IDを試してみる";
		noThanksLabel = "利用しない";
		// Uses %s, the java.util.Formatter specifier; if the string is passed to String.format
		// with a single argument, that argument lands where %s sits, before the particle が.
		newFeatureFormat = "新機能では、%sが発信元を識別できるようになります";
		identifyCallsFormat = "%sが発信者を特定します";
		allowLabel = "許可";
		denyLabel = "拒否";
		spamCallerLabel = "迷惑電話発信者";
		searchResultLabel = "検索結果";
		unknownContactLabel = "不明な連絡先";
		writeEmailLabel = "メール作成";
		setReminderLabel = "リマインダー設定";
		removeAdsLabel = "広告を除去する";
		contactWhatsappLabel = "Whatsappの連絡先";
		contactSkypeLabel = "スカイプの連絡先";
		searchGoogleLabel = "Googleで検索";
		warnFriendsLabel = "友達に警告";
		alternativesLabel = "別の連絡先";
		detailsLabel = "詳細";
		sponsoredLabel = "広告";
		installLabel = "インストール";
		endCallLabel = "通話を終了";
		identifyContactLabel = "連絡先を特定する";
		enterNameHint = "名前を入力";
		cancelLabel = "キャンセル";
		reminderLabel = "リマインダー";
		callBackNumberLabel = "折り返し番号";
		avoidSpamCallsLabel = "迷惑電話の防止";
		// Holds the ### token in the first paragraph, then \n\n for a blank line, and ends with ":
		// " so that text appended to the end is set off by a colon and space.
		spamReportMessage = "次の番号から私に迷惑電話がかかってきていることをお知らせします: ###\n\nスパムアラートを受け取るには、発信者番号通知機能付きのこのアプリをダウンロードしましょう: ";
		// Like the spam report message, it ends with ": " and a trailing space, so text appended
		// after it reads as a continuation.
		shareContactMessage = "こんにちは、この連絡先をあなたと共有させてください。添付ファイルをクリックして、連絡先を保存してください。\n\nCIAをダウンロードして不明な番号を特定することができます: ";
		contactSuggestionLabel = "連絡先の提案";
		undoLabel = "元に戻す";
		numberBlockedMessage = "番号はブロックされています";
		numberUnblockedMessage = "番号はブロックされていません";
		reminderSetMessage = "リマインダーが設定されました";
		pickTimeLabel = "時間を選択";
		// The durations exist here only as display text; editing these strings changes what the
		// user reads, not any time value.
		snoozeFiveMinutes = "5分";
		snoozeThirtyMinutes = "30分";
		snoozeOneHour = "1時間";
		snoozeCustomLabel = "カスタム時間設定";

		cannotTalkCallLaterMessage = "今出られないので後でかけます";
		cannotTalkTextMessage = "今出られないのでテキストしてください";
		onMyWayMessage = "向かっています...";
		customMessageLabel = "カスタムメッセージ";
		smsLabel = "SMS";
		dragLabel = "ドラッグ";

		dismissLabel = "却下";

		readMoreLabel = "続きを読む";
		blockContactQuestion = "この連絡先を本当にブロックしますか？";
		noNetworkResultsMessage = "電波の受信状況が悪いため結果を表示できません。";
		privateNumberLabel = "私用電話番号...";
		searchingLabel = "検索中...";
		callCompleteLabel = "通話終了";
		noAnswerLabel = "着信しませんでした";
		otherLabel = "その他";
		redialLabel = "リダイアル";
		callNowLabel = "今すぐコールする！";
		saveLabel = "保存";
		// The ##1 token leads the sentence, so the text that replaces it comes before に.
		missedCallLabel = "##1に着信がありました";
		contactSavedLabel = "連絡先が保存されました";
		newContactLabel = "新規連絡先";
		sendLabel = "送信";
		// The leading space is part of the value, so text joined in front of it is separated from
		// 内に発見しました by one space.
		foundInLabel = " 内に発見しました";
		foundInContactsLabel = "連絡先内に発見しました";
		writeReviewOptionalLabel = "レビューを書く（任意）";
		writeReviewLabel = "レビューを書く";
		ratingSentMessage = "レビューが送信されました";
		rateCompanyLabel = "会社の評価";

		// Settings
		settingsLabel = "設定";
		callerIdSettingsTitle = "発信者番号通知機能設定";
		missedCallOptionTitle = "不在着信";
		missedCallOptionBody = "不在着信後に発信者番号が表示され、連絡先情報の対処について複数のオプションが表示されます。";
		completedCallOptionTitle = "終了した通話";
		completedCallOptionBody = "通話終了後に発信者番号が表示され、連絡先情報の対処について複数のオプションが表示されます。";
		noAnswerOptionTitle = "着信しませんでした";
		noAnswerOptionBody = "不在着信の後に発信者番号が表示され、番号保存またはかけ直しのオプションが表示されます。";
		realTimeCallerIdTitle = "リアルタイム発信者番号通知";
		realTimeCallerIdBody = "相手先無応答の後に相手の番号が表示され、連絡先情報の対処について複数のオプションが表示されます。";
		extrasLabel = "追加オプション";
		showCallerIdContactsLabel = "電話帳内の連絡先の発信者番号を表示";
		realTimePlacementTitle = "リアルタイム発信者番号の配置";
		placementLabel = "プレースメント";
		placementTop = "上部";
		placementCenter = "中央";
		placementBottom = "下部";
		aboutLabel = "設定について";
		usageAndPrivacyLinkLabel = "「利用とプライバシーの規約」をお読みください";
		versionLabel = "バージョン";
		currentScreenLabel = "現在の画面";
		changesDelayedMessage = "数分で変更が有効になります";
		pleaseNoteTitle = "注意:";
		realTimeRequiresOtherMessage = "リアルタイム発信者番号通知は、少なくても他にひとつの発信者番号通知機能が有効でなければ有効にできません";
		unknownCallerLabel = "非通知発信者";
		notInContactsCallerIdMessage = "アドレス帳にない電話番号からの着信後に発信者番号が表示され、連絡先情報の対処について複数のオプションが表示されます。";

		// Report issue
		reportIssueLabel = "問題を報告";

		// New feature
		freeCallerIdTitle = "無料発信者番号通知";
		// The two literals are joined by +, which Java folds into one constant. The text begins
		// with the particle に and has no subject, so it reads as a full sentence only when
		// something is placed in front of it.
		freeCallerIdIntroMessage =
			"に無料発信者番号通知機能が加わりました。連絡先リストにない発信者も特定可能です。発信者番号通知は通話後にポップアップとして表示され、お好みに合わせて調整していただけます。\n\n" +
				"発信者番号通知機能は設定からいつでもオンまたはオフにすることができます。\n\n「利用とプライバシーの規約」をお読みください";
		// Holds one %s, which Formatter would fill before へようこそ.
		welcomeTitleFormat = "%sへようこそ";
		welcomeBodyFormat = "%sが発信者を特定します - あなたの連絡先リストにない発信者でも特定します。発信者番号は通話中および通話後にポップアップとして表示されます。\n\n"
			+ "設定で、好みに合わせて発信者番号画面を変更できます。\n\nこのアプリを使用することにより、あなたはEULAとプライバシーポリシーに同意したものとみなされます。\n\nお楽しみください！";
		settingsMenuLabel = "設定";
		// Shares its first paragraph, word for word, with freeCallerIdIntroMessage, so a change to
		// that wording has to be made in both fields for them to match.
		freeCallerIdEulaMessage =
			"に無料発信者番号通知機能が加わりました。連絡先リストにない発信者も特定可能です。発信者番号通知は通話後にポップアップとして表示され、お好みに合わせて調整していただけます。\n\n" +
				"このアプリを使用することにより、あなたはEULA （エンドユーザー向け使用許諾契約）とクッキーに関する説明を含むプライバシーポリシーに同意したものとみなされます。同意いただけない場合は設定から発信者番号通知を無効にしてください。";

		goToAppLabel = "アプリに移動";
		blockLabel = "着信拒否";
		mapLabel = "マップ";

		likeLabel = "いいね";
		unknownContactTitle = "連絡先が不明です";
		editPhoneInfoTitle = "電話番号情報を編集:";
		helpOthersIdentifyLabel = "他のユーザーの番号識別に協力";
		helpConfirmLabel = "はい、協力します！";
		helpThanksMessage = "ご協力ありがとうございます！";
		businessNumberLabel = "商用電話番号";
		categoryLabel = "カテゴリー";
		businessNameLabel = "会社名";
		submitLabel = "保存";
		firstNameLabel = "名";
		lastNameLabel = "姓";
		streetAddressLabel = "住所";
		zipCodeLabel = "郵便番号";
		cityLabel = "市町村";
		// Ends without punctuation or a trailing space.
		fillOutPrefix = "すべての空欄に入力してください";
		dontShowAgainLabel = "この番号に対して今後この画面を表示しない";
		okayLabel = "OK";

		// Permissions
		permissionsNeededMessage = "アプリのすべての機能を使用するためには、次の項目を許可する必要があります:";
		permissionsExplainedTitle = "許可について";
		overlayPermissionTitle = "画面オーバーレイを許可";
		overlayPermissionMessage = "無料のナンバーディスプレイ機能を使用するには、オーバーレイを許可していただく必要があります。許可する設定をした後、戻るを押してください。";
		changesSavedMessage = "変更が保存されました";
		useLocationHint = "検索結果を絞り込むため現在地を使用します";
		permissionsRequiredMessage = "発信者番号通知機能をオンに設定するため、すべての許可を付与する必要があります。許可の設定を変更しますか？";
		enableScreensMessage = "この機能を使用するため、少なくともうひとつ発信者番号通知画面をオンに設定してください。";
		neverAskAgainLabel = "次回から表示しない";

		// Call Blocking
		callBlockingTitle = "通話ブロック";
		manageBlockedNumbersLabel = "ブロックした番号の管理";
		manageNumbersPrefix = "以下に該当する番号の管理";
		blocksForYouSuffix = "ブロック";
		// The %s sits at the start, before が, so a String.format argument becomes the subject of
		// the sentence.
		manageNumbersFormat = "%sがブロックした数字を管理";
		blockedNumbersLabel = "ブロックした番号";
		callLogLabel = "通話履歴";
		selectCountryLabel = "国を選択";
		whatToBlockLabel = "ブロックする番号";
		howToBlockLabel = "ブロック方法";
		myBlockedNumbersLabel = "ブロックしている番号";
		hiddenNumbersLabel = "非表示の番号";
		internationalNumbersLabel = "海外の番号";
		addManuallyLabel = "手動で追加";
		unknownNumberCallersLabel = "非通知の着信";
		differentPrefixCallersLabel = "自分の番号とプレフィックスが異なる国からの着信";
		myListLabel = "マイリスト";
		myContactsLabel = "連絡先";
		blockPrefixLabel = "プレフィックスをブロック";
		// Ends with a full-width colon, so the prefix shown after it follows directly.
		blockPrefixHint = "次の番号で始まる番号をブロック：";
		enterPrefixHint = "プレフィックスを入力";
		filterCountryHint = "国または番号を絞り込む";
		blockNumberLabel = "番号をブロック";
		enterNumberHint = "番号を入力";
		searchByCountryLabel = "国で検索";
		pleaseWaitMessage = "お待ちください…";
		blockContactCallsLabel = "連絡先から通話をブロック";
		prefixLabel = "プレフィックス";
		manualLabel = "手動";
		contactLabel = "連絡先";
	}
}
