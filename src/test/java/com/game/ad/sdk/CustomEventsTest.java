/*
 * Checks how CustomEvents turns a JSON config text into integer switches per id: table and entry
 * build the text, initCustomEvents loads it into shared static state, and getEventSwitch reads one
 * id back. Because that state is static and outlives a test, each test first loads its own table.
 * An entry that is off, empty, unparsable or absent yields the id's default (10 for AD_1, 90 for
 * AD_4, 30 for AD_6, 5 for AD_10, 1 for AD_11).
 */
package com.game.ad.sdk;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CustomEventsTest {

    private static String table(String entries) {
        return "{\"customEvents\":[" + entries + "]}";
    }

    private static String entry(String id, boolean on, String value) {
        // The value is always written as a JSON string, even when numeric, while eventSwitch is a
        // JSON boolean.
        return "{\"eventId\":\"" + id + "\",\"eventSwitch\":" + on + ",\"eventValue\":\"" + value + "\"}";
    }

    @Test
    public void readsValuesAndScalesDecimals() {
        CustomEvents.initCustomEvents(table(entry("AD_1", true, "50") + "," + entry("AD_3", true, "0.25")));
        assertEquals(50, CustomEvents.getEventSwitch(CustomEvents.AD_1));
        // The decimal 0.25 comes back as 25, scaled by 100, whereas the whole number 50 comes back
        // unchanged.
        assertEquals(25, CustomEvents.getEventSwitch(CustomEvents.AD_3));
        // Absent from the table: the id's default.
        assertEquals(90, CustomEvents.getEventSwitch(CustomEvents.AD_4));
    }

    @Test
    public void entriesThatAreOffEmptyOrUnparsableGiveTheDefault() {
        CustomEvents.initCustomEvents(table(entry("AD_1", false, "50") + "," + entry("AD_6", true, "")
                + "," + entry("AD_10", true, "many")));
        assertEquals(10, CustomEvents.getEventSwitch(CustomEvents.AD_1));
        assertEquals(30, CustomEvents.getEventSwitch(CustomEvents.AD_6));
        assertEquals(5, CustomEvents.getEventSwitch(CustomEvents.AD_10));

        // A non-object entry ends the search, though a later entry matches.
        CustomEvents.initCustomEvents(table("7," + entry("AD_11", true, "0")));
        // The 7 is not an object, so the AD_11 entry after it is never reached and the default 1
        // is returned rather than 0.
        assertEquals(1, CustomEvents.getEventSwitch(CustomEvents.AD_11));
    }

    @Test
    public void malformedJsonKeepsTheTableAndOneWithoutCustomEventsGivesDefaults() {
        CustomEvents.initCustomEvents(table(entry("AD_2", true, "40")));
        CustomEvents.initCustomEvents("{\"customEvents\":[");
        CustomEvents.initCustomEvents("");
        // Neither the unterminated array nor the empty string replaced the earlier table, so AD_2
        // still reads 40.
        assertEquals(40, CustomEvents.getEventSwitch(CustomEvents.AD_2));

        CustomEvents.initCustomEvents("{\"other\":1}");
        // Well-formed JSON with no customEvents key does replace the table, sending AD_2 back to
        // its default of 10.
        assertEquals(10, CustomEvents.getEventSwitch(CustomEvents.AD_2));
    }
}
