/*
 * Launches the resolution screen that an exception carries, from either a HelperFragment or a
 * BaseActivity, and waits for its result. An IntentResolutionException's intent goes to
 * startActivityForResult, and a PendingIntentResolutionException's PendingIntent is sent through
 * its IntentSender. Both cases return false; any other exception returns true. If sending fails,
 * the BaseActivity is finished with RESULT_CANCELED and a result built from the
 * SendIntentException.
 */
package app.intent.helper;

import android.app.PendingIntent;
import android.content.IntentSender;

import app.error.IntentResolutionException;
import app.error.PendingIntentResolutionException;
import app.host.BaseActivity;
import app.host.HelperFragment;
import app.result.ResultFactory;

public abstract class PendingIntentHelper {

    /**
     * The fragment's activity must be a BaseActivity; otherwise the cast in the catch block throws
     * ClassCastException.
     */
    private static void startIntentSenderForFragment(HelperFragment fragment, PendingIntent pendingIntent, int requestCode) {
        try {
            // There is no fill-in intent, the flag mask, flag values and extra flags are all zero,
            // and there are no options, so the PendingIntent is sent as it was built.
            fragment.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, null, 0, 0, 0, null);

        } catch (IntentSender.SendIntentException sendIntentException) {
            ((BaseActivity) fragment.requireActivity()).finishWithResult(BaseActivity.RESULT_CANCELED, ResultFactory.fromException(sendIntentException));
        }
    }


    private static void startIntentSenderForActivity(BaseActivity activity, PendingIntent pendingIntent, int requestCode) {
        try {

            activity.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, null, 0, 0, 0);

        } catch (IntentSender.SendIntentException sendIntentException) {
            // Finishing here means the caller is not left waiting on a request code whose result
            // will not arrive.
            activity.finishWithResult(BaseActivity.RESULT_CANCELED, ResultFactory.fromException(sendIntentException));
        }
    }

    /**
     * Starts the resolution carried by the exception; returns true when the exception has none.
     */
    public static boolean resolveForFragment(HelperFragment fragment, Exception ex){

        if(ex instanceof IntentResolutionException){
            IntentResolutionException error = ((IntentResolutionException) ex);
            // The request code comes from the exception, so the host's result callback can match
            // the answer to this resolution.
            fragment.startActivityForResult(error.getIntent(), error.getRequestCode());
            // False tells the caller that a resolution is now running and its outcome arrives
            // through the result callback.
            return false;

        }else if(ex instanceof PendingIntentResolutionException){
            PendingIntentResolutionException error = ((PendingIntentResolutionException) ex);

            startIntentSenderForFragment(fragment, error.getPendingIntent(), error.getRequestCode());
            return false;

        }else{
            // True means nothing was started, and the caller keeps handling the error itself.
            return true;
        }
    }


    /**
     * Starts the resolution carried by the exception; returns true when the exception has none.
     */
    public static boolean resolveForActivity(BaseActivity activity, Exception ex){

        if(ex instanceof IntentResolutionException){
            IntentResolutionException error = ((IntentResolutionException) ex);

            activity.startActivityForResult(error.getIntent(), error.getRequestCode());
            return false;

        }else if(ex instanceof PendingIntentResolutionException){
            PendingIntentResolutionException error = ((PendingIntentResolutionException) ex);

            startIntentSenderForActivity(activity, error.getPendingIntent(), error.getRequestCode());
            return false;

        }else{
            return true;
        }
    }




}
