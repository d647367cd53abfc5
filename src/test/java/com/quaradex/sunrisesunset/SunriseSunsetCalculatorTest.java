/*
 * Checks the calculator against expected times for two cities and against the polar day and night
 * at Tromsø.
 */
package com.quaradex.sunrisesunset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.time.LocalTime;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

public class SunriseSunsetCalculatorTest {

    /**
     * 21 June and 21 December 2024, built in the default time zone; the calculator reads their day
     * of year and instant.
     */
    private final Calendar june = new GregorianCalendar(2024, Calendar.JUNE, 21);
    private final Calendar december = new GregorianCalendar(2024, Calendar.DECEMBER, 21);

    private static void assertNear(String expected, String actual) {
        // Passes when the two times differ by at most 120 seconds; the failure message shows the
        // actual value.
        assertTrue(actual, Math.abs(LocalTime.parse(expected).toSecondOfDay() - LocalTime.parse(actual).toSecondOfDay()) <= 120);
    }

    @Test
    public void officialTimesMatchTheAlmanacOrMarkPolarDays() {
        SunriseSunsetCalculator tokyo = new SunriseSunsetCalculator(new Location(35.6895, 139.6917), "Asia/Tokyo");
        assertNear("04:25", tokyo.getOfficialSunriseForDate(june));
        SunriseSunsetCalculator newYork = new SunriseSunsetCalculator(new Location(40.7128, -74.006), "America/New_York");
        assertNear("16:32", newYork.getOfficialSunsetForDate(december));

        SunriseSunsetCalculator tromso = new SunriseSunsetCalculator(new Location(69.65, 18.96), "Europe/Oslo");
        // At 69.65° north the December sun never rises and the June sun never sets, so each of
        // these calls returns NONE.
        assertEquals(SunriseSunsetCalculator.NONE, tromso.getOfficialSunriseForDate(december));
        assertEquals(SunriseSunsetCalculator.NONE, tromso.getOfficialSunsetForDate(june));
    }
}
