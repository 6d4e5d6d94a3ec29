package app.callerid;

/** The hi (Hindi) table that LocaleStrings names: no texts of its own yet, so the English defaults show. */
final class HindiStrings extends LocaleStrings.LocalizedStrings {
}
