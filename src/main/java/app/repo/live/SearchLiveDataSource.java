/*
 * A singleton whose methods each wrap one WordStore lookup in a new LiveData that is set once: all
 * category objects, names sorted for an input, or dataset names. loadAll gives the same value as
 * CountLiveDataSource.countTotal. The results never update after creation, and setValue needs the
 * main thread.
 */
package app.repo.live;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.util.WordStore;

public class SearchLiveDataSource {

    private static SearchLiveDataSource instance;

    private SearchLiveDataSource() {}


    public static synchronized SearchLiveDataSource getInstance(){

        if(instance == null){
            if(instance == null){
                instance = new SearchLiveDataSource();
            }
        }

        return instance;
    }

    public LiveData loadAll(){

        MutableLiveData data = new MutableLiveData();

        data.setValue(WordStore.getInstance().getCategoryObjects());

        return data;
    }


    public LiveData search(String input){

        MutableLiveData data = new MutableLiveData();

        data.setValue(WordStore.getInstance().getSortedNames(input));

        return data;
    }


    public LiveData loadRecent(){
        MutableLiveData data = new MutableLiveData();

        data.setValue(WordStore.getInstance().getDatasetNames());

        return data;
    }


}
