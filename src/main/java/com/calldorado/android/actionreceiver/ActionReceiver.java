package com.calldorado.android.actionreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.calldorado.android.service.CalldoradoCommunicationService;

import app.callerid.CallStateHandler;
import app.callerid.CommReplyHandler;
import app.callerid.CustomIconReceiver;
import app.callerid.DeviceIdHandler;
import app.callerid.DialIntentReceiver;
import app.callerid.InitIntentHandler;
import app.callerid.IntentHandler;
import app.callerid.PackageRemovedReceiver;
import app.callerid.PriorityIntentHandler;
import app.callerid.ReEngagementReceiver;
import app.callerid.ScrapResultReceiver;
import app.callerid.SdkBootstrap;
import app.callerid.SendRatingHandler;
import app.callerid.SpamRequestHandler;
import app.callerid.WicIntentHandler;

/**
 * The part's broadcast receiver, declared for INITSDK and registered by CalldoradoJobSchedulerService
 * for the rest. A SEARCH goes to the server as a "search" request with the number it carries; every
 * other intent goes down a new chain of IntentHandlers, each taking its own actions and handing the
 * rest to the next.
 */
public class ActionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        if (intent.getAction().equals("com.calldorado.android.intent.SEARCH")) {
            Intent request = new Intent(context, CalldoradoCommunicationService.class);
            request.putExtras(SdkBootstrap.createBundle(context, "search"));
            // The number: phone, encrypted under iv; isAb and manualSearch come back in COMM_END.
            request.putExtras(intent);
            context.startService(request);
            return;
        }
        IntentHandler[] chain = {new CallStateHandler(context), new CommReplyHandler(context), new InitIntentHandler(context),
                new DeviceIdHandler(context), new DialIntentReceiver(context), new PackageRemovedReceiver(context),
                new SendRatingHandler(context), new WicIntentHandler(context), new PriorityIntentHandler(context),
                new ReEngagementReceiver(context), new SpamRequestHandler(context), new ScrapResultReceiver(context),
                new CustomIconReceiver(context)};
        for (int i = 1; i < chain.length; i++) {
            chain[i - 1].setNext(chain[i]);
        }
        chain[0].handleIntent(intent);
    }
}
