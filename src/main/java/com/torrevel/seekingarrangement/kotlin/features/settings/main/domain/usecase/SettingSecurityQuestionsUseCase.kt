/*
 * Fetches a user's security-question settings and turns the repository's response into a model for
 * the settings screen, delivered as a flow of network states. invoke emits Loading, asks the
 * repository for the DTO, and passes it to securityQuestionsDtoToModel. That method builds two
 * selectable question lists, a map of saved answers and two security flags. Both question lists go
 * through setLocalTextQuestions, which swaps known English question texts for localized strings
 * read from the injected context. HTTP and I/O failures become Error states rather than escaping
 * the flow.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.usecase

import android.content.Context
import com.google.gson.Gson
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.getErrorMessage
import com.torrevel.seekingarrangement.kotlin.features.settings.main.data.model.securityquestions.Profile
import com.torrevel.seekingarrangement.kotlin.features.settings.main.data.model.securityquestions.SecurityAnswer
import com.torrevel.seekingarrangement.kotlin.features.settings.main.data.model.securityquestions.SecurityQuestion
import com.torrevel.seekingarrangement.kotlin.features.settings.main.data.model.securityquestions.SecurityQuestionsDto
import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.models.securityquestions.SecurityAnswerModel
import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.models.securityquestions.SecurityQuestionModel
import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.models.securityquestions.SecurityQuestionsModel
import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.repository.SettingsRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException
import javax.inject.Inject

/**
 * The context is used only to read string resources for the prompt, custom and localized question
 * texts.
 */
class SettingSecurityQuestionsUseCase @Inject constructor(
    private val settingsRepository: SettingsRepository,
    @ApplicationContext val context: Context
) {

    /**
     * A cold flow: nothing runs until it is collected, and each collection repeats the request.
     * Loading comes first, then one Success or Error. Any exception other than HttpException or
     * IOException is not caught here and reaches the collector.
     */
    operator fun invoke(uid: String): Flow<NetworkResponse<SecurityQuestionsModel>> =
        flow {
            try {
                emit(NetworkResponse.Loading)
                val securityQuestionsDto =
                    settingsRepository.fetchSettingSecurityQuestions(uid)
                Timber.e("SettingSecurityQuestionsUseCase=$securityQuestionsDto")
                val securityQuestionsModel = securityQuestionsDtoToModel(securityQuestionsDto)
                emit(NetworkResponse.Success(result = securityQuestionsModel))

            } catch (e: HttpException) {
                val errorMessage = CommonFunctions.handleHttpException(e)
                // If getErrorMessage throws while reading the extracted error text, a fixed
                // connectivity message is used instead, so the flow still emits an Error.
                val message = try {
                    getErrorMessage(errorMessage)
                } catch (e: Exception) {
                    "An error occurred while communicating with the server. Please check your internet connection and try again later."
                }
                emit(NetworkResponse.Error(message))
            } catch (e: IOException) {
                // IOException covers network-level failures that produce no HTTP response; its
                // message comes from the shared helper rather than from a server body.
                val ioExceptionMessage = CommonFunctions.getIOExceptionMessage(e)
                emit(NetworkResponse.Error(errorMessage = ioExceptionMessage))
            }
        }

    /**
     * Every null along response, profile or security_settings falls back to a default. With no
     * profile, both lists hold only their prompt and custom entries, the answer map is empty, and
     * both flags are false.
     */
    private fun securityQuestionsDtoToModel(securityQuestionsDto: SecurityQuestionsDto): SecurityQuestionsModel {
        val response = securityQuestionsDto.response
        val firstSecurityQuestionList =
            getFirstSecurityQuestionList(response?.profile?.security_questions)
        val secondSecurityQuestionList =
            getSecondSecurityQuestionList(response?.profile?.security_questions)

        val map: HashMap<String, SecurityAnswerModel> =
            response?.profile?.let { securityQuestionsAnswerList(it) } ?: HashMap()

        val isSecurityQuestionEnabled = response?.profile?.security_settings?.security_question
            ?: false
        val is2FAEnabled = response?.profile?.security_settings?.security_2fa_enabled ?: false
        return SecurityQuestionsModel(
            firstSecurityQuestionList,
            secondSecurityQuestionList,
            map,
            isSecurityQuestionEnabled,
            is2FAEnabled
        )
    }

    /**
     * security_answers is untyped, so only a Map is converted; anything else, including null or a
     * list, yields an empty map. Keys are kept as they are, and each value becomes one
     * SecurityAnswerModel under the same key.
     */
    private fun securityQuestionsAnswerList(profile: Profile): HashMap<String, SecurityAnswerModel> {
        val securityAnswers = profile.security_answers
        return when (securityAnswers) {
            is Map<*, *> -> {
                // Treat the untyped map as a Map with String keys
                val anyMap = securityAnswers as Map<String, Any>

                // Convert each value to a SecurityAnswer through a JSON round trip
                val specificMap = anyMap.mapValues { (_, value) ->
                    Gson().fromJson(Gson().toJson(value), SecurityAnswer::class.java)
                }
                // Copying the result into a HashMap matches the map type that
                // securityQuestionsDtoToModel returns in the model.
                HashMap(specificMap.mapValues { (_, item) -> item.toSecurityAnswerModel() })
            }

            else -> {
                // Handle the case when 'security_answers' is not a Map
                hashMapOf()
            }
        }

    }

    /**
     * Copies each field directly, with no defaults or conversion, so the model holds exactly what
     * Gson parsed.
     */
    private fun SecurityAnswer.toSecurityAnswerModel(): SecurityAnswerModel {
        return SecurityAnswerModel(
            questionId = question_id,
            questionText = question_text,
            isCustom = is_custom,
            answerText = answer_text
        )
    }

    /**
     * The list starts with a prompt entry (id "-1", isCustom "0") and ends with a custom-question
     * entry (id "0", isCustom "1"), with the server's questions in server order between them. For
     * example, three server questions give five entries: the prompt at index 0, the server
     * questions at 1 to 3 and the custom entry at 4. A missing id or is_custom becomes an empty
     * string, and a null list leaves only the two fixed entries.
     */
    private fun getFirstSecurityQuestionList(securityQuestions: List<SecurityQuestion>?): List<SecurityQuestionModel> {
        val firstSecurityQuestionList = arrayListOf<SecurityQuestionModel>()
        firstSecurityQuestionList.add(
            SecurityQuestionModel(
                questionText = context.getString(R.string.selecte_ques_one), id = "-1",
                isCustom = "0"
            )
        )
        securityQuestions?.forEach {
            firstSecurityQuestionList.add(
                SecurityQuestionModel(
                    questionText = setLocalTextQuestions(it.question_text ?: ""),
                    id = it.id ?: "",
                    isCustom = it.is_custom ?: ""
                )
            )
        }
        firstSecurityQuestionList.add(
            SecurityQuestionModel(
                questionText = context.getString(R.string.q_nine), id = "0",
                isCustom = "1"
            )
        )

        return firstSecurityQuestionList
    }

    /**
     * Built the same way as the first list, except that the prompt uses its own string and id
     * "-2". This keeps the two prompt ids distinct, while the custom entry keeps id "0" in both
     * lists.
     */
    private fun getSecondSecurityQuestionList(securityQuestions: List<SecurityQuestion>?): List<SecurityQuestionModel> {
        val secondSecurityQuestionList = arrayListOf<SecurityQuestionModel>()
        secondSecurityQuestionList.add(
            SecurityQuestionModel(
                questionText = context.getString(R.string.selecte_ques_two), id = "-2",
                isCustom = "0"
            )
        )
        securityQuestions?.forEach {
            secondSecurityQuestionList.add(
                SecurityQuestionModel(
                    questionText = setLocalTextQuestions(it.question_text ?: ""),
                    id = it.id ?: "",
                    isCustom = it.is_custom ?: ""
                )
            )
        }
        secondSecurityQuestionList.add(
            SecurityQuestionModel(
                questionText = context.getString(R.string.q_nine), id = "0",
                isCustom = "1"
            )
        )

        return secondSecurityQuestionList
    }

    /**
     * Checks the known English texts in a fixed order with a case-insensitive substring match, so
     * the first match wins and any other text around it in the input is dropped. Text that matches
     * none of them, including the empty string passed for a missing question, is returned
     * unchanged.
     */
    private fun setLocalTextQuestions(inputText: String): String {
        var modifiedText = inputText
        if (inputText.contains("What was your childhood nickname?", ignoreCase = true)) {
            modifiedText = context.getString(R.string.q_one)
        } else if (inputText.contains(
                "What was the first name of the first boy or girl you kissed?",
                ignoreCase = true
            )
        ) {
            modifiedText = context.getString(R.string.q_two)
        } else if (inputText.contains(
                "What is the name of your favorite childhood friend?",
                ignoreCase = true
            )
        ) {
            modifiedText = context.getString(R.string.q_three)
        } else if (inputText.contains(
                "What was the name of the hospital where you were born?",
                ignoreCase = true
            )
        ) {
            modifiedText = context.getString(R.string.q_four)
        } else if (inputText.contains(
                "What was the last name of your third-grade teacher?",
                ignoreCase = true
            )
        ) {
            modifiedText = context.getString(R.string.q_five)
        } else if (inputText.contains(
                "What school did you attend for sixth grade?",
                ignoreCase = true
            )
        ) {
            modifiedText = context.getString(R.string.q_six)
        } else if (inputText.contains(
                "What was the make and model of your first car?", ignoreCase = true
            )
        ) {
            modifiedText = context.getString(R.string.q_seven)
        } else if (inputText.contains(
                "When you were young, what did you want to be when you grew up?",
                ignoreCase = true
            )
        ) {
            modifiedText = context.getString(R.string.q_eight)
        }

        return modifiedText
    }
}
