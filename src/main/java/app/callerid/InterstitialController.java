package app.callerid;

import android.content.Context;
import android.content.ContextWrapper;

import com.calldorado.android.CalldoradoApplication;

/**
 * Singleton that creates and keeps the requested interstitials.
 */
public class InterstitialController {
	private static final String logTag = "F71";
	private static InterstitialController instance = null;

	private final Context context;
	private CalldoradoApplication application;
	private NamedItemList interstitials;

	/**
	 * Returns the interstitial controller, creating it on first use.
	 * @param ctx Context of the activity or service from which this is called
	 * @return The interstitial instance
	 */
	public static InterstitialController getInstance(ContextWrapper ctx) {
		// The first caller's application context is kept. Contexts passed to later calls are ignored.
		if (instance == null) {
			synchronized (InterstitialController.class) {
				if (instance == null) {
					instance = new InterstitialController(ctx);

					DebugLog.debug(logTag, "Creating new interstitial controller singleton");
				}
			}
		}
		return instance;
	}

	/**
	 * Constructor for this class.
	 * @param ctx Context of the activity or service from which this is called
	 */
	private InterstitialController(ContextWrapper ctx) {
		// The application context is stored, since it is held as long as
		// the singleton lives.
		context = ctx.getApplicationContext();
		application = CalldoradoApplication.getInstance(ctx.getApplicationContext());
		interstitials = new NamedItemList();
	}

	/**
	 * Requests an interstitial without a listener.
	 * @param where String specifying the place where an interstitial might be shown
	 */
	public void show(String where) {
		showWithListener(where, null);
	}

	/**
	 * Requests an interstitial, adds its manager to the list and starts loading it.
	 * @param where String specifying the place where an interstitial might be shown
	 * @param listener Listener passed on to the interstitial manager, may be null
	 */
	public void showWithListener(String where, VisibilityListener listener) {
		// Every call adds a new manager, even for a repeated where. Nothing in this class removes
		// managers except clear().
		InterstitialManager manager = new InterstitialManager(context, where, listener);
		interstitials.add(manager);
		// The manager is added before load() so it is already in the list while it loads.
		manager.load();
	}


	/**
	 * Returns the list of interstitial managers.
	 * @return NamedItemList containing the list of the manager objects.
	 * @see NamedItemList
	 */
	public NamedItemList getInterstitials() {
		if (interstitials != null) {
			DebugLog.debug(logTag, "interstitial list size = " + interstitials.size());
		} else {
			DebugLog.warning(logTag, "interstitial list is null");
		}

		// Returns the live list, not a copy, so changes made by the caller affect this controller.
		return interstitials;
	}

	/**
	 * Clears the interstitial list.
	 */
	public void clear() {
		if (interstitials != null) {
			interstitials.clear();
		}
	}
}
