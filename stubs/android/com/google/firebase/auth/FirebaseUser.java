/* Stand-in for Firebase Authentication's FirebaseUser (firebase-auth), which no registry serves: see FirebaseAuth. */
package com.google.firebase.auth;

public abstract class FirebaseUser {
    public abstract String getUid();
}
