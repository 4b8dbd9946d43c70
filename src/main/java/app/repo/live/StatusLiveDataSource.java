/*
 * A singleton that returns StockDatabase's getMoreGamesApps result in a new LiveData that is set
 * once. Unlike the other sources it reads StockDatabase rather than WordStore.
 */
package app.repo.live;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.util.StockDatabase;

public class StatusLiveDataSource {

    private static StatusLiveDataSource instance;

    private StatusLiveDataSource() {}


    public static synchronized StatusLiveDataSource getInstance(){

        if(instance == null){
            if(instance == null){
                instance = new StatusLiveDataSource();
            }
        }

        return instance;
    }


    public LiveData loadStatus(){
        MutableLiveData data = new MutableLiveData();

        data.setValue(StockDatabase.getInstance().getMoreGamesApps());

        return data;
    }

}
