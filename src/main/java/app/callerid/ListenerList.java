/*
 * Keeps listeners in a list that is created on the first addListener call, so listeners stays null
 * until then. clone delegates to copy.
 */
package app.callerid;

import java.util.ArrayList;

/**
 * Cloneable holder of a list of listeners. A copy gets its own list
 * holding the same listener objects.
 */

public abstract class ListenerList implements Cloneable {
	public interface Listener {
		public void onEvent();
	}
	@Override public Object clone() throws CloneNotSupportedException { return copy(); }

	public void onUpdate(){}

	ArrayList<Listener> listeners = null;

	public void addListener(Listener l){
		if(listeners == null){
			listeners = new ArrayList<Listener>();
		}
		listeners.add(l);
	}

	public ListenerList copy() {
		try {
			ListenerList result = (ListenerList) super.clone();
			// A null list stays null in the copy. The catch is reachable only if the class stopped
			// implementing Cloneable, which is why it throws AssertionError.
			if (listeners != null) {
				ArrayList<Listener> items = listeners;
				result.listeners = new ArrayList<Listener>();
				int size = items.size();
				for (int i = 0; i < size; i++) {
					result.listeners.add(items.get(i));
				}
			}
			return result;
		}catch (CloneNotSupportedException e){
			throw new AssertionError();
		}
	}
}
