/*
 * Tracks a month number from 1 to 12 for an event pager. init starts at the current month, and
 * previousMonth and nextMonth step it within that range. Each step loads that month's events
 * through ItemLiveDataSource, then shows a toast when the list is empty or calls navigator.advance
 * otherwise, and updates the CounterView's count and position around the load. setDays pushes a
 * day list with the current month into the EventMonthPagerAdapter, so init must run before it.
 */
package app.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.Calendar;

import app.adapters.EventMonthPagerAdapter;
import app.callback.CounterView;
import app.repo.live.ItemLiveDataSource;
import app.res.StringIds2;
import app.util.SyncState;

public class CalendarViewModel extends AndroidViewModel {

	private CounterView navigator;

	private EventMonthPagerAdapter adapter;

	public  int month;
	private LiveData events;
	
	private ArrayList days;
	
	private Context context;
	private int day;
	private int year;

	public CalendarViewModel(Application application, CounterView navigator) {
		super(application);
		this.navigator = navigator;
	}

	private void loadMonth(){
		System.out.println("event month :- " + this.month);
        this.events = ItemLiveDataSource.getInstance().loadItem(this.month);
		
		// getValue is cast and sized at once, so loadItem must return LiveData that already holds
		// a list, not one filled in later.
		if(((ArrayList) this.events.getValue()).size() <=0)
			SyncState.showToastMessage(context, this.context.getResources().getString(StringIds2.noEventsMessage), Toast.LENGTH_SHORT);
		else
			this.navigator.advance();
	}
	
	public EventMonthPagerAdapter getAdapter() {
		return this.adapter;
	}
	
	public LiveData getEvents() {
		return this.events;
	}
	
	public void init(Context context, Intent intent) {
		this.context = context;
		
		this.day = intent.getIntExtra("day", 0);
		// Calendar.MONTH counts from 0, so adding 1 gives 1 to 12; in March it yields 2 + 1 = 3.
		// day and year fall back to 0 when their extras are missing.
		this.month = Calendar.getInstance().get(Calendar.MONTH) +1;
		this.year = intent.getIntExtra("year", 0);
		
		adapter = new EventMonthPagerAdapter(context);
        this.navigator.setCount(this.month);
		this.loadMonth();
        this.navigator.setPosition(this.month);
	}
	
	public void setDays(ArrayList days){
		// Both branches end with days pointing at the caller's list, which must not be null
		// because its size is printed next.
		if (this.days == null){
			this.days = new ArrayList();
			this.days = days;
		}else{
			this.days = null;
			this.days = new ArrayList();
			this.days = days;
		}
		System.out.println("event change list size :- " + this.days.size());
		adapter.setMonthData(this.days, this.month);
		adapter.notifyDataSetChanged();
	}
	
	
	public void previousMonth() {
		// The guard tests month before the step: this runs while month is above 1, and nextMonth
		// runs while it is below 12.
		if (this.month > 1){
            this.month -= 1;
            this.navigator.setCount(this.month - 1);
			this.loadMonth();
            this.navigator.setPosition(this.month);
		}

	}

	public void nextMonth() {
		if (this.month < 12){
            this.month += 1;
            this.navigator.setCount(this.month - 1);
			this.loadMonth();
            this.navigator.setPosition(this.month);
		}

	}

}//end of CalendarViewModel class
