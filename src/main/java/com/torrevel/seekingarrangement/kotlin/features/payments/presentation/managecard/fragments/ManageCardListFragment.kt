/*
 * Shows the user's saved payment cards and lets them choose a primary card, delete a card, add a
 * new one or leave the screen. When the view is created it wires the click listeners and the list
 * adapter, requests the cards for the current user and starts collecting three state flows from an
 * activity-scoped view model. Each card action shows a progress dialog, stores a card ref in the
 * view model and then calls the operation. The matching collector dismisses the dialog and shows a
 * snackbar or fills the list.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.presentation.managecard.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.ManageCardListFragmentBinding
import com.torrevel.seekingarrangement.kotlin.common.BarType
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.enableButtonState
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.savedcard.Card
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.managecard.adapter.InteractionWithSavedCard
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.managecard.adapter.SavedCardsListAdapter
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.managecard.viewmodels.CommonCardManageState
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.managecard.viewmodels.ManageCardViewModel
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.managecard.viewmodels.SavedCardState
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class ManageCardListFragment : Hilt_ManageCardListFragment(),
    View.OnClickListener, InteractionWithSavedCard {

    /**
     * Assigned in onCreateView, so any use before that throws.
     */
    private lateinit var binding: ManageCardListFragmentBinding
    /**
     * Created in init, so setAdapter calls made before init do nothing.
     */
    private var savedCardsListAdapter: SavedCardsListAdapter? = null
    /**
     * Holds the ref last passed to selectCard. onClick sends it again because deleteCard may have
     * put a different ref into the view model after the selection.
     */
    private var selectedCardRef: String = ""
    /**
     * Both view models are scoped to the host activity, so their state outlives this fragment's
     * view and is shared with other fragments of that activity.
     */
    private val manageCardViewModel by activityViewModels<ManageCardViewModel>()
    private val metaDataViewModel by activityViewModels<MetaDataViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ManageCardListFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init runs first so the adapter exists before a Success state can reach setAdapter.
        this.init()
        this.fetchSavedCards()
        this.observeSavedCards()
    }

    private fun fetchSavedCards() {
        CommonFunctions.showProgressDialog(requireContext())
        // Runs before the fetch so the request starts from the view model's reset state rather
        // than from one an earlier visit left behind.
        manageCardViewModel.resetState()
        manageCardViewModel.fetchSavedCards(metaDataViewModel.getUserUID())
    }

    private fun observeSavedCards() {
        // Each flow gets its own coroutine because collect suspends for as long as the flow emits.
        // All three stop when the view lifecycle is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // States other than Error and Success are ignored, so the progress dialog stays up
            // until one of those arrives.
            manageCardViewModel.savedCard.collect { savedCardState ->
                when (savedCardState) {
                    is SavedCardState.Error -> {
                        CommonFunctions.dismissProgressDialog()
                        CommonFunctions.seekingSnackBar(
                            binding.root,
                            savedCardState.errorMessage,
                            BarType.ERROR
                        )
                    }

                    is SavedCardState.Success -> {
                        CommonFunctions.dismissProgressDialog()
                        this@ManageCardListFragment.setAdapter(savedCardState.data)
                    }

                    else -> Unit
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // A successful update only shows a snackbar and does not reload the list from here.
            manageCardViewModel.setPrimaryCardState.collect { commonCardManageState ->
                when (commonCardManageState) {
                    is CommonCardManageState.Error -> {
                        CommonFunctions.dismissProgressDialog()
                        CommonFunctions.seekingSnackBar(
                            binding.root,
                            commonCardManageState.errorMessage,
                            BarType.ERROR
                        )
                    }

                    is CommonCardManageState.Success -> {
                        CommonFunctions.dismissProgressDialog()
                        CommonFunctions.seekingSnackBar(
                            binding.root,
                            "Primary card updated successfully.",
                            BarType.SUCCESS
                        )
                    }

                    else -> Unit
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // A successful delete only shows a snackbar and does not call fetchSavedCards again.
            manageCardViewModel.deleteCardState.collect { commonCardManageState ->
                when (commonCardManageState) {
                    is CommonCardManageState.Error -> {
                        CommonFunctions.dismissProgressDialog()
                        CommonFunctions.seekingSnackBar(
                            binding.root,
                            commonCardManageState.errorMessage,
                            BarType.ERROR
                        )
                    }

                    is CommonCardManageState.Success -> {
                        CommonFunctions.dismissProgressDialog()
                        CommonFunctions.seekingSnackBar(
                            binding.root,
                            "Card deleted successfully.",
                            BarType.SUCCESS
                        )
                    }

                    else -> Unit
                }
            }
        }
    }

    private fun setAdapter(data: List<Card>?) {
        // Passes null through unchanged, leaving the adapter to handle it.
        savedCardsListAdapter?.setData(data)
    }

    private fun init() {
        binding.addNewCard.setOnClickListener(this)
        binding.btnUpdatePaymentMethod.setOnClickListener(this)
        binding.buttonBack.setOnClickListener(this)

        // Passes this fragment as the InteractionWithSavedCard, so taps on list rows come back as
        // deleteCard and selectCard.
        savedCardsListAdapter = SavedCardsListAdapter(requireContext(), this)
        binding.rvCards.adapter = savedCardsListAdapter
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.addNewCard -> findNavController().navigate(R.id.manage_cards_list_fragment_add_new_card)
            R.id.btnUpdatePaymentMethod -> {
                CommonFunctions.showProgressDialog(requireContext())
                // This acts on the card ref last chosen through selectCard, stored again here.
                manageCardViewModel.setCardRef(selectedCardRef)
                manageCardViewModel.updateDefaultCard(metaDataViewModel.getUserUID())
            }

            // Finishes the whole host activity instead of popping the navigation back stack.
            R.id.buttonBack -> activity?.finish()
            else -> Unit
        }
    }

    /**
     * position is not used. The ref is stored first because the view model's deleteCard takes only
     * the user UID.
     */
    override fun deleteCard(cardRef: String, position: Int) {
        CommonFunctions.showProgressDialog(requireContext())
        manageCardViewModel.setCardRef(cardRef)
        manageCardViewModel.deleteCard(metaDataViewModel.getUserUID())
    }

    override fun selectCard(cardRef: String) {
        selectedCardRef = cardRef
        manageCardViewModel.setCardRef(cardRef)
        // The update button is enabled only for a non-empty ref and is never disabled again here.
        if (cardRef.isNotEmpty()) {
            enableButtonState(requireContext(), binding.btnUpdatePaymentMethod)
        }
    }
}
