package com.pritavex.sdk.framework;

/**
 * Creates the fetcher that downloads the remote configuration.
 */
final class HttpFetcherFactory {

    private HttpFetcherFactory() {
    }

    static HttpFetcher create() {
        return new HttpFetcher();
    }
}
