/*
 * Holds the text of the multi-field calculator forms in nine positional slots plus two separate
 * results and a result with its unit, and every screen-specific name is only another getter or
 * setter on one of those slots. Because the aliases share storage, writing through one name
 * changes what every other name for that slot reads: setTorqueResult and setField3 both write the
 * slot that getThirdValue reads. The constructors differ only in which slots they fill and leave
 * the rest null. The setters only store the string and never call notifyChange.
 */
package app.model;

import androidx.databinding.BaseObservable;

/**
 * Text fields of the multi-field calculator forms. Each screen names the same positional values
 * its own way: first..sixthValue, firstInput..fourthInput, field1..9, valueA..E, the torque/force,
 * quotient/product and Bernoulli names all read the values in order. The two results of the
 * resistor colour code and horsepower screens (valueF, valueG) and the result with its unit are
 * held apart; each constructor puts them where its screen passes them.
 */
public class BernoulliInput extends BaseObservable {

    /**
     * Positional slots behind every alias: getFirstValue, getFirstInput, getField1, getValueA,
     * getTorqueForce, getDividend and getPressure1 all return v1.
     */
    private String v1, v2, v3, v4, v5, v6, v7, v8, v9;
    /**
     * firstResult is read by getFirstResult and getValueF and written by setFirstResult and
     * setResistance; secondResult is read by getSecondResult and getValueG and written by
     * setSecondResult and setTolerance.
     */
    private String firstResult, secondResult;
    /**
     * These two fields are reached only through getResult, getResultUnit and their setters; no
     * positional alias points at them.
     */
    private String result, resultUnit;

    /**
     * Every field starts null.
     */
    public BernoulliInput() {
    }

    /**
     * Only the two results are set, so every positional getter returns null.
     */
    public BernoulliInput(String firstResult, String secondResult) {
        this.firstResult = firstResult;
        this.secondResult = secondResult;
    }

    /**
     * Fills v1, v2 and the two results; v3 to v9, result and resultUnit stay null.
     */
    public BernoulliInput(String v1, String v2, String firstResult, String secondResult) {
        this.v1 = v1; this.v2 = v2;
        this.firstResult = firstResult; this.secondResult = secondResult;
    }

    /**
     * Fills three values plus the result and its unit; the two separate results stay null.
     */
    public BernoulliInput(String v1, String v2, String v3, String result, String resultUnit) {
        this.v1 = v1; this.v2 = v2; this.v3 = v3;
        this.result = result; this.resultUnit = resultUnit;
    }

    /** The Young's modulus screen passes its result and unit as the fifth and sixth value. */
    public BernoulliInput(String v1, String v2, String v3, String v4, String v5, String v6) {
        // result and resultUnit receive the same strings as v5 and v6, but they remain separate
        // fields: a later setFifthValue changes v5 only, and getResult still returns the string
        // passed here.
        this.v1 = v1; this.v2 = v2; this.v3 = v3; this.v4 = v4; this.v5 = v5; this.v6 = v6;
        this.result = v5; this.resultUnit = v6;
    }

    /**
     * Five values followed by the two results, so getValueA to getValueE read the inputs and
     * getValueF and getValueG read firstResult and secondResult.
     */
    public BernoulliInput(String v1, String v2, String v3, String v4, String v5, String firstResult, String secondResult) {
        this.v1 = v1; this.v2 = v2; this.v3 = v3; this.v4 = v4; this.v5 = v5;
        this.firstResult = firstResult; this.secondResult = secondResult;
    }

    /**
     * The first seven arguments land in the slots that the Bernoulli getters read, in the order
     * pressure1, velocity1, height1, pressure2, velocity2, height2, density, followed by the
     * result.
     */
    public BernoulliInput(String v1, String v2, String v3, String v4, String v5, String v6, String v7, String result) {
        this.v1 = v1; this.v2 = v2; this.v3 = v3; this.v4 = v4; this.v5 = v5; this.v6 = v6; this.v7 = v7;
        this.result = result;
    }

    /**
     * Fills all nine slots, one for each of getField1 to getField9; the results stay null.
     */
    public BernoulliInput(String v1, String v2, String v3, String v4, String v5, String v6, String v7, String v8, String v9) {
        this.v1 = v1; this.v2 = v2; this.v3 = v3; this.v4 = v4; this.v5 = v5; this.v6 = v6; this.v7 = v7; this.v8 = v8; this.v9 = v9;
    }

    /**
     * Aliases for slots one to six; v7 to v9 are reachable only as field7 to field9 or through
     * density.
     */
    public String getFirstValue() { return v1; }
    public void setFirstValue(String s) { v1 = s; }
    public String getSecondValue() { return v2; }
    public void setSecondValue(String s) { v2 = s; }
    public String getThirdValue() { return v3; }
    public void setThirdValue(String s) { v3 = s; }
    public String getFourthValue() { return v4; }
    public void setFourthValue(String s) { v4 = s; }
    public String getFifthValue() { return v5; }
    public void setFifthValue(String s) { v5 = s; }
    public String getSixthValue() { return v6; }
    public void setSixthValue(String s) { v6 = s; }

    /**
     * Only four input aliases exist, over v1 to v4.
     */
    public String getFirstInput() { return v1; }
    public void setFirstInput(String s) { v1 = s; }
    public String getSecondInput() { return v2; }
    public void setSecondInput(String s) { v2 = s; }
    public String getThirdInput() { return v3; }
    public void setThirdInput(String s) { v3 = s; }
    public String getFourthInput() { return v4; }
    public void setFourthInput(String s) { v4 = s; }

    /**
     * The only names that reach all nine slots.
     */
    public String getField1() { return v1; }
    public void setField1(String s) { v1 = s; }
    public String getField2() { return v2; }
    public void setField2(String s) { v2 = s; }
    public String getField3() { return v3; }
    public void setField3(String s) { v3 = s; }
    public String getField4() { return v4; }
    public void setField4(String s) { v4 = s; }
    public String getField5() { return v5; }
    public void setField5(String s) { v5 = s; }
    public String getField6() { return v6; }
    public void setField6(String s) { v6 = s; }
    public String getField7() { return v7; }
    public void setField7(String s) { v7 = s; }
    public String getField8() { return v8; }
    public void setField8(String s) { v8 = s; }
    public String getField9() { return v9; }
    public void setField9(String s) { v9 = s; }

    /**
     * These names have getters only, so a two-way binding cannot write back through valueA to
     * valueG.
     */
    public String getValueA() { return v1; }
    public String getValueB() { return v2; }
    public String getValueC() { return v3; }
    public String getValueD() { return v4; }
    public String getValueE() { return v5; }
    public String getValueF() { return firstResult; }
    public String getValueG() { return secondResult; }

    /**
     * The torque form uses v1 to v3 and the force form uses v4 to v6. For example,
     * setTorqueForce("10"), setTorqueDistance("2") and then setTorqueResult("20") leave "20" in
     * v3, where getThirdValue and getField3 read it.
     */
    public String getTorqueForce() { return v1; }
    public void setTorqueForce(String s) { v1 = s; }
    public String getTorqueDistance() { return v2; }
    public void setTorqueDistance(String s) { v2 = s; }
    /**
     * There is no getter under the torque result's own name, so the value is read back as the
     * third value.
     */
    public void setTorqueResult(String s) { v3 = s; }
    public String getForceTorque() { return v4; }
    public void setForceTorque(String s) { v4 = s; }
    public String getForceDistance() { return v5; }
    public void setForceDistance(String s) { v5 = s; }
    /**
     * The force result overwrites v6, which is the slot that getHeight2 and getSixthValue read.
     */
    public void setForceResult(String s) { v6 = s; }

    /**
     * Same layout as torque and force: the dividend and divisor are in v1 and v2 with the quotient
     * in v3, and the two factors are in v4 and v5 with the product in v6.
     */
    public String getDividend() { return v1; }
    public void setDividend(String s) { v1 = s; }
    public String getDivisor() { return v2; }
    public void setDivisor(String s) { v2 = s; }
    /**
     * The quotient has no getter of its own and is read as the third value.
     */
    public void setQuotient(String s) { v3 = s; }
    public String getFirstFactor() { return v4; }
    public void setFirstFactor(String s) { v4 = s; }
    public String getSecondFactor() { return v5; }
    public void setSecondFactor(String s) { v5 = s; }
    public void setProduct(String s) { v6 = s; }

    /**
     * Bernoulli's seven inputs occupy v1 to v7, so they collide with every other alias for those
     * slots.
     */
    public String getPressure1() { return v1; }
    public void setPressure1(String s) { v1 = s; }
    public String getVelocity1() { return v2; }
    public void setVelocity1(String s) { v2 = s; }
    public String getHeight1() { return v3; }
    public void setHeight1(String s) { v3 = s; }
    public String getPressure2() { return v4; }
    public void setPressure2(String s) { v4 = s; }
    public String getVelocity2() { return v5; }
    public void setVelocity2(String s) { v5 = s; }
    public String getHeight2() { return v6; }
    public void setHeight2(String s) { v6 = s; }
    public String getDensity() { return v7; }
    public void setDensity(String s) { v7 = s; }

    public String getFirstResult() { return firstResult; }
    public void setFirstResult(String s) { firstResult = s; }
    public String getSecondResult() { return secondResult; }
    public void setSecondResult(String s) { secondResult = s; }
    /**
     * Resistance and tolerance are stored in the two separate results, not in a positional slot.
     */
    public void setResistance(String s) { firstResult = s; }
    public void setTolerance(String s) { secondResult = s; }

    public String getResult() { return result; }
    public void setResult(String s) { result = s; }
    public String getResultUnit() { return resultUnit; }
    public void setResultUnit(String s) { resultUnit = s; }
}
