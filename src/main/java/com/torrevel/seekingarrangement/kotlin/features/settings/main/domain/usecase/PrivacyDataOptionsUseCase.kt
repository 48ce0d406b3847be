package com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.usecase

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.repository.PrivacyDataInfoRepository
import com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.viewmodels.DownloadLinkResponse
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject
import retrofit2.HttpException

/**
 * One entry for the personal-data calls, chosen by the arguments as PrivacyDataOptionsViewModel
 * passes them: a [path] fetches the download link (Success carries a [DownloadLinkResponse]);
 * [isVerify] with a body checks the password before deleting, [isVerify] without one deletes the
 * data; otherwise the body's password requests the data. Loading, then Success or Error.
 */
class PrivacyDataOptionsUseCase @Inject constructor(
    private val privacyDataInfoRepository: PrivacyDataInfoRepository
) {
    operator fun invoke(
        isVerify: Boolean = false,
        uid: String = "",
        inputBody: HashMap<String, String>? = null,
        path: String? = null
    ): Flow<NetworkResponse<Any>> = flow {
        try {
            emit(NetworkResponse.Loading)
            val result: Any = when {
                path != null -> toDownloadLinkResponse(privacyDataInfoRepository.getDownloadLink(path))
                isVerify && inputBody == null -> privacyDataInfoRepository.proceedDelete(uid)
                isVerify -> privacyDataInfoRepository.verifyBeforeDeleteDataPrivacy(uid, inputBody!!)
                else -> privacyDataInfoRepository.requestPrivacyDataInfo(uid, inputBody ?: HashMap())
            }
            emit(NetworkResponse.Success(result))
        } catch (e: HttpException) {
            emit(NetworkResponse.Error(CommonFunctions.manipulateErrorJson(e.response()?.errorBody(), e.response()?.message())))
        } catch (e: IOException) {
            emit(NetworkResponse.Error(e.localizedMessage ?: "An unexpected error occurred"))
        }
    }

    private fun toDownloadLinkResponse(body: String): DownloadLinkResponse {
        val response = JSONObject(body).optJSONObject("response") ?: JSONObject()
        return DownloadLinkResponse(
            status = response.optString("status"),
            downloadCount = response.optInt("download_count"),
            eligibleToRePrepare = response.optBoolean("eligible_to_re_prepare"),
            downloadLink = if (response.isNull("download_link")) "" else response.optString("download_link")
        )
    }
}
