/*
 * Drives MainActivity under Robolectric, first with a refused and then with a granted location
 * permission. move gives the shadow Geocoder one address and simulates a GPS fix. The assertions
 * read tab text views: nothing may appear without permission, and the times and city must follow
 * each new place.
 */
package com.quaradex.sunrisesunset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void move(double latitude, double longitude, String city) {
        Address address = new Address(Locale.US);
        address.setLocality(city);
        // Later geocoder lookups return this single address until move is called again.
        shadowOf(activity.geocoder).setFromLocation(List.of(address));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        shadowOf(activity.getSystemService(LocationManager.class)).simulateLocation(fix);
        // Runs queued main-thread work, so the location callback and the LiveData updates land
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void refusedThenGrantedPermissionFeedsBothTabs() {
        activity = Robolectric.setupActivity(MainActivity.class);
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked[0]);
        // No updates were registered, so the fix sent below reaches nothing and every checked text
        // stays empty.
        activity.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_DENIED});
        move(35.6895, 139.6917, "Tokyo");
        assertEquals("", text(R.id.textView_city) + text(R.id.Sunrise) + text(R.id.sunrise_1));
        // Both banners have a background even without the permission.
        assertNotNull(activity.findViewById(R.id.adView1).getBackground());
        assertNotNull(activity.findViewById(R.id.adView2).getBackground());

        // Granted in the shadow application before the result is delivered, so the permission
        // state matches the reported grant.
        shadowOf(activity.getApplication()).grantPermissions(asked);
        activity.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        move(35.6895, 139.6917, "Tokyo");
        assertEquals("City: Tokyo", text(R.id.textView_city));
        assertTrue((text(R.id.Sunrise) + text(R.id.Sunset)).matches("(\\d\\d:\\d\\d){2}"));
        // Each checked row has the form dd.dd - dd:dd; the test reads the first sunrise row and
        // the fifth sunset row.
        assertTrue((text(R.id.sunrise_1) + text(R.id.sunset_5)).matches("(\\d\\d\\.\\d\\d - \\d\\d:\\d\\d){2}"));
        String sunrise = text(R.id.Sunrise), week5 = text(R.id.sunset_5);

        move(40.7128, -74.006, "New York");
        assertEquals("City: New York", text(R.id.textView_city2));
        // Moving to a different latitude and longitude must change both today's sunrise and the
        // fifth sunset row.
        assertNotEquals(sunrise, text(R.id.Sunrise));
        assertNotEquals(week5, text(R.id.sunset_5));
    }
}
