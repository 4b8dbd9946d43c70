package app.analytics;

import androidx.lifecycle.MutableLiveData;

/**
 * Hands the billing flow parameters from the premium view model to its screen, which starts the
 * Play purchase with them.
 */
public class BillingFlow extends MutableLiveData<Object> {
    public void emit(Object billingFlowParams) {
        setValue(billingFlowParams);
    }
}
