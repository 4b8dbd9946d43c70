/*
 * Turns a tap on a calculator title into the launch of that calculator's screen. init reads the
 * title array from resources, keeps it, and builds a TextAdapter from the titles, this view model
 * and a row layout. onItemClick closes a click gate on the ToggleView for 1200 ms. It then
 * compares the tapped title, ignoring case, with a series of title string resources and starts the
 * first matching activity, passing that title as the "title" extra. init must run first, because
 * onItemClick reads the context and titles it stores.
 */
package app.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import androidx.lifecycle.AndroidViewModel;

import com.seltavik.ld.dict.activity.BernoulliTheoremCalActivity;
import com.seltavik.ld.dict.activity.CableSizeCal;
import com.seltavik.ld.dict.activity.DifferentialPressureCalActivity;
import com.seltavik.ld.dict.activity.FrequencyWavelengthCalActivity;
import com.seltavik.ld.dict.activity.HorsePowerWattCal;
import com.seltavik.ld.dict.activity.HorsepowerCalActivity;
import com.seltavik.ld.dict.activity.MillingSpeedCalActivity;
import com.seltavik.ld.dict.activity.OhmLawCalActivity;
import com.seltavik.ld.dict.activity.PowerFactorCal;
import com.seltavik.ld.dict.activity.ResistanceColorCodeCalActivity;
import com.seltavik.ld.dict.activity.SimpleCalculationCalculators;
import com.seltavik.ld.dict.activity.TorquePowerCalActivity;
import com.seltavik.ld.dict.activity.VelocityOfSoundCalActivity;
import com.seltavik.ld.dict.activity.VolCurPowActivity;
import com.seltavik.ld.dict.activity.YoungModulusCalActivity;

import app.adapters.TextAdapter;
import app.callback.ToggleView;
import res.ArrayIds;
import app.res.LayoutIds;
import app.res.StringIds2;

public class CalculatorListViewModel extends AndroidViewModel {

	/**
	 * Used only as a click gate: onItemClick sets it unchecked and enableClicks sets it checked
	 * again 1200 ms later.
	 */
	private ToggleView repository;
	private Context context;
	/**
	 * Null until init; onItemClick indexes it by the tapped position and returns early while it is
	 * null or empty.
	 */
	private String[] titles;
	
	private TextAdapter adapter;

	/**
	 * Only the toggle is stored here; context, titles and adapter stay null until init, so
	 * getAdapter returns null before then.
	 */
	public CalculatorListViewModel(Application application, ToggleView repository) {
		super(application);
		this.repository = repository;
	}

	public TextAdapter getAdapter() {
		return this.adapter;
	}
	
	public void init(Context context, Intent intent){
		// This context starts every calculator activity and no FLAG_ACTIVITY_NEW_TASK is added, so
		// it must be one that can start activities directly, such as an Activity.
		this.context = context;

		// These titles and the strings looked up in onItemClick come from the same resources, so
		// matching holds in any locale as long as each array entry equals one of those title
		// strings, ignoring case. An entry that equals none of them opens nothing.
		this.titles = context.getResources().getStringArray(ArrayIds.calculatorTitles);
		this.adapter = new TextAdapter(context, this.titles, this, LayoutIds.calculatorListItem);

	}
	
	/**
	 * Runs on the Handler after the delay and opens the gate again.
	 */
	private void enableClicks(){
		this.repository.setChecked(true);
	}

	/**
	 * position must be a valid index into titles; beyond the null and empty test it is not
	 * range-checked.
	 */
	public void onItemClick(int position) {
		if (this.titles == null || this.titles.length <= 0)
			return;

		// Block further clicks briefly while the calculator opens
		this.repository.setChecked(false);
		// The no-argument Handler binds to the calling thread's Looper, so this must run on a
		// thread that has one, normally the main thread. The re-enable is scheduled before any
		// matching, so clicks come back after 1200 ms even when no title matches.
		new Handler().postDelayed(() -> enableClicks(), 1200);

		// Branches are tried in order and the first match wins. The four simple-calculation titles
		// all open SimpleCalculationCalculators, so the title extra is the only thing that tells
		// that activity which one was tapped.
		if (this.titles[position].equalsIgnoreCase(context.getString(StringIds2.firstSimpleCalculationTitle))) {
			Intent i = new Intent(context, SimpleCalculationCalculators.class);
			i.putExtra("title", context.getString(StringIds2.firstSimpleCalculationTitle));
			// With SINGLE_TOP, if this activity is already at the top of the task, the existing
			// instance receives the intent instead of a new one being stacked.
			i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			context.startActivity(i);
		}  else if (this.titles[position]
				.equalsIgnoreCase(context.getString(StringIds2.secondSimpleCalculationTitle))) {
			Intent i = new Intent(context, SimpleCalculationCalculators.class);
			i.putExtra("title", context.getString(StringIds2.secondSimpleCalculationTitle));
			i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			context.startActivity(i);
		}	else if (this.titles[position]
				.equalsIgnoreCase(context.getString(StringIds2.thirdSimpleCalculationTitle))) {
			Intent i = new Intent(context, SimpleCalculationCalculators.class);
			i.putExtra("title", context.getString(StringIds2.thirdSimpleCalculationTitle));
			i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			context.startActivity(i);
		} else if (this.titles[position]
				.equalsIgnoreCase(context.getString(StringIds2.fourthSimpleCalculationTitle))) {
			Intent i = new Intent(context, SimpleCalculationCalculators.class);
			i.putExtra("title", context.getString(StringIds2.fourthSimpleCalculationTitle));
			i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			context.startActivity(i);
		} else if (this.titles[position]
				.equalsIgnoreCase(context.getString(StringIds2.cableSizeTitle))) {
			// From here on each title maps to its own activity class, still with the title as the
			// "title" extra.
			Intent i = new Intent(context, CableSizeCal.class);
			i.putExtra("title", context.getString(StringIds2.cableSizeTitle));
			i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			context.startActivity(i);
		} else if (this.titles[position]
				.equalsIgnoreCase(context.getString(StringIds2.horsePowerWattTitle))) {
			Intent i = new Intent(context, HorsePowerWattCal.class);
			i.putExtra("title", context.getString(StringIds2.horsePowerWattTitle));
			i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			context.startActivity(i);
		} else if (this.titles[position]
				.equalsIgnoreCase(context.getString(StringIds2.powerFactorTitle))) {
			Intent i = new Intent(context,
					PowerFactorCal.class);
			i.putExtra("title", context.getString(StringIds2.powerFactorTitle));
			i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			context.startActivity(i);
		} else if (this.titles[position]
				.equalsIgnoreCase(context.getString(StringIds2.voltageCurrentPowerTitle))) {
			Intent i = new Intent(context,
					VolCurPowActivity.class);
			i.putExtra("title", context.getString(StringIds2.voltageCurrentPowerTitle));
			i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			context.startActivity(i);
		} else if (this.titles[position]
				.equalsIgnoreCase(context.getString(StringIds2.ohmLawTitle))) {
			Intent i = new Intent(context,
					OhmLawCalActivity.class);
			i.putExtra("title", context.getString(StringIds2.ohmLawTitle));
			context.startActivity(i);
		} else if (this.titles[position]
				.equalsIgnoreCase(context.getString(StringIds2.velocityOfSoundTitle))) {
			Intent i = new Intent(context,
					VelocityOfSoundCalActivity.class);
			i.putExtra("title", context.getString(StringIds2.velocityOfSoundTitle));
			i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			context.startActivity(i);
		} else if (this.titles[position]
				.equalsIgnoreCase(context.getString(StringIds2.resistanceColorCodeTitle))) {
			Intent i = new Intent(context,
					ResistanceColorCodeCalActivity.class);
			i.putExtra("title", context.getString(StringIds2.resistanceColorCodeTitle));
			i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			context.startActivity(i);
		} else if (this.titles[position]
				.equalsIgnoreCase(context.getString(StringIds2.frequencyWavelengthTitle))) {
			Intent i = new Intent(context,
					FrequencyWavelengthCalActivity.class);
			i.putExtra("title", context.getString(StringIds2.frequencyWavelengthTitle));
			i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			context.startActivity(i);
		} else if (this.titles[position]
				.equalsIgnoreCase(context.getString(StringIds2.bernoulliTheoremTitle))) {
			Intent i = new Intent(context,
					BernoulliTheoremCalActivity.class);
			i.putExtra("title", context.getString(StringIds2.bernoulliTheoremTitle));
			i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			context.startActivity(i);
		} else if (this.titles[position]
				.equalsIgnoreCase(context.getString(StringIds2.differentialPressureTitle))) {
			Intent i = new Intent(context,
					DifferentialPressureCalActivity.class);
			i.putExtra("title", context.getString(StringIds2.differentialPressureTitle));
			i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			context.startActivity(i);
		} else if (this.titles[position]
				.equalsIgnoreCase(context.getString(StringIds2.torquePowerTitle))) {
			Intent i = new Intent(context,
					TorquePowerCalActivity.class);
			i.putExtra("title", context.getString(StringIds2.torquePowerTitle));
			i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			context.startActivity(i);
		} else if (this.titles[position]
				.equalsIgnoreCase(context.getString(StringIds2.millingSpeedTitle))) {
			Intent i = new Intent(context,
					MillingSpeedCalActivity.class);
			i.putExtra("title", context.getString(StringIds2.millingSpeedTitle));
			i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			context.startActivity(i);
		} else if (this.titles[position]
				.equalsIgnoreCase(context.getString(StringIds2.youngModulusTitle))) {
			Intent i = new Intent(context,
					YoungModulusCalActivity.class);
			i.putExtra("title", context.getString(StringIds2.youngModulusTitle));
			i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			context.startActivity(i);
		} else if (this.titles[position]
				.equalsIgnoreCase(context.getString(StringIds2.horsepowerTitle))) {
			Intent i = new Intent(context,
					HorsepowerCalActivity.class);
			i.putExtra("title", context.getString(StringIds2.horsepowerTitle));
			i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			context.startActivity(i);
		}
	}

}//end of CalculatorListViewModel class
