package app.callerid;

import android.content.Context;

import com.calldorado.android.db.dao.ReEngagementClient;
import com.calldorado.android.db.dao.ReEngagementDao;

import java.util.Date;

/** A re-engagement that the host app sets up (its DYNAMIC_RE_ENGAGEMENT broadcast), built and stored by MessageBuilder. */
public final class ReEngagementMessage {

    public static class MessageBuilder {

        private final String name;
        private String url = "";
        private String message = "";
        private byte[] image;
        private int imageId;
        /** Without dates it runs from any time to any time. */
        private Date[] dates = {new Date(Long.MIN_VALUE), new Date(Long.MAX_VALUE)};

        public MessageBuilder(String name) {
            this.name = name;
        }

        public MessageBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public MessageBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public MessageBuilder setImage(byte[] image) {
            this.image = image;
            return this;
        }

        public MessageBuilder setImageId(int imageId) {
            this.imageId = imageId;
            return this;
        }

        /** The start and the end. */
        public MessageBuilder setDates(Date[] dates) {
            this.dates = dates;
            return this;
        }

        /** Stores it in the event database, in place of an earlier one of the same name. */
        public void apply(Context context) {
            ReEngagementDao.getInstance(context).insertReEngagementClient(
                    new ReEngagementClient(name, url, message, image, imageId, dates[0], dates[1]));
        }
    }
}
