/*
 * Lets the user search for a place in an autocomplete field and returns the chosen location to the
 * calling activity. Each text change of three or more characters starts a search through the
 * location view model, using the country from the metadata view model. Observed results go into
 * the adapter that feeds the dropdown. Picking a suggestion finishes with result code 2 and the
 * place's fields as extras, while either back path finishes with code 2 and "yes" set to false.
 * When launched with "yes" true, the field is prefilled from the "location" extra.
 */
package com.torrevel.seekingarrangement.kotlin.locationoutsourcer.presentation

import android.content.Intent
import com.torrevel.seekingarrangement.views.activities.BaseActivity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.ActivityLocationPickerBinding
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.kotlin.locationoutsourcer.domain.models.LocationSearchModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class TomActivity : Hilt_TomActivity(), TextWatcher, View.OnClickListener {
    private lateinit var binding: ActivityLocationPickerBinding

    private val locationSearchViewModel by viewModels<LocationSearchViewModel>()
    private val metadataViewModel by viewModels<MetaDataViewModel>()
    /**
     * Created with an empty list in setAdapter, then given each observed search result through
     * setData.
     */
    private var cityAdapter: LocationsAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLocationPickerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    private fun init() {
        handleBackPress()
        binding.autoSourcePlaces.addTextChangedListener(this)
        binding.imageButtonBack.setOnClickListener(this)
        binding.ibClear.setOnClickListener(this)
        binding.buttonReset.setOnClickListener(this)
        // Matches the three-character check in afterTextChanged, so neither the dropdown nor the
        // search acts on shorter input.
        binding.autoSourcePlaces.threshold = 3
        binding.autoSourcePlaces.requestFocus()
        setAdapter()
        collectionLocationResults()
        // Runs after the text listener is attached, so a prefilled location of three or more
        // characters starts a search right away.
        getData()
    }

    private fun getData() {
        val intent = intent
        if (intent != null) {
            val updateProfile = intent.getBooleanExtra("yes", false)
            if (updateProfile) {
                binding.autoSourcePlaces.setText(intent.getStringExtra("location"))
                // Puts the cursor after the prefilled text.
                binding.autoSourcePlaces.setSelection(binding.autoSourcePlaces.editableText.length)
                binding.ibClear.visibility = View.VISIBLE
            }
        }
    }

    private fun setAdapter() {
        cityAdapter = LocationsAdapter(
            this, R.layout.spinner_custom_item, emptyList()
        )
        binding.autoSourcePlaces.setAdapter(cityAdapter)
    }

    private fun collectionLocationResults() {
        locationSearchViewModel.locationsResponse.observe(this) { result ->
            cityAdapter?.setData(result)
        }
        binding.autoSourcePlaces.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, position, _ ->
                val item = cityAdapter?.getItem(position)
                binding.autoSourcePlaces.setText(item?.locationProcessed)
                // A null item puts the cursor at 0 and skips returning a result.
                binding.autoSourcePlaces.setSelection(item?.locationProcessed?.length ?: 0)
                item?.let { backWithResult(it) }
            }
    }

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
    override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        val str: String = editable.toString()
        // Below three characters nothing happens, not even a change to the clear button; for
        // example "Lo" leaves ibClear as it was.
        if (str.length < 3) {
            return
        }
        val size = str.length
        if (size == 0) binding.ibClear.visibility =
            View.GONE else binding.ibClear.visibility = View.VISIBLE
        val mmsCountry: String = metadataViewModel.getCfCountry()
        locationSearchViewModel.fetchResultsUsingMicroService(str, mmsCountry)
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Setting "" calls afterTextChanged, which stops at the length check, so no search
            // runs.
            R.id.button_reset, R.id.ib_clear -> binding.autoSourcePlaces.setText("")
            R.id.image_button_back -> backPress()
        }
    }

    private fun backWithResult(locationSearchModel: LocationSearchModel) {
        val resultIntent = Intent()
        resultIntent.putExtra("yes", true)
        resultIntent.putExtra("place_id", locationSearchModel.placeID)
        // Coordinates are sent as strings, so the receiver must parse them back into numbers.
        resultIntent.putExtra("lat", locationSearchModel.latitude.toString())
        resultIntent.putExtra("lon", locationSearchModel.longitude.toString())
        resultIntent.putExtra("city", locationSearchModel.city)
        resultIntent.putExtra("region", locationSearchModel.region)
        resultIntent.putExtra("country", locationSearchModel.country)
        // Postal code is always sent empty.
        resultIntent.putExtra("postal", "")
        // Both a selection and a cancel use result code 2, so the caller tells them apart by the
        // "yes" extra.
        setResult(2, resultIntent)
        finish()
    }

    private fun backPress() {
        val resultIntent = Intent()
        resultIntent.putExtra("yes", false)
        setResult(2, resultIntent)
        finish()
    }

    private fun handleBackPress() {
        // Tied to this activity's lifecycle, so a system back press also sends the cancel result
        // instead of finishing with none.
        this.onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    backPress()
                }
            })
    }

}
