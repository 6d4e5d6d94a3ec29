package app.callerid;

/**
 * Endpoint values used by the SDK.
 */
public enum Endpoint {

    /**
     * The base URL for the analytics service.
     */
    ANALYTIC("http://click.tracker-one.example/srv/logic/?hash=HASH_PLACEHOLDER"),

    /**
     * The base URL for the event service.
     */
    EVENTS("http://sdk.tracker-one.example/sdk/"),

    /**
     * The base URL for the info service.
     */
    INF("http://cdn.config-host.example/sdk/"),

    API("api=1"),

    FLR("3d25f"),

    /**
     * Empty value.
     */
    EMPTY("");

    private String url;

    Endpoint(final String url) {
        this.url = url;
    }

    /**
     * Returns the stored string unchanged so it can be concatenated directly. EMPTY yields "".
     */
    @Override
    public String toString() {
        return this.url;
    }
}
