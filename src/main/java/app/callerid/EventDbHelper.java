/*
 * Opens the database "ciamedia_events.db" at schema version 5 and creates its three tables: event,
 * re_engagement and re_engagement_client. Any version change, up or down, drops and recreates all
 * three, so stored rows are discarded rather than migrated.
 */
package app.callerid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class EventDbHelper extends SQLiteOpenHelper {

    public EventDbHelper(Context context) {
        // Passing the application context keeps the helper from holding a shorter-lived caller
        // context.
        super(context.getApplicationContext(), "ciamedia_events.db", null, 5);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        EventTable.createEventTable(sqLiteDatabase);
        ReEngagementSchema2.createReEngagementTable(sqLiteDatabase);
        ReEngagementSchema.createTable(sqLiteDatabase);
    }


    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each drop uses "if exists", so it works when a table was absent in the old version.
        db.execSQL("drop table if exists event");
        EventTable.createEventTable(db);

        db.execSQL("drop table if exists re_engagement");
        ReEngagementSchema2.createReEngagementTable(db);

        db.execSQL("drop table if exists re_engagement_client");
        ReEngagementSchema.createTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("drop table if exists event");
        EventTable.createEventTable(db);

        db.execSQL("drop table if exists re_engagement");
        ReEngagementSchema2.createReEngagementTable(db);

        db.execSQL("drop table if exists re_engagement_client");
        ReEngagementSchema.createTable(db);
    }
}
