package com.pritavex.sdk.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class NetworkQueueTest {

    @After
    public void stopQueue() {
        NetworkQueueController.stopQueue();
        NetworkQueueController.clearQueue();
    }

    @Test
    public void aQueuedTagIsNotQueuedTwiceAndTheQueueRunsIt() throws Exception {
        final CountDownLatch ran = new CountDownLatch(1);
        Runnable task = new Runnable() {
            @Override
            public void run() {
                ran.countDown();
            }
        };
        NetworkQueueController.runIfAllowed(task, "THROUGHPUT_TEST");
        NetworkQueueController.runIfAllowed(task, "THROUGHPUT_TEST");
        assertEquals(1, NetworkQueueController.getQueueSize());

        NetworkQueueController.startQueue();

        assertTrue(ran.await(5, TimeUnit.SECONDS));
    }
}
