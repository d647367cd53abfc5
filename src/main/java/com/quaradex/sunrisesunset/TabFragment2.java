/*
 * Shows sunrise and sunset times for five dates, one to five weeks ahead, taken from the shared
 * activity-scoped view model. Observers on output_sunrise and output_sunset copy each incoming
 * list into a five-slot array. Each row is then written as "MM.dd - time". Dates are recomputed
 * from the current time on each update, and row j is (j + 1) * 7 days ahead, the same offsets
 * TabFragment1 uses to build its lists. The city label follows the view model's string item.
 */
package com.quaradex.sunrisesunset;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

//1ヵ月後までの日の出・日の入り
public class TabFragment2 extends Fragment {

    /**
     * Five rows each; index j stands for the date (j + 1) weeks ahead.
     */
    private TextView[] textView_sunrise = new TextView[5];
    private TextView[] textView_sunset = new TextView[5];
    private TextView textView_city;
    private ItemViewModel viewModel;
    /**
     * Incoming lists are expected to hold at most five entries, the size of these arrays.
     */
    String[] sunriseList = new String[5];
    String[] sunsetList = new String[5];
    android.location.Location location_get;

    String city;
    /**
     * Set once when the fragment is built; date is overwritten for each row before formatting.
     */
    long now = System.currentTimeMillis();
    Date date = new Date(now);
    /**
     * Month and day only, for example "03.14".
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM.dd");
    private AdView mAdView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab2, container, false);

        viewModel = new ViewModelProvider(requireActivity()).get(ItemViewModel.class);

        textView_city = view.findViewById(R.id.textView_city2);
        textView_sunrise[0] = view.findViewById(R.id.sunrise_1);
        textView_sunrise[1] = view.findViewById(R.id.sunrise_2);
        textView_sunrise[2] = view.findViewById(R.id.sunrise_3);
        textView_sunrise[3] = view.findViewById(R.id.sunrise_4);
        textView_sunrise[4] = view.findViewById(R.id.sunrise_5);

        textView_sunset[0] = view.findViewById(R.id.sunset_1);
        textView_sunset[1] = view.findViewById(R.id.sunset_2);
        textView_sunset[2] = view.findViewById(R.id.sunset_3);
        textView_sunset[3] = view.findViewById(R.id.sunset_4);
        textView_sunset[4] = view.findViewById(R.id.sunset_5);

        viewModel.getSelectedItem().observe(this, location -> {
            location_get = location;
        });

        viewModel.getStringItem().observe(this, s -> {
            city = getString(R.string.city) + s;
            textView_city.setText(city);
        });

        // Copies the list in order, then rewrites all five sunrise rows.
        viewModel.output_sunrise().observe(this, s -> {

            int i = 0;
            for(String sunrise : s){
                sunriseList[i] = sunrise;
                i++;
            }

            for (int j = 0; j < 5; j++) {
                Calendar calendar = Calendar.getInstance();
                // j = 0 gives 7 days ahead and j = 4 gives 35, so each row lines up with the list
                // index it is paired with.
                calendar.add(Calendar.DATE, (j + 1) * 7);
                date = calendar.getTime();
                String dated = simpleDateFormat.format(date);
                // For example, "03.14 - " followed by that week's sunrise string.
                String row = dated + " - " + sunriseList[j];

                textView_sunrise[j].setText(row);
            }
        });

        // Same steps as the sunrise observer, filling the sunset rows.
        viewModel.output_sunset().observe(this, s -> {
            int i = 0;
            for(String sunset : s){
                sunsetList[i] = sunset;
                i++;
            }

            for (int j = 0; j < 5; j++) {
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DATE, (j + 1) * 7);
                date = calendar.getTime();
                String dated = simpleDateFormat.format(date);
                String row = dated + " - " + sunsetList[j];

                textView_sunset[j].setText(row);
            }
        });

        // AdMob(Banner)
        mAdView = view.findViewById(R.id.adView2);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        return view;
    }

}
