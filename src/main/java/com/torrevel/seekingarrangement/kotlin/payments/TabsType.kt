package com.torrevel.seekingarrangement.kotlin.payments

/** Which package tabs the upgrade screen shows. */
enum class TabsType { BOTH, ONE_TIME, SUBSCRIPTION, IDV }
