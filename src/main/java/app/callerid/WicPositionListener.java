/*
 * Positions a floating window's layout once its first layout pass completes, then hands it to drag
 * handling. On the first qualifying onGlobalLayout it sets gravity and x = 5, chooses y from a
 * first-time formula, the locked-screen position or the normal position held by the client config,
 * pushes the params to the WindowManager, starts the slide-in and installs a WicDragTouchListener
 * sharing the same params. Every call ends by unregistering this listener from the stored
 * observer.
 */
package app.callerid;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Display;
import android.view.GestureDetector;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.view.Gravity;

import com.calldorado.android.CalldoradoApplication;
import com.calldorado.android.ClientConfig;
import com.calldorado.android.ui.wic.WICController;
import com.calldorado.android.ui.wic.WICLayoutType;

public class WicPositionListener implements ViewTreeObserver.OnGlobalLayoutListener {
    
    private static final String logTag;
    
    private Context context;
    private final GestureDetector gestureDetector;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private RelativeLayout layout;
    private WICLayoutType layoutType;
    private WICController controller;
    /**
     * Starts true and is cleared on the first positioning, so a layout pass arriving before the
     * listener is removed cannot position the window twice.
     */
    private boolean pending;
    private ViewTreeObserver observer;
    
    static {
        logTag = "G";
    }
    
    public WicPositionListener(final Context context, final GestureDetector gestureDetector, final WindowManager windowManager, final WindowManager.LayoutParams layoutParams, final RelativeLayout layout, final WICLayoutType layoutType, final WICController controller, final ViewTreeObserver viewTreeObserver) {
        this.context = context;
        this.gestureDetector = gestureDetector;
        this.windowManager = windowManager;
        this.layoutParams = layoutParams;
        this.layout = layout;
        this.layoutType = layoutType;
        this.controller = controller;
        this.pending = true;
        this.observer = viewTreeObserver;
    }
    
    @Override
    public void onGlobalLayout() {
        // A null layoutType skips positioning entirely, yet the listener still removes itself
        // below, leaving the window at its initial params.
        if (this.layoutType != null && this.pending) {
            int offset = 0;
            this.pending = false;
            final Display defaultDisplay = this.windowManager.getDefaultDisplay();
            final int height = defaultDisplay.getHeight();
            defaultDisplay.getWidth();
            final int layoutHeight = this.layoutType.getHeight();
            final ClientConfig config = CalldoradoApplication.getInstance(this.context.getApplicationContext()).getClientConfig();
            final StringBuilder configLog = new StringBuilder();
            configLog.append("isCfgWindowLastLocationSetFromWIC() = ");
            configLog.append(config.isWicMoved());
            DebugLog.debug(WicPositionListener.logTag, configLog.toString());
            // True while the keyguard is showing, which selects the locked-screen position below.
            final boolean inKeyguardRestrictedInputMode = ((KeyguardManager)this.context.getSystemService("keyguard")).inKeyguardRestrictedInputMode();
            final StringBuilder lockLog = new StringBuilder();
            lockLog.append("isPhoneLocked ");
            lockLog.append(inKeyguardRestrictedInputMode);
            DebugLog.debug(WicPositionListener.logTag, lockLog.toString());
            // ceil rounds a fractional pixel up: 20 dp at density 2.625 is 52.5 px and becomes 53.
            if (this.context != null) {
                // 20dp converted to pixels
                offset = (int)Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f, this.context.getResources().getDisplayMetrics()));
            }
            this.layoutParams.gravity = Gravity.TOP;
            this.layoutParams.gravity = Gravity.RIGHT;
            this.layoutParams.x = 5;
            // First-time example: a display 1920 px tall, a layout height of 300 and an offset of
            // 60 give y = -960 + 300 + 60 = -600; other calls take y from the config.
            if (config.isFirstTimeWic()) {
                this.layoutParams.y = -(height / 2) + layoutHeight + offset;
            }
            else if (inKeyguardRestrictedInputMode) {
                this.layoutParams.y = config.getWicLockedPosition();
            }
            else {
                this.layoutParams.y = config.getWicPosition();
            }
            final StringBuilder positionLog = new StringBuilder();
            positionLog.append("wic start lp.y = ");
            positionLog.append(this.layoutParams.y);
            positionLog.append(", lp.x = ");
            positionLog.append(this.layoutParams.x);
            positionLog.append(", cfg.isFirstTimeWic()=");
            positionLog.append(config.isFirstTimeWic());
            DebugLog.debug(WicPositionListener.logTag, positionLog.toString());
            // The layout must already be attached to this WindowManager, since updateViewLayout
            // throws IllegalArgumentException for a view it does not hold.
            this.windowManager.updateViewLayout(this.layout, this.layoutParams);
            LayoutAnimator.slideInWithController(this.layoutType, this.controller);
            // The drag listener receives this same layoutParams object, so the y set above is
            // where dragging starts.
            this.layout.setOnTouchListener(new WicDragTouchListener(this.context, this.gestureDetector, this.windowManager, this.layoutParams, this.layout, this.layoutType, this.controller));
        }
        // isAlive guards the removal, because removing a listener from a dead ViewTreeObserver
        // throws IllegalStateException.
        if (this.observer != null && this.observer.isAlive()) {
            // removeOnGlobalLayoutListener exists from API 16; older releases only have the
            // deprecated removeGlobalOnLayoutListener.
            if (Build.VERSION.SDK_INT >= 16) {
                this.observer.removeOnGlobalLayoutListener(this);
            }
            else {
                this.observer.removeGlobalOnLayoutListener(this);
            }
        }
    }
}
