/*
 * Shows a grid of feature categories and opens the screen matching a clicked entry. The
 * constructor takes the recent-items LiveData from SearchLiveDataSource, and init builds the
 * CategoryAdapter around this view model. setItems gives the adapter the list that onFeatureClick
 * later indexes. The public navigated flag lets only the first recognized click navigate; nothing
 * in this class sets it back to false.
 */
package app.viewmodel;

import app.repo.live.SearchLiveDataSource;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.seltavik.ld.dict.activity.CountryOutlook;
import com.seltavik.ld.dict.activity.EventsForAllActivity;
import com.seltavik.ld.dict.activity.PeopleGridActivity;
import com.seltavik.ld.dict.activity.TopicsListActivity;

import java.util.ArrayList;

import app.adapters.CategoryAdapter;
import app.res.LayoutIds;
import app.res.StringIds2;

public class UspFeaturesViewModel  extends AndroidViewModel {

    private Context context;
    private LiveData featureList;
    private ArrayList items;
    private CategoryAdapter adapter;
    /**
     * Set just before startActivity on a match, so the caller must clear it to allow another
     * navigation.
     */
    public boolean navigated = false;

    public UspFeaturesViewModel(Application application) {
        super(application);
        featureList = SearchLiveDataSource.getInstance().loadRecent();
    }

    public CategoryAdapter getAdapter() {
        return adapter;
    }

    public LiveData getFeatureList() {
        return featureList;
    }

    public void init(Context context) {
        this.context = context;
        adapter = new CategoryAdapter(context, LayoutIds.usp_feature_item, this);
    }

    /**
     * Whichever branch runs, this.items ends up referring to the caller's list itself, which is
     * what onFeatureClick reads.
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

    public void onFeatureClick(int position) {
        // position must be a valid index into the last list given to setItems. A null entry, or
        // one that matches no name, leaves navigated false and does nothing.
        String feature = (String)items.get(position);
        if(!navigated) {
            // Names are compared ignoring case. People, Experiment and invention pass the feature
            // name and a localized title to the target; event and Country open their screens
            // without extras.
            if ((feature != null) && (feature.equalsIgnoreCase("People"))) {
                navigated = true;
                Intent intent = new Intent(context, PeopleGridActivity.class);
                intent.putExtra("data_set_name_usp_list", feature);
                intent.putExtra("topics_list_title", context.getResources().getString(StringIds2.peopleTitle));
                intent.putExtra("fromPage", "Usp features Page");
                // SINGLE_TOP reuses the target Activity if it is already at the top of the stack.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
            } else if ((feature != null) && (feature.equalsIgnoreCase("Experiment"))) {
                navigated = true;
                Intent intent = new Intent(context, TopicsListActivity.class);
                intent.putExtra("topics_list_title", context.getResources().getString(StringIds2.experimentTitle));
                intent.putExtra("data_set_name_usp_list", feature);
                intent.putExtra("fromPage", "Usp features Page");
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
            } else if ((feature != null) && (feature.equalsIgnoreCase("event"))) {
                navigated = true;
                Intent intent = new Intent(context, EventsForAllActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
            } else if ((feature != null) && (feature.equalsIgnoreCase("invention"))) {
                navigated = true;
                Intent intent = new Intent(context, TopicsListActivity.class);
                intent.putExtra("topics_list_title", context.getResources().getString(StringIds2.inventionTitle));
                intent.putExtra("data_set_name_usp_list", feature);
                intent.putExtra("fromPage", "Usp features Page");
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
            } else if ((feature != null) && (feature.equalsIgnoreCase("Country"))) {
                navigated = true;
                Intent intent = new Intent(context, CountryOutlook.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
            }
        }
    }
}
