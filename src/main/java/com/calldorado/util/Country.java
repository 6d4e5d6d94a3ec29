package com.calldorado.util;

/** A country for the country pickers: ISO code, name and dialling code; sorted by name. */
public class Country implements Comparable<Country> {

    public String countryCode;
    public String name;
    public String dialCode;

    @Override
    public int compareTo(Country other) {
        return name.compareToIgnoreCase(other.name);
    }
}
