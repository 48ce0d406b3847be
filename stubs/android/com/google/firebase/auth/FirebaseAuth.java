/*
 * Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which no registry serves
 * and whose service can't be reached here: a plain stand-in in which no one is signed in, so
 * getCurrentUser() is null (the code calls no sign-in).
 */
package com.google.firebase.auth;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return null;
    }
}
