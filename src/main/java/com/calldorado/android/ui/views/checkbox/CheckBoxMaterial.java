package com.calldorado.android.ui.views.checkbox;

import android.content.Context;
import android.widget.CheckBox;

/** The check control of the blocking screens: the platform's (material) CheckBox. */
public class CheckBoxMaterial extends CheckBox {

    public CheckBoxMaterial(Context context) {
        super(context);
    }
}
