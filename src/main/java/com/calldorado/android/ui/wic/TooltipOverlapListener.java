/*
 * One-shot layout listener that runs once the WIC has been laid out. It checks whether the drag
 * and dismiss tooltip containers overlap on screen, and if they do it shows only one of them.
 * Which one depends on the parity of the aftercall counter, so the choice alternates from widget
 * to widget while that counter keeps rising. The listener then removes itself.
 */
package com.calldorado.android.ui.wic;

import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

import app.callerid.DebugLog;

import com.calldorado.android.CalldoradoApplication;

final class TooltipOverlapListener implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Must be assigned before the listener is registered, because every callback reads the
     * widget's containers and context.
     */
    WICLayoutA wic;
    @Override
    public void onGlobalLayout() {

        boolean isOverlapping = wic.viewsOverlap(wic.dragContainer, wic.dismissContainer);
        DebugLog.debug(WICLayoutA.TAG, "Is tooltips overlapping: " + isOverlapping);
        if(isOverlapping) {
            int aftercallCount = CalldoradoApplication.getInstance(wic.context).getClientConfig()
                .getAftercallCount();
            // Even counts such as 4 show the dismiss tooltip, and odd counts such as 5 show the
            // drag tooltip. INVISIBLE keeps the hidden container's space, so the surrounding
            // layout does not move.
            if(aftercallCount % 2 == 0){

                wic.dragContainer.setVisibility(View.INVISIBLE);
                wic.dismissContainer.setVisibility(View.VISIBLE);
            }
            else{

                wic.dragContainer.setVisibility(View.VISIBLE);
                wic.dismissContainer.setVisibility(View.INVISIBLE);
            }
        }

        // Removing the listener after its first callback makes the check run once per
        // registration. Before Jelly Bean only the older method name exists.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN){
            wic.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
        else{
            wic.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }

    }
}
