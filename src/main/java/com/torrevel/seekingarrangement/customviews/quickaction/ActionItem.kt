package com.torrevel.seekingarrangement.customviews.quickaction

/** One entry of a [QuickAction] popup: an id the caller tells entries apart by, and its title. */
data class ActionItem(val actionId: Int, val title: String)
