/*
 * Builds the payment feature's object graph for Hilt. Two repositories are created over the shared
 * SaService, and each use case is built around one of them and handed out as an application-wide
 * singleton. Package prices, subscriptions, saved-card changes, boosts, payment tokens and
 * receipts, upgrade and IDV packages, card charges and 3DS status go through PaymentsRepository.
 * BIN rules, zip lookup, countries, 3DS data collection and adding a card go through
 * PaymentsUtilityRepository. Dagger orders the calls itself from the parameter types, so the order
 * of the functions in this file has no effect.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService
import com.torrevel.seekingarrangement.kotlin.features.payments.data.repository.PaymentsRepositoryImp
import com.torrevel.seekingarrangement.kotlin.features.payments.data.repository.PaymentsUtilityRepositoryImp
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.repository.PaymentsRepository
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.repository.PaymentsUtilityRepository
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.boost.ActivateBoostUseCase
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.boost.FetchBoostPackagesUseCase
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.ccpayments.CardPaymentChargeUseCase
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.ccpayments.Update3dsPaymentStatusUseCase
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.idv.FetchIDVPackagesUseCase
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.managecard.DeleteCardUseCase
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.managecard.FetchSavedCardsUseCase
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.managecard.UpdatePrimaryCardUseCase
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.managecard.addnewcard.AddNewCardUseCase
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.managecard.addnewcard.BinRuleUseCase
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.managecard.addnewcard.Collect3dsDataUseCase
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.managecard.addnewcard.FetchCountriesUseCase
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.managecard.addnewcard.ZipCodeLookUpUseCase
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.payments.FetchSubscriptionUseCase
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.payments.FetchUpgradePackagesUseCase
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.payments.GetPaymentPackagePriceInUsdUseCase
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.payments.GetSubscriptionStatusUseCase
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.paymenttokenandverification.GetPaymentReferenceTokenUseCase
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.paymenttokenandverification.VerifyPaymentReceiptUseCase

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object PaymentsModule {

    /**
     * Binds the PaymentsRepository interface to PaymentsRepositoryImp. The use cases below ask
     * only for the interface, so changing this one return swaps the implementation for all of
     * them. A second provider of PaymentsRepository in the same component would make Dagger report
     * a duplicate binding.
     */
    @Provides
    @Singleton
    fun providePaymentsRepository(
        saService: SaService
    ): PaymentsRepository {
        return PaymentsRepositoryImp(saService)
    }

    /**
     * Dagger matches providers by return type, not by function name, so a providesX name can
     * differ from the type it returns without effect. This one receives the singleton repository
     * from the provider above.
     */
    @Provides
    @Singleton
    fun providesGetPaymentsPackagePriceInUsdUseCase(
        paymentsRepository: PaymentsRepository
    ): GetPaymentPackagePriceInUsdUseCase {
        return GetPaymentPackagePriceInUsdUseCase(paymentsRepository)
    }

    @Provides @Singleton
    fun providesGetSubscriptionStatusUseCase(
        paymentsRepository: PaymentsRepository
    ): GetSubscriptionStatusUseCase {
        return GetSubscriptionStatusUseCase(paymentsRepository)
    }

    @Provides
    @Singleton
    fun providesFetchSavedCardsUseCase(
        paymentsRepository: PaymentsRepository
    ): FetchSavedCardsUseCase{
        return FetchSavedCardsUseCase(paymentsRepository)
    }

    @Provides
    @Singleton
    fun providesUpdatePrimaryCardUseCase(
        paymentsRepository: PaymentsRepository
    ): UpdatePrimaryCardUseCase {
        return UpdatePrimaryCardUseCase(paymentsRepository)
    }

    @Provides
    @Singleton
    fun providesDeleteCardUseCase(
        paymentsRepository: PaymentsRepository
    ): DeleteCardUseCase {
        return DeleteCardUseCase(paymentsRepository)
    }

    /**
     * The second repository is also built on the same SaService instance. The card-entry use cases
     * that follow depend on it rather than on PaymentsRepository.
     */
    @Provides
    @Singleton
    fun providePaymentsUtilityRepository(
        saService: SaService
    ): PaymentsUtilityRepository {
        return PaymentsUtilityRepositoryImp(saService)
    }
    @Provides
    @Singleton
    fun providesBinRuleUseCase(
        paymentsUtilityRepository: PaymentsUtilityRepository
    ): BinRuleUseCase{
        return BinRuleUseCase(paymentsUtilityRepository)
    }

    /**
     * Returns ZipCodeLookUpUseCase although the function name says ZipCode; only the return type
     * decides which request it satisfies.
     */
    @Provides
    @Singleton
    fun providesZipCodeUseCase(
        paymentsUtilityRepository: PaymentsUtilityRepository
    ): ZipCodeLookUpUseCase {
        return ZipCodeLookUpUseCase(paymentsUtilityRepository)
    }

    @Provides
    @Singleton
    fun providesFetchCountriesUseCase(
        paymentsUtilityRepository: PaymentsUtilityRepository
    ): FetchCountriesUseCase {
        return FetchCountriesUseCase(paymentsUtilityRepository)
    }


    /**
     * Collect3dsDataUseCase uses the utility repository, while the 3DS status update at the end of
     * the module uses PaymentsRepository, so the two 3DS steps do not share a repository object.
     */
    @Provides
    @Singleton
    fun provides3dsDataCollectUseCase(
        paymentsUtilityRepository: PaymentsUtilityRepository
    ): Collect3dsDataUseCase {
        return Collect3dsDataUseCase(paymentsUtilityRepository)
    }

    @Provides
    @Singleton
    fun providesAddNewCardUseCase(
        paymentsUtilityRepository: PaymentsUtilityRepository
    ): AddNewCardUseCase {
        return AddNewCardUseCase(paymentsUtilityRepository)
    }

    @Provides
    @Singleton
    fun providesFetchBoostPackagesUseCase(
        paymentsRepository: PaymentsRepository
    ): FetchBoostPackagesUseCase{
        return FetchBoostPackagesUseCase(paymentsRepository)
    }

    @Provides
    @Singleton
    fun providesActivateBoostUseCase(
        paymentsRepository: PaymentsRepository
    ): ActivateBoostUseCase {
        return ActivateBoostUseCase(paymentsRepository)
    }

    /**
     * The token and receipt-verification use cases share the one PaymentsRepository instance with
     * the charging use cases. They are built independently, and Dagger imposes no call order among
     * them.
     */
    @Provides
    @Singleton
    fun providesPaymentReferenceTokenUseCase(
        paymentsRepository: PaymentsRepository
    ): GetPaymentReferenceTokenUseCase {
        return GetPaymentReferenceTokenUseCase(paymentsRepository)
    }

    @Provides
    @Singleton
    fun providesVerifyPaymentUseCase(
        paymentsRepository: PaymentsRepository
    ): VerifyPaymentReceiptUseCase {
        return VerifyPaymentReceiptUseCase(paymentsRepository)
    }

    @Provides
    @Singleton
    fun providesFetchUpgradePaymentUseCase(
        paymentsRepository: PaymentsRepository
    ): FetchUpgradePackagesUseCase {
        return FetchUpgradePackagesUseCase(paymentsRepository)
    }

    @Provides
    @Singleton
    fun providesFetchIdvPaymentUseCase(
        paymentsRepository: PaymentsRepository
    ): FetchIDVPackagesUseCase {
        return FetchIDVPackagesUseCase(paymentsRepository)
    }
    @Provides
    @Singleton
    fun providesFetchLatestSubscriptionUseCase(
        paymentsRepository: PaymentsRepository
    ): FetchSubscriptionUseCase {
        return FetchSubscriptionUseCase(paymentsRepository)
    }

    @Provides
    @Singleton
    fun providesCardPaymentUseCase(
        paymentsRepository: PaymentsRepository
    ): CardPaymentChargeUseCase {
        return CardPaymentChargeUseCase(paymentsRepository)
    }

    @Provides
    @Singleton
    fun provides3dsPaymentStatusUseCase(
        paymentsRepository: PaymentsRepository
    ): Update3dsPaymentStatusUseCase {
        return Update3dsPaymentStatusUseCase(paymentsRepository)
    }

}
