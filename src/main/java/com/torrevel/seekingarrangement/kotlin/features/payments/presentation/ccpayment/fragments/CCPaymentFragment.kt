/*
 * Runs a card-payment screen. It takes the package list and the chosen package from
 * activity-scoped view models, shows price, VAT, prorated credit and renewal text for that
 * package, and lets the user switch between a saved-card list and a new-card billing form.
 * onViewCreated runs three steps in order: wire the views, start the data requests, then collect
 * six flows. Each flow goes to a collector object that is given this fragment, and the internal
 * methods take in results such as country lists, saved cards, 3DS setup and charge outcomes.
 * Pricing depends on both billingCountryID and selectedPosition, so each country or package pick
 * reruns setPricingAndLabels.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.presentation.ccpayment.fragments

import androidx.fragment.app.Fragment
import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.utils.SAPreferences
import com.torrevel.seekingarrangement.databinding.ActivityCardDetailsBinding
import com.torrevel.seekingarrangement.databinding.ActivitySavedCardBinding
import com.torrevel.seekingarrangement.databinding.CcPaymentsFragmentBinding
import com.torrevel.seekingarrangement.databinding.NewCellPaymentCardBinding
import com.torrevel.seekingarrangement.helpers.CCPaymentInputPayloads
import com.torrevel.seekingarrangement.kotlin.common.BarType
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.invisible
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.common.cardinalauthentication.CardinalService
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.kotlin.common.paymentcountries.FetchPaymentCountriesViewModel
import com.torrevel.seekingarrangement.kotlin.common.paymentcountries.paymentCountriesSimplified
import com.torrevel.seekingarrangement.kotlin.common.paymentcountries.PaymentCountryModel
import com.torrevel.seekingarrangement.kotlin.features.common.kount.KountDetectionViewModel
import com.torrevel.seekingarrangement.kotlin.features.fraudcheck.presentation.viewmodels.FraudCheckViewModel
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.payments.Membership
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.savedcard.Card
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.ccpayment.viewmodels.CCPaymentsViewModel
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.ccpayment.viewmodels.ZipAndBinRuleViewModel
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.googlepayment.viewmodels.IDVPackagesViewModel
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.googlepayment.viewmodels.UpgradePackagesViewModel
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.managecard.adapter.InteractionWithSavedCard
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.managecard.adapter.SavedCardsListAdapter
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.managecard.viewmodels.AddNewCardViewModel
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.managecard.viewmodels.ManageCardViewModel
import com.torrevel.seekingarrangement.models.Taxes
import com.torrevel.seekingarrangement.utils.CardType
import com.torrevel.seekingarrangement.utils.CommonUtility
import com.torrevel.seekingarrangement.utils.CreditCardUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import java.util.Locale

/**
 * The class implements three listener interfaces itself. One instance is the click listener for
 * every wired view, the TextWatcher for all card form fields and the callback for the saved-card
 * adapter. Each callback tells its sources apart by view id or by the hash of the changed
 * Editable.
 */
@AndroidEntryPoint(Fragment::class)
class CCPaymentFragment : Hilt_CCPaymentFragment(), View.OnClickListener, TextWatcher, InteractionWithSavedCard {
    //-----------------Objects---------------------------------
    private val upgradePackagesViewModel: UpgradePackagesViewModel by activityViewModels()
    /**
     * Unlike the other view models, this one is scoped to the fragment, so its detection state
     * belongs to this fragment instance. fetchKount can start detection again, for example after a
     * failed payment redirect.
     */
    private val kountDetectionViewModel: KountDetectionViewModel by viewModels()
    /**
     * The activity-scoped view models are shared with the host activity and its other screens.
     * That is how package choices made before this screen are read here.
     */
    private val fetchPaymentCountriesViewModel: FetchPaymentCountriesViewModel by activityViewModels()
    private val metaDataViewModel: MetaDataViewModel by activityViewModels()
    private val fraudCheckViewModel: FraudCheckViewModel by activityViewModels()
    private val idvPackagesViewModel: IDVPackagesViewModel by activityViewModels()
    private val manageCardViewModel: ManageCardViewModel by activityViewModels()
    private val zipAndBinRuleViewModel: ZipAndBinRuleViewModel by activityViewModels()
    private val ccPaymentsViewModel: CCPaymentsViewModel by activityViewModels()
    private val addNewCardViewModel: AddNewCardViewModel by activityViewModels()
    /**
     * Created once per fragment instance. start3ds drives it, and its session state flow is
     * collected in collectUiState.
     */
    private val cardinalService = CardinalService()
    /**
     * Stays null until initialise builds it, which is why setAdapter calls it with the safe-call
     * operator.
     */
    private var savedCardsListAdapter: SavedCardsListAdapter? = null
    //-------------------Bindings------------------------------
    lateinit var binding: CcPaymentsFragmentBinding
    /**
     * These three sub-bindings point into included layouts of binding and are assigned in
     * initialise. Touching them before onViewCreated throws UninitializedPropertyAccessException.
     */
    private lateinit var newCardDetailsBinding: ActivityCardDetailsBinding
    private lateinit var topCardInfoBinding: NewCellPaymentCardBinding
    private lateinit var savedCardsBinding: ActivitySavedCardBinding
    //-------------------Strings-------------------------------
    private var packageUID = ""
    /**
     * Public so that code holding the fragment can set it. proceedToCharge sends it with the
     * charge, and it stays empty unless it is assigned.
     */
    var kountSessionID = ""
    /**
     * Country id of the billing address. It feeds taxesKey and the zip-code lookup. It is empty
     * until setDefaultCountry finds a match or the user picks a country.
     */
    private var billingCountryID = ""
    /**
     * Name of the entry currently chosen in the country dropdown. It starts as a literal
     * placeholder until a default or a pick replaces it.
     */
    private var country = "Select Country"
    //----------------------Primitives-------------------------
    private var currency: String = ""
    /**
     * Holds the text captured by beforeTextChanged. All watched fields share this one field, so it
     * only describes whichever field is being edited at that moment. The expiry branch compares
     * lengths against it to tell typing from deleting.
     */
    private var previousString = ""
    /**
     * Index-aligned with the package spinner. setPackages fills both from the same list in the
     * same order.
     */
    private var packages: List<Membership> = mutableListOf()
    private var selectedPackageId: String = ""
    private var priceOriginal: String = ""
    /**
     * Index into packages. setPricingAndLabels reads packages[selectedPosition] directly, so the
     * value must stay within packages' range whenever that list is non-empty.
     */
    private var selectedPosition = 0
    /**
     * Reset to 0.0 at the start of each pricing pass. It is filled only when the package's tax
     * block has a positive tax_amount, and showPaymentSuccess passes it to the success sheet.
     */
    private var taxAmount = 0.0
    private var isCreditCardValid = false
    private var tabPosition = 1 //1 for new card,0 for saved card///
    private var isAmex = false
    private var countries: MutableList<PaymentCountryModel> = mutableListOf()
    private var typeOfPackage = ""
    /**
     * The 3DS values, ddcRefId and sessionId3ds, are public so that code holding the fragment can
     * fill them before proceedToCharge sends them with the charge.
     */
    var ddcRefId: String = ""
    var sessionId3ds: String = ""
    private val binMessage: String = ""
    /**
     * urlToken identifies the redirect payment whose status the result launcher reports.
     * transactionRef is shown on the success sheet.
     */
    var urlToken: String = ""
    var transactionRef: String = ""
    /**
     * Set by selectCard when the user taps a saved card. While it is empty, fetchCollector refuses
     * to start a saved-card payment.
     */
    private var selectedCardReference: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = CcPaymentsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initialise must run first, because the later steps and the collectors' callbacks use the
        // sub-bindings and the adapter that it assigns.
        initialise()
        fetchInitialData()
        collectUiState()
    }

    private fun initialise(){
        newCardDetailsBinding = binding.newCardDetails
        topCardInfoBinding = binding.layTopinfo
        savedCardsBinding = binding.savedCardsLayout
        // The adapter receives this fragment as its InteractionWithSavedCard, so a card tap ends
        // up in selectCard.
        savedCardsListAdapter = SavedCardsListAdapter(requireContext(), this)
        savedCardsBinding.rvSavedCards.adapter = savedCardsListAdapter
        // All eight inputs share this one watcher. afterTextChanged works out which field changed
        // by comparing Editable hashes.
        newCardDetailsBinding.etFname.addTextChangedListener(this)
        newCardDetailsBinding.etAddresslineone.addTextChangedListener(this)
        newCardDetailsBinding.etCity.addTextChangedListener(this)
        newCardDetailsBinding.etState.addTextChangedListener(this)
        newCardDetailsBinding.etPostal.addTextChangedListener(this)
        newCardDetailsBinding.etExpiry.addTextChangedListener(this)
        newCardDetailsBinding.etCardNumber.addTextChangedListener(this)
        newCardDetailsBinding.etCvv.addTextChangedListener(this)
        // Every view wired here reports to onClick, which dispatches on view id.
        binding.layUseExistingcard.setOnClickListener(this)
        binding.layUseNewcard.setOnClickListener(this)
        binding.layoutNewCard.setOnClickListener(this)
        binding.layoutSavedCard.setOnClickListener(this)
        binding.tvChargeStm.setOnClickListener(this)
        binding.layTopinfo.tvLearnmoretip.setOnClickListener(this)
        binding.newCardDetails.ivTip.setOnClickListener(this)
        binding.buttonBack.setOnClickListener(this)
        binding.tvPay.setOnClickListener(this)
        binding.buttonCpurchase.setOnClickListener(this)
    }

    private fun fetchInitialData() {
        // setPackages runs first so that packages and selectedPosition are ready before
        // setPricingAndLabels reads them. That read happens later, through setCountriesDropDown
        // and setDefaultCountry.
        setPackages()
        fetchSavedCards()
        fetchKount()
        fetchCountries()
    }

    private fun fetchSavedCards() {
        // The result arrives on manageCardViewModel.savedCard, which collectUiState collects.
        manageCardViewModel.fetchSavedCards(metaDataViewModel.getUserUID())
    }

    /**
     * The package source is chosen in this order: IDV wins over the subscription tab, and the
     * subscription tab wins over one-time products. A null subscription or one-time list becomes
     * an empty list.
     */
    private fun setPackages() {
        val isSubscribe = upgradePackagesViewModel.isSubscriptionTab()
        val isIdv = upgradePackagesViewModel.IDV
        packages = if (isIdv) {
            idvPackagesViewModel.getIDVProducts().toMutableList()
        } else if (isSubscribe) {
            upgradePackagesViewModel.subscriptions?.toMutableList() ?: listOf()
        } else {
            upgradePackagesViewModel.oneTimeProducts?.toMutableList() ?: listOf()
        }
        // selectedPackageId is compared with each membership's mobile_product_id in
        // getDefaultSelectedPosition.
        selectedPackageId =
            if (isIdv) idvPackagesViewModel.selectedIdvPackageId else upgradePackagesViewModel.productID
        selectedPosition = getDefaultSelectedPosition()
        val spinnerList = mutableListOf<String?>()
        // An empty list returns before any spinner adapter is set, and selectedPosition has
        // already fallen back to 0. setPricingAndLabels then skips all package fields and shows
        // empty or zero values.
        if (packages.isNullOrEmpty()) return
        for (index in packages.indices) {
            // A null or blank name is added as an empty string rather than skipped. This keeps
            // spinner positions equal to package indices, which the spinner's click listener
            // relies on.
            spinnerList.add(packages[index]?.display_name?.takeIf { it.isNotEmpty() } ?: "")
        }
        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.spinner_custom_item_two,
            R.id.tv_text, spinnerList
        )
        binding.layTopinfo.spOptionspay.setAdapter(adapter)
    }

    /**
     * Linear scan where the first match wins. For example, ids [a, b, c] with selectedPackageId b
     * return 1, and an id found nowhere returns 0.
     */
    private fun getDefaultSelectedPosition(): Int {
        for ((index, membership) in packages.withIndex()) {
            if (membership?.mobile_product_id == selectedPackageId) return index
        }
        return 0
    }

    /**
     * Recomputes every price label from packages[selectedPosition] and the tax block for the
     * current taxesKey. It writes each value twice, once to the bottom summary and once to the top
     * card, and then sets the pay-button label. It must run again after any change to the package,
     * the billing country or the state.
     */
    private fun setPricingAndLabels() {
        var currencyHtml = "$"
        var packagePrice = ""
        var packageDisplayName = ""
        var durationDays = ""
        var location = ""
        var taxRate = 0.0
        var isTaxApplied = false
        var genericPrice = ""
        var totalAmount: Double
        var taxedAmount = 0.0
        var descBtnText = getString(R.string.pay_text)
        var prorateCreditsDouble = 0.0
        // Without this reset, a VAT amount from a previously chosen country would survive into a
        // country that has no tax entry.
        taxAmount = 0.0
        if (packages.isNotEmpty()) {
            // Only the first pricing entry is read; a package without one gets empty values.
            currency = packages[selectedPosition]?.pricings?.firstOrNull()?.currency ?: ""
            packageUID = packages[selectedPosition]?.uid ?: ""
            packagePrice = packages[selectedPosition]?.pricings?.firstOrNull()?.price ?: ""
            priceOriginal = packagePrice
            packageDisplayName = packages[selectedPosition]?.display_name ?: ""
            genericPrice = packages[selectedPosition]?.generic_upgrade_price ?: ""
            durationDays = packages[selectedPosition]?.duration_days ?: ""
            typeOfPackage = packages[selectedPosition]?.type ?: ""
            Timber.e("typeOfPackage=$typeOfPackage")
            currencyHtml = packages[selectedPosition]?.countrycurrency?.currency_html ?: ""
            val prorateCredits = packages[selectedPosition]?.generic_upgrade_prorated_credits.toString()
            // Empty text or "0" gives 0.0, which hides the prorated rows. A value such as "12.5"
            // gives 12.5 and shows them.
            prorateCreditsDouble = if (prorateCredits.isNotEmpty() && !prorateCredits.equals("0", ignoreCase = true)) prorateCredits.toDouble() else 0.0
            val taxesV2: Taxes = getTaxes(selectedPosition)
            // Tax counts only when tax_amount is positive. gross_amount then becomes the total.
            // For example, price 100 with tax 20 and gross 120 gives a total of 120.
            if (taxesV2.tax_amount > 0) {
                location = taxesV2.location
                taxRate = taxesV2.rate
                taxAmount = taxesV2.tax_amount
                taxedAmount = taxesV2.gross_amount
                isTaxApplied = true
            }
        }
        // With no positive gross from the tax block, the total falls back to the plain package
        // price and the VAT rows are hidden.
        if (taxedAmount <= 0) {
            taxedAmount = if (packagePrice.isNotEmpty()) packagePrice.toDouble() else 0.0
            showHideVat(false)
        } else {
            showHideVat(true)
        }
        totalAmount = taxedAmount
        if (prorateCreditsDouble > 0) {
            // An untaxed Diamond package with a prorated credit uses the generic upgrade price as
            // its total, so genericPrice must parse as a double. The credit itself is only
            // displayed, prefixed with a minus sign; totalAmount is not reduced by it here.
            if (!isTaxApplied && typeOfPackage.equals("Diamond", ignoreCase = true)) totalAmount = genericPrice.toDouble()
            binding.layTopinfo.proRatedlayout.visible()
            binding.proRatedlayoutBot.visible()
            binding.tvProratedamountBot.text = Html.fromHtml("- $currencyHtml$prorateCreditsDouble $currency", Html.FROM_HTML_MODE_LEGACY)
            binding.layTopinfo.tvProratedamount.text = Html.fromHtml("- $currencyHtml$prorateCreditsDouble $currency", Html.FROM_HTML_MODE_LEGACY)
        } else {
            binding.layTopinfo.proRatedlayout.gone()
            binding.proRatedlayoutBot.gone()
        }
        // The rate is a fraction. For example, 0.25 in "ON" shows as "VAT (25.0% ON)" because the
        // product is printed as a Double.
        binding.layTopinfo.tvVatpluslocN.text =
            "VAT (" + taxRate * 100 + "% " + location + ")"
        binding.tvVatplusloc.text =
            "VAT (" + taxRate * 100 + "% " + location + ")"
        binding.tvExcludetaxamt.text =
            Html.fromHtml("$currencyHtml$packagePrice $currency", Html.FROM_HTML_MODE_LEGACY)
        binding.layTopinfo.tvExcludetaxamtN.text =
            Html.fromHtml("$currencyHtml$packagePrice $currency", Html.FROM_HTML_MODE_LEGACY)
        // Amounts are printed with Double's default toString, so 20.0 appears rather than 20.00.
        // currencyHtml goes through Html.fromHtml so entity-encoded symbols render.
        binding.tvVatamount.text =
            Html.fromHtml("$currencyHtml$taxAmount $currency", Html.FROM_HTML_MODE_LEGACY)
        binding.layTopinfo.tvVatamountN.text =
            Html.fromHtml("$currencyHtml$taxAmount $currency", Html.FROM_HTML_MODE_LEGACY)
        binding.tvAmountTotal.text =
            Html.fromHtml("$currencyHtml$totalAmount $currency", Html.FROM_HTML_MODE_LEGACY)
        binding.layTopinfo.tvAmountTotalN.text =
            Html.fromHtml("$currencyHtml$totalAmount $currency", Html.FROM_HTML_MODE_LEGACY)
        // Boost packages use the singular title only when duration_days is exactly "1". Any other
        // value, including "0", takes the plural title.
        if (typeOfPackage.equals("boost", ignoreCase = true)) {
            if (durationDays.equals("1", ignoreCase = true)) {
                binding.tvDurationandtype.text =
                    durationDays + " " + getString(R.string.boosts_title_s)
                binding.layTopinfo.tvDurationandtypeN.text =
                    durationDays + " " + getString(R.string.boosts_title_s)
            } else {
                binding.tvDurationandtype.text =
                    durationDays + " " + getString(R.string.boosts_title_p)
                binding.layTopinfo.tvDurationandtypeN.text =
                    durationDays + " " + getString(R.string.boosts_title_p)
            }
        } else {
            var text = getString(R.string.subsing_title)
            if (typeOfPackage.equals("subs", ignoreCase = true)) {
                // The Diamond check matches only "Diamond" or "diamond" inside the name, so a name
                // written in another case keeps the plain subscription title.
                if (packageDisplayName.contains("Diamond") || packageDisplayName.contains("diamond")) text =
                    getString(R.string.subdiasing_title)
                binding.tvDurationandtype.text =
                    durationDays + " " + getString(R.string.days_title) + " " + text
                binding.layTopinfo.tvDurationandtypeN.text =
                    durationDays + " " + getString(R.string.days_title) + " " + text
                // The price label below replaces this text. What matters here is descBtnText,
                // which carries the subscribe wording into that label.
                binding.tvPay.text = getString(R.string.subscribe_text)
                descBtnText = getString(R.string.subscribe_text)
            } else {
                var text1 = getString(R.string.premium_package)
                if (packageDisplayName.contains("diamond") || packageDisplayName.contains("Diamond")) text1 =
                    getString(R.string.dia_package)
                binding.tvDurationandtype.text =
                    durationDays + " " + getString(R.string.days_title) + " " + text1
                binding.layTopinfo.tvDurationandtypeN.text =
                    durationDays + " " + getString(R.string.days_title) + " " + text1
            }
        }
        if (typeOfPackage.equals("subs", ignoreCase = true)) {
            // Every type except id-verification and boost needs duration_days to be an integer string,
            // because toInt throws on anything else.
            calculateRenewal(durationDays.toInt(), true)
            // The heading is built from string resources, the duration and the total. For example,
            // 30 days at 120.0 reads as heading_txt_one 30 heading_txt_two $ 120.0 USD, followed
            // by the renewal part with 30 repeated.
            var strTxtTop =
                getString(R.string.heading_txt_one) + " " + durationDays + " " + getString(
                    R.string.heading_txt_two
                ) + " " + currencyHtml + " " + totalAmount + " " + currency + ". " + getString(
                    R.string.heading_txt_three
                ) + " " + durationDays + " " + getString(R.string.heading_txt_four)
            if (packageDisplayName.contains("diamond") || packageDisplayName.contains("Diamond")) strTxtTop =
                getString(R.string.heading_txt_one) + " " + durationDays + " " + getString(
                    R.string.heading_txt_two_dia
                ) + " " + currencyHtml + " " + totalAmount + " " + currency + ". " + getString(
                    R.string.heading_txt_three
                ) + " " + durationDays + " " + getString(R.string.heading_txt_four)
            binding.layTopinfo.tvDescriptiontop.text = Html.fromHtml(strTxtTop, Html.FROM_HTML_MODE_LEGACY)
            binding.layTopinfo.tvLearnmoretip.visible()
        } else {
            // id-verification and boost packages skip the renewal text, so for boost the tvRenwal
            // label keeps whatever an earlier pass left in it.
            if (!typeOfPackage.equals("id-verification", ignoreCase = true) && !typeOfPackage.equals("boost", ignoreCase = true)) {
                calculateRenewal(durationDays.toInt(), false)
            }
            binding.layTopinfo.tvLearnmoretip.gone()
            binding.layTopinfo.tvDescriptiontop.text = ""
            binding.layTopinfo.tvDescriptiontop.gone()
        }
        // The final pay-button label puts the verb before the price, for example the pay or
        // subscribe text followed by "$120.0 USD".
        binding.tvPay.text = Html.fromHtml(
            "$descBtnText $currencyHtml$totalAmount $currency",
            Html.FROM_HTML_MODE_LEGACY
        )
        // These id-verification labels run last, so they replace the duration text and renewal
        // line set earlier in this method.
        if (typeOfPackage.equals("id-verification", ignoreCase = true)) {
            binding.tvRenwal.text = getString(R.string.offer_refunds)
            binding.tvDurationandtype.text = getString(R.string.id_verification)
            binding.layTopinfo.tvDurationandtypeN.text = getString(R.string.id_verification)
            binding.tvTitle.text = getString(R.string.id_verification)
        }
    }


    /**
     * Builds one sentence around the date that CommonFunctions.basedOnDays returns for the given
     * number of days. It uses the auto-renew wording for subscriptions and the one-time wording
     * otherwise, and makes tvRenwal visible each time.
     */
    private fun calculateRenewal(days : Int, subs : Boolean){
        val dateExtracted = CommonFunctions.basedOnDays(days)
        val type1 = getString(R.string.autorenewed_on) + " " + dateExtracted + "." + getString(
            R.string.autorenewed_on_two
        )
        val type2 = getString(R.string.tip_renew_onetime) + " " + dateExtracted + "." + getString(
            R.string.tip_onetime_two
        )
        binding.tvRenwal.visible()
        binding.tvRenwal.text = if (subs) type1 else type2
    }

    /**
     * Parses the membership's taxes_v2 as a JSON object whose keys are billing regions, then reads
     * the entry for taxesKey. For example, with the key "CA-ON" and an entry
     * {"rate":0.13,"tax_amount":13}, it returns rate 0.13 and tax 13, and gross is 0.0 because
     * that field is absent. A missing key or a JSONException returns Taxes() built with no
     * arguments.
     */
    private fun getTaxes(position: Int): Taxes {
        val membership = packages[position]
        try {
            // A null taxes_v2 becomes the text "null". JSONObject rejects that with a
            // JSONException, which the catch below turns into Taxes().
            val jsonObj = JSONObject(membership?.taxes_v2.toString())
            val taxesKey = taxesKey
            if (jsonObj.has(taxesKey)) {
                val taxesV2 = jsonObj.getJSONObject(taxesKey)
                Timber.e("taxesV2=%s", taxesV2)
                var rate = 0.0
                var tax = 0.0
                var taxable = 0.0
                var gross = 0.0
                var location = ""
                // Each field is optional and keeps its default of 0.0 or an empty string when
                // absent. A present field of the wrong type throws JSONException.
                if (taxesV2.has("rate")) rate = taxesV2.getDouble("rate")
                if (taxesV2.has("tax_amount")) tax = taxesV2.getDouble("tax_amount")
                if (taxesV2.has("taxable_amount")) taxable = taxesV2.getDouble("taxable_amount")
                if (taxesV2.has("gross_amount")) gross = taxesV2.getDouble("gross_amount")
                if (taxesV2.has("location")) location = taxesV2.getString("location")
                return Taxes(rate, tax, taxable, gross, location)
            } else return Taxes()
        } catch (exception: JSONException) {
            exception.printStackTrace()
            return Taxes()
        }
    }

    // Canadian billing uses a "CA-<state>" key when a state is entered
    private val taxesKey: String
        get() {
            // Examples: "CA" with state "ON" gives "CA-ON", "CA" with no state gives "CA", and
            // "GB" gives "GB". The state text is used exactly as typed, so "on" gives "CA-on".
            // Editing the state field does not rerun pricing; the key is read on the next
            // setPricingAndLabels call.
            var key = ""
            if (billingCountryID.isNotEmpty()) key = if (billingCountryID.equals(
                    "CA",
                    ignoreCase = true
                )
            ) {
                val state = binding.newCardDetails.etState.editableText.toString()
                if (state.isNotEmpty()) "$billingCountryID-$state" else billingCountryID
            } else {
                billingCountryID
            }
            return key
        }

    /**
     * Keeps the VAT rows of the bottom summary and of the top card in step, so both show or both
     * hide.
     */
    private fun showHideVat(show: Boolean) {
        if (show) {
            binding.tvVatamount.visible()
            binding.tvVatplusloc.visible()
            topCardInfoBinding.tvVatamountN.visible()
            topCardInfoBinding.tvVatpluslocN.visible()
        } else {
            binding.tvVatamount.gone()
            binding.tvVatplusloc.gone()
            topCardInfoBinding.tvVatamountN.gone()
            topCardInfoBinding.tvVatpluslocN.gone()
        }
    }

    //---------------------Data fetching for countries---------------------
    private fun fetchCountries() {
        fetchPaymentCountriesViewModel.fetchCountries()
    }

    //-----------------------Data fetching for kount-----------------------------
    private fun fetchKount() {
        // Needs an attached fragment because of requireContext. The failed-redirect path calls it
        // again to start a fresh detection.
        kountDetectionViewModel.startKountDetection(requireContext())
    }
    private fun collectUiState() {
        // Each flow gets its own launch because collect suspends for as long as the flow keeps
        // emitting. viewLifecycleOwner's scope cancels all of them when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            fetchPaymentCountriesViewModel.paymentCountries.collect(CountriesStateCollector(this@CCPaymentFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            kountDetectionViewModel.kountDetectionState.collect(KountDetectionCollector(this@CCPaymentFragment))
        }
        // These collectors are also bound to the view, so each new view starts them only once.
        viewLifecycleOwner.lifecycleScope.launch {
            manageCardViewModel.savedCard.collect(SavedCardStateCollector(this@CCPaymentFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            addNewCardViewModel.ddcConfig.collect(Collect3dsStateCollector(this@CCPaymentFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            cardinalService.cardinalServiceSessionState.collect(
                CardinalSessionStateCollector(this@CCPaymentFragment)
            )
        }
        viewLifecycleOwner.lifecycleScope.launch {
            ccPaymentsViewModel.paymentUsingSavedCardState.collect(SavedCardUiStateCollector(this@CCPaymentFragment))
        }
    }


    internal fun showPaymentSuccess() {
        // The values are read from the labels' current text. The local named totalAmount holds the
        // VAT label, subTotal the VAT amount, taxes the pre-tax price and grandAmount the total.
        // The sheet's callback finishes the host activity.
        val totalAmount = binding.tvVatplusloc.text.toString()
        val subTotal = binding.tvVatamount.text.toString()
        val taxes = binding.tvExcludetaxamt.text.toString()
        val grandAmount = binding.tvAmountTotal.text.toString()
        PaymentSuccessBottomSheet(
            requireActivity(),
            taxAmount,
            totalAmount,
            subTotal,
            taxes,
            grandAmount,
            transactionRef
        ) { requireActivity().finish() }.showBottomSheetDialog()
    }

    /**
     * The arguments are positional. Both "" arguments are passed empty, priceOriginal is the
     * pre-tax package price rather than the taxed total, and the 3DS fields must already be filled
     * for them to be sent.
     */
    internal fun proceedToCharge() {
        ccPaymentsViewModel.chargeUsingCard(
            metaDataViewModel.getUserUID(),
            selectedCardReference,
            packageUID,
            "",
            typeOfPackage,
            upgradePackagesViewModel.isSubscriptionTab(),
            "",
            kountSessionID, priceOriginal, currency,
            ddcRefId,
            sessionId3ds
        )
    }

    internal fun start3ds(jwt: String, pmtBin: String, ddcUrl: String, ddcRefId: String){
        // The ddcRefId parameter shadows the field of the same name. It is passed straight to the
        // service and is not stored.
        cardinalService.initAndStart3ds(requireActivity(), jwt, pmtBin, ddcUrl, ddcRefId)
    }
    /**
     * Registered while the fragment is being constructed, because registerForActivityResult must
     * be called before the fragment is created. A cancelled result is ignored. Any other result
     * reads the isSuccess extra, which defaults to false.
     */
    var paymentRedirectLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode != Activity.RESULT_CANCELED) {
                val intent = result.data
                var isSuccess = false
                if (intent != null) isSuccess = intent.getBooleanExtra("isSuccess", false)
                // When online, the outcome is reported to the server with urlToken. When offline,
                // only a success is remembered locally as pend_upgrade = 1, and an offline failure
                // goes straight to the error path below.
                if (CommonFunctions.isConnected(requireActivity())) {
                    //----Update status of 3ds payment---
                    val userUid = metaDataViewModel.getUserUID()
                    val updateBody = CCPaymentInputPayloads.inputBodyUpdateStatus(isSuccess,urlToken )
                    ccPaymentsViewModel.update3dsStatus(userUid,urlToken,updateBody)
                } else if (isSuccess) SAPreferences.putInteger(
                    requireContext(),
                    "pend_upgrade",
                    1
                )
                if (isSuccess)  showPaymentSuccess()
                else {
                    // On failure, a new fraud-detection session is started, an error snackbar is
                    // shown and pend_upgrade is cleared to 0.
                    fetchKount()
                    CommonFunctions.seekingSnackBar(
                        binding.root,
                        getString(R.string.common_error_attempt),
                        BarType.ERROR
                    )
                    SAPreferences.putInteger(requireContext(), "pend_upgrade", 0)
                }
            }
        }

    /**
     * A non-empty list fills the adapter and opens the saved-card tab. An empty list opens the
     * new-card form and leaves the adapter's earlier rows in place behind the hidden panel.
     */
    internal fun setAdapter(cards: MutableList<Card>){
        if(cards.isNotEmpty()){
            savedCardsListAdapter?.setData(cards)
            visibilityWithSavedCards(0)
        }else{
         visibilityWithSavedCards(1)
        }
    }


    //-------------------------selection of saved card or new card------------------
    private fun visibilityWithSavedCards(positionSelected: Int) {
        // 0 shows the saved-card panel. Any other value shows the new-card form. Both branches
        // keep the selection row visible and swap the filled and unfilled backgrounds between the
        // two tabs.
        tabPosition = positionSelected
        if (tabPosition == 0) { //Saved Card
            binding.layoutSavedCard.visible()
            binding.layoutNewCard.gone()
            binding.viewAfterselection.visible()
            binding.laySelection.visible()
            binding.layUseExistingcard.visible()
            binding.layUseExistingcard.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.billing_left_side_fill
            )
            binding.layUseNewcard.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.billing_right_side_unfill
            )
            binding.tvExistingcard.setTextColor(resources.getColor(R.color.all_white))
            binding.tvUsenewcard.setTextColor(resources.getColor(R.color.app_theme_color))
        } else { //New Card
            binding.layoutSavedCard.gone()
            binding.layoutNewCard.visible()
            binding.layUseExistingcard.visible()
            binding.viewAfterselection.visible()
            binding.laySelection.visible()
            binding.layUseNewcard.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.billing_right_side_fill
            )
            binding.layUseExistingcard.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.billing_left_side_unfill
            )
            binding.tvExistingcard.setTextColor(resources.getColor(R.color.app_theme_color))
            binding.tvUsenewcard.setTextColor(resources.getColor(R.color.all_white))
        }
    }


    internal fun setCountriesDropDown(countriesData: MutableList<PaymentCountryModel>) {
        // countries refers to the same list as countriesData, so inserting the placeholder below
        // also changes the caller's list, unless the Chinese-locale list has replaced it.
        countries = countriesData
        // Locale.toString gives text such as "zh_CN" or "zh_TW_#Hant", so contains matches these
        // locales along with any script suffix.
        val currentLanguage = Locale.getDefault().toString()
        if (currentLanguage.contains("zh_CN") || currentLanguage.contains("zh_HK") || currentLanguage.contains(
                "zh_TW"
            )
        ) countries = paymentCountriesSimplified().toMutableList()
        // Create a list of country names
        val countryList = mutableListOf<String?>()
        // The placeholder has id "0" and sits at index 0, so dropdown entries and countries stay
        // index-aligned.
        countries.add(0, PaymentCountryModel("0", getString(R.string.select_country)))
        for (country: PaymentCountryModel in countries) countryList.add(country.countryName)
        // Create an ArrayAdapter using the country names
        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.spinner_custom_item_two, R.id.tv_text, countryList
        )
        // Set the adapter for the dropdown
        binding.newCardDetails.spCountries.setAdapter(adapter)
        // The default country is set, and pricing computed, before the click listeners are
        // attached.
        setDefaultCountry(countries)
        onItemClicks()
    }

    private fun onItemClicks() {
        // The country is found by its displayed name rather than by pos, and choosing the
        // placeholder shows the country error.
        newCardDetailsBinding.spCountries.onItemClickListener =
            AdapterView.OnItemClickListener { parent: AdapterView<*>, _: View?, pos: Int, id: Long ->
                if (countries.size > 0) {
                    CommonFunctions.hideSoftKeyboard(
                        requireContext(),
                        newCardDetailsBinding.spCountries
                    )
                    country = parent.getItemAtPosition(pos).toString()
                    if (country.equals(
                            getString(R.string.select_country),
                            ignoreCase = true
                        )
                    ) newCardDetailsBinding.tvErrorCountry.visible() else newCardDetailsBinding.tvErrorCountry.invisible()
                    try {
                        // The counter counts up to the first name that matches, ignoring case. For
                        // example, in [Select, Canada, France], "France" stops at 3 and gives
                        // index 2. Choosing the placeholder gives id "0". A name matching nothing
                        // ends at the list size and picks the last country.
                        var countrySelected = 0
                        for (c: PaymentCountryModel in countries) {
                            countrySelected += 1
                            if (country.equals(c.countryName, ignoreCase = true)) break
                        }
                        billingCountryID = countries[countrySelected - 1].id
                    } catch (e: java.lang.Exception) {
                        CommonUtility.showSnackBar(parent, "Error in detecting Country Code.")
                    }
                    // Pricing is rerun because the tax entry depends on the billing country.
                    setPricingAndLabels()
                    if (billingCountryID.equals("US", ignoreCase = true)) {

                    }
                }
            }
        newCardDetailsBinding.spCountries.addTextChangedListener(this)
        // The tapped position is used directly as selectedPosition. This works because setPackages
        // built the spinner list in the same order as packages.
        binding.layTopinfo.spOptionspay.onItemClickListener =
            AdapterView.OnItemClickListener { _: AdapterView<*>?, _: View?, position: Int, _: Long ->
                selectedPosition = position
                Timber.e("positionSelected=$selectedPosition")
                setPricingAndLabels()
            }
    }

    /**
     * Takes the first country whose id equals the profile's country, ignoring case, and writes its
     * name into the dropdown. If nothing matches, the previous country values stay. Pricing is
     * recomputed in both cases.
     */
    private fun setDefaultCountry(countries: MutableList<PaymentCountryModel>) {
        if (countries.isNotEmpty()) {
            for (i in countries.indices) {
                if (countries[i].id.equals(metaDataViewModel.getCfCountry(), ignoreCase = true)) {
                    country = countries[i].countryName
                    billingCountryID = countries[i].id
                    binding.newCardDetails.spCountries.setText(country)
                    break
                }
            }
        }
        setPricingAndLabels()
    }

    //-----------------------------onclick events for all---------------------
    override fun onClick(view: View) {
        when (view.id) {
            R.id.lay_use_existingcard -> visibilityWithSavedCards(0)
            R.id.lay_use_newcard -> visibilityWithSavedCards(1)
            R.id.buttonBack -> findNavController().popBackStack()
            // Both pay controls lead to the same path.
            R.id.button_cpurchase, R.id.tv_pay -> fetchCollector()
        }
    }

    private fun fetchCollector() {
        // In the saved-card tab, a card must be selected first. The 3DS data request built here
        // reports back through addNewCardViewModel.ddcConfig, which collectUiState collects.
        if (tabPosition == 0) { // Saved Card
            if (selectedCardReference.isNotEmpty()) {
                addNewCardViewModel.collectDataFor3Ds(metaDataViewModel.getUserUID(),
                    ccPaymentsViewModel.constructBody(packageType = typeOfPackage, isSubs = upgradePackagesViewModel.isSubscriptionTab() ,packageUID = packageUID, userEmail = metaDataViewModel.getEmailAddress(), cardRef = selectedCardReference))
            } else {
                CommonFunctions.seekingSnackBar(
                    binding.root,
                    "Please select card for payment.",
                    BarType.ERROR
                )
            }
        }
    }

    //-------------------------------------common field check listener----------------------------------------
    private fun liveValidateFields(position: Int, inputData: String) {
        // Shows or hides the error label of the field identified by the position code. For the CVV
        // code 8, "123" hides the error, while "", "1" or "12345" show error_cvv.
        when (position) {
            0 -> {//fname
                if (inputData.isNotEmpty()) newCardDetailsBinding.tvErrorFirstname.invisible()
                else newCardDetailsBinding.tvErrorFirstname.visible()
            }

            2 -> {//address
                if (inputData.isNotEmpty()) newCardDetailsBinding.tvErrorAddress.invisible()
                else newCardDetailsBinding.tvErrorAddress.visible()
            }

            3 -> {//city
                if (inputData.isNotEmpty()) newCardDetailsBinding.tvErrorCity.invisible()
                else newCardDetailsBinding.tvErrorCity.visible()
            }

            4 -> {//state
                if (inputData.isNotEmpty()) newCardDetailsBinding.tvErrorState.invisible()
                else newCardDetailsBinding.tvErrorState.visible()
            }

            5 -> {//Postal
                if (inputData.isNotEmpty()) newCardDetailsBinding.tvErrorPostal.invisible()
                else newCardDetailsBinding.tvErrorPostal.visible()
            }

            7 -> {//Card Number
                if (inputData.isNotEmpty()) newCardDetailsBinding.tvErrorCardnumber.invisible()
                else newCardDetailsBinding.tvErrorCardnumber.visible()
            }

            8 -> {//CVV
                if (inputData.isNotEmpty() && inputData.length >= 2 && inputData.length < 5) {
                    newCardDetailsBinding.tvErrorCvv.invisible()
                } else if (inputData.length >= 2 && inputData.length <= 4) {
                    newCardDetailsBinding.tvErrorCvv.visible()
                    newCardDetailsBinding.tvErrorCvv.text = getString(R.string.empty_field)
                } else {
                    newCardDetailsBinding.tvErrorCvv.visible()
                    newCardDetailsBinding.tvErrorCvv.text = getString(R.string.error_cvv)
                }
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, i: Int, i1: Int, i2: Int) {
        // This snapshot runs before every edit in any watched field, and the expiry branch of
        // afterTextChanged reads it.
        previousString = s.toString()
    }

    override fun onTextChanged(s: CharSequence?, i: Int, i1: Int, i2: Int) {}

    override fun afterTextChanged(editableTxt: Editable) {
        val targetText = editableTxt.toString()
        // The when takes the first branch whose field's editableText has the same hash as the
        // changed Editable.
        when (editableTxt.hashCode()) {
            newCardDetailsBinding.etFname.editableText.hashCode() -> liveValidateFields(
                0,
                targetText
            )

            newCardDetailsBinding.etAddresslineone.editableText.hashCode() -> liveValidateFields(
                2,
                targetText
            )

            newCardDetailsBinding.etCity.editableText.hashCode() -> liveValidateFields(3, targetText)
            newCardDetailsBinding.etState.editableText.hashCode() -> liveValidateFields(
                4,
                targetText
            )

            newCardDetailsBinding.etPostal.editableText.hashCode() -> {
                liveValidateFields(5, targetText)
                zipCodeLookUp(targetText)
            }

            newCardDetailsBinding.etCardNumber.editableText.hashCode() -> {
                // checkBinRule receives targetText, which was captured before formatCC may rewrite
                // the field.
                formatCC(editableTxt.toString())
                checkBinRule(targetText)
            }

            newCardDetailsBinding.etCvv.editableText.hashCode() -> {
                liveValidateFields(8, targetText)
            }

            newCardDetailsBinding.etExpiry.editableText.hashCode() -> {
                val monthHint = getString(R.string.month_hint)
                val yearHint = getString(R.string.year_hint)
                var date: String
                // Reformatting happens only when the text grew, so deleting does not re-insert
                // characters. The watcher is detached during setText so this branch is not
                // re-entered. Validation below still checks targetText as it was before
                // reformatting: exactly 5 characters clears the error, fewer shows invalid_exp and
                // more shows empty_field.
                if (targetText.length > previousString.length) {
                    newCardDetailsBinding.etExpiry.removeTextChangedListener(this)
                    date = CreditCardUtil.formatExpirationDate(editableTxt.toString())
                    newCardDetailsBinding.etExpiry.setText(date)
                    newCardDetailsBinding.etExpiry.setSelection(date.length)
                    newCardDetailsBinding.etExpiry.addTextChangedListener(this)
                }
                if (targetText.length == 5) {
                    newCardDetailsBinding.tvErrorExpiry.invisible()
                } else if (targetText.length < 5) {
                    newCardDetailsBinding.tvErrorExpiry.visible()
                    newCardDetailsBinding.tvErrorExpiry.text = getString(R.string.invalid_exp)
                } else if (targetText.isNotEmpty()) {
                    newCardDetailsBinding.tvErrorExpiry.visible()
                    newCardDetailsBinding.tvErrorExpiry.text = getString(R.string.empty_field)
                }
            }

            binding.newCardDetails.spCountries.editableText.hashCode() -> {}
        }
    }

    private fun zipCodeLookUp(targetText : String){
        zipAndBinRuleViewModel.startZipCodeLookUp(targetText, billingCountryID)
    }

    private fun checkBinRule(targetText: String){
        zipAndBinRuleViewModel.binRuleCheckUp(metaDataViewModel.getUserUID(), targetText)
    }

    /**
     * With fewer than 4 characters, the field shows the generic card icon and the invalid-card
     * error. From 4 characters on, the detected card type sets the CVV length limit: 4 for an
     * unknown type or American Express, and 3 otherwise. An unknown type stops after showing the
     * error. Otherwise the number is reformatted for display and checked for validity.
     */
    private fun formatCC(cardNum: String) {
        val targetAmount = cardNum.length
        if (targetAmount >= 4) {
            val cardType = CreditCardUtil.findCardType(cardNum)
            if (cardType === CardType.INVALID) {
                newCardDetailsBinding.etCvv.filters =
                    arrayOf<InputFilter>(InputFilter.LengthFilter(4))
                newCardDetailsBinding.etCardNumber.setCompoundDrawablesWithIntrinsicBounds(
                    cardType.backResource,
                    0,
                    0,
                    0
                )
                showCardFormattingError(getString(R.string.invalid_card))
                return
            } else {
                if (cardType.friendlyName.equals("American Express", ignoreCase = true)) {
                    isAmex = true
                    newCardDetailsBinding.etCvv.filters =
                        arrayOf<InputFilter>(InputFilter.LengthFilter(4))
                } else {
                    isAmex = false
                    newCardDetailsBinding.etCvv.filters =
                        arrayOf<InputFilter>(InputFilter.LengthFilter(3))
                }
            }
            val processedCCNum = CreditCardUtil.formatForViewing(cardNum, cardType)
            newCardDetailsBinding.etCardNumber.setCompoundDrawablesWithIntrinsicBounds(
                cardType.frontResource,
                0,
                0,
                0
            )
            // The field is rewritten only when the display format differs. The watcher is detached
            // so that setText does not call afterTextChanged and formatCC again. The cursor is
            // then moved to the end.
            if (!cardNum.equals(processedCCNum, ignoreCase = true)) {
                newCardDetailsBinding.etCardNumber.removeTextChangedListener(this)
                newCardDetailsBinding.etCardNumber.setText(processedCCNum)
                newCardDetailsBinding.etCardNumber.setSelection(processedCCNum.length)
                newCardDetailsBinding.etCardNumber.addTextChangedListener(this)
            }
            if (cardNum.isNotEmpty() && !CreditCardUtil.isValidNumber(cardNum)) {
                val errorMessage = getString(R.string.invalid_card)
                showCardFormattingError(errorMessage)
            }
            // A number shorter than the formatted length for its type keeps the error visible
            // while typing. Only a full-length number that passes isValidNumber sets
            // isCreditCardValid.
            if (processedCCNum.length >= CreditCardUtil.lengthOfFormattedStringForType(cardType)) {
                if (CreditCardUtil.isValidNumber(processedCCNum)) {
                    isCreditCardValid = true
                    if (binMessage.isNotEmpty()) {
                        newCardDetailsBinding.tvErrorCardnumber.visible()
                        newCardDetailsBinding.tvErrorCardnumber.text = binMessage
                    } else newCardDetailsBinding.tvErrorCardnumber.invisible()
                } else {
                    showCardFormattingError(getString(R.string.invalid_card))
                }
            } else {
                showCardFormattingError(getString(R.string.invalid_card))
            }
        } else {
            val errorMessage = getString(R.string.invalid_card)
            showCardFormattingError(errorMessage)
            newCardDetailsBinding.etCardNumber.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.payment_method_generic_card,
                0,
                0,
                0
            )
        }
    }

    private fun showCardFormattingError(errorMessage: String) {
        // Any error also clears isCreditCardValid, so a valid state lasts only until the next
        // failing check.
        isCreditCardValid = false
        val errorTextView = newCardDetailsBinding.tvErrorCardnumber
        errorTextView.text = errorMessage
        errorTextView.visible()
    }

    override fun selectCard(cardRef: String) {
        // Each tap replaces the previous reference, so only the last card tapped is charged.
        Timber.e("selectedCardRef::$cardRef")
        this.selectedCardReference = cardRef
    }

    override fun deleteCard(cardRef: String, position: Int) {
       return
    }
}
