/*
 * Supplies the Lithuanian texts for the shared localized string fields. All of them are assigned
 * in the constructor, so an instance is complete once built. The texts cover terms consent, ad
 * personalization, data deletion, loading messages and generic buttons.
 */
package app.callerid;

final class LithuanianStrings extends LocaleStrings.LocalizedStrings {

    protected LithuanianStrings() {

        acceptLabel = "patvirtinkite";
        // The accept button reuses the accept label, so both always show the same text.
        acceptButtonLabel = acceptLabel;
        dataLabel = "Duomenys";
        adPersonalizationLabel = "Reklamų asmeninimas";
        adPersonalizationBody = "Tegu rodoma reklama būna jums aktualesnė.";
        deleteDataLabel = "Ištrinti duomenis ir turinį";
        deleteDataBody = "Pašalinti visus duomenis ir turinį iš šios programos. Atkreipkite dėmesį, kad šitaip nustatysite programėlę iš naujo ir ištrinsite visus duomenis.";
        customizeAdsTitle = "Ar pritaikyti reklamų asmeninimą?";
        customizeAdsBody = "Tęsdami galite nustatyti asmeninių reklamų pasirinkimus.";
        // This warning, shown before deletion, says all data will be removed and that the app can
        // only be used again after accepting.
        deleteDataWarning = "Ar tikrai? Jei tęsite, visi duomenys ir turinys bus ištrinti. Daugiau negalėsime jums teikti savo paslaugų ir norėdami toliau naudotis šia programėle, turėsite patvirtinti.";
        // The delete, cancel and continue labels are in capitals, unlike the lowercase accept
        // label.
        deleteButtonLabel = "IŠTRINTI";
        cancelLabel = "ATŠAUKTI";


        // Loading labels
        preparingAppMessage = "Programėlė rengiama...";
        preparingConditionsMessage = "Sąlygos rengiamos...";


        // First time setup
        thankYouDownloadMessage = "Dėkojame, kad parsisiuntėte šią programėlę.";
        termsIntroMessage = "Kad programėlė veiktų, patvirtinkite tolesnes sąlygas";
        dataNotUsedMessage = "Ši programėlė nenaudos ir nerinks jokių duomenų, kuriuos būtų galima kaip nors panaudoti jūsų identifikavimui.";

        // Consent
        euRegulationsMessage = "Dėl naujųjų ES reglamentų, atnaujinome savo sąlygas.";
        reviewAcceptMessage = "Peržiūrėkite ir patvirtinkite, kad galėtumėte toliau naudoti šią programėlę.";
        acceptTermsRequiredMessage = "Kad ši programėlė veiktų, patvirtinkite sąlygas.";


        // Generic
        tryAgainLabel = "Pabandykite dar kartą";
        denyLabel = "Atmesti";
        continueLabel = "TĘSTI";


    }
}
