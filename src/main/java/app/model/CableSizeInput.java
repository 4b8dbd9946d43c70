package app.model;

import androidx.databinding.BaseObservable;

/**
 * Text fields of the electric forms. The voltage/current/resistance/power screen uses the four
 * named values, Ohm's law reads voltage and current as its first and second value and its result
 * as the third value (the label), and the cable size screen uses power, length, area, the round
 * flag (a result is shown), the target (the current drawn) and the voltage drop. Untouched text
 * fields read as "".
 */
public class CableSizeInput extends BaseObservable {

    private String voltage = "";
    private String current = "";
    private String resistance = "";
    private String power = "";
    private String result;
    private String length;
    private String area;
    private boolean round;
    private String target;
    private String voltageDrop;

    public CableSizeInput() {
    }

    /** Voltage, current, power, resistance: the order VolCurPowActivity passes them in. */
    public CableSizeInput(String voltage, String current, String power, String resistance) {
        this.voltage = voltage;
        this.current = current;
        this.power = power;
        this.resistance = resistance;
    }

    public CableSizeInput(String firstValue, String secondValue, String thirdValue) {
        this.voltage = firstValue;
        this.current = secondValue;
        this.result = thirdValue;
    }

    public CableSizeInput(String power, String length, String area, boolean round, String target, String voltageDrop) {
        this.power = power;
        this.length = length;
        this.area = area;
        this.round = round;
        this.target = target;
        this.voltageDrop = voltageDrop;
    }

    public String getVoltage() { return voltage; }
    public void setVoltage(String voltage) { this.voltage = voltage; }
    public String getCurrent() { return current; }
    public void setCurrent(String current) { this.current = current; }
    public String getResistance() { return resistance; }
    public void setResistance(String resistance) { this.resistance = resistance; }
    public String getPower() { return power; }
    public void setPower(String power) { this.power = power; }
    public void setResult(String result) { this.result = result; }

    public String getFirstValue() { return voltage; }
    public void setFirstValue(String value) { this.voltage = value; }
    public String getSecondValue() { return current; }
    public void setSecondValue(String value) { this.current = value; }
    public String getThirdValue() { return result; }
    public String getLabel() { return result; }

    public String getLength() { return length; }
    public void setLength(String length) { this.length = length; }
    public String getArea() { return area; }
    public void setArea(String area) { this.area = area; }
    public boolean isRound() { return round; }
    public void setRound(boolean round) { this.round = round; }
    public String getTarget() { return target; }
    public void setTarget(String target) { this.target = target; }
    public String getVoltageDrop() { return voltageDrop; }
    public void setVoltageDrop(String voltageDrop) { this.voltageDrop = voltageDrop; }
}
