package app.callerid;

import java.util.Observable;

/**
 * Generic notifier for indicating a change.
 */
public final class ChangeNotifier extends Observable {

    /**
     * Marks this notifier as changed.
     */
    public void markChanged() {
        // Observable notifies only after setChanged, so call this before notifyObservers.
        setChanged();
    }
}
