/*
 * Binds a mixed list of call and SMS log entries to list rows, reusing each inflated row through a
 * view holder kept in its tag. A row shows the contact name, date, duration and a direction icon.
 * For long numbers, an ObjectBox MscBox table is queried by a series taken from the number to show
 * circle and operator. A contact photo URL is found by binary search in a sorted thumbnail list,
 * decoded on first use and kept in a size-bounded LRU cache keyed by URI. Rows with no photo get a
 * round letter avatar instead.
 */
package com.dorrolor.mobilelocator.ui.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.util.LruCache;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrolor.mobilelocator.MyApp;
import com.dorrolor.mobilelocator.R;
import com.dorrolor.mobilelocator.contacts.Thumbnail;
import com.dorrolor.mobilelocator.object.MscBox;
import com.dorrolor.mobilelocator.object.MscBox_;
import com.dorrolor.mobilelocator.ui.TextDrawable;
import com.dorrolor.mobilelocator.utils.ColorGenerator;
import com.dorrolor.mobilelocator.utils.DateViewUtils;
import com.dorrolor.mobilelocator.utils.Utils;
import com.fenrelia.ContactIdNumber;
import com.fenrelia.interfaces.CallLogObject;

import de.hdodenhof.circleimageview.CircleImageView;

import io.objectbox.Box;
import io.objectbox.query.Query;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CallLogsListViewAdapter extends ArrayAdapter<Object> {

    /**
     * getItemViewType must return values in 0..VIEW_TYPE_COUNT-1, because ListView keeps one
     * recycle pool per type.
     */
    private static int VIEW_TYPE_CALL = 0;
    private static int VIEW_TYPE_SMS = 1;
    private static int VIEW_TYPE_COUNT = 2;//Total number of views
    /**
     * Built once in the constructor with a placeholder of 0, then re-parameterised for each row in
     * getView.
     */
    private final Query<MscBox> seriesQuery;
    /**
     * A single probe object reused as the binarySearch key in lookupContactUrl; only its contactId
     * is set before each search.
     */
    private Thumbnail lookupThumbnail = new Thumbnail();
    ColorGenerator colorGenerator = ColorGenerator.MATERIAL;
    private final Box<MscBox> mscBox;
    /**
     * Must be sorted by Thumbnail's natural ordering, because lookupContactUrl binary-searches it;
     * an unsorted list gives wrong or missed matches.
     */
    private ArrayList<Thumbnail> thumbnails;
    private final Context context;
    private final LayoutInflater inflater;
    private final List<Object> items;
    private LruCache<String,Bitmap> bitmapCache;

    /**
     * The context must be an AppCompatActivity whose application is MyApp, or the casts that reach
     * the BoxStore throw ClassCastException.
     */
    public CallLogsListViewAdapter(@NonNull final Context context, @NonNull final List<Object> items, final ArrayList<Thumbnail> thumbnails) {
        super(context, 0, items);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        // Maximum heap available to the app, in kilobytes.
        final int memClass = (int) (Runtime.getRuntime().maxMemory() / 1024);
        // Use 1/8th of the available memory for this memory cache.
        final int cacheSize = memClass / 8;
        this.mscBox = ((MyApp) ((AppCompatActivity)this.context).getApplication()).getBoxStore().boxFor(MscBox.class);
        this.thumbnails = thumbnails;
        //bitmapCache for contact profile images
        bitmapCache = new LruCache<String, Bitmap>(cacheSize) {
            // sizeOf works in kilobytes to match the maxSize unit: on a 256 MB heap maxSize is
            // 262144 / 8 = 32768 KB, and a 200x200 ARGB_8888 photo (160000 bytes) counts as 156
            // KB.
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // The cache size will be measured in kilobytes rather than
                // number of items.
                return entrySize(key, bitmap);
            }

            protected int entrySize(String key, Bitmap bitmap) {
                // Integer division rounds down, so a bitmap under 1024 bytes counts as 0 and uses
                // none of the budget.
                return bitmap.getByteCount() / 1024;
            }
        };
        //query for fetching series data
        seriesQuery = mscBox.query().equal(MscBox_.series, 0L).build();
    }

    /**
     * The first bitmap stored for a key wins; a later one for the same key is dropped rather than
     * replacing it.
     */
    public void addBitmapToMemoryCache(String key, Bitmap bitmap) {
        if (getBitmapFromMemCache(key) == null) {
            bitmapCache.put(key, bitmap);
        }
    }

    /**
     * Returns null on a miss; a hit also marks the entry most recently used, so it is evicted
     * last.
     */
    public Bitmap getBitmapFromMemCache(String key) {
        return bitmapCache.get(key);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Checks the cache by URI string first. On a miss it opens the content stream, decodes it,
     * closes the stream and caches a successful decode. It returns null when the URI cannot be
     * opened or decoded.
     */
    public Bitmap getContactBitmapFromURI(Uri uri) {
       Bitmap bitmap = getBitmapFromMemCache(uri.toString());
       if(bitmap != null){
           return bitmap;
       }
        InputStream input = null;
        try {
            // A FileNotFoundException leaves input null, which the next check turns into a null
            // result.
            input = context.getContentResolver().openInputStream(uri);
        } catch (FileNotFoundException e) {
        }

        if (input == null) {
            return null;
        }
        try {
            bitmap = BitmapFactory.decodeStream(input);
        } finally {
            try {
                input.close();
            } catch (IOException e) {
                // nothing left to do if closing fails
            }
        }
        // A failed decode is not cached, so a later call for the same URI tries again.
        if (bitmap != null) {
            addBitmapToMemoryCache(uri.toString(), bitmap);
        }
        return bitmap;
    }


    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // SMS entries (log type 1) use their own row type; everything else is a call.
        int viewType = VIEW_TYPE_CALL;
        // Every item must be a CallLogObject, or this cast throws.
        if(((CallLogObject) items.get(position)).getLogType() == 1){
            viewType = VIEW_TYPE_SMS;
        }
        return viewType;
    }

    /**
     * Gets or inflates the row, then binds text, icons, operator info and the avatar. Any
     * exception is printed, and the row is returned as far as it was bound.
     */
    @Override
    public View getView(final int position, View contentView, final ViewGroup parent) {

        final int viewType = getItemViewType(position);
        CallLogViewHolder row;
        try {
            // Both view types inflate the same call_log_row layout, so a recycled row always
            // carries a CallLogViewHolder tag.
            if (null != contentView) {
                row = (CallLogViewHolder) contentView.getTag();
            } else {
                contentView = this.inflater.inflate(R.layout.call_log_row, parent, false);
                row = new CallLogViewHolder();
                row.callNumber = (TextView) contentView.findViewById(R.id.callNumber);
                row.message = (TextView) contentView.findViewById(R.id.message);
                row.callName = (TextView) contentView.findViewById(R.id.callName);
                row.callDuration = (TextView) contentView.findViewById(R.id.callDuration);
                row.callTime = (TextView) contentView.findViewById(R.id.callTime);
                row.callState = (TextView) contentView.findViewById(R.id.callState);
                row.callOperator = (TextView) contentView.findViewById(R.id.callOperator);
                row.callTypeImage = (ImageView) contentView.findViewById(R.id.callTypeImage);
                row.operatorImage = (CircleImageView) contentView.findViewById(R.id.operatorImage);
                contentView.setTag(row);
            }

            CallLogObject object = (CallLogObject) this.items.get(position);
            // The view type only changes which fields are visible: call rows show circle and
            // operator, SMS rows show the message body instead.
            if(viewType == VIEW_TYPE_CALL) {
                row.callOperator.setVisibility(View.VISIBLE);
                row.callState.setVisibility(View.VISIBLE);
                row.message.setVisibility(View.GONE);
                row.message.setText(null);
            }else{
                row.callState.setVisibility(View.GONE);
                row.callOperator.setVisibility(View.GONE);
                row.message.setVisibility(View.VISIBLE);
                row.message.setText(object.getSms().getMsg());
            }

            ContactIdNumber contactIdNumber = object.getNumberAndId();
            row.callTime.setText(DateViewUtils.getDate(context, object.getDate()));

            // An empty duration leaves the field blank instead of showing "()"; otherwise a value
            // d is shown as "(d)".
            if (TextUtils.isEmpty(object.getCoolDuration())) {
                row.callDuration.setText("");
            } else {
                row.callDuration.setText("(" + object.getCoolDuration() + ")");
            }

            row.callName.setText(contactIdNumber.getDISPLAY_NAME());
            // Reset on every bind because type 3 turns the name to the missed colour, and recycled
            // rows would keep it otherwise.
            row.callName.setTextColor(context.getResources().getColor(R.color.textColor));

            // Types 1 and 2 pick a call or SMS icon by view type; type 3 always uses the
            // missed-call icon and colour.
            switch (object.getType()) {
                case 1:
                    if(viewType == VIEW_TYPE_CALL)
                        row.callTypeImage.setImageDrawable(context.getResources().getDrawable(android.R.drawable.sym_call_incoming));
                    else
                        row.callTypeImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_inbox_in));
                    break;
                case 2:
                    if(viewType == VIEW_TYPE_CALL)
                        row.callTypeImage.setImageDrawable(context.getResources().getDrawable(android.R.drawable.sym_call_outgoing));
                    else
                        row.callTypeImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_inbox_reply));
                    break;
                case 3:
                    row.callName.setTextColor(context.getResources().getColor(R.color.textColor_missed));
                    row.callTypeImage.setImageDrawable(context.getResources().getDrawable(android.R.drawable.sym_call_missed));
                    break;
            }
            String number = object.getNumber();

            try {
                // Only numbers longer than 8 characters are looked up, except 11-character ones
                // starting with "18". For example, "9876543210" is looked up, while "18001234567"
                // and "12345678" get blank fields.
                if (number.length() > 8 && (!number.startsWith("18") || number.length() != 11)) {
                    String op = Utils.getReverseLookup(number, 5);
                    // The shared query is re-bound to the series from getReverseLookup with 5, and
                    // tried again with 6 if nothing matches.
                    MscBox mscBo = seriesQuery.setParameter(MscBox_.series, Integer.parseInt(op)).findFirst();
                    if (mscBo == null) {
                        String newOp = Utils.getReverseLookup(number, 6);
                        mscBo = seriesQuery.setParameter(MscBox_.series, Integer.parseInt(newOp)).findFirst();
                    }
                    if (mscBo != null) {
                        row.callState.setText(" " + mscBo.getTelecomCircle());
                        row.callOperator.setText(mscBo.getOperator());
                    } else {
                        row.callState.setText("");
                        row.callOperator.setText("");
                    }
                } else {
                    row.callState.setText("");
                    row.callOperator.setText("");
                }
            }
            catch (NumberFormatException nfe){
                row.callState.setText("");
                row.callOperator.setText("");
            }

            //getting profile image
            String contactPhotoURI = "";
            // A non-numeric contact ID throws NumberFormatException in lookupContactUrl, which
            // falls back to the avatar. A missing thumbnail returns null, which isEmpty also
            // treats as no photo.
            if (!TextUtils.isEmpty(contactIdNumber.get_ID())) {
                try {
                    contactPhotoURI = lookupContactUrl(contactIdNumber.get_ID());
                } catch (NumberFormatException nfe) {
                    contactPhotoURI = "";
                }
            }
            if(!TextUtils.isEmpty(contactPhotoURI)){
                // If decoding fails this sets a null bitmap and the image is cleared rather than
                // showing an avatar.
                Bitmap bitmap = getContactBitmapFromURI(Uri.parse(contactPhotoURI));
                row.operatorImage.setImageBitmap(bitmap);
            }else {
                String displayName = contactIdNumber.getDISPLAY_NAME();
                // Takes the first character of the display name; an empty name, "+", or a leading
                // digit becomes "U". For example, a name starting with "M" shows "M", and "+9..."
                // shows "U".
                String name = TextUtils.isEmpty(displayName) ? "U" : String.valueOf(displayName.charAt(0));
                if (name.equals("+") || Character.isDigit(name.charAt(0))) {
                    name = "U";
                }
                // round
                TextDrawable drawable1 = TextDrawable.builder()
                        .beginConfig()
                        .height(50)
                        .width(50)
                        .endConfig()
                        .buildRound(name, colorGenerator.getRandomColor());
                row.operatorImage.setImageDrawable(drawable1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return contentView;
    }

    /**
     * Holds the row's child views so recycled rows skip findViewById; it is stored as the row's
     * tag.
     */
    private class CallLogViewHolder {
        TextView callName, callNumber, message, callTime, callDuration,callState,callOperator;
        ImageView callTypeImage;
        CircleImageView operatorImage;
    }

    /**
     * Sets the probe's contactId and binary-searches the sorted thumbnails. A negative index means
     * no match and yields null. A non-numeric ID throws NumberFormatException to the caller.
     */
    private String lookupContactUrl(String contactId) {
        lookupThumbnail.contactId = Long.parseLong(contactId);
        int index = Collections.binarySearch(thumbnails, lookupThumbnail);
        if (index < 0) {
            return null;
        } else {
            return this.thumbnails.get(index).url;
        }
    }
    /**
     * Wraps the drawable so tinting works through DrawableCompat, and tints it with SRC_IN, which
     * replaces its colour while keeping its alpha. Callers must use the returned drawable, because
     * it can differ from the one passed in.
     */
    public static Drawable tintMyDrawable(Drawable drawable, int color) {
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawable, color);
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_IN);
        return drawable;
    }
}
