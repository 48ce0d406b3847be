package com.torrevel.seekingarrangement.views.activities

import com.torrevel.seekingarrangement.view.activities.SettingsPaymentHistoryActivity

/** The payment history: its callers name it PaymentHistoryActivity; the screen is SettingsPaymentHistoryActivity. */
typealias PaymentHistoryActivity = SettingsPaymentHistoryActivity
