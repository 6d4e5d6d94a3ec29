/*
 * Creates the table of re-engagement messages, keyed by a text id, with deep link, message text,
 * image bytes, an image id and integer start and end dates.
 */
package app.callerid;

import android.database.sqlite.SQLiteDatabase;

public final class ReEngagementSchema {

    public static void createTable(SQLiteDatabase db) {
        String createTable = "create table re_engagement_client(" +
                "_id text primary key not null, " +
                "deep_link text, " +
                "message text, " +
                "image blob, " +
                "image_id integer, " +
                "start_date integer, " +
                "end_date integer " +
                ");";
        db.execSQL(createTable);
    }
}
