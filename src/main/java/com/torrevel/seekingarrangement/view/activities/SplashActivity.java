/*
 * Splash screen that builds a TLS socket factory trusting the certificate bundled as a raw
 * resource and stores it in the shared cache manager, then asks the server whether this app
 * version is accepted. onCreate runs read, which goes from keystore to trust managers to
 * SSLContext to socket factory, and then checkVersion. Only a response whose status equals
 * Constants.OK calls init, which after the delay opens the main screen for a logged-in user or
 * registration otherwise. An error object in the response shows a dialog instead, and with no
 * network only a snackbar appears. In both of these cases no navigation happens.
 */
package com.torrevel.seekingarrangement.view.activities;

import com.torrevel.seekingarrangement.views.activities.BaseActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.app.AlertDialog;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.SAPreferences;
import com.torrevel.seekingarrangement.utils.SARestClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.MySSLSocketFactory;

import cz.msebera.android.httpclient.Header;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends BaseActivity {
    /**
     * Delay in milliseconds between a successful version check and leaving the splash.
     */
    private final int SPLASH_DISPLAY_LENGTH = 2500;
    private Context mContext;
    private RelativeLayout parent;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate ( savedInstanceState )  ;
        setContentView ( R.layout.activity_splash );
        // The cache manager gets the application context before read stores the socket factory in
        // it.
        ModelManager.getInstance().getCacheManager().setContext (getApplicationContext());
        mContext = this;

        getWindow().addFlags ( WindowManager.LayoutParams.FLAG_FULLSCREEN );
        try {
            read();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Assigned before checkVersion because the no-network snackbar is attached to this view.
        parent = ( RelativeLayout ) findViewById ( R.id.parent );
        checkVersion();

    }

    // back is ignored while the splash screen is shown
    @Override
    public void onBackPressed() {

    }

    private void read() {
        try {
            KeyStore keyStore = buildKeyStore();
            // Trust managers are built from a keystore holding only the bundled certificate, using
            // the platform's default algorithm.
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(
                    TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            // Null key managers mean no client certificate is offered; null randomness uses the
            // default source.
            final SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
            // The keystore passed to the superclass is not what these sockets use: both
            // createSocket overrides delegate to sslContext, so connections made through this
            // factory use the trust managers built above.
            MySSLSocketFactory socketFactory = new MySSLSocketFactory(keyStore) {
                @Override
                public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
                    return sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
                }

                @Override
                public Socket createSocket() throws IOException {
                    return sslContext.getSocketFactory().createSocket();
                }
            };
            // Any exception while building these objects is only printed, leaving no factory
            // stored.
            ModelManager.getInstance().getCacheManager().setSocketFactory( socketFactory );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private KeyStore buildKeyStore() {
        // Returns null if the keystore type is unavailable; later failures return a keystore that
        // may lack the certificate entry.
        KeyStore keyStore = null;
        try {
            // "BKS" is the Bouncy Castle keystore format provided on Android.
            keyStore = KeyStore.getInstance("BKS"); // key strore type
            //load and initializes this KeyStore object
            keyStore.load(null, null);
            //init CA
            Certificate cert = readCert();
            // Set the certificate as trust anchor in Keystore
            keyStore.setCertificateEntry("star_seekingarrangement_com", cert);

        } catch (KeyStoreException  e) {
            e.printStackTrace();
        }catch (CertificateException  e) {
            e.printStackTrace();
        }catch (NoSuchAlgorithmException  e) {
            e.printStackTrace();
        }catch (IOException  e) {
            e.printStackTrace();
        }

        return keyStore;
    }


    private Certificate readCert(){

        // The stream is closed in the finally block whether or not parsing succeeds.
        InputStream is=mContext.getResources().openRawResource( R.raw.star_seekingarrangement_com);
        Certificate ca = null;
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            // Reads a single X.509 certificate; the method returns null if parsing throws.
            ca = cf.generateCertificate(is);

        } catch (CertificateException e) {
            e.printStackTrace();
        } finally {
            try { is.close(); } catch (IOException e) { e.printStackTrace();}
        }

        return ca;
    }

    private void addAnalytics() {
    }

    private void checkVersion() {

        // Without a connection nothing is requested and no navigation happens, so the screen stays
        // on the splash.
        if(CommonUtility.isNetworkAvailable(mContext)){
            checkversion();
        }else{
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);

        }

    }

    private void init() {
        // Opens the next screen once the splash delay is over
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // if user is logged then go to the main screen of the app
                // if user has not been logged then go to the registration screen
                Intent mainIntent;
                // Only a stored value of exactly 1 counts as logged in; any other value, including
                // none stored, goes to registration.
                if(SAPreferences.readInt(mContext,"is_logged")==1){
                    mainIntent = new Intent(mContext, SAMainActivity.class);
                    // Tells SAMainActivity which section to open; the value is "seeking".
                    mainIntent.putExtra("toWhich","seeking");
                }else{
                    // Runs on every launch that is not logged in, so "installTime" is overwritten
                    // each time, not kept from the first install.
                    saveCurrentTimeInMillisAsFirstTimeInstall();
                    mainIntent =new Intent(mContext, RegistrationActivity.class);
                }
                startActivity(mainIntent);
                // close this activity
                finish();
            }
        }, SPLASH_DISPLAY_LENGTH);
    }



    private void saveCurrentTimeInMillisAsFirstTimeInstall() {
        try{
            // Milliseconds since the Unix epoch.
            long firsInstallTime = System.currentTimeMillis();
            SAPreferences.putLong ( mContext,"installTime", firsInstallTime );
        }catch ( Exception e){
            e.printStackTrace ();
        }
    }

    private void checkversion() {

        // The same "android" value is sent for both mobile_device and platform.
        String commonParam = "android";
        String appverion =CommonUtility.appVersion (mContext);
        // For an app version of 2.3.1 the path becomes
        // "service/mobile-app-version-check?app_version=2.3.1&mobile_device=android&platform=android".
        SARestClient.get("service/mobile-app-version-check?app_version="+appverion+"&mobile_device="+commonParam
                +"&platform="+commonParam, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int i, Header[] headers, byte[] responseBody ) {
                if ( responseBody != null ) {
                    // Decoded with the platform default charset.
                    String response = new String(responseBody);
                    checkParse(response);


                }
            }

            @Override
            public void onFailure( int i, Header[] headers, byte[] responseBody, Throwable throwable ) {
                if ( responseBody != null ) {
                    String response = new String(responseBody);
                    checkParse(response);
                }
            }
        });
    }
    private void checkParse(String response) {
        JSONObject mainObject;
        try {
            mainObject = new JSONObject(response);
            // A response without "status" does nothing and leaves the app on the splash.
            if(mainObject.has("status")){
                String status =mainObject.getString("status");
                if(status.equalsIgnoreCase(Constants.OK)){
                    init();
                }else{
                    // Stay empty when the error object lacks the matching keys, so the dialog can
                    // show a blank title or message.
                    String headerTitle = "";
                    String MessageDetails = "";
                    // A non-OK status with no "error" object shows nothing and does not navigate.
                    if(mainObject.has("error")){
                        JSONObject errorMessage=mainObject.getJSONObject("error");
                        if(errorMessage.has("message")){
                            headerTitle=errorMessage.getString("message");
                        }
                        if(errorMessage.has("message_detail")){
                            MessageDetails=errorMessage.getString("message_detail");
                        }
                        showDialogForUpgrade(headerTitle,MessageDetails);
                    }
                }
            }
        }
        catch ( JSONException e ) {
            e.printStackTrace();
        }
    }
    private void showDialogForUpgrade(String headerTitle, String MessageDetails) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder( this );

        alertDialog.setTitle(headerTitle);

        alertDialog.setMessage(MessageDetails);



        // The dialog cannot be dismissed with back or an outside tap. OK only closes it, and
        // nothing navigates afterwards.
        alertDialog.setCancelable(false);

        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick( DialogInterface dialog, int which) {
                dialog.dismiss();
            }

        });



        alertDialog.show();

    }


}
