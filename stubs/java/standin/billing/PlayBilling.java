package standin.billing;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the phone's billing service (Google Play's, which is not rebuilt here): it answers
 * which of the products asked for this install has bought. It answers unpaid: nothing is bought
 * unless a test's own call records a purchase.
 */
public final class PlayBilling {

    private static final Set<String> purchases = new HashSet<>();

    private PlayBilling() {
    }

    /** The products among these that this install owns. */
    public static synchronized List<String> getPurchases(Context context, List<String> products) {
        List<String> owned = new ArrayList<>();
        for (String product : products) {
            if (purchases.contains(product)) {
                owned.add(product);
            }
        }
        return owned;
    }

    /** For a test's own call only. */
    public static synchronized void recordPurchase(String product) {
        purchases.add(product);
    }
}
