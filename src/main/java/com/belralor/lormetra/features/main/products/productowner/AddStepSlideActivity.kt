/*
 * Lets the user build a list of steps that begins with one blank row and gains another blank row
 * each time the add button is tapped. A segmented control sets whether the steps show as numbers
 * or as connected dots, and the choice is kept in segmentValue. The adapter is handed the same
 * list object that onClick appends to, so each new row shows up once the adapter is notified. The
 * recycler view is set up only after the click listeners are attached.
 */
package com.belralor.lormetra.features.main.products.productowner

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.recyclerview.widget.LinearLayoutManager
import com.creageek.segmentedbutton.SegmentedButton
import com.valrelia.common.setVisible
import com.belralor.lormetra.R
import com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner.StepSlideStepData
import com.belralor.lormetra.core.platform.BaseActivity
import com.belralor.lormetra.databinding.ActivityAddStepsSlideBinding
import com.belralor.lormetra.features.main.products.adapter.StepSlideStepAdatper

class AddStepSlideActivity : BaseActivity(), StepSlideStepAdatper.AdapterListener, View.OnClickListener {

    lateinit var binding: ActivityAddStepsSlideBinding
    /**
     * Only ever holds "Numbers" or "Connected Dots", and starts as "Numbers" to match the first
     * segment, which is checked at start.
     */
    private var segmentValue = "Numbers"
    lateinit var stepList: ArrayList<StepSlideStepData>
    lateinit var stepAdapter: StepSlideStepAdatper

    override fun layoutId(): Int {
        return R.layout.activity_add_steps_slide
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        changeStatusBarColor(true)
        super.onCreate(savedInstanceState)
        binding = ActivityAddStepsSlideBinding.inflate(layoutInflater)
        setContentView(binding.root)

        findViewById<ImageButton>(R.id.ibToolbarBack)?.setVisible(true)
        findViewById<ImageButton>(R.id.ibToolbarBack).setOnClickListener { onBackPressed() }
        // Checks the first segment when the screen opens.
        findViewById<SegmentedButton>(R.id.filter).invoke { initialCheckedIndex = 0 }
        // Compares the tapped button's text with the localized numbers string, and any other
        // segment maps to "Connected Dots".
        findViewById<SegmentedButton>(R.id.filter).onSegmentChecked { radioButton ->
            segmentValue =
                if (radioButton.text.toString() == ca.getResourceString(R.string.numbers)) {
                    "Numbers"
                } else {
                    "Connected Dots"
                }
        }

        binding.btnAddStep.setOnClickListener(this)
        binding.layoutSaveDeleteBtn.layoutSave.setOnClickListener(this)
        binding.layoutSaveDeleteBtn.layoutDelete.setOnClickListener(this)
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        stepList = ArrayList()
        // Seeds one blank step so the list is not empty when first shown.
        stepList.add(StepSlideStepData("", "", ""))
        // The adapter keeps this same list, so rows added in onClick appear after
        // notifyDataSetChanged.
        stepAdapter = StepSlideStepAdatper(stepList, this)
        binding.rvBulletSlide.layoutManager = LinearLayoutManager(this)
        binding.rvBulletSlide.adapter = stepAdapter
    }

    override fun onUploadImage(pos: Int) {
    }

    override fun onMenuClick(pos: Int) {
    }

    override fun onClick(v: View?) {
        if (v == binding.btnAddStep) {
            stepList.add(StepSlideStepData("", "", ""))
            stepAdapter.notifyDataSetChanged()
            // The new row is last, so with 2 steps this scrolls to index 1.
            binding.rvBulletSlide.scrollToPosition(stepList.size - 1)
        } else if (v == binding.layoutSaveDeleteBtn.layoutSave) {
        } else if (v == binding.layoutSaveDeleteBtn.layoutDelete) {
        }
    }
}
