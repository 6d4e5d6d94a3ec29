/*
 * Holds one statistics record: an event name, a timestamp, an ad unit, a version string and a row
 * id. Fields are set only in the constructors and read through getters, with no setters, so a
 * record keeps its values after construction.
 */
package app.callerid;

public final class StatModel {
    private long rowId;
    private String event;
    private long timestamp;
    private String adUnit;
    private String cdoVersion;

    /**
     * Delegates with a row id of -1 for records built without one.
     */
    public StatModel(String event, long timestamp, String adUnit, String cdoVersion) {
        this(-1, event, timestamp, adUnit, cdoVersion);
    }

    public StatModel(long rowId, String event, long timestamp, String adUnit, String cdoVersion) {
        this.rowId = rowId;
        this.event = event;
        this.timestamp = timestamp;
        this.adUnit = adUnit;
        this.cdoVersion = cdoVersion;
    }

    public long getRowId() {
        return rowId;
    }

    public String getEvent() {
        return event;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getAdUnit() {
        return adUnit;
    }

    public String getCdoVersion() {
        return cdoVersion;
    }

    /**
     * String fields are wrapped in single quotes and numbers are not; a null string field prints
     * as 'null' through concatenation.
     */
    @Override
    public String toString() {
        return "StatModel{" +
                "rowId=" + rowId +
                ", event='" + event + '\'' +
                ", timestamp=" + timestamp +
                ", adUnit='" + adUnit + '\'' +
                ", cdoVersion='" + cdoVersion + '\'' +
                '}';
    }

}
