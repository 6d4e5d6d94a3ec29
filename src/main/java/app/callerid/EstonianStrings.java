/*
 * Supplies the Estonian texts for the ad-personalization, data-deletion and terms-acceptance
 * screens by filling the inherited LocalizedStrings fields in its constructor. Fields not assigned
 * here keep whatever the base class constructor left in them, because that constructor runs first.
 */
package app.callerid;

final class EstonianStrings extends LocaleStrings.LocalizedStrings {

    /**
     * The constructor is protected and the class is package-private, so only code in this package,
     * or a subclass, can create this set of strings.
     */
    protected EstonianStrings() {
        dataLabel = "Andmed";
        adPersonalizationLabel = "Reklaamide isikupärastamine";
        adPersonalizationBody = "Muutke kuvatavad reklaamid endale sobivaks.";
        deleteDataLabel = "Andmete ja sisu kustutamine";
        deleteDataBody = "Eemaldage kõik oma andmed ja sisu sellest rakendusest. NB! See lähtestab rakenduse ja kustutab kõik andmed.";
        customizeAdsTitle = "Kohandada reklaame?";
        customizeAdsBody = "Jätkates saate märkida oma eelistused, et teile kuvataks isikupärastatud reklaame.";
        deleteDataWarning = "Kas olete kindel? Jätkates kustutatakse kõik andmed ja sisu. Me ei saa teile enam oma teenuseid pakkuda. Rakenduse edasi kasutamiseks peate reklaamidega nõustuma.";
        deleteButtonLabel = "KUSTUTA";
        cancelLabel = "TÜHISTA";
        preparingAppMessage = "Rakenduse ettevalmistamine ...";
        preparingConditionsMessage = "Tingimuste ettevalmistamine ...";
        thankYouDownloadMessage = "Täname rakenduse allalaadimise eest.";
        termsIntroMessage = "Rakenduse kasutamiseks nõustuge järgnevate tingimustega.";
        dataNotUsedMessage = "Rakendus ei kogu andmeid, mida saab kasutada teie tuvastamiseks.";
        euRegulationsMessage = "ELi uute määruste tõttu oleme uuendanud oma tingimusi.";
        reviewAcceptMessage = "Tutvuge tingimustega ja nõustuge, et jätkata rakenduse kasutamist.";
        acceptTermsRequiredMessage = "Nõustuge tingimustega, et rakenduse edasi töötaks.";

        // The button and action labels below are short imperative words. The continue and delete
        // labels are in upper case, while the accept label is in lower case.
        tryAgainLabel = "Proovi uuesti";
        denyLabel = "Keeldu";
        continueLabel = "JÄTKA";
        acceptLabel = "nõustuge";
        // This copies the value of acceptLabel, so it must stay after that assignment. Placed
        // earlier, it would pick up the value the base class left instead of the Estonian word.
        acceptButtonLabel = this.acceptLabel;
    }

}
