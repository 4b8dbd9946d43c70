package app.callback;

/**
 * The CounterView interface declares methods to control
 * and track counters or sequences within UI components.
 */
public interface CounterView {

    /**
     * Advances the counter to the next step.
     */
    void advance();

    /**
     * Sets the total number of items or steps.
     *
     * @param value The total count.
     */
    void setCount(int value);

    /**
     * Sets the current position in the sequence.
     *
     * @param value The position to set.
     */
    void setPosition(int value);
}
