package com.calldorado.android.ui.wic;

import android.content.Context;
import android.widget.LinearLayout;

import com.calldorado.data.Search;

/**
 * The overlay's card: WICController fills it through these methods, whatever its layout (the "a"
 * card, WICLayoutA, or the classic row, WICLayout).
 */
public abstract class WICLayoutType extends LinearLayout {

    public WICLayoutType(Context context) {
        super(context);
    }

    public abstract void setDataSource(String source, Object details);

    public abstract void setCallerDescription(String description);

    public abstract void setCallerName(String name);

    public abstract String getCallerName();

    public abstract void showFoundInDatasource(boolean show);

    public abstract void showDatasourceHideFoundIn(boolean show);

    public abstract void setSearch(Search search);

    public abstract void setCallerPhoneNumber(String phoneNumber, Search search);

    public abstract void setCallerAddress(String address);
}
