/*
 * Shows a form for adding a payment card, checks its fields as the user types, and submits it in
 * two passes. Pressing the add button runs checkAndCall(true), which asks AddNewCardViewModel to
 * collect 3DS data. A Success from ddcConfig starts a Cardinal session through start3ds, and when
 * CardinalService reports Completed, checkAndCall(false) sends the add-card request itself. The
 * fields month, year, countryIdSend, isAmex and isCreditCardValid are written by the text watcher,
 * the country dropdown and formatCC, and read by both checkAndCall and enableDisableAddCard, which
 * apply the same validation conditions. The country list comes from
 * FetchPaymentCountriesViewModel, requested in init, and defaults to the country held by
 * MetaDataViewModel.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.presentation.managecard.fragments

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.AddNewCardFragmentBinding
import com.torrevel.seekingarrangement.kotlin.common.BarType
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.disableButtonState
import com.torrevel.seekingarrangement.kotlin.common.enableButtonState
import com.torrevel.seekingarrangement.kotlin.common.invisible
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.common.cardinalauthentication.CardinalService
import com.torrevel.seekingarrangement.kotlin.common.cardinalauthentication.CardinalServiceSessionState
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.kotlin.common.paymentcountries.CountriesState
import com.torrevel.seekingarrangement.kotlin.common.paymentcountries.FetchPaymentCountriesViewModel
import com.torrevel.seekingarrangement.kotlin.common.paymentcountries.PaymentCountryModel
import com.torrevel.seekingarrangement.kotlin.common.paymentcountries.paymentCountriesSimplified
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.CommonUiState
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.managecard.viewmodels.AddNewCardViewModel
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.managecard.viewmodels.Collect3dsState
import com.torrevel.seekingarrangement.utils.CardType
import com.torrevel.seekingarrangement.utils.CommonUtility
import com.torrevel.seekingarrangement.utils.Constants
import com.torrevel.seekingarrangement.utils.CreditCardUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Locale

/**
 * The fragment itself serves as click, text, focus and checked-change listener for every field.
 * Its single afterTextChanged therefore works out which field changed by comparing the hash code
 * of the Editable it receives with each field's editableText.
 */
@AndroidEntryPoint(Fragment::class)
class AddNewCardFragment : Hilt_AddNewCardFragment(), View.OnClickListener, TextWatcher,
    View.OnFocusChangeListener,
    CompoundButton.OnCheckedChangeListener {
    private lateinit var binding: AddNewCardFragmentBinding
    /**
     * Set by formatCC from the detected card type. It decides whether a valid CVV has exactly 4
     * digits (true) or exactly 3 (false).
     */
    private var isAmex: Boolean = false
    /**
     * Set to true only in formatCC, once a number of full length for its type passes
     * CreditCardUtil.isValidNumber. showErrCard resets it to false, so any later invalid edit
     * makes submission fail again.
     */
    private var isCreditCardValid: Boolean = false
    /**
     * These view models are scoped to the host activity, so their state outlives this fragment and
     * is shared with other screens of the same activity.
     */
    private val addNewCardViewModel: AddNewCardViewModel by activityViewModels()
    private val fetchPaymentCountriesViewModel: FetchPaymentCountriesViewModel by activityViewModels()
    private val metaDataViewModel: MetaDataViewModel by activityViewModels()
    /**
     * One CardinalService per fragment instance. Its session state flow is collected in
     * observeCardinalSessionIdStatus, which drives the second pass of checkAndCall.
     */
    private val cardinalService = CardinalService()

    /**
     * The list behind the country dropdown. After setCountriesDropDown, index 0 is the
     * select-country placeholder, so an index here matches a dropdown position.
     */
    var countries: MutableList<PaymentCountryModel> = ArrayList()

    private var country = "Select Country"
    /**
     * month and year are compared against the month_hint and year_hint strings. Every expiry edit
     * resets them to those hints, and they are set again only when a split of an expiry longer
     * than four characters succeeds.
     */
    private var month = "MM"
    private var year = "YY"
    /**
     * An empty value means no country is chosen, which fails validation. The dropdown click
     * handler and setDefaultCountry fill it.
     */
    private var countryIdSend: String? = ""

    /**
     * When not empty, formatCC shows this text under a valid card number instead of hiding the
     * card number error.
     */
    private var binMessage = ""

    /**
     * Holds the field text from before the current edit. The expiry branch of afterTextChanged
     * compares lengths with it, so it reformats only when characters were added, not when they
     * were deleted.
     */
    private var previousString = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework attaches the returned root view
        // itself.
        binding = AddNewCardFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init wires the listeners and requests the country list. The collectors launched next
        // then handle the states that result.
        init()
        observeCardinalSessionIdStatus()
        collectUiState()
        onItemClicks()
    }

    private fun observeCardinalSessionIdStatus() {
        // Only the Completed state triggers an action; the other states are only logged.
        lifecycleScope.launch {
            cardinalService.cardinalServiceSessionState.collect {
                when (it) {
                    is CardinalServiceSessionState.None -> {
                        Timber.e("cardinalSession=NONE")
                    }

                    is CardinalServiceSessionState.Started -> {
                        Timber.e("cardinalSession=STARTED")
                    }

                    is CardinalServiceSessionState.InProgress -> {
                        Timber.e("cardinalSession=PROGRESS")
                    }

                    is CardinalServiceSessionState.Completed -> {
                        Timber.e("cardinalSessionID=${it.sessionID}::::completionStatus=${it.completed}")
                        // The 3DS session has finished, whatever it.completed holds, so the form
                        // is read and checked again and this time sent as an add-card request
                        // instead of a data-collection request.
                        checkAndCall(false)
                    }
                }
            }
        }
    }


    private fun collectUiState() {
        lifecycleScope.launch {
            // Only Success changes the screen, by filling the dropdown. None, Loading and Error
            // leave the form as it is.
            fetchPaymentCountriesViewModel.paymentCountries.collect {
                when (it) {
                    is CountriesState.None -> {}
                    is CountriesState.Loading -> {}
                    is CountriesState.Error -> {}
                    is CountriesState.Success -> {
                        Timber.e("paymentCountriesSuccess=${it.countries.size}")
                        setCountriesDropDown(it.countries.toMutableList())
                    }
                }
            }
        }

        // Receive Ui state changes for collecting data for 3DS
        lifecycleScope.launch {
            // Success carries the JWT, BIN, DDC URL and reference id that start3ds hands to
            // Cardinal. The progress dialog opened in checkAndCall stays up across this step, and
            // Error dismisses it.
            addNewCardViewModel.ddcConfig.collect {
                when (it) {
                    is Collect3dsState.None -> {}
                    is Collect3dsState.Loading -> {}
                    is Collect3dsState.Error -> {
                        CommonUtility.dismissProgressDialog()
                        CommonFunctions.seekingSnackBar(binding.root, it.errorMessage, BarType.ERROR)
                    }

                    is Collect3dsState.Success -> {
                        start3ds(
                            it.jwtCollected,
                            it.pmtBin,
                            it.ddcUrl,
                            it.ddcReferenceId
                        )
                        Timber.e("Collect3dsState=Success")
                    }
                }
            }
        }

        // Receive UI state change for adding a card
        lifecycleScope.launch {
            // A successful add closes the dialog, clears the shared states (so that the next
            // "Add new card" opens a form that stays) and leaves this screen.
            addNewCardViewModel.addCardState.collect {
                when (it) {
                    is CommonUiState.Initial -> {}
                    is CommonUiState.Loading -> {}
                    is CommonUiState.Error -> {
                        // On an error the form stays filled, so the user can correct it and press
                        // add again.
                        CommonUtility.dismissProgressDialog()
                        CommonFunctions.seekingSnackBar(binding.root, it.errorMessage, BarType.ERROR)
                    }

                    is CommonUiState.Success -> {
                        CommonUtility.dismissProgressDialog()
                        addNewCardViewModel.resetState()
                        findNavController().popBackStack()
                    }
                }
            }
        }
    }


    /**
     * Builds the dropdown from the fetched countries, or from the simplified list for Chinese
     * locales. The placeholder is inserted into the list that was passed in, which is why the
     * collector passes a fresh copy made by toMutableList.
     */
    fun setCountriesDropDown(countriesData: MutableList<PaymentCountryModel>) {

        countries = countriesData

        // Chinese locales use the simplified country list
        val languageName = Locale.getDefault().toString()
        if (languageName.contains("zh_CN") || languageName.contains("zh_HK") || languageName.contains(
                "zh_TW"
            )
        ) {
            countries = paymentCountriesSimplified().toMutableList()
        }
        // Names are added in the same order as countries, so adapter position i shows
        // countries[i].countryName.
        val analysisRequest: MutableList<String> = ArrayList()

        // The placeholder has id "0" and sits at index 0. The click handler maps index 0 to an
        // empty countryIdSend, so choosing it counts as having no country.
        countries.add(
            0,
            PaymentCountryModel(
                "0",
                getString(R.string.select_country)
            )
        )

        for (i in countries.indices) {
            analysisRequest.add(countries[i].countryName)
        }
        val arrayAdapter = ArrayAdapter(
            requireContext(),
            R.layout.spinner_custom_item_two,
            R.id.tv_text,
            analysisRequest
        )
        binding.cardDetails.spCountries.setAdapter(arrayAdapter)
        // Runs after the placeholder is inserted, so it searches the same list the dropdown shows.
        setDefaultCountry(countries)

    }

    private fun onItemClicks() {
        // The click is resolved by the name of the chosen item, matched without regard to case,
        // not by its position.
        binding.cardDetails.spCountries.setOnItemClickListener { parent, v, position, id ->
            if (countries.isNotEmpty()) {
                CommonUtility.hideSoftKeyboard(
                    requireContext(), binding.cardDetails.spCountries,
                )

                country = parent!!.getItemAtPosition(position).toString()
                try {
                    // The counter stops at the first name that matches. For example, with
                    // [placeholder, Canada, United States], choosing Canada stops at 1 and stores
                    // Canada's id.
                    var countryIdposition = -1
                    for (countrymodel in countries) {
                        countryIdposition++
                        if (country.equals(countrymodel.countryName, ignoreCase = true)) {
                            break
                        }
                    }
                    countryIdSend = if (countryIdposition == 0) "" else countries[countryIdposition].id
                    Timber.e("countrySelected=$country")
                    Timber.e("countryIDSelected=$countryIdSend")
                } catch (e: java.lang.Exception) {
                    CommonUtility.showSnackBar(
                        parent, "Error in detecting Country Code."
                    )
                }
                countryIdSend.equals("US", ignoreCase = true)
            }
        }
        binding.cardDetails.spCountries.addTextChangedListener(this)
    }


    /**
     * The first country whose id matches getCfCountry (ignoring case) becomes the selection. If
     * none matches, the field and countryIdSend stay unchanged. setText fires this fragment's text
     * watcher, so the add button state is evaluated again.
     */
    private fun setDefaultCountry(countries: List<PaymentCountryModel>) {
        if (countries.isNotEmpty()) {
            for (i in countries.indices) {
                if ((countries[i].id.equals(metaDataViewModel.getCfCountry(), ignoreCase = true))) {
                    countryIdSend = countries[i].id
                    country = countries[i].countryName
                    countryIdSend = countries[i].id
                    binding.cardDetails.spCountries.setText(country)
                    return
                }
            }
        }
    }

    private fun init() {
        // Replaces the English default with the localized placeholder text.
        country = getString(R.string.select_country)
        binding.closeNewCard.setOnClickListener(this)
        binding.addCard.setOnClickListener(this)
        // The result arrives through the paymentCountries collector, which calls
        // setCountriesDropDown.
        fetchPaymentCountriesViewModel.fetchCountries()
        binding.run {
            cardDetails.etFname.addTextChangedListener(this@AddNewCardFragment)
            cardDetails.etCardNumber.addTextChangedListener(this@AddNewCardFragment)
            cardDetails.etExpiry.addTextChangedListener(this@AddNewCardFragment)
            cardDetails.etCvv.addTextChangedListener(this@AddNewCardFragment)
            cardDetails.spCountries.apply {
                onFocusChangeListener = this@AddNewCardFragment
                addTextChangedListener(this@AddNewCardFragment)
            }
            cardDetails.etPostal.addTextChangedListener(this@AddNewCardFragment)
            cardDetails.etCity.addTextChangedListener(this@AddNewCardFragment)
            cardDetails.etState.addTextChangedListener(this@AddNewCardFragment)
            cardDetails.etAddresslineone.addTextChangedListener(this@AddNewCardFragment)

            cardDetails.ivTip.setOnClickListener(this@AddNewCardFragment)
            // The checked state is not read here. checkAndCall reads isChecked directly when it
            // builds the request.
            cardDetails.setAsDefaultCheckBox
                .setOnCheckedChangeListener(this@AddNewCardFragment)
        }
    }

    /**
     * Close leaves the screen without saving. Add starts the first pass of the submit flow.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.closeNewCard -> {
                findNavController().popBackStack()
            }

            R.id.addCard -> {
                checkAndCall(true)
            }
        }
    }

    /**
     * Reads every field again, parses the expiry, and checks the same conditions as
     * enableDisableAddCard. If all pass and the network is up, it shows the progress dialog and
     * builds the input. collectData true requests 3DS data collection; false, called after
     * Cardinal completes, adds the card. Otherwise it shows an error under each failing field.
     */
    fun checkAndCall(collectData: Boolean) {
        val firstname: String =
            binding.cardDetails.etFname.editableText.toString()
        val cardNum = binding.cardDetails.etCardNumber.editableText.toString()
        val expiry = binding.cardDetails.etExpiry.editableText.toString()
        val cvv = binding.cardDetails.etCvv.editableText.toString()
        val postal =
            binding.cardDetails.etPostal.editableText.toString()
        val city = binding.cardDetails.etCity.editableText.toString()
        val state = binding.cardDetails.etState.editableText.toString()
        val address =
            binding.cardDetails.etAddresslineone.editableText.toString()
        val setasDefault =
            binding.cardDetails.setAsDefaultCheckBox.isChecked
        try {
            // For example, "12/27" splits into month "12" and year "27". If there is no slash,
            // reading tempString[1] throws, the exception is ignored, and month and year keep
            // their current values, which the reset in afterTextChanged leaves at the hints.
            if (expiry.isNotEmpty() && expiry.length > 4) {
                val tempString = expiry.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                month = tempString[0]
                year = tempString[1]
            }
        } catch (e: Exception) {
            // Ignored when the expiry can't be split into month and year.
        }


        // Validate and add new card
        if (firstname.isNotEmpty() && address.isNotEmpty() && city.isNotEmpty() &&
            state.isNotEmpty() && postal.isNotEmpty() && cardNum.isNotEmpty() && (isCreditCardValid) && cvv.isNotEmpty() && (!countryIdSend.isNullOrEmpty() && countryIdSend!!.isNotEmpty()) && !month.equals(
                getString(R.string.month_hint),
                true
            ) && !year.equals(getString(R.string.year_hint), true) && ((isAmex && cvv.length == 4) || (!isAmex && cvv.length == 3))
        ) {
            // Reached only when every field passes. The CVV must have exactly 4 digits for Amex
            // and exactly 3 otherwise, so a 3-digit CVV on an Amex number never gets here.
            if (CommonUtility.isNetworkAvailable(requireContext())) {
                CommonUtility.showProgressDialogPay(
                    requireContext(),
                    getString(R.string.processing_label), 1, null
                )
                // Whitespace is stripped because the field holds the number as formatCC formatted
                // it for viewing.
                val cardNumToSend = CommonFunctions.removeWhiteSpaces(cardNum)
                // Both the parsed month and year and the raw expiry text are passed, along with
                // the account email and the chosen country id.
                val addNewCardInput = addNewCardViewModel.constructInput(
                    collectData,
                    firstname,
                    address,
                    city,
                    state,
                    postal,
                    cardNumToSend,
                    cvv,
                    month,
                    year,
                    expiry,
                    setasDefault,
                    metaDataViewModel.getEmailAddress(),
                    "",
                    "",
                    countryIdSend.toString()
                )

                // The first pass asks for 3DS data. The second pass, started from the Cardinal
                // Completed state, performs the actual add.
                if (collectData) {
                    addNewCardViewModel.collectDataFor3Ds(metaDataViewModel.getUserUID(),addNewCardInput)
                } else {
                    addNewCardViewModel.addNewCard(metaDataViewModel.getUserUID(), addNewCardInput)
                }
            } else {
                // Without a network connection no request is made; only the snackbar is shown.
                CommonUtility.dismissProgressDialog()
                CommonFunctions.seekingSnackBar(
                    binding.root,
                    Constants.INTERNET_MESSAGE,
                    BarType.ERROR
                )
            }
        }
        // If validations fail, show errors
        else {
            // Each failing field shows its own error. These errors are only made visible here; the
            // live validators hide them again once the user edits.
            if (firstname.isEmpty()) {
                binding.cardDetails.tvErrorFirstname.visible()
            }
            if (address.isEmpty()) {
                binding.cardDetails.tvErrorAddress.visible()
            }
            // The country error shows only for an empty, non-null id, which covers both the
            // placeholder and no selection.
            if (countryIdSend != null && countryIdSend!!.isEmpty()) {
                binding.cardDetails.tvErrorCountry.visible()
            }
            if (city.isEmpty()) {
                binding.cardDetails.tvErrorCity.visible()
            }
            if (state.isEmpty()) {
                binding.cardDetails.tvErrorState.visible()
            }
            if (postal.isEmpty()) {
                binding.cardDetails.tvErrorPostal.visible()
            }
            // Only an empty number is flagged here. A non-empty invalid number already shows its
            // error from formatCC.
            if (cardNum.isEmpty() && !isCreditCardValid) {
                binding.cardDetails.tvErrorCardnumber.visible()
            }
            // The month still equals the hint when the expiry could not be parsed, for example
            // when it is shorter than five characters.
            if (month.equals(getString(R.string.month_hint), ignoreCase = true)) {
                binding.cardDetails.tvErrorExpiry.visible()
            }
            // An empty CVV shows the empty-field message. An Amex CVV shorter than 4, or a
            // non-Amex CVV of any length other than 3, shows the invalid-CVV message.
            if (cvv.isEmpty()) {
                binding.cardDetails.tvErrorCvv.visible()
                binding.cardDetails.tvErrorCvv.text = this.getString(R.string.empty_field)
            } else {
                if (isAmex) {
                    if (cvv.length < 4) {
                        binding.cardDetails.tvErrorCvv.visible()
                        binding.cardDetails.tvErrorCvv.text = this.getString(R.string.error_cvv)
                    }
                }
                //Else for non Amex Cards
                else {
                    if (cvv.length < 3 || cvv.length > 3) {
                        binding.cardDetails.tvErrorCvv.visibility = View.VISIBLE
                        binding.cardDetails.tvErrorCvv.text = this.getString(R.string.error_cvv)
                    }
                }
            }
        }
    }


    /**
     * Passes the hosting activity and the 3DS data to CardinalService. The outcome comes back
     * through cardinalServiceSessionState, not through a return value.
     */
    fun start3ds(
        jwtCollected: String, pmtBin: String, ddcUrl: String,
        ddcReferenceId: String
    ) {
        cardinalService.initAndStart3ds(requireActivity(), jwtCollected, pmtBin, ddcUrl,ddcReferenceId)

    }


    /**
     * Only shows or hides the error label for the field whose code afterTextChanged passes (0
     * first name, 2 address, 3 city, 4 state, 5 postal, 8 CVV). It does not change any validity
     * state.
     */
    private fun validateFieldsLive(fieldType: Int, input: String) {

        binding.cardDetails.apply {
            when (fieldType) {
                0 -> {
                    if (!CommonUtility.isEmpty(input)) {
                        tvErrorFirstname.invisible()
                    } else {
                        tvErrorFirstname.visible()
                    }
                }

                2 -> {
                    if (!CommonUtility.isEmpty(input)) {
                        tvErrorAddress.invisible()
                    } else {
                        tvErrorAddress.visible()
                    }
                }

                3 -> {
                    if (!CommonUtility.isEmpty(input)) {
                        tvErrorCity.invisible()
                    } else {
                        tvErrorCity.visible()
                    }
                }

                4 -> {
                    if (!CommonUtility.isEmpty(input)) {
                        tvErrorState.invisible()
                    } else {
                        tvErrorState.visible()
                    }
                }

                5 -> {
                    if (!CommonUtility.isEmpty(input)) {
                        tvErrorPostal.invisible()
                    } else {
                        tvErrorPostal.visible()
                    }
                }

                7 -> { //CC Number
                    if (!CommonUtility.isEmpty(input)) {
                        tvErrorCardnumber.invisible()
                    } else {
                        tvErrorCardnumber.visible()
                    }
                }

                8 -> { //CVV
                    // A length of 2 to 4 hides the error. Any other length, including empty or a
                    // single digit, shows the invalid-CVV message.
                    if (!CommonUtility.isEmpty(input) && input.length >= 2 && input.length < 5) {
                        tvErrorCvv.invisible()
                    } else if (input.length >= 2 && input.length <= 4) {
                        tvErrorCvv.visible()
                        tvErrorCvv.text = this@AddNewCardFragment.getString(R.string.empty_field)
                    } else {
                        tvErrorCvv.visible()
                        tvErrorCvv.text = this@AddNewCardFragment.getString(R.string.error_cvv)
                    }
                }
            }
        }
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        TODO("Not yet implemented")
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Captured before each change so that the expiry branch can tell whether text was added.
        previousString = s.toString()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Dispatches on the identity of the changed field. The country field has no branch, but like
     * every other watched field it still reaches enableDisableAddCard at the end.
     */
    override fun afterTextChanged(editable: Editable) {
        val input = editable.toString()
        binding.cardDetails.apply {
            when (editable.hashCode()) {
                etFname.editableText.hashCode() -> {
                    validateFieldsLive(0, input)
                }

                etAddresslineone.editableText.hashCode() -> {
                    validateFieldsLive(2, input)
                }

                etCity.editableText.hashCode() -> {
                    validateFieldsLive(3, input)
                }

                etState.editableText.hashCode() -> {
                    validateFieldsLive(4, input)
                }

                etPostal.editableText.hashCode() -> {
                    validateFieldsLive(5, input)
                }

                etCardNumber.editableText.hashCode() -> {
                    formatCC(input)
                }

                etCvv.editableText.hashCode() -> {
                    validateFieldsLive(8, input) // CVV
                }

                etExpiry.editableText.hashCode() -> {
                    // Resetting to the hints means an expiry that was valid before this edit
                    // cannot be used. enableDisableAddCard, called at the end of this method,
                    // parses the new text again.
                    month = getString(R.string.month_hint)
                    year = getString(R.string.year_hint)
                    if (editable.length > previousString.length) {
                        // The watcher is removed while the formatted text is written back, so
                        // setText does not call afterTextChanged again for its own change.
                        etExpiry.removeTextChangedListener(this@AddNewCardFragment)
                        val result = CreditCardUtil.formatExpirationDate(input)
                        etExpiry.setText(result)
                        etExpiry.setSelection(result.length)
                        etExpiry.addTextChangedListener(this@AddNewCardFragment)
                    }

                    // A complete "MM/YY" expiry is 5 characters. An empty field shows the
                    // empty-field message; anything else shorter shows the invalid-expiry message.
                    if (editable.length == 5) {
                        tvErrorExpiry.invisible()
                    } else if (editable.length == 0) {
                        tvErrorExpiry.visible()
                        tvErrorExpiry.text = getString(R.string.empty_field)
                    } else if (editable.length < 5) {
                        tvErrorExpiry.visible()
                        tvErrorExpiry.text = getString(R.string.invalid_exp)
                    }
                }
            }
            // Runs after every watched edit, so the add button always reflects the current field
            // contents.
            enableDisableAddCard()
        }
    }

    /**
     * Uses the same conditions as the submit check in checkAndCall, and also refreshes month and
     * year from the expiry text. Only the button state is changed; no error labels are touched.
     */
    private fun enableDisableAddCard() {
        val firstname = binding.cardDetails.etFname.editableText.toString()
        val cardNum = binding.cardDetails.etCardNumber.editableText.toString()
        val expiry = binding.cardDetails.etExpiry.editableText.toString()
        val cvv = binding.cardDetails.etCvv.editableText.toString()
        val postal =
            binding.cardDetails.etPostal.editableText.toString()
        val city = binding.cardDetails.etCity.editableText.toString()
        val state = binding.cardDetails.etState.editableText.toString()
        val address =
            binding.cardDetails.etAddresslineone.editableText.toString()
        try {
            // This is the same split as in checkAndCall. It is what sets month and year again
            // after afterTextChanged resets them.
            if (expiry.isNotEmpty() && expiry.length > 4) {
                val tempString = expiry.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                month = tempString[0]
                year = tempString[1]
            }
        } catch (e: Exception) {
            // Ignored when the expiry can't be split into month and year.
        }

        if ((firstname.isNotEmpty()
                    && address.isNotEmpty()
                    && city.isNotEmpty()
                    && state.isNotEmpty()
                    && postal.isNotEmpty()
                    && cardNum.isNotEmpty()
                    && isCreditCardValid
                    && cvv.isNotEmpty() && (!countryIdSend.isNullOrEmpty() && countryIdSend!!.isNotEmpty()) &&
                    !month.equals(getString(R.string.month_hint), true) &&
                    !year.equals(getString(R.string.year_hint), true) &&
                    ((isAmex && cvv.length == 4) ||
                            (!isAmex && cvv.length == 3)))
        ) {
            enableButtonState(requireContext(),binding.addCard)
        } else {
            disableButtonState(requireContext(),binding.addCard)
        }
    }

    /**
     * With fewer than 4 characters, the number is marked invalid and a generic card icon is shown.
     * From 4 characters on, the detected type sets the CVV length limit and the icon, the text is
     * reformatted for viewing, and the number counts as valid only at full formatted length and if
     * it passes isValidNumber.
     */
    private fun formatCC(input: String) {
        if (input.length >= 4) {
            val type = CreditCardUtil.findCardType(input)
            // An unrecognized type keeps the CVV limit at 4 and shows the type's back image. The
            // method returns before formatting, so the text is left as typed.
            if (type === CardType.INVALID) {
                binding.cardDetails.etCvv.setFilters(
                    arrayOf<InputFilter>(
                        InputFilter.LengthFilter(4)
                    )
                )
                binding.cardDetails.etCardNumber.setCompoundDrawablesWithIntrinsicBounds(
                    type.backResource,
                    0,
                    0,
                    0
                )
                showErrCard(getString(R.string.invalid_card))
                return
            } else {
                // The type is told apart by its friendly name. Amex allows a 4-digit CVV; every
                // other type is limited to 3.
                if (type.friendlyName.equals("American Express", true)) {
                    isAmex = true
                    binding.cardDetails.etCvv.setFilters(
                        arrayOf<InputFilter>(
                            InputFilter.LengthFilter(4)
                        )
                    )
                } else {
                    isAmex = false
                    binding.cardDetails.etCvv.setFilters(
                        arrayOf<InputFilter>(
                            InputFilter.LengthFilter(3)
                        )
                    )
                }
            }
            val formattedCC = CreditCardUtil.formatForViewing(input, type)
            binding.cardDetails.etCardNumber.setCompoundDrawablesWithIntrinsicBounds(
                type.frontResource,
                0,
                0,
                0
            )
            // The text is written back only when formatting changed it. This keeps the cursor in
            // place and avoids a needless cycle of the watcher.
            if (!input.equals(formattedCC, true)) {
                //Have to remove TextWatcher for this Edittext, then replacing Text, then adding textwatcher again
                binding.cardDetails.etCardNumber.removeTextChangedListener(this@AddNewCardFragment)
                binding.cardDetails.etCardNumber.setText(formattedCC)
                binding.cardDetails.etCardNumber.setSelection(formattedCC.length)
                binding.cardDetails.etCardNumber.addTextChangedListener(this@AddNewCardFragment)
            }
            // The raw input is checked on every edit, so an invalid partial number shows the error
            // at once.
            if (!CommonUtility.isEmpty(input) && !CreditCardUtil.isValidNumber(input)) {
                showErrCard(getString(R.string.invalid_card))
            }

            // Standard Card Length Check
            if (formattedCC.length >= CreditCardUtil.lengthOfFormattedStringForType(type)) {
                // Standard Card Validity Check
                if (CreditCardUtil.isValidNumber(formattedCC)) {
                    // This is the only place the number is marked valid, and only after both the
                    // length check and the validity check pass.
                    isCreditCardValid = true

                    if (!CommonUtility.isEmpty(binMessage)) {
                        binding.cardDetails.tvErrorCardnumber.visible()
                        binding.cardDetails.tvErrorCardnumber.text = binMessage
                    } else {
                        binding.cardDetails.tvErrorCardnumber.invisible()
                    }
                } else {
                    showErrCard(getString(R.string.invalid_card))
                }
            } else {
                showErrCard(getString(R.string.invalid_card))
            }
        } else {
            showErrCard(getString(R.string.invalid_card))
            binding.cardDetails.etCardNumber.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.payment_method_generic_card,
                0,
                0,
                0
            )
        }
    }

    /**
     * Marks the number invalid and shows the message, so the add button and checkAndCall reject
     * the form until a valid number is entered.
     */
    private fun showErrCard(error: String) {
        isCreditCardValid = false
        binding.cardDetails.tvErrorCardnumber.text = error
        binding.cardDetails.tvErrorCardnumber.visible()
    }
}
