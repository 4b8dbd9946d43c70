package app.callback;

/**
 * IngredientView is implemented by the screen that shows the ingredient list.
 */
public interface IngredientView {

    /**
     * Closes the screen.
     */
    void close();
}
