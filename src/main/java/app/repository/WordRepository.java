package app.repository;

import androidx.lifecycle.MutableLiveData;

import app.util.WordStore;
import app.util.RemoteRepository;

public class WordRepository {
    private static WordRepository instance;

    private WordRepository(){

    }

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized WordRepository getInstance(){
        if(instance == null){
            if(instance == null){
                instance = new WordRepository();
            }
        }
        return instance;
    }

    /**
     * Each call creates a new MutableLiveData and passes it the word data for the given id.
     */
    public MutableLiveData getWordLiveData(String id){
        MutableLiveData data = new MutableLiveData();
        data.setValue(RemoteRepository.getInstance().getWordData(id));
        return data;
    }

    /**
     * Reads from WordStore, not from RemoteRepository.
     */
    public MutableLiveData getWordOfTheDayLiveData(){
        MutableLiveData data = new MutableLiveData();
        data.setValue(WordStore.getInstance().getLinkedAttributePairs());
        return data;
    }
}
