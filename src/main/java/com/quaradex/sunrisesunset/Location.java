/*
 * Immutable latitude and longitude pair in degrees, read directly by SunriseSunsetCalculator.
 */
package com.quaradex.sunrisesunset;

//緯度経度
public class Location {

    final double latitude;
    final double longitude;

    public Location(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
