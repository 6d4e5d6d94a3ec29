/*
 * Supplies the Portuguese text set for the caller-ID screens by filling the string fields
 * inherited from LocaleStrings.LocalizedStrings inside a single constructor, with no logic of its
 * own. Callers reach these values only through the base type's fields, so the field names, not the
 * order of assignments, tie each text to its place in the interface. Several entries carry literal
 * tokens such as XX:XX, YY:YY, ##, ##1, ###, xxx and %s, or end in a colon and a space. Those
 * characters belong to the shape of the text and must stay unchanged whenever the surrounding
 * words are reworded.
 */
package app.callerid;

/**
 * Final, so the set cannot be specialised further; any field of the base type that the constructor
 * below leaves unassigned keeps whatever value LocalizedStrings itself gives it.
 */
public final class BrazilianPortugueseStrings extends LocaleStrings.LocalizedStrings {
    /**
     * Protected in a final class, so in effect only code in package app.callerid can create an
     * instance; every instance holds references to the same interned literal strings, so a second
     * instance costs only the object itself.
     */
    protected BrazilianPortugueseStrings() {
        // The three greetings are separate fields rather than one format string, so each part of
        // the day can be worded independently.
        this.greetingMorning = "Bom dia";
        this.greetingAfternoon = "Boa tarde";
        this.greetingEvening = "Boa noite";
        this.callBackLabel = "Chamar de volta";
        this.quickReplyLabel = "Enviar resposta rápida, escolher da lista";
        this.addContactLabel = "Adicionar chamador aos contatos";
        this.sendSmsLabel = "Enviar SMS";
        this.changeSettingsLabel = "Alterar configurações";
        // XX:XX and YY:YY are literal tokens inside the sentence; a rewording must keep both,
        // spelled exactly this way and in this order.
        this.sunTimesMessage = "Hoje, o sol vai nascer às XX:XX e se por às YY:YY";
        this.summaryTitle = "Resumo";
        this.lastCallTitle = "Última chamada";
        this.tapToCallHint = "Toque para chamar este número";
        this.tapToSeeMapHint = "Toque para ver mapa";
        this.tapToSendEmailHint = "Toque para enviar e-mail";
        this.tapToSeeMoreHint = "Toque para ver mais";
        this.tapToReturnToCallHint = "Toque para voltar para a chamada";
        this.editContactLabel = "Editar contato";
        this.alternativeBusinessLabel = "Negócio alternativo";
        // ## is plain text to String.format, unlike the %s entries further down, so it can only be
        // filled by string replacement, not by formatting.
        this.errorRetryMessage = "Erro: ## - tente novamente.";
        // The seven call-count and minute texts share one shape: xxx sits after com, in the slot
        // for the person, and each ends with a colon and a space, so a number appended directly
        // after it reads as the value.
        this.callCountTodayText = "Número de chamadas com xxx hoje: ";
        this.callCountWeekText = "Número de chamadas com xxx esta semana: ";
        this.callCountMonthText = "Número de chamadas com xxx este mês: ";
        this.minutesCalledTodayText = "Minutos de chamada com xxx hoje: ";
        this.minutesCalledWeekText = "Minutos de chamada com xxx esta semana: ";
        this.minutesCalledMonthText = "Minutos de chamada com xxx este mês: ";
        this.minutesCalledTotalText = "Minutos de chamada totais com xxx: ";
        // clearLabel opens the run of weather-condition words through weatherUnknown; each is a
        // single adjective, so it fits a short label.
        this.clearLabel = "Limpo";
        this.weatherCloudy = "Nublado";
        this.weatherFoggy = "Brumoso";
        this.weatherHazy = "Nebuloso";
        this.weatherIcy = "Gelado";
        this.weatherRainy = "Chuvoso";
        this.weatherSnowy = "Nevado";
        this.weatherStormy = "Tempestuoso";
        this.weatherWindy = "Ventoso";
        this.weatherUnknown = "Desconhecido";
        this.onboardingSwipeHint = "Deslize para começar imediatamente!";
        this.onboardingTitle2 = "Tenha mais informação";
        this.onboardingBody2 = "Veja informação mais fácil sobre ligações para seus contatos. Veja estatísticas e mais.";
        this.contactsPermissionQuestion = "Podemos acessar seus contatos?";
        this.proceedLabel = "Continuar";
        this.whoIsCallingTitle = "Quem está ligando?";
        this.freeFactsDesc = "Receba fatos gratuitos sobre quem está ligando para você - mesmo se a pessoa não estiver nos seus contatos.";
        this.callsPermissionQuestion = "Podemos gerenciar chamadas?";
        this.vicinityTitle = "Quem está por perto?";
        this.vicinityBody = "Veja em tempo real se os seus contatos estão por perto.";
        this.locationPermissionQuestion = "Quem pode ver a sua localização?";
        this.newCallerIdFeatureTitle = "Novo recurso de ID de Chamada";
        this.tryCallerIdLabel = "Experimentar ID de Chamada";
        this.noThanksLabel = "Não, obrigado";
        // %s is a java.util.Formatter specifier that String.format fills from one argument; a
        // literal percent sign added to any of these texts would have to be written %% or
        // formatting would fail.
        this.newFeatureFormat = "Novo recurso permite que %s identifique chamadas para você";
        this.identifyCallsFormat = "%s identificará as chamadas para você";
        this.allowLabel = "Permitir";
        this.denyLabel = "Negar";
        this.spamCallerLabel = "Chamada de SPAM";
        this.searchResultLabel = "Resultado de pesquisa";
        this.unknownContactLabel = "Contato desconhecido";
        this.writeEmailLabel = "Escrever um e-mail";
        this.setReminderLabel = "Definir um lembrete";
        this.removeAdsLabel = "Fique livre de anúncios";
        this.contactWhatsappLabel = "Falar por Whatsapp";
        this.contactSkypeLabel = "Falar por Skype";
        this.searchGoogleLabel = "Pesquisar no Google";
        this.warnFriendsLabel = "Avise seus amigos";
        this.alternativesLabel = "Alternativas";
        this.detailsLabel = "Detalhes";
        this.sponsoredLabel = "Patrocinado";
        this.installLabel = "Instalar";
        this.endCallLabel = "ENCERRAR CHAMADA";
        this.identifyContactLabel = "Identifique o contato";
        this.enterNameHint = "Escreva o nome";
        this.cancelLabel = "Cancelar";
        this.reminderLabel = "Lembrete";
        // ### here and in spamReportMessage is plain text, left in the output unless something
        // replaces it by string substitution.
        this.callBackNumberLabel = "Retornar ###";
        this.avoidSpamCallsLabel = "Evite chamadas de spam";
        // Two escaped newlines leave a blank line before the closing sentence, which ends with a
        // colon and a space so text appended after it follows on directly.
        this.spamReportMessage = "Oi, só queria queria que você soubesse que estou recebendo chamadas de spam deste número: ###\n\nSe você quiser receber alertas de chamadas indesejadas, baixe este app com identificador de chamadas: ";
        // Ends the same way as the previous message: \n\n before a final sentence and a trailing
        // colon and space.
        this.shareContactMessage = "Oi, gostaria de compartilhar esse contato com você. Clique no anexo para salvar o contato.\n\nBaixe o CIA para identificar números desconhecidos: ";
        this.contactSuggestionLabel = "Sugestão de contato";
        this.undoLabel = "Desfazer";
        this.numberBlockedMessage = "O número está bloqueado";
        this.numberUnblockedMessage = "O número está desbloqueado";
        this.reminderSetMessage = "Lembrete configurado";
        this.pickTimeLabel = "Escolha uma hora";
        // The snooze choices have their numbers written into the text, so the number shown is only
        // words and carries no value of its own.
        this.snoozeFiveMinutes = "5 minutos";
        this.snoozeThirtyMinutes = "30 minutos";
        this.snoozeOneHour = "1 hora";
        this.snoozeCustomLabel = "Personalizar hora";
        this.cannotTalkCallLaterMessage = "Não posso falar agora, ligo mais tarde";
        this.cannotTalkTextMessage = "Não posso falar agora, envie uma mensagem de texto";
        this.onMyWayMessage = "A caminho...";
        this.customMessageLabel = "Personalizar mensagem";
        this.smsLabel = "SMS";
        this.dragLabel = "Arrastrar";
        this.dismissLabel = "Dispensar";
        this.readMoreLabel = "Leia mais";
        this.blockContactQuestion = "Tem certeza que deseja bloquear este contato?";
        this.noNetworkResultsMessage = "Não houve resultados devido à fraca cobertura de rede.";
        this.privateNumberLabel = "Número privado...";
        this.searchingLabel = "Pesquisando...";
        this.callCompleteLabel = "Chamada concluída";
        this.noAnswerLabel = "Sem resposta";
        this.otherLabel = "Outro";
        this.redialLabel = "Rediscar";
        this.callNowLabel = "Chamar agora!";
        this.saveLabel = "Salvar";
        // ##1 differs from the ## token above only by its trailing digit, so replacing ## first
        // would leave a stray 1: replacing ## with 10:30 here yields Chamada perdida em: 10:301.
        this.missedCallLabel = "Chamada perdida em: ##1";
        this.contactSavedLabel = "Contato salvo";
        this.newContactLabel = "Novo contato";
        this.sendLabel = "Enviar";
        this.foundInLabel = "Encontrado em";
        this.foundInContactsLabel = "Encontrado em contatos";
        this.writeReviewOptionalLabel = "Escreva uma avaliação (opcional)";
        this.writeReviewLabel = "Escreva uma avaliação";
        this.ratingSentMessage = "Avaliação enviada";
        this.rateCompanyLabel = "Avaliar esta empresa";
        // settingsLabel and settingsMenuLabel both hold the lowercase word, unlike most labels
        // here, which start with a capital.
        this.settingsLabel = "configurações";
        this.callerIdSettingsTitle = "Configurações do ID de chamada";
        this.missedCallOptionTitle = "Chamada perdida";
        this.missedCallOptionBody = "ID de chamada após uma chamada perdida com diversas opções para manipular as informações dos contatos.";
        // completedCallOptionTitle and noAnswerOptionTitle repeat callCompleteLabel and
        // noAnswerLabel word for word, yet stay separate fields so each can be changed without
        // touching the other.
        this.completedCallOptionTitle = "Chamada concluída";
        this.completedCallOptionBody = "ID de chamada após uma chamada concluída com diversas opções para manipular as informações dos contatos.";
        this.noAnswerOptionTitle = "Sem resposta";
        this.noAnswerOptionBody = "ID de chamada após uma chamada não respondida com diversas opções para manipular as informações dos contatos.";
        this.realTimeCallerIdTitle = "ID de chamada em tempo real";
        this.realTimeCallerIdBody = "Identifique quem está ligando - mesmo as pessoas que não estão na lista de contatos do seu telefone.";
        this.extrasLabel = "Extras";
        this.showCallerIdContactsLabel = "Mostrar ID de chamada dos contatos na agenda do telefone";
        this.realTimePlacementTitle = "Posicionamento do ID de chamada em tempo real";
        this.placementLabel = "Posicionamento";
        this.placementTop = "Parte superior";
        this.placementCenter = "Centro";
        this.placementBottom = "Parte inferior";
        this.aboutLabel = "Sobre";
        this.usageAndPrivacyLinkLabel = "Leia os Termos de Uso e Privacidade";
        this.versionLabel = "Versão";
        this.currentScreenLabel = "Tela atual";
        this.changesDelayedMessage = "As alterações terão efeito em alguns minutos";
        this.pleaseNoteTitle = "Atenção";
        this.realTimeRequiresOtherMessage = "O ID de chamada em tempo real só pode ficar ativo com pelo menos um recurso de ID de chamada ativado.";
        this.unknownCallerLabel = "Chamada desconhecida";
        this.notInContactsCallerIdMessage = "ID de chamada após uma chamada de um número que não está em sua lista de contatos com diversas opções para manipular as informações dos contatos.";
        this.reportIssueLabel = "Informar Problema";
        this.freeCallerIdTitle = "ID de chamada gratuito";
        // Starts with lowercase agora and no subject, so it reads as the rest of a sentence whose
        // first words come from elsewhere; freeCallerIdEulaMessage below starts the same way.
        this.freeCallerIdIntroMessage = "agora tem um ID de chamada gratuito. Esse recurso identifica quem está ligando - mesmo as pessoas que não estão na lista de contatos do seu telefone. O ID de chamada mostra um pop-up após as ligações e você pode ajustá-lo completamente de acordo com as suas preferências.\n\nAtive/desative o ID de chamadas nas configurações, a qualquer momento.\n\nLeia os Termos de Uso e Privacidade";
        // %s in this title and in the body below each take one argument; the body's three \n\n
        // breaks split it into four paragraphs.
        this.welcomeTitleFormat = "Bem-vindo(a) ao %s";
        this.welcomeBodyFormat = "%s identifica quem está ligando para você - mesmo quem não está na sua lista de contatos. O ID de Chamada aparece como um pop-up durante e após as chamadas.\n\nVocê pode modificar as telas do ID de Chamada às suas preferências nas configurações.\n\nAo utilizar este serviço, você concorda com o EULA e a Política de Privacidade.\n\nAproveite!";
        this.settingsMenuLabel = "configurações";
        this.freeCallerIdEulaMessage = "agora tem um ID de chamada gratuito. Esse recurso identifica quem está ligando - mesmo as pessoas que não estão na lista de contatos do seu telefone. O ID de chamada mostra um pop-up após as ligações e você pode ajustá-lo completamente de acordo com as suas preferências.\n\nAo usar este serviço, você concorda com o EULA e com a Política de Privacidade (inclui informações sobre cookies).\n\nSe você não concordar, desative o Caller ID nas configurações.";
        this.goToAppLabel = "Ir para o aplicativo";
        this.blockLabel = "Bloquear";
        this.mapLabel = "MAPA";
        this.likeLabel = "CURTIR";
        this.unknownContactTitle = "Contato desconhecido";
        this.editPhoneInfoTitle = "Editar informações para o número de telefone:";
        this.helpOthersIdentifyLabel = "Ajude outras pessoas a identificar este número";
        this.helpConfirmLabel = "Claro, adoraria ajudar!";
        this.helpThanksMessage = "Obrigado pela ajuda!";
        this.businessNumberLabel = "Número comercial";
        this.categoryLabel = "Categoria";
        this.businessNameLabel = "Nome comercial";
        // submitLabel is the uppercase SALVAR while saveLabel is Salvar, so the two buttons can
        // differ in case although the word is the same.
        this.submitLabel = "SALVAR";
        this.firstNameLabel = "Nome";
        this.lastNameLabel = "Sobrenome";
        this.streetAddressLabel = "Endereço";
        this.zipCodeLabel = "CEP";
        this.cityLabel = "Cidade";
        this.fillOutPrefix = "Preencha todos os campos";
        this.dontShowAgainLabel = "Não mostre esta tela para este número novamente";
        this.okayLabel = "Ok";
        this.permissionsNeededMessage = "Para conseguir usar todos os recursos do aplicativo as seguintes permissões são necessárias:";
        this.permissionsExplainedTitle = "Permissões explicadas";
        this.overlayPermissionTitle = "Permissão de notificação flutuante";
        this.overlayPermissionMessage = "Para usar o recurso gratuito de identificação de chamadas, nós precisamos solicitar a permissão de notificação flutuante. Depois de conceder a permissão, aperte em voltar.";
        this.changesSavedMessage = "Alterações salvas";
        this.useLocationHint = "Utilize sua localização para melhorar os resultados de busca";
        this.permissionsRequiredMessage = "Para ativar as funções de identificação do autor da chamada, todas as permissões devem ser concedidas. Quer alterar as configurações de permissão?";
        this.enableScreensMessage = "Por favor, ative pelo menos mais uma tela de identificação do autor da chamada para utilizar este recurso";
        this.neverAskAgainLabel = "Não perguntar mais";
        this.callBlockingTitle = "Bloqueio de chamadas";
        this.manageBlockedNumbersLabel = "Gerenciar números bloqueados";
        // manageNumbersPrefix, a name and blocksForYouSuffix joined with single spaces give
        // exactly the sentence in manageNumbersFormat, so the three must be reworded together.
        this.manageNumbersPrefix = "Gerencie os números que";
        this.blocksForYouSuffix = "bloqueia por você";
        this.manageNumbersFormat = "Gerencie os números que %s bloqueia por você";
        this.blockedNumbersLabel = "Números bloqueados";
        this.callLogLabel = "Registro de chamadas";
        this.selectCountryLabel = "Selecionar país";
        this.whatToBlockLabel = "O que bloquear";
        this.howToBlockLabel = "Como bloquear";
        this.myBlockedNumbersLabel = "Meus números bloqueados";
        this.hiddenNumbersLabel = "Números escondidos";
        this.internationalNumbersLabel = "Números internacionais";
        this.addManuallyLabel = "Adicionar manualmente";
        this.unknownNumberCallersLabel = "Chamadas que aparecem como número desconhecido";
        this.differentPrefixCallersLabel = "Chamadas com um prefixo de país diferente do seu número";
        this.myListLabel = "Minha lista";
        this.myContactsLabel = "Meus contatos";
        this.blockPrefixLabel = "Bloquear prefixo";
        this.blockPrefixHint = "Bloquear números que começam com:";
        this.enterPrefixHint = "Insira um prefixo";
        this.filterCountryHint = "Filtre o país ou número";
        this.blockNumberLabel = "Bloquear número";
        this.enterNumberHint = "Insira o número";
        this.searchByCountryLabel = "Buscar por país";
        this.pleaseWaitMessage = "Aguarde...";
        this.blockContactCallsLabel = "Bloquear chamadas de contatos";
        this.prefixLabel = "Prefixo";
        this.manualLabel = "Manual";
        this.contactLabel = "Contato";
    }
}
