package app.repo.live;

import androidx.lifecycle.s_2;

import app.util.CrossPromotionDb;

public class QueryLiveDataSource {

    private static QueryLiveDataSource instance;

    private QueryLiveDataSource() {}


    public static synchronized QueryLiveDataSource getInstance(){

        if(instance == null){
            if(instance == null){
                instance = new QueryLiveDataSource();
            }
        }

        return instance;
    }

    public s_2 queryByName(String item, String query){

        s_2 liveData = new s_2();

        // Checked on every call, so the branch follows the current setting; query is ignored when
        // this is off.
        if(CrossPromotionDb.getInstance().isQueryEnabled()){

            liveData.n(CrossPromotionDb.getInstance().queryByName(query, item));

        }else{
            liveData.n(CrossPromotionDb.getInstance().findByName(item));
        }

        return liveData;
    }

}
