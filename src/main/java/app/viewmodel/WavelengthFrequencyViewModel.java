/*
 * Converts between frequency and wavelength by dividing the speed of light in m/s, 299792458, by a
 * positive number from a BernoulliInput. One formula serves both ways because speed equals
 * frequency times wavelength. computeFrequency reads the first value and writes "... Hertz" to the
 * first result; computeWavelength reads the second value and writes "... meters" to the second
 * result. Both then hand the input to the InputView through bindInputs. init must supply the
 * context and input first.
 */
package app.viewmodel;

import android.app.Application;
import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;

import app.analytics.Analytics;
import app.callback.InputView;
import app.model.BernoulliInput;

public class WavelengthFrequencyViewModel extends AndroidViewModel {
	
	private InputView navigator;
	private BernoulliInput input;
	private Context context;	
	private String unit;
	
	public WavelengthFrequencyViewModel(Application application, InputView navigator) {
		super(application);
		this.navigator = navigator;
	}
	
	private void showToast(String message){
    	Toast t = Toast.makeText(context, message, Toast.LENGTH_LONG);
		t.setGravity(Gravity.CENTER, 0, 0);
		t.show();
	}
	
	/**
	 * Accepts whatever Double.parseDouble accepts; "NaN" passes here but then fails the
	 * greater-than-zero test.
	 */
	private boolean isNumber(String value){
		try {
			Double.parseDouble(value);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}
	
	private String divideSpeedOfLight(double num){	
		// For 100 this gives 2997924.58, returned as double's own text form.
		double divide = 299792458.0 / num;
		System.out.println(divide);
		return divide+"";
	}
	
	public void init(Context context, BernoulliInput input, String unit){
		// unit is only read as the analytics label in computeFrequency.
		this.unit = unit;
		this.context = context;
		this.input = input;	
	}
	
	public void setInput(BernoulliInput input){
		if (this.input == null)
			this.input = input;
		else
			this.input = input;
	}

	public void computeFrequency() {
		Analytics.getInstance(this.context).logEvent("user_action","calculator_button_clicked","from " + this.unit);
		if (input.getFirstValue() != null && !input.getFirstValue().equalsIgnoreCase("")) {
			if (input.getFirstValue().length() > 0) {
				if (isNumber(input.getFirstValue())) {		
					// Zero and negatives are rejected before the division, so it never divides by
					// zero.
					if(Double.parseDouble(input.getFirstValue()) > 0){						
						input.setFirstResult((divideSpeedOfLight(Double.parseDouble(input.getFirstValue()))) + " Hertz");
						this.navigator.bindInputs(this.input);	
					}else{
						this.showToast("Field cannot have zero(0) value.");
					}
				}else{
					this.showToast("Enter a valid value.");
			    }
			}else{
				this.showToast("Field cannot be left blank.");
		    }
		}else{
			this.showToast("Field cannot be left blank.");
	    }
	}
	
	public void computeWavelength() {
		// Unlike computeFrequency, this logs no analytics event and rejects zero with "Enter a
		// valid value.".
		if (input.getSecondValue() != null && !input.getSecondValue().equalsIgnoreCase("")) {			
			if (input.getSecondValue().length() > 0) {
				if (isNumber(input.getSecondValue())) {	
					if(Double.parseDouble(input.getSecondValue()) > 0){						
						input.setSecondResult((divideSpeedOfLight(Double.parseDouble(input.getSecondValue()))) + " meters");
						this.navigator.bindInputs(this.input);
					}else{
						this.showToast("Enter a valid value.");
					}
				}else{
					this.showToast("Enter a valid value.");
			    }
			}else{
				this.showToast("Field cannot be left blank.");
		    }
		}else{
			this.showToast("Field cannot be left blank.");
	    }
	}
	
	public void resetFrequency(){
		this.input.setFirstResult("");
		this.input.setFirstValue("");
		this.navigator.bindInputs(this.input);
		this.navigator.reset();
	}
	
	/**
	 * Same as resetFrequency but for the second value and result, and it ends with clearInputs
	 * instead of reset.
	 */
	public void resetWavelength(){
		this.input.setSecondResult("");
		this.input.setSecondValue("");
		this.navigator.bindInputs(this.input);
		this.navigator.clearInputs();
	}

}//end of class
