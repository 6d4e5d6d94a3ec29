/*
 * Shows a list of MoreAppsData entries by reusing the call-log row layout. Each row keeps only the
 * app name, a description placed in the operator field, and a round icon, hiding the call-specific
 * fields. Rows are recycled through a ViewHolder stored in the view's tag. Any exception while
 * binding is printed, and the row is returned as it stands.
 */
package com.dorrolor.mobilelocator.ui.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrolor.mobilelocator.R;
import com.dorrolor.mobilelocator.models.MoreAppsData;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MoreAppsListViewAdapter extends ArrayAdapter<Object> {

    private final Context context;
    private final LayoutInflater inflater;
    private final List<Object> items;

    public MoreAppsListViewAdapter(@NonNull final Context context, @NonNull final List<Object> items) {
        super(context, 0, items);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(final int position, View contentView, final ViewGroup parent) {

        ViewHolder row;
        try {
            if (null != contentView) {
                row = (ViewHolder) contentView.getTag();
            } else {
                // Uses the same call_log_row layout as the call-log adapter, so the ViewHolder
                // field names follow that layout rather than app data.
                contentView = this.inflater.inflate(R.layout.call_log_row, parent, false);
                row = new ViewHolder();
                row.callNumber = (TextView) contentView.findViewById(R.id.callNumber);
                row.callName = (TextView) contentView.findViewById(R.id.callName);
                row.callDuration = (TextView) contentView.findViewById(R.id.callDuration);
                row.callTime = (TextView) contentView.findViewById(R.id.callTime);
                row.callState = (TextView) contentView.findViewById(R.id.callState);
                row.callOperator = (TextView) contentView.findViewById(R.id.callOperator);
                row.callTypeImage = (ImageView) contentView.findViewById(R.id.callTypeImage);
                row.operatorImage = (CircleImageView) contentView.findViewById(R.id.operatorImage);
                contentView.setTag(row);
            }

            // These call-specific fields are hidden on every bind; nothing here shows them again.
            row.callNumber.setVisibility(View.GONE);
            row.callDuration.setVisibility(View.GONE);
            row.callTime.setVisibility(View.GONE);
            row.callState.setVisibility(View.GONE);
            row.callTypeImage.setVisibility(View.GONE);
            // Every item must be a MoreAppsData; any other type throws ClassCastException, which
            // the catch below prints, leaving the row unbound.
            MoreAppsData object = (MoreAppsData) this.items.get(position);
            row.callName.setText(object.getAppName());
            // The description goes into callOperator, one of the call fields left visible.
            row.callOperator.setText(object.getAppDesc());
            // getAppIcon must be a drawable resource id; an unknown id throws, and the catch below
            // leaves the previous icon on a recycled row.
            row.operatorImage.setImageDrawable(context.getResources().getDrawable(object.getAppIcon()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return contentView;
    }

    /**
     * Holds the row's child views looked up at inflation and is stored as the row's tag for reuse.
     */
    public class ViewHolder {
        TextView callName, callNumber, callTime, callDuration, callState,callOperator;
        ImageView callTypeImage;
        CircleImageView operatorImage;
    }
}
