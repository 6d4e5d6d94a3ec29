/*
 * Shows a URL in a cancelable, title-less dialog whose WebView fills a FrameLayout, with a centred
 * spinner layered above it. onCreate builds the views and starts the load, and a WebViewClient
 * keeps every link inside the same WebView. The pageLoaded flag, shared by the client callbacks,
 * decides when the spinner is hidden. The spinner is never made visible again once gone, so it
 * only covers the first load.
 */
package app.callerid;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

public class WebPageDialog extends Dialog {
    static final String TAG = "IQF";
    private Context context;
    ProgressBar progressBar;
    boolean pageLoaded;
    private String url;

    public WebPageDialog(Context context, String str) {
        super(context);
        this.context = context;
        this.url = str;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Window features must be requested before setContentView, which is why this call comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back press or a touch outside dismisses the dialog.
        setCancelable(true);
        // Gravity.CENTER below centres the spinner over the page.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        String str = this.url;
        FrameLayout frameLayout = new FrameLayout(this.context);
        WebView webView = new WebView(this.context);
        // JavaScript is enabled for the loaded pages.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        this.progressBar = new ProgressBar(this.context, null, android.R.attr.progressBarStyle);
        FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        progressParams.gravity = Gravity.CENTER;
        this.progressBar.setVisibility(View.VISIBLE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                DebugLog.debug(TAG, "setWebViewClient shouldOverrideUrlLoading");
                // Loading the link here and returning true keeps navigation inside this WebView
                // rather than handing it to another app.
                view.loadUrl(url);
                pageLoaded = true;
                return true;
            }

            public void onPageFinished(WebView view, String url) {
                DebugLog.info(TAG, "setWebViewClient onPageFinished: " + url);
                // The spinner is hidden only when no start has been followed by a finish yet, and
                // setting pageLoaded stops repeated finish events from re-entering.
                if (!pageLoaded && progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                    pageLoaded = true;
                    DebugLog.info(TAG, "setWebViewClient onPageFinished inside");
                }
            }

            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                DebugLog.error(TAG, "setWebViewClient onReceivedError: " + description);
                if (progressBar != null) {
                    // The spinner is hidden on any error, whatever pageLoaded holds.
                    progressBar.setVisibility(View.GONE);
                }
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Resetting the flag lets the next onPageFinished hide the spinner.
                pageLoaded = false;
                DebugLog.debug(TAG, "setWebViewClient onPageStarted ");
            }
        });
        webView.loadUrl(str);
        frameLayout.addView(webView);
        // Adding the spinner after the WebView draws it on top, centred by progressParams.
        frameLayout.addView(progressBar, progressParams);
        setContentView(frameLayout, layoutParams);
    }
}
