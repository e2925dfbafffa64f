/*
 * Hosts the products list fragment in flContent and turns the launching intent's extras into that
 * fragment's arguments. The fragment is built only when none of its class is found, so the
 * arguments are assembled once. The mode flag is one of two: material attachment if requested,
 * otherwise upload-from-chat. The create-a-post flag, the topic id and the link-topic data are
 * passed along as they arrive.
 */
package com.belralor.lormetra.features.chat

import android.os.Bundle

import com.belralor.lormetra.R
import com.belralor.lormetra.core.platform.BaseActivity
import com.belralor.lormetra.features.main.products.productslist.java.TechnadoptProductsListFragment

class SelectProductsActivity : BaseActivity() {

    override fun layoutId(): Int {
        return R.layout.activity_chat_upload_products
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeStatusBarColor(true)

        // Skipping this block when a list fragment is already found keeps a second one from being
        // loaded on top of it.
        if (findFragment(TechnadoptProductsListFragment::class.java) === null) {
            var technadoptProductsListFragment =
                TechnadoptProductsListFragment()
            val bundle = Bundle()
            // Exactly one of the two mode flags is put in the bundle as true; a missing extra
            // counts as false and selects the chat-upload mode.
            if (intent.getBooleanExtra(
                    TechnadoptProductsListFragment.KEY_EXTRA_FOR_PRODUCTS_MATERIAL_ATTACHMENT,
                    false
                )
            ) {
                bundle.putBoolean(
                    TechnadoptProductsListFragment.KEY_EXTRA_FOR_PRODUCTS_MATERIAL_ATTACHMENT,
                    true
                )
            } else {
                bundle.putBoolean(
                    "PARAM_IS_FOR_UPLOAD_PRODUCT_FROM_CHAT",
                    true
                )
            }
            // Copied straight through, so an absent extra becomes an explicit false in the
            // arguments.
            bundle.putBoolean(
                TechnadoptProductsListFragment.KEY_EXTRA_FOR_PRODUCTS_ATTACHMENT_FROM_CREATE_A_POST,
                intent.getBooleanExtra(
                    TechnadoptProductsListFragment.KEY_EXTRA_FOR_PRODUCTS_ATTACHMENT_FROM_CREATE_A_POST,
                    false
                )
            )
            // send topic id
            bundle.putString(
                "moveTopicId",
                intent.getStringExtra("moveTopicId")
            );
            // Link-topic data is forwarded only when the extra exists; if it is present but false,
            // false and categoryId are still passed, but the product type stays unchanged.
            if (intent.hasExtra("isLinkTopic")) {
                if (intent.getBooleanExtra("isLinkTopic", false)) {
                    technadoptProductsListFragment.setProductType(1);
                }
                bundle.putBoolean("isLinkTopic", intent.getBooleanExtra("isLinkTopic", false));
                bundle.putString("categoryId", intent.getStringExtra("categoryId"))
            }
            // The arguments must be attached before loadRootFragment adds the fragment.
            technadoptProductsListFragment.arguments = bundle
            loadRootFragment(R.id.flContent, technadoptProductsListFragment)
        }

    }
}
