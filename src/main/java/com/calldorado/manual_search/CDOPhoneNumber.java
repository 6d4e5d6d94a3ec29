package com.calldorado.manual_search;

/** A number that the host app asks the caller-id part to look up (Calldorado.search). */
public class CDOPhoneNumber {

    private final String phoneNumber;

    public CDOPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
