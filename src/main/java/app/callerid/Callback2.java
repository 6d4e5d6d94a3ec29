package app.callerid;

public interface Callback2 {
    void onResult();
}
