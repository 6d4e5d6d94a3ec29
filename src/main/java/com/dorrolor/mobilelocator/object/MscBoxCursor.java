/*
 * Writes MscBox entities into the store. Put reads every field, swaps each null for property id 0,
 * and sends the four strings in one native call. It sends the code, series and entity id in a
 * second call, then stores the returned id in the entity. The factory lets the store create this
 * cursor for each transaction.
 */
package com.dorrolor.mobilelocator.object;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for MscBox
 */
public final class MscBoxCursor extends Cursor<MscBox> {
    private static final MscBox_.MscBoxIdGetter idGetter = MscBox_.idGetter;
    private static final int __ID_circle = MscBox_.circle.id;
    private static final int __ID_isGsmorCdma = MscBox_.isGsmorCdma.id;
    private static final int __ID_series = MscBox_.series.id;
    private static final int __ID_operator = MscBox_.operator.id;
    private static final int __ID_telecomCircle = MscBox_.telecomCircle.id;
    /**
     * Cached once from MscBox_, so put does not look up the property ids on each call.
     */
    private static final int __ID_mscCode = MscBox_.mscCode.id;

    public MscBoxCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, MscBox_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(MscBox entity) {
        return idGetter.idOf(entity);
    }

    /** Note: this method may change the entity's id. */
    @Override
    public final long put(MscBox entity) {
        String circle = entity.getCircle();
        // A zero id marks the value as absent, so a null string is not written.
        int __id2 = circle != null ? __ID_circle : 0;
        String isGsmorCdma = entity.getIsGsmorCdma();
        int __id3 = isGsmorCdma != null ? __ID_isGsmorCdma : 0;
        String operator = entity.getOperator();
        int __id5 = operator != null ? __ID_operator : 0;
        String telecomCircle = entity.getTelecomCircle();
        int __id6 = telecomCircle != null ? __ID_telecomCircle : 0;
        // This call carries only the four strings and no entity id. The next call carries the
        // entity id and returns the id the record was stored under.
        collect400000(cursor, 0, 1, __id2, circle, __id3, isGsmorCdma, __id5, operator, __id6, telecomCircle);
        String mscCode = entity.getMscCode();
        int __id7 = mscCode != null ? __ID_mscCode : 0;
        Integer series = entity.getSeries();
        int __id4 = series != null ? __ID_series : 0;
        // Series is unboxed only when it is non-null. Otherwise 0L is passed with property id 0,
        // so a null series never throws.
        long id = collect313311(cursor, entity.getId(), 2, __id7, mscCode, 0, null, 0, null, 0, null, __id4, __id4 != 0 ? series.intValue() : 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        entity.setId(id);
        return id;
    }

    @Internal
    static final class MscBoxCursorFactory implements CursorFactory<MscBox> {
        @Override
        public Cursor<MscBox> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new MscBoxCursor(tx, cursor, boxStore);
        }
    }
}
