/*
 * Holds an Android Bundle together with a DatabaseHandle in two final fields, each set once by the
 * constructor.
 */
package com.pritavex.sdk.framework;

import android.os.Bundle;

final class BundleRecord {
    final Bundle bundle;
    final DatabaseHandle handle;

    BundleRecord(Bundle bundle, DatabaseHandle handle) {
        this.bundle = bundle;
        this.handle = handle;
    }
}
