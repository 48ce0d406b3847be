/*
 * Stand-in for Kount's device DataCollector (com.kount:datacollector), which no registry serves and
 * whose fraud service can't be reached here: a plain stand-in that collects nothing and reports the
 * session as collected, once a context and a merchant id are set and the session id is one Kount
 * takes (1 to 32 letters, digits, '_' or '-'); else it reports the failure. Handlers are called on
 * the main thread.
 */
package com.kount.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class DataCollector {

    public interface CompletionHandler {
        void completed(String sessionID);

        void failed(String sessionID, Error error);
    }

    public enum LocationConfig {
        COLLECT, SKIP, REQUEST_PERMISSION
    }

    public enum Error {
        CONTEXT_NOT_SET("The context is not set"),
        MERCHANT_ID_NOT_SET("The merchant id is not set"),
        INVALID_SESSION("The session id is not valid");

        private final String description;

        Error(String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }
    }

    private static final DataCollector INSTANCE = new DataCollector();
    private Context context;
    private int merchantId;

    public static DataCollector getInstance() {
        return INSTANCE;
    }

    public void setContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setMerchantID(int merchantId) {
        this.merchantId = merchantId;
    }

    public void setLocationCollectorConfig(LocationConfig config) {
    }

    public void setEnvironment(int environment) {
    }

    public void collectForSession(String sessionId, CompletionHandler handler) {
        Error error = context == null ? Error.CONTEXT_NOT_SET
                : merchantId <= 0 ? Error.MERCHANT_ID_NOT_SET
                : sessionId == null || !sessionId.matches("[A-Za-z0-9_-]{1,32}") ? Error.INVALID_SESSION : null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error == null) handler.completed(sessionId);
            else handler.failed(sessionId, error);
        });
    }
}
