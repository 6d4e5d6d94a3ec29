package app.callerid;

/** The es-rES (Spanish, Spain) table that LocaleStrings names: no texts of its own yet, so the English defaults show. */
final class SpanishStrings extends LocaleStrings.LocalizedStrings {
}
