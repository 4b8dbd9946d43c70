package app.repo.live;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.s_2;

import app.util.CrossPromotionDb;

public class CountLiveDataSource {

    private static CountLiveDataSource instance;

    private CountLiveDataSource() {}


    /**
     * Synchronized, so only one instance is created across threads.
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
        s_2 data = new s_2();

        data.n(CrossPromotionDb.getInstance().getAll());

        return data;

    }


    /**
     * Each call makes a new holder for this id's count.
     */
    public LiveData countById(int id){

        s_2 data = new s_2();

        data.n(CrossPromotionDb.getInstance().countById(id));

        return data;
    }
}
