/*
 * Fetches a package's details from the payments repository and returns its price as a string,
 * delivered as a cold Flow of NetworkResponse states. Each collection emits Loading, then either
 * Success with the price or Error with a message built from an HttpException or IOException.
 * packagePriceInUSD parses the raw JSON reply with Gson into PackageModel.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.payments

import com.google.gson.Gson
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.getErrorMessage
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.package_.PackageModel
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.repository.PaymentsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException
import javax.inject.Inject

class GetPaymentPackagePriceInUsdUseCase @Inject constructor(
    private val paymentsRepository: PaymentsRepository
) {
    /**
     * Nothing runs until the flow is collected. Exceptions other than HttpException and
     * IOException, including Gson parse failures, are not caught here and reach the collector.
     */
    operator fun invoke(siteUid:String,packageUid:String,queryMap: HashMap<String,Any>): Flow<NetworkResponse<String>> = flow {

        try {
            emit(NetworkResponse.Loading)

            val result= paymentsRepository.getPackageDetailsByUid(siteUid,packageUid,queryMap)
            Timber.e("getPackageDetailsByUid=$result")
            val price=packagePriceInUSD(result)
            emit(NetworkResponse.Success(price))

        } catch (httpException: HttpException) {

            val errorData= CommonFunctions.handleHttpException(httpException)
            // If reading a message from the error body throws, a fixed user-facing text is used
            // instead, so an Error is still emitted.
            val errorMessage = try {
                getErrorMessage(errorData)
            }
            catch (e: Exception) {
                "An error occurred while communicating with the server. Please check your internet connection and try again later."
            }
            emit(NetworkResponse.Error(errorMessage))

        } catch (e: IOException) {
            emit(NetworkResponse.Error(CommonFunctions.getIOExceptionMessage(e)))
        }

    }



    private fun packagePriceInUSD(result: String):String{
        var price=""

        // An empty reply skips parsing and yields an empty string, which is still emitted as
        // Success.
        if (result.isNotEmpty()) {

            val gson: Gson = Gson()
            val pricingModel: PackageModel = gson.fromJson(result, PackageModel::class.java)
            Timber.e("pricingModel=$pricingModel")
            // Only the first entry of the pricings list is read. With an empty list, this index
            // access throws.
            price=pricingModel.response.pricings[0].price

        }

        return price
    }








}
