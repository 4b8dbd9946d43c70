/*
 * A lazily created singleton that wraps WordStore category results in LiveData. Each call builds a
 * new MutableLiveData, sets it once and never updates it, so callers get a snapshot; setValue must
 * run on the main thread.
 */
package app.repo.live;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.util.WordStore;

public class CountLiveDataSource {

    private static CountLiveDataSource instance;

    private CountLiveDataSource() {}


    /**
     * Because the method is synchronized, concurrent first calls share one instance.
     */
    public static synchronized CountLiveDataSource getInstance(){

        if(instance == null){
            if(instance == null){
                instance = new CountLiveDataSource();
            }
        }

        return instance;
    }


    public LiveData countTotal(){
        MutableLiveData data = new MutableLiveData();

        data.setValue(WordStore.getInstance().getCategoryObjects());

        return data;

    }


    public LiveData countById(int id){

        MutableLiveData data = new MutableLiveData();

        data.setValue(WordStore.getInstance().getCategoryObjectsByFilter(id));

        return data;
    }
}
