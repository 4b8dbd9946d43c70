/*
 * Abstract activity base that adds no members: it combines ActionBarImplementation with the
 * toggle, message, purchase and billing callback interfaces for its subclasses.
 */
package app.ui;

import com.seltavik.ld.dict.activity.ActionBarImplementation;

import app.callback2.ToggleListener;
import app.callback.MessageView;
import app.callback2.PurchaseListener;

import app.billing.BillingCallback;

public abstract class BaseActionBarActivity extends ActionBarImplementation implements ToggleListener,
        MessageView, PurchaseListener, BillingCallback {
}
