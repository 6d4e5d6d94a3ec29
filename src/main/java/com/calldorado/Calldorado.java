package com.calldorado;

import com.calldorado.android.CalldoradoApplication;
import com.calldorado.android.ui.views.custom.CalldoradoCustomView;

/** The caller-id part's public entry point. */
public class Calldorado {

    /** What happens to a call from a blocked number; kept in ClientConfig as "HangUp" or "Mute". */
    public enum BlockType {
        HangUp, Mute
    }

    /** The host's view for the aftercall screen. */
    public static void setAftercallCustomView(CalldoradoCustomView view) {
        CalldoradoApplication.getInstance(view.getContext()).setAftercallCustomView(view);
    }

    /** The host's action view, shown on the call overlay (WIC). */
    public static void setWicActionCustomView(CalldoradoCustomView view) {
        CalldoradoApplication.getInstance(view.getContext()).setWicActionCustomView(view);
    }
}
