/*
 * A plain mutable class that pairs a title with an Int drawable value and has no data-class
 * equality.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.data.models.seekingprofile

class UpgradeToPremiumModel(var title: String, var drawable: Int)
