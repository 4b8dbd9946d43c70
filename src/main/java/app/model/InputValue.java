package app.model;

import androidx.databinding.BaseObservable;

/**
 * Form of the two-field converters. The value is the first input (horsepower/watts, or the first
 * power factor input), the second input is used by the power factor screen only, and the result
 * is shown as the converter's hint. The flag tells whether a result is shown.
 */
public class InputValue extends BaseObservable {

    private String value;
    private String secondValue;
    private String result;
    private boolean shown;

    public InputValue() {
    }

    public InputValue(String value, String result, boolean shown) {
        this.value = value;
        this.result = result;
        this.shown = shown;
    }

    public InputValue(String value, String secondValue, String result, boolean shown) {
        this.value = value;
        this.secondValue = secondValue;
        this.result = result;
        this.shown = shown;
    }

    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
    public String getFirstValue() { return value; }
    public String getFirstInput() { return value; }
    public void setFirstInput(String value) { this.value = value; }
    public String getSecondValue() { return secondValue; }
    public String getSecondInput() { return secondValue; }
    public void setSecondInput(String value) { this.secondValue = value; }

    public String getResult() { return result; }
    public void setResult(String result) { this.result = result; }
    public String getHint() { return result; }

    public boolean isSelected() { return shown; }
    public boolean isChecked() { return shown; }
    public boolean isHintVisible() { return shown; }
    public void setResultShown(boolean shown) { this.shown = shown; }
    public void setCalculated(boolean shown) { this.shown = shown; }
}
