package app.callerid;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Link taps in a text (FirstTimeDialog's settings link). A touch that the platform's link handling
 * fails on is dropped instead of ending the screen.
 */
public final class SafeLinkMovement extends LinkMovementMethod {

    private static SafeLinkMovement instance;

    public static MovementMethod getInstance() {
        if (instance == null) {
            instance = new SafeLinkMovement();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        try {
            return super.onTouchEvent(widget, buffer, event);
        } catch (RuntimeException e) {
            DebugLog.error("SafeLinkMovement", String.valueOf(e));
            return false;
        }
    }
}
