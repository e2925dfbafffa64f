/*
 * Shows the bullet-slide screen: onCreate calls changeStatusBarColor(true), makes the inflated
 * view binding the content view, then shows the toolbar back button and makes a tap on it call
 * onBackPressed.
 */
package com.belralor.lormetra.features.main.products.productowner

import android.os.Bundle
import android.widget.ImageButton
import com.valrelia.common.setVisible
import com.belralor.lormetra.R
import com.belralor.lormetra.core.platform.BaseActivity
import com.belralor.lormetra.databinding.ActivityAddBulletSlideBinding

class AddBulletSlideActivity : BaseActivity()
{
    lateinit var binding: ActivityAddBulletSlideBinding

    override fun onCreate(savedInstanceState: Bundle?)
    {
        changeStatusBarColor(true)
        super.onCreate(savedInstanceState)
        binding = ActivityAddBulletSlideBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The button is looked up in the layout that was just set, so these lookups must come
        // after setContentView.
        findViewById<ImageButton>(R.id.ibToolbarBack)?.apply {
            this.setVisible(true)
        }
        findViewById<ImageButton>(R.id.ibToolbarBack).apply {
            setOnClickListener {
                onBackPressed()
            }
        }
    }

    override fun layoutId(): Int
    {
        // Names the same layout resource that ActivityAddBulletSlideBinding is generated from.
        return R.layout.activity_add_bullet_slide
    }
}
