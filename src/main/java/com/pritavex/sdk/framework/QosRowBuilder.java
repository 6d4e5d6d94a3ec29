package com.pritavex.sdk.framework;

import android.content.ContentValues;

/**
 * A QoS table row. The arguments come in the order of InsertDataHelper.insertQosRow, which is
 * the order of the Bundle keys CID, Q0..Q6, T1..T6, T10, CD, TQ11, TQ13..TQ31.
 */
final class QosRowBuilder {

    static final String TABLE_NAME = DbSchema.QOS_TABLE;

    private QosRowBuilder() {
    }

    static ContentValues buildValues(int cid, long q0, double q1, double q2, String q3, int q4, int q5,
                                     String q6, String t1, String t2, long t3, long t4, long t5, long t6,
                                     String t10, long cd, String tq11, long tq13, double tq14, double tq15,
                                     int tq16, long tq17, long tq18, long tq19, int tq20, int tq21, int tq22,
                                     int tq23, int tq24, long tq25, long tq26, int tq27, long tq28,
                                     String tq29, String tq30, String tq31) {
        ContentValues values = new ContentValues();
        values.put("CID", cid);
        values.put("Q0", q0);
        values.put("Q1", q1);
        values.put("Q2", q2);
        values.put("Q3", q3);
        values.put("Q4", q4);
        values.put("Q5", q5);
        values.put("Q6", q6);
        values.put("T1", t1);
        values.put("T2", t2);
        values.put("T3", t3);
        values.put("T4", t4);
        values.put("T5", t5);
        values.put("T6", t6);
        values.put("T10", t10);
        values.put("CD", cd);
        values.put("TQ11", tq11);
        values.put("TQ13", tq13);
        values.put("TQ14", tq14);
        values.put("TQ15", tq15);
        values.put("TQ16", tq16);
        values.put("TQ17", tq17);
        values.put("TQ18", tq18);
        values.put("TQ19", tq19);
        values.put("TQ20", tq20);
        values.put("TQ21", tq21);
        values.put("TQ22", tq22);
        values.put("TQ23", tq23);
        values.put("TQ24", tq24);
        values.put("TQ25", tq25);
        values.put("TQ26", tq26);
        values.put("TQ27", tq27);
        values.put("TQ28", tq28);
        values.put("TQ29", tq29);
        values.put("TQ30", tq30);
        values.put("TQ31", tq31);
        return values;
    }
}
