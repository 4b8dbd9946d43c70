package app.viewmodel;

import android.app.Application;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.SpinnerAdapter;

import app.callback.UnitSelectorView;
import app.model.CableSizeInput;
import app.res.StringIds;
import app.res.StringIds2;

/**
 * Current and voltage drop of a copper cable. The power is given in the unit picked in the
 * spinner (W, kW, HP). The default radio option is single phase at 230 V, the other three phase
 * at 400 V: I = P / V or P / (√3·V), and the drop is 2·L·I·ρ / A or √3·L·I·ρ / A with
 * ρ = 0.0172 Ω·mm²/m, the length L in m and the cross-section A in mm².
 */
public class CableSizeViewModel extends FormulaViewModel<CableSizeInput, UnitSelectorView> {

    private static final double COPPER_RESISTIVITY = 0.0172;
    private static final String[] UNITS = {"W", "kW", "HP"};
    private static final double[] UNIT_WATTS = {1, 1000, 746};

    private ArrayAdapter adapter;

    public CableSizeViewModel(Application application, UnitSelectorView view) {
        super(application, view);
    }

    @Override
    public void init(Context context, CableSizeInput input, String s) {
        super.init(context, input, s);
        adapter = new ArrayAdapter(context, android.R.layout.simple_spinner_item, UNITS);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    public SpinnerAdapter getAdapter() {
        return adapter;
    }

    /**
     * Only stores the model: the screen calls this from setRecord, which this view model itself
     * triggers after calculating, and from reset.
     */
    public void calculate(CableSizeInput input) {
        this.input = input;
    }

    public void onCalculate() {
        logCalculate();
        try {
            double power = Double.parseDouble(input.getPower()) * UNIT_WATTS[Math.max(0, view.getUnitIndex())];
            double length = Double.parseDouble(input.getLength());
            double area = Double.parseDouble(input.getArea());
            if (power <= 0 || length <= 0 || area <= 0) {
                showToast(context.getString(StringIds2.invalidValueMessage));
                return;
            }
            boolean singlePhase = view.getCount() == StringIds.defaultOption;
            double voltage = singlePhase ? 230 : 400;
            double factor = singlePhase ? 2 : Math.sqrt(3);
            double current = singlePhase ? power / voltage : power / (Math.sqrt(3) * voltage);
            double drop = factor * length * current * COPPER_RESISTIVITY / area;
            input.setTarget("Current: " + Math.round(current * 100.0) / 100.0 + " A");
            input.setVoltageDrop("Voltage drop: " + Math.round(drop * 100.0) / 100.0 + " V ("
                    + Math.round(drop / voltage * 10000.0) / 100.0 + " %)");
            input.setRound(true);
            view.setRecord(input);
        } catch (NumberFormatException | NullPointerException e) {
            showToast(context.getString(StringIds2.mandatoryFieldsMessage));
        }
    }

    public void onReset() {
        view.reset();
    }
}
