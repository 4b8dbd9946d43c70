/*
 * Static helpers that read and write one user's data in Firestore and copy purchase records
 * between Firestore, Google Play Billing results and the local StockDatabase. Most paths sit under
 * the "user_detail" collection, in a document keyed by the Firebase UID or by
 * SyncState.getUserId(). Each public method starts one asynchronous Firestore or Auth task and
 * returns at once. A private handler then turns the finished task into a callback, local inserts
 * or log output. Loading purchases goes from Firestore to StockDatabase to SyncState, and falls
 * back to the billing client when Firestore has no usable record; storeSubscriptions writes in the
 * other direction.
 */
package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.seltavik.ld.dict.archit.GlobalApplication;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.firestore.WriteBatch;

import app.callback2.CompletionCallback;
import app.callback2.DataCallback;
import app.callback2.PurchaseListener;
import app.data.AppCollectionEntry;
import app.data.PurchaseDetail;
import app.data.UserBasicInfo;
import app.prefs.NetworkUtils;
import app.util.SyncState;
import app.util.StockDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Firestore operations for user and in-app purchase data.
public abstract class FirebaseHelper {
    /**
     * Root collection for per-user data; the user id picks the document and the subcollections
     * (profile, app_collection, inapp_details) hang beneath it.
     */
    private static final String SUBSCRIPTION_COLLECTION_USER_CONSTANT = "user_detail";
    private static final String TAG_INAPP = "InApp";
    private static final String TAG_INAPP_DETAIL = "inAppDetail";

    /**
     * Deletes the signed-in Firebase Auth account and reports the outcome through
     * handleSimpleResult. A user must be signed in, because currentUser() is dereferenced without
     * a null check.
     */
    public static void whenUserReady(CompletionCallback callback){
        // Get the user
        FirebaseUser currentUser = currentUser();

        currentUser.delete()
                .addOnCompleteListener(task -> handleSimpleResult(callback, task));
    }

    /**
     * Reads user_contribution/dict/user_contribute_config/api_keys. The catch only covers
     * exceptions thrown while the request is being built; a failed read arrives later in the task
     * and reaches callback.onFailure.
     */
    public static void fetchApiKeys(DataCallback callback){
        FirebaseFirestore db = GlobalApplication.getFirestore();
        try {
            userContributionDoc(db)
                    .collection("user_contribute_config")
                    .document("api_keys").get()
                    .addOnCompleteListener(task -> handleApiKeysResult(callback, task));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared parent document for the contribution config paths.
     */
    private static DocumentReference userContributionDoc(FirebaseFirestore db) {
        return db.collection("user_contribution")
                .document("dict");
    }

    /**
     * Null when nobody is signed in; anonymous sessions return a non-null user.
     */
    public static FirebaseUser currentUser() {
        return FirebaseAuth.getInstance().getCurrentUser();
    }

    /**
     * Queries the signed-in user's inapp_details records tagged with app_name "Geography". The
     * list is new on every call, so concurrent loads never share results.
     */
    public static void loadInAppDetails(Context context){
        SharedPreferences prefs = context.getSharedPreferences("myPref",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        FirebaseFirestore db = FirebaseFirestore.getInstance();
        List<InAppPurchase> inAppPurchases = new ArrayList<>();

        // Check if user is authenticated and fetch the details
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // With no signed-in user, no query is sent and neither the handler nor its billing
        // fallback runs.
        if (user != null) {
            db.collection(SUBSCRIPTION_COLLECTION_USER_CONSTANT)
                    .document(user.getUid())
                    .collection("inapp_details")
                    .whereEqualTo("app_name", "Geography")
                    .get().addOnCompleteListener(task -> handleInAppDetailsResult(inAppPurchases, context, task));
        }
    }

    /**
     * Sends the same query as loadInAppDetails, but its handler does not set the purchase flag in
     * NetworkUtils and has no SyncState fallback.
     */
    public static void loadInAppDetailsLegacy(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("myPref",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        FirebaseFirestore db = FirebaseFirestore.getInstance();
        List<InAppPurchase> inAppPurchases = new ArrayList<>();

        // Check if user is authenticated and fetch the details
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user != null) {
            db.collection(SUBSCRIPTION_COLLECTION_USER_CONSTANT)
                    .document(user.getUid())
                    .collection("inapp_details")
                    .whereEqualTo("app_name", "Geography")
                    .get().addOnCompleteListener(task -> handleInAppDetailsLegacyResult(inAppPurchases, context, task));
        }
    }

    /**
     * Short-circuits, so isAnonymous() is only called when a user exists.
     */
    public static boolean isLoggedIn(){
        return currentUser() != null && !currentUser().isAnonymous();
    }

    /**
     * Answers true only when the user document exists and user_account_delete_status reads as 1. A
     * failed read, a missing document or a missing field all give false.
     */
    public static void checkAccountDeleted(DeletionStatusCallback callback)
    {
        String userId = SyncState.getUserId();
        System.out.println("User id isUserDeleted :- "+SyncState.getUserId());

        FirebaseFirestore db = GlobalApplication.getFirestore();
        db .collection(SUBSCRIPTION_COLLECTION_USER_CONSTANT)
                .document(userId)
                .get()
                .addOnCompleteListener(new OnCompleteListener() {
                    @Override
                    public void onComplete(Task task) {
                        // A failed read counts as "not deleted" rather than as an error.
                        if (!task.isSuccessful()) {
                            callback.onResult(false);
                            return;
                        }
                        DocumentSnapshot document = ((DocumentSnapshot) task.getResult());
                        int isUserDeleted = 0;
                        if (document.exists())
                        {
                            // The field's text is parsed, so a stored Long 1 becomes "1" and then
                            // 1. Text that is not an integer, such as "1.0", makes parseInt throw
                            // inside the listener, and the callback is never called.
                            if(document.get("user_account_delete_status")!=null)
                                isUserDeleted = Integer.parseInt(document.get("user_account_delete_status").toString());
                        }

                        callback.onResult(isUserDeleted == 1);
                    }
                });

    }

    /**
     * Sets one deletion flag to 1 in the user document. isAuthDelete=true writes
     * user_account_delete_auth_status; false writes user_account_delete_status, which is the field
     * checkAccountDeleted reads.
     */
    public static void markAccountDeleted(boolean isAuthDelete,CompletionCallback callback)
    {

        String userId = SyncState.getUserId();


        //Create a batch to save
        FirebaseFirestore db = GlobalApplication.getFirestore();
        WriteBatch batch = db.batch();
        DocumentReference userDocRef = db.collection(SUBSCRIPTION_COLLECTION_USER_CONSTANT).document(userId);

        Map<String, Object> user = new HashMap<>();

        String userParm = isAuthDelete ? "user_account_delete_auth_status" : "user_account_delete_status";

        user.put(userParm,1);

        // mergeFields limits the write to that single flag, so the document's other fields
        // survive, and the document is created if it does not exist.
        batch.set(userDocRef, user, SetOptions.mergeFields(userParm));

        //Commit the batch
        batch.commit().addOnCompleteListener(task -> handleUserInfoSaved(callback, task));
    }

    /**
     * Queues the profile and app_collection writes in one batch, so the commit stores both or
     * neither. The result goes to callback, which may be null.
     */
    public static void saveUserBasicInfo(FirebaseUser user,String apiKey, String facebookAppId,CompletionCallback callback){
        FirebaseFirestore db = GlobalApplication.getFirestore();
        WriteBatch batch = db.batch();

        // A missing photo URL is stored as null, not as text. The last value is 1 when isAnonymous() is true
        // and 0 otherwise.
        UserBasicInfo info = new UserBasicInfo(
                user.getUid(),
                user.getDisplayName(),
                user.getEmail(),
                user.getPhoneNumber(),
                user.getPhotoUrl() != null ? user.getPhotoUrl().toString() : null,
                (user.isAnonymous()) ? 1 : 0
        );

        Map<String, Object> resultProfileMap = info.toMap();
        DocumentReference docRef = db.collection(SUBSCRIPTION_COLLECTION_USER_CONSTANT).document(user.getUid()).collection("profile").document("login_info");
        batch.set(docRef, resultProfileMap);
        batch.set(docRef, resultProfileMap, SetOptions.mergeFields(info.getFieldNames()));
        //app_collection
        DocumentReference userDeatilRef = db.collection(SUBSCRIPTION_COLLECTION_USER_CONSTANT)
                .document(user.getUid())
                .collection("app_collection")
                .document("8");

        // The entry id "8" matches the document id above. A set without merge replaces the whole
        // app_collection/8 document on each save.
        AppCollectionEntry appCollection = new AppCollectionEntry("8", apiKey, facebookAppId, null);
        batch.set(userDeatilRef, appCollection.toMap());

        try {
            // The catch covers only exceptions thrown synchronously by commit; write failures come
            // back through the task.
            batch.commit().addOnCompleteListener(task -> handleUserInfoSavedAlt(callback, task));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores nothing when no user is signed in. Only purchases whose first product equals
     * com.ma.dictionary.premiumuser, ignoring case, are stored.
     */
    public static void storeSubscriptions(List purchases){
        // First check if the user is logged in
        FirebaseUser user = currentUser(); //Gets the current logged in user
        if (user != null) {
            // Every element must be a Purchase, or the cast throws ClassCastException. Only the
            // first product of each purchase is checked.
            for(Purchase purchase : (List<Purchase>) purchases) {
                if (((String) purchase.getProducts().get(0)).equalsIgnoreCase("com.ma.dictionary.premiumuser")) {
                    InAppPurchase model = null;
                    PurchaseDetail purchaseDetail = null;

                    try {
                        Log.i("NewSubscriptions", "storeSubsDetailOnFireBase :- " + purchase.getOrderId() + " -- " + purchase.getPurchaseState() + " -- " + purchase.getPurchaseToken() + " -- " + purchase.getPurchaseTime() + " -- " + (String) purchase.getProducts().get(0));

                        purchaseDetail = new PurchaseDetail("Geography", purchase.getOrderId(), purchase.getPurchaseToken(),
                                (String) purchase.getProducts().get(0), null, "" + purchase.getPurchaseTime(), purchase.isAutoRenewing());

                        // String concatenation turns a null order id or token into the text "null"
                        // here, while PurchaseDetail receives the raw values.
                        model = new InAppPurchase("" + purchase.getOrderId(), "" + purchase.getPurchaseToken(), (String) purchase.getProducts().get(0), "" + purchase.getPurchaseTime(), "", purchase.isAutoRenewing());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The local insert runs before the Firestore write, so the local copy is
                    // updated even when the commit later fails.
                    StockDatabase.getInstance().insertInAppDetail(model); //Stores the in app details of a purchase.

                    FirebaseFirestore db = FirebaseFirestore.getInstance();

                    //Create a batch to save
                    WriteBatch batch = db.batch();
                    Map<String, Object> inappDetails = purchaseDetail.toMap();
                    // The document id is fixed. Each matching purchase therefore replaces the same
                    // document, and with several matches the last one in the list is what remains.
                    DocumentReference userDocRef = db.collection(SUBSCRIPTION_COLLECTION_USER_CONSTANT).document(user.getUid())
                            .collection("inapp_details").document("dict_Geography_com.ma.dictionary.premiumuser");

                    batch.set(userDocRef, inappDetails);

                    //Commit the batch
                    try {
                        // The upload result is only logged; the caller gets no success or failure
                        // signal.
                        batch.commit().addOnCompleteListener(task -> logInAppUploadResult(task));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Unlike the other handlers, this one calls callback without a null check, so whenUserReady
     * needs a non-null callback.
     */
    private static void handleSimpleResult(CompletionCallback callback, Task task) {
        if (task.isSuccessful()){
            callback.onSuccess();
        }else{
            callback.onFailure(task.getException());
        }
    }

    /**
     * A missing document gives null from getData, and the callback then receives an empty map
     * rather than null. A null callback silently drops the result.
     */
    private static void handleApiKeysResult(DataCallback callback, Task task) {
        if (task.isSuccessful()) {
            //Get the document returned
            DocumentSnapshot document = ((DocumentSnapshot) task.getResult());
            HashMap<String, Object> key_values = new HashMap<String, Object>();

            if (document.getData() != null) {
                key_values = (HashMap<String, Object>) document.getData();

            }
            if(callback!=null)
                callback.onSuccess(key_values);

        } else {
            if(callback!=null)
                callback.onFailure(task.getException());
        }
    }

    /**
     * Builds one InAppPurchase from the fields order_id, purchase_token, sku, purchase_time and
     * is_autorenew of each returned document. A document missing one of them throws inside the
     * try, is skipped, and does not stop the others.
     */
    private static void handleInAppDetailsResult(List<InAppPurchase> inAppPurchases, Context context, Task task) {
        if (task.isSuccessful()) {
            Log.i(TAG_INAPP_DETAIL, "getInAppDetailsFromFirebaseCardClick: task is successful" + ((QuerySnapshot) task.getResult()).getDocuments().size());
            if (((QuerySnapshot) task.getResult()).getDocuments().size() > 0) {
                for (QueryDocumentSnapshot document : ((QuerySnapshot) task.getResult())) {
                    Log.d(TAG_INAPP_DETAIL, "getinAppDetailDetailsFromFirebaseCardClick: task is successful" + document.getId());

                    try {
                        InAppPurchase model = new InAppPurchase(document.getData().get("order_id").toString(), document.getData().get("purchase_token").toString(),
                                document.getData().get("sku").toString(), document.getData().get("purchase_time").toString(), "", (Boolean) document.getData().get("is_autorenew"));
                        Log.i(TAG_INAPP_DETAIL, "getinAppDetailDetailsFromFirebaseCardClick: inAppDetail detail :- purchaseToken = " + model.getPurchaseToken() + ", sku = " + model.getSku() + ", purchaseTime = " + model.getPurchaseTime());
                        inAppPurchases.add(model);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // This also takes the else branch when documents came back but none of them parsed, so
            // malformed records fall through to the billing-client check.
            if (inAppPurchases.size() > 0) {
                for (int i = 0; i < inAppPurchases.size(); i++) {
                    StockDatabase.getInstance().insertInAppDetail(inAppPurchases.get(i));
                }
                // Ads are refreshed and the purchase flag is set only after every parsed record is
                // stored locally.
                SyncState.getInstance(context).refreshBannerAds(inAppPurchases, context);
                NetworkUtils.setPurchaseStatus(context, true);
            } else {
                Log.i(TAG_INAPP_DETAIL, "call the method getInAppDataFromBillingClient");

                // The current activity is cast to PurchaseListener. With no current activity,
                // SyncState re-checks purchases instead.
                PurchaseListener listener = (PurchaseListener) GlobalApplication.getInstance().getCurrentActivity();
                if(listener != null){
                    listener.getInAppDataFromBillingClient();
                }else {
                    SyncState.getInstance(context).checkInAppPurchases(context);
                }

            }
        } else {
            // A failed query only logs and starts no fallback check.
            Log.i(TAG_INAPP_DETAIL, "getInAppDetailsFromFirebaseCardClick: fireStore Error getting documents: ", task.getException());
            Log.i(TAG_INAPP_DETAIL, "getInAppDetailsFromFirebaseCardClick : subscriptionTable is empty. subscription msg :-Get complete app unlock and ads free for one month.");
        }
        }

    /**
     * Parses records exactly as handleInAppDetailsResult does. When nothing parses and there is no
     * current activity, no purchase check runs.
     */
    private static void handleInAppDetailsLegacyResult(List<InAppPurchase> inAppPurchases, Context context, Task task) {
        if (task.isSuccessful()) {
            Log.i(TAG_INAPP, "getInAppDetailsFromFirebaseCardClick: task is successful" + ((QuerySnapshot) task.getResult()).getDocuments().size());
            if (((QuerySnapshot) task.getResult()).getDocuments().size() > 0) {
                for (QueryDocumentSnapshot document : ((QuerySnapshot) task.getResult())) {
                    Log.d(TAG_INAPP_DETAIL, "getinAppDetailDetailsFromFirebaseCardClick: task is successful" + document.getId());

                    try {
                        InAppPurchase model = new InAppPurchase(document.getData().get("order_id").toString(), document.getData().get("purchase_token").toString(),
                                document.getData().get("sku").toString(), document.getData().get("purchase_time").toString(), "", (Boolean) document.getData().get("is_autorenew"));
                        Log.i(TAG_INAPP_DETAIL, "getinAppDetailDetailsFromFirebaseCardClick: inAppDetail detail :- purchaseToken = " + model.getPurchaseToken() + ", sku = " + model.getSku() + ", purchaseTime = " + model.getPurchaseTime());
                        inAppPurchases.add(model);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            if (inAppPurchases.size() > 0) {
                for (int i = 0; i < inAppPurchases.size(); i++) {
                    StockDatabase.getInstance().insertInAppDetail(inAppPurchases.get(i));
                }
                SyncState.getInstance(context).refreshBannerAds(inAppPurchases, context);
            } else {
                PurchaseListener listener = (PurchaseListener) GlobalApplication.getInstance().getCurrentActivity();
                if(listener != null){
                    listener.getInAppDataFromBillingClient();
                }
            }
        } else {
            Log.i(TAG_INAPP_DETAIL, "getInAppDetailsFromFirebaseCardClick: fireStore Error getting documents: ", task.getException());
            Log.i(TAG_INAPP_DETAIL, "getInAppDetailsFromFirebaseCardClick : subscriptionTable is empty. subscription msg :-Get complete app unlock and ads free for one month.");
        }
    }

    /**
     * Logs the outcome of storeSubscriptions' commit to standard output.
     */
    private static void logInAppUploadResult(Task task) {
        if (task.isSuccessful()) {
            System.out.println("INApp detail upload successfully on FireStore.");
        } else {
            System.out.println("INApp detail not upload successfully on FireStore :-" + task.getException());
        }
    }

    /**
     * Reports markAccountDeleted's commit. A null callback only suppresses notification and leaves
     * the logging in place.
     */
    private static void handleUserInfoSaved(CompletionCallback callback, Task task) {
        if (task.isSuccessful()){
            System.out.println("UserBasicInfo saved");
            if (callback != null){
                callback.onSuccess();
            }
        }else{
            System.out.println("Data not saved :"+task.getException());
            if (callback != null){
                callback.onFailure(task.getException());
            }
        }
    }

    /**
     * Reports saveUserBasicInfo's commit, with the same null-callback tolerance as
     * handleUserInfoSaved.
     */
    private static void handleUserInfoSavedAlt(CompletionCallback callback, Task task) {
        if (task.isSuccessful()){
            System.out.println("UserBasicInfo saved");
            if (callback != null){
                callback.onSuccess();
            }
        }else{
            System.out.println("Data not saved :"+task.getException());
            if (callback != null){
                callback.onFailure(task.getException());
            }
        }
    }
}
