/*
 * Writes payment and device-check diagnostics to Firebase Realtime Database, but only when the
 * site name given at construction equals "SA" ignoring case; for any other site every method does
 * nothing. The constructor captures the signed-in Firebase user id and the stored "uid" preference
 * once, and both go into the child keys. Each log method creates a record under a key, and the
 * matching update methods later overwrite single fields under that same key, so an update must get
 * the same token as the earlier log call to reach that record.
 */
package com.torrevel.seekingarrangement.utils;

import android.content.Context;

import com.android.billingclient.api.Purchase;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.torrevel.seekingarrangement.utils.SAPreferences;

import java.util.HashMap;

public class FirebaseLogs {

    private Context mContext;
    private FirebaseDatabase database;
    private DatabaseReference paymentLogs;
    private DatabaseReference kountLogs;
    private FirebaseAuth mAuth;
    /**
     * Stays empty when no user is signed in or the lookup throws, so keys then carry an empty
     * segment, for example "42__t1".
     */
    private String authUser = "";
    private String userId = "";
    private String X_SITE_NAME;

    public FirebaseLogs(Context mContext, String xsitename) {
        this.mContext = mContext;
        this.X_SITE_NAME = xsitename;
        authFirebase();
        database = FirebaseDatabase.getInstance();
        paymentLogs = database.getReference("mobilepaymentlogs");
        kountLogs = database.getReference("kountlogs");
        userId = SAPreferences.readString(mContext, "uid");
    }

    /**
     * Reads the current Firebase user only once per instance, so a later sign-in does not change
     * authUser here; any exception leaves authUser empty.
     */
    private void authFirebase() {
        try {
            mAuth = FirebaseAuth.getInstance();
            FirebaseUser user = mAuth.getCurrentUser();
            if (user != null && !CommonUtility.isEmpty(user.getUid())) {
                authUser = user.getUid();
            }
        } catch (Exception e) {

        }
    }

    public void logPaymentTokenFlow(String tokenId, boolean paymentLaunched, String onGooglePayment) {
        if (X_SITE_NAME.equalsIgnoreCase("SA")) {
            HashMap<String, Object> log = new HashMap<>();
            log.put("app_version", CommonUtility.appVersion(mContext));
            log.put("user_uid", userId);
            // An empty token is stored as the text "null" in the record, while the key below still
            // uses the raw tokenId.
            if (!CommonUtility.isEmpty(tokenId)) {
                log.put("payment_token", tokenId);
            } else {
                log.put("payment_token", "null");
            }
            log.put("payment_launched", paymentLaunched);
            log.put("payment_on_google", onGooglePayment);
            // setValue replaces the whole record under the key; user "42", auth "abc" and token
            // "t1" give the key "42_abc_t1".
            paymentLogs.child(userId + "_" + authUser + "_" + tokenId).setValue(log);
        }
    }

    public void updatePaymentTokenFlow(String onGooglePayment, String tokenId) {
        if (X_SITE_NAME.equalsIgnoreCase("SA")) {
            // Writes only this one child, so the other fields written by logPaymentTokenFlow under
            // the same key stay as they were.
            paymentLogs.child(userId + "_" + authUser + "_" + tokenId).child("payment_on_google").setValue(onGooglePayment);

        }
    }

    public void logPaymentsFirebaseDB(Purchase purchase, String paymentToken) {
        if (X_SITE_NAME.equalsIgnoreCase("SA")) {
            HashMap<String, Object> log = new HashMap<>();
            HashMap<String, Object> receipt = new HashMap<>();
            // These empty fields hold places that updatePaymentsFirebaseDB fills in later under
            // the same key.
            log.put("SA_API_RESPONSE", "");
            log.put("USER_UPGRADE_STATUS", "");
            log.put("app_version", CommonUtility.appVersion(mContext));
            log.put("user_uid", userId);
            receipt.put("purchaseTime", purchase.getPurchaseTime());
            receipt.put("purchaseState", purchase.getPurchaseState());
            receipt.put("orderId", purchase.getOrderId());
            // Only the first product id is recorded, and get(0) throws if the purchase lists none.
            receipt.put("productId", purchase.getSkus().get(0));
            if (!CommonUtility.isEmpty(paymentToken)) {
                receipt.put("payment_token", paymentToken);
            }
            log.put("receipt", receipt);
            // This key starts with the token and then the auth id, unlike logPaymentTokenFlow,
            // which starts with the user id, so the two flows write separate records.
            paymentLogs.child(paymentToken + "_" + authUser).setValue(log);
        }
    }

    public void updatePaymentsFirebaseDB(String apiResp, String upgradeStatus, String paymentToken) {
        if (X_SITE_NAME.equalsIgnoreCase("SA")) {
            if (!CommonUtility.isEmpty(paymentToken)) {
                paymentLogs.child(paymentToken + "_" + authUser).child("SA_API_RESPONSE").setValue(apiResp);
                paymentLogs.child(paymentToken + "_" + authUser).child("USER_UPGRADE_STATUS").setValue(upgradeStatus);
            } else {
                // With no token, the key is built from the stored user id instead, so these fields
                // go to a different record than the one keyed by token.
                paymentLogs.child(userId + "_" + authUser).child("SA_API_RESPONSE").setValue(apiResp);
                paymentLogs.child(userId + "_" + authUser).child("USER_UPGRADE_STATUS").setValue(upgradeStatus);
            }
        }
    }

    public void updateGoogleCallBack(String googleCallback, String paymentToken) {
        if (X_SITE_NAME.equalsIgnoreCase("SA")) {
            if (!CommonUtility.isEmpty(paymentToken)) {
                paymentLogs.child(paymentToken + "_" + authUser).child("GOOGLE_CALLBACK").setValue(googleCallback);
            } else {
                paymentLogs.child(userId + "_" + authUser).child("GOOGLE_CALLBACK").setValue(googleCallback);
            }
        }
    }

    public void recordKountLogs(String kountResp, String kountState, String kountIdentifier, long genTime, long genTimeMillis) {
        if (X_SITE_NAME.equalsIgnoreCase("SA")) {
            HashMap<String, Object> log = new HashMap<>();
            // Reads uid from preferences again at call time instead of using the value cached in
            // the constructor.
            String uid = SAPreferences.readString(mContext, "uid");
            log.put("kount_state", kountState);
            log.put("kount_identifier_gen_time_insec", genTime);
            log.put("kount_identifier_gen_time_inmillis", genTimeMillis);

            log.put("kount_identifier", kountIdentifier);
            log.put("kount_response", kountResp);
            // The suffix from guidRandomSix is added to the key, so repeated calls for the same
            // user write separate entries whenever the suffix differs.
            kountLogs.child(uid + "_" + authUser + "_" + CommonUtility.guidRandomSix()).setValue(log);
        }
    }
}
