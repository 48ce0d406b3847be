package com.torrevel.seekingarrangement.kotlin.features.authflow.domain.usecase

import com.google.gson.Gson
import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.models.codeverification.VerufOtpSuccessModel

/** The mobile_token of an auth/sms/verify-code answer, which vouches for the verified number. */
internal fun String.toMobileToken(): String =
    Gson().fromJson(this, VerufOtpSuccessModel::class.java).response.data.mobile_token
