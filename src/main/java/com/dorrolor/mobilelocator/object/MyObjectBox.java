/*
 * Describes the MscBox schema for ObjectBox. buildModel serializes the entity, property and index
 * ids into bytes, and builder wraps those bytes in a BoxStoreBuilder with MscBox_ registered.
 * These ids must match the ones MscBox_ passes to each Property.
 */
package com.dorrolor.mobilelocator.object;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(buildModel());
        builder.entity(MscBox_.__INSTANCE);
        return builder;
    }

    private static byte[] buildModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        modelBuilder.lastEntityId(1, 3386299440637112679L);
        modelBuilder.lastIndexId(3, 2267906125878955732L);
        modelBuilder.lastRelationId(0, 0L);

        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("MscBox");
        // lastPropertyId repeats the id property's pair (9), which is the highest property id. No
        // property uses 8.
        entityBuilder.id(1, 3386299440637112679L).lastPropertyId(9, 1305761945208274123L);
        entityBuilder.property("id", 6).id(9, 1305761945208274123L).flags(1);
        entityBuilder.property("circle", 9).id(2, 4358819332799857053L);
        entityBuilder.property("isGsmorCdma", 9).id(3, 9181593893663521764L);
        // The series index pairs with lastIndexId above; both use index 3.
        entityBuilder.property("series", 5).id(4, 2912145704191326808L).flags(10).indexId(3, 2267906125878955732L);
        entityBuilder.property("operator", 9).id(5, 2267702637202330440L);
        entityBuilder.property("telecomCircle", 9).id(6, 3143013034394423147L);
        entityBuilder.property("mscCode", 9).id(7, 4163418776860344390L);
        entityBuilder.entityDone();
        return modelBuilder.build();
    }

}
