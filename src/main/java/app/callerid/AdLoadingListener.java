package app.callerid;

/** Receives the outcome of one ad waterfall: the filled ad, the last failure, or null. */
public interface AdLoadingListener {
    void onAdResult(AdResultSet resultSet);
}
