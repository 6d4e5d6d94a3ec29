package standin.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

/**
 * The ad network stand-ins' full-screen ad (see AdNetwork): a placeholder with a close button. The
 * ad hears when it is shown and when it is closed.
 */
public class AdScreen extends Activity {

    public interface Listener {
        void onShown();

        void onClosed();
    }

    private static Listener pending;
    private Listener listener;

    public static void show(Context context, Listener listener) {
        pending = listener;
        context.startActivity(new Intent(context, AdScreen.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listener = pending;
        pending = null;
        FrameLayout layout = new FrameLayout(this);
        layout.addView(AdNetwork.placeholder(this), new FrameLayout.LayoutParams(-1, -1));
        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        layout.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        setContentView(layout);
        if (listener != null) {
            listener.onShown();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (listener != null) {
            listener.onClosed();
        }
    }
}
