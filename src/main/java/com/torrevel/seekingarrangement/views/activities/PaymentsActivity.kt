package com.torrevel.seekingarrangement.views.activities

import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.googlepayment.PaymentsHostActivity

/** The upgrade screen: its callers name it PaymentsActivity; the screen is PaymentsHostActivity. */
typealias PaymentsActivity = PaymentsHostActivity
