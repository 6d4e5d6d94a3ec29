package com.alvonia.insight.net;

import java.net.InetAddress;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * DNS lookup with a time limit.
 */
public class HostResolver {
    /**
     * The address of host as text; throws the lookup's exception, or TimeoutException after
     * timeoutMs.
     */
    public String resolve(final String host, int timeoutMs) throws Exception {
        FutureTask<InetAddress> lookup = new FutureTask<InetAddress>(new Callable<InetAddress>() {
            @Override
            public InetAddress call() throws Exception {
                return InetAddress.getByName(host);
            }
        });
        Thread thread = new Thread(lookup, "HostResolver");
        thread.setDaemon(true);
        thread.start();

        try {
            return lookup.get(timeoutMs, TimeUnit.MILLISECONDS).getHostAddress();
        } catch (ExecutionException e) {
            throw (Exception) e.getCause();
        }
    }
}
