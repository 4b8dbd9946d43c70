/*
 * Holds the country list screen's data: a snapshot of all items taken from the word repository at
 * construction, the list the adapter currently shows, and a search that swaps the exposed LiveData
 * for remote results or back to the snapshot. The screen must call init before setList or
 * onItemClick, since those use the adapter and context set there. A click pulses the row, then
 * opens the facts screen with the chosen country name. The LoadingListener passed in reports
 * loading and navigation state back to the screen.
 */
package app.viewmodel3;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TableRow;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.WordAdapter;
import app.callback2.AnimationCallback;
import app.callback2.LoadingListener;
import app.data.TermItem;
import app.repository.WordRepository;
import app.res.LayoutIds;
import app.util.SyncState;
import app.util.RemoteRepository;

import com.seltavik.ld.dict.activity.FactsDetail;
import com.seltavik.ld.dict.util.FastScroller;

import java.util.ArrayList;
import java.util.List;

public class CountriesViewModel extends AndroidViewModel {
    /**
     * The full list, copied once at construction; search restores it when the query is blank.
     */
    private List allCountries = null;
    private List filteredList;
    private ArrayList selectedCountries;
    private WordAdapter adapter;
    private LiveData liveCountries;
    private Context context;
    public TableRow.LayoutParams layoutParams;
    private MutableLiveData searchResults;
    /**
     * Guards against double taps: it is cleared on the first accepted click and set again only by
     * setList.
     */
    public boolean allowClick = true;
    private LoadingListener callback;

    public CountriesViewModel(Application application, LoadingListener callback) {
        super(application);
        this.callback = callback;
        liveCountries = WordRepository.getInstance().getWordOfTheDayLiveData();
        loadCountries(liveCountries);
    }

    /**
     * Uppercases each character that starts the string or follows a space, leaves the rest as they
     * are, then trims. Example: " new zealand" becomes "New Zealand", and "USA" stays "USA".
     */
    private String capitalizeWords(String string) {
        char[] array = string.toCharArray();
        char ch = ' ';
        for (int i = 0; i < array.length; i++) {
            if (ch == ' ' && array[i] != ' ') {
                array[i] = Character.toUpperCase(array[i]);
            }
            ch = array[i];
        }
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < array.length; i++) {
            stringBuffer.append(array[i]);
        }
        return stringBuffer.toString().trim();
    }

    /**
     * The repository LiveData must already hold a list here, since its value is read once rather
     * than observed, and a null value would throw on size().
     */
    private void loadCountries(LiveData liveData) {
        allCountries = new ArrayList<TermItem>();
        for (int i = 0; i < ((List<TermItem>) liveData.getValue()).size(); i++) {
            allCountries.add(((List<TermItem>) liveData.getValue()).get(i));
        }
        System.out.println("termItemsList size :" + allCountries.size());
    }

    public WordAdapter getAdapter() {
        return adapter;
    }

    public LiveData getLiveCountries() {
        return liveCountries;
    }

    public void init(Context context, TableRow.LayoutParams layoutParams) {
        this.context = context;
        this.layoutParams = layoutParams;
        adapter = new WordAdapter(LayoutIds.countryListItem, this, context);
    }

    /**
     * Either branch leaves filteredList pointing at the passed list itself, so the adapter and
     * later clicks work on that same list object.
     */
    public void setList(List list) {
        if (filteredList == null) {
            filteredList = new ArrayList();
            filteredList = list;
        } else {
            filteredList = null;
            filteredList = new ArrayList();
            filteredList = list;
        }
        allowClick = true;
        adapter.setItems(filteredList);
        adapter.notifyDataSetChanged();
    }

    public void onItemClick(View view, final Integer position) {
        // Names are collected from the list shown now, so position indexes them in the adapter's
        // order.
        selectedCountries = new ArrayList();
        for (int i = 0; i < filteredList.size(); i++) {
            selectedCountries.add(((TermItem) filteredList.get(i)).getCountryName());
        }
        if (allowClick) {
            allowClick = false;
            SyncState.animatePulse(view,
                    new AnimationCallback() {
                        @Override
                        public void onEnd() {
                            callback.onSyncChanged(true);
                            Intent i = new Intent(context, FactsDetail.class);
                            i.putExtra("countryName", (String) selectedCountries.get(position));
                            i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            context.startActivity(i);
                        }

                        // Cancellation reports false but leaves allowClick false, so clicks stay
                        // blocked until the next setList.
                        public void onAnimationCancel() {
                            callback.onSyncChanged(false);
                        }
                    });
        }
    }

    /**
     * A null or blank query restores the full snapshot. Otherwise the remote result replaces the
     * list only when it is non-empty; an empty result just turns loading off and keeps the current
     * list. A replacement is a new LiveData object, so the screen must call getLiveCountries again
     * after onRetry to see it.
     */
    public void search(String query) {
        int size = 0;
        if (query != null) {
            size = query.trim().length();
        }
        callback.onLoadingChanged(true);
        if (size > 0) {
            ArrayList list = new ArrayList();
            list = RemoteRepository.getInstance().searchCountries(query);
            if (list.size() != 0) {
                searchResults = new MutableLiveData();
                searchResults.setValue(list);
                liveCountries = searchResults;
                callback.onRetry();
            } else {
                callback.onLoadingChanged(false);
            }
        } else {
            searchResults = new MutableLiveData();
            searchResults.setValue(allCountries);
            liveCountries = searchResults;
            callback.onRetry();
        }
    }

    /**
     * Feeds the fast scroller the capitalized names of the shown list, or of the full snapshot
     * before any setList. The names are built even when fastScroller is null.
     */
    public void setupScroller(FastScroller fastScroller, RecyclerView recyclerView) {
        ArrayList<String> countriesName;
        List list = new ArrayList();
        list = filteredList != null ? filteredList : allCountries;
        countriesName = new ArrayList<String>();
        for (int i = 0; i < list.size(); i++) {
            System.out.println("country name:- " + ((TermItem) list.get(i)).getCountryName());
            String name = capitalizeWords(((TermItem) list.get(i)).getCountryName());
            countriesName.add(name);
        }
        if (fastScroller != null) {
            fastScroller.setup(recyclerView, countriesName);
        }
    }
}
