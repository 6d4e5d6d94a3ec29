package app.callerid;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calldorado.android.CalldoradoApplication;
import com.calldorado.android.ClientConfig;

/**
 * The debug screen's page of the bundled third parties (Tutela, Mars Media, P3): each one's status
 * as the server's config gave it and its switch in the web config, then the install referrer and
 * the times of the last API call and broadcast.
 */
public class TabFragmentProviderB extends Fragment {

    public static TabFragmentProviderB createTab() {
        Bundle args = new Bundle();
        args.putString("PAGE_NAME_KEY", "Third parties");
        TabFragmentProviderB fragment = new TabFragmentProviderB();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ClientConfig config = CalldoradoApplication.getInstance(getContext()).getClientConfig();
        TextView text = new TextView(getContext());
        text.setText("From server:\nTutela = " + config.getTutelaStatus()
                + "\nMarsMedia = " + config.getMarsMediaStatus()
                + "\nP3 = " + config.getP3Status()
                + "\n\nFrom web:\nTutela = " + UiUtils.lookupValue(config.getWebConfig(), config.getTutelaKey())
                + "\nMarsMedia = " + UiUtils.lookupValue(config.getWebConfig(), config.getMarsMediaKey())
                + "\nP3 = " + UiUtils.lookupValue(config.getWebConfig(), config.getP3Key())
                + "\n\nReferrer = " + config.getInstallReferrer()
                + "\nTimeAPI = " + config.getTimeApi()
                + "\nTimeBroadcast = " + config.getTimeBroadcast());
        ScrollView scrollView = DebugServerClient.createScrollView(getContext());
        scrollView.addView(text);
        return scrollView;
    }
}
