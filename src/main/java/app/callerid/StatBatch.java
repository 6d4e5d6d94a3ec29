package app.callerid;

import java.util.ArrayList;

/**
 * The stored events read for one dispatch to the stats server, and how that dispatch ended.
 */
public class StatBatch extends ArrayList<StatModel> {

    public enum Status { STATUS_SUCCESS, STATUS_FAIL }

    private Status status;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    /** The row ids of the events, for deleting them once they are sent. */
    public ArrayList<Long> getIds() {
        ArrayList<Long> ids = new ArrayList<>();
        for (StatModel model : this) {
            ids.add(model.getRowId());
        }
        return ids;
    }

    public boolean containsName(String event) {
        for (StatModel model : this) {
            if (event.equals(model.getEvent())) {
                return true;
            }
        }
        return false;
    }

    /** The request body's part for the events: one event=..;time=..;adunitid=..; each. */
    public String serialize() {
        StringBuilder events = new StringBuilder();
        for (StatModel model : this) {
            events.append(StatsHelper.buildEventParams(model.getEvent(), model.getTimestamp(), model.getAdUnit()));
        }
        return events.toString();
    }
}
