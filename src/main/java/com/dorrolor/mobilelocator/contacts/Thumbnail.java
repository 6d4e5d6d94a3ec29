package com.dorrolor.mobilelocator.contacts;

/**
 * A contact's photo URI, ordered by contact id so that a sorted list can be binary searched.
 */
public class Thumbnail implements Comparable<Thumbnail> {

    public long contactId;
    public String url;

    @Override
    public int compareTo(Thumbnail other) {
        return contactId < other.contactId ? -1 : (contactId == other.contactId ? 0 : 1);
    }
}
