package app.callerid;

/**
 * The key of the speed-test SDK (com.alvonia.insight). The key is not in the tree, so none is
 * given.
 */
public class InsightKeyProvider {
    public static String getKey() {
        return "";
    }
}
