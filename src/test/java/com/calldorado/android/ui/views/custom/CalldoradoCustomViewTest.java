package com.calldorado.android.ui.views.custom;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CalldoradoCustomViewTest {

    /** A host's custom view that confirms an action to the user. */
    static class HostView extends CalldoradoCustomView {
        HostView(Context context) {
            super(context);
        }

        void confirm(String text) {
            showFeedbackMessage(text);
        }
    }

    @Test
    public void feedbackBannerSlidesInThenLeavesTheContainer() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout container = new FrameLayout(context);
        HostView view = new HostView(context);
        view.setSnackBarContainer(container);

        view.confirm("Number blocked");

        LinearLayout banner = (LinearLayout) container.getChildAt(0);
        assertEquals("Number blocked", ((TextView) banner.getChildAt(0)).getText().toString());
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertEquals(0, ((FrameLayout.LayoutParams) banner.getLayoutParams()).topMargin);
        ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);
        assertEquals(0, container.getChildCount());
    }
}
