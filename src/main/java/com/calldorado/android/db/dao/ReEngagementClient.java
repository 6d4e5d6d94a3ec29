package com.calldorado.android.db.dao;

import java.util.Date;

/**
 * A re-engagement that the host app set up itself (its DYNAMIC_RE_ENGAGEMENT broadcast), a row of
 * the event database's re_engagement_client table: its name as id, the deep link and message, the
 * image (bytes or a resource id) and the dates it runs between (an open end is Long.MIN_VALUE or
 * Long.MAX_VALUE).
 */
public class ReEngagementClient {

    private final String id;
    private final String deepLink;
    private final String message;
    private final byte[] image;
    private final long imageId;
    private final Date startDate;
    private final Date endDate;

    public ReEngagementClient(String id, String deepLink, String message, byte[] image, long imageId, Date startDate,
                              Date endDate) {
        this.id = id;
        this.deepLink = deepLink;
        this.message = message;
        this.image = image;
        this.imageId = imageId;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public String getId() {
        return id;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public String getMessage() {
        return message;
    }

    public byte[] getImage() {
        return image;
    }

    public long getImageId() {
        return imageId;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    @Override
    public String toString() {
        return "ReEngagementClient [id=" + id + ", deepLink=" + deepLink + ", message=" + message + ", imageId=" + imageId
                + ", startDate=" + startDate + ", endDate=" + endDate + "]";
    }
}
