/*
 * Fills in the Vietnamese text for the caller-ID app by assigning one literal to each string field
 * it inherits from LocaleStrings.LocalizedStrings. All of the work happens in the constructor, so
 * a new instance is complete as soon as it is built and holds no other state. Several strings
 * carry literal tokens such as XX:XX, ##, ##1, ###, xxx and %s. These are kept exactly as written
 * inside the translated wording, so the Vietnamese sentence order decides where the filled-in
 * values will appear.
 */
package app.callerid;

/**
 * Because the class is final and its constructor is protected, Java allows only code in the
 * app.callerid package to create it. No subclass can exist to override these values.
 */
final public class VietnameseStrings extends LocaleStrings.LocalizedStrings {
    /**
     * Assigns values only and declares nothing. Any inherited field not assigned here keeps
     * whatever the superclass gives it.
     */
    protected VietnameseStrings() {
        greetingMorning = "Chào buổi sáng";
        greetingAfternoon = "Chào buổi chiều";
        greetingEvening = "Chào buổi tối";
        callBackLabel = "Gọi lại";
        quickReplyLabel = "Gửi trả lời nhanh, chọn từ danh sách trả lời sẵn";
        addContactLabel = "Thêm người gọi vào danh bạ";
        sendSmsLabel = "Gửi SMS";
        changeSettingsLabel = "Thay đổi cài đặt";
        // The two time tokens are distinct, so sunrise (XX:XX) and sunset (YY:YY) each keep their
        // own slot. With 05:42 and 18:10 in those slots, the sentence reads "…mọc vào lúc 05:42 và
        // lặn vào lúc 18:10".
        sunTimesMessage = "Hôm nay, mặt trời sẽ mọc vào lúc XX:XX và lặn vào lúc YY:YY";
        summaryTitle = "Tóm tắt";
        lastCallTitle = "Cuộc gọi cuối cùng";
        tapToCallHint = "Chạm để gọi số này";
        tapToSeeMapHint = "Chạm để xem bản đồ";
        tapToSendEmailHint = "Chạm để gửi email";
        tapToSeeMoreHint = "Chạm để xem thêm";
        tapToReturnToCallHint = "Chạm để quay lại để gọi điện";
        editContactLabel = "Chỉnh sửa liên lạc";
        alternativeBusinessLabel = "Kinh doanh thay thế";
        // The error token is written as ##, which differs from ### and ##1 used elsewhere in this
        // class. Each token has to stay spelled exactly as shown.
        errorRetryMessage = "Lỗi: ## - thử lại.";
        // The xxx token stands mid-sentence before the time phrase, and the text ends in a colon
        // and a space. A count of 3 added to the end therefore reads "…ngày hôm nay: 3". The same
        // shape holds for the week, month and minute variants below.
        callCountTodayText = "Số cuộc gọi với xxx ngày hôm nay: ";
        callCountWeekText = "Số cuộc gọi với xxx tuần này: ";
        callCountMonthText = "Số cuộc gọi với xxx tháng này: ";
        minutesCalledTodayText = "Số phút đã gọi với xxx ngày hôm nay: ";
        minutesCalledWeekText = "Số phút đã gọi với xxx tuần này: ";
        minutesCalledMonthText = "Số phút đã gọi với xxx tháng này: ";
        // Unlike the other call statistics, this total has no period phrase after the xxx token.
        // It still ends in ": " so a number can follow it.
        minutesCalledTotalText = "Tổng số phút gọi với xxx: ";
        clearLabel = "Trời quang";
        weatherCloudy = "Có mây";
        weatherFoggy = "Có sương mù";
        weatherHazy = "Sương mù dày đặc";
        weatherIcy = "Có băng";
        weatherRainy = "Có mưa";
        weatherSnowy = "Có tuyết";
        weatherStormy = "Có bão";
        weatherWindy = "Có gió";
        weatherUnknown = "Không rõ";
        onboardingSwipeHint = "Quẹt để bắt đầu ngay!";
        onboardingTitle2 = "Trước khi được thông báo";
        // The first onboarding title and body are not set here. Only the second pair and the swipe
        // hint get Vietnamese text in this constructor.
        onboardingBody2 = "Dễ dàng xem các thông tin về cuộc gọi ngay trong danh bạ của bạn. Ngoài ra cũng xem thống kê và hơn nữa.";
        contactsPermissionQuestion = "Chúng tôi có thể truy cập vào danh bạ của bạn không?";
        proceedLabel = "Xử lý";
        whoIsCallingTitle = "Ai đang gọi?";
        freeFactsDesc = "Nhận các thông tin miễn phí về người đang gọi cho bạn - ngay cả khi số người gọi không nằm trong danh bạ của bạn.";
        callsPermissionQuestion = "Chúng tôi có thể quản lý cuộc gọi không?";
        vicinityTitle = "Ai đang nằm trong danh sách cách li?";
        vicinityBody = "Xem ngay lập tức xem các số trong danh bạ của bạn có ở xung quanh không.";
        locationPermissionQuestion = "Chúng tôi có thể thấy vị trí của bạn không?";
        newCallerIdFeatureTitle = "Tính năng ID Người gọi Mới";
        tryCallerIdLabel = "Thử ID Người gọi";
        noThanksLabel = "Không, cám ơn";
        // The %s specifier is left in the text. If the string is passed to String.format, exactly
        // one argument fills it, and a literal percent sign would have to be written as %%.
        newFeatureFormat = "Tính năng mới cho phép %s nhận biết các cuộc gọi dành cho bạn";
        identifyCallsFormat = "%s sẽ nhận diện các cuộc gọi cho bạn";
        allowLabel = "Cho phép";
        denyLabel = "Từ chối";
        spamCallerLabel = "Người gọi SPAM";
        searchResultLabel = "Tìm kiếm kết quả";
        unknownContactLabel = "Liên lạc vô danh";
        writeEmailLabel = "Soạn một email";
        setReminderLabel = "Đặt một lời nhắc";
        removeAdsLabel = "Gỡ bỏ quảng cáo";
        contactWhatsappLabel = "Liên lạc với Whatsapp";
        contactSkypeLabel = "Liên lạc với Skype";
        searchGoogleLabel = "Tìm kiếm trên Google";
        warnFriendsLabel = "Cảnh báo bạn bè của bạn";
        alternativesLabel = "Số thay thế";
        detailsLabel = "Chi tiết";
        sponsoredLabel = "Được tài trợ";
        installLabel = "Cài đặt";
        endCallLabel = "KẾT THÚC CUỘC GỌI";
        identifyContactLabel = "Nhận biết liên lạc";
        enterNameHint = "Nhập tên";
        cancelLabel = "Hủy";
        reminderLabel = "Lời nhắc";
        // The ### token follows the verb phrase, so a number placed there reads "Gọi lại 0123…".
        callBackNumberLabel = "Gọi lại ###";
        avoidSpamCallsLabel = "Tránh các Cuộc gọi Spam";
        // The string has two paragraphs separated by \n\n. The ### token closes the first
        // paragraph, and the text ends in ": " with no closing text, so whatever follows is added
        // directly after the colon.
        spamReportMessage = "Xin chào, tôi chỉ muốn cho bạn biết rằng tôi đang nhận được các cuộc gọi spam từ số điện thoại này: ###\n\nNếu bạn muốn nhận được cảnh báo spam, tải app này về với ID người gọi: ";
        // Like spamReportMessage, this string ends in ": " so that further text can be added after
        // it. It has no token for the contact itself.
        shareContactMessage = "Xin chào, tôi muốn chia sẻ liên lạc này với bạn. Nhấp vào tệp đính kèm để lưu lại liên lạc.\n\nTải về CIA để nhận biết các số vô danh: ";
        contactSuggestionLabel = "Gợi ý liên lạc";
        undoLabel = "Hoàn tác";
        numberBlockedMessage = "Số này bị chặn";
        numberUnblockedMessage = "Số này được bỏ chặn";
        reminderSetMessage = "Đặt lời nhắc";
        pickTimeLabel = "Chọn một thời gian";
        // The snooze choices are display text only. Nothing in this class links the digits 5, 30
        // or 1 to an actual duration.
        snoozeFiveMinutes = "5 phút";
        snoozeThirtyMinutes = "30 phút";
        snoozeOneHour = "1 giờ";
        snoozeCustomLabel = "Thời gian tùy chỉnh";
        cannotTalkCallLaterMessage = "Không thể nói chuyện ngay lúc này. Tôi sẽ gọi lại cho bạn sau.";
        cannotTalkTextMessage = "Không thể nói chuyện ngay lúc này, gửi tin nhắn cho tôi.";
        onMyWayMessage = "Đang trên đường…";
        customMessageLabel = "Tin nhắn tùy chỉnh";
        smsLabel = "SMS";
        dragLabel = "Kéo";
        dismissLabel = "Hủy";
        readMoreLabel = "Đọc thêm";
        blockContactQuestion = "Bạn có chắc là muốn chặn liên lạc này lại không?";
        noNetworkResultsMessage = "Đã không có kết quả nào do vùng phủ sóng của mạng kém.";
        privateNumberLabel = "Số cá nhân...";
        searchingLabel = "Đang tìm kiếm...";
        callCompleteLabel = "Cuộc gọi hoàn tất";
        noAnswerLabel = "Không trả lời";
        otherLabel = "Khác";
        redialLabel = "Gọi lại";
        callNowLabel = "Gọi bây giờ!";
        saveLabel = "Lưu";
        // This string uses the numbered token ##1, so it cannot be filled by the same lookup that
        // handles ## or ###.
        missedCallLabel = "Cuộc gọi nhỡ tại: ##1";
        contactSavedLabel = "Liên lạc đã lưu";
        newContactLabel = "Liên lạc mới";
        sendLabel = "Gửi";
        foundInLabel = "Đã tìm thấy trong";
        foundInContactsLabel = "Đã tìm thấy trong danh bạ";
        writeReviewOptionalLabel = "Viết một bình luận (tuỳ chọn)";
        writeReviewLabel = "Viết một bình luận";
        ratingSentMessage = "Đánh giá đã gửi đi";
        rateCompanyLabel = "Xếp hạng công ty này";
        settingsLabel = "thiết lập";
        callerIdSettingsTitle = "Thiết lập ID Người gọi";
        missedCallOptionTitle = "Cuộc gọi nhỡ";
        missedCallOptionBody = "ID Người gọi sau một cuộc gọi nhỡ với nhiều tuỳ chọn để xử lý thông tin liên lạc.";
        completedCallOptionTitle = "Hoàn tất cuộc gọi";
        completedCallOptionBody = "ID Người gọi sau một cuộc gọi được hoàn tất với nhiều tuỳ chọn để xử lý thông tin liên lạc.";
        noAnswerOptionTitle = "Không trả lời";
        noAnswerOptionBody = "ID Người gọi sau một cuộc gọi không trả lời với nhiều tùy chọn để xử lý thông tin liên lạc.";
        realTimeCallerIdTitle = "ID người gọi thời gian thực";
        realTimeCallerIdBody = "Nhận diện người gọi - ngay cả những người không có trong danh sách liên lạc của bạn.";
        extrasLabel = "Thêm";
        showCallerIdContactsLabel = "Hiển thị ID người gọi cho các liên lạc trong danh bạ điện thoại";
        realTimePlacementTitle = "Bố trí ID người gọi thời gian thực";
        placementLabel = "Chỗ đặt";
        placementTop = "Trên cùng";
        placementCenter = "Ở giữa";
        placementBottom = "Dưới đáy";
        aboutLabel = "Thông tin về";
        usageAndPrivacyLinkLabel = "Đọc Cách sử dụng và các Điều khoản về Quyền Riêng tư";
        versionLabel = "Phiên bản";
        currentScreenLabel = "Màn hình hiện tại";
        changesDelayedMessage = "Các thay đổi sẽ có hiệu lực trong một vài phút";
        pleaseNoteTitle = "Xin hãy lưu ý";
        realTimeRequiresOtherMessage = "ID người gọi thời gian thực chỉ có thể hoạt động với ít nhất một tính năng ID người gọi khác đã được kích hoạt.";
        unknownCallerLabel = "Người gọi vô danh";
        notInContactsCallerIdMessage = "ID Người sau một cuộc gọi từ một số không có trong danh sách liên lạc của bạn với nhiều tùy chọn để xử lý thông tin liên lạc.";
        reportIssueLabel = "Báo cáo vấn đề";
        freeCallerIdTitle = "ID Người gọi Miễn phí";
        // The text opens in lowercase with no subject, so it reads as the rest of a sentence that
        // begins before it. Its closing line repeats the wording of usageAndPrivacyLinkLabel.
        freeCallerIdIntroMessage = "hiện có ID người gọi miễn phí. Nó sẽ nhận diện người gọi cho bạn - ngay cả khi những người này không có trong danh sách liên lạc của bạn. ID Người gọi sẽ hiển thị như một cửa sổ pop-up sau các cuộc gọi và bạn có thể hoàn toàn điều chỉnh nó thành các ưu tiên của bạn.\n\nKích hoạt/giải hoạt ID người gọi trong các thiết lập bất kỳ lúc nào.\n\nĐọc Cách sử dụng và các Điều khoản về Quyền riêng tư";
        // The title and body both use a single %s and follow the same one-argument rule as
        // newFeatureFormat.
        welcomeTitleFormat = "Chào mừng bạn đến với %s";
        // The body has four paragraphs separated by \n\n. Its only slot is the %s at the start.
        welcomeBodyFormat = "%s nhận diện người gọi cho bạn - thậm chí cả những người không nằm trong danh bạ của bạn. ID Người gọi được hiển thị dưới dạng cửa sổ bật lên trong và sau cuộc gọi.\n\nBạn có thể điều chỉnh màn hình ID Người gọi theo ưu tiên của mình trong phần cài đặt.\n\nBằng việc sử dụng dịch vụ này, bạ đồngvới với Chính sách Riêng tư và EULA (Thỏa thuận Giấy phép Người dùng Cuối).\n\nHãy tận hưởng!";
        settingsMenuLabel = "phần cài đặt";
        // This is the same lowercase opening as freeCallerIdIntroMessage. The middle paragraph is
        // different, and the last paragraph refers to the settings screen by the same words as
        // settingsMenuLabel.
        freeCallerIdEulaMessage = "hiện có ID người gọi miễn phí. Nó sẽ nhận diện người gọi cho bạn - ngay cả khi những người này không có trong danh sách liên lạc của bạn. ID Người gọi sẽ hiển thị như một cửa sổ pop-up sau các cuộc gọi và bạn có thể hoàn toàn điều chỉnh nó thành các ưu tiên của bạn.\n\nSử dụng dịch vụ này, bạn đồng ý với EULA (Thoả thuận Giấy phép Người dùng Cuối) và Chính sách Riêng tư (bao gồm cả các thông tin liên quan đến cookies).\n\nNếu không, vui lòng tắt ID Người gọi trong phần cài đặt.";
        goToAppLabel = "Đi đến ứng dụng";
        blockLabel = "Chặn";
        mapLabel = "BẢN ĐỒ";
        likeLabel = "THÍCH";
        unknownContactTitle = "Liên lạc vô danh";
        editPhoneInfoTitle = "Sửa đổi thông tin về số điện thoại:";
        helpOthersIdentifyLabel = "Giúp những người khác nhận biết số điện thoại này";
        helpConfirmLabel = "Chắc chắn rồi - Tôi muốn giúp đỡ!";
        helpThanksMessage = "Cám ơn vì đã giúp đỡ!";
        businessNumberLabel = "Số kinh doanh";
        categoryLabel = "Phân loại";
        businessNameLabel = "Tên kinh doanh";
        submitLabel = "Lưu";
        firstNameLabel = "Tên";
        lastNameLabel = "Họ";
        streetAddressLabel = "Địa chỉ";
        zipCodeLabel = "Mã bưu điện";
        cityLabel = "Thành phố";
        // This text carries no trailing space or colon. Any field name added after it would need
        // its own separator.
        fillOutPrefix = "Vui lòng nhập thông tin vào đầy đủ các trường";
        dontShowAgainLabel = "Không hiển thị màn hình này đối với số này nữa";
        okayLabel = "OK";
        permissionsNeededMessage = "Để có thể sử dụng mọi tính năng ứng dụng, cần có các quyền truy cập sau:";
        permissionsExplainedTitle = "Quyền truy cập đã được giải thích";
        overlayPermissionTitle = "Cho phép Xếp chồng";
        overlayPermissionMessage = "Để sử dụng tính năng ID người gọi miễn phí, chúng tôi phải yêu cầu cho phép xếp chồng. Sau khi kích hoạt cho phép, chỉ cần nhấn nút quay lại";
        changesSavedMessage = "Đã lưu các thay đổi";
        useLocationHint = "Sử dụng vị trí của bạn để cải thiện các kết quả tìm kiếm";
        permissionsRequiredMessage = "Để kích hoạt các chức năng ID Người gọi cần phải cấp tất cả các quyền truy cập. Bạn có muốn thay đổi các thiết lập cấp quyền truy cập không?";
        enableScreensMessage = "Xin hãy kích hoạt ít nhất thêm một màn hình ID Người gọi để sử dụng tính năng này.";
        neverAskAgainLabel = "Không bao giờ hỏi lại";
        callBlockingTitle = "Chặn cuộc gọi";
        manageBlockedNumbersLabel = "Quản lý các số đã chặn";
        // This prefix and blocksForYouSuffix split the same sentence that manageNumbersFormat
        // holds whole with a %s slot. The Vietnamese wording of the split form and the whole form
        // has to be kept in step when either one changes.
        manageNumbersPrefix = "Quản lý các số";
        blocksForYouSuffix = "các mục chặn cho bạn";
        // The single %s sits between the verb phrase and the word chặn, matching where the pieces
        // above would place a name.
        manageNumbersFormat = "Quản lý các số %s chặn cho bạn";
        blockedNumbersLabel = "Các số đã chặn";
        callLogLabel = "Nhật ký cuộc gọi";
        selectCountryLabel = "Chọn quốc gia";
        whatToBlockLabel = "Nội dung chặn";
        howToBlockLabel = "Cách chặn";
        myBlockedNumbersLabel = "Các số đã chặn của tôi";
        hiddenNumbersLabel = "Các số đã ẩn";
        internationalNumbersLabel = "Các số quốc tế";
        addManuallyLabel = "Thêm bằng tay";
        unknownNumberCallersLabel = "Những người gọi hiện số của họ dưới dạng vô danh";
        differentPrefixCallersLabel = "Những người gọi có đầu số quốc gia khác với số của bạn";
        myListLabel = "Danh sách của tôi";
        myContactsLabel = "Danh bạ của tôi";
        blockPrefixLabel = "Chặn đầu số";
        // The hint ends in a colon with no trailing space, unlike the call statistics strings.
        blockPrefixHint = "Chặn các số bắt đầu với:";
        enterPrefixHint = "Nhập đầu số";
        filterCountryHint = "Lọc quốc gia hoặc số";
        blockNumberLabel = "Chặn số";
        enterNumberHint = "Nhập số";
        searchByCountryLabel = "Tìm kiếm theo quốc gia";
        pleaseWaitMessage = "Vui lòng chờ…";
        blockContactCallsLabel = "Chặn các cuộc gọi từ danh bạ";
        prefixLabel = "Đầu số";
        manualLabel = "Bằng tay";
        // This is the last assignment. The object is fully populated when the constructor returns,
        // and no later step is needed.
        contactLabel = "Liên lạc";
    }
}
