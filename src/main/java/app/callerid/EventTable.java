package app.callerid;

import android.database.sqlite.SQLiteDatabase;

/** The event table that EventDao writes and reads. */
public final class EventTable {

    public static void createEventTable(SQLiteDatabase db) {
        db.execSQL("create table event(_id integer primary key autoincrement, screen text not null, type integer, "
                + "phonebook integer, incoming integer, action text not null, date text not null, "
                + "datasource_id text not null, phone text not null, rating integer, review text)");
    }
}
