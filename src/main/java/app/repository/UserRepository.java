package app.repository;

import androidx.lifecycle.s_2;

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
     * Each call creates a new s_2 and passes it the current remote user data.
     */
    public s_2 getUserLiveData(){
        s_2 data = new s_2();
        data.n(RemoteRepository.getInstance().getUserData());
        return data;
    }
}
