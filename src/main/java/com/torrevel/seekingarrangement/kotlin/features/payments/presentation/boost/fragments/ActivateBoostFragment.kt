/*
 * Shows the boost activation screen, fills its texts from the activity-scoped metadata view model,
 * and sends an activation request through a fragment-scoped view model. onViewCreated first wires
 * the click listeners and texts, then collects the view model's activation state while the view
 * exists. Tapping the attract button shows a progress dialog and passes the user and boost
 * identifiers to the view model. The state collector later dismisses that dialog on error or
 * success. On success it shows a snackbar, waits one second and finishes the host activity.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.presentation.boost.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.ActivateBoostLayoutBinding
import com.torrevel.seekingarrangement.kotlin.common.BarType
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.CommonUiState
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.boost.viewmodels.ActivateBoostViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class ActivateBoostFragment : Hilt_ActivateBoostFragment(), View.OnClickListener {

    lateinit var binding: ActivateBoostLayoutBinding
    /**
     * Scoped to the activity, so this metadata is shared with other fragments of the same
     * activity.
     */
    private val metaDataViewModel: MetaDataViewModel by activityViewModels()
    /**
     * Scoped to this fragment, so its activation state lasts only as long as this screen.
     */
    private val activateBoostViewModel: ActivateBoostViewModel by viewModels()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ActivateBoostLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        collectUiState()
    }

    private fun collectUiState(){
        // Tied to the view lifecycle, so collection stops when the view is destroyed and starts
        // again for each new view.
        viewLifecycleOwner.lifecycleScope.launch{
            activateBoostViewModel.activateBoostState.collect{
                // Initial and Loading leave the screen unchanged, because activateBoost already
                // shows the progress dialog before the request.
                when(it){
                    is CommonUiState.Initial ->{}
                    is CommonUiState.Loading->{

                    }
                    is CommonUiState.Error->{
                        // Closes the dialog opened in activateBoost before reporting the error.
                        CommonFunctions.dismissProgressDialog()
                        CommonFunctions.seekingSnackBar(binding.root,it.errorMessage,BarType.ERROR)
                    }
                    is CommonUiState.Success->{
                        CommonFunctions.dismissProgressDialog()
                        CommonFunctions.seekingSnackBar(binding.root,
                            getString(R.string.boost_activated_success),BarType.SUCCESS)
                        // Keep the success message visible briefly before closing
                        delay(1000)
                        // If the fragment was detached during the delay, activity is null and
                        // nothing is finished.
                        activity?.finish()
                    }
                }
            }
        }
    }

    private fun init(){
        binding.purchaseMoreBoost.setOnClickListener(this)
        binding.imageButtonBack.setOnClickListener(this)
        binding.btAttractNow.setOnClickListener(this)
        binding.tvNotYet.setOnClickListener(this)
        setHiddenProfileCriteria()
        setTextAsPerCredits()
    }

    private fun setHiddenProfileCriteria(){
        // Only a hidden profile replaces the header text; otherwise the layout's own text stays.
        if (metaDataViewModel.isProfileHidden()){
                binding.tvUp.text=getString(R.string.hidden_settings_boost)
        }
    }

    private fun setTextAsPerCredits(){
        val noOfCredits = metaDataViewModel.getBoostCredits()

        // Singular wording is used only for exactly one credit, while 0 or 3 credits both take the
        // plural resource.
        if (noOfCredits == 1){
            binding.tvAvailableBoost.text=getString(R.string.uhave) + " " +noOfCredits + " " +getString(R.string.single_boostavailable)
        }else{
            binding.tvAvailableBoost.text=getString(R.string.uhave) + " " +noOfCredits + " " +getString(R.string.boostavailable)
        }
    }

    override fun onClick(v: View) {
        when(v.id){

            R.id.btAttractNow->activateBoost()
            // The back button and the "not yet" text both close the activity without activating.
            R.id.imageButtonBack ,R.id.tvNotYet->activity?.finish()
            // Only the purchase link navigates within the navigation graph instead of closing the
            // activity.
            R.id.purchaseMoreBoost ->findNavController().navigate(R.id.activate_boost_to_purchase_boost)

        }
    }

    private fun activateBoost(){
        // The dialog stays open until the state collector receives Error or Success.
        CommonFunctions.showProgressDialog(requireContext())
        activateBoostViewModel.activateBoost(
            metaDataViewModel.getUserUID(),
            metaDataViewModel.getAvailableBoostUid()
        )
    }



}
