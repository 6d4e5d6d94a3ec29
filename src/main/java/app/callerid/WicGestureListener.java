/*
 * Turns a fast horizontal fling into a slide-out of the given layout, then reports completion
 * through SwipeCallback once the animation ends. The thresholds are fixed in the constructor.
 * onFling rejects steep flings, tests leftward then rightward motion against distance and speed,
 * and passes the direction to LayoutAnimator.slideOut (true for left).
 */
package app.callerid;

import android.content.Context;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.calldorado.android.ui.wic.WICLayoutA;
import com.calldorado.android.ui.wic.WICLayoutType;

public class WicGestureListener extends GestureDetector.SimpleOnGestureListener {
  private static final String TAG = "MMC";
  private WICLayoutType layoutType;
  private SwipeCallback callback;
  private int maxVerticalDrift = 0;
  private int minSwipeDistance = 0;
  private int minSwipeVelocity = 0;

  public interface SwipeCallback {
    void onComplete();
  }

  /**
   * Each dp value becomes pixels, rounded up: at density 1.5, 250, 120 and 150 dp give 375, 180
   * and 225. With a null context all three stay 0, so only a fling with no vertical change at all
   * can pass.
   */
  public WicGestureListener(Context context, WICLayoutType layoutType, SwipeCallback cb) {
    this.layoutType = layoutType;
    callback = cb;
    if (context != null) {
      maxVerticalDrift =
          (int) Math.ceil(
              TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 250.0f, context.getResources().getDisplayMetrics()));
    }
    if (context != null) {
      minSwipeDistance =
          (int) Math.ceil(
              TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120.0f, context.getResources().getDisplayMetrics()));
    }
    if (context != null) {
      minSwipeVelocity =
          (int) Math.ceil(
              TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150.0f, context.getResources().getDisplayMetrics()));
    }
  }

  @Override
  public boolean onFling(
      MotionEvent start, MotionEvent finish, float xVelocity, float yVelocity) {
    float horizontalDiff;
    try {
      // Checked first, so a steep fling is ignored whatever its horizontal speed.
      if (Math.abs(start.getY() - finish.getY()) > ((float) maxVerticalDrift)) {
        return false;
      }
      horizontalDiff = start.getX() - finish.getX();
      // A positive start-minus-finish value means a leftward move; velocity is compared by
      // magnitude only.
      if (horizontalDiff > ((float) minSwipeDistance)
          && Math.abs(xVelocity) > ((float) minSwipeVelocity)) {
        DebugLog.info(TAG, "WIC SCREEN fling left");
        // A left fling never dismisses a WICLayoutA and is reported as unhandled.
        if (layoutType instanceof WICLayoutA) {
          return false;
        }
        LayoutAnimator.slideOut(
            layoutType,
            true,
            new LayoutAnimator.AnimationListener() {
              @Override
              public void onAnimationEnd() {
                if (callback != null) {
                  callback.onComplete();
                }
              }
            });
        return true;
      }
      horizontalDiff = finish.getX() - start.getX();
      if (horizontalDiff <= ((float) minSwipeDistance)
          || Math.abs(xVelocity) <= ((float) minSwipeVelocity)) {
        return false;
      }
      DebugLog.info(TAG, "WIC SCREEN fling right");
      LayoutAnimator.slideOut(
          layoutType,
          false,
          new LayoutAnimator.AnimationListener() {
            @Override
            public void onAnimationEnd() {
              if (callback != null) {
                callback.onComplete();
              }
            }
          });
      return true;
    } catch (Exception e) {
      return false;
    }
  }
}
