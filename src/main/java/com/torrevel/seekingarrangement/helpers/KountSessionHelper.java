package com.torrevel.seekingarrangement.helpers;

import android.content.Context;

import com.kount.api.DataCollector;
import com.torrevel.seekingarrangement.interfaces.KountListener;
import com.torrevel.seekingarrangement.utils.Constants;

import java.util.UUID;

/**
 * Collects Kount device data for the older payment screens, for a new session id each time, and
 * reports the session to the screen's KountListener (the id goes with the payment token request).
 */
public class KountSessionHelper {

    private final Context mContext;
    private final KountListener mListener;

    public KountSessionHelper(Context context, KountListener listener) {
        mContext = context;
        mListener = listener;
    }

    public void collectKount() {
        DataCollector collector = DataCollector.getInstance();
        collector.setContext(mContext);
        collector.setMerchantID(Constants.KOUNT_MERCHANT_ID);
        collector.setLocationCollectorConfig(DataCollector.LocationConfig.COLLECT);
        collector.setEnvironment(Constants.KOUNT_ENV);
        String sessionId = UUID.randomUUID().toString().replace("-", "");
        collector.collectForSession(sessionId, new DataCollector.CompletionHandler() {
            @Override
            public void completed(String sessionID) {
                mListener.onKountCollection(true, sessionID, false, "");
            }

            @Override
            public void failed(String sessionID, DataCollector.Error error) {
                mListener.onKountCollection(false, sessionID, true, error.getDescription());
            }
        });
    }
}
