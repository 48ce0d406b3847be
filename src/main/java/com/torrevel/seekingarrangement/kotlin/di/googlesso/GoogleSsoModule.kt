/*
 * A Hilt module installed in the singleton component that supplies one app-wide SignInClient,
 * built from the application context, and one shared BeginSignInRequest. The request is the input
 * that the client's begin-sign-in call takes, so both are meant to be injected together.
 */
package com.torrevel.seekingarrangement.kotlin.di.googlesso

import android.content.Context
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object GoogleSsoModule {
    private const val SERVER_ID =
        "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com"

    @Singleton
    @Provides
    fun providesSignInClient(@ApplicationContext appContext: Context): SignInClient {
        return Identity.getSignInClient(appContext)
    }

    @Singleton
    @Provides
    fun providesBeginSignInRequest(): BeginSignInRequest {
        // Enables both saved-password and Google ID-token credentials. Filtering by authorized
        // accounts offers only accounts already used with this app, and auto-select lets a single
        // matching credential sign in without showing a chooser.
        return BeginSignInRequest.builder()
            .setPasswordRequestOptions(
                BeginSignInRequest.PasswordRequestOptions.builder()
                    .setSupported(true)
                    .build()
            )
            .setGoogleIdTokenRequestOptions(
                BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                    .setSupported(true)
                    .setServerClientId(SERVER_ID)
                    .setFilterByAuthorizedAccounts(true)
                    .build()
            )
            .setAutoSelectEnabled(true)
            .build()
    }
}
