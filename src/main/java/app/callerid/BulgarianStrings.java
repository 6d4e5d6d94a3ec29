/*
 * Fills the inherited LocalizedStrings fields with Bulgarian text for the data and ad
 * personalization settings, the data deletion warning, the terms acceptance screens and the dialog
 * buttons, so callers read the same fields whatever language subclass they hold.
 */
package app.callerid;

final class BulgarianStrings extends LocaleStrings.LocalizedStrings {

    /**
     * Every field is assigned here and nowhere else in the class, so the texts are fixed once an
     * instance is constructed.
     */
    protected BulgarianStrings() {
        this.dataLabel = "Данни";
        this.adPersonalizationLabel = "Персонализиране на реклами";
        this.adPersonalizationBody = "Направете рекламите по-уместни за Вас.";
        this.deleteDataLabel = "Изтриване на Вашите данни и съдържание";
        this.deleteDataBody = "Отстранете всички данни и съдържание от това приложение. Това ще рестартира приложението и ще изтрие всички данни.";
        this.customizeAdsTitle = "Персонализиране на рекламите?";
        this.customizeAdsBody = "Като продължите можете да персонализирате предпочитанията за реклами.";
        this.deleteDataWarning = "Сигурни ли сте? Ако продължите, всички данни и съдържание ще бъдат изтрити. Няма да можем повече да осигуряваме нашите услуги, ще трябва да приемете, за да продължите да използвате приложението.";
        this.deleteButtonLabel = "ИЗТРИВАНЕ";
        this.cancelLabel = "ОТМЯНА";
        this.preparingAppMessage = "Подготовка на приложението...";
        this.preparingConditionsMessage = "Подготовка на условията...";
        this.thankYouDownloadMessage = "Благодарим, че изтеглихте това приложение";
        this.termsIntroMessage = "За да може да функционира, моля приемете следните условия и изисквания.";
        this.dataNotUsedMessage = "Това приложение няма да използва или да събира данни, които могат да се използват за Вашето идентифициране.";
        this.euRegulationsMessage = "Актуализирахме нашите условия според новите изисквания на ЕС.";
        this.reviewAcceptMessage = "Моля, прегледате и приемете, за да продължите да използвате това приложение.";
        this.acceptTermsRequiredMessage = "Моля, приемете условията и изискванията, за да функционира това приложение.";
        this.tryAgainLabel = "Опитайте отново";
        this.denyLabel = "Отказ";
        this.continueLabel = "ПРОДЪЛЖАВА";
        this.acceptLabel = "приемете";
        // Copies acceptLabel after it is set on the line above, so the button and the plain label
        // share one text; swapping the two lines would copy the earlier value instead.
        this.acceptButtonLabel = this.acceptLabel;
    }
}
