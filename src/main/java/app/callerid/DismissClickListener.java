/*
 * On click, runs the supplied callback and then slides the layout up by its own height over 250
 * ms, hiding it and removing it from the group when the animator's listener fires.
 */
package app.callerid;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;


public final class DismissClickListener implements View.OnClickListener {

    final ActionCallback callback;
    final ViewGroup group;
    final LinearLayout layout;

    public DismissClickListener(final ActionCallback callback, final RelativeLayout group, final LinearLayout layout) {
        this.callback = callback;
        this.group = group;
        this.layout = layout;
    }

    @Override
    public final void onClick(final View view) {
        // The callback runs before the animation starts, so it sees the layout still attached and
        // visible; if it throws, the dismissal never starts.
        this.callback.call();
        final PropertyAnimator animator = PropertyAnimator.ofFloat(this.layout, "translationY", new float[] { (float)(-this.layout.getHeight()) });
        animator.addListener(new ListenerList.Listener() {
            public final void onEvent() {
                DismissClickListener.this.layout.setVisibility(View.GONE);
                DismissClickListener.this.group.removeView(DismissClickListener.this.layout);
            }
        });
        animator.setDuration(250).start();
    }
}
