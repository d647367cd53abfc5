/*
 * Computes local sunrise or sunset for one date and place as an HH:mm string, or returns NONE when
 * the sun stays up or stays down all day. Both public methods share computeTime. It picks a 6 h or
 * 18 h starting guess and the matching side of the hour angle.
 */
package com.quaradex.sunrisesunset;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

//日の出・日の入り時刻の計算
public class SunriseSunsetCalculator {

    // The sun does not rise or set that day.
    public static final String NONE = "--:--";

    private final Location location;
    private final TimeZone timeZone;

    public SunriseSunsetCalculator(Location location, String timeZoneId) {
        this.location = location;
        this.timeZone = TimeZone.getTimeZone(timeZoneId);
    }

    public String getOfficialSunriseForDate(Calendar date) {
        return computeTime(date, true);
    }

    public String getOfficialSunsetForDate(Calendar date) {
        return computeTime(date, false);
    }

    // The sunrise equation, angles in degrees.
    private String computeTime(Calendar date, boolean rising) {
        double lngHour = location.longitude / 15;
        // Example: Tokyo on 21 June 2024 is day 173, and lngHour is 139.6917/15 ≈ 9.313, so a
        // rising t is 173 + (6 − 9.313)/24 ≈ 172.862.
        double t = date.get(Calendar.DAY_OF_YEAR) + ((rising ? 6 : 18) - lngHour) / 24;
        double m = 0.9856 * t - 3.289;
        double l = mod(m + 1.916 * sin(m) + 0.020 * sin(2 * m) + 282.634, 360);
        double ra = mod(Math.toDegrees(Math.atan2(0.91764 * sin(l), cos(l))), 360) / 15;
        double sinDec = 0.39782 * sin(l);
        double cosH = (cos(Zenith.OFFICIAL.degrees().doubleValue()) - sinDec * sin(location.latitude))
                / (Math.cos(Math.asin(sinDec)) * cos(location.latitude));
        // Above 1, the sun never climbs to the zenith angle that day; below −1, it never sinks to
        // it. Neither case has a time.
        if (Math.abs(cosH) > 1) {
            return NONE;
        }
        double h = Math.toDegrees(Math.acos(cosH));
        double hour = (rising ? 360 - h : h) / 15 + ra - 0.06571 * t - 6.622 - lngHour
                + timeZone.getOffset(date.getTimeInMillis()) / 3600000.0;
        // mod keeps the minutes in 0–1440, and the extra % 1440 catches rounding up to 1440, so
        // 1439.6 becomes 00:00.
        long minutes = Math.round(mod(hour * 60, 1440)) % 1440;
        return String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60);
    }

    private static double sin(double degrees) {
        return Math.sin(Math.toRadians(degrees));
    }

    private static double cos(double degrees) {
        return Math.cos(Math.toRadians(degrees));
    }

    private static double mod(double value, double range) {
        // Java % keeps the dividend's sign, so adding range shifts negatives: mod(−30, 360) = (−30
        // + 360) % 360 = 330.
        return (value % range + range) % range;
    }
}
