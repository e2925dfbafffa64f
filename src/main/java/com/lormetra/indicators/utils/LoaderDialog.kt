/*
 * Shows one shared, non-cancelable loading dialog for as long as any caller still needs it. Show
 * calls are counted in a list, and the dialog is dismissed only when the last one is hidden.
 */
package com.lormetra.indicators.utils

import android.app.Dialog
import android.content.Context
import android.view.Window

import com.lormetra.indicators.R

import kotlin.collections.removeLast

class LoaderDialog private constructor() {

    companion object {

        private var mDialog: Dialog? = null
        private var callCount = arrayListOf<Boolean>()

        /**
         * A null context is ignored and not counted. The dialog is built from the first context
         * and reused until it is dismissed.
         */
        fun showLoading(context: Context?) {
            context?.let { ctx ->
                if (mDialog == null) {
                    mDialog = Dialog(ctx)
                    mDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    mDialog?.setContentView(R.layout.progress_dialog_screen_lock)
                    mDialog?.setCancelable(false)
                    mDialog?.setCanceledOnTouchOutside(false)
                    mDialog?.window?.setBackgroundDrawable(null)
                }
                callCount.add(true)
                if (mDialog?.isShowing == false) mDialog?.show()
            }
        }

        /**
         * For example, after two shows the first hide removes one entry and the dialog stays
         * visible; the second hide dismisses it.
         */
        fun hideLoading() {
            if (callCount.count() > 1) callCount.removeLast()
            else {
                dismissDialog()
                callCount.clear()
            }
        }

        private fun dismissDialog() {
            mDialog?.dismiss()
            mDialog = null
        }
    }
}
