/*
 * Has no logic beyond constructor assignments: creating an instance fills each inherited text
 * field listed here with a constant, and nothing in this class changes them afterwards.
 */
package app.callerid;

/**
 * Latvian text for the consent and data-deletion screens; each string is assigned to a field
 * inherited from LocalizedStrings.
 */
final class LatvianStrings extends LocaleStrings.LocalizedStrings {

    /**
     * Protected access on a final class limits creation to code in the app.callerid package, since
     * no subclass can exist.
     */
    protected LatvianStrings() {
        dataLabel = "Dati";
        adPersonalizationLabel = "Rekl\u0101mas personaliz\u0113\u0161ana";
        adPersonalizationBody = "Padariet redzam\u0101s rekl\u0101mas sev atbilsto\u0161\u0101kas.";
        deleteDataLabel = "Dz\u0113st savus datus un saturu";
        deleteDataBody = "Iz\u0146emt savus datus un saturu no \u0161\u012bs lietotnes. \u0145emiet v\u0113r\u0101, ka  lietotne tiks atiestat\u012bta un visi dati tiks dz\u0113sti.";
        customizeAdsTitle = "Piel\u0101got rekl\u0101mu personaliz\u0101ciju?";
        customizeAdsBody = "Turpinot, j\u016bs varat piel\u0101got savas preferences personaliz\u0113t\u0101m rekl\u0101m\u0101m.";
        deleteDataWarning = "Vai esat p\u0101rliecin\u0101ts? Ja turpin\u0101siet, visi dati un saturs tiks dz\u0113sts. M\u0113s vairs nevar\u0113sim nodro\u0161in\u0101t jums m\u016bsu pakalpojumus. Lai j\u016bs var\u0113tu turpin\u0101t izmantot lietotni, jums ir j\u0101izsaka piekri\u0161ana.";
        // Button labels such as this one, cancelLabel and continueLabel are stored already in
        // capitals; nothing here changes their case.
        deleteButtonLabel = "DZ\u0112ST";
        cancelLabel = "ATCELT";
        preparingAppMessage = "Tiek sagatavota lietotne\u2026.";
        preparingConditionsMessage = "Tiek sagatavoti noteikumi...";
        thankYouDownloadMessage = "Pateicamies par lietotnes lejupiel\u0101di.";
        termsIntroMessage = "Lai lietotne darbotos, l\u016bdzu, piekr\u012btiet sekojo\u0161iem noteikumiem un nosac\u012bjumiem.";
        dataNotUsedMessage = "\u0160\u012b lietotne neizmantos vai neiev\u0101ks nek\u0101dus datus, kas jebk\u0101d\u0101 veid\u0101 var\u0113tu tikt izmantoti j\u016bs identific\u0113\u0161anai.";
        euRegulationsMessage = "M\u0113s ievies\u0101m izmai\u0146as noteikumos saska\u0146\u0101 ar jauno ES likumdo\u0161anu.";
        reviewAcceptMessage = "L\u016bdzu, p\u0101rskatiet un piekr\u012btiet, lai turpin\u0101tu lietot \u0161o lietotni.";
        acceptTermsRequiredMessage = "Lai \u0161\u012b lietotne darbotos, l\u016bdzu, piekr\u012btiet noteikumiem un nosac\u012bjumiem.";
        tryAgainLabel = "M\u0113\u0123in\u0101t v\u0113lreiz";
        denyLabel = "Atteikties";
        continueLabel = "TURPIN\u0100T";
        // This lower-case value is also what acceptButtonLabel receives, so within this class both
        // labels carry the same lower-case text.
        acceptLabel = "piekr\u012btiet";
        // Must stay after the acceptLabel assignment, because it copies the value held at this
        // point; moved earlier, it would copy the previous value instead.
        acceptButtonLabel = acceptLabel;
    }
}
