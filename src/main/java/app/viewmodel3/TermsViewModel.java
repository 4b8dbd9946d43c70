/*
 * Holds the term list screen's data: a snapshot of all items from the user repository taken at
 * construction, the list the adapter shows, and a search that swaps the exposed LiveData for
 * remote matches or back to the snapshot. init must run before setList or onItemClick because it
 * creates the adapter and keeps the context they use. A click pulses the row, then opens the
 * detail screen with the ids of all shown items and the tapped position.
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

import app.adapters.CountryAdapter;
import app.callback2.AnimationCallback;
import app.callback2.LoadingListener;
import app.data.TermItem;
import app.repository.UserRepository;
import app.res.LayoutIds;
import app.util.SyncState;
import app.util.RemoteRepository;

import com.seltavik.ld.dict.activity.CountryDetail;
import com.seltavik.ld.dict.util.FastScroller;

import java.util.ArrayList;
import java.util.List;

public class TermsViewModel extends AndroidViewModel {
    /**
     * Snapshot of the repository list; a blank search restores it.
     */
    private List termItems = null;
    private List filteredList;
    private ArrayList selectedIds;
    private CountryAdapter adapter;
    private LiveData liveTerms;
    private Context context;
    public TableRow.LayoutParams layoutParams;
    private MutableLiveData searchResults;
    /**
     * Set false by the first accepted click and back to true only in setList, which blocks
     * repeated taps while the animation runs.
     */
    public boolean allowClick = true;
    private LoadingListener callback;

    public TermsViewModel(Application application, LoadingListener callback) {
        super(application);
        this.callback = callback;
        liveTerms = UserRepository.getInstance().getUserLiveData();
        loadTerms(liveTerms);
    }

    /**
     * Reads the LiveData value once without observing it; the repository must already hold a
     * non-null list, or size() throws.
     */
    private void loadTerms(LiveData liveData) {
        termItems = new ArrayList<TermItem>();
        for (int i = 0; i < ((List<TermItem>) liveData.getValue()).size(); i++) {
            termItems.add(((List<TermItem>) liveData.getValue()).get(i));
        }
        System.out.println("termItemsList size :" + termItems.size());
    }

    public CountryAdapter getAdapter() {
        return adapter;
    }

    public LiveData getLiveTerms() {
        return liveTerms;
    }

    public void init(Context context, TableRow.LayoutParams layoutParams) {
        this.context = context;
        this.layoutParams = layoutParams;

        adapter = new CountryAdapter(LayoutIds.termListItem, this, context);
    }


    /**
     * filteredList ends as the caller's list in either branch, not a copy.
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
        // The ids of the whole shown list go to the detail screen along with position, which must
        // be a valid index into that list.
        selectedIds = new ArrayList();
        for (int i = 0; i < filteredList.size(); i++) {
            selectedIds.add(((TermItem) filteredList.get(i)).getId());
        }
        if (allowClick) {
            allowClick = false;
            SyncState.animatePulse(view,
                    new AnimationCallback() {
                        @Override
                        public void onEnd() {
                            callback.onSyncChanged(true);
                            Intent i = new Intent(context, CountryDetail.class);
                            i.putExtra("usp_detail_term_ids", selectedIds);
                            i.putExtra("usp_detail_term_pos", position);
                            i.putExtra("usp_detail_title", "Country Details");
                            i.putExtra("usp_data_set_name", "Country");
                            i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            context.startActivity(i);
                        }

                        // Reports false without resetting allowClick.
                        public void onAnimationCancel() {
                            callback.onSyncChanged(false);
                        }
                    });
        }
    }

    /**
     * A blank or null query shows the snapshot. A non-blank one shows remote matches only if there
     * are any; otherwise loading is turned off and the list stays. Each change installs a new
     * LiveData, so observers of the old one see nothing until the screen calls getLiveTerms again
     * after onRetry.
     */
    public void search(String query) {
        int size = 0;
        if (query != null) {
            size = query.trim().length();
        }
        callback.onLoadingChanged(true);
        if (size > 0) {
            ArrayList list = new ArrayList();
            list = RemoteRepository.getInstance().searchTerms(query);
            if (list.size() != 0) {
                searchResults = new MutableLiveData();
                searchResults.setValue(list);
                liveTerms = searchResults;
                callback.onRetry();
            } else {
                callback.onLoadingChanged(false);
            }
        } else {
            searchResults = new MutableLiveData();
            searchResults.setValue(termItems);
            liveTerms = searchResults;
            callback.onRetry();
        }
    }

    /**
     * Passes the shown items' names, unchanged, to the fast scroller, or the full snapshot's names
     * if setList has not run yet.
     */
    public void setupScroller(FastScroller fastScroller, RecyclerView recyclerView) {
        ArrayList<String> termsName;
        List list = new ArrayList();
        list = filteredList != null ? filteredList : termItems;
        termsName = new ArrayList<String>();
        for (int i = 0; i < list.size(); i++) {
            String name = ((TermItem) list.get(i)).getName();
            termsName.add(name);
        }

        if (fastScroller != null) {
            fastScroller.setup(recyclerView, termsName);
        }
    }
}
