/*
 * Shows three boost packages with their prices and runs a Google Play purchase for the one the
 * user taps. When the view is created it starts billing setup, device detection and the package
 * fetch, then starts one coroutine per view-model flow, each passing states to a collector object
 * built with this fragment. A tap stores the package's product id and requests a payment reference
 * token. buyProduct launches billing only when both the client-ready and the
 * products-authenticated flags are true. Receipt verification, fraud checks and a profile status
 * refresh with its progress dialog are exposed as internal members for those collectors to use.
 */
package com.torrevel.seekingarrangement.kotlin.payments

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.Purchase
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.PurchaseBoostLayoutBinding
import com.torrevel.seekingarrangement.kotlin.common.BarType
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.invisible
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.kotlin.features.common.kount.KountDetectionViewModel
import com.torrevel.seekingarrangement.kotlin.features.discover.presentation.viewmodel.ProfileStatusViewModel
import com.torrevel.seekingarrangement.kotlin.features.fraudcheck.presentation.viewmodels.FraudCheckViewModel
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.boost.viewmodels.PurchaseBoostsViewModel
import com.torrevel.seekingarrangement.kotlin.payments.viewmodels.GoogleInAppBillingViewModel
import com.torrevel.seekingarrangement.utils.CommonUtility
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class PurchaseBoostFragment : Hilt_PurchaseBoostFragment(), View.OnClickListener {
    internal lateinit var binding: PurchaseBoostLayoutBinding
    private val metaDataViewModel: MetaDataViewModel by activityViewModels()
    private val purchaseBoostViewModel: PurchaseBoostsViewModel by activityViewModels()
    private val kountDetectionViewModel: KountDetectionViewModel by viewModels()
    private val profileStatusViewModel: ProfileStatusViewModel by activityViewModels()
    /**
     * Both flags start false, and buyProduct refuses to launch billing until each has been set
     * true.
     */
    internal var isClientReady = false
    internal var productsAuthenticated = false
    /**
     * Stays null until set; getPaymentReferenceToken then sends an empty string in its place.
     */
    internal var kountSessionID: String? = null

    //region ini
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = PurchaseBoostLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The requests start before the collectors are launched. The shimmer is shown last and
        // stays until startStopShimmer(false) is called.
        init()
        fetchKount()
        fetchBoosts()
        collectUiState()
        startStopShimmer(true)
    }

    private fun init() {
        binding.btAttractOne.setOnClickListener(this)
        binding.btAttractFive.setOnClickListener(this)
        binding.btAttractTen.setOnClickListener(this)
        binding.imageButtonBack.setOnClickListener(this)
        // Billing is set up with the host activity, so requireActivity throws if the fragment is
        // not attached at this point.
        googleInAppBillingViewModel.initBilling(requireActivity())
    }

    private fun fetchKount() {
        kountDetectionViewModel.startKountDetection(requireContext())
    }

    private fun fetchBoosts() {
        purchaseBoostViewModel.fetchPackages(metaDataViewModel.getUserUID())
    }
    //endregion

    //region State_Collector
    private fun collectUiState() {
        // Each collector runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed and never touches a released binding.
        viewLifecycleOwner.lifecycleScope.launch {
            purchaseBoostViewModel.boostPackagesState.collect(PurchaseBoostFragmentCommonUiStateCollector(this@PurchaseBoostFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            kountDetectionViewModel.kountDetectionState.collect(PurchaseBoostFragmentKountDetectionCollector(this@PurchaseBoostFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            googleInAppBillingViewModel.inAppBillingState().collect(PurchaseBoostFragmentBillingStateCollector(this@PurchaseBoostFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            googleInAppBillingViewModel.paymentReferenceState.collect(PurchaseBoostFragmentPaymentReferenceCollector(this@PurchaseBoostFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            googleInAppBillingViewModel.receiptVerificationState.collect(
                PurchaseBoostFragmentCommonUiStateDismissCollector(this@PurchaseBoostFragment)
            )
        }
        viewLifecycleOwner.lifecycleScope.launch {
            fraudCheckViewModel.fraudDataUpdateState.collect(
                PurchaseBoostFragmentActivePurchaseCollector(this@PurchaseBoostFragment)
            )
        }
        viewLifecycleOwner.lifecycleScope.launch {
            profileStatusViewModel.userProfileStatus.collect(PurchaseBoostFragmentProfileStatusCollector(this@PurchaseBoostFragment))
        }
    }
    //endregion

    internal fun popBack() {
        // The shared progress dialog is dismissed before the activity finishes. If the fragment
        // has no activity, the safe call skips finish.
        CommonUtility.dismissProgressDialog()
        activity?.finish()
    }

    //region Pay_later
    internal var paymentReferenceToken = ""
    /**
     * Set by onClick from the tapped package's index, then sent with the token request.
     */
    internal var productId = ""
    internal val googleInAppBillingViewModel: GoogleInAppBillingViewModel by viewModels()
    private val fraudCheckViewModel: FraudCheckViewModel by viewModels()

    internal fun fetchUserProfileStatus() {
        // Shows the payment progress dialog while the profile status is fetched again for the
        // current user.
        CommonUtility.showProgressDialogPay(requireContext(), "Crediting boosts...", 1, null)
        profileStatusViewModel.getUserProfileStatus(metaDataViewModel.getUserUID())
    }
    //endregion

    internal fun startStopShimmer(isStart: Boolean) {
        // The bottom layout is made invisible rather than gone, so it keeps its space while the
        // shimmer plays.
        if (isStart) {
            binding.shimmerViewContainer.visible()
            binding.shimmerViewContainer.startShimmer()
            binding.layBottom.invisible()
        } else {
            binding.shimmerViewContainer.gone()
            binding.shimmerViewContainer.stopShimmer()
            binding.shimmerViewContainer.clearAnimation()
            binding.layBottom.visible()
        }
    }

    //region ondata_success
    internal fun setData() {
        // Fills button text from the packages in list order: index 0, 1 and 2 go to the one, five
        // and ten buttons. Any further packages get no button. The currency HTML is joined with
        // the price of the first pricing entry.
        var prices: String?
        var currencies: String?

        purchaseBoostViewModel.boostPackages?.forEachIndexed { index, boost ->
            currencies = boost.countrycurrency?.currency_html
            prices = boost.pricings?.get(0)?.price

            when (index) {
                // fromHtml with flag 0 renders the currency markup. For example, an entity such as
                // &amp;euro; followed by 4.99 shows as €4.99.
                0 -> binding.btAttractOne.text = Html.fromHtml(currencies + prices, 0)
                1 -> binding.btAttractFive.text = Html.fromHtml(currencies + prices, 0)
                2 -> binding.btAttractTen.text = Html.fromHtml(currencies + prices, 0)
            }
        }
        // Product ids keep the package order, and a missing id becomes an empty string. The list
        // is sent to the billing query with the flag false.
        val list = purchaseBoostViewModel.boostPackages?.map {
            it.mobile_product_id ?: ""
        } ?: emptyList()
        googleInAppBillingViewModel.queryAvailableProducts(false, list)
    }
    //endregion

    //region on_Click_Listener
    override fun onClick(v: View) {
        when (v.id) {
            R.id.image_button_back -> {
                activity?.finish()
            }

            R.id.bt_attract_one -> {
                // Indexes 0, 1 and 2 match the button order used in setData. A missing id leaves
                // productId empty.
                productId = purchaseBoostViewModel.getProductId(0) ?: ""
                getPaymentReferenceToken()
            }

            R.id.bt_attract_five -> {
                productId = purchaseBoostViewModel.getProductId(1) ?: ""
                getPaymentReferenceToken()
            }

            R.id.bt_attract_ten -> {
                productId = purchaseBoostViewModel.getProductId(2) ?: ""
                getPaymentReferenceToken()
            }
        }
    }
    //endregion

    private fun getPaymentReferenceToken() {
        // Opens a progress dialog, then requests the token with the user id, product id and
        // detection session id. The result arrives through paymentReferenceState.
        CommonFunctions.showProgressDialog(requireContext())
        googleInAppBillingViewModel.fetchPaymentReferenceToken(
            metaDataViewModel.getUserUID(), productId, kountSessionID ?: "", ""
        )
    }

    internal fun buyProduct(productId: String, paymentReferenceToken: String) {
        // Client readiness is checked before product authentication, and each failure shows its
        // own error snackbar instead of launching billing.
        if (isClientReady) {
            if (productsAuthenticated) {
                googleInAppBillingViewModel.launchBilling(
                    false, metaDataViewModel.getUserUID(), productId, paymentReferenceToken
                )
            } else {
                CommonFunctions.seekingSnackBar(
                    binding.root,
                    "Package Authentication Error. Please make sure you have Google PlayStore App installed and signed in.",
                    BarType.ERROR
                )
            }
        } else {
            CommonFunctions.seekingSnackBar(
                binding.root,
                "Google billing client is not yet initialised, Please stay on same page and try again in some time.",
                BarType.ERROR
            )
        }
    }

    /**
     * Sends the stored paymentReferenceToken field rather than a parameter, together with the
     * purchase and the source held by the boosts view model.
     */
    internal fun verifyReceipt(purchase: Purchase) {
        googleInAppBillingViewModel.verifyReceipt(
            metaDataViewModel.getUserUID(),
            purchase,
            paymentReferenceToken,
            purchaseBoostViewModel.source
        )
    }

    /**
     * Runs a fingerprinting fraud check with a null second argument and true. It passes whether
     * fingerprinting is enabled according to the metadata. The outcome arrives through
     * fraudDataUpdateState.
     */
    internal fun detectFraud() {
        fraudCheckViewModel.fraudCheck(
            requireActivity(),
            null,
            FraudCheckViewModel.PayloadTypes.FingerPrinting,
            true,
            metaDataViewModel.isFingerprintingEnabled()
        )
    }

    //region destroy_fragment
    override fun onDestroy() {
        // Both lifecycle overrides only delegate to the superclass.
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
    }
    //endregion
}
