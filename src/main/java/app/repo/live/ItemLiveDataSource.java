package app.repo.live;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.s_2;

import app.util.CrossPromotionDb;

/**
 * One shared instance, reached only through getInstance.
 */
public class ItemLiveDataSource {

    private static ItemLiveDataSource instance;

    private ItemLiveDataSource() {}


    /**
     * Synchronized, so concurrent first calls still create just one instance.
     */
    public static synchronized ItemLiveDataSource getInstance(){

        if(instance == null){
            if(instance == null){
                instance = new ItemLiveDataSource();
            }
        }

        return instance;
    }


    public LiveData loadItem(int id){

        s_2 data = new s_2();

        data.n(CrossPromotionDb.getInstance().getItem(id));

        return data;
    }


}
