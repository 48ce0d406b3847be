package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui

import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.FragmentEditProfileBinding
import com.torrevel.seekingarrangement.interfaces.LocationUpdates
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.editprofile.data.common.PhotoPickerSheetDialog
import com.torrevel.seekingarrangement.kotlin.features.editprofile.data.common.formatDeniedText
import com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.model.EditProfileModel
import com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui.adapter.EditPhotoInteraction
import com.torrevel.seekingarrangement.kotlin.locationoutsourcer.domain.models.LocationSearchModel
import com.torrevel.seekingarrangement.kotlin.locationoutsourcer.presentation.LocationsAdapter
import com.torrevel.seekingarrangement.utils.Constants
import dagger.hilt.android.AndroidEntryPoint
import kotlin.collections.emptyList
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class EditProfileFragment : Hilt_EditProfileFragment(), View.OnClickListener,TextWatcher, LocationUpdates, PhotoPickerSheetDialog.Interaction,
    EditPhotoInteraction {
    lateinit var binding: FragmentEditProfileBinding
    private var mAdapter: LocationsAdapter? = null

    private fun setNickName(data: EditProfileModel) {
        binding.itemNickName.run {
            ivEndImage.gone()
            tvLabel.text = ContextCompat.getString(requireContext(), R.string.nickname_label)
            edtLabel.setHint(R.string.share_a_captivating_phrase)
            tvLabel.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_username,
                0,
                0,
                0
            )

            // A value already picked in the view model wins over the server username, and the
            // moderation error is hidden for it.
            if(editProfileViewModel.getSelectedOptionValue("username").isNotEmpty()){
                edtLabel.setText(editProfileViewModel.getSelectedOptionValue("username"))
                binding.itemNickName.lytModerationError.gone()
            }else{
                edtLabel.setText(data.userName)
            }

            val isEditable = data.isUsernameEditable
            val moderationInfo = data.inModeration.username
            var deniedUsername = false
            // The error row is reset before the moderation check, so an error from an earlier bind
            // does not linger when the entry is no longer denied.
            binding.itemNickName.lytModerationError.gone()
            if(moderationInfo.isNotEmpty()) {
                 // Only the first moderation entry is read, and a status of "2" counts as denied.
                 deniedUsername = data.inModeration.username[0].status.equals("2")
                Timber.e("deniedUsername=$deniedUsername")
                val value = data.inModeration.username[0].value
                val reason = data.inModeration.username[0].reason ?: ""
                if (deniedUsername) {
                    binding.itemNickName.lytModerationError.visible()
                    binding.itemNickName.tvModerationError.text = requireContext().formatDeniedText(R.string.contents_denied, reason)
                    // The moderated value replaces the text set above, whether or not it was
                    // denied.
                    binding.itemNickName.edtLabel.setText(value)
                } else {
                    binding.itemNickName.lytModerationError.gone()
                    binding.itemNickName.edtLabel.setText(value)
                }
            }
            // A denied username stays editable so it can be changed.
            edtLabel.isEnabled = deniedUsername || isEditable

            // The row is shown while no username exists yet or while it is editable. Otherwise it
            // is hidden.
            if (CommonFunctions.isEmpty(data.userName) || data.isUsernameEditable) {
                root.visible()
            } else {
                root.gone()
            }
        }
        val nickFocusListener = binding.itemNickName.edtLabel
        // The nickname is saved only on focus loss, and only when non-empty and matching
        // NICKNAME_PATTERN. Other text is dropped without any message.
        nickFocusListener.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                Timber.e("USERNAME_FOCUS=$hasFocus")
                var text = binding.itemNickName.edtLabel.text.toString()
                if (text.isNotEmpty() && Regex(Constants.NICKNAME_PATTERN).matches(text)) {
                    saveDataAPI("username", text)
                    // The save request is sent first, then the local moderation copy, list type
                    // and item map are updated for "username".
                    editProfileViewModel.updateLocalModerationDataCopy("username")
                    editProfileViewModel.setCurrentListType("username")
                    editProfileViewModel.addItemDataMap(text, text)
                }
            }
        }
    }

    private fun setPrimaryLocation(data: EditProfileModel) {
        binding.itemPrimaryLocation.run {
            lytPrimaryLocation.visible()
            lytSecondaryLocation.gone()
            lytOtherLocation.gone()
            tvPrimaryLabel.text = ContextCompat.getString(requireContext(), R.string.primary_location)
            tvPrimaryLabel.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_header_home_one,
                0,
                0,
                0
            )
            etPrimaryLabelLocation.setHint(R.string.type_city_name_new)

            // A value already picked in the view model takes precedence over the server's primary
            // location name.
            if (editProfileViewModel.getSelectedOptionValue("primary_location").isNotEmpty()) {
                etPrimaryLabelLocation.setText(editProfileViewModel.getSelectedOptionValue("primary_location"))
            } else {
                etPrimaryLabelLocation.setText(data.primaryLocation.name)
            }
        }
        setupSavePrimaryLocation()
    }


    private fun setupSavePrimaryLocation() {
        val itemFocusListener = binding.itemPrimaryLocation.etPrimaryLabelLocation
        // Losing focus saves the location. Gaining focus rebuilds the suggestion adapter and
        // attaches a text watcher.
        itemFocusListener.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                savePrimaryLocation()
            } else {
                setupPrimaryLocation()
                val mPrimaryWatcher = PrimaryLocationTextWatcher(this)
                binding.itemPrimaryLocation.etPrimaryLabelLocation.addTextChangedListener(
                    mPrimaryWatcher
                )
            }
        }
    }

    private fun savePrimaryLocation() {
        // The location type is set before the save call, so anything reading it during the save
        // sees "primary_location".
        userLocationsViewModel.setLocationType("primary_location")
        userLocationsViewModel.saveLocationData(
            metaDataViewModel.userUID,
            editProfileViewModel.primaryLocationUid,
            userLocationsViewModel.createLocationBody(
                latitude = editProfileViewModel.localLocationModel.latitude,
                longitude = editProfileViewModel.localLocationModel.longitude,
                city = editProfileViewModel.localLocationModel.city.orEmpty(),
                region = editProfileViewModel.localLocationModel.region.orEmpty(),
                country = editProfileViewModel.localLocationModel.country.orEmpty(),
                display_name = editProfileViewModel.editProfileDataModel.responseData.primaryLocation.name,
                placeId = editProfileViewModel.localLocationModel.placeId.orEmpty(),
                countryCode = editProfileViewModel.localLocationModel.countryCode.orEmpty(),
                userUid = metaDataViewModel.userUID
            )
        )
    }

    private fun setupPrimaryLocation() {
        // The adapter starts with no suggestions.
        mAdapter = LocationsAdapter(
            requireActivity(),
            R.layout.spinner_custom_item,
            emptyList<LocationSearchModel>()
        )
        binding.itemPrimaryLocation.etPrimaryLabelLocation.setAdapter(mAdapter)
        primaryLocationAdapterOnItemClick()
    }


    private fun primaryLocationAdapterOnItemClick() {
        val itemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            try {
                val selectedModel = mAdapter?.getItem(position)
                setUserLocationData("primary_location", selectedModel)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.itemPrimaryLocation?.etPrimaryLabelLocation?.onItemClickListener = itemClickListener
    }

    private fun setSecondaryLocations(data: EditProfileModel) {
        // Premium users get the other locations enabled. All others get them disabled before the
        // secondary row is set up.
        if (metaDataViewModel.isPremium) {
            enableOtherLocations(data)
        } else {
            disableOtherLocations()
        }

        binding.itemSecondaryLocation.run {
            lytPrimaryLocation.gone()
            lytSecondaryLocation.visible()
            lytOtherLocation.gone()
            tvSecondaryLabel.text = ContextCompat.getString(requireContext(), R.string.sec_loc)
            tvSecondaryLabel.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_header_home_two,
                0,
                0,
                0
            )
            etSecondaryLocation.setHint(R.string.type_city_name_new)
            // Unlike the primary location, this always shows the server value and ignores any
            // pending selection.
            etSecondaryLocation.setText(data.secondaryLocation.name)
        }
        setupSaveSecondaryLocation()
    }


}
