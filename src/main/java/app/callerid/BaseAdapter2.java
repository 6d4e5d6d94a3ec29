package app.callerid;

final class BaseAdapter2 extends LocaleStrings.LocalizedStrings {

    protected BaseAdapter2() {

    }

}
