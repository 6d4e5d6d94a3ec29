/*
 * Assigns Spanish wording to the text fields inherited from LocaleStrings.LocalizedStrings, all
 * inside the protected constructor, so an instance holds its text as soon as it is built. Several
 * strings carry literal markers (XX:XX, ##, xxx, ###, ##1) or %s format specifiers that nothing
 * here replaces. Any rewording must keep each marker exactly as written so the code that
 * substitutes it still finds it.
 */
package app.callerid;

/**
  * String resources used inside the library.
  */
public final class LatinAmericanSpanishStrings extends LocaleStrings.LocalizedStrings {
	/**
	 Language: Spanish
	 */

	protected LatinAmericanSpanishStrings() {
		greetingMorning = "Buenos días";
		greetingAfternoon = "Buenas tardes";
		greetingEvening = "Buenas noches";
		callBackLabel = "Devolver llamada";
		quickReplyLabel = "Enviar respuesta rápida. Elige entre varias";
		addContactLabel = "Agregar persona que llama a tus contactos";
		sendSmsLabel = "Enviar SMS";
		changeSettingsLabel = "Cambiar ajustes";
		// XX:XX and YY:YY are literal markers in a sentence meaning that today the sun rises at
		// XX:XX and sets at YY:YY. When rewording, keep the first marker as the rising time and
		// the second as the setting time.
		sunTimesMessage = "Hoy, el sol saldrá a las XX:XX y se pondrá a las YY:YY";
		summaryTitle = "Resumen";
		lastCallTitle = "Última llamada";
		tapToCallHint = "Toca para llamar a este número";
		tapToSeeMapHint = "Toca para ver el mapa";
		tapToSendEmailHint = "Toca para enviar un email";
		tapToSeeMoreHint = "Toca para ver más";
		tapToReturnToCallHint = "Toca para volver a la llamada";
		editContactLabel = "Editar contacto";
		alternativeBusinessLabel = "Negocio alternativo";
		// ## is a literal marker inside the error text, between "Error:" and the retry request.
		// Keep both hash signs together.
		errorRetryMessage = "Error: ## - intenta de nuevo.";
		// In the call counters, xxx is a literal marker placed after "con" and before the time
		// span. Each string ends with a colon and a space, so a value appended directly after it
		// is separated from the label.
		callCountTodayText = "Número de llamadas con xxx hoy: ";
		callCountWeekText = "Número de llamadas con xxx esta semana: ";
		callCountMonthText = "Número de llamadas con xxx este mes: ";
		// The minute counters follow the same pattern as the call counters, with the xxx marker
		// and a trailing colon and space. The total variant replaces the time span with "en
		// total".
		minutesCalledTodayText = "Minutos de llamada con xxx hoy: ";
		minutesCalledWeekText = "Minutos de llamada con xxx esta semana: ";
		minutesCalledMonthText = "Minutos de llamada con xxx este mes: ";
		minutesCalledTotalText = "Minutos de llamada con xxx en total: ";
		// clearLabel holds the weather word for a clear sky, not a clear or erase action. That is
		// why it sits with the weather conditions that follow.
		clearLabel = "Despejado";
		weatherCloudy = "Nublado";
		weatherFoggy = "Neblinoso";
		weatherHazy = "Brumoso";
		weatherIcy = "Helado";
		weatherRainy = "Lluvioso";
		weatherSnowy = "Nevado";
		weatherStormy = "Tormentoso";
		weatherWindy = "Ventoso";
		weatherUnknown = "Desconocido";
		onboardingSwipeHint = "Desliza el dedo para comenzar!";
		onboardingTitle2 = "Mantente más informado";
		onboardingBody2 = "Obtén información fácilmente sobre las llamadas a tus contacto. Además, obtén estadísticas y más.";
		contactsPermissionQuestion = "¿Podemos tener acceso a tus contactos?";
		proceedLabel = "Preceder";
		whoIsCallingTitle = "¿Quién llama?";
		freeFactsDesc = "Obtén información gratis instantáneamente sobre quién te está llamando, aun si quien llama no es tu contacto.";
		callsPermissionQuestion = "¿Podemos gestionar las llamadas?";
		vicinityTitle = "¿Quién se encuentra cerca?";
		vicinityBody = "Descubre en tiempo real si tus contactos se encuentran cerca.";
		locationPermissionQuestion = "¿Podemos ver tu ubicación?";
		newCallerIdFeatureTitle = "Nueva función de identificación de llamadas";
		tryCallerIdLabel = "Pruebe la identificación de llamadas";
		noThanksLabel = "No, gracias";
		// %s is a java.util.Formatter specifier, so String.format consumes one argument here. A
		// literal percent sign added in a translation would have to be written as %%.
		newFeatureFormat = "Nueva función que permite que %s que identifique llamadas por usted";
		// The single %s is the subject of "will identify calls for you", so the argument names
		// whatever does the identifying.
		identifyCallsFormat = "%s identificará las llamadas por ti";
		allowLabel = "Permitir";
		denyLabel = "Denegar";
		spamCallerLabel = "Persona que realiza llamadas no solicitadas";
		searchResultLabel = "Buscar resultado";
		unknownContactLabel = "Contacto desconocido";
		writeEmailLabel = "Escribir un correo electrónico";
		setReminderLabel = "Establecer un recordatorio";
		removeAdsLabel = "Eliminar avisos";
		contactWhatsappLabel = "Contactar con Whatsapp";
		contactSkypeLabel = "Contactar con Skype";
		searchGoogleLabel = "Buscar en Google";
		warnFriendsLabel = "Advertir a tus amigos";
		alternativesLabel = "Alternativas";
		detailsLabel = "Detalles";
		sponsoredLabel = "Patrocinado";
		installLabel = "Instalar";
		// endCallLabel is written in capitals in the text itself, as are mapLabel, likeLabel and
		// submitLabel. No case conversion happens in this class.
		endCallLabel = "FINALIZAR LLAMADA";
		identifyContactLabel = "Identificar contacto";
		enterNameHint = "Ingresar nombre";
		cancelLabel = "Cancelar";
		reminderLabel = "Recordatorio";
		// ### is another marker style, used in the call-back label and in the spam report below.
		// Note that ## also occurs inside ###, so a replacement aimed at ## alone would match part
		// of it.
		callBackNumberLabel = "Devolver llamada a ###";
		avoidSpamCallsLabel = "Evitar llamadas no solicitadas";
		// The spam report uses \n\n as a paragraph break and ends with a colon and a space, so
		// text appended right after the string follows the download invitation.
		spamReportMessage = "Hola, quería hacerles saber que estoy recibiendo llamadas no solicitadas de este número: ###\n\nSi quieres recibir alertas de spam, descarga esta aplicación con ID de llamadas: ";
		// Like the spam report, the share message separates paragraphs with \n\n and ends with a
		// colon and a space for text appended after it.
		shareContactMessage = "Hola, quiero compartir este contacto contigo. Haz clic en el adjunto para guardar el contacto.\n\nDescarga CIA para identificar números desconocidos: ";
		contactSuggestionLabel = "Sugerencia de contacto";
		undoLabel = "Deshacer";
		numberBlockedMessage = "El número está bloqueado";
		numberUnblockedMessage = "El número esta desbloqueado";
		reminderSetMessage = "Se estableció  el recordatorio";
		pickTimeLabel = "Escoge una hora";
		// Each snooze duration exists here only as words in a label, so rewording "5 minutos"
		// changes what is shown but no timing held by this class.
		snoozeFiveMinutes = "5 minutos";
		snoozeThirtyMinutes = "30 minutos";
		snoozeOneHour = "1 hora";
		snoozeCustomLabel = "Hora personalizada";
		// These are ready-made quick replies: two decline to talk now and one says the sender is
		// on the way. customMessageLabel offers a free-text option.
		cannotTalkCallLaterMessage = "No puedo hablar ahora, te llamaré más tarde";
		cannotTalkTextMessage = "No puedo hablar ahora, envíame texto";
		onMyWayMessage = "En camino...";
		customMessageLabel = "Mensaje personalizado";
		smsLabel = "SMS";
		dragLabel = "Arrastre";
		dismissLabel = "Descarte";
		readMoreLabel = "Leer más";
		noNetworkResultsMessage = "No hay resultados debido a una cobertura de red precaria.";
		privateNumberLabel = "Número privado...";
		searchingLabel = "Buscando...";
		callCompleteLabel = "Llamada completa";
		noAnswerLabel = "Sin respuesta";
		otherLabel = "Otro";
		redialLabel = "Volver a marcar";
		callNowLabel = "¡Llamar ahora!";
		saveLabel = "Guardar";
		// ##1 is a marker placed after "missed call at:". Because it begins with ##, a replacement
		// that looks for ## alone would also hit this string.
		missedCallLabel = "Llamada perdida a las: ##1";
		contactSavedLabel = "Contacto guardado";
		newContactLabel = "Nuevo contacto";
		sendLabel = "Enviar";
		foundInLabel = "Encontrado en";
		foundInContactsLabel = "Encontrado en contactos";
		writeReviewOptionalLabel = "Escribir una reseña (opcional)";
		writeReviewLabel = "Escribir una reseña";
		ratingSentMessage = "Calificación enviada";
		rateCompanyLabel = "Calificar a esta compañía";
		blockContactQuestion = "¿Está seguro de que deseas bloquear a este contacto?";
		// settingsLabel and settingsMenuLabel hold the same lowercase word in separate fields, so
		// changing one leaves the other as it is.
		settingsLabel = "configuración";
		callerIdSettingsTitle = "Configuración del identificador de llamadas";
		missedCallOptionTitle = "Llamada perdida";
		missedCallOptionBody = "Se ve la pantalla del identificador de llamadas después de una llamada perdida con opciones múltiples para manejar la información del contacto.";
		completedCallOptionTitle = "Llamada finalizada";
		completedCallOptionBody = "Se ve la pantalla del identificador de llamadas después de finalizar una llamada con opciones múltiples para manejar la información del contacto.";
		noAnswerOptionTitle = "Sin respuesta";
		noAnswerOptionBody = "Se ve la pantalla del identificador de llamadas después de una llamada no respondida con opciones múltiples para manejar la información del contacto.";
		realTimeCallerIdTitle = "Identificador de llamadas en tiempo real";
		realTimeCallerIdBody = "Identificar llamadas - incluso de contactos que no están en tu lista.";
		extrasLabel = "Adicionales";
		showCallerIdContactsLabel = "Mostrar la identificación de llamadas para los contactos en tu libreta de contactos";
		realTimePlacementTitle = "Ubicación del identificador de llamadas en tiempo real";
		placementLabel = "Ubicación";
		// The three placement values are top, centre and bottom for the real-time caller ID
		// placement setting titled just above.
		placementTop = "Arriba";
		placementCenter = "Centro";
		placementBottom = "Abajo";
		aboutLabel = "Acerca de";
		usageAndPrivacyLinkLabel = "Lee los Términos de uso y privacidad";
		versionLabel = "Versión";
		currentScreenLabel = "Pantalla actual";
		changesDelayedMessage = "Los cambios se efectuarán en unos minutos";
		pleaseNoteTitle = "Tenga en cuenta";
		realTimeRequiresOtherMessage = "El identificador de llamadas en tiempo real solo puede estar activo con al menos otro servicio de identificador de llamadas activo.";
		unknownCallerLabel = "Llamada de contacto desconocido";
		notInContactsCallerIdMessage = "Se ve la pantalla del identificador de llamadas después de una llamada de un contacto que no está en tu lista con opciones múltiples para manejar la información del contacto.";
		reportIssueLabel = "Reportar problema";
		freeCallerIdTitle = "Identificador de llamadas gratis";
		// The text begins in lowercase ("ahora tiene") with no subject. Its final paragraph, after
		// a blank line, is the same wording as usageAndPrivacyLinkLabel.
		freeCallerIdIntroMessage = "ahora tiene identificador de llamadas gratis. Identificará a los que llaman por ti, incluso a los que no están en tu lista de contactos. El identificador de llamadas aparecerá después de las llamadas y podrás ajustarlo completamente para que se adapten a tus preferencias.\n\nActiva o desactiva el identificador de llamadas en configuración en cualquier momento.\n\nLee los Términos de uso y privacidad";
		// The title takes one %s and ends with a newline, so a body placed directly after it
		// starts on its own line.
		welcomeTitleFormat = "Bienvenido a %s\n";
		// %s opens the text as its subject. The three \n\n breaks give four paragraphs, the last
		// being "¡Que lo disfrutes!".
		welcomeBodyFormat = "%s identifica llamadas por ti, incluso las de los contactos que no están en tu lista. El identificador de llamadas aparece como elemento emergente durante y después de las llamadas.\n\nPuedes modificar las pantallas del identificador de llamadas según tus preferencias en configuración.\n\nAl usar este servicio, aceptas el acuerdo de Licencia de software y la Política de privacidad.\n\n¡Que lo disfrutes!";
		settingsMenuLabel = "configuración";
		// The first paragraph matches freeCallerIdIntroMessage word for word. The closing link
		// line is replaced with consent wording and a note on disabling caller ID in settings.
		freeCallerIdEulaMessage = "ahora tiene identificador de llamadas gratis. Identificará a los que llaman por ti, incluso a los que no están en tu lista de contactos. El identificador de llamadas aparecerá después de las llamadas y podrás ajustarlo completamente para que se adapten a tus preferencias.\n\nAl usar este servicio, aceptas el acuerdo de Licencia de software y la Política de privacidad (inclusive la información sobre cookies).\n\nSi no aceptas, deshabilita el identificador de llamadas en la configuración.";
		goToAppLabel = "Ir a la aplicación";
		blockLabel = "Bloquear";
		mapLabel = "MAPA";
		likeLabel = "GUSTAR";
		unknownContactTitle = "Contacto desconocido";
		editPhoneInfoTitle = "Editar información del número de teléfono:";
		helpOthersIdentifyLabel = "Ayuda a otros a identificar este número";
		helpConfirmLabel = "Seguro, ¡me encantaría ayudar!";
		helpThanksMessage = "¡Gracias por tu ayuda!";
		businessNumberLabel = "Número laboral";
		categoryLabel = "Categoría";
		businessNameLabel = "Nombre del negocio";
		// submitLabel is GUARDAR in capitals, the same word as saveLabel but a separate field, so
		// the two can differ.
		submitLabel = "GUARDAR";
		firstNameLabel = "Nombre";
		lastNameLabel = "Apellido";
		streetAddressLabel = "Dirección";
		zipCodeLabel = "Código postal";
		cityLabel = "Ciudad";
		fillOutPrefix = "Completa todos los campos.";
		dontShowAgainLabel = "No volver a mostrar esta pantalla para este número.";
		okayLabel = "Ok";
		permissionsNeededMessage = "Para poder usar todas las funciones de la aplicación son necesarios los siguientes permisos:";
		permissionsExplainedTitle = "Permisos explicados";
		overlayPermissionTitle = "Sobrescribir permisos";
		overlayPermissionMessage = "Para usar la función de identificador de llamadas gratis, debemos pedirte que sobrescribas el permiso. Después de activar el permiso solo presiona atrás";
		changesSavedMessage = "Cambios guardados";
		useLocationHint = "Usa tu ubicación para mejorar los resultados de la búsqueda";
		permissionsRequiredMessage = "Para poder activar las funciones del Identificador de Llamadas, debes activar todos los permisos. ¿Deseas cambiar la configuración de los permisos?";
		enableScreensMessage = "Activa al menos una pantalla más del Identificador de Llamadas para poder usar esta función";
		neverAskAgainLabel = "No volver a preguntar";
		callBlockingTitle = "Bloqueo de llamada";
		manageBlockedNumbersLabel = "Administrar números bloqueados";
		// manageNumbersPrefix and blocksForYouSuffix split manageNumbersFormat around its %s. For
		// a name N, joining prefix, N and suffix with single spaces gives "Administrar los números
		// que N bloquea para ti", the same as formatting manageNumbersFormat with N.
		manageNumbersPrefix = "Administrar los números que";
		blocksForYouSuffix = "bloquea para ti";
		manageNumbersFormat = "Administrar los números que %s bloquea para ti";
		blockedNumbersLabel = "Números bloqueados";
		callLogLabel = "Registro de llamadas";
		selectCountryLabel = "Seleccionar país";
		whatToBlockLabel = "Qué bloquear";
		howToBlockLabel = "Cómo bloquear";
		myBlockedNumbersLabel = "Mis números bloqueados";
		hiddenNumbersLabel = "Números ocultos";
		internationalNumbersLabel = "Números internacionales";
		addManuallyLabel = "Agregar manualmente";
		// These labels spell out the hidden and international categories named just above: callers
		// whose number shows as unknown, and callers whose country prefix differs from the user's
		// own number.
		unknownNumberCallersLabel = "Llamadas que muestran sus números como desconocidos";
		differentPrefixCallersLabel = "Llamadas con un prefijo de país diferente de tu propio número";
		myListLabel = "Mi lista";
		myContactsLabel = "Mis contactos";
		blockPrefixLabel = "Bloquear prefijo";
		// The hint ends with a colon, as a lead-in to the prefix being entered.
		blockPrefixHint = "Bloquear números que comiencen con:";
		enterPrefixHint = "Ingresar prefijo";
		filterCountryHint = "Filtrar país o número";
		blockNumberLabel = "Bloquear número";
		enterNumberHint = "Ingresar número";
		searchByCountryLabel = "Buscar por país";
		pleaseWaitMessage = "Espera...";
		blockContactCallsLabel = "Bloquear llamadas de contactos";
		// These three one-word labels are short forms that sit beside blockPrefixLabel,
		// addManuallyLabel and myContactsLabel above.
		prefixLabel = "Prefijo";
		manualLabel = "Manual";
		contactLabel = "Contacto";
	}
}
