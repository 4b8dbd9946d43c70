/*
 * Backs a topic list for one data set named in the launching Intent. init reads the title and data
 * set name, loads matching entries from SearchLiveDataSource, fetches the ordered term ids from
 * WordStore and builds the TopicsAdapter. openTopicDetail relies on that state, so init must run
 * first.
 */
package app.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.seltavik.ld.dict.activity.FeatureDetailActivity;

import java.util.ArrayList;

import app.adapters.TopicsAdapter;
import app.repo.live.SearchLiveDataSource;
import app.util.WordStore;

public class UspTopicsViewModel  extends AndroidViewModel {

    private LiveData topicsList;
    private ArrayList termIds;
    private Context context;
    private ArrayList items;
    private TopicsAdapter adapter;
    private String dataSetName = null;

    public String topicsTitle;

    /**
     * Sends the whole ordered id list together with the clicked position, rather than a single id,
     * plus the data set name.
     */
    public void openTopicDetail(int position) {
        Intent intent = new Intent(context, FeatureDetailActivity.class);
        intent.putExtra("fromPage", "Experiment Topic List");

        intent.putIntegerArrayListExtra("usp_detail_term_ids", termIds);
        intent.putExtra("usp_detail_term_pos", position);
        // the title is plural; its last character is dropped
        String lItems = topicsTitle.substring(0, topicsTitle.length() - 1);

        // A title of "Inventions" yields "Invention Detail". An empty title makes substring throw
        // StringIndexOutOfBoundsException, and a null title throws NullPointerException.
        intent.putExtra("usp_detail_title", lItems + " Detail");
        intent.putExtra("usp_data_set_name",dataSetName);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    public UspTopicsViewModel(Application application) {
        super(application);
    }

    public TopicsAdapter getAdapter() {
        return adapter;
    }

    public LiveData getTopicsList() {
        return topicsList;
    }

    public void init(Context context, Intent intent) {
        this.context = context;
        this.topicsTitle = intent.getStringExtra("topics_list_title");
        this.dataSetName = intent.getStringExtra("data_set_name_usp_list");
        topicsList = SearchLiveDataSource.getInstance().search(dataSetName);
        termIds = WordStore.getInstance().getUspIdsOrdered(dataSetName);
        adapter = new TopicsAdapter(context);
    }

    /**
     * On either branch, this.items ends up as the caller's list, which is then handed to the
     * adapter before it is told to refresh.
     */
    public void setItems(ArrayList items) {
        if(this.items == null) {
            this.items = new ArrayList();
            this.items = items;
        } else {
            this.items = null;
            this.items = new ArrayList();
            this.items = items;
        }
        adapter.setItems(this.items);
        adapter.notifyDataSetChanged();
    }
}
