/*
 * A singleton that looks up a detail record by position in a caller's id list and returns it in a
 * new MutableLiveData that is set once. The three getters take the same arguments and differ only
 * in which WordStore lookup fills the value.
 */
package app.repo.live;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import app.util.WordStore;

public class OrderLiveDataSource {

    private static OrderLiveDataSource instance;

    private OrderLiveDataSource() {}

    public static synchronized OrderLiveDataSource getInstance(){
        if(instance == null){
            if(instance == null){
                instance = new OrderLiveDataSource();
            }
        }

        return instance;
    }


    public MutableLiveData getPrimaryAt(ArrayList ids, int position){

        MutableLiveData orderItem = new MutableLiveData();
        // ids must hold an Integer at position: an index outside 0..size-1 throws
        // IndexOutOfBoundsException, and a non-Integer element throws ClassCastException.
        Integer id = (Integer) ids.get(position);
        orderItem.setValue(WordStore.getInstance().getMockEntityDetail(id));
        return orderItem;
    }

    public MutableLiveData getNextAt(ArrayList ids, int position){

        MutableLiveData orderItem = new MutableLiveData();
        Integer id = (Integer) ids.get(position);
        orderItem.setValue(WordStore.getInstance().getEntityDetail(id));
        return orderItem;
    }


    public MutableLiveData getOtherAt(ArrayList ids, int position){

        MutableLiveData orderItem = new MutableLiveData();
        Integer id = (Integer) ids.get(position);
        orderItem.setValue(WordStore.getInstance().getSingleTermDetail(id));
        return orderItem;
    }



}
