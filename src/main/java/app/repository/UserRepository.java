package app.repository;

import androidx.lifecycle.MutableLiveData;

import app.util.RemoteRepository;

public class UserRepository {
    private static UserRepository instance;

    private UserRepository(){

    }

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized UserRepository getInstance(){
        if(instance == null){
            if(instance == null){
                instance = new UserRepository();
            }
        }
        return instance;
    }

    /**
     * Each call creates a new MutableLiveData and passes it the current remote user data.
     */
    public MutableLiveData getUserLiveData(){
        MutableLiveData data = new MutableLiveData();
        data.setValue(RemoteRepository.getInstance().getUserData());
        return data;
    }
}
