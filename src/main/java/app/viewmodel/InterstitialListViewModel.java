/*
 * Shows a list of CardItems and passes the clicked item's message to the MessageView. The list
 * LiveData is taken from SearchLiveDataSource when the view model is built. The card adapter is
 * made by initAdapter, which must run before updateList. For non-premium users, a click count
 * stored through NetworkUtils decides between setMessage(true, message) and showMessage.
 */
package app.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.adapter.CardAdapter;
import app.prefs.NetworkUtils;
import app.callback.MessageView;
import app.model.CardItem;
import app.repo.live.SearchLiveDataSource;
import app.res.LayoutIds;

public class InterstitialListViewModel extends AndroidViewModel {
	
	private MessageView navigator;	
	private CardAdapter adapter;
	private LiveData items;		
	private MutableLiveData<CardItem> selectedItem = new MutableLiveData<>();

	public InterstitialListViewModel(Application application, MessageView navigator) {
		super(application);
		this.navigator = navigator;
		this.items =  SearchLiveDataSource.getInstance().loadAll();	
	}

	private CardItem selectItem(Integer position) {
		// position must index the list currently held by the LiveData, whose value must already be
		// set.
		this.selectedItem.setValue(((List<CardItem>) this.getItems().getValue()).get(position));
		return this.selectedItem.getValue();
	}

	public CardAdapter getAdapter(){
		return this.adapter;
	}

	public LiveData getItems(){
		return this.items;
	}

	public void initAdapter(Context context){
		this.adapter = new CardAdapter(true, LayoutIds.cardListItem, this, context);
	}

	public void updateList(List<CardItem> items){
        this.adapter.setItems(items);
        this.adapter.notifyDataSetChanged();
	}

	public void onItemClick(Integer position) {
		CardItem item = this.selectItem(position);
        // The count is raised and saved on every click, premium or not. From a stored 2 it becomes
        // 3; if the navigator's isMessageShown is true it is reset to 0, otherwise it keeps
        // climbing.
        int viewCount = NetworkUtils.getClickCount(this.getApplication()) + 1;
        NetworkUtils.setClickCount(this.getApplication(), viewCount);
		// From the third click on, the navigator may show the interstitial first
		if(!NetworkUtils.isPremium(this.getApplication())) {
			if (NetworkUtils.getClickCount(this.getApplication()) >= 3 && this.navigator.isMessageShown()) {
					navigator.setMessage(true, item.message);
					NetworkUtils.setClickCount(getApplication(), 0);
				} else {
					navigator.showMessage(item.message);
				}
		}else {
			navigator.showMessage(item.message);
		}
		
	}

}
