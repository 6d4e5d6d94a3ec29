/*
 * ObjectBox entity that MscBoxCursor writes. Its field names must stay equal to the property names
 * in MscBox_ and MyObjectBox, and put writes the id it assigns back through setId.
 */
package com.dorrolor.mobilelocator.object;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Index;

@Entity
public class MscBox {

    /**
     * Managed by ObjectBox: an entity with id 0 is treated as new and gets an id when it is put.
     */
    @Id private long id;
    String circle;
    String isGsmorCdma;
    /**
     * Indexed as index 3 in MyObjectBox, so queries by series can use the index. The Integer type
     * lets series be absent, and the cursor then writes no value.
     */
    @Index Integer series;
    String operator;
    String telecomCircle;
    String mscCode;


    public MscBox(long id, String circle, String isGsmorCdma, Integer series, String operator, String telCircle, String mscCode) {
        this.id = id;
        this.circle = circle;
        this.isGsmorCdma = isGsmorCdma;
        this.series = series;
        this.operator = operator;
        this.telecomCircle = telCircle;
        this.mscCode = mscCode;
    }

    /**
     * Leaves id at 0, so putting an entity built this way stores it as new.
     */
    public MscBox() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCircle() {
        return circle;
    }

    public void setCircle(String circle) {
        this.circle = circle;
    }

    public String getIsGsmorCdma() {
        return isGsmorCdma;
    }

    public void setIsGsmorCdma(String isGsmorCdma) {
        this.isGsmorCdma = isGsmorCdma;
    }

    public Integer getSeries() {
        return series;
    }

    public void setSeries(Integer series) {
        this.series = series;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getTelecomCircle() {
        return telecomCircle;
    }

    public void setTelecomCircle(String telCircle) {
        this.telecomCircle = telCircle;
    }

    public String getMscCode() {
        return mscCode;
    }

    public void setMscCode(String mscCode) {
        this.mscCode = mscCode;
    }
}
