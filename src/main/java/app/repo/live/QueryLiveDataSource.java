/*
 * A singleton that returns WordStore entities for an item as a one-time MutableLiveData snapshot.
 */
package app.repo.live;

import androidx.lifecycle.MutableLiveData;

import app.util.WordStore;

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

    public MutableLiveData queryByName(String item, String query){

        MutableLiveData liveData = new MutableLiveData();

        // When WordStore reports that all entities have a subcategory, the results are narrowed by
        // both query and item, with the arguments passed in the order (query, item). Otherwise
        // query is ignored and item alone selects.
        if(WordStore.getInstance().allEntitiesHaveSubcategory()){

            liveData.setValue(WordStore.getInstance().getEntitiesBySubcategory(query, item));

        }else{
            liveData.setValue(WordStore.getInstance().getEntitiesByCategory(item));
        }

        return liveData;
    }

}
