/*
 * Reads and writes block entries in the tbl_block table of the database from BlockDatabaseHelper.
 * Prefix and number are cleaned before insert, delete and lookup by removing whitespace and every
 * non-word character, so "+45" and "45" name the same entry. Insert and delete first call
 * containsBlock, which makes a duplicate insert or a delete of an absent entry return -1.
 * shouldBlockNumber accepts either an exact stored pair or a type-3 row whose prefix equals the
 * given prefix and whose number starts the given number.
 */
package com.calldorado.android.blocking;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import app.callerid.BlockDatabaseHelper;
import app.callerid.DebugLog;

import java.util.ArrayList;

public class BlockDbHandler {

    private final SQLiteDatabase database;

    public BlockDbHandler(Context context) {
        // Each handler gets the writable database from the helper singleton; the adapter creates a
        // new handler for each delete.
        database = BlockDatabaseHelper.getInstance(context).getWritableDatabase();
    }

    /**
     * Returns the new row id. Returns -1 when the pair is already stored or when prefix or number
     * is null or empty.
     */
    public long insertBlock(BlockObject object) {

        // Cleaning example: prefix "+45" and number "12 34-56" become "45" and "123456", because
        // \W matches anything outside letters, digits and underscore.
        if (!containsBlock(object)) {
            ContentValues cv2 = new ContentValues();
            String prefix = null, number = null;
            if (object != null) {
                if (object.getPrefix() != null) {
                    prefix = object.getPrefix()
                            .replaceAll("\\s+", "")
                            .replaceAll("\\W+", "");
                }
                if (object.getNumber() != null) {
                    number = object.getNumber()
                            .replaceAll("\\s+", "")
                            .replaceAll("\\W+", "");
                }

                // This check is what rejects empty parts, since containsBlock also returns false
                // for them and so lets them reach this point.
                if (TextUtils.isEmpty(prefix) || TextUtils.isEmpty(number)) {
                    return -1;
                }

            }

            // The cleaned values are stored, which is what containsBlock and deleteBlock compare
            // against; type and name are stored as given.
            cv2.put("block_prefix", prefix);
            cv2.put("block_phoneno", number);
            cv2.put("block_type", object.getType());
            cv2.put("contact_name", object.getName());

            // SQLiteDatabase.insert returns the new row id, or -1 if the insert fails.
            return database.insert("tbl_block", null, cv2);
        }
        return -1;

    }

    public int deleteBlock(BlockObject object) {

        if (containsBlock(object)) {
            String prefix = null, number = null;
            if (object != null) {
                if (object.getPrefix() != null) {
                    prefix = object.getPrefix()
                            .replaceAll("\\s+", "")
                            .replaceAll("\\W+", "");
                }
                if (object.getNumber() != null) {
                    number = object.getNumber()
                            .replaceAll("\\s+", "")
                            .replaceAll("\\W+", "");
                }

                if (prefix == null || number == null) {
                    return -1;
                }
            }
            String selectionClause = "block_prefix=?"
                    + " AND block_phoneno=?";
            // Returns the number of rows removed; every row with the same cleaned pair goes,
            // regardless of type.
            return database
                    .delete("tbl_block", selectionClause, new String[]{prefix, number});
        }
        return -1;

    }

    /**
     * True only when a row has the same cleaned prefix and number, whatever its type. False for a
     * null object, a null or empty part, or no open database.
     */
    public boolean containsBlock(BlockObject object) {
        String prefix = null, number = null;
        if (object != null) {
            if (object.getPrefix() != null) {
                prefix = object.getPrefix().
                        replaceAll("\\s+", "")
                        .replaceAll("\\W+", "");
            }
            if (object.getNumber() != null) {
                number = object.getNumber().
                        replaceAll("\\s+", "")
                        .replaceAll("\\W+", "");
            }
        }

        if (TextUtils.isEmpty(prefix) || TextUtils.isEmpty(number)) {
            return false;
        }

        String query = "Select * from tbl_block where block_prefix=?"
                + " AND block_phoneno=?";
        if (database != null) {
            Cursor cursor = database.rawQuery(query, new String[]{prefix, number});
            if (cursor.getCount() <= 0) {
                cursor.close();
                return false;
            }
            cursor.close();
            return true;
        }
        return false;
    }


    /**
     * Returns every row as a BlockObject with its prefix, number, type and name. The query has no
     * ORDER BY, so the order is whatever SQLite returns.
     */
    public ArrayList getBlockedNumbers() {
        ArrayList blockObjectlist = new ArrayList();

        Cursor c = database.query("tbl_block", new String[]{
                        "block_prefix", "block_phoneno", "block_type", "contact_name"}, null,
                null, null, null, null);
        while (c.moveToNext()) {
            BlockObject object = new BlockObject();
            DebugLog.debug(
                    "BlockDbHandler",
                    "getBlockedNumbers()   prefix = " + c.getString(0)
                            + ",     phoneno = " + c.getString(1)
                            + ",       blockType = " + c.getInt(2)
                            + ",      Contact Name= " + c.getString(3));

            object.setPrefix(c.getString(0));
            object.setNumber(c.getString(1));
            object.setType(c.getInt(2));
            object.setName(c.getString(3));

            blockObjectlist.add(object);
        }
        c.close();
        return blockObjectlist;
    }

    public boolean shouldBlockNumber(String prefix, String phoneno) {

        //There can be 2 reasons for blocking:   prefix block   or  Number blockobject.

        //First check if this specific number or prefix has been added to the block db
        BlockObject blockObjectSearch = new BlockObject(prefix,
                phoneno, 4, null);

        // containsBlock ignores the type, so any stored row with the same cleaned pair counts as
        // an exact match.
        if (containsBlock(blockObjectSearch)) {

            DebugLog.debug(
                    "BlockDbHandler",
                    "shouldBlockNumber =  true as number already in DB");
            return true;
        }

        // Full table scan for prefix blocks; it runs only when there is no exact match.
        Cursor c = database.query("tbl_block", new String[]{
                        "block_prefix", "block_phoneno", "block_type", "contact_name"}, null,
                null, null, null, null);


        while (c.moveToNext()) {
            BlockObject object = new BlockObject();

            // Here the given prefix and number are compared uncleaned. Example: a type-3 row with
            // prefix "45" and number "1234" blocks prefix "45" with number "12345678", but not
            // "99123456", and not prefix "+45".
            if (prefix != null
                    && prefix.equals(c.getString(0))
                    && 3 == c.getInt(2)) {
                if (phoneno != null && phoneno.startsWith(c.getString(1))) {

                    DebugLog.debug(
                            "BlockDbHandler",
                            "shouldBlockNumber = true as number is part of a prefix block"
                                    + "     prefix = " + c.getString(1));
                    // The cursor is closed before the early return as well as after the loop.
                    c.close();
                    return true;
                }
            }

        }

        c.close();
        DebugLog.debug("BlockDbHandler", "shouldBlockNumber = false");
        return false;
    }


}
