package com.quavavel.free.vpn.gratis.util;

import java.util.Locale;

/**
 * Country names for the two-letter codes of the server list.
 */
public class CountriesNames {

    /** The name of the country with this ISO 3166 two-letter code, in the device's language. */
    public static String getCountryName(String code) {
        return new Locale("", code).getDisplayCountry();
    }
}
