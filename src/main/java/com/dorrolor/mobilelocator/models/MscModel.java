/*
 * Holds one record that Gson decodes from JSON with keys f1 to f7 into typed circle, operator,
 * series and code fields. It has only getters, so its values arrive only through Gson's
 * reflection.
 */
package com.dorrolor.mobilelocator.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MscModel {

    /**
     * The Integer type keeps a missing f1 or f4 key as null instead of turning it into 0.
     */
    @SerializedName("f1")
    @Expose
    private Integer id;
    @SerializedName("f2")
    @Expose
    private String circle;
    @SerializedName("f3")
    @Expose
    private String gsmOrCdma;
    @SerializedName("f4")
    @Expose
    private Integer series;
    @SerializedName("f5")
    @Expose
    private String operator;
    @SerializedName("f6")
    @Expose
    private String telecomCircle;
    @SerializedName("f7")
    @Expose
    private String mscCode;

    /**
     * @return
     * The f1
     */
    public Integer getId() {
        return id;
    }

    /**
     * @return
     * The f2
     */
    public String getCircle() {
        return circle;
    }

    /**
     * @return
     * The f3
     */
    public String getGsmOrCdma() {
        return gsmOrCdma;
    }

    /**
     * @return
     * The f4
     */
    public Integer getSeries() {
        return series;
    }

    /**
     * @return
     * The f5
     */
    public String getOperator() {
        return operator;
    }

    /**
     * @return
     * The f6
     */
    public String getTelCircle() {
        // Named getTelCircle, while MscBox uses getTelecomCircle for the same value.
        return telecomCircle;
    }

    /**
     * @return
     * The f7
     */
    public String getMscCode() {
        return mscCode;
    }

}
