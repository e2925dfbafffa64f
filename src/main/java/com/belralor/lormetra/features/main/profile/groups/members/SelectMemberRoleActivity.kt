/*
 * Lets the user pick one of two member roles, full control or content creation, and hands the
 * choice back to the screen that opened it. The caller's extras set the starting choice and the
 * button label. Each card tap updates isFullControl and redraws both radio icons through setCheck.
 * The button returns the boolean as a result and finishes.
 */
package com.belralor.lormetra.features.main.profile.groups.members

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.belralor.lormetra.R
import com.belralor.lormetra.core.platform.BaseActivity
import com.belralor.lormetra.databinding.ActivitySelectMemberRoleBinding

class SelectMemberRoleActivity : BaseActivity() {
    lateinit var binding: ActivitySelectMemberRoleBinding
    /**
     * Only two roles exist here, so one boolean holds the choice: true means full control and
     * false means content creation.
     */
    var isFullControl = true
    override fun layoutId(): Int {
        return R.layout.activity_select_member_role
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeStatusBarColor(true)
        binding = ActivitySelectMemberRoleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // When the extra is missing, this falls back to true, so full control is preselected
        // unless the caller passes false.
        isFullControl = intent.getBooleanExtra("isFullControl", true)
        // This must run after the binding is inflated, because setCheck reads icon views from the
        // lateinit binding.
        setCheck()
        // Only the button label depends on this flag; the returned result has the same shape
        // either way.
        if (intent.getBooleanExtra("isChangeRole", false)) {
            binding.btnSelect.text = "Update"
        } else {
            binding.btnSelect.text = "Done"
        }

        binding.layoutToolbar.tvToolbarTitle.text =
            ca.getResourceString(R.string.title_select_role)
        binding.layoutToolbar.ibToolbarBack.visibility = View.VISIBLE
        binding.layoutToolbar.ibToolbarBack.setOnClickListener { onBackPressed() }
        binding.layoutToolbar.ibToolbarRight.setImageResource(R.drawable.ic_nav_more_white)
        binding.layoutToolbar.ibToolbarRight.visibility = View.INVISIBLE

        binding.cvFullControl.setOnClickListener {
            isFullControl = true
            setCheck()
        }
        binding.cvContentCreation.setOnClickListener {
            isFullControl = false
            setCheck()
        }

        binding.btnSelect.setOnClickListener {
            val intent = Intent()
            intent.putExtra("isFullControl", isFullControl)
            // The caller has to check for result code 147 to read the isFullControl extra back.
            setResult(147, intent)
            finish()
        }
    }

    // Marks the radio icon of the selected role as checked and the other as unchecked
    private fun setCheck() {
        if (isFullControl) {
            binding.ivFullControlCheck.setImageDrawable(
                ca?.getResourceDrawable(
                    R.drawable.ic_icons_controls_radio_checked_tick
                )
            )
            binding.ivContentCreationCheck.setImageDrawable(
                ca?.getResourceDrawable(
                    R.drawable.ic_icons_controls_radio_unchecked
                )
            )
        } else {
            binding.ivFullControlCheck.setImageDrawable(
                ca?.getResourceDrawable(
                    R.drawable.ic_icons_controls_radio_unchecked
                )
            )
            binding.ivContentCreationCheck.setImageDrawable(
                ca?.getResourceDrawable(
                    R.drawable.ic_icons_controls_radio_checked_tick
                )
            )
        }
    }
}
