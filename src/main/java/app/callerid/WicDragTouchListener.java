/*
 * Drives dragging, swiping and tapping of a floating window placed through WindowManager. Each
 * touch goes to the gesture detector first, and a fling it claims only logs a dismiss stat.
 * Otherwise ACTION_DOWN records the start points, and ACTION_MOVE moves the window vertically
 * through layoutParams.y and the layout horizontally through its translation. ACTION_UP either
 * minimizes, expands or destroys the window based on the horizontal offset, or snaps the layout
 * back and saves the vertical position. The drag-axis flags are cleared on each ACTION_UP, but the
 * edge flags are cleared only by a later move.
 */
package app.callerid;

import android.app.KeyguardManager;
import android.content.Context;
import android.util.TypedValue;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.calldorado.analytics.StatsReceiver;
import com.calldorado.android.CalldoradoApplication;
import com.calldorado.android.ClientConfig;
import com.calldorado.android.ui.wic.WICController;
import com.calldorado.android.ui.wic.WICLayoutA;
import com.calldorado.android.ui.wic.WICLayoutType;

public class WicDragTouchListener implements View.OnTouchListener {
    private static final String TAG = "K6" + "D";
    /**
     * Window position and raw pointer position captured on ACTION_DOWN. Every move offset is
     * measured from these.
     */
    private int startWindowY;
    private float startRawY;
    private int startWindowX;
    private float startRawX;
    /**
     * Gets each event before the drag logic below.
     */
    private final GestureDetector gestureDetector;

    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private Context context;
    private RelativeLayout container;
    private WICLayoutType layout;

    private WICController controller;
    /**
     * Local copy of the config's minimized flag. It is read once in the constructor and kept in
     * step by toggleMinimized.
     */
    private boolean minimized;
    /**
     * Screen size is read once, in the constructor, from the default display.
     */
    private int screenHeight;
    private int screenWidth;

    /**
     * Axis locks: once the pointer passes touchSlop on one axis, movement along the other axis is
     * no longer applied.
     */
    private boolean horizontalDrag = false;
    private boolean verticalDrag = false;
    private int touchSlop;
    /**
     * Set during ACTION_MOVE when the container reaches the top or bottom edge. ACTION_UP reads
     * them to choose which position to save.
     */
    private boolean draggedToTop = false;
    private boolean draggedToBottom = false;
    /**
     * Lets the move stat fire at most once per listener instance; nothing resets it.
     */
    private boolean moveStatsSent = false;

    public WicDragTouchListener(Context context, GestureDetector gestureDetector,
                                WindowManager windowManager, WindowManager.LayoutParams layoutParams,
                                RelativeLayout container, WICLayoutType ll,
                                WICController controller) {

        this.context = context;
        this.gestureDetector = gestureDetector;
        this.windowManager = windowManager;
        this.layoutParams = layoutParams;
        this.container = container;
        this.layout = ll;
        this.controller = controller;
        // The lock distance is 50 dp converted to pixels and rounded up; at density 2.625 that is
        // 131.25, so 132 px. Without a context it is 0, so any movement at all locks an axis.
        this.touchSlop = context != null ?
                (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                50, context.getResources().getDisplayMetrics())) : 0;
        Display display = windowManager.getDefaultDisplay();
        this.screenHeight = display.getHeight();
        this.screenWidth = display.getWidth();
        minimized = CalldoradoApplication.getInstance(context).getClientConfig().isWicMinimized();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {


        // A fling the detector recognises consumes the event. The stat is chosen by layout type
        // and state, and the minimized state is checked before the custom view.
        if (this.gestureDetector.onTouchEvent(event)) {
            DebugLog.info(TAG, "RETURNING WIC FLING");

            if (layout instanceof WICLayoutA) {
                if (minimized) {
                    StatsReceiver.logEventString(context, EventNames.WIC_A_MINIMIZED_DISMISS);
                } else if (layout instanceof WICLayoutA &&
                        ((WICLayoutA) layout).hasDisplayCustomView()) {
                    StatsReceiver.logEventString(context, EventNames.WIC_A_CUSTOMIZED_DISMISS);
                } else {
                    StatsReceiver.logEventString(context, EventNames.WIC_A_EXPANDED_DISMISS);
                }
            } else {
                StatsReceiver.logEventString(context, "wic_dismiss");
            }
            return true;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // ACTION_DOWN must return true so that the MOVE and UP events of this gesture keep
                // being delivered.
                startWindowY = layoutParams.y;
                startRawY = event.getRawY();

                // The horizontal start is taken from the window x, but later serves as the base
                // for the layout's translation.
                startWindowX = layoutParams.x;
                startRawX = event.getRawX();

                if (layout instanceof WICLayoutA) {
                    ((WICLayoutA) layout).setTransparentOnDrag();
                }
                return true;

            case MotionEvent.ACTION_UP:

                boolean tempGoLeft = false;

                if (layout instanceof WICLayoutA) {
                    ((WICLayoutA) layout).revertTransparentcy();
                }

                // Left is detected from the text of translationX: any negative value, -0.0
                // included, contains a minus sign.
                if (String.valueOf(ViewAnimationHelper.enabled ? ViewAnimationHelper.forView(layout)
                        .getTranslationX() : layout.getTranslationX())
                        .contains("-")) {
                    tempGoLeft = true;
                }

                // Minimized layout A moved more than a third of its width; a width of 300 gives a
                // threshold of 100 px with integer division. A leftward swipe expands it and
                // slides it back, and a rightward swipe destroys the window.
                if (layout instanceof WICLayoutA && minimized && Math.abs(ViewAnimationHelper.enabled ?
                        ViewAnimationHelper.forView(layout)
                                .getTranslationX()
                        : layout.getTranslationX())
                        > layout.getWidth() / 3) {

                    if (tempGoLeft) {
                        toggleMinimized();
                        LayoutAnimator.slideIn(layout);
                        CalldoradoApplication.getInstance(context).getClientConfig().commitChanges();
                    } else {
                        controller.destroy(false, "swipe right");
                        CalldoradoApplication.getInstance(context).getClientConfig().commitChanges();

                    }

                    // Returns before the position step below, so a swipe never saves a vertical
                    // position.
                    horizontalDrag = verticalDrag = false;
                    return true;


                } else if (layout instanceof WICLayoutA && !minimized &&
                        Math.abs(ViewAnimationHelper.enabled ? ViewAnimationHelper
                                .forView(layout)
                                .getTranslationX()
                                : layout.getTranslationX())
                        > layout.getWidth() / 6) {

                    // Expanded layout A moved more than a sixth of its width, e.g. 50 px for a
                    // width of 300. Only a rightward swipe minimizes, but the layout slides back
                    // either way.
                    if (!tempGoLeft) {
                        toggleMinimized();
                    }

                    LayoutAnimator.slideIn(layout);
                    CalldoradoApplication.getInstance(context).getClientConfig().commitChanges();

                    horizontalDrag = verticalDrag = false;
                    return true;

                } else if (Math.abs(ViewAnimationHelper.enabled ? ViewAnimationHelper.forView(layout)
                        .getTranslationX() : layout.getTranslationX())
                        > screenWidth / 2
                        && Math.abs((int) event.getRawY() - (int) startRawY) <
                        (context != null ?
                                (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                        150, context.getResources().getDisplayMetrics()))
                                : 0)) {

                    // Any layout moved more than half the screen width, e.g. 540 px on a 1080 px
                    // screen, with less than 150 dp of vertical travel slides out toward its side.
                    // The window is destroyed only when the animation ends, while the config is
                    // committed at once.
                    LayoutAnimator.slideOut(layout,
                            tempGoLeft, new LayoutAnimator.AnimationListener() {
                                @Override
                                public void onAnimationEnd() {

                                    controller.destroy(false, "swipe lefter or right");

                                }
                            });
                    CalldoradoApplication.getInstance(context).getClientConfig().commitChanges();

                    horizontalDrag = verticalDrag = false;
                    return true;


                } else {
                    // Shorter swipes snap back and then go on to the position handling below.
                    LayoutAnimator.slideIn(layout);
                }


                KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);

                boolean isPhoneLocked = km.inKeyguardRestrictedInputMode();

                ClientConfig config = CalldoradoApplication.getInstance(context.getApplicationContext())
                        .getClientConfig();

                DebugLog.debug(TAG, "isPhoneLocked " + isPhoneLocked);

                // Locked and unlocked screens keep separate stored positions. The one in use is
                // compared with the new position to detect a tap.
                int position = isPhoneLocked ? config.getWicLockedPosition() : config.getWicPosition();

                int newPosition = position;

                // Edge drags save fixed values of minus or plus half the screen height, e.g. -960
                // or 960 for a 1920 px screen. Otherwise the current window y is saved.
                if (draggedToTop) {

                    DebugLog.debug(TAG, "WIC SCREEN save top position at " + 0);
                    newPosition = -(screenHeight / 2);
                    savePosition(newPosition);
                } else if (draggedToBottom) {
                    DebugLog.debug(TAG, "WIC SCREEN save bottom position at " +
                            (screenHeight - (layout.getHeight() + UiUtils.getStatusBarHeight(context))));
                    newPosition = screenHeight / 2;
                    savePosition(newPosition);
                } else {
                    try {
                        newPosition = layoutParams.y;
                        savePosition(newPosition);
                        DebugLog.debug(TAG, "WIC SCREEN current position at " + newPosition);


                    } catch (IllegalArgumentException e) {
                        DebugLog.error(TAG, "windowManager IllegalArgumentException ", e);
                    }
                }

                // A release within 10 px of the stored position counts as a tap and toggles
                // minimized, e.g. stored 200 and new 205. Only a real move logs the move stat.
                if (Math.abs(position - newPosition) <= 10) {
                    toggleMinimized();
                } else if (!moveStatsSent) {

                    if (layout instanceof WICLayoutA) {
                        if (minimized) {
                            StatsReceiver.logEventString(context, EventNames.WIC_A_MINIMIZED_MOVE);
                        } else if (layout instanceof WICLayoutA &&
                                ((WICLayoutA) layout).hasDisplayCustomView()) {
                            StatsReceiver.logEventString(context, EventNames.WIC_A_CUSTOMIZED_MOVE);
                        } else {
                            StatsReceiver.logEventString(context, EventNames.WIC_A_EXPANDED_MOVE);
                        }
                    } else {
                        StatsReceiver.logEventString(context, "wic_click_move");
                    }

                    moveStatsSent = true;
                }


                // The window is marked as moved and the config committed even when the gesture was
                // a tap.
                CalldoradoApplication.getInstance(context.getApplicationContext())
                        .getClientConfig().setWicMoved(true);
                CalldoradoApplication.getInstance(context).getClientConfig().commitChanges();

                horizontalDrag = verticalDrag = false;
                return true;


            case MotionEvent.ACTION_MOVE:

                // With no layout, the move event is not consumed.
                if (layout == null) {
                    return false;
                }
                if (!horizontalDrag) {
                    // Window y follows the pointer from its start: a start y of 300 and a pointer
                    // 40 px lower give 340.
                    layoutParams.y = startWindowY + (int) (event.getRawY() - startRawY);
                }

                if (!verticalDrag) {
                    // For layout A, leftward movement is ignored and the translation keeps its
                    // last value. Other layouts follow the pointer in both directions.
                    if (layout instanceof WICLayoutA) {
                        if ((int) (event.getRawX() - startRawX) > 0) {
                            if (ViewAnimationHelper.enabled) {
                                ViewAnimationHelper.forView(layout)
                                        .setTranslationX(
                                                (float) (startWindowX + (int) (event.getRawX() - startRawX))
                                        );
                            } else {
                                layout.setTranslationX((float) (startWindowX + (int) (event.getRawX() - startRawX)));
                            }
                        }
                    } else {
                        if (ViewAnimationHelper.enabled) {
                            ViewAnimationHelper.forView(layout)
                                    .setTranslationX(
                                            (float) (startWindowX + (int) (event.getRawX() - startRawX))
                                    );
                        } else {
                            layout.setTranslationX((float) (startWindowX + (int) (event.getRawX() - startRawX)));
                        }
                    }
                }

                // Both locks are checked on every move and can both turn on. After that, neither y
                // nor the translation follows the pointer until ACTION_UP clears them.
                if (Math.abs((int) event.getRawX() - (int) startRawX) > touchSlop) {
                    horizontalDrag = true;
                }
                if (Math.abs((int) event.getRawY() - (int) startRawY) > touchSlop) {
                    // A vertical lock also puts the layout back to zero horizontal offset.
                    verticalDrag = true;
                    if (ViewAnimationHelper.enabled) {
                        ViewAnimationHelper.forView(layout)
                                .setTranslationX(0);
                    } else {
                        layout.setTranslationX(0);
                    }
                }

                try {

                    if (container != null) {


                        int[] p = new int[2];
                        container.getLocationOnScreen(p);
                        // Edges are matched exactly. Top means the container's screen y equals the
                        // status bar height; bottom means that y plus the layout height equals the
                        // screen height.
                        if (p[1] == (UiUtils.getStatusBarHeight(context))) {

                            draggedToTop = true;

                        } else if ((p[1] + layout.getHeight()) == (screenHeight)) {

                            draggedToBottom = true;

                        } else {
                            draggedToTop = false;

                            draggedToBottom = false;
                        }

                        DebugLog.debug(TAG, "lp.y=" + layoutParams.y + ", wicDraggedToTop=" +
                                draggedToTop + ", wicDraggedToBottom=" + draggedToBottom);

                        // Applies the new layoutParams.y. WindowManager throws
                        // IllegalArgumentException for a view that isn't attached; that is logged,
                        // and the event is still consumed.
                        windowManager.updateViewLayout(container, layoutParams);
                    }
                } catch (IllegalArgumentException e) {
                    DebugLog.error(TAG, "windowManager IllegalArgumentException ", e);
                }

                return true;

            // Other actions, such as cancel, are not consumed and leave every flag as it is.
            default:
                break;
        }
        return false;
    }

    /**
     * The locked slot is used while the keyguard is showing, as WicPositionListener reads it;
     * otherwise the unlocked slot.
     */
    private void savePosition(int finalPosition) {

        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);

        boolean isPhoneLocked = km.inKeyguardRestrictedInputMode();
        if (isPhoneLocked) {

            CalldoradoApplication.getInstance(context.getApplicationContext())
                    .getClientConfig().setWicLockedPosition(finalPosition);

        } else {

            CalldoradoApplication.getInstance(context.getApplicationContext())
                    .getClientConfig().setWicPosition(finalPosition);

        }
    }

    /**
     * Acts only for layout A. It flips the flag, stores it in the config without committing (each
     * caller commits afterwards), tells the layout to minimize or expand, and logs the matching
     * stat.
     */
    private void toggleMinimized() {

        if (layout instanceof WICLayoutA) {

            minimized = !minimized;

            CalldoradoApplication.getInstance(context.getApplicationContext())
                    .getClientConfig().setWicMinimized(minimized);
            if (layout instanceof WICLayoutA) {
                ((WICLayoutA) layout).minimizeOrExpand(minimized);
            }

            if (minimized) {
                StatsReceiver.logEventString(context, EventNames.WIC_A_MINIMIZED);
            } else {
                if (layout instanceof WICLayoutA &&
                        ((WICLayoutA) layout).hasDisplayCustomView()) {
                    StatsReceiver.logEventString(context, EventNames.WIC_A_CUSTOMIZED);
                } else {
                    StatsReceiver.logEventString(context, EventNames.WIC_A_EXPANDED);
                }
            }
        }
    }
}
