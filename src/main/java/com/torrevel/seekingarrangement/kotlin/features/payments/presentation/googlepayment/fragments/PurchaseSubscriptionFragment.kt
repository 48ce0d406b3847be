/*
 * Shows the subscription packages held by a view model shared with the activity, with a shimmer
 * placeholder while they load. onCreateView inflates the binding, and onViewCreated then starts
 * collecting the packages state, which builds the list adapter on success. Tapping a package
 * stores its first price and currency in the two shared view models and sets the selected product
 * id. It then rebuilds the adapter so the list reflects the new selection. The binding must exist
 * before collection starts, because every non-initial state branch touches it.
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
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.googlepayment.adapter.SubscriptionsAdapter
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.googlepayment.viewmodels.UpgradePackagesViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class PurchaseSubscriptionFragment : Hilt_PurchaseSubscriptionFragment() {


    /**
     * Assigned in onCreateView; reading it before then throws, since it is lateinit.
     */
    lateinit var binding: DisplayPremiumPackagesBinding

    /**
     * Scoped to the activity, so selection and package state outlive this fragment and are shared
     * with other screens of the same activity.
     */
    val upgradePackagesViewModel: UpgradePackagesViewModel by activityViewModels()

    private val paymentsViewModel: PaymentsViewModel by activityViewModels()



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflate the layout for this fragment
      binding = DisplayPremiumPackagesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        collectUiState()
    }

    private fun collectUiState() {

        // Collection is tied to the view lifecycle, so it stops when the view is destroyed and
        // never touches a stale binding.
        viewLifecycleOwner.lifecycleScope.launch {

            upgradePackagesViewModel.upgradePackagesState.collect{
                when(it){

                    is CommonUiState.Initial -> {

                    }
                    is CommonUiState.Loading -> {

                        binding.shimmerViewContainer.startShimmer()
                        binding.shimmerViewContainer.visible()
                    }
                    is CommonUiState.Error -> {


                        // Error only hides the placeholder; no message or retry is shown here.
                        binding.shimmerViewContainer.stopShimmer()
                        binding.shimmerViewContainer.gone()
                    }
                    is CommonUiState.Success -> {

                        binding.shimmerViewContainer.stopShimmer()
                        binding.shimmerViewContainer.gone()

                        // A null list leaves whatever adapter was set before in place.
                        upgradePackagesViewModel.subscriptions?.let { subscriptions ->


                            setUpAdapter(subscriptions)
                        }

                    }
                }
            }
        }
    }

    fun setUpAdapter(subscriptions : List<Membership>) {

        // A new adapter is built on every call, and it reads selectedSubscriptionID at
        // construction time.
        binding.rvListPackage.adapter = SubscriptionsAdapter(
            selectedSubscriptionID = upgradePackagesViewModel.selectedSubscriptionID,
            mContext = requireContext(), subscriptions = subscriptions,
            clickItems = {

                paymentsViewModel.selectedPackagePrice = it.pricings?.getOrNull(0)?.price ?: ""
                upgradePackagesViewModel.selectedCurrency = it.pricings?.getOrNull(0)?.currency ?: ""
                upgradePackagesViewModel.setSelectedSubscriptionPackageID(it.mobile_product_id ?: "")

                setUpAdapter(subscriptions)

                Timber.e("subscriptionClicked=${it.display_name}")
            }
        )

    }


}
