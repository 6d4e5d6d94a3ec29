/*
 * Writes re-engagement clients into the re_engagement_client table through one compiled insert
 * statement, and deletes them by id. The statement is compiled once in the constructor and rebound
 * for each insert, so the database must stay open as long as this object is used.
 */
package app.callerid;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.calldorado.android.db.dao.ReEngagementClient;

public class ReEngagementClientDao {
    private static final String TAG = "E92";
    private SQLiteDatabase database;
    private SQLiteStatement insertStatement;

    public ReEngagementClientDao(SQLiteDatabase database) {
        this.database = database;
        String insert = "insert into re_engagement_client (_id, deep_link, message, image, image_id, start_date, end_date) values (?, ?, ?, ?, ?, ?, ?)";
        insertStatement = database.compileStatement(insert);
    }

    public long insert(ReEngagementClient client) {
        DebugLog.debug(TAG, client.toString());
        // Clears the previous row's values so nothing carries over from the last insert.
        insertStatement.clearBindings();

        // bindString rejects null, so id, deep link and message must be non-null.
        insertStatement.bindString(1, client.getId());
        insertStatement.bindString(2, client.getDeepLink());
        insertStatement.bindString(3, client.getMessage());
        byte[] imageBlob = client.getImage();
        if (imageBlob != null && imageBlob.length > 0) {
            insertStatement.bindBlob(4, imageBlob);
        } else {
            insertStatement.bindNull(4);
        }

        insertStatement.bindLong(5, client.getImageId());

        // A start of Long.MIN_VALUE or an end of Long.MAX_VALUE is stored as NULL instead of as
        // its number.
        if (client.getStartDate().getTime() == Long.MIN_VALUE) {
            insertStatement.bindNull(6);
        } else {
            insertStatement.bindLong(6, client.getStartDate().getTime());
        }

        if (client.getEndDate().getTime() == Long.MAX_VALUE) {
            insertStatement.bindNull(7);
        } else {
            insertStatement.bindLong(7, client.getEndDate().getTime());
        }
        // Returns the new row id, or -1 if the insert failed.
        return insertStatement.executeInsert();
    }

    public int deleteById(String id) {
        return database.delete("re_engagement_client", "_id=?", new String[] {id});
    }
}
