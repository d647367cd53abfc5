/*
 * Shows today's sunrise and sunset for the current location and publishes weekly forecasts through
 * the shared view model. The city label follows the view model's string item. Each location from
 * getSelectedItem is stored and passed to getTime, which builds a calculator from that location
 * and the device's default time zone. getTime fills the two labels and hands five sunrise and five
 * sunset strings, for 7 to 35 days ahead, to the view model. A banner ad is requested once the
 * view is built.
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

//今日の日の出・日の入の時刻
public class TabFragment1 extends Fragment {

    private TextView textView_city;
    private TextView sunrise_time;
    private TextView sunset_time;

    /**
     * Today's sunrise and sunset strings and the prefixed city label, kept as last computed.
     */
    String sunrise,sunset,city;
    /**
     * Stay 0 until the first non-null location reaches getTime.
     */
    private double wayLatitude = 0;
    private double wayLongitude = 0;
    SunriseSunsetCalculator calculator;
    private ItemViewModel viewModel;
    Location location_sun;//日の出・日の入り計算用の変換後の緯度経度
    android.location.Location location_get;//現在地の緯度経度情報

    private AdView mAdView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab1, container, false);

        // Scoped to the activity, so every fragment of that activity gets the same ItemViewModel
        // instance.
        viewModel = new ViewModelProvider(requireActivity()).get(ItemViewModel.class);

        textView_city = view.findViewById(R.id.textView_city);
        sunrise_time = view.findViewById(R.id.Sunrise);
        sunset_time = view.findViewById(R.id.Sunset);

        viewModel.getStringItem().observe(this, s -> {
            // The label is the R.string.city text followed by the received name.
            city = getString(R.string.city) + s;
            textView_city.setText(city);
        });

        viewModel.getSelectedItem().observe(this, location -> {
            //現在地から日の出・日の入時刻の取得
            location_get = location;
            // Recomputes everything on each new location; a null location changes nothing, since
            // getTime checks for it.
            getTime();
        });

        // AdMob(Banner)
        mAdView = view.findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        return view;
    }

    /**
     * Returns without any change while location_get is null.
     */
    public void getTime(){

        List<String> sunriseList = new ArrayList<>();//1ヵ月後までの日の出
        List<String> sunsetList = new ArrayList<>();//1ヵ月後までの日の入り

        if (location_get != null) {

            //今日
            wayLatitude = location_get.getLatitude();
            wayLongitude = location_get.getLongitude();

            //自作Class Location.javaに緯度、経度を引数として格納（Objectの作成）
            //TimeZone.getDefault().getID()はタイムゾーン
            location_sun = new Location(wayLatitude, wayLongitude);
            // Times are produced for the device's default zone ID.
            calculator = new SunriseSunsetCalculator(location_sun, TimeZone.getDefault().getID());
            sunrise = calculator.getOfficialSunriseForDate(Calendar.getInstance());
            sunset = calculator.getOfficialSunsetForDate(Calendar.getInstance());

            //1週間ごと
            for (int i = 1; i < 6; i++){
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DATE, i * 7);

                //リストの作成
                sunriseList.add(calculator.getOfficialSunriseForDate(calendar));
                sunsetList.add(calculator.getOfficialSunsetForDate(calendar));
                // Pushed on every pass with a growing list; after the last pass the view model
                // holds all five entries, index 0 being one week ahead.
                viewModel.input_sunrise(sunriseList);
                viewModel.input_sunset(sunsetList);
            }

            //画面への表示
            sunrise_time.setText(sunrise);
            sunset_time.setText(sunset);

        }
    }
}
