/*
 * Holds profile progress values and a MissingModel as plain data, every field defaulted so a
 * no-argument instance is valid.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.domain.models

import com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.model.MissingModel

/**
 * numberOfStepLeft and timeLeft are var; itemNagStepsData is List<Any>, so readers must check
 * element types; isWeightVisible alone among the flags defaults to true.
 */
data class UserProfileDomainModel(

   val leftCount : Int = 0,
   val percentage : Int = 0,
   val metadata : String ="",
   var numberOfStepLeft : Int = 0,
   val itemNagStepsData : List<Any> = java.util.ArrayList(),
   val buttonTagName: String = "",
   val isActivated: Boolean = false,
   var timeLeft: String = "",
   val selfieVerified: Boolean = false,
   val isWeightVisible : Boolean = true,
   val profileCompletePercentagePCR : Int = 0,
   val missingData : MissingModel = MissingModel()

)
