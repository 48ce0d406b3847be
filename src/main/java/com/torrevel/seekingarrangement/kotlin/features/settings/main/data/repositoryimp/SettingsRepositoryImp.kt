/*
 * Backs SettingsRepository with two clients: notification settings are read through an Apollo
 * GraphQL query, while every other read or update goes through SaService. The methods keep no
 * state between calls and do no mapping, so each caller gets the raw reply type: an
 * ApolloResponse, a String or a DTO.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.data.repositoryimp

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.ApolloResponse
import com.torrevel.seekingarrangement.NotificationSettingsQuery
import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService
import com.torrevel.seekingarrangement.kotlin.features.security.data.model.googleauth.GoogleAuthDto
import com.torrevel.seekingarrangement.kotlin.features.security.data.model.googleauth.VerifyGoogleAndMobileNumberAuthDto
import com.torrevel.seekingarrangement.kotlin.features.settings.main.data.model.securityquestions.SecurityQuestionsDto
import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.repository.SettingsRepository
import com.torrevel.seekingarrangement.models.retroreqmodels.SecStoreAnswer
import javax.inject.Inject

class SettingsRepositoryImp @Inject constructor(
    private val apolloClient: ApolloClient,
    private val saService: SaService
) : SettingsRepository {
    /**
     * Builds a new NotificationSettingsQuery on each call and executes it, then returns the
     * response unchecked, so the caller must inspect its data and errors.
     */
    override suspend fun getNotificationSettings(): ApolloResponse<NotificationSettingsQuery.Data> {
        return apolloClient.query(NotificationSettingsQuery()).execute()
    }

    /**
     * The three update methods that start here share one shape: a uid plus a String-to-String map,
     * forwarded to the matching SaService call.
     */
    override suspend fun updateActivitySettings(
        uid: String,
        inputBody: HashMap<String, String>
    ): String {
        return saService.updateActivitySettings(uid, inputBody)
    }

    override suspend fun updateNotificationSettings(
        uid: String,
        inputBody: HashMap<String, String>
    ): String {
        return saService.updateNotificationSettings(uid, inputBody)
    }

    override suspend fun updateMeasurementUnit(
        uid: String,
        inputBody: HashMap<String, String>
    ): String {
        return saService.updateMeasurementUnit(uid, inputBody)
    }

    /**
     * Unlike most methods here, returns a typed SecurityQuestionsDto straight from SaService.
     */
    override suspend fun fetchSettingSecurityQuestions(uid: String): SecurityQuestionsDto {
        return saService.fetchSettingSecurityQuestions(uid)
    }

    override suspend fun saveSecuritySettings(
        uid: String,
        inputBody: HashMap<String, Any>
    ): String {
        return saService.saveSecuritySettings(uid, inputBody)
    }

    /**
     * Takes a SecStoreAnswer object rather than a map.
     */
    override suspend fun saveSecurityAnswer(uid: String, inputBody: SecStoreAnswer): String {
        return saService.saveSecurityAnswer(uid, inputBody)
    }

    /**
     * Returns the same VerifyGoogleAndMobileNumberAuthDto type as the two verify methods below.
     */
    override suspend fun switch2faSettings(
        uid: String,
        inputBody: HashMap<String, Any>
    ): VerifyGoogleAndMobileNumberAuthDto {
        return saService.switch2faSettings(uid, inputBody)
    }

    /**
     * Needs only the uid and returns the GoogleAuthDto from SaService.
     */
    override suspend fun generateGoogleAuth(uid: String): GoogleAuthDto {
        return saService.generateGoogleAuth(uid)
    }

    /**
     * Maps onto SaService.submitForGoogleVerify, and the two names differ, so trace it by the
     * service name.
     */
    override suspend fun verifyGoogleAuth(
        uid: String,
        inputBody: HashMap<String, Any>
    ): VerifyGoogleAndMobileNumberAuthDto {
        return saService.submitForGoogleVerify(uid, inputBody)
    }

    /**
     * Likewise maps onto SaService.submitForMobileVerify.
     */
    override suspend fun verifyMobileNumberAuth(
        uid: String,
        inputBody: HashMap<String, Any>
    ): VerifyGoogleAndMobileNumberAuthDto {
        return saService.submitForMobileVerify(uid, inputBody)
    }

    override suspend fun submitForVerifyRecoveryCode(
        uid: String,
        inputBody: HashMap<String, Any>
    ): String {
        return saService.submitForVerifyRecoveryCode(uid, inputBody)
    }

    override suspend fun verifyAddPhoneNumber(
        uid: String,
        inputBody: HashMap<String, Any>
    ): String {
        return saService.verifyAddPhoneNumber(uid, inputBody)
    }
}
