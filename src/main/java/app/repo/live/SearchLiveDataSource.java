package app.repo.live;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.s_2;

import app.util.CrossPromotionDb;

public class SearchLiveDataSource {

    private static SearchLiveDataSource instance;

    private SearchLiveDataSource() {}


    /**
     * Synchronized, so concurrent first calls still yield a single instance.
     */
    public static synchronized SearchLiveDataSource getInstance(){

        if(instance == null){
            if(instance == null){
                instance = new SearchLiveDataSource();
            }
        }

        return instance;
    }

    public LiveData loadAll(){

        s_2 data = new s_2();

        data.n(CrossPromotionDb.getInstance().getAll());

        return data;
    }


    /**
     * input is passed on unchanged, and each call makes a new holder, so repeated searches never
     * share one.
     */
    public LiveData search(String input){

        s_2 data = new s_2();

        data.n(CrossPromotionDb.getInstance().search(input));

        return data;
    }


    public LiveData loadRecent(){
        s_2 data = new s_2();

        data.n(CrossPromotionDb.getInstance().getRecent());

        return data;
    }


}
