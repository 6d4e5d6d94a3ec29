package com.calldorado.manual_search;

/** Hears how a search that the host app started goes (ManualSearchManager). */
public interface CDOSearchProcessListener {

    void onSearchSent();

    void onSearchSuccess();

    /** error is a code such as "ERROR_SEARCH_LIMIT_PER_MINUTE_REACHED" or "ERROR_SERVER_NO_RESULT". */
    void onSearchFailed(String error);
}
