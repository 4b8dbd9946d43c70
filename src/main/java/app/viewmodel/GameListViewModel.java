/*
 * Backs a list of other apps. The constructor takes a LiveData list from StatusLiveDataSource,
 * init builds the StrikeAdapter around this view model, and a click on a row opens that entry's
 * URL in whatever handles ACTION_VIEW. init must run before setItems or onItemClick, and its
 * Context must be an Activity because of the cast.
 */
package app.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.adapter.StrikeAdapter;
import app.data.AppDetail;
import app.repo.live.StatusLiveDataSource;
import app.res.LayoutIds;
import app.util.SyncState;

public class GameListViewModel extends AndroidViewModel {

    private StrikeAdapter adapter;
    private LiveData gameList;
    private MutableLiveData selectedItem = new MutableLiveData();
    private Activity activity;
    private Context context;

    public GameListViewModel(Application application) {
        super(application);
        gameList = StatusLiveDataSource.getInstance().loadStatus();
    }

    public StrikeAdapter getAdapter() {
        return adapter;
    }

    /**
     * Logs the current size, so the LiveData must already hold a non-null List when this is
     * called.
     */
    public LiveData getGameList() {
        System.out.println("more game list size :" + ((List) gameList.getValue()).size());
        return gameList;
    }

    public Context getContext() {
        return context;
    }

    public void init(Context context) {
        this.context = context;
        activity = (Activity) context;
        adapter = new StrikeAdapter(LayoutIds.card_more_games, this);
    }

    public void setItems(List items) {
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    public void onItemClick(Integer pos) {

        // Nothing happens when offline; SyncState decides whether to notify the user.
        if(SyncState.isConnectedOrNotify(context, Boolean.TRUE, null)) {

            AppDetail appDetail = getItemAt(pos);

            Intent viewIntent =
                    new Intent("android.intent.action.VIEW",
                            Uri.parse(appDetail.getUrl()));

            activity.startActivity(viewIntent);

        }

    }

    private AppDetail getItemAt(Integer pos) {
        // Indexes the same list that getGameList returns, and also publishes the chosen AppDetail
        // through selectedItem.
        selectedItem.setValue((AppDetail) ((List) getGameList().getValue()).get(pos));
        return (AppDetail) selectedItem.getValue();
    }

}
