/*
 * Holds a fixed set of package names and answers whether a given package is one of them.
 */
package app.callerid;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class BlockedAppsList {
    /**
     * Built once from a literal array and never modified afterwards; the hash set gives
     * constant-time lookups.
     */
    private static final Set<String> blockedPackages = new HashSet(Arrays.asList(new String[]{"com.sappalodapps.callblocker", "embware.phoneblocker", "com.ciamedia.caller.id", "com.adaffix.publisher.tr.android", "com.cia.android", "com.calldorado.cia.glb.android", "com.calldorado.publisher.tr.android", "com.ciamedia.findmultieclipse", "com.ciamedia.finddifferences", "com.ciamedia.demo.calldorado", "com.badharry.speeddialer"}));

    /**
     * Returns whether the given package name is in the blocked list.
     */
    public static Boolean isBlockedApp(String packageName) {
        // Matching is exact string equality; the boxed result is never null.
        if (blockedPackages.contains(packageName)) {
            return Boolean.valueOf(true);
        }
        return Boolean.valueOf(false);
    }
}
