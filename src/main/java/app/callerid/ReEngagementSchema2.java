/*
 * Creates the re_engagement SQLite table, keyed by a text _id, in a single statement.
 */
package app.callerid;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

public final class ReEngagementSchema2  {

    /**
     * The SQL has no if-not-exists clause, so on a database that already holds re_engagement,
     * execSQL throws. The SQLiteException is caught and printed, and the existing table is left as
     * it was. Only image, deep_link, message and image_id may be null.
     */
    public static void createReEngagementTable(SQLiteDatabase db) {
        StringBuilder reEngagementTableQuery = new StringBuilder();
        reEngagementTableQuery.append("create table re_engagement(")
                .append("_id text primary key not null, ")
                .append("name text not null, ")
                .append("type text not null, ")
                .append("image blob, ")
                .append("deep_link text, ")
                .append("message text, ")
                .append("list_id text not null, ")
                .append("start_date integer not null, ")
                .append("end_date integer not null, ")
                .append("image_id integer ")
                .append(");");

        try {
            db.execSQL(reEngagementTableQuery.toString());
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

}
