package app.callback2;

// Reports a boolean result.
public interface ResultListener {
    void onResult(boolean success);
}
