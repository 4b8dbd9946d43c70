/*
 * Supplies the facts list for one country. init reads the "countryName" extra that
 * CountriesViewModel sets and gets that country's LiveData from the word repository, and setFacts
 * pushes each received list into the adapter.
 */
package app.viewmodel3;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;

import app.adapters.ListItemAdapter;
import app.repository.WordRepository;
import app.res.LayoutIds;

public class FactsViewModel extends AndroidViewModel {
    private List facts;
    private LiveData liveFacts;
    private Context context;
    public String countryName;
    private ListItemAdapter factsAdapter = new ListItemAdapter(LayoutIds.factListItem);

    public FactsViewModel(Application application) {
        super(application);
    }

    public ListItemAdapter getFactsAdapter() {
        return factsAdapter;
    }

    public LiveData getLiveFacts() {
        return liveFacts;
    }

    public void init(Context context, Intent intent) {
        this.context = context;

        countryName = intent.getStringExtra("countryName");
        liveFacts = WordRepository.getInstance().getWordLiveData(countryName);
    }

    /**
     * Both branches leave this.facts as the passed list itself, and the adapter is then refreshed
     * in full.
     */
    public void setFacts(List facts) {
        if (this.facts == null) {
            this.facts = new ArrayList();
            this.facts = facts;
        } else {
            this.facts = null;
            this.facts = new ArrayList();
            this.facts = facts;
        }
        factsAdapter.setItems(this.facts);
        factsAdapter.notifyDataSetChanged();
    }
}
