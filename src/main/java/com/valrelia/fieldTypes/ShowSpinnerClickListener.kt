/*
 * On a click, shows a spinner of the shared values as strings. Picking one stores its index in the
 * field and refreshes the item view's value.
 */
package com.valrelia.fieldTypes

import android.content.Context
import android.view.View
import com.valrelia.common.showSpinner
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionFieldDAO
import kotlin.jvm.internal.Ref

class ShowSpinnerClickListener(
    private val editTextItemView: ESP_LIB_EdittextItemView,
    private val context: Context,
    private val values: Ref.ObjectRef<List<Any>>,
    private val fieldDAO: ESP_LIB_DynamicFormSectionFieldDAO
) : View.OnClickListener
{
    override fun onClick(view: View?) {
        // The ref is read at click time, so the spinner shows any values assigned after
        // construction.
        editTextItemView.textInputLayout.showSpinner(context, values.element.map { it.toString() }) {
                i -> fieldDAO._selectedValueIndex = i
            editTextItemView.setValue()
        }
    }
}
