/*
 * Supplies Finnish display text by subclassing LocaleStrings.LocalizedStrings and filling its
 * inherited string fields inside the constructor. Nothing is computed: each assignment stores a
 * literal, except acceptButtonLabel, which copies acceptLabel. Some values embed tokens (%s, ###,
 * ##, ##1, xxx, XX:XX, YY:YY), end in ": " so other text can follow directly, or repeat a phrase
 * that also appears inside a longer message. When retranslating, keep every token exactly as
 * written and keep repeated phrases identical.
 */
package app.callerid;

/**
 * Finnish text for the shared string fields inherited from LocaleStrings.LocalizedStrings. The class
 * is final and the constructor protected, so only code in this package can create it. All values
 * are fixed literals set once at construction.
 */
public final class FinnishStrings extends LocaleStrings.LocalizedStrings {

    /**
     * Each line assigns a field declared in LocalizedStrings, so those fields must be non-final
     * and visible to this package. Any field that LocalizedStrings declares but this constructor
     * never assigns keeps whatever value the superclass gives it.
     */
    protected FinnishStrings() {
        // Java runs the LocalizedStrings constructor before any of these assignments, so code in
        // the superclass constructor that reads these fields sees their earlier values, not the
        // Finnish text.
        this.greetingMorning = "Hyvää huomenta";
        this.greetingAfternoon = "Hyvää iltapäivää";
        this.greetingEvening = "Hyvää iltaa";
        this.callBackLabel = "Soita takaisin";
        this.quickReplyLabel = "Lähetä pikavastaus, valitse useasta";
        this.addContactLabel = "Lisää soittaja yhteyshenkilöksi";
        this.sendSmsLabel = "Lähetä tekstiviesti";
        this.changeSettingsLabel = "Muuta asetuksia";
        // The text holds XX:XX and YY:YY as plain characters, and nothing here replaces them. Any
        // code that swaps in real times must find these exact tokens, so keep them untouched when
        // editing the sentence.
        this.sunTimesMessage = "Tänään aurinko nousee klo XX:XX ja laskee klo YY:YY";
        this.summaryTitle = "Yhteenveto";
        this.lastCallTitle = "Viimeisin puhelu";
        this.tapToCallHint = "Soita tähän numeroon napauttamalla";
        this.tapToSeeMapHint = "Näytä kartta napauttamalla";
        this.tapToSendEmailHint = "Lähetä sähköpostia napauttamalla";
        this.tapToSeeMoreHint = "Näytä lisää napauttamalla";
        this.tapToReturnToCallHint = "Siirry takaisin puheluun napauttamalla";
        this.editContactLabel = "Muokkaa yhteystietoja";
        this.alternativeBusinessLabel = "Vaihtoehtoinen työnumero";
        this.dataLabel = "Tiedot";
        this.adPersonalizationLabel = "Mainosten personointi";
        this.adPersonalizationBody = "Tee näkyvistä mainoksista sopivampia itsellesi.";
        this.deleteDataLabel = "Poista tietosi ja sisältösi";
        this.deleteDataBody = "Poista kaikki tietosi ja sisältösi tästä sovelluksesta. Huomaa, että tämä tyhjentää sovelluksen ja poistaa kaikki tiedot.";
        this.customizeAdsTitle = "Mukauta mainosten personointi?";
        this.customizeAdsBody = "Jatkamalla voit muokata personoitujen mainosten asetuksia.";
        this.deleteDataWarning = "Oletko varma? Jos jatkat, kaikki tietosi ja sisältösi poistetaan. Emme voi enää tarjota sinulle palveluitamme, sillä sinun on annettava suostumuksesi, jotta voit jatkaa sovelluksen käyttämistä.";
        this.deleteButtonLabel = "POISTA";
        this.preparingAppMessage = "Sovellusta valmistellaan...";
        this.preparingConditionsMessage = "Ehtoja valmistellaan...";
        this.thankYouDownloadMessage = "Kiitos, että latasit tämän sovelluksen.";
        this.termsIntroMessage = "Jotta tämä toimisi, hyväksy seuraavat käyttöehdot.";
        this.dataNotUsedMessage = "Tämä sovellus ei käytä eikä kerää mitään tietoja, joiden avulla sinut voidaan tunnistaa millään tavalla.";
        this.euRegulationsMessage = "Olemme päivittäneet käyttöehtomme uusien EU-säädösten vuoksi.";
        this.reviewAcceptMessage = "Lue ja hyväksy, jotta voit jatkaa tämän sovelluksen käyttämistä.";
        this.acceptTermsRequiredMessage = "Hyväksy käyttöehdot, jotta tämä sovellus toimii.";
        this.tryAgainLabel = "Yritä uudelleen";
        this.continueLabel = "JATKA";
        this.acceptLabel = "hyväksy";
        this.acceptButtonLabel = acceptLabel;
        // "##" is kept as literal text in the middle of the message; the string only becomes a
        // specific error text if other code substitutes that token.
        this.errorRetryMessage = "Virhe: ## - yritä uudelleen.";
        this.callCountTodayText = "Puheluiden määrä henkilön xxx kanssa tänään: ";
        this.callCountWeekText = "Puheluiden määrä henkilön xxx kanssa tällä viikolla: ";
        this.callCountMonthText = "Puheluiden määrä henkilön xxx kanssa tässä kuussa: ";
        this.minutesCalledTodayText = "Soitettujen minuuttien määrä henkilön xxx kanssa tänään: ";
        this.minutesCalledWeekText = "Soitettujen minuuttien määrä henkilön xxx kanssa tällä viikolla: ";
        this.minutesCalledMonthText = "Soitettujen minuuttien määrä henkilön xxx kanssa tässä kuussa: ";
        this.minutesCalledTotalText = "Soitettujen minuuttien määrä henkilön xxx kanssa yhteensä: ";
        this.clearLabel = "Selkeä";
        this.weatherCloudy = "Pilvinen";
        this.weatherFoggy = "Sumuinen";
        this.weatherHazy = "Utuinen";
        this.weatherIcy = "Jäinen";
        this.weatherRainy = "Sateinen";
        this.weatherSnowy = "Luminen";
        this.weatherStormy = "Myrskyinen";
        this.weatherWindy = "Tuulinen";
        this.weatherUnknown = "Tuntematon";
        this.onboardingSwipeHint = "Aloita heti pyyhkäisemällä!";
        this.onboardingTitle2 = "Ole asioista paremmin perillä";
        this.onboardingBody2 = "Näe helposti tietoa yhteystietojesi puheluista. Saatavilla myös tilastoja ja muuta.";
        this.contactsPermissionQuestion = "Sallitko pääsyn yhteystietoihisi?";
        this.proceedLabel = "Jatka";
        this.whoIsCallingTitle = "Kuka soittaa?";
        this.freeFactsDesc = "Saa välittömästi ilmaista tietoa sinulle soittavasta henkilöstä, vaikkei hän olisi yhteystiedoissasi.";
        this.callsPermissionQuestion = "Saammeko hallita puheluja?";
        this.vicinityTitle = "Kuka on lähettyvillä?";
        this.vicinityBody = "Näe reaaliajassa, onko lähettyvillä yhteyshenkilöitäsi.";
        this.locationPermissionQuestion = "Saammeko nähdä sijaintisi?";
        this.newCallerIdFeatureTitle = "Uusi soittajantunnistusominaisuus";
        this.tryCallerIdLabel = "Kokeile soittajantunnistusta";
        this.noThanksLabel = "Ei kiitos";
        // %s is a java.util.Formatter conversion. Passed through String.format with one argument,
        // for example "Sovellus", the line yields "Uuden ominaisuuden ansiosta Sovellus voi
        // tunnistaa puhelut puolestasi". With no argument, String.format throws
        // MissingFormatArgumentException.
        this.newFeatureFormat = "Uuden ominaisuuden ansiosta %s voi tunnistaa puhelut puolestasi";
        // Only a single %s appears here, so one format argument fills it. For example, "Sovellus"
        // gives "Sovellus tunnistaa soittajat puolestasi".
        this.identifyCallsFormat = "%s tunnistaa soittajat puolestasi";
        this.allowLabel = "Salli";
        this.denyLabel = "Älä salli";
        this.spamCallerLabel = "Roskasoittaja";
        this.searchResultLabel = "Hakutulos";
        this.unknownContactLabel = "Tuntematon kontakti";
        this.writeEmailLabel = "Kirjoita sähköposti";
        this.setReminderLabel = "Aseta muistutus";
        this.removeAdsLabel = "Poista mainokset";
        this.contactWhatsappLabel = "Ota yhteys Whatsappilla";
        this.contactSkypeLabel = "Ota yhteys Skypellä";
        this.searchGoogleLabel = "Etsi Googlella";
        this.warnFriendsLabel = "Varoita ystäviä";
        this.alternativesLabel = "Vaihtoehdot";
        this.detailsLabel = "Tiedot";
        this.sponsoredLabel = "Sponsoroitu";
        this.installLabel = "Asenna";
        this.endCallLabel = "LOPETA PUHELU";
        this.identifyContactLabel = "Tunnista kontakti";
        this.enterNameHint = "Anna nimi";
        this.cancelLabel = "Peruuta";
        this.reminderLabel = "Muistutus";
        this.callBackNumberLabel = "Soita takaisin ###";
        this.avoidSpamCallsLabel = "Vältä roskasoittajat";
        // The \n\n escapes put a blank line between the two sentences. The text ends with ": " so
        // that whatever is concatenated after it follows on the same line.
        this.spamReportMessage = "Hei, haluan ilmoittaa, että saan ei-toivottuja soittoja numerosta ### \n\nJos haluat ilmoituksia roskasoitoista, lataa tämä soittajantunnistuksen sisältävä sovellus: ";
        this.shareContactMessage = "Hei, haluan jakaa tämän kontaktin kanssasi. Tallenna kontakti liitetiedostoa napsauttamalla.\n\nLataa CIA ja tunnistat tuntemattomat numerot: ";
        this.contactSuggestionLabel = "Kontaktiehdotus";
        this.undoLabel = "Kumoa";
        this.numberBlockedMessage = "Numero on estetty";
        this.numberUnblockedMessage = "Numeron esto on poistettu";
        this.reminderSetMessage = "Muistutus asetettu";
        this.pickTimeLabel = "Valitse aika";
        // These snooze strings are display text only. The numbers in them set no duration in this
        // class, so changing "5 minuuttia" here changes nothing but the label.
        this.snoozeFiveMinutes = "5 minuuttia";
        this.snoozeThirtyMinutes = "30 minuuttia";
        this.snoozeOneHour = "1 tunti";
        this.snoozeCustomLabel = "Oma aika";
        this.cannotTalkCallLaterMessage = "En voi puhua nyt, soitan sinulle myöhemmin";
        this.cannotTalkTextMessage = "En voi puhua nyt, tekstaa minulle";
        this.onMyWayMessage = "Matkalla...";
        this.customMessageLabel = "Oma viesti";
        this.smsLabel = "SMS";
        this.dragLabel = "Vedä";
        this.dismissLabel = "Hylkää";
        this.readMoreLabel = "Lue lisää";
        this.blockContactQuestion = "Haluatko varmasti estää tämän kontaktin?";
        this.noNetworkResultsMessage = "Ei tuloksia verkon heikon kattavuuden vuoksi.";
        this.privateNumberLabel = "Yksityinen numero...";
        this.searchingLabel = "Hakee...";
        this.callCompleteLabel = "Puhelu on valmis";
        this.noAnswerLabel = "Ei vastausta";
        this.otherLabel = "Muu";
        this.redialLabel = "Soita uudelleen";
        this.callNowLabel = "Soita heti!";
        this.saveLabel = "Tallenna";
        this.missedCallLabel = "Vastaamaton puhelu: ##1";
        this.contactSavedLabel = "Kontakti tallennettu";
        this.newContactLabel = "Uusi kontakti";
        this.sendLabel = "Lähetä";
        this.foundInLabel = "Löydetty";
        this.foundInContactsLabel = "Löydetty kontakteista";
        this.writeReviewOptionalLabel = "Kirjoita arvostelu (valinnainen)";
        this.writeReviewLabel = "Kirjoita arvostelu";
        this.ratingSentMessage = "Arvostelu lähetetty";
        this.rateCompanyLabel = "Arvioi tämä yritys";
        this.settingsLabel = "asetukset";
        this.callerIdSettingsTitle = "Soittajatunnisteen asetukset";
        this.missedCallOptionTitle = "Vastaamaton puhelu";
        this.missedCallOptionBody = "Soittajatunniste saapuneen puhelun jälkeen sekä useita mahdollisuuksia käsitellä yhteystietoja.";
        this.completedCallOptionTitle = "Suoritettu puhelu";
        this.completedCallOptionBody = "Soittajatunniste suoritetun puhelun jälkeen sekä useita mahdollisuuksia käsitellä yhteystietoja.";
        this.noAnswerOptionTitle = "Ei vastausta";
        this.noAnswerOptionBody = "Soittajatunniste vastaamattoman puhelun jälkeen sekä useita mahdollisuuksia käsitellä yhteystietoja.";
        this.realTimeCallerIdTitle = "Reaaliaikainen soittajatunniste";
        this.realTimeCallerIdBody = "Tunnista soittajat – myös ne, jotka eivät ole kontaktiluettelossasi.";
        this.extrasLabel = "Lisäasetukset";
        this.showCallerIdContactsLabel = "Näytä soittajatunniste osoitekirjan kontakteille";
        this.realTimePlacementTitle = "Reaaliaikaisen soittajatunnisteen sijoitus";
        this.placementLabel = "Sijoittaminen";
        this.placementTop = "Ylhäällä";
        this.placementCenter = "Keskellä";
        this.placementBottom = "Alhaalla";
        this.aboutLabel = "Tietoja";
        this.usageAndPrivacyLinkLabel = "Lue käyttöehdot ja tietosuoja";
        this.versionLabel = "Versio";
        this.currentScreenLabel = "Nykyinen näyttö";
        this.changesDelayedMessage = "Muutokset astuvat voimaan muutaman minuutin kuluttua";
        this.pleaseNoteTitle = "Huomaa";
        this.realTimeRequiresOtherMessage = "Reaaliaikainen soittajatunniste voidaan aktivoida vain, kun jokin toinen soittajatunnisteen ominaisuus on aktivoitu.";
        this.unknownCallerLabel = "Tuntematon soittaja";
        this.notInContactsCallerIdMessage = "Soittajatunniste muusta kuin kontaktiluettelossasi olevasta numerosta saapuneen puhelun jälkeen sekä useita mahdollisuuksia käsitellä yhteystietoja.";
        this.reportIssueLabel = "Ilmoita ongelmasta";
        this.freeCallerIdTitle = "Ilmainen soittajatunniste";
        // The message starts in lower case with the verb "sisältää" and has no subject, so on its
        // own it is not a complete sentence. Its last sentence repeats usageAndPrivacyLinkLabel
        // word for word.
        this.freeCallerIdIntroMessage = "sisältää nyt ilmaisen soittajatunnisteen. Se tunnistaa soittajat puolestasi – jopa nekin, jotka eivät ole kontaktiluettelossasi. Soittajatunniste ilmestyy ponnahdusikkunana soittojen jälkeen ja voit muokata sen täysin mieltymystesi mukaiseksi.\n\nSoittajatunnisteen asetukset voidaan ottaa käyttöön tai poistaa käytöstä milloin tahansa.\n\nLue käyttöehdot ja tietosuoja";
        // A single %s comes first. For example, String.format with "Sovellus" yields "Sovellus
        // toivottaa sinut tervetulleeksi".
        this.welcomeTitleFormat = "%s toivottaa sinut tervetulleeksi";
        // This string has exactly one %s, at the start. The other paragraphs are separated by
        // \n\n. Any literal percent sign added later would have to be written as %% to survive
        // String.format.
        this.welcomeBodyFormat = "%s tunnistaa soittajat puolestasi – myös ne, jotka eivät ole kontaktiluettelossasi. Soittajatunniste näkyy ponnahdusikkunana puheluiden aikana ja niiden jälkeen.\n\nVoit muuttaa soittajatunnisteen näyttöjä mieltymystesi mukaisiksi asetuksissa.\n\nKäyttämällä tätä palvelua hyväksyt loppukäyttäjän käyttöoikeussopimuksen ja tietosuojan.\n\nNauti!";
        this.freeCallerIdEulaMessage = "sisältää nyt ilmaisen soittajatunnisteen. Se tunnistaa soittajat puolestasi – jopa nekin, jotka eivät ole kontaktiluettelossasi. Soittajatunniste ilmestyy ponnahdusikkunana soittojen jälkeen ja voit muokata sen täysin mieltymystesi mukaiseksi.\n\nTätä palvelua käyttämällä hyväksyt loppukäyttäjän lisenssisopimuksen ja tietosuojan (mukaan lukien tiedot evästeistä).\n\nJos et hyväksy näitä, poista soittajatunniste käytöstä asetuksissa.";
        this.settingsMenuLabel = "asetuksissa";
        this.goToAppLabel = "Siirry sovellukseen";
        this.blockLabel = "Estä";
        this.mapLabel = "KARTTA";
        this.likeLabel = "TYKKÄÄ";
        this.unknownContactTitle = "Tuntematon kontakti";
        this.editPhoneInfoTitle = "Muokkaa puhelinnumeron tietoja:";
        this.helpOthersIdentifyLabel = "Auta muita tunnistamaan tämä numero";
        this.helpConfirmLabel = "Tottakai – haluan auttaa!";
        this.helpThanksMessage = "Kiitos avustasi!";
        this.businessNumberLabel = "Työnumero";
        this.categoryLabel = "Luokka";
        this.businessNameLabel = "Yrityksen nimi";
        this.submitLabel = "TALLENNA";
        this.firstNameLabel = "Etunimi";
        this.lastNameLabel = "Sukunimi";
        this.streetAddressLabel = "Osoite";
        this.zipCodeLabel = "Postinumero";
        this.cityLabel = "Postitoimipaikka";
        this.fillOutPrefix = "Täytä kaikki kentät";
        this.dontShowAgainLabel = "Älä enää näytä tätä ruutua tälle numerolle";
        this.okayLabel = "OK";
        this.permissionsNeededMessage = "Seuraavat oikeudet tarvitaan, jotta kaikkia sovelluksen ominaisuuksia voidaan käyttää:";
        this.permissionsExplainedTitle = "Oikeuksien selitykset";
        this.overlayPermissionTitle = "Peitteen käyttöoikeus";
        this.overlayPermissionMessage = "Meidän on pyydettävä peitteen käyttöoikeutta, jotta voit käyttää ilmaista soittajantunnistusta. Kun olet ottanut käyttöoikeuden käyttöön, paina Takaisin-painiketta";
        this.changesSavedMessage = "Muutokset tallennettu";
        this.useLocationHint = "Käytä sijaintiasi hakutulosten parantamiseksi";
        this.permissionsRequiredMessage = "Jotta soittajan tunnistus voidaan ottaa käyttöön, kaikki käyttöoikeudet on sallittava. Haluatko muuttaa käyttöoikeusasetuksia?";
        this.enableScreensMessage = "Ota käyttöön vähintään yksi soittajan tunnistuksen näyttö voidaksesi käyttää tätä ominaisuutta";
        this.neverAskAgainLabel = "Älä kysy enää";
        this.callBlockingTitle = "Soitonesto";
        this.manageBlockedNumbersLabel = "Hallitse estettyjä numeroita";
        this.manageNumbersPrefix = "Hallitse numeroita, jotka";
        this.blocksForYouSuffix = "estää puolestasi";
        this.manageNumbersFormat = "Hallitse numeroita, jotka %s estää puolestasi";
        this.blockedNumbersLabel = "Estetyt numerot";
        this.callLogLabel = "Puheluhistoria";
        this.selectCountryLabel = "Valitse maa";
        this.whatToBlockLabel = "Mitä estät";
        this.howToBlockLabel = "Miten estät";
        this.myBlockedNumbersLabel = "Estämäni numerot";
        this.hiddenNumbersLabel = "Piilotetut numerot";
        this.internationalNumbersLabel = "Kansainväliset numerot";
        this.addManuallyLabel = "Lisää manuaalisesti";
        this.unknownNumberCallersLabel = "Soittajat, joiden numero on tuntematon";
        this.differentPrefixCallersLabel = "Soittajat, joiden maatunnus eroaa omasta numerostasi";
        this.myListLabel = "Oma lista";
        this.myContactsLabel = "Omat yhteystiedot";
        this.blockPrefixLabel = "Estä etuliite";
        this.blockPrefixHint = "Estä numerot, jotka alkavat seuraavasti:";
        this.enterPrefixHint = "Anna etuliite";
        this.filterCountryHint = "Suodata maan tai numeron mukaan";
        this.blockNumberLabel = "Estä numero";
        this.enterNumberHint = "Anna numero";
        this.searchByCountryLabel = "Hae maan mukaan";
        this.pleaseWaitMessage = "Odota...";
        this.blockContactCallsLabel = "Estä yhteyshenkilöiden soitot";
        this.prefixLabel = "Etuliite";
        this.manualLabel = "Manuaalinen";
        // This is the final assignment. Once the constructor returns, every field set above holds
        // its Finnish value, and no other code in this class writes to them again.
        this.contactLabel = "Yhteystieto";
    }
}
