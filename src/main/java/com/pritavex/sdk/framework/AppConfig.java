/*
 * Holds the start-up values of the app integration: the Application, app id and key, the first-run
 * and debug flags and the referrer. It also keeps a referrer-checked flag that starts false and
 * changes only through its setter.
 */
package com.pritavex.sdk.framework;

import android.app.Application;

import java.io.Serializable;

class AppConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    private Application application = null;
    private boolean firstRun = false;
    private boolean referrerChecked = false;
    private boolean debugMode = false;
    private String appId = null;
    private String appKey = null;
    private String referrer = null;

    /**
     * Every field except referrerChecked comes from the arguments, so a new config always reports
     * the referrer as not yet checked.
     */
    protected AppConfig(Application application, String appId, String appKey,
                        boolean firstRun, boolean debugMode, String referrer) {
        this.application = application;
        this.appId = appId;
        this.appKey = appKey;
        this.firstRun = firstRun;
        this.debugMode = debugMode;
        this.referrer = referrer;
    }

    protected Application getApplication() {
        return application;
    }

    protected String getAppId() {
        return appId;
    }

    void setAppId(String appId) {
        this.appId = appId;
    }

    protected String getAppKey() {
        return appKey;
    }

    protected void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    /**
     * Autoboxes the primitive field, so it never returns null.
     */
    protected Boolean getReferrerChecked() {
        return referrerChecked;
    }

    /**
     * The argument is unboxed into a primitive field, so passing null throws NullPointerException.
     */
    void setReferrerChecked(Boolean referrerChecked) {
        this.referrerChecked = referrerChecked;
    }

    protected boolean isFirstRun() {
        return firstRun;
    }

    protected boolean isDebugMode() {
        return debugMode;
    }

    protected String getReferrer() {
        return referrer;
    }
}
