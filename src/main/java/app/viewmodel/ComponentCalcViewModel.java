/*
 * Builds a set of numeric input rows for a series or parallel resistor or capacitor calculation,
 * then computes the combined value. init must run first, because it supplies the Context and the
 * title. Every later step compares that title against string resources to pick the formula, the
 * hint text and the unit. onCountChanged turns the typed component count into rows through
 * buildInputs and buildInputField, which keep the EditText widgets in the inputs array.
 * onCalculate later reads those widgets through computeResult, which reports failure through the
 * shared hasError flag rather than through its return value.
 */
package app.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import app.analytics.Analytics;
import app.callback.LayoutView;
import app.model.CalculatorState;
import app.res.StringIds2;

public class ComponentCalcViewModel extends AndroidViewModel {


    /**
     * Callback that owns the real layout; rows are handed to it, and result visibility and text
     * are pushed through it.
     */
    private LayoutView view;
    private Context context;
    private String title = "";
    /**
     * One EditText per component, indexed from 0; it stays null until onCountChanged has built
     * rows.
     */
    private EditText[] inputs;
    /**
     * Carries the shortened count text back to the view when a count above 100 is typed.
     */
    private CalculatorState inputValue;
    /**
     * computeResult sets this to true once a field is empty or invalid, and to false after each
     * accepted field; onCalculate reads it right after that call.
     */
    private boolean hasError = false;
    public String countText = "";

    public ComponentCalcViewModel(@NonNull Application application, LayoutView view) {
        super(application);
        this.view = view;
        inputValue = new CalculatorState();
    }

    /**
     * Rebuilds all rows from scratch: the view is refreshed first, then count horizontal rows are
     * created, each holding one field, and handed to the view in order. For count 3 the row ids
     * are 3, 4 and 5, since each id is count plus the row index.
     */
    private void buildInputs(int count) {
        view.refresh();
        // Dropping the old array means fields from an earlier count are not read by computeResult.
        inputs = null;
        if (count != 0) {
            inputs = new EditText[count];
        }
        for (int i = 0; i < count; i++) {
            LinearLayout layout = new LinearLayout(context);
            layout.setId((count + i));
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            buildInputField(layout, i);
            view.setLayout(layout);
        }
    }

    /**
     * Creates field cnt and stores it in inputs before adding it to the row, so computeResult can
     * read it later. The hint index starts at 0, so the first row reads "Resistor R0 (Ohms)". A
     * title that matches none of the four resources leaves the field without a hint.
     */
    private void buildInputField(LinearLayout layout, int cnt) {
        inputs[cnt] = new EditText(context);
        // Signed decimal keyboard; a minus sign can be typed, but computeResult rejects any value
        // that is not above zero.
        inputs[cnt].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (title.equalsIgnoreCase(context.getString(StringIds2.capacitorSeries))) {
            inputs[cnt].setHint("Capacitor C" + cnt + " (nF)");
        } else if (title.equalsIgnoreCase(context.getString(StringIds2.resistorSeries))) {
            inputs[cnt].setHint("Resistor R" + cnt + " (Ohms)");
        } else if (title.equalsIgnoreCase(context.getString(StringIds2.capacitorParallel))) {
            inputs[cnt].setHint("Capacitor C" + cnt + " (nF)");
        } else if (title.equalsIgnoreCase(context.getString(StringIds2.resistorParallel))) {
            inputs[cnt].setHint("Resistor R" + cnt + " (Ohms)");
        }
        inputs[cnt].setLayoutParams(params);
        // Caps each field at 10 characters.
        InputFilter[] filters = {new InputFilter.LengthFilter(10)};
        inputs[cnt].setFilters(filters);
        layout.addView(inputs[cnt]);
    }

    /**
     * Long toast centred on screen; it needs the Context set by init.
     */
    private void showToast(String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * size is the count text and must not exceed inputs.length. Per field, 0 means empty and -1
     * means unparsable, ".", zero or negative. The first such field shows a toast, sets hasError and stops
     * the loop.
     */
    private double computeResult(String size) {
        double result = 0;
        // Series capacitors add as reciprocals: 10 nF and 10 nF give temp 0.1 + 0.1 = 0.2 and a
        // result of 1 / 0.2 = 5.0. If the first field fails, temp stays 0 and 1 / temp is
        // Infinity, but hasError is then true, so onCalculate hides the result.
        if (title.equalsIgnoreCase(context.getString(StringIds2.capacitorSeries))) {
            double temp = 0;
            for (int i = 0; i < Integer.parseInt(size); i++) {
                double cap_val = 0;
                if ((inputs[i] != null) && (!inputs[i].getText().toString().equalsIgnoreCase(""))) {
                    try {
                        if ((!inputs[i].getText().toString().equalsIgnoreCase(".")) && (Double.parseDouble(inputs[i].getText().toString()) > 0))
                            cap_val = Double.parseDouble(inputs[i].getText().toString());
                        else
                            cap_val = -1;

                    } catch (NumberFormatException e) {
                        cap_val = -1;
                    }
                }

                if (cap_val == 0) {
                    showToast(context.getString(StringIds2.emptyValue));
                    hasError = true;
                    break;
                } else if (cap_val == -1) {
                    showToast(context.getString(StringIds2.invalidValue));
                    hasError = true;
                    break;
                } else {
                    hasError = false;
                }
                temp += 1 / cap_val;
            }
            result = 1 / temp;
        } else if (title.equalsIgnoreCase(context.getString(StringIds2.resistorSeries))) {
            double temp = 0;
            for (int i = 0; i < Integer.parseInt(size); i++) {
                double rev_val = 0;
                if ((inputs[i] != null) && (!inputs[i].getText().toString().equalsIgnoreCase(""))) {
                    try {
                        if ((!inputs[i].getText().toString().equalsIgnoreCase(".")) && (Double.parseDouble(inputs[i].getText().toString()) > 0))
                            rev_val = Double.parseDouble(inputs[i].getText().toString());
                        else
                            rev_val = -1;
                    } catch (NumberFormatException e) {
                        rev_val = -1;
                    }
                }
                if (rev_val == 0) {
                    showToast(context.getString(StringIds2.emptyValue));
                    hasError = true;
                    break;
                } else if (rev_val == -1) {
                    showToast(context.getString(StringIds2.invalidValue));
                    hasError = true;
                    break;
                } else {
                    hasError = false;
                }
                temp += rev_val;
            }
            result = temp;
        } else if (title.equalsIgnoreCase(context.getString(StringIds2.capacitorParallel))) {
            double temp = 0;
            for (int i = 0; i < Integer.parseInt(size); i++) {
                double rev_val = 0;
                if ((inputs[i] != null) && (!inputs[i].getText().toString().equalsIgnoreCase(""))) {
                    try {
                        if ((!inputs[i].getText().toString().equalsIgnoreCase(".")) && (Double.parseDouble(inputs[i].getText().toString()) > 0))
                            rev_val = Double.parseDouble(inputs[i].getText().toString());
                        else
                            rev_val = -1;
                    } catch (NumberFormatException e) {
                        rev_val = -1;
                    }
                }
                if (rev_val == 0) {
                    showToast(context.getString(StringIds2.emptyValue));
                    hasError = true;
                    break;
                } else if (rev_val == -1) {
                    showToast(context.getString(StringIds2.invalidValue));
                    hasError = true;
                    break;
                } else {
                    hasError = false;
                }
                temp += rev_val;
            }
            result = temp;
        } else if (title.equalsIgnoreCase(context.getString(StringIds2.resistorParallel))) {
            double temp = 0;
            for (int i = 0; i < Integer.parseInt(size); i++) {
                double cap_val = 0;
                if ((inputs[i] != null) && (!inputs[i].getText().toString().equalsIgnoreCase(""))) {
                    try {
                        if ((!inputs[i].getText().toString().equalsIgnoreCase(".")) && (Double.parseDouble(inputs[i].getText().toString()) > 0))
                            cap_val = Double.parseDouble(inputs[i].getText().toString());
                        else
                            cap_val = -1;

                    } catch (NumberFormatException e) {
                        cap_val = -1;
                    }
                }

                if (cap_val == 0) {
                    showToast(context.getString(StringIds2.emptyValue));
                    hasError = true;
                    break;
                } else if (cap_val == -1) {
                    showToast(context.getString(StringIds2.invalidValue));
                    hasError = true;
                    break;
                } else {
                    hasError = false;
                }
                temp += 1 / cap_val;
            }
            result = 1 / temp;
        }
        // A title matching none of the four branches returns 0.0 and leaves hasError untouched.
        return roundTo3(result);

    }

    /**
     * Rounds to three decimals by scaling: 1.23456 becomes Math.round(1234.56) = 1235, then 1.235.
     */
    private double roundTo3(double myFloat) {
        return Math.round(1000.0 * myFloat) / 1000.0;
    }

    /**
     * Must be called before onCountChanged or onCalculate. The title comes from the "title" extra,
     * and the other methods compare it without regard to case.
     */
    public void init(Context context, Intent intent) {
        this.context = context;
        title = intent.getStringExtra("title");
    }

    /**
     * Logs a click event tagged with the title, then either asks for the count or computes and
     * shows the result. countText must be null, empty or an integer string, since Integer.parseInt
     * throws NumberFormatException otherwise.
     */
    public void onCalculate(View view, String countText) {
        Analytics.getInstance(context)
                .logEvent("user_action", "calculator_button_clicked"
                        , "from " + title
                );
        if ((countText == null) || (countText.equalsIgnoreCase(""))) {
            // The noun in the toast depends on whether the title contains "Resistor"; any other
            // title is treated as capacitors.
            if (title.contains("Resistor")) {

                showToast("Enter number of resistors");
            } else {

                showToast("Enter number of capacitors");
            }
        } else if ((countText.length() > 0) && (Integer.parseInt(countText) > 0)) {

            this.view.setResultVisible(true);
            // The unit is "Ohms" for resistor titles and "nF" otherwise, so two 10 nF series
            // capacitors show "5.0 nF".
            String type = "nF";
            if (title.contains("Resistor")) {
                type = "Ohms";
            }
            this.view.setResultVisible(true);
            String s = computeResult(countText) + " " + type;

            // hasError reflects the computeResult call just made, so a failed field hides the
            // result instead of showing a value built from a partial sum.
            if (!hasError) {
                this.view.setResultText(s);
            } else {
                this.view.setResultVisible(false);
            }
        } else {
            // A count of 0 or a negative number lands here and gets the same prompt as an empty
            // one.
            if (title.contains("Resistor")) {
                showToast("Enter number of resistors");
            } else {

                showToast("Enter number of capacitors");
            }

        }
    }

    /**
     * Resetting is left entirely to the view.
     */
    public void clear() {
        view.reset();

    }

    /**
     * Reacts to each edit of the count. A value from 1 to 100 rebuilds the rows, an empty string
     * only refreshes the view, and 0 or negative values do nothing. s must be empty or parsable by
     * Integer.parseInt.
     */
    public void onCountChanged(String s) {
        if ((s.length() > 0) && (Integer.parseInt(s)) > 0 && (Integer.parseInt(s)) <= 100) {
            buildInputs(Integer.parseInt(s));
        } else {
            if (s.length() == 0) {
                view.refresh();
            }
            if ((s.length() > 0) && (Integer.parseInt(s)) > 0
                    && (Integer.parseInt(s)) > 100) {
                // Typing "101" drops the last character to give "10", and "999" becomes "99". The
                // shortened text is stored in inputValue and passed to the view through
                // showSettings.
                s = s.substring(0, s.length() - 1);
                inputValue.setCount(s);
                view.showSettings(inputValue);
                if (title.contains("Resistor")) {
                    showToast("Number of resistors can't be greater than 100");
                } else {
                    showToast("Number of capacitors can't be greater than 100");
                }
            }
        }
    }
}
