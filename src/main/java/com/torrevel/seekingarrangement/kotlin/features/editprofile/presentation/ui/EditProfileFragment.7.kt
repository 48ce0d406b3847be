package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui

import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.FragmentEditProfileBinding
import com.torrevel.seekingarrangement.interfaces.LocationUpdates
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.editprofile.data.common.PhotoPickerSheetDialog
import com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.model.EditProfileModel
import com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui.adapter.EditPhotoInteraction
import com.torrevel.seekingarrangement.kotlin.locationoutsourcer.domain.models.LocationSearchModel
import com.torrevel.seekingarrangement.kotlin.locationoutsourcer.presentation.LocationsAdapter
import com.torrevel.seekingarrangement.utils.CommonUtility
import dagger.hilt.android.AndroidEntryPoint

/**
 * Edits profile fields, including secondary and other locations that are looked up by search and
 * saved when their field loses focus or an item is picked.
 */
@AndroidEntryPoint(Fragment::class)
class EditProfileFragment
    : Hilt_EditProfileFragment(),
    View.OnClickListener, TextWatcher, LocationUpdates,
    PhotoPickerSheetDialog.Interaction,
    EditPhotoInteraction {

    lateinit var binding: FragmentEditProfileBinding
    private var mAdapter: LocationsAdapter? = null

    private fun setupSecondaryLocation() {
        binding.apply {
            // mAdapter is a single field, so item clicks look up positions in whichever adapter
            // setupSecondaryLocation or setupOtherLocation assigned last.
            mAdapter = LocationsAdapter(
                requireActivity(),
                R.layout.spinner_custom_item,
                emptyList()
            )
            itemSecondaryLocation.etSecondaryLocation.setAdapter(mAdapter)
            secondaryLocationAdapterOnItemClick()
        }
    }

    private fun secondaryLocationAdapterOnItemClick() {
        binding.apply {
            itemSecondaryLocation?.etSecondaryLocation?.onItemClickListener =
                AdapterView.OnItemClickListener { _, _, i, _ ->
                try {
                    // A null mAdapter still passes null on, which stores 0.0 coordinates.
                    // Exceptions from the lookup are only printed, so that selection is dropped.
                    mAdapter?.getItem(i).let {
                        setUserLocationData("secondary_location", it)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun setupSaveSecondaryLocation() {
        binding.apply {
            // Losing focus saves whatever localLocationModel holds. Gaining focus builds a fresh
            // empty adapter and attaches a text watcher for searching.
            itemSecondaryLocation.etSecondaryLocation.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    saveSecondaryLocation()
                } else {
                    setupSecondaryLocation()
                    binding.itemSecondaryLocation.etSecondaryLocation.addTextChangedListener(
                        SecondaryLocationTextWatcher(this@EditProfileFragment))
                }
            }
        }
    }

    private fun saveSecondaryLocation() {
        userLocationsViewModel.setLocationType("secondary_location")
        // The location uid from editProfileViewModel picks which stored secondary location is
        // written.
        userLocationsViewModel.saveLocationData(
            metaDataViewModel.getUserUID(),
            editProfileViewModel.getSecondaryLocationUid(),
            userLocationsViewModel.createLocationBody(
                editProfileViewModel.localLocationModel.latitude,
                editProfileViewModel.localLocationModel.longitude,
                editProfileViewModel.localLocationModel.city ?: "",
                editProfileViewModel.localLocationModel.region ?: "",
                editProfileViewModel.localLocationModel.country ?: "",
                editProfileViewModel.editProfileDataModel.responseData.secondaryLocation.name,
                editProfileViewModel.localLocationModel.placeId ?: "",
                editProfileViewModel.localLocationModel.countryCode ?: "",
                metaDataViewModel.getUserUID()
            )
        )
    }

    private fun setOtherLocations(data: EditProfileModel) {
        // Only premium users get an editable other location.
        if (metaDataViewModel.isPremium()) enableOtherLocations(data)
        else disableOtherLocations()
        // This item layout hosts all three location rows, and only the other-location row is shown
        // here.
        binding.itemOtherLocation.lytPrimaryLocation.gone()
        binding.itemOtherLocation.lytSecondaryLocation.gone()
        binding.itemOtherLocation.lytOtherLocation.visible()
        binding.itemOtherLocation.apply {
            tvOtherLabel.text = ContextCompat.getString(requireContext(), R.string.other_loc)
            tvOtherLabel.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_header_home_three, 0, 0, 0)
            etOtherLocation.setHint(R.string.type_city_name_new)
            etOtherLocation.setText(data.otherLocation.name)
        }
        setupSaveOtherLocation()
    }

    override fun onResume() {
        super.onResume()
            // Premium state is checked again on every resume, using an empty EditProfileModel
            // instead of loaded profile data.
            if (metaDataViewModel.isPremium()) {
                enableOtherLocations(EditProfileModel())
                enableOtherLocations(EditProfileModel())
            } else {
                disableOtherLocations()
                disableOtherLocations()
            }
    }

    private fun setupSaveOtherLocation() {
        binding.apply {
            itemOtherLocation.etOtherLocation.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    saveOtherLocations()
                } else {
                    setupOtherLocation()
                    binding.itemOtherLocation.etOtherLocation.addTextChangedListener(
                        OtherLocationTextWatcher(this@EditProfileFragment))
                }
            }
        }
    }

    private fun saveOtherLocations() {
        userLocationsViewModel.setLocationType("other_location")
        userLocationsViewModel.saveLocationData(
            metaDataViewModel.getUserUID(),
            editProfileViewModel.getOtherLocationUid(),
            userLocationsViewModel.createLocationBody(
                editProfileViewModel.localLocationModel.latitude,
                editProfileViewModel.localLocationModel.longitude,
                editProfileViewModel.localLocationModel.city ?: "",
                editProfileViewModel.localLocationModel.region ?: "",
                editProfileViewModel.localLocationModel.country ?: "",
                editProfileViewModel.editProfileDataModel.responseData.otherLocation.name,
                editProfileViewModel.localLocationModel.placeId ?: "",
                editProfileViewModel.localLocationModel.countryCode ?: "",
                metaDataViewModel.getUserUID()
            )
        )
    }

    private fun setupOtherLocation() {
        binding.apply {
            mAdapter = LocationsAdapter(
                requireActivity(),
                R.layout.spinner_custom_item,
                emptyList()
            )
            itemOtherLocation.etOtherLocation.setAdapter(mAdapter)
            otherLocationAdapterOnItemClick()
        }
    }
    private fun otherLocationAdapterOnItemClick() {
        binding.apply {
            itemOtherLocation?.etOtherLocation?.onItemClickListener =
                AdapterView.OnItemClickListener { _, _, i, _ ->
                    try {
                        mAdapter?.getItem(i).let {
                            setUserLocationData("other_location", it)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
        }
    }
    private fun setUserLocationData(
        locationType: String,
        locationSearchModel: LocationSearchModel?
    ) {
        // localLocationModel is one shared holder that both saveSecondaryLocation and
        // saveOtherLocations read, so each selection overwrites whatever the previous one stored.
        // A null search model leaves latitude and longitude at 0.0 and the text fields null.
        editProfileViewModel.localLocationModel.apply {
            latitude =
                locationSearchModel?.latitude ?: 0.0
            longitude =
                locationSearchModel?.longitude ?: 0.0
            city = locationSearchModel?.city
            region = locationSearchModel?.region
            country = locationSearchModel?.country
            placeId = locationSearchModel?.placeID
            // The country code is carried in the search model's view field
            countryCode = locationSearchModel?.view
        }
        val locationProcessed = locationSearchModel?.locationProcessed
        // An unknown locationType still updates the shared model and hides the keyboard, but fills
        // no field and saves nothing.
        when (locationType) {
            "primary_location" -> {
                binding.itemPrimaryLocation?.etPrimaryLabelLocation?.setText(locationProcessed)
                // Moves the cursor to the end of the inserted text, so a 12-character result
                // leaves it at 12; null text gives 0.
                binding.itemPrimaryLocation?.etPrimaryLabelLocation?.setSelection(
                    locationProcessed?.length ?: 0
                )
                savePrimaryLocation()
            }
            "secondary_location" -> {
                binding.itemSecondaryLocation?.etSecondaryLocation?.setText(locationProcessed)
                binding.itemSecondaryLocation?.etSecondaryLocation?.setSelection(
                    locationProcessed?.length ?: 0
                )
                saveSecondaryLocation()
            }
            "other_location" -> {
                binding.itemOtherLocation?.etOtherLocation?.setText(locationProcessed)
                binding.itemOtherLocation?.etOtherLocation?.setSelection(
                    locationProcessed?.length ?: 0
                )
                saveOtherLocations()
            }
        }
        // The keyboard is hidden after every selection, whichever field it came from.
        CommonUtility.hideSoftKeyboard(activity, binding.root)
    }
}
