/*
 * Builds the STD code list by reading libphonenumber's serialised Indian geocoder table directly.
 * It shows the list through ActivityStateISDCode's shared screen by overriding the title and the
 * rows. stdCodes works in three passes: it groups table entries by place and trunk code, folds
 * groups that cover a whole trunk code, and drops codes hidden under a shorter code of the same
 * place. rows then turns each map entry into "code  place; place".
 */
package com.zentalix.callernamelocationtrackers.activity;

import android.util.Log;

import com.google.i18n.phonenumbers.Phonenumber;
import com.google.i18n.phonenumbers.prefixmapper.PhonePrefixMap;
import com.zentalix.callernamelocationtrackerss.R;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * India's STD (trunk) codes with the places they serve, read from the English data of
 * libphonenumber's offline geocoder for country code 91.
 */
public class ActivitySTDstatepinlist extends ActivityStateISDCode {

    /**
     * Resource path inside the libphonenumber geocoder data, loaded from the classpath.
     */
    public static final String GEOCODER_DATA_INDIA = "/com/google/i18n/phonenumbers/geocoding/data/91_en";

    @Override
    protected int titleText() {
        return R.string.location_std_codes;
    }

    @Override
    protected List<String> rows() {
        List<String> rows = new ArrayList<>();
        for (Map.Entry<String, LinkedHashSet<String>> entry : stdCodes().entrySet()) {
            rows.add(entry.getKey() + "  " + String.join("; ", entry.getValue()));
        }
        return rows;
    }

    /**
     * STD code (with its leading 0) to the places it serves, in code order. The geocoder keys a
     * place by its trunk code, often followed by the first digit of the subscriber number (Pune
     * under 91202 to 91207): the entries that differ only in their last digit are folded into
     * their common trunk code when they all name one place (Kekri keeps 01466 and 01467, as 0146x
     * names other towns too), an entry inside a shorter one (Deolgaonraja's 9172691 in
     * Sindkhedaraja's 917269) is a part of that code's area, and a longer code of a place already
     * listed under a shorter one is dropped.
     */
    public static TreeMap<String, LinkedHashSet<String>> stdCodes() {
        // String keys sort character by character, so 011 comes before 0120, and 0120 before 013.
        TreeMap<String, LinkedHashSet<String>> codes = new TreeMap<>();
        PhonePrefixMap prefixMap = new PhonePrefixMap();
        // A missing resource makes getResourceAsStream return null and the ObjectInputStream
        // constructor throw NullPointerException, which is why that exception is caught alongside
        // IOException.
        try (ObjectInputStream in = new ObjectInputStream(
                ActivitySTDstatepinlist.class.getResourceAsStream(GEOCODER_DATA_INDIA))) {
            prefixMap.readExternal(in);
        } catch (IOException | NullPointerException e) {
            Log.e("STDCodes", "Geocoder data not readable", e);
            return codes;
        }
        // toString() lists the map one "prefix|description" entry a line.
        LinkedHashMap<String, List<String>> siblings = new LinkedHashMap<>();
        HashMap<String, Integer> entriesUnder = new HashMap<>();
        for (String line : prefixMap.toString().split("\n")) {
            int bar = line.indexOf('|');
            // Requires at least two national digits after "91", so the trunk taken below is never
            // empty.
            if (bar < 4 || !line.startsWith("91")) {
                continue;
            }
            String national = line.substring(2, bar);
            String place = line.substring(bar + 1);
            // Drops the final digit: national 2025 gives trunk 202.
            String trunk = national.substring(0, national.length() - 1);
            // lookup returns the longest prefix the table holds for the trunk, so a non-null
            // result means this entry lies inside a shorter listed prefix and is left out.
            if (prefixMap.lookup(new Phonenumber.PhoneNumber().setCountryCode(91)
                    .setNationalNumber(Long.parseLong(trunk))) != null) {
                continue;
            }
            String key = place + "|" + trunk;
            if (!siblings.containsKey(key)) {
                siblings.put(key, new ArrayList<String>());
            }
            siblings.get(key).add(national);
            // Counts every kept entry under this trunk across all places, so the next loop can
            // tell whether one place owns the whole trunk.
            entriesUnder.merge(trunk, 1, Integer::sum);
        }
        LinkedHashMap<String, TreeSet<String>> codesOfPlace = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> entry : siblings.entrySet()) {
            int bar = entry.getKey().lastIndexOf('|');
            String place = entry.getKey().substring(0, bar);
            String trunk = entry.getKey().substring(bar + 1);
            if (!codesOfPlace.containsKey(place)) {
                codesOfPlace.put(place, new TreeSet<String>());
            }
            // Folding needs at least two siblings, and every entry under the trunk must name this
            // place; a lone entry keeps its full code. If entries 202 to 207 all name one place,
            // key place|20 holds six codes and entriesUnder(20) is 6, so 20 is stored; if 208
            // named another place the counts would differ and all six codes stay.
            if (entry.getValue().size() > 1 && entry.getValue().size() == entriesUnder.get(trunk)) {
                codesOfPlace.get(place).add(trunk);
            } else {
                codesOfPlace.get(place).addAll(entry.getValue());
            }
        }
        for (Map.Entry<String, TreeSet<String>> entry : codesOfPlace.entrySet()) {
            String shorter = null;
            // The TreeSet orders codes as strings, so a code comes before its extensions, and
            // every later code that starts with the last kept one is skipped: for 20, 201, 21 it
            // keeps 20 and 21.
            for (String code : entry.getValue()) {
                if (shorter != null && code.startsWith(shorter)) {
                    continue;
                }
                shorter = code;
                // Codes are stored with the leading 0 dialled inside India. Several places may
                // share one code, and they keep the order in which they were met.
                if (!codes.containsKey("0" + code)) {
                    codes.put("0" + code, new LinkedHashSet<String>());
                }
                codes.get("0" + code).add(entry.getKey());
            }
        }
        return codes;
    }
}
