/*
 * Loads the payment country list as a flow: each collection emits Loading, asks the repository for
 * the raw payload, wraps it in a JSONObject and emits Success with the parsed countries. HTTP and
 * I/O failures become an Error with a readable message, while a payload without the expected
 * structure gives an empty list.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.managecard.addnewcard

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.common.paymentcountries.PaymentCountryModel
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.getErrorMessage
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.repository.PaymentsUtilityRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException
import javax.inject.Inject

class FetchCountriesUseCase @Inject constructor(
    private val paymentsUtilityRepository: PaymentsUtilityRepository,
) {

    operator fun invoke(): Flow<NetworkResponse<List<PaymentCountryModel>>> = flow {
        try {
            emit(NetworkResponse.Loading)
            val response = paymentsUtilityRepository.fetchCountries()

            Timber.e("fetchCountries=$response")

            emit(NetworkResponse.Success(parseResponse(JSONObject(response))))
        } catch (e: HttpException) {
            val errorBody = CommonFunctions.handleHttpException(e)
            // If the error body cannot be turned into a message, the fixed connection text below
            // is used, so the Error emission still carries text.
            val errorMessage = try {
                errorBody.getErrorMessage()
            } catch (e: Exception) {
                "An error occurred while communicating with the server. Please check your internet connection and try again later."
            }
            emit(NetworkResponse.Error(errorMessage))
        } catch (e: IOException) {
            emit(NetworkResponse.Error(CommonFunctions.getIOExceptionMessage(e)))
        }
    }

    /**
     * Walks response, then enums, and returns an empty list when either key is absent or any JSON
     * read throws; in that case, countries already collected are discarded.
     */
    private fun parseResponse(mainObject: JSONObject): List<PaymentCountryModel> {
        if (mainObject.has("response")) {
            try {
                val responseObject = mainObject.getJSONObject("response")
                if (responseObject.has("enums")) {
                    val enumsObject = responseObject.getJSONObject("enums")
                    val countries = ArrayList<PaymentCountryModel>()
                    // Country entries are keyed by consecutive numbers starting at 15
                    var index = 14
                    // The loop runs 246 times, and index is bumped before use, so it takes the
                    // values 15, 16, up to 260; only keys "15" through "260" are ever read.
                    for (i in 14 until 260) {
                        index++
                        if (enumsObject.has(index.toString())) {
                            val tempJsonObject = enumsObject.getJSONObject(index.toString())
                            val countryModel = PaymentCountryModel()

                            // An entry lacking keyvalue or keyname is still added, keeping
                            // whatever values PaymentCountryModel starts with for those fields.
                            if (tempJsonObject.has("keyvalue")) {
                                val countryValue = tempJsonObject.getString("keyvalue")
                                countryModel.countryName = countryValue
                            }

                            if (tempJsonObject.has("keyname")) {
                                val id = tempJsonObject.getString("keyname")
                                countryModel.id = id
                            }

                            countries.add(countryModel)
                        }
                    }
                    return countries
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        return ArrayList()
    }

}
