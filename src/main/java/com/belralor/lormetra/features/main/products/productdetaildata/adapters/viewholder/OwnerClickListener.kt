/*
 * Turns a click on one of the owner contact sheet's buttons into a call to onContactOwnerClick,
 * and holds the records map, helpers, product and open sheet that call needs.
 */
package com.belralor.lormetra.features.main.products.productdetaildata.adapters.viewholder

import android.view.View
import com.belralor.lormetra.core.helper.utils.CommonActions
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicModel
import com.belralor.lormetra.core.platform.BaseActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.HashMap

class OwnerClickListener(
    private val map: HashMap<*, *>,
    private val actions: CommonActions,
    private val activity: BaseActivity,
    private val model: TechnadoptTopicModel,
    private val dialog: BottomSheetDialog
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The clicked view's id decides which contact action runs, and the sheet is dismissed in
        // every case.
        onContactOwnerClick(map, actions, activity, model, dialog, view)
    }

}
