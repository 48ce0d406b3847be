/*
 * Implements PaymentsUtilityRepository as a thin pass-through to the injected SaService for
 * card-entry helpers: BIN rule checks, zip lookup, the country list, 3DS data collection and
 * adding a card. No method transforms results or catches exceptions, so SaService failures reach
 * the suspending caller.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.data.repository

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.addnewcard.datacollectormodel.DataCollectorModel
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.binrule.BinRuleMainModel
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.zipcode.ZipCodeMainModel
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.repository.PaymentsUtilityRepository
import javax.inject.Inject

class PaymentsUtilityRepositoryImp @Inject constructor(private val saService: SaService) : PaymentsUtilityRepository {
    override suspend fun binRule(uid: String, binValue: String): BinRuleMainModel {
        // The third argument to binRuleCheck is always the fixed value 1; callers cannot change
        // it.
        return saService.binRuleCheck(uid, binValue, 1)
    }

    override suspend fun zipCodeLookUp(zipCode: String, country: String): ZipCodeMainModel {
        return saService.zipCodeLookUp(zipCode, country)
    }

    /**
     * Returns the country list as an unparsed String, so callers must parse it themselves.
     */
    override suspend fun fetchCountries(): String {
        return saService.getCountriesList()
    }

    override suspend fun dataCollectorFor3ds(uid: String, inputBody: HashMap<String, Any>): DataCollectorModel {
        return saService.dataCollectorFor3ds(uid, inputBody)
    }

    override suspend fun addNewCard(uid: String, inputBody: HashMap<String, Any>): String {
        return saService.addNewCard(uid,inputBody)
    }

}
