/*
 * Shows a bottom sheet that offers to buy the member's latest package again with their first saved
 * card, or hands off to the payments screen. onViewCreated starts the saved-card request. One
 * coroutine then waits for the latest subscription and the card list, and either fills the offer
 * through showOffer or calls openPayments. A second coroutine follows the charge state for as long
 * as the view lives and updates the title and button. The buy button can only charge after
 * showOffer has set its listener, and openPayments always dismisses the sheet after starting the
 * payments screen.
 */
package com.torrevel.seekingarrangement.views.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.payments.latestsubscription.LatestSubscription
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.savedcard.Card
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.payments.FetchSubscriptionUseCase
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.ccpayment.viewmodels.CCPaymentsViewModel
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.ccpayment.viewmodels.SavedCardUiState
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.managecard.viewmodels.ManageCardViewModel
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.managecard.viewmodels.SavedCardState
import com.torrevel.seekingarrangement.models.OneClickRebuyModel
import com.torrevel.seekingarrangement.utils.SAPreferences
import com.torrevel.seekingarrangement.views.activities.PaymentsActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The one-click rebuy offer (metadata one_click_rebuy, enabled and eligible): the member's last
 * package, charged in one tap to the default saved card. Without a last package or a saved card it
 * hands over to the payments screen, as does "See all packages".
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class OneClickRebuyModal(
    private val mContext: Activity,
    private val oneClickRebuyModel: OneClickRebuyModel?
) : Hilt_OneClickRebuyModal() {

    /**
     * Hilt fills this when the fragment attaches, so it is set before onViewCreated reads it.
     */
    @Inject
    lateinit var fetchSubscriptionUseCase: FetchSubscriptionUseCase
    private val manageCardViewModel: ManageCardViewModel by viewModels()
    private val ccPaymentsViewModel: CCPaymentsViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.one_click_rebuy_modal, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One uid drives the card request, the subscription request and the charge.
        val uid = SAPreferences.readString(mContext, "uid")
        // The other-packages link works at once, even while the offer is still loading.
        view.findViewById<View>(R.id.tv_rebuy_other).setOnClickListener { openPayments() }
        // Started before the coroutine, so the card request runs while the subscription is
        // awaited; its outcome is read from savedCard afterwards.
        manageCardViewModel.fetchSavedCards(uid)
        viewLifecycleOwner.lifecycleScope.launch {
            // Loading emissions are skipped, so the first success or any other non-loading
            // response ends the wait.
            val last = fetchSubscriptionUseCase(uid, "latest").first { it !is NetworkResponse.Loading }
            val cards = manageCardViewModel.savedCard.first { it is SavedCardState.Success || it is SavedCardState.Error }
            val membership = (last as? NetworkResponse.Success<LatestSubscription?>)?.result?.membership
            // Only the first card in the list is offered; an empty list or a failed fetch gives
            // null.
            val card = (cards as? SavedCardState.Success)?.data?.firstOrNull()
            // A failed or empty subscription, no card, or a card without a reference all fall back
            // to the payments screen.
            if (membership?.uid == null || card?.cardReference == null) {
                openPayments()
                return@launch
            }
            // A missing name shows as empty, and only an auto-renew flag that is exactly true
            // makes the charge a subscription.
            showOffer(view, uid, membership.uid, membership.display_name ?: "", membership.is_auto_renew == true, card)
        }
        // Runs until the view is destroyed, so it also sees the states of charges started by later
        // taps.
        viewLifecycleOwner.lifecycleScope.launch {
            ccPaymentsViewModel.paymentUsingSavedCardState.collect {
                val buy = view.findViewById<Button>(R.id.button_rebuy)
                // Loading disables the button, so no second charge can be tapped while one runs.
                when (it) {
                    is SavedCardUiState.Loading -> buy.isEnabled = false
                    is SavedCardUiState.Success -> {
                        view.findViewById<TextView>(R.id.tv_rebuy_title).setText(R.string.rebuy_done)
                        buy.visibility = View.GONE
                    }
                    is SavedCardUiState.Error -> {
                        // A null error message falls back to the generic payment error, and the
                        // button is enabled again for another try.
                        view.findViewById<TextView>(R.id.tv_rebuy_title).text = it.errorMessage ?: getString(R.string.error_payment)
                        buy.isEnabled = true
                    }
                    else -> Unit
                }
            }
        }
    }

    private fun showOffer(view: View, uid: String, packageUid: String, name: String, isSubs: Boolean, card: Card) {
        view.findViewById<TextView>(R.id.tv_rebuy_package).text = getString(R.string.rebuy_package, name)
        view.findViewById<TextView>(R.id.tv_rebuy_card).text =
            getString(R.string.rebuy_card, card.card_type ?: "", card.extended_attributes?.card?.number ?: "")
        val buy = view.findViewById<Button>(R.id.button_rebuy)
        buy.isEnabled = true
        buy.setOnClickListener {
            // The reference is never null here, because onViewCreated checks it before calling
            // showOffer; the charge uses a fixed source label and type and six empty strings.
            ccPaymentsViewModel.chargeUsingCard(uid, card.cardReference ?: "", packageUid, "One click rebuy", "membership",
                isSubs, "", "", "", "", "", "")
        }
    }

    private fun openPayments() {
        mContext.startActivity(Intent(mContext, PaymentsActivity::class.java).putExtra("source", "One click rebuy"))
        // Allowing state loss lets this run from the coroutine even after the host has saved its
        // state, where a plain dismiss would throw.
        dismissAllowingStateLoss()
    }
}
