/*
 * Stores EventModel values in the "event" table and reads them back. insert reuses one statement
 * compiled in the constructor, getAll rebuilds a model from every row, and deleteAll empties the
 * table. Booleans are stored as 1 or 0 and enums by name, and getAll turns the names back with
 * valueOf. Rating and review are filled only for REVIEW actions, which is why getAll uses a
 * different constructor for those rows.
 */
package app.callerid;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.calldorado.android.db.dao.EventModel;

import java.util.ArrayList;

public final class EventDao {

    private SQLiteDatabase database;
    /**
     * Compiled once per DAO and shared by every insert call, so each call must clear and rebind
     * all ten parameters.
     */
    private SQLiteStatement insertStatement;

    public EventDao(SQLiteDatabase db) {
        database = db;

        // The parameter positions 1 to 10 follow this column list, and the bind calls in insert
        // rely on that order.
        insertStatement = database.compileStatement("INSERT INTO event(screen, type, phonebook, incoming, action, date, datasource_id, phone, rating,review) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
    }

    public long insert(EventModel model) throws SQLException {
        // Clears values left over from the previous insert, so a REVIEW row's rating cannot carry
        // over into the next row.
        insertStatement.clearBindings();
        insertStatement.bindString(1, model.getScreen().name());
        // true is stored as 1; getAll counts only 1 as true, so any other stored number reads back
        // as false.
        insertStatement.bindLong(2, model.isType() ? 1 : 0);
        insertStatement.bindLong(3, model.isPhonebook() ? 1 : 0);
        insertStatement.bindLong(4, model.isIncoming() ? 1 : 0);
        insertStatement.bindString(5, model.getAction().name());
        // bindString rejects null with IllegalArgumentException, so date, datasource id and phone
        // must be non-null.
        insertStatement.bindString(6, model.getDate());
        insertStatement.bindString(7, model.getDatasourceId());
        insertStatement.bindString(8, model.getPhone());

        // rating and review are only stored for review events
        if (model.getAction() == EventModel.Action.REVIEW) {
            insertStatement.bindLong(9, model.getRating());
            insertStatement.bindString(10, model.getReview());
        } else {
            insertStatement.bindNull(9);
            insertStatement.bindNull(10);
        }

        // Returns the new row id, or -1 if the insert failed without throwing.
        long out = insertStatement.executeInsert();

        return out;
    }

    /**
     * Returns a raw ArrayList whose elements are EventModel. An empty table makes moveToFirst
     * false, so the result is an empty list.
     */
    public ArrayList getAll() {

        ArrayList list = new ArrayList();
        Cursor cursor = database.query("event",
                new String[]{"_id", "screen", "type", "phonebook", "incoming", "action", "date",
                        "datasource_id", "phone", "rating", "review"}, null, null, null, null, null, null);

        try {
        if (cursor.moveToFirst()) {
            do {
                EventModel eventModel = null;
                if (cursor != null) {

                    // valueOf throws IllegalArgumentException for an action name stored in the row
                    // that is not in the enum. The finally block still closes the cursor, but the
                    // exception reaches the caller.
                    if (EventModel.Action.valueOf(cursor.getString(cursor.getColumnIndex("action"))) != EventModel.Action.REVIEW) {
                        eventModel = new EventModel(
                                EventModel.Screen.valueOf(cursor.getString(cursor.getColumnIndex("screen"))),
                                cursor.getInt(cursor.getColumnIndex("type")) == 1 ? true : false,
                                cursor.getInt(cursor.getColumnIndex("incoming")) == 1 ? true : false,
                                cursor.getInt(cursor.getColumnIndex("phonebook")) == 1 ? true : false,
                                EventModel.Action.valueOf(cursor.getString(cursor.getColumnIndex("action"))),
                                cursor.getString(cursor.getColumnIndex("date")),
                                cursor.getString(cursor.getColumnIndex("datasource_id")),
                                cursor.getString(cursor.getColumnIndex("phone")));

                    } else {
                        // REVIEW rows also read rating and review. For other rows those columns
                        // are NULL, so they are skipped.
                        eventModel = new EventModel(
                                EventModel.Screen.valueOf(cursor.getString(cursor.getColumnIndex("screen"))),
                                cursor.getInt(cursor.getColumnIndex("type")) == 1 ? true : false,
                                cursor.getInt(cursor.getColumnIndex("incoming")) == 1 ? true : false,
                                cursor.getInt(cursor.getColumnIndex("phonebook")) == 1 ? true : false,
                                EventModel.Action.valueOf(cursor.getString(cursor.getColumnIndex("action"))),
                                cursor.getString(cursor.getColumnIndex("date")),
                                cursor.getString(cursor.getColumnIndex("datasource_id")),
                                cursor.getString(cursor.getColumnIndex("phone")),
                                cursor.getInt(cursor.getColumnIndex("rating")),
                                cursor.getString(cursor.getColumnIndex("review")));

                    }

                }
                if (eventModel != null) {
                    list.add(eventModel);
                }

            }
            while (cursor.moveToNext());
        }
        } finally {
        // Runs on both normal return and exception, so the cursor is closed even if building a
        // model fails.
        if (!cursor.isClosed()) {
            cursor.close();
        }
        }
        return list;
    }

    public int deleteAll(){
        // The where clause "1" is true for every row, so all events are removed and the count of
        // deleted rows is returned.
        int result = database.delete("event", "1", null);
        return result;
    }

}
