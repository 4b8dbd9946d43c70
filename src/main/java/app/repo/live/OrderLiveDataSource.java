package app.repo.live;

import androidx.lifecycle.s_2;

import java.util.ArrayList;

import app.util.CrossPromotionDb;

public class OrderLiveDataSource {

    private static OrderLiveDataSource instance;

    private OrderLiveDataSource() {}

    /**
     * Synchronized, so only one instance is created across threads.
     */
    public static synchronized OrderLiveDataSource getInstance(){
        if(instance == null){
            if(instance == null){
                instance = new OrderLiveDataSource();
            }
        }

        return instance;
    }


    /**
     * position must be in 0..ids.size()-1 or IndexOutOfBoundsException is thrown, and an element
     * that is not an Integer throws ClassCastException.
     */
    public s_2 getPrimaryAt(ArrayList ids, int position){

        s_2 orderItem = new s_2();
        Integer id = (Integer) ids.get(position);
        orderItem.n(CrossPromotionDb.getInstance().getPrimary(id));
        return orderItem;
    }

    /**
     * Same index and element rules as getPrimaryAt.
     */
    public s_2 getNextAt(ArrayList ids, int position){

        s_2 orderItem = new s_2();
        Integer id = (Integer) ids.get(position);
        orderItem.n(CrossPromotionDb.getInstance().getNext(id));
        return orderItem;
    }


    /**
     * Same index and element rules as getPrimaryAt.
     */
    public s_2 getOtherAt(ArrayList ids, int position){

        s_2 orderItem = new s_2();
        Integer id = (Integer) ids.get(position);
        orderItem.n(CrossPromotionDb.getInstance().getOther(id));
        return orderItem;
    }



}
