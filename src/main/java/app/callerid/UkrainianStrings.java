package app.callerid;

/** The uk (Ukrainian) table that LocaleStrings names: no texts of its own yet, so the English defaults show. */
final class UkrainianStrings extends LocaleStrings.LocalizedStrings {
}
