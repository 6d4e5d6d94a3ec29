/*
 * Supplies the Portuguese wording for the caller-ID screens by filling the string fields it
 * inherits from LocalizedStrings, all inside one constructor. Nothing is computed or looked up:
 * each field receives a literal, except one label that copies another field's value, so assignment
 * order matters only there. Several texts carry literal tokens or java.util.Formatter specifiers
 * that this class leaves untouched, so any substitution happens outside it. Because the
 * constructor is the only place values are set, constructing an instance is all it takes to have
 * the Portuguese set ready to read.
 */
package app.callerid;

import app.callerid.LocaleStrings.LocalizedStrings;

/**
 * Final, so the Portuguese set cannot be specialised further; it extends the nested
 * LocalizedStrings type and declares no members of its own, only values for inherited fields.
 */
public final class PortugueseStrings extends LocalizedStrings {
    /**
     * Protected on a final class means only code in the app.callerid package, or the class itself,
     * can construct it, since no subclass can exist. Each call assigns the fields of the new
     * instance; equal string literals are interned by the JVM, so separate instances end up
     * sharing the same String objects.
     */
    protected PortugueseStrings() {
        // The three greetings are separate fields; nothing in this class chooses among them by
        // time of day.
        greetingMorning = "Bom dia";
        greetingAfternoon = "Boa tarde";
        greetingEvening = "Boa noite";
        callBackLabel = "Ligar de volta";
        quickReplyLabel = "Enviar resposta rápida, escolher de entre várias";
        addContactLabel = "Adicionar o chamador aos contactos";
        sendSmsLabel = "Enviar SMS";
        changeSettingsLabel = "Alterar definições";
        // XX:XX and YY:YY are literal text giving the sunrise and sunset slots of the sentence;
        // this class replaces neither, so showing the field unchanged would display the tokens
        // themselves.
        sunTimesMessage = "Hoje, o sol irá nascer à(s) XX:XX e pôr-se à(s) YY:YY";
        summaryTitle = "Resumo";
        lastCallTitle = "Última chamada";
        tapToCallHint = "Toca para ligares a este número";
        tapToSeeMapHint = "Toca para veres o mapa";
        tapToSendEmailHint = "Toca para enviares um e-mail";
        tapToSeeMoreHint = "Toca para veres mais";
        tapToReturnToCallHint = "Toca para voltares à chamada";
        editContactLabel = "Editar contacto";
        alternativeBusinessLabel = "Empresa alternativa";
        dataLabel = "Dados";
        adPersonalizationLabel = "Personalização de anúncios";
        adPersonalizationBody = "Torna os anúncios apresentados mais relevantes para ti.";
        deleteDataLabel = "Elimina os teus dados e conteúdo";
        // One literal holding two sentences with no line break, so any wrapping is left to
        // whatever displays it.
        deleteDataBody = "Elimina todos os teus dados e conteúdos desta aplicação. Tem em atenção que esta ação irá repor a aplicação e eliminar todos os dados.";
        customizeAdsTitle = "Pretendes configurar a personalização de anúncios?";
        customizeAdsBody = "Ao continuar, podes personalizar as tuas preferências para anúncios personalizados.";
        deleteDataWarning = "Tens a certeza? Se continuares, todos os seus dados e outros conteúdos serão eliminados. Deixaremos de poder oferecer-te os nossos serviços. Para continuar a utilizar a aplicação, precisas de aceitar as condições.";
        // Stored already in capitals, like continueLabel, endCallLabel, submitLabel, mapLabel and
        // likeLabel; no case conversion happens in this class, so other labels keep their mixed
        // case.
        deleteButtonLabel = "ELIMINAR";
        preparingAppMessage = "A preparar a aplicação...";
        preparingConditionsMessage = "A preparar as condições...";
        thankYouDownloadMessage = "Obrigado por transferires a aplicação.";
        termsIntroMessage = "De forma a que funcione, aceita os seguintes termos e condições.";
        dataNotUsedMessage = "Esta aplicação não irá utilizar ou recolher quaisquer dados que possam ser utilizados de modo a identificar-te.";
        euRegulationsMessage = "Devido à nova legislação da UE, atualizámos as nossas condições.";
        reviewAcceptMessage = "Revê e aceita os termos para continuares a utilizar esta aplicação.";
        acceptTermsRequiredMessage = "Aceita os termos e condições para que esta aplicação funcione.";
        tryAgainLabel = "Tenta novamente";
        continueLabel = "CONTINUAR";
        acceptLabel = "aceita";
        // Reads acceptLabel, assigned just above, so both fields refer to the same String object
        // "aceita". If this assignment moved before acceptLabel's, it would copy whatever
        // acceptLabel held at that point instead.
        acceptButtonLabel = acceptLabel;
        // The ## token sits where the message names the error and is kept verbatim; note that ##
        // is also the start of ##1 and ###, which appear in other fields.
        errorRetryMessage = "Erro: ## - tenta novamente.";
        // Each of the seven statistic texts from here down contains the token xxx for the other
        // party and ends with a colon and a space, so a figure appended directly reads naturally,
        // for example appending 3 gives "Número de chamadas com xxx hoje: 3".
        callCountTodayText = "Número de chamadas com xxx hoje: ";
        callCountWeekText = "Número de chamadas com xxx esta semana: ";
        callCountMonthText = "Número de chamadas com xxx este mês: ";
        minutesCalledTodayText = "Minutos falados com xxx hoje: ";
        minutesCalledWeekText = "Minutos falados com xxx esta semana: ";
        minutesCalledMonthText = "Minutos falados com xxx este mês: ";
        minutesCalledTotalText = "Total de minutos falados com xxx: ";
        clearLabel = "Limpo";
        // Weather condition names, one field per condition, plus weatherUnknown whose text says no
        // information is available.
        weatherCloudy = "Nublado";
        weatherFoggy = "Com nevoeiro";
        weatherHazy = "Enevoado";
        weatherIcy = "Gelado";
        weatherRainy = "Chuvoso";
        weatherSnowy = "Com neve";
        weatherStormy = "Tempestuoso";
        weatherWindy = "Com tempestade";
        weatherUnknown = "Sem informação";
        onboardingSwipeHint = "Desliza para começares já!";
        onboardingTitle2 = "Fica mais informado";
        onboardingBody2 = "Vê facilmente informações sobre chamadas para os teus contactos. Além disso, vê estatísticas e muito mais.";
        contactsPermissionQuestion = "Podemos aceder aos teus contactos?";
        proceedLabel = "Continuar";
        whoIsCallingTitle = "Quem está a ligar?";
        freeFactsDesc = "Obtém factos grátis instantaneamente sobre quem está a ligar para ti... mesmo que quem ligar não estiver nos teus contactos.";
        callsPermissionQuestion = "Podemos gerir as chamadas?";
        vicinityTitle = "Quem está nas proximidades?";
        vicinityBody = "Descobre em tempo real se os teus contactos estão nas proximidades.";
        locationPermissionQuestion = "Podemos ver a tua localização?";
        newCallerIdFeatureTitle = "Nova funcionalidade de ID de Remetente";
        tryCallerIdLabel = "Experimentar ID de Remetente";
        noThanksLabel = "Não, obrigado";
        // %s is a java.util.Formatter conversion, so passing this to String.format needs one
        // argument, which lands where %s stands; formatting it with no argument throws
        // MissingFormatArgumentException.
        newFeatureFormat = "Nova funcionalidade permite que %s identifique as chamadas por si";
        // Same single %s rule as newFeatureFormat: one argument, placed at the start of the
        // sentence.
        identifyCallsFormat = "%s identifica-te as chamadas";
        allowLabel = "Permitir";
        denyLabel = "Negar";
        spamCallerLabel = "Chamada de SPAM";
        searchResultLabel = "Resultado de pesquisa";
        unknownContactLabel = "Contacto desconhecido";
        writeEmailLabel = "Escrever um e-mail";
        setReminderLabel = "Definir um lembrete";
        removeAdsLabel = "Liberta-te da publicidade";
        contactWhatsappLabel = "Contactar via WhatsApp";
        contactSkypeLabel = "Contactar via Skype";
        searchGoogleLabel = "Pesquisar no Google";
        warnFriendsLabel = "Avisa os teus amigos";
        alternativesLabel = "Alternativas";
        detailsLabel = "Detalhes";
        sponsoredLabel = "Patrocinado";
        installLabel = "Instalar";
        endCallLabel = "TERMINAR CHAMADA";
        identifyContactLabel = "Identificar contacto";
        enterNameHint = "Inserir nome";
        cancelLabel = "Cancelar";
        reminderLabel = "Lembrete";
        // ### is a literal token inside the label, not a format specifier, so String.format would
        // leave it as it is.
        callBackNumberLabel = "Ligar de volta ###";
        avoidSpamCallsLabel = "Evitar chamadas de spam";
        // The \n\n escapes put a blank line between the report and the invitation, ### marks the
        // number, and the text ends with a colon and a space so whatever is appended follows
        // directly.
        spamReportMessage = "Olá, quero só informar-te que estou a receber chamadas de spam deste número: ###\n\nSe pretendes receber alertas de spam, transfere esta aplicação com o seguinte ID da chamada: ";
        // Again two \n escapes separate the sharing sentence from the closing line, which ends
        // with a colon but, unlike spamReportMessage, no trailing space.
        shareContactMessage = "Olá, quero partilhar este contacto contigo. Clica no anexo para guardá-lo. \n\nTransfere o CIA para identificar números desconhecidos:";
        contactSuggestionLabel = "Sugestão de contacto";
        undoLabel = "Anular";
        numberBlockedMessage = "O número está bloqueado";
        numberUnblockedMessage = "O número está desbloqueado";
        reminderSetMessage = "O lembrete está definido";
        pickTimeLabel = "Escolhe uma hora";
        // The three snooze labels are display text only; the durations they name are not stored as
        // numbers anywhere here.
        snoozeFiveMinutes = "5 minutos";
        snoozeThirtyMinutes = "30 minutos";
        snoozeOneHour = "1 hora";
        snoozeCustomLabel = "Hora personalizada";
        cannotTalkCallLaterMessage = "Agora, não posso falar. Ligo-te mais tarde";
        cannotTalkTextMessage = "Agora, não posso falar. Envia-me um SMS";
        onMyWayMessage = "Estou a caminho...";
        customMessageLabel = "Mensagem personalizada";
        smsLabel = "SMS";
        dragLabel = "Arrastar";
        dismissLabel = "Ignorar";
        readMoreLabel = "Ler o resto";
        blockContactQuestion = "Tens a certeza de que queres bloquear este contacto?";
        noNetworkResultsMessage = "Não há resultados devido à cobertura de rede ser fraca.";
        privateNumberLabel = "Número privado...";
        searchingLabel = "A procurar...";
        callCompleteLabel = "Chamada concluída";
        noAnswerLabel = "Sem resposta";
        otherLabel = "Outro";
        redialLabel = "Ligar de novo";
        callNowLabel = "Ligar agora!";
        saveLabel = "Guardar";
        // ##1 is a distinct token from ## and ###, yet ## is a prefix of it, so a plain
        // replacement of ## would also alter this text.
        missedCallLabel = "Chamada perdida à(s): ##1";
        contactSavedLabel = "Contacto guardado";
        newContactLabel = "Novo contacto";
        sendLabel = "Enviar";
        foundInLabel = "Encontrado em";
        foundInContactsLabel = "Encontrado nos contactos";
        writeReviewOptionalLabel = "Escrever um comentário (opcional)";
        writeReviewLabel = "Escrever um comentário";
        ratingSentMessage = "Classificação enviada";
        rateCompanyLabel = "Classificar este empresa";
        // Same lowercase text as settingsMenuLabel further down; being equal literals, the two
        // fields hold the same interned String.
        settingsLabel = "definições";
        callerIdSettingsTitle = "Definições do ID da chamada";
        missedCallOptionTitle = "Chamada perdida";
        missedCallOptionBody = "ID da chamada depois de uma chamada perdida com lista de opções para as informações de contacto.";
        completedCallOptionTitle = "Chamada concluída";
        completedCallOptionBody = "ID da chamada após ser concluída com lista de opções para as informações de contacto.";
        noAnswerOptionTitle = "Sem resposta";
        noAnswerOptionBody = "ID da chamada após uma chamada não atendida com lista de opções para as informações de contacto.";
        realTimeCallerIdTitle = "ID da chamada em tempo real";
        realTimeCallerIdBody = "Identidade de quem faz a chamada - mesmo que não esteja na lista de contactos.";
        extrasLabel = "Extras";
        showCallerIdContactsLabel = "Mostrar ID da chamada para contactos na lista de contactos";
        realTimePlacementTitle = "Colocação do ID da chamada em tempo real";
        placementLabel = "Posicionamento";
        placementTop = "Em cima";
        placementCenter = "Centro";
        placementBottom = "Em baixo";
        aboutLabel = "Acerca de";
        usageAndPrivacyLinkLabel = "Ler os Termos de Utilização e de Privacidade";
        versionLabel = "Versão";
        currentScreenLabel = "Ecrã actual";
        changesDelayedMessage = "As alterações são aplicadas dentro de poucos minutos";
        pleaseNoteTitle = "A ter em conta";
        realTimeRequiresOtherMessage = "O ID da chamada em tempo real só pode estar activo com, pelo menos, mais uma funcionalidade de ID da chamada activada.";
        unknownCallerLabel = "Autor da chamada desconhecido";
        notInContactsCallerIdMessage = "ID da Chamada após chamada de um número que não está na lista de contactos, com lista de opções para as informações de contacto.";
        reportIssueLabel = "Denunciar problema";
        freeCallerIdTitle = "ID da chamada gratuito";
        // freeCallerIdIntroMessage and freeCallerIdEulaMessage share their first paragraph word
        // for word and differ only after the first \n\n; this one ends with the terms link text,
        // the other with consent and opt-out wording.
        freeCallerIdIntroMessage = "agora tens um ID da chamada gratuito. Identifica quem telefona, mesmo que não esteja na tua lista de contactos. O ID da chamada é apresentado como um pop-up após a chamada e podes ajustá-lo nas tuas preferências.\n\nActiva/desactiva o ID da chamada nas definições sempre que quiseres.\n\nLer os Termos de Utilização e de Privacidade";
        // One %s argument under String.format, placed at the end of the title.
        welcomeTitleFormat = "Bem-vindo ao %s";
        // Takes one %s argument at the very start and uses \n\n escapes to break the text into
        // paragraphs.
        welcomeBodyFormat = "%s identifica os autores das chamadas, mesmo os que não estão na tua lista de contactos. A identificação de chamadas mostra um pop-up durante e após as chamadas.\n\nPodes alterar os ecrãs da identificação de chamadas conforme as tuas preferências nas definições.\n\nAo utilizar o serviço, concorda com o EULA e a Política de Privacidade.\n\nDiverte-te!";
        settingsMenuLabel = "definições";
        freeCallerIdEulaMessage = "agora tens um ID da chamada gratuito. Identifica quem telefona, mesmo que não esteja na tua lista de contactos. O ID da chamada é apresentado como um pop-up após a chamada e podes ajustá-lo nas tuas preferências.\n\nAo utilizares este serviço, concordas com o EULA e com a Política de Privacidade (que inclui informação sobre os cookies).\n\nSe não concordares, desativa o ID de Chamador nas definições.";
        goToAppLabel = "Ir para a aplicação";
        blockLabel = "Bloquear";
        mapLabel = "MAPA";
        likeLabel = "GOSTAR";
        unknownContactTitle = "Contacto desconhecido";
        editPhoneInfoTitle = "Editar a informação do número de telefone:";
        helpOthersIdentifyLabel = "Ajuda os outros a identificar este número";
        helpConfirmLabel = "Sim, tenho todo o gosto em ajudar!";
        helpThanksMessage = "Obrigado por ajudares!";
        businessNumberLabel = "Número da empresa";
        categoryLabel = "Categoria";
        businessNameLabel = "Nome da empresa";
        submitLabel = "GUARDAR";
        firstNameLabel = "Nome próprio";
        lastNameLabel = "Apelido";
        streetAddressLabel = "Endereço";
        cityLabel = "Cidade";
        zipCodeLabel = "Código postal";
        fillOutPrefix = "Preenche todos os campos.";
        dontShowAgainLabel = "Não mostrar este ecrã novamente para este número";
        okayLabel = "Sim";
        permissionsNeededMessage = "De modo a poder utilizar todas as funcionalidades da aplicação, são necessárias as seguintes autorizações:";
        permissionsExplainedTitle = "Autorizações explicadas";
        overlayPermissionTitle = "Autorização de sobreposição";
        overlayPermissionMessage = "De modo a utilizar a identificação de chamadas grátis, precisamos de pedir autorização para sobreposição. Após ativar a autorização, basta tocar para voltar atrás";
        changesSavedMessage = "Alterações guardadas";
        useLocationHint = "Utilize a sua localização para melhorar os resultados de pesquisa";
        permissionsRequiredMessage = "De modo a ativar as funcionalidades da identificação de chamadas, deves conceder todas as autorizações. Pretendes alterar as definições de autorização?";
        enableScreensMessage = "Por favor, ativa pelo menos mais um ecrã da identificação de chamadas para poderes utilizar esta funcionalidade";
        neverAskAgainLabel = "Não voltar a perguntar";
        callBlockingTitle = "Bloqueio de chamadas";
        manageBlockedNumbersLabel = "Gerir números bloqueados";
        // manageNumbersPrefix and blocksForYouSuffix hold the two halves of a sentence around a
        // name with no space at their joining ends, so concatenating prefix, name and suffix needs
        // spaces added between the pieces; manageNumbersFormat below holds the same idea as one
        // sentence with %s.
        manageNumbersPrefix = "Gerir os números que";
        blocksForYouSuffix = "bloqueia para ti";
        // Single %s argument under String.format, placed in the middle of the sentence.
        manageNumbersFormat = "Gere os números que %s bloqueia em teu nome";
        blockedNumbersLabel = "Números bloqueados";
        callLogLabel = "Registo de chamadas";
        selectCountryLabel = "Selecionar país";
        whatToBlockLabel = "O que é bloqueado";
        howToBlockLabel = "Como bloquear";
        myBlockedNumbersLabel = "Os meus números bloqueados";
        hiddenNumbersLabel = "Números ocultados";
        internationalNumbersLabel = "Números internacionais";
        addManuallyLabel = "Adicionar manualmente";
        unknownNumberCallersLabel = "Autores de chamadas que mostram o seu número como desconhecido";
        differentPrefixCallersLabel = "Autores de chamadas com um prefixo de país diferente do seu número";
        myListLabel = "A minha lista";
        myContactsLabel = "Os meus contactos";
        blockPrefixLabel = "Bloquear prefixo";
        // Ends with a colon and no trailing space, so text placed after it needs its own
        // separator.
        blockPrefixHint = "Bloquear números que começam com:";
        enterPrefixHint = "Introduzir prefixo";
        filterCountryHint = "Filtrar país e número";
        blockNumberLabel = "Bloquear número";
        enterNumberHint = "Introduzir número";
        searchByCountryLabel = "Pesquisar por país";
        pleaseWaitMessage = "Por favor, aguarde...";
        blockContactCallsLabel = "Bloquear chamadas dos contactos";
        prefixLabel = "Prefixo";
        manualLabel = "Manual";
        // Last assignment; no line in this constructor reads these fields back except the
        // acceptButtonLabel copy, so reordering the other assignments changes nothing.
        contactLabel = "Contactar";
    }
}
