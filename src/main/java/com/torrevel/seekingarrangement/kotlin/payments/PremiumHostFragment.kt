/*
 * Hosts the purchase screen for account upgrades or, when upgradePackagesViewModel.IDV is set, for
 * ID verification. It shows a pager of package pages, offers a sheet to choose Google Play billing
 * or card payment, then requests a payment reference and verifies receipts. onViewCreated runs
 * setup, starts collecting eight view-model flows, then starts device detection and the package
 * fetch. Each flow goes to a collector object built with this fragment. Public methods such as
 * buyProduct, verifyReceipt, logSuccessfulPurchase and popBack are never called inside this class,
 * so they serve code that holds a reference to it.
 */
package com.torrevel.seekingarrangement.kotlin.payments

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.android.billingclient.api.Purchase
import com.google.android.material.tabs.TabLayoutMediator
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.utils.SAPreferences
import com.torrevel.seekingarrangement.databinding.UpgradePremiumHostLayoutBinding
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.common.activities.WebViewActivity
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.kotlin.common.pageradapter.ViewPagerAdapter
import com.torrevel.seekingarrangement.kotlin.features.common.kount.KountDetectionViewModel
import com.torrevel.seekingarrangement.kotlin.features.discover.presentation.viewmodel.ProfileStatusViewModel
import com.torrevel.seekingarrangement.kotlin.features.fraudcheck.presentation.viewmodels.FraudCheckViewModel
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.PaymentsViewModel
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.googlepayment.fragments.PaymentMethods
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.googlepayment.fragments.PaymentMethodsBottomSheet
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.googlepayment.viewmodels.IDVPackagesViewModel
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.googlepayment.viewmodels.PaymentTabSelected
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.googlepayment.viewmodels.UpgradePackagesViewModel
import com.torrevel.seekingarrangement.kotlin.features.payments.upgradesheets.WhyPremiumBottomSheet
import com.torrevel.seekingarrangement.kotlin.features.payments.upgradesheets.WhySheetType
import com.torrevel.seekingarrangement.kotlin.payments.viewmodels.GoogleInAppBillingViewModel
import com.torrevel.seekingarrangement.models.PackagesModel
import com.torrevel.seekingarrangement.models.Taxes
import com.torrevel.seekingarrangement.utils.CommonUtility
import com.torrevel.seekingarrangement.utils.FirebaseEventListener
import com.torrevel.seekingarrangement.utils.FirebaseUtils
import com.torrevel.seekingarrangement.utils.PatternEditableBuilder
import com.torrevel.seekingarrangement.views.activities.CCPaymentsActivity
import com.torrevel.seekingarrangement.views.activities.PaymentHistoryActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.regex.Pattern
import kotlinx.coroutines.launch
import timber.log.Timber

const val CNY_CURRENCY = "CNY"

/**
 * Hilt generates the Hilt_PremiumHostFragment base class that this extends; it supplies the Hilt
 * view-model factory the delegates below rely on.
 */
@AndroidEntryPoint(Fragment::class)
class PremiumHostFragment : Hilt_PremiumHostFragment(),
    View.OnClickListener {
    /**
     * Assigned in onCreateView and read by nearly every other method, so touching it before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: UpgradePremiumHostLayoutBinding
    /**
     * activityViewModels instances are scoped to the host activity, so any fragment in that
     * activity asking for the same type gets the same object; the fraud-check and detection view
     * models use viewModels and live only as long as this fragment.
     */
    private val metaDataViewModel by activityViewModels<MetaDataViewModel>()
    val googleInAppBillingViewModel by activityViewModels<GoogleInAppBillingViewModel>()
    val upgradePackagesViewModel by activityViewModels<UpgradePackagesViewModel>()
    private val fraudCheckViewModel by viewModels<FraudCheckViewModel>()
    private val kountDetectionViewModel by viewModels<KountDetectionViewModel>()
    private val profileStatusViewModel by activityViewModels<ProfileStatusViewModel>()
    val paymentsViewModel by activityViewModels<PaymentsViewModel>()
    val idvPackagesViewModel by activityViewModels<IDVPackagesViewModel>()
    /**
     * Passed as kountIdentifier by initiatePayment; it is public and mutable, so code holding this
     * fragment can update it before payment starts.
     */
    var kountSessionID = ""
    var isClientReady: Boolean = false
    /**
     * Sent by verifyReceipt as the transaction reference token; buyProduct takes its own parameter
     * of the same name and never touches this field.
     */
    var paymentReferenceToken =""
    var productsAuthenticated: Boolean = false

    /**
     * Keeps currentTab in step with the two-page layout: position 0 means SUBSCRIPTION, 1 means
     * ONETIME, and any other position leaves currentTab unchanged. Only the BOTH branch of
     * setUpTabs registers it.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            when (position) {
                0 -> upgradePackagesViewModel.currentTab = PaymentTabSelected.SUBSCRIPTION
                1 -> upgradePackagesViewModel.currentTab = PaymentTabSelected.ONETIME
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = UpgradePremiumHostLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup runs first so billing, click listeners and tabs exist; the flows are then
        // collected before fetchKount and fetchPackages start their requests.
        init()
        collectUiState()
        fetchKount()
        fetchPackages()
    }

    private fun init() {
        googleInAppBillingViewModel.initBilling(requireActivity())
        binding.tvWhydia.setOnClickListener(this)
        binding.tvWhypre.setOnClickListener(this)
        binding.buttonContinue.setOnClickListener(this)
        binding.imageButtonBack.setOnClickListener(this)
        setUpIdvData()
        addPattern()
        checkIfPendingPayment()
    }

    /**
     * The string resource text is compiled as a regular expression, so regex metacharacters in it
     * act as syntax; matched text in tvLast is coloured and, on tap, opens WebViewActivity with
     * "from" set to "privacy" and the terms link.
     */
    private fun addPattern() {
        val patternEditableBuilder = PatternEditableBuilder()
            .addPattern(
                Pattern.compile(getString(R.string.review_pay_terms)),
                ContextCompat.getColor(requireContext(), R.color.background42)
            ) {
                val intent = Intent(requireContext(), WebViewActivity::class.java)
                intent.putExtra("from", "privacy")
                intent.putExtra("link", "https://www.app.example/terms/")
                startActivity(intent)
            }
        patternEditableBuilder.into(binding.tvLast)
    }

    private fun setUpIdvData() {
        // IDV mode swaps in the ID-verification heading and help link, hides the diamond entry
        // points and builds a single tab; otherwise both tabs are built.
        if (upgradePackagesViewModel.IDV) {
            binding.tvTitle.text = getString(R.string.id_verification)
            val content = getString(R.string.why_id_ver)
            val spannable = SpannableString(content)
            val underlineSpan = UnderlineSpan()
            // Underlines the whole text, from index 0 to content.length, with no span flags.
            spannable.setSpan(underlineSpan, 0, content.length, 0)
            binding.tvWhypre.text = spannable
            binding.tvWhydia.gone()
            binding.whyDiamondLay.gone()
            binding.tvWhypre.gravity = Gravity.CENTER
            setUpTabs(TabsType.IDV)
        }else{
            setUpTabs(TabsType.BOTH)
        }
    }

    /**
     * All collectors run in the view lifecycle's scope, so they are cancelled when the view is
     * destroyed and started again with a new view. collect suspends until its flow ends, so each
     * flow gets its own child launch; inside one coroutine the later flows would wait on the
     * first.
     */
    private fun collectUiState() = viewLifecycleOwner.lifecycleScope.launch {
        launch {
            kountDetectionViewModel.kountDetectionState.collect(KountDetectionCollector(this@PremiumHostFragment))
        }
        launch {
            googleInAppBillingViewModel.inAppBillingState().collect(InAppBillingStateCollector(this@PremiumHostFragment))
        }
        launch {
            upgradePackagesViewModel.upgradePackagesState.collect(CommonUiStateSuccessCollector(this@PremiumHostFragment))
        }
        launch {
            idvPackagesViewModel.idvPackagesState.collect(IdvSuccessCollector(this@PremiumHostFragment))
        }
        launch {
            googleInAppBillingViewModel.paymentReferenceState.collect(PaymentReferenceStateCollector(this@PremiumHostFragment))
        }
        launch {
            googleInAppBillingViewModel.receiptVerificationState.collect(PurchaseResultCollector(this@PremiumHostFragment))
        }
        launch {
            profileStatusViewModel.userProfileStatus.collect(ProfileStatusCollector(this@PremiumHostFragment))
        }
        launch {
            upgradePackagesViewModel.latestSubscriptionState.collect(SubscriptionUiStateCollector(this@PremiumHostFragment))
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to this screen from another activity logs the page
        // again.
        CommonFunctions.addFirebaseAnalytics(PAGE_NAME)
    }

    /**
     * A pending payment puts pendingOverlay over the package UI and requests the latest
     * subscription, whose state SubscriptionUiStateCollector receives; otherwise the overlay is
     * hidden and the upgrade title is shown.
     */
    private fun checkIfPendingPayment() {
        val userHasPendingPayment = metaDataViewModel.hasPendingPayment()
        Timber.e("userHasPendingPayment=$userHasPendingPayment")
        if (userHasPendingPayment) {
            binding.tvTitle.text = getString(R.string.payment_status_label)
            binding.pendingOverlay.root.visible()
            upgradePackagesViewModel.fetchLatestSubscription(metaDataViewModel.getUserUID())
        } else {
            binding.tvTitle.text = getString(R.string.upgrade_your_account)
            binding.pendingOverlay.root.gone()
        }
    }

    fun setTaxRate(rate: Double) {
        binding.tvVatdisclaimer.visible()
        binding.tvVatdisclaimer.text = getString(R.string.does_include_vat)
    }

    /**
     * The dialog cannot be cancelled, so back presses and outside taps do nothing; OK is the only
     * exit, and it finishes the host activity, not just the dialog.
     */
    fun packagesFailedToAuthenticate(title: String, message: String) {
        with(AlertDialog.Builder(requireContext())) {
            setTitle(title)
            setCancelable(false)
            setMessage(message)
            setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                dialog.dismiss()
                activity?.finish()
            }
        }.show()
    }

    /**
     * The history screen is started before the host activity finishes, so the payment screen
     * leaves the back stack.
     */
    fun redirectToPaymentHistory(){
        startActivity(Intent(requireContext(), PaymentHistoryActivity::class.java))
        activity?.finish()
    }



    fun logSuccessfulPurchase(){
        googleInAppBillingViewModel.getActivePurchase()?.let {
            CommonUtility.customEventTrack(
                it.products[0],
                it.packageName,
                paymentsViewModel.selectedPackagePrice
            )
            SAPreferences.putBoolean(requireContext(), "pending_payment_attempt", false)

            val bundle = Bundle().apply {
                putString("packageID", it.products[0])
                putDouble("value", paymentsViewModel.selectedPackagePrice.toDouble())
                putString("purchaseValue", paymentsViewModel.selectedPackagePrice)
            }
            FirebaseEventListener.trackEventsWithData(
                FirebaseUtils.constructPurchaseEventBasedOnSexAndPref(),
                bundle
            )
        }
    }

    /**
     * Dismisses the dialog that CommonFunctions.showProgressDialog opened in initiatePayment
     * before the host activity finishes.
     */
    fun popBack(){
        CommonFunctions.dismissProgressDialog()
        activity?.finish()
    }

    /**
     * isSubs is true only on the subscription tab. The paymentReferenceToken parameter shadows the
     * field of the same name, so the argument is what is sent and the field stays as it was.
     */
    fun buyProduct(productId:String,paymentReferenceToken:String){
        googleInAppBillingViewModel.launchBilling(
            isSubs = upgradePackagesViewModel.isSubscriptionTab(),
            userUID = metaDataViewModel.getUserUID(),
            productID = productId,
            paymentReferenceToken = paymentReferenceToken
        )
    }

    /**
     * Requests exactly one catalogue: IDV packages in IDV mode, upgrade packages otherwise;
     * collectUiState collects the state of each.
     */
    private fun fetchPackages() {
        if(upgradePackagesViewModel.IDV){
            idvPackagesViewModel.fetchIDVPackages(metaDataViewModel.getUserUID())
        }else{
            upgradePackagesViewModel.fetchUpgradePackages(metaDataViewModel.getUserUID())
        }
    }

    private fun fetchKount() {
       kountDetectionViewModel.startKountDetection(requireContext())
    }

    /**
     * The progress title names the mode; ProfileStatusCollector receives the result through
     * userProfileStatus.
     */
    fun fetchUserProfileStatus() {
        val title = when {
            upgradePackagesViewModel.IDV -> "Fetching ID Verification status..."
            else -> "Upgrading your account..."
        }
        CommonUtility.showProgressDialogPay(requireContext(), title, 1, null)
        profileStatusViewModel.getUserProfileStatus(metaDataViewModel.getUserUID())
    }

    /**
     * Every layout disables swiping, so pages change only through tab taps wired by
     * TabLayoutMediator. The single-page layouts set currentTab to ONETIME as a side effect while
     * the mediator configures their only tab.
     */
    fun setUpTabs(tabsType: TabsType) {
        when (tabsType) {
            TabsType.BOTH -> {
                binding.pagerPremiumPackages.isUserInputEnabled = false
                binding.pagerPremiumPackages.adapter = ViewPagerAdapter(
                    this,
                    googleInAppBillingViewModel.getFragmentList()
                )
                // With two pages, a limit of 2 keeps both page fragments alive instead of
                // recreating them on each tab switch.
                binding.pagerPremiumPackages.offscreenPageLimit = 2

                TabLayoutMediator(
                    binding.tabsProductsTypes, binding.pagerPremiumPackages
                ) { tab, position ->
                    when (position) {
                        0 -> tab.text = getString(R.string.subs)
                        1 -> tab.text = getString(R.string.onetime)
                    }
                }.attach()

                binding.pagerPremiumPackages.registerOnPageChangeCallback(pageChangeCallback)
            }
            TabsType.ONE_TIME -> {
                binding.pagerPremiumPackages.isUserInputEnabled = false
                binding.pagerPremiumPackages.adapter = ViewPagerAdapter(
                    this,
                    googleInAppBillingViewModel.getFragmentList(false, true)
                )
                TabLayoutMediator(
                    binding.tabsProductsTypes,
                    binding.pagerPremiumPackages
                ) { tab, pos ->
                    when (pos) {
                        0 -> {
                            upgradePackagesViewModel.currentTab = PaymentTabSelected.ONETIME
                            tab.text = getString(R.string.onetime)
                        }
                    }
                }.attach()
            }
            TabsType.SUBSCRIPTION -> {
                binding.pagerPremiumPackages.isUserInputEnabled = false
                binding.pagerPremiumPackages.adapter = ViewPagerAdapter(
                    this,
                    googleInAppBillingViewModel.getFragmentList(false, false,true)
                )
                TabLayoutMediator(
                    binding.tabsProductsTypes,
                    binding.pagerPremiumPackages
                ) { tab, pos ->
                    when (pos) {
                        0 -> {
                            upgradePackagesViewModel.currentTab = PaymentTabSelected.ONETIME
                            tab.text = getString(R.string.onetime)
                        }
                    }
                }.attach()
            }
            TabsType.IDV -> {
                binding.pagerPremiumPackages.isUserInputEnabled = false
                // This branch sets no adapter and no mediator unless IDV is set.
                if (upgradePackagesViewModel.IDV) {
                    binding.pagerPremiumPackages.adapter = ViewPagerAdapter(
                        this,
                        googleInAppBillingViewModel.getFragmentList(true)
                    )
                    TabLayoutMediator(
                        binding.tabsProductsTypes,
                        binding.pagerPremiumPackages
                    ) { tab, pos ->
                        when (pos) {
                            0 -> {
                                upgradePackagesViewModel.currentTab = PaymentTabSelected.ONETIME
                                tab.text = getString(R.string.onetime)
                            }
                        }
                    }.attach()
                }
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.button_continue -> {
                // The currency comes from the view model of the active mode; getPaymentMethodType
                // uses it to decide which methods the sheet offers.
                val currency = if (upgradePackagesViewModel.IDV)
                    idvPackagesViewModel.selectedCurrency
                else upgradePackagesViewModel.selectedCurrency
                showPaymentMethods(currency)
            }
            R.id.image_button_back -> activity?.finish()
            R.id.tv_whydia -> {
                WhyPremiumBottomSheet(
                    metaDataViewModel.getAccountType(), requireActivity(), WhySheetType.DIAMOND
                ).showBottomSheetDialog()
            }
            R.id.tv_whypre -> {
                // In IDV mode the same link opens the ID-verification explanation instead of the
                // premium one.
                val type =
                    if (upgradePackagesViewModel.IDV) WhySheetType.ID_VERIFICATION
                    else WhySheetType.PREMIUM

                WhyPremiumBottomSheet(
                    metaDataViewModel.getAccountType(), requireActivity(), type
                ).showBottomSheetDialog()
            }
        }
    }

    /**
     * isOneTime is true on any tab other than subscription. The callback starts Google Play
     * billing or card navigation; any other chosen value, BOTH included, does nothing.
     */
    private fun showPaymentMethods(currency: String) {
        PaymentMethodsBottomSheet(
            requireActivity(),
            isOneTime = !upgradePackagesViewModel.isSubscriptionTab(),
            paymentMethod = getPaymentMethodType(currency)
        ) {
            when (it) {
                PaymentMethods.GOOGLE_IN_APP -> {
                    initiatePayment()
                }
                PaymentMethods.CREDIT_CARD -> {
                    redirectToCreditCard()
                }
                else -> {}
            }
        }.showBottomSheetDialog()
    }

    /**
     * Moves to the card-payment plans destination through the navigation graph action.
     */
    private fun redirectToCreditCard(){
        val bundle = Bundle()
        bundle.run {
            if (upgradePackagesViewModel.IDV){
                putString("from","idv")
            }else{
                putString("from","normal")
            }
            if (!upgradePackagesViewModel.isSubscriptionTab()){
                putString("type","one-time")
            }else{
                putString("type","subs")
            }
        }
        findNavController().navigate(
            R.id.show_plans_to_pay_using_cc
        )
    }

    /**
     * The checks run in order, so CNY wins over everything else. For example, "CNY" gives
     * CREDIT_CARD in any mode; another currency in IDV mode gives BOTH; outside IDV it gives
     * GOOGLE_IN_APP off the subscription tab and BOTH on it.
     */
    private fun getPaymentMethodType(currency: String) : PaymentMethods {
        return when {
            currency == "CNY" -> PaymentMethods.CREDIT_CARD
            upgradePackagesViewModel.IDV -> PaymentMethods.BOTH
            !upgradePackagesViewModel.isSubscriptionTab() -> PaymentMethods.GOOGLE_IN_APP
            else -> PaymentMethods.BOTH
        }
    }

    /**
     * Starts CCPaymentsActivity with "from" set to "idv" or "normal", and with "posSelected" 0 in
     * every branch. On the subscription tab it sends type "subs" with getDataLegacy(false); on any
     * other tab it sends type "one-time" with getDataLegacy(true).
     */
    private fun redirectToCreditCardActivity() {
        val ccPaymentsActivity = Intent(requireContext(), CCPaymentsActivity::class.java)
        when {
            upgradePackagesViewModel.IDV -> {
                ccPaymentsActivity.putExtra("from", "idv")
            }
            else -> ccPaymentsActivity.putExtra("from", "normal")
        }
        when {
            upgradePackagesViewModel.isSubscriptionTab() -> {
                when {
                    googleInAppBillingViewModel.getFragmentList().size == 1 -> {
                        when {
                            !upgradePackagesViewModel.isSubscriptionTab() -> {
                                ccPaymentsActivity.putExtra("type", "one-time")
                                ccPaymentsActivity.putParcelableArrayListExtra(
                                    "list_data", getDataLegacy(true)
                                )
                                ccPaymentsActivity.putExtra("posSelected", 0)
                            }
                            else -> {
                                ccPaymentsActivity.putExtra("type", "subs")
                                ccPaymentsActivity.putExtra("posSelected", 0)
                                ccPaymentsActivity.putParcelableArrayListExtra(
                                    "list_data", getDataLegacy(false)
                                )
                            }
                        }
                    }
                    else -> {
                        ccPaymentsActivity.putExtra("type","subs")
                        ccPaymentsActivity.putExtra("posSelected", 0)
                        ccPaymentsActivity.putParcelableArrayListExtra(
                            "list_data",
                            getDataLegacy(false)
                        )
                    }
                }

            }
            else -> {
                ccPaymentsActivity.putExtra("type", "one-time")
                ccPaymentsActivity.putParcelableArrayListExtra(
                    "list_data",
                    getDataLegacy(true)
                )
                ccPaymentsActivity.putExtra("posSelected", 0)
            }
        }
        startActivity(ccPaymentsActivity)
    }

    /**
     * Turns the view models' products into PackagesModel parcelables. IDV mode wins over isOneTime
     * and always uses the IDV products; otherwise isOneTime picks one-time products or
     * subscriptions, and a null list leaves the result empty. Missing strings become empty
     * strings, and each entry gets a fresh default Taxes.
     */
    private fun getDataLegacy(isOneTime: Boolean): ArrayList<out Parcelable> {
        val itemList = ArrayList<PackagesModel>()

        when {
            upgradePackagesViewModel.IDV -> {
                // map runs only to fill itemList; the list it returns is thrown away.
                idvPackagesViewModel.getIDVProducts().map {
                    val taxExemption = Taxes()
                    // IDV entries have no upgrade price, duration or proration values, so those
                    // slots are empty strings; currency and price come from the first pricing
                    // entry, and firstOrNull yields an empty string when pricings is null or
                    // empty.
                    itemList.add(
                        PackagesModel(
                            it.uid ?: "",
                            it.type ?: "",
                            it.mobile_product_id ?: "",
                            it.countrycurrency?.currency_html ?: "",
                            "",
                            it.name ?: "",
                            it.display_name ?: "",
                            "",
                            it.pricings?.firstOrNull()?.currency ?: "",
                            it.pricings?.firstOrNull()?.price ?: "",
                            it.taxes_v2.toString(),
                            it.taxes_v2 != null,
                            true,
                            taxExemption,
                            "","",""
                        )
                    )
                }
            }
            isOneTime -> {
                upgradePackagesViewModel.oneTimeProducts?.map {
                    val taxExemption = Taxes()
                    // Price comes from it.price, while currency comes from the first pricings
                    // element; get(0) throws on an empty, non-null pricings list. A null taxes_v2
                    // becomes the text "null" with the flag false, and the generic_upgrade_*
                    // values are turned into text the same way.
                    itemList.add(
                        PackagesModel(
                            it.uid ?: "",
                            it.type ?: "",
                            it.mobile_product_id ?: "",
                            it.countrycurrency?.currency_html ?: "",
                            it.generic_upgrade_price ?: "",
                            it.name ?: "",
                            it.display_name ?: "",
                            it.duration_days ?: "",
                            it.pricings?.get(0)?.currency ?: "",
                            it.price ?: "",
                            it.taxes_v2.toString(),
                            it.taxes_v2 != null,
                            true,
                            taxExemption,
                            it.generic_upgrade_prorated_credits.toString(),
                            it.generic_upgrade_prorated_days.toString(),
                            it.generic_upgrade_extra_days.toString()
                        )
                    )
                }
            }
            else -> {
                // Uses the same field mapping as the one-time branch, applied to subscriptions.
                upgradePackagesViewModel.subscriptions?.map {
                    val taxExemption = Taxes()
                    itemList.add(
                        PackagesModel(
                            it.uid ?: "",
                            it.type ?: "",
                            it.mobile_product_id ?: "",
                            it.countrycurrency?.currency_html ?: "",
                            it.generic_upgrade_price ?: "",
                            it.name ?: "",
                            it.display_name ?: "",
                            it.duration_days ?: "",
                            it.pricings?.get(0)?.currency ?: "",
                            it.price ?: "",
                            it.taxes_v2.toString(),
                            it.taxes_v2 != null,
                            true,
                            taxExemption,
                            it.generic_upgrade_prorated_credits.toString(),
                            it.generic_upgrade_prorated_days.toString(),
                            it.generic_upgrade_extra_days.toString()
                        )
                    )
                }
            }
        }
        return itemList
    }

    /**
     * Opens a progress dialog, then requests a payment reference token for the selected product:
     * the IDV package ID in IDV mode, productID otherwise, along with the current kountSessionID.
     * The USD price lookup starts straight after, without waiting for the token.
     */
    private fun initiatePayment() {
        CommonFunctions.showProgressDialog(requireContext())
        googleInAppBillingViewModel.fetchPaymentReferenceToken(
            userUID = metaDataViewModel.getUserUID(),
            productID = when {
                upgradePackagesViewModel.IDV -> idvPackagesViewModel.selectedIdvPackageId
                else -> upgradePackagesViewModel.productID
            },
            kountIdentifier = kountSessionID,
            deviceSessionID = ""
        )
        fetchPackagePriceInUSD()
    }

    private fun fetchPackagePriceInUSD() {
        // Runs only when the view model asks for a USD price; the same mode rule as
        // initiatePayment picks the product ID.
        if (upgradePackagesViewModel.shouldFetchPriceInUSD()) {
            val productId = when {
                upgradePackagesViewModel.IDV -> idvPackagesViewModel.selectedIdvPackageId
                else -> upgradePackagesViewModel.productID
            }
            paymentsViewModel.getPaymentPackagePriceInUsd(productId, metaDataViewModel.getUserUID())
        }
    }

    /**
     * The fraud check always runs first. When the device is offline the method then returns
     * without verifying, and shows no message and leaves any dialog as it is.
     */
    fun verifyReceipt(purchase:Purchase){
        detectFraud()
        val deviceIsConnected = CommonFunctions.isConnected(requireContext())
        if (! deviceIsConnected) return
        googleInAppBillingViewModel.verifyReceipt(
            metaDataViewModel.getUserUID(),
            purchase = purchase ,
            paymentTransactionReferenceToken = paymentReferenceToken,
            source = upgradePackagesViewModel.source
        )
    }

    /**
     * Requests a fingerprinting fraud check with no email; the last argument comes from the
     * metadata fingerprinting setting.
     */
    private fun detectFraud() {
        fraudCheckViewModel.fraudCheck(
            requireActivity(),
            email = null,
            FraudCheckViewModel.PayloadTypes.FingerPrinting,
            true,
            metaDataViewModel.isFingerprintingEnabled()
        )
    }

    companion object {
        /**
         * The page name that onStart reports to analytics.
         */
        private const val PAGE_NAME = "Google Payment"
    }
}
