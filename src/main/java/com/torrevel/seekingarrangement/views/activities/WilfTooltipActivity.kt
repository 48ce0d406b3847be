/*
 * Shows a spinner of the cached "looking_for_tags" profile options and, on each selection, puts
 * that option's name into the description text and restyles the spinner's displayed row. The flow
 * is onCreate, which inflates the binding, then init, which wires the listeners, then setData,
 * which fills dataFromBE and the adapter. onItemSelected reads dataFromBE by spinner position, so
 * both depend on the same list order. The back button and "remind me later" both just finish the
 * activity.
 */
package com.torrevel.seekingarrangement.views.activities

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.TooltipWilftagsBinding
import com.torrevel.seekingarrangement.models.SelectOptionsBean
import com.torrevel.seekingarrangement.repositories.ModelManager

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class WilfTooltipActivity : Hilt_WilfTooltipActivity(),
    View.OnClickListener,
    AdapterView.OnItemSelectedListener {

    private lateinit var binding: TooltipWilftagsBinding
    /**
     * Kept as a field because onItemSelected indexes it by spinner position, which matches the
     * label order built in setData.
     */
    private var dataFromBE: List<SelectOptionsBean> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TooltipWilftagsBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        // Runs after setContentView, since init and setData use views from the binding.
        init()
    }

    private fun init() {
        binding.imageBack.setOnClickListener(this)
        binding.tvRemindMeLater.setOnClickListener(this)
        // The listener is registered before setData attaches the adapter, so the spinner's initial
        // selection also reaches onItemSelected.
        binding.spTags.onItemSelectedListener = this
        setData()
    }

    private fun setData() {
        // The "looking_for_tags" entry is copied to a list of SelectOptionsBean; a missing entry
        // gives an empty list.
        dataFromBE = ModelManager.getInstance().cacheManager
                .hashMapProfileAttributes["looking_for_tags"]?.toMutableList()
                ?: ArrayList()
        // With no options, no adapter is set and the spinner stays empty.
        if (dataFromBE.isEmpty()) return

        // Labels follow dataFromBE order, so entries [A, B] give labels [A.value, B.value] and
        // spinner position 1 maps back to B.
        val labels = ArrayList<String>()
        for (i in 0 until dataFromBE.size) {
            labels.add(dataFromBE[i].value)
        }
        val adapter: ArrayAdapter<*> = ArrayAdapter<Any?>(this@WilfTooltipActivity,
                R.layout.spinner_wilfttipcustom_item, R.id.tv_text, labels as List<Any?>)
        binding.spTags.setAdapter(adapter)
    }


    /**
     * Both ids close the screen, and clicks from any other view are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.image_back,
            R.id.tv_remind_me_later -> finish()
        }
    }

    override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        if (dataFromBE.isNotEmpty()) {
            // The spinner shows value, but the description shows getmName for the same entry.
            binding.tvDesc.text = dataFromBE[position].getmName()
        }

        // Assumes the displayed spinner row's root is a RelativeLayout whose first child is the
        // TextView. A different item layout would fail these casts.
        val layout: RelativeLayout = parent.getChildAt(0) as RelativeLayout
        val selectedText: TextView = layout.getChildAt(0) as TextView
        selectedText.setTextColor(ContextCompat.getColor(this@WilfTooltipActivity,R.color.background42))
        selectedText.textSize = 22F
        // A missing second child throws here and is silently ignored, so the styling above still
        // applies.
        try {
            layout.getChildAt(1).setVisibility(View.GONE)
        } catch (exception: Exception) {
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

}
