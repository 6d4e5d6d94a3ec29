package com.calldorado.util;

/** A country for the country pickers: ISO code, name and dialling code; sorted by name. */
public class Country implements Comparable<Country> {

    public String countryCode;
    public String name;
    public String dialCode;

    public Country(String countryCode, String name, String dialCode) {
        this.countryCode = countryCode;
        this.name = name;
        this.dialCode = dialCode;
    }

    @Override
    public int compareTo(Country other) {
        return name.compareToIgnoreCase(other.name);
    }
}
