/*
 * Holds four LiveData values that the activity writes and observers read: the latest GPS fix, the
 * city name, and two string lists for sunrise and sunset. Each setter calls setValue, so it must
 * run on the main thread, and an observer sees only the latest value.
 */
package com.quaradex.sunrisesunset;

import android.location.Location;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

//タブ間で共有するデータ
public class ItemViewModel extends ViewModel {

    /**
     * This is android.location.Location, from the import, not this package's Location class.
     */
    private final MutableLiveData<Location> selectedItem = new MutableLiveData<>();
    private final MutableLiveData<String> stringItem = new MutableLiveData<>();
    private final MutableLiveData<List<String>> sunrise = new MutableLiveData<>();
    private final MutableLiveData<List<String>> sunset = new MutableLiveData<>();

    public void selectItem(Location item) {
        selectedItem.setValue(item);
    }

    public LiveData<Location> getSelectedItem() {
        return selectedItem;
    }

    public void setStringItem(String item) {
        stringItem.setValue(item);
    }

    public LiveData<String> getStringItem() {
        return stringItem;
    }

    public void input_sunrise(List<String> list) {
        sunrise.setValue(list);
    }

    public LiveData<List<String>> output_sunrise() {
        return sunrise;
    }

    public void input_sunset(List<String> list) {
        sunset.setValue(list);
    }

    public LiveData<List<String>> output_sunset() {
        return sunset;
    }
}
