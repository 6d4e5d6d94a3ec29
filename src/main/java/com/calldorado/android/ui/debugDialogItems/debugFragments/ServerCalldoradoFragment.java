package com.calldorado.android.ui.debugDialogItems.debugFragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calldorado.android.CalldoradoApplication;
import com.calldorado.android.ClientConfig;

import app.callerid.DebugServerClient;

/**
 * The debug screen's server page: this install's config sent to the debug config server and the
 * server's debug config fetched and applied (DebugServerClient), the "Debug config" switch that
 * keeps the server's other configs out, the stats timer and the stored config.
 */
public class ServerCalldoradoFragment extends Fragment {

    private ClientConfig clientConfig;
    private TextView configView;

    public static ServerCalldoradoFragment createPage() {
        Bundle args = new Bundle();
        args.putString("PAGE_NAME_KEY", "Server");
        ServerCalldoradoFragment fragment = new ServerCalldoradoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Context context = getContext();
        clientConfig = CalldoradoApplication.getInstance(context).getClientConfig();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);

        final Button sendButton = new Button(context);
        sendButton.setText("Send config");
        sendButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                DebugServerClient.sendRootObject(context, new ButtonCallback(sendButton, "Sending config..."));
            }
        });
        layout.addView(sendButton);

        CheckBox debugConfig = new CheckBox(context);
        debugConfig.setText("Debug config");
        debugConfig.setChecked(clientConfig.isDebugConfigEnabled());
        debugConfig.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                clientConfig.setDebugConfigEnabled(checked);
            }
        });
        layout.addView(debugConfig);

        final Button updateButton = new Button(context);
        updateButton.setText("Update config");
        updateButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                DebugServerClient.fetchRootObject(context, new ButtonCallback(updateButton, "Getting config..."));
            }
        });
        layout.addView(updateButton);
        layout.addView(DebugServerClient.createDivider(context));

        LinearLayout statLayout = new LinearLayout(context);
        final EditText statText = new EditText(context);
        statText.setInputType(InputType.TYPE_CLASS_NUMBER);
        statText.setHint("Stat timer (ms) = " + clientConfig.getStatTimer());
        Button statButton = new Button(context);
        statButton.setText("Ok");
        statButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!TextUtils.isEmpty(statText.getText())) {
                    clientConfig.setStatTimer(Long.parseLong(statText.getText().toString()));
                    showConfig();
                }
            }
        });
        statLayout.addView(statText);
        statLayout.addView(statButton);
        layout.addView(statLayout);
        layout.addView(DebugServerClient.createDivider(context));

        configView = new TextView(context);
        showConfig();
        layout.addView(configView);

        ScrollView scrollView = DebugServerClient.createScrollView(context);
        scrollView.addView(layout);
        return scrollView;
    }

    private void showConfig() {
        configView.setText("Config:\n" + clientConfig);
    }

    /** Locks a button while its request runs; the stored config is shown again after it. */
    private class ButtonCallback implements DebugServerClient.DebugRequestCallback {

        private final Button button;
        private final String busyText;
        private final CharSequence text;

        ButtonCallback(Button button, String busyText) {
            this.button = button;
            this.busyText = busyText;
            this.text = button.getText();
        }

        public void onStarted() {
            button.setEnabled(false);
            button.setText(busyText);
        }

        public void onFinished() {
            button.setEnabled(true);
            button.setText(text);
            showConfig();
        }
    }
}
