/*
 * Thread base class that holds back its work while IntentHandler.sActive is true, waiting on the
 * IntentHandler.sLock monitor, then runs doWork outside the lock. Waiters wake only when another
 * thread notifies on sLock.
 */
package app.callerid;

public abstract class GatedThread extends Thread {
    private static final String TAG = "L10";

    private final String name;

    public GatedThread(String name) {
        super();
        this.name = name;
    }

    @Override
    public void run() {
        super.run();

        synchronized (IntentHandler.sLock) {
            DebugLog.debug(TAG, "Lock held by=" + name + ", isHeldByCurrentThread=" + IntentHandler.sLock.isHeldByCurrentThread());
            while (IntentHandler.sActive && !isInterrupted()) {
                try {
                    DebugLog.debug(TAG, "Thread " + name + " waiting...");
                    IntentHandler.sLock.wait();
                } catch (InterruptedException e) {
                    // wait clears the interrupt flag when it throws, so it is set again to end the
                    // loop; calling super skips onInterrupted.
                    super.interrupt();
                    e.printStackTrace();
                }
            }
            // Still active here only after an interrupt, in which case doWork is skipped.
            if (IntentHandler.sActive) {
                return;
            }
        }
        doWork();
    }

    public abstract void doWork();

    @Override
    public void interrupt() {
        super.interrupt();
        DebugLog.warning(TAG, "Interrupting thread: " + name);
        onInterrupted();
    }

    public abstract void onInterrupted();
}
