/*
 * Declares the suspending helpers behind adding a card, such as 3DS data collection, BIN rules and
 * country and zip-code lookups.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.domain.repository

import com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.addnewcard.datacollectormodel.DataCollectorModel
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.binrule.BinRuleMainModel
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.zipcode.ZipCodeMainModel

import java.util.HashMap

interface PaymentsUtilityRepository {
    suspend fun dataCollectorFor3ds(uid:String, inputBody:HashMap<String,Any>): DataCollectorModel

    suspend fun addNewCard(uid:String,inputBody: HashMap<String,Any>):String

    suspend fun binRule(uid:String,binValue:String): BinRuleMainModel

    /**
     * Unlike the other calls here, this one takes no uid and returns the countries as a raw
     * String.
     */
    suspend fun fetchCountries():String

    suspend fun zipCodeLookUp(zipCode:String,country:String):ZipCodeMainModel
}
