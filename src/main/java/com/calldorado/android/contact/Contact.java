package com.calldorado.android.contact;

/** A contact of the phone's address book with one of its numbers. */
public class Contact {

    private final long id;
    private final String name;
    private final String phone;

    public Contact(long id, String name, String phone) {
        this.id = id;
        this.name = name;
        this.phone = phone;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
