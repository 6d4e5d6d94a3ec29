/*
 * Groups a Context, a database name, a SQLiteDatabase, a table name and a read-only flag into one
 * value whose final fields are all set once at construction.
 */
package com.pritavex.sdk.framework;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

final class DatabaseHandle {


        final String databaseName;

        final SQLiteDatabase database;

        final String tableName;

        final Context context;

        final boolean readOnly;

        /**
         * The table argument is stored as tableName; references are copied as given with no
         * checks, so any argument may be null.
         */
        DatabaseHandle(Context context, String databaseName, SQLiteDatabase database, String table, boolean readOnly) {
            this.context = context;
            this.databaseName = databaseName;
            this.database = database;
            this.tableName = table;
            this.readOnly = readOnly;

    }
}
