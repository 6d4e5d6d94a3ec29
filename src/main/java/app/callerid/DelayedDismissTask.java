/*
 * Slides a banner up out of view and then detaches it, packaged as a Runnable so the caller
 * decides when it runs. run animates translationY over 250 ms, and the listener added to the
 * animator hides the banner and removes it from the stored group.
 */
package app.callerid;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.view.View;

public final class DelayedDismissTask implements Runnable {

    final LinearLayout banner;
    final ViewGroup group;

    public DelayedDismissTask(final RelativeLayout group, final LinearLayout banner) {
        this.group = group;
        this.banner = banner;
    }

    @Override
    public final void run() {
        // The height is read when run executes, not when the task is built; a banner not yet laid
        // out has height 0, gets a target of 0 and is removed without moving.
        final PropertyAnimator animator = PropertyAnimator.ofFloat(this.banner, "translationY", new float[] { (float)(-this.banner.getHeight()) });
        animator.addListener(new ListenerList.Listener() {
            public final void onEvent() {
                DelayedDismissTask.this.banner.setVisibility(View.GONE);
                DelayedDismissTask.this.group.removeView(DelayedDismissTask.this.banner);
            }
        });
        animator.setDuration(250).start();
    }
}
