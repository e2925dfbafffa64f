/*
 * Screen for adding a carousel group: onCreate runs super.onCreate, then
 * changeStatusBarColor(true), then inflates the view binding, and layoutId reports its layout
 * resource.
 */
package com.belralor.lormetra.features.main.products.productowner

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.belralor.lormetra.R
import com.belralor.lormetra.core.platform.BaseActivity
import com.belralor.lormetra.databinding.ActivityAddCarouselGroupBinding

class AddCarouselGroupActivity : BaseActivity(), TextWatcher
{
    lateinit var binding: ActivityAddCarouselGroupBinding

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        changeStatusBarColor(true)
        // binding is lateinit, so any read of it before this line throws
        // UninitializedPropertyAccessException.
        binding = ActivityAddCarouselGroupBinding.inflate(layoutInflater)
    }

    override fun layoutId(): Int
    {
        // Same layout resource that ActivityAddCarouselGroupBinding is generated from.
        return R.layout.activity_add_carousel_group
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int)
    {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int)
    {
    }

    override fun afterTextChanged(s: Editable?)
    {
    }
}
