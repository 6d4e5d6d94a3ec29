package app.callerid;

final class EnglishStrings extends LocaleStrings.LocalizedStrings {

    protected EnglishStrings() {

    }

}
