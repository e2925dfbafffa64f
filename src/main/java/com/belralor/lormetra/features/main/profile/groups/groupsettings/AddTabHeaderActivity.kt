/*
 * Edits a custom tab's header banner and returns it to the caller. onCreate fills the fields from
 * the TopicBannerData passed in, if there is one. The switch enables or dims the five inputs, and
 * the image link drives a preview that Glide loads. The add/update button checks the fields only
 * while the header is switched on, then builds the banner from the fields and finishes with
 * RESULT_OK; going back leaves without a result.
 */
package com.belralor.lormetra.features.main.profile.groups.groupsettings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import com.belralor.lormetra.R
import com.belralor.lormetra.core.helper.utils.CommonObjects
import com.belralor.lormetra.core.helper.utils.IdenediEnums
import com.belralor.lormetra.core.platform.BaseActivity
import com.belralor.lormetra.databinding.ActivityAddTopicHeaderBinding
import com.belralor.lormetra.features.main.profile.groups.connectapps.TopicBannerAction
import com.belralor.lormetra.features.main.profile.groups.connectapps.TopicBannerData
import com.bumptech.glide.Glide

/**
 * Edits the header banner of a custom tab: whether it shows, its heading and sub-heading, its
 * background image link and its action button (label and link). The banner goes back to the
 * caller under KEY_BANNER_DATA, as a new object.
 */
class AddTabHeaderActivity : BaseActivity() {
    /**
     * Set in onCreate before any listener can run; every helper reads the views through it.
     */
    lateinit var binding: ActivityAddTopicHeaderBinding

    override fun layoutId(): Int {
        return R.layout.activity_add_topic_header
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeStatusBarColor(true)
        binding = ActivityAddTopicHeaderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.layoutToolbar.tvToolbarTitle.text = ca.getResourceString(R.string.title_tab_header)
        binding.layoutToolbar.ibToolbarBack.visibility = View.VISIBLE
        binding.layoutToolbar.ibToolbarBack.setOnClickListener { onBackPressed() }
        // INVISIBLE keeps the button's space in the toolbar layout.
        binding.layoutToolbar.ibToolbarRight.visibility = View.INVISIBLE
        // The image is given by its link; there is no upload from this screen.
        binding.btnAttachAPhoto.visibility = View.GONE

        val bannerData: TopicBannerData? = intent.getParcelableExtra(IdenediEnums.KEY_BANNER_DATA)
        if (bannerData != null) {
            // Only the string "1" counts as shown; any other value, including null, leaves the
            // switch off.
            binding.switchHeader.isChecked = bannerData.active == "1"
            binding.etTabHeading.setText(bannerData.heading)
            binding.etBannerSubHeading.setText(bannerData.subHeading)
            binding.actBackgroundImage.setText(bannerData.backgroundImage)
            // A banner without an action leaves both action fields empty.
            binding.etActionLabel.setText(bannerData.action?.label)
            binding.etActionLink.setText(bannerData.action?.link)
        }
        // Run once after filling, so the preview and the enabled state match the loaded banner;
        // the listeners below are added afterwards and would not fire for it.
        showAttachedImage()
        toggleInputs()

        binding.switchHeader.setOnCheckedChangeListener { _, _ -> toggleInputs() }
        binding.actBackgroundImage.doAfterTextChanged { showAttachedImage() }
        // Clearing the link fires the text listener, which hides the preview.
        binding.ibMore.setOnClickListener { binding.actBackgroundImage.setText("") }
        binding.btnAddUpdate.setOnClickListener {
            // On failure the errors stay on their fields and the screen stays open.
            if (isFormValid()) {
                val data = Intent()
                data.putExtra(IdenediEnums.KEY_BANNER_DATA, buildBannerData())
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }
    }

    private fun toggleInputs() {
        val isActive = binding.switchHeader.isChecked
        listOf(binding.etTabHeading, binding.etBannerSubHeading, binding.actBackgroundImage, binding.etActionLabel, binding.etActionLink)
            .forEach {
                it.isEnabled = isActive
                // Disabled inputs are dimmed to half opacity, but their text is kept and still
                // saved.
                it.alpha = if (isActive) 1f else 0.5f
            }
    }

    private fun showAttachedImage() {
        val imageLink = CommonObjects.getEditTextValue(binding.actBackgroundImage)
        // An empty link hides the preview.
        if (CommonObjects.testEmpty(imageLink)) {
            binding.llAttachmentCont.visibility = View.GONE
        } else {
            binding.llAttachmentCont.visibility = View.VISIBLE
            // The shown file name is the last segment of the link's path, or the whole link when
            // the path has no segment.
            binding.tvFileName.text = Uri.parse(imageLink).lastPathSegment ?: imageLink
            // Glide loads the link into the preview, tied to this activity's lifecycle.
            Glide.with(this).load(imageLink).into(binding.ivAttachedImage)
        }
    }

    /**
     * A shown header needs a heading; an action needs both its label and a valid link.
     */
    private fun isFormValid(): Boolean {
        // Errors from an earlier attempt are cleared first, so only current problems show.
        binding.layoutBannerHeading.error = null
        binding.layoutActionLabel.error = null
        binding.layoutActionLink.error = null
        // A hidden header is saved as it is, without any check.
        if (!binding.switchHeader.isChecked) return true
        var isValid = true
        if (CommonObjects.testEmpty(CommonObjects.getEditTextValue(binding.etTabHeading))) {
            binding.layoutBannerHeading.error = ca.getResourceString(R.string.tab_heading_is_required)
            isValid = false
        }
        val actionLabel = CommonObjects.getEditTextValue(binding.etActionLabel)
        val actionLink = CommonObjects.getEditTextValue(binding.etActionLink)
        // Label and link must come together: a link without a label is an error here, and a label
        // without a link is an error below.
        if (CommonObjects.testEmpty(actionLabel) && !CommonObjects.testEmpty(actionLink)) {
            binding.layoutActionLabel.error = ca.getResourceString(R.string.action_label_is_required)
            isValid = false
        }
        // A label needs a link, and a link that is present must also pass isValidUrl; both
        // messages go on the link field, and the URL check runs only when no missing-link error
        // was set.
        if (!CommonObjects.testEmpty(actionLabel) && CommonObjects.testEmpty(actionLink)) {
            binding.layoutActionLink.error = ca.getResourceString(R.string.action_link_is_required)
            isValid = false
        } else if (!CommonObjects.testEmpty(actionLink) && !CommonObjects.isValidUrl(actionLink)) {
            binding.layoutActionLink.error = ca.getResourceString(R.string.invalidurl)
            isValid = false
        }
        // Every check runs before returning, so all faulty fields show their errors at once.
        return isValid
    }

    private fun buildBannerData(): TopicBannerData {
        val bannerData = TopicBannerData()
        // Stored as "1" or "0", the same way onCreate reads it.
        bannerData.active = if (binding.switchHeader.isChecked) "1" else "0"
        bannerData.heading = CommonObjects.getEditTextValue(binding.etTabHeading)
        bannerData.subHeading = CommonObjects.getEditTextValue(binding.etBannerSubHeading)
        bannerData.backgroundImage = CommonObjects.getEditTextValue(binding.actBackgroundImage)
        val actionLabel = CommonObjects.getEditTextValue(binding.etActionLabel)
        // The action is attached only when there is a label, so with the header off and no label,
        // any typed link is dropped.
        if (!CommonObjects.testEmpty(actionLabel)) {
            val action = TopicBannerAction()
            action.label = actionLabel
            action.link = CommonObjects.getEditTextValue(binding.etActionLink)
            bannerData.action = action
        }
        return bannerData
    }
}
