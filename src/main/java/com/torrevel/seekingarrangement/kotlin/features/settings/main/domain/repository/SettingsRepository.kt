/*
 * Declares the settings operations a data source must provide: security questions and answers,
 * two-factor setup and checks by Google authenticator or mobile number, phone and recovery-code
 * checks, measurement unit, activity and notification settings. Every method is a suspend
 * function, so it must be called from a coroutine. Most take the user's uid plus a request map and
 * return a String or a DTO.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.repository

import com.apollographql.apollo.api.ApolloResponse
import com.torrevel.seekingarrangement.NotificationSettingsQuery
import com.torrevel.seekingarrangement.kotlin.features.security.data.model.googleauth.GoogleAuthDto
import com.torrevel.seekingarrangement.kotlin.features.security.data.model.googleauth.VerifyGoogleAndMobileNumberAuthDto
import com.torrevel.seekingarrangement.kotlin.features.settings.main.data.model.securityquestions.SecurityQuestionsDto
import com.torrevel.seekingarrangement.models.retroreqmodels.SecStoreAnswer

import java.util.HashMap

interface SettingsRepository {
    suspend fun fetchSettingSecurityQuestions(uid: String): SecurityQuestionsDto
    suspend fun saveSecuritySettings(
        uid: String,
        inputBody: HashMap<String, Any>
    ): String

    /**
     * Unlike its neighbours, the answer body is the typed SecStoreAnswer model rather than a loose
     * map.
     */
    suspend fun saveSecurityAnswer(
        uid: String,
        inputBody: SecStoreAnswer
    ): String

    suspend fun verifyGoogleAuth(
        uid: String,
        inputBody: HashMap<String, Any>
    ): VerifyGoogleAndMobileNumberAuthDto

    suspend fun verifyMobileNumberAuth(
        uid: String,
        inputBody: HashMap<String, Any>
    ): VerifyGoogleAndMobileNumberAuthDto

    suspend fun generateGoogleAuth(
        uid: String
    ): GoogleAuthDto

    suspend fun switch2faSettings(
        uid: String,
        inputBody: HashMap<String, Any>
    ): VerifyGoogleAndMobileNumberAuthDto

    suspend fun verifyAddPhoneNumber(
        uid: String,
        inputBody: HashMap<String, Any>
    ): String

    suspend fun submitForVerifyRecoveryCode(
        uid: String,
        inputBody: HashMap<String, Any>
    ): String

    /**
     * These update calls take String-only maps, so numeric or boolean values have to be passed as
     * text.
     */
    suspend fun updateMeasurementUnit(
        uid: String,
        inputBody: HashMap<String, String>
    ): String

    suspend fun updateActivitySettings(
        uid: String,
        inputBody: HashMap<String, String>
    ): String

    /**
     * Takes no uid and returns the raw Apollo response, so callers must check its data and errors
     * themselves.
     */
    suspend fun getNotificationSettings(): ApolloResponse<NotificationSettingsQuery.Data>

    suspend fun updateNotificationSettings(uid: String, inputBody: HashMap<String, String>): String
}
