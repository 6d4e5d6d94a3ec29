package app.callerid;

/** Callbacks of the ad loaders. */
public final class AdCallbacks {

    private AdCallbacks() {
    }

    /** Hears how an AdLoader's request ended. */
    public interface AdLoadListener {
        void onAdSuccess();

        void onAdFailed(String cause);
    }
}
