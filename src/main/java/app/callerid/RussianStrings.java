/*
 * Supplies the Russian wording for the caller ID and call blocking screens by subclassing
 * LocaleStrings.LocalizedStrings and overwriting its inherited text fields in the constructor. No
 * logic runs here: an instance is just a set of filled strings, ready as soon as the constructor
 * returns. Several texts carry marker tokens, format specifiers or sentence fragments so that
 * other text can be placed into, before or after them. Those markers, fragments and their exact
 * spacing must be kept as written whenever a text is edited.
 */
package app.callerid;

// Russian texts for the caller ID and call blocking screens.
public final class RussianStrings extends LocaleStrings.LocalizedStrings {

    /**
     * Only code in app.callerid can call this constructor, since it is protected and the class is
     * final. Each line fills a field inherited from LocalizedStrings with its Russian text, and any
     * field not set here keeps whatever LocalizedStrings gave it.
     */
    protected RussianStrings() {
        // Every assignment writes a different field and reads none, so their order has no effect
        // and lines can be regrouped freely without changing any result.
        this.greetingMorning = "Доброе утро";
        this.greetingAfternoon = "Добрый день";
        this.greetingEvening = "Добрый вечер";
        this.callBackLabel = "Перезвонить";
        this.quickReplyLabel = "Отправить быстрый ответ, выбрать из нескольких";
        this.addContactLabel = "Добавьте абонента к своим контактам";
        this.sendSmsLabel = "Отправить СМС";
        this.changeSettingsLabel = "Изменить настройки";
        // The tokens XX:XX and YY:YY are literal parts of the value, since nothing in this class
        // substitutes them. Any code that later puts in the real sunrise and sunset times can only
        // find the tokens if they stay exactly as written.
        this.sunTimesMessage = "Сегодня восход солнца в XX:XX и закат в YY:YY";
        this.summaryTitle = "Сводная информация";
        this.lastCallTitle = "Последний вызов";
        this.tapToCallHint = "Нажмите, чтобы позвонить по этому номеру";
        this.tapToSeeMapHint = "Нажмите, чтобы открыть карту";
        this.tapToSendEmailHint = "Нажмите, чтобы отправить письмо";
        this.tapToSeeMoreHint = "Нажмите, чтобы увидеть больше";
        this.tapToReturnToCallHint = "Нажмите, чтобы вернуться к вызову";
        this.editContactLabel = "Изменить контакт";
        this.alternativeBusinessLabel = "Другие компании";
        // The ## token is kept literally, like the other markers, and "попроб." is a shortened
        // form of "попробуйте" (try), which keeps the message short.
        this.errorRetryMessage = "Ошибка: ## — попроб. еще раз.";
        // This and the following call count and minute texts contain the token xxx and end with a
        // colon and a space. A number appended to the string therefore reads naturally after the
        // colon, so the trailing space is part of the value and must not be trimmed.
        this.callCountTodayText = "Разговоров с абонентом xxx за сегодня: ";
        this.callCountWeekText = "Разговоров с абонентом xxx на этой неделе: ";
        this.callCountMonthText = "Разговоров с абонентом xxx в этом месяце: ";
        this.minutesCalledTodayText = "Минут разговора с абонентом xxx за сегодня: ";
        this.minutesCalledWeekText = "Минут разговора с абонентом xxx на этой неделе: ";
        this.minutesCalledMonthText = "Минут разговора с абонентом xxx в этом месяце: ";
        this.minutesCalledTotalText = "Всего минут разговора с абонентом xxx: ";
        this.clearLabel = "Ясно";
        // Each weather field holds one short standalone word for a condition, such as cloudy,
        // foggy or icy, rather than a sentence, with weatherUnknown holding the word for unknown.
        this.weatherCloudy = "Облачно";
        this.weatherFoggy = "Туманно";
        this.weatherHazy = "Дымка";
        this.weatherIcy = "Гололед";
        this.weatherRainy = "Дождливо";
        this.weatherSnowy = "Снежно";
        this.weatherStormy = "Шторм";
        this.weatherWindy = "Ветрено";
        this.weatherUnknown = "Неизвестно";
        this.onboardingSwipeHint = "Проведите пальцем, чтобы начать работу!";
        this.onboardingTitle2 = "Будьте всегда в курсе";
        this.onboardingBody2 = "Легко получайте сведения о звонках вашим контактам, а также просматривайте статистику и многое другое.";
        this.contactsPermissionQuestion = "Разрешить доступ к вашим контактам?";
        this.proceedLabel = "Далее";
        this.whoIsCallingTitle = "Кто звонит?";
        this.freeFactsDesc = "Мгновенно получайте бесплатные данные о том, кто вам звонит, даже если этого абонента нет в ваших контактах.";
        this.callsPermissionQuestion = "Разрешить доступ к звонкам?";
        this.vicinityTitle = "Кто находится поблизости?";
        this.vicinityBody = "Смотрите в реальном времени, кто из ваших контактов сейчас рядом.";
        this.locationPermissionQuestion = "Разрешить доступ к вашему местоположению?";
        this.newCallerIdFeatureTitle = "Новая функция ID звонящего";
        this.tryCallerIdLabel = "Попробовать ID звонящего";
        this.noThanksLabel = "Нет, спасибо";
        // The %s in this and the next string follows java.util.Formatter syntax, so formatting
        // either one with String.format needs exactly one argument. For example,
        // identifyCallsFormat formatted with "X" gives "X определит вызывающих абонентов".
        this.newFeatureFormat = "Новая функция позволяет %s определять за вас звонки";
        this.identifyCallsFormat = "%s определит вызывающих абонентов";
        this.allowLabel = "Разрешить";
        this.denyLabel = "Отказать";
        this.spamCallerLabel = "Спамер";
        this.searchResultLabel = "Результат поиска";
        this.unknownContactLabel = "Неизвестный контакт";
        this.writeEmailLabel = "Написать письмо";
        this.setReminderLabel = "Задать напоминание";
        this.removeAdsLabel = "Убрать рекламу";
        this.contactWhatsappLabel = "Связаться по Whatsapp";
        this.contactSkypeLabel = "Связаться по Skype";
        this.searchGoogleLabel = "Поиск в Google";
        this.warnFriendsLabel = "Предупредить друзей";
        this.alternativesLabel = "Альтернативы";
        this.detailsLabel = "Подробности";
        this.sponsoredLabel = "Спонсируется";
        this.installLabel = "Установить";
        this.eulaLabel = "ЗАВЕРШИТЬ";
        this.identifyContactLabel = "Определить контакт";
        this.enterNameHint = "Введите имя";
        this.cancelLabel = "Отмена";
        this.reminderLabel = "Напоминание";
        // The ### token here and in spamReportMessage is literal text, and "Обрат." is a shortened
        // form of "Обратный" (return), which keeps the label short.
        this.callBackNumberLabel = "Обрат. вызов ###";
        this.avoidSpamCallsLabel = "Избегать спам-вызовов";
        // The \n\n sequences inside the value give a blank line between paragraphs. The message
        // ends with a colon and a space, so anything appended to it follows the colon directly.
        this.spamReportMessage = "Здравствуйте! Я хочу сообщить, что я получаю спам-звонки с номера: ### \n\nЕсли вы хотите получать предупреждения о спаме, загрузите это приложение для идентификации вызывающего абонента: ";
        this.shareContactMessage = "Здравствуйте! Я хочу поделиться с вами этим контактом. Нажмите на вложение, чтобы сохранить контакт.\n\nЗагрузите CIA, чтобы идентифицировать неизвестные номера: ";
        this.contactSuggestionLabel = "Рекомендация контакта";
        // undoLabel, cancelLabel and dismissLabel all hold the same word, but they are separate
        // fields, so editing one leaves the other two unchanged.
        this.undoLabel = "Отмена";
        this.numberBlockedMessage = "Номер заблокирован";
        this.numberUnblockedMessage = "Номер разблокирован";
        this.reminderSetMessage = "Напомин. установлено";
        this.pickTimeLabel = "Выбрать время";
        // The snooze labels are display text only, and no duration value is stored here, so
        // rewording them changes nothing about timing.
        this.snoozeFiveMinutes = "5 минут";
        this.snoozeThirtyMinutes = "30 минут";
        this.snoozeOneHour = "1 час";
        this.snoozeCustomLabel = "Другое время";
        this.cannotTalkCallLaterMessage = "Не могу говорить, перезвоню позже";
        this.cannotTalkTextMessage = "Не могу говорить, напишите SMS";
        this.onMyWayMessage = "Скоро буду...";
        this.customMessageLabel = "Пользоват. сообщ.";
        this.smsLabel = "SMS";
        this.dragLabel = "Тянуть";
        this.dismissLabel = "Отмена";
        this.readMoreLabel = "Еще";
        this.blockContactQuestion = "Заблокировать этот контакт?";
        this.noNetworkResultsMessage = "Результаты отсутствуют из-за плохого покрытия сети.";
        this.privateNumberLabel = "Частный номер...";
        this.searchingLabel = "Поиск...";
        this.callCompleteLabel = "Вызов завершен";
        this.noAnswerLabel = "Нет ответа";
        this.otherLabel = "Другое";
        this.redialLabel = "Повторный вызов";
        this.callNowLabel = "Позвонить сейчас!";
        this.saveLabel = "Сохранить";
        // The ##1 token is literal text in this value, just like the ### and ## markers elsewhere.
        this.missedCallLabel = "Пропущенный вызов в ##1";
        this.contactSavedLabel = "Контакт сохранен";
        this.newContactLabel = "Новый контакт";
        this.sendLabel = "Послать";
        this.foundInLabel = "Найдено в";
        this.foundInContactsLabel = "Найдено в контактах";
        this.writeReviewOptionalLabel = "Написать отзыв (не обязательно)";
        this.writeReviewLabel = "Написать отзыв";
        this.ratingSentMessage = "Рейтинг отправлен";
        this.rateCompanyLabel = "Оценить эту компанию";
        // settingsLabel and settingsMenuLabel are lowercase, unlike most labels, and the lowercase
        // word "настройки" also appears inside freeCallerIdIntroMessage.
        this.settingsLabel = "настройки";
        this.callerIdSettingsTitle = "Настройки определения данных абонента";
        this.missedCallOptionTitle = "Пропущенный вызов";
        this.missedCallOptionBody = "Определение данных абонента после пропущенного вызова с несколькими вариантами обработки контактной информации.";
        this.completedCallOptionTitle = "Завершенный вызов";
        // missedCallOptionBody and noAnswerOptionBody, set just below, hold identical text but are
        // separate fields, so changing one does not update the other.
        this.completedCallOptionBody = "Определение данных абонента после вызова с несколькими вариантами обработки контактной информации.";
        this.noAnswerOptionTitle = "Нет ответа";
        this.noAnswerOptionBody = "Определение данных абонента после пропущенного вызова с несколькими вариантами обработки контактной информации.";
        this.realTimeCallerIdTitle = "Определение данных абонента в режиме реального времени";
        this.realTimeCallerIdBody = "Получайте информацию о звонящих абонентах, даже если их нет в вашем списке контактов.";
        this.extrasLabel = "Дополнительно";
        this.showCallerIdContactsLabel = "Показывать данные абонентов для контактов в телефонной книге";
        this.realTimePlacementTitle = "Расположение данных абонента при определении в режиме реального времени";
        this.placementLabel = "Расположение";
        this.placementTop = "Верх";
        this.placementCenter = "Центр";
        this.placementBottom = "Низ";
        this.aboutLabel = "О программе";
        this.usageAndPrivacyLinkLabel = "Ознакомьтесь с правилами использования и политикой конфиденциальности";
        this.versionLabel = "Версия";
        this.currentScreenLabel = "Текущий экран";
        this.changesDelayedMessage = "Изменения вступят в силу через несколько минут";
        this.pleaseNoteTitle = "Внимание!";
        this.realTimeRequiresOtherMessage = "Определение данных абонента в режиме реального времени активно, если включена одна из других функций определения данных абонента.";
        this.unknownCallerLabel = "Неизвестный номер абонента";
        this.notInContactsCallerIdMessage = "Определение данных абонента после завершения вызова с номера, которого нет в вашем списке контактов, с несколькими вариантами обработки контактной информации.";
        this.reportIssueLabel = "Сообщить о проблеме";
        this.freeCallerIdTitle = "Бесплатное определение данных абонента";
        // The value starts with the lowercase "теперь имеет" (now has), so it reads as the
        // continuation of a sentence whose subject comes before it. It also stops at "политикой"
        // in mid-phrase. Both ends must be kept so that text joined on either side still reads
        // correctly.
        this.freeCallerIdIntroMessage = "теперь имеет функцию бесплатного определения данных абонента. Она предоставляет информацию о звонящих абонентах, даже если их нет в вашем списке контактов. Данные абонента отображаются в виде всплывающего окна после завершения вызова. Вы можете настроить отображение данных в соответствии со своими предпочтениями.\n\nОпределение данных абонента можно включить или отключить в настройки в любое время.\n\nОзнакомьтесь с правилами использования и политикой";
        // Formatting with one argument fills the %s. For example, "X" gives "Вас приветствует X",
        // and in welcomeBodyFormat the argument opens the first sentence.
        this.welcomeTitleFormat = "Вас приветствует %s";
        this.welcomeBodyFormat = "%s предоставляет сведения о вызывающих абонентах, даже если их нет в вашем списке контактов. Номер вызывающего абонента отображается во всплывающем окне во время и после вызова.\n\nОтображение номера вызывающего абонента можно изменить с помощью параметров.\n\nИспользуя данный сервис, вы соглашаетесь с Лицензионным соглашением и Политикой конфиденциальности.\n\nПользуйтесь с удовольствием!";
        this.settingsMenuLabel = "параметров";
        // Like freeCallerIdIntroMessage, this value starts in lowercase with the same opening, so
        // it also depends on a subject placed before it, while its own ending is a complete
        // sentence.
        this.freeCallerIdEulaMessage = "теперь имеет функцию бесплатного определения данных абонента. Она предоставляет информацию о звонящих абонентах, даже если их нет в вашем списке контактов. Данные абонента отображаются в виде всплывающего окна после завершения вызова. Вы можете настроить отображение данных в соответствии со своими предпочтениями.\n\nИспользуя данный сервис, вы соглашаетесь с Лицензионным соглашением для конечного пользователя и Политикой конфиденциальности (содержит информацию о файлах cookie).\n\nЕсли вы не соглашаетесь с вышеизложенным, отключите Caller ID в настройках.";
        this.goToAppLabel = "Перейти к приложению";
        this.blockLabel = "Блокировка";
        // mapLabel and likeLabel, like eulaLabel and submitLabel, have their capitals written into
        // the value itself, so they show in uppercase without any case conversion.
        this.mapLabel = "КАРТА";
        this.likeLabel = "НРАВИТСЯ";
        this.unknownContactTitle = "Неизвестный контакт";
        this.editPhoneInfoTitle = "Изменить информацию о номере телефона";
        this.helpOthersIdentifyLabel = "Помогите другим определить этот номер";
        this.helpConfirmLabel = "Конечно, я с радостью помогу!";
        this.helpThanksMessage = "Благодарим за вашу помощь!";
        this.businessNumberLabel = "Номер компании";
        this.categoryLabel = "Категория";
        this.businessNameLabel = "Название компании";
        this.submitLabel = "СОХРАНИТЬ";
        this.firstNameLabel = "Имя";
        this.lastNameLabel = "Фамилия";
        this.streetAddressLabel = "Адрес";
        this.zipCodeLabel = "Почтовый индекс";
        this.cityLabel = "Город";
        this.fillOutPrefix = "Пожалуйста, заполните все поля";
        this.dontShowAgainLabel = "Больше не показывать этот экран для данного номера";
        this.okayLabel = "OK";
        this.permissionsNeededMessage = "Чтобы иметь возможность использовать все функции приложения, необходимы следующие разрешения:";
        this.permissionsExplainedTitle = "Описания разрешений";
        this.overlayPermissionTitle = "Разрешение отображения поверх других приложений";
        this.overlayPermissionMessage = "Чтобы использовать бесплатную функцию определения номера звонящего абонента, требуется включить разрешение отображения поверх других приложений. После включения разрешения просто нажмите кнопку возврата";
        this.changesSavedMessage = "Изменения сохранены";
        this.useLocationHint = "Включите определение местоположения для улучшения результатов поиска";
        this.permissionsRequiredMessage = "Для активации функции определителя номера приложение должно получить от пользователя все необходимые разрешения. Изменить настройки разрешений?";
        this.enableScreensMessage = "Для использования этой функции активируйте хотя бы еще один экран определителя номера";
        this.neverAskAgainLabel = "Больше не спрашивать";
        this.callBlockingTitle = "Блокировка звонков";
        this.manageBlockedNumbersLabel = "Управление заблокированными номерами";
        // manageNumbersPrefix and blocksForYouSuffix are the opening and closing halves of one
        // sentence. Neither value carries a leading or trailing space, so whatever joins them must
        // supply the middle word and the spacing.
        this.manageNumbersPrefix = "Управление номерами, которые";
        this.blocksForYouSuffix = "заблокированы для вас";
        // With the argument "X", this format gives "Управляйте номерами, которые блокируются
        // приложением X", with the name placed at the end where Russian word order puts it.
        this.manageNumbersFormat = "Управляйте номерами, которые блокируются приложением %s";
        this.blockedNumbersLabel = "Заблокированные номера";
        this.callLogLabel = "Журнал вызовов";
        this.selectCountryLabel = "Выберите страну";
        this.whatToBlockLabel = "Что блокировать";
        this.howToBlockLabel = "Как блокировать";
        this.myBlockedNumbersLabel = "Мои заблокированные номера";
        this.hiddenNumbersLabel = "Скрытые номера";
        this.internationalNumbersLabel = "Международные номера";
        this.addManuallyLabel = "Добавить вручную";
        this.unknownNumberCallersLabel = "Абоненты, которые показывают свои номера как неизвестные";
        this.differentPrefixCallersLabel = "Абоненты с префиксом страны, отличным от префикса вашего номера";
        this.myListLabel = "Мой список";
        this.myContactsLabel = "Мои контакты";
        this.blockPrefixLabel = "Блокировать префикс";
        // Unlike the call count texts, this hint ends with a colon and no trailing space, so any
        // value shown after it has no built-in gap.
        this.blockPrefixHint = "Блокировать номера, начинающиеся с:";
        this.enterPrefixHint = "Введите префикс";
        this.filterCountryHint = "Фильтр по стране или номеру";
        this.blockNumberLabel = "Блокировать номер";
        this.enterNumberHint = "Введите номер";
        this.searchByCountryLabel = "Поиск по стране";
        // The ellipsis here is a single character, while "Скоро буду...", "Частный номер..." and
        // "Поиск..." use three periods. Text comparisons against these values must therefore match
        // the exact characters.
        this.pleaseWaitMessage = "Подождите…";
        this.blockContactCallsLabel = "Блокировать звонки от контактов";
        this.prefixLabel = "Префикс";
        this.manualLabel = "Вручную";
        // This is the last assignment, and with it every field this class sets holds its Russian
        // text.
        this.contactLabel = "Контакт";
    }
}
