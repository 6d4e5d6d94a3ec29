package com.dorrolor.mobilelocator.object;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "MscBox". Can be used for QueryBuilder and for referencing DB names.
 */
public final class MscBox_ implements EntityInfo<MscBox> {

    /**
     * Must match the literals returned by getDbName and getEntityName.
     */
    public static final String __DB_NAME = "MscBox";

    /**
     * Must equal the entity id 1 declared in MyObjectBox.buildModel and returned by getEntityId.
     */
    public static final int __ENTITY_ID = 1;

    public static final String __ENTITY_NAME = "MscBox";

    public static final Class<MscBox> __ENTITY_CLASS = MscBox.class;

    public static final CursorFactory<MscBox> __CURSOR_FACTORY = new MscBoxCursor.MscBoxCursorFactory();

    @Internal
    static final MscBoxIdGetter idGetter = new MscBoxIdGetter();

    /**
     * Shared by MscBoxCursor and MyObjectBox.builder, so both see the same metadata.
     */
    public static final MscBox_ __INSTANCE = new MscBox_();

    /**
     * Each Property takes __INSTANCE first, declared above. The next argument is the position in
     * __ALL_PROPERTIES; the one after it is the model property id, here 9, from MyObjectBox. The true marks it as the id property.
     */
    public static final Property id = new Property(__INSTANCE, 0, 9, long.class, "id", true, "id");
    public static final Property circle = new Property(__INSTANCE, 1, 2, String.class, "circle");
    public static final Property isGsmorCdma = new Property(__INSTANCE, 2, 3, String.class, "isGsmorCdma");
    /**
     * Model property id 4 is the indexed property in MyObjectBox (index id 3).
     */
    public static final Property series = new Property(__INSTANCE, 3, 4, Integer.class, "series");
    public static final Property operator = new Property(__INSTANCE, 4, 5, String.class, "operator");
    public static final Property telecomCircle = new Property(__INSTANCE, 5, 6, String.class, "telecomCircle");
    public static final Property mscCode = new Property(__INSTANCE, 6, 7, String.class, "mscCode");

    /**
     * Order must follow each Property's position argument, from 0 to 6.
     */
    public static final Property[] __ALL_PROPERTIES = new Property[]{
            id,
            circle,
            isGsmorCdma,
            series,
            operator,
            telecomCircle,
            mscCode
    };

    public static final Property __ID_PROPERTY = id;

    @Override
    public Class<MscBox> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<MscBox> getIdGetter() {
        return idGetter;
    }

    @Override
    public CursorFactory<MscBox> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "MscBox";
    }

    @Override
    public int getEntityId() {
        return 1;
    }

    @Override
    public String getEntityName() {
        return "MscBox";
    }

    @Internal
    static final class MscBoxIdGetter implements IdGetter {
        @Override
        public long getId(Object object) {
            // Casts without a check; passing anything but an MscBox throws ClassCastException.
            return idOf((MscBox) object);
        }

        public long idOf(MscBox object) {
            return object.getId();
        }
    }

}
