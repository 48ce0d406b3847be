/*
 * Lists ID-verification purchase packages and records which one the user picks. Once the view
 * exists, it collects the package state: Loading shows a shimmer placeholder, Error hides it, and
 * Success hides it and fills the list from the view model's products. Tapping a package copies
 * that package's first price, its currency and its product ID into the two shared view models,
 * then rebuilds the list. Both view models are scoped to the hosting activity, so the stored
 * selection outlives this fragment.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.presentation.googlepayment.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.torrevel.seekingarrangement.databinding.DisplayPremiumPackagesBinding
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.CommonUiState
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.payments.Membership
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.PaymentsViewModel
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.googlepayment.adapter.IdVerificationAdapter
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.googlepayment.viewmodels.IDVPackagesViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class PurchaseIDVerificationFragment : Hilt_PurchaseIDVerificationFragment(){

    /**
     * Activity-scoped, so this fragment shares these instances with anything else using the same
     * activity.
     */
    private val idvPackagesViewModel by activityViewModels<IDVPackagesViewModel>()
    private val paymentsViewModel by activityViewModels<PaymentsViewModel>()

    /**
     * Assigned in onCreateView, so reading it earlier throws.
     */
    lateinit var binding: DisplayPremiumPackagesBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DisplayPremiumPackagesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectUiState()
    }

    private fun collectUiState() {
        // Tied to the view lifecycle, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            idvPackagesViewModel.idvPackagesState.collect{
                // Initial states are skipped entirely, and any state not matched below falls to
                // the empty else branch.
                if (it !is CommonUiState.Initial){
                    when(it){
                        is CommonUiState.Error ->{
                            binding.shimmerViewContainer.stopShimmer()
                            binding.shimmerViewContainer.gone()
                        }

                        is CommonUiState.Loading ->{
                            binding.shimmerViewContainer.startShimmer()
                            binding.shimmerViewContainer.visible()
                        }

                        is CommonUiState.Success ->{
                            binding.shimmerViewContainer.stopShimmer()
                            binding.shimmerViewContainer.gone()
                            // Products come from the view model, not from the Success state
                            // itself.
                            val idvProducts = idvPackagesViewModel.getIDVProducts()

                            setUpAdapter(idvProducts)
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    fun setUpAdapter(oneTimeProducts : List<Membership>){

        binding.rvListPackage.adapter = IdVerificationAdapter(requireContext(),
            oneTimeProducts = oneTimeProducts){

            // Only the first pricing entry is used; null or empty pricings store an empty string.
            val price = it.pricings?.firstOrNull()?.price
            paymentsViewModel.selectedPackagePrice = price ?: ""
            val selectedCurrency = it.pricings?.firstOrNull()?.currency
            idvPackagesViewModel.selectedCurrency = selectedCurrency ?: ""
            val selectedPackageID = it.mobile_product_id
            idvPackagesViewModel.setSelectedPackageID(selectedPackageID ?: "")

            // Replaces the adapter with a new one over the same list, rebinding every row after
            // the selection is stored.
            setUpAdapter(oneTimeProducts)

            // Logged at error level, though it records a normal selection.
            Timber.e("idvProducts=${it.display_name}")

        }

    }

}
