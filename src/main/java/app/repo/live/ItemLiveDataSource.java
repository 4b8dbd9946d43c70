/*
 * A singleton that returns, for an id, a new LiveData holding a one-time snapshot of WordStore's
 * list for that id. Because setValue is used, callers must be on the main thread.
 */
package app.repo.live;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.util.WordStore;

public class ItemLiveDataSource {

    private static ItemLiveDataSource instance;

    private ItemLiveDataSource() {}


    public static synchronized ItemLiveDataSource getInstance(){

        if(instance == null){
            if(instance == null){
                instance = new ItemLiveDataSource();
            }
        }

        return instance;
    }


    public LiveData loadItem(int id){

        MutableLiveData data = new MutableLiveData();

        data.setValue(WordStore.getInstance().getEventAttribute1List(id));

        return data;
    }


}
