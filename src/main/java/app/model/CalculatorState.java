package app.model;

import androidx.databinding.BaseObservable;

/** Count typed on the series/parallel screen: how many input fields it builds. */
public class CalculatorState extends BaseObservable {

    private String count;

    public String getCount() { return count; }
    public void setCount(String count) { this.count = count; }
}
