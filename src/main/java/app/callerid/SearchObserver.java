package app.callerid;

import android.content.Context;

import java.util.Observable;

/** Tells the screens that show a search (each an Observer) that a new server search has arrived. */
public class SearchObserver extends Observable {

    public void onSearchUpdated(Context context) {
        setChanged();
        notifyObservers(context);
    }
}
