/*
 * Shows the one-time purchase packages in a list, driven by the state flow of an activity-scoped
 * UpgradePackagesViewModel. Once the view exists, the fragment collects upgradePackagesState.
 * Loading starts and shows the shimmer placeholder, while error or success stops and hides it.
 * Success also binds the view model's oneTimeProducts to the list. Tapping a package stores its
 * price, currency and product id in the two shared view models, then rebuilds the list so the
 * choice is highlighted.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.presentation.googlepayment.fragments

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.torrevel.seekingarrangement.databinding.DisplayPremiumPackagesBinding
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.CommonUiState
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.payments.Membership
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.PaymentsViewModel
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.googlepayment.adapter.OneTimeAdapter
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.googlepayment.viewmodels.UpgradePackagesViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class PurchaseOneTimeProductFragment: Hilt_PurchaseOneTimeProductFragment() {

    /**
     * Assigned in onCreateView, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DisplayPremiumPackagesBinding

    /**
     * Scoped to the host activity, so other fragments there read the same selection state.
     */
    private val upgradePackagesViewModel: UpgradePackagesViewModel by activityViewModels()

    private val paymentsViewModel: PaymentsViewModel by activityViewModels()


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
        // Collection is tied to the view lifecycle and is cancelled when the view is destroyed, so
        // binding is not touched after that.
        viewLifecycleOwner.lifecycleScope.launch {
            upgradePackagesViewModel.upgradePackagesState.collect { packageState ->
                when (packageState) {
                    is CommonUiState.Initial -> {}

                    is CommonUiState.Loading -> {
                        binding.shimmerViewContainer.startShimmer()
                        binding.shimmerViewContainer.visible()
                    }

                    is CommonUiState.Error -> {

                        binding.shimmerViewContainer.stopShimmer()
                        binding.shimmerViewContainer.gone()

                    }

                    is CommonUiState.Success -> {
                        binding.shimmerViewContainer.stopShimmer()
                        binding.shimmerViewContainer.gone()

                        // The list comes from a view model property rather than from the Success
                        // state, and if it is null the list is left as it was.
                        val oneTimeProducts = upgradePackagesViewModel.oneTimeProducts
                        if (oneTimeProducts != null) {
                            setUpAdapter(oneTimeProducts)
                        }
                    }
                }
            }

        }
    }

    fun setUpAdapter(oneTimeProducts : List<Membership>) {


        // The current selectedPackageID is passed in so the new adapter can mark that package.
        binding.rvListPackage.adapter = OneTimeAdapter(upgradePackagesViewModel.selectedPackageID,requireContext(),
            oneTimeProducts){oneTimeProduct->
            paymentsViewModel.selectedPackagePrice = oneTimeProduct.pricings?.firstOrNull()?.price ?: ""
            upgradePackagesViewModel.selectedCurrency = oneTimeProduct.pricings?.firstOrNull()?.currency ?:""
            // This must be set before the rebuild below, because the new adapter reads
            // selectedPackageID when it is created.
            upgradePackagesViewModel.selectedPackageID = oneTimeProduct.mobile_product_id ?:""
            // Rebuild the adapter so the newly selected package is shown as selected
            setUpAdapter(oneTimeProducts)
            Timber.e("oneTimeProducts=${oneTimeProduct.display_name}")
        }
    }
}
