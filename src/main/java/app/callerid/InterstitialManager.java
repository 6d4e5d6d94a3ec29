/*
 * Loads one interstitial for an ad zone by walking the zone's ad profiles in order until one is
 * shown. load starts the pass, tryLoadCurrent builds a request for the current profile through
 * AdLoaderFactory.createRequest, and advance moves on whenever a profile is invalid, has no
 * request type or its request reports onHide. When the index passes the end, the outer listener
 * gets onHide and the targeting store is reset. profileIndex, currentRequest and the flags are
 * shared by these methods, and the index is never reset, so one instance makes one pass through
 * the list.
 */
package app.callerid;

import android.content.Context;

import com.calldorado.android.CalldoradoApplication;

public class InterstitialManager {
    private static final String TAG = "KHR";
    private final VisibilityListener listener;
    private AdProfileList adProfiles;
	private BaseComponent currentRequest;
    /**
     * Only ever grows, so a second load on the same instance continues from where the last pass
     * stopped.
     */
    private int profileIndex = 0;
    private CalldoradoApplication application;
    private TargetingStore adManager;
    private Context context;
    private boolean finished = false;
	private final String adProfileId;
    private boolean loaded = false;

    public InterstitialManager(Context context, String adProfileId, VisibilityListener listener) {
        this.context = context;
		this.adProfileId = adProfileId;
        this.listener = listener;
        application = CalldoradoApplication.getInstance(context);
        adManager = application.getTargetingStore();
        // adProfiles stays null when there is no zone list or no zone for this id; load then only
        // logs and returns.
        if (application.getBannerConfigStore().getAdZoneList() != null && application.getBannerConfigStore().getAdZoneList().getAdZone(adProfileId) != null) {
            adProfiles = application.getBannerConfigStore().getAdZoneList().getAdZone(adProfileId).getAdProfiles();
        } else {
            DebugLog.error(TAG, "adProfileList is null");
        }
    }

    public void load() {
        // Returns with no listener callback when there is nothing to load or ads are disabled, so
        // neither onShow nor onHide reaches the listener.
        if (adProfiles == null || adProfiles.isEmpty() || !application.getClientConfig().isAdsEnabled()) {
            if (adProfiles == null) {
                DebugLog.error(TAG, "adProfileList is null");
            } else if (adProfiles.isEmpty()) {
                DebugLog.error(TAG, "adProfileList is empty");
            } else {
                DebugLog.warning(TAG, "Premium=" + application.getClientConfig().isAdsEnabled());
            }
            return;
        }

        DebugLog.debug(TAG, "loading, adProfileList size = " + adProfiles.size());
        tryLoadCurrent();
    }

    private void tryLoadCurrent() {
        // At the end of the list, advance increments past the size and so reports onHide.
        if (adProfiles == null || adProfiles.isEmpty() || profileIndex == adProfiles.size()) {
            advance();
            DebugLog.warning(TAG, "Trying next because list is null, empty or reached the end");
        } else {
            AdProfileModel irl = adProfiles.get(profileIndex);

            // Invalid profiles are skipped; advance calls back into this method, so a run of
            // invalid profiles is handled by recursion.
            if (!irl.isValid()) {
                DebugLog.error(TAG, "Adprofile is not valid. May be caused by the format of the AdUnit ID. Trying next in list");
                DebugLog.error(TAG, "" + irl.toString());
                advance();
                return;
            } else {
                DebugLog.debug(TAG, "Adprofile is valid. Creating request");
            }
            currentRequest = AdLoaderFactory.createRequest(irl, new VisibilityCallback() {
                @Override
                public void onShow() {
                    // A shown ad marks the manager loaded, which isLoaded reports.
                    finished = true;
                    loaded = true;
                    if (listener != null) {
                        listener.onShow();
                    }
                }

                @Override
                public void onHide() {
                    // Each onHide from the request moves on to the next profile, or ends the pass
                    // with onHide to the outer listener when none are left.
                    advance();
                }
            });
            if (currentRequest != null) {
                // Only "dfp" requests, compared case-sensitively here, get the targeting store.
                if ("dfp".equals(irl.getProvider())) {
                    currentRequest.setTargetingStore(adManager);
                }

                DebugLog.debug(TAG, "Valid provider " + irl.getProvider() +", requesting ad");
                currentRequest.init(context);
            } else {
                DebugLog.debug(TAG, "mCurrentInterstitial == null, trying next");
                advance();
            }
        }
    }

    public void advance() {
        DebugLog.debug(TAG, "Trying next adprofile model on index${} " + profileIndex);
        profileIndex++;

        // Example: with 3 profiles, a failure at index 2 raises the index to 3 and ends the pass,
        // while a failure at index 0 raises it to 1 and loads that profile.
        if (adProfiles == null || profileIndex >= adProfiles.size()) {
            finished = true;
            if (listener != null) {
                listener.onHide();
            }
            if (adManager != null) {
                adManager.reset();
            }
        } else {
            tryLoadCurrent();
        }
    }

	public void destroy() {
		if(currentRequest != null) {
			currentRequest.release();
		} else {
            DebugLog.warning(TAG, "Cannot destroy current interstitial because it is null");
        }
	}

    /**
     * Returns the current request's isReady result, or false before any request exists.
     */
    public boolean show() {
        boolean ready = false;
        if (currentRequest != null) {
            ready = currentRequest.isReady();
            DebugLog.debug(TAG, "showing interstitial " + ready);
        } else {
            DebugLog.warning(TAG, "Cannot show current interstitial because it is null");
        };
        return ready;
    }

    /**
     * Takes effect only once load has created a request; before that the callback is dropped with
     * a warning.
     */
    public void setListener(CompletionCallback completionCallback) {
        if (currentRequest != null) {
            DebugLog.debug(TAG, "Setting interface on interstitial ");
            currentRequest.setCompletionCallback(completionCallback);
        } else {
            DebugLog.warning(TAG, "Cannot set interface on current interstitial because it is null");
        }
    }
	
	public String getAdProfileId() {
		return adProfileId;
	}

    public boolean isLoaded() {
        return loaded;
    }
}
