package app.callerid;

final class BaseAdapter2 extends LocalizedStrings.Base {

    protected BaseAdapter2() {

    }

}
