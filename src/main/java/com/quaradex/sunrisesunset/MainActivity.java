/*
 * Sets up a two-page tab pager, asks for fine location permission and, once it is granted, listens
 * to GPS fixes. Each fix goes into the activity's ItemViewModel. The Geocoder then turns the fix
 * into a locality, which is published as the city name. Nothing listens until a granted result
 * arrives, so after a refusal the view model stays empty.
 */
package com.quaradex.sunrisesunset;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import java.io.IOException;

//タブの表示と現在地・都市名の取得
public class MainActivity extends FragmentActivity implements LocationListener {

    private ItemViewModel viewModel;
    Geocoder geocoder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Scoped to this activity, so the same instance comes back after a configuration change.
        viewModel = new ViewModelProvider(this).get(ItemViewModel.class);
        geocoder = new Geocoder(this);

        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 gets TabFragment2; getCount limits positions to 0 and
                // 1.
                return position == 0 ? new TabFragment1() : new TabFragment2();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.tab1 : R.string.tab2);
            }
        });

        // Answered at once, with no dialog, when granted before.
        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array means the request was cancelled; the request code is not checked.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Updates come from GPS alone, with no minimum interval, but a new fix is reported
            // only after the device moves 1000 metres.
            getSystemService(LocationManager.class)
                    .requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 1000, this);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Published before geocoding, so the position reaches observers even when the lookup
        // throws.
        viewModel.selectItem(location);
        try {
            for (Address address : geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1)) {
                if (address.getLocality() != null) {
                    // At most one address is asked for; a null locality leaves the previous city
                    // in place.
                    viewModel.setStringItem(address.getLocality());
                }
            }
        } catch (IOException e) {
            // The times show without the city.
        }
    }
}
