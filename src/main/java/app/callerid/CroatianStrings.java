/*
 * Croatian texts for the data and ad-personalization settings, the delete-data confirmation, and
 * the screens for preparing the app and accepting the terms. The constructor assigns only these
 * inherited fields; any other field keeps whatever the base class gives it.
 */
package app.callerid;

final class CroatianStrings extends LocaleStrings.LocalizedStrings {

    /**
     * Protected, and the class is package-private and final, so only code in this package can
     * create it.
     */
    protected CroatianStrings() {
        dataLabel = "Podaci";
        adPersonalizationLabel = "Personalizacija reklama";
        adPersonalizationBody = "Omogućava prikaz reklama koje su vama najzanimljivije.";
        deleteDataLabel = "Izbrišite svoje podatke i sadržaj";
        // The body text warns that deleting restarts the app and erases all data;
        // deleteDataWarning adds the confirmation wording.
        deleteDataBody = "Uklonite sve svoje podatke i sadržaj iz ove aplikacije. Imajte na umu kako će to ponovno pokrenuti aplikaciju i obrisati sve podatke.";
        customizeAdsTitle = "Prilagoditi personalizaciju reklama?";
        customizeAdsBody = "U nastavku možete prilagoditi poželjne postavke za personalizirane reklame.";
        deleteDataWarning = "Jeste li sigurni? Ako nastavite svi podaci i sadržaj bit će izbrisani. Više vam nećemo moći pružati naše usluge, kako biste nastavili koristiti aplikaciju morat ćete je uključiti.";
        deleteButtonLabel = "IZBRIŠI";
        cancelLabel = "ODUSTANI";
        preparingAppMessage = "Priprema aplikacije...";
        // Both preparing messages end in an ellipsis to show that work is in progress.
        preparingConditionsMessage = "Priprema uvjeta...";
        thankYouDownloadMessage = "Hvala vam što ste preuzeli ovu aplikaciju.";
        termsIntroMessage = "Kako bi to radilo prihvatite sljedeće odredbe i uvjete.";
        dataNotUsedMessage = "Ova aplikacija neće koristiti niti sakupljati podatke koji bi se na bilo koji način mogli koristiti za identifikaciju.";
        euRegulationsMessage = "Zbog novih propisa EU, ažurirali smo naše uvjete.";
        reviewAcceptMessage = "Pregledajte i prihvatite za nastavak korištenja ove aplikacije.";
        acceptTermsRequiredMessage = "Prihvatite uvjete i odredbe kako bi aplikacija radila.";
        tryAgainLabel = "Pokušaj ponovno";
        denyLabel = "Odbij";
        continueLabel = "NASTAVI";
        // The chained assignment gives acceptButtonLabel and acceptLabel the same lowercase text.
        acceptButtonLabel = acceptLabel = "prihvatite";
    }

}
