/*
 * Wraps a non-cancelable AlertDialog around an inflated loading view; get builds it once, then
 * show and hide toggle it. The shared isShowing flag stops show from displaying the dialog twice,
 * and both calls return this so they can be chained.
 */
package com.github.vellavan

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog

class LoadingDialog private constructor(internal var activity: Activity) {

    internal var alertDialog: AlertDialog? = null
    internal var loadingView: LoadingView? = null
    internal var isShowing = false

    fun show(): LoadingDialog {
        // Skipped when already showing or when no dialog was built.
        if (!isShowing && alertDialog != null) {
            isShowing = true
            try {
                // Window styling is best-effort; any exception is swallowed so the dialog still
                // appears.
                alertDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                alertDialog!!.window!!.attributes.windowAnimations = R.style.DialogAnimations
            } catch (ex: Exception) { }
            alertDialog!!.show()
            loadingView?.start()
        }
        return this
    }

    fun hide(): LoadingDialog {
        isShowing = false
        loadingView?.stop()
        alertDialog?.dismiss()
        return this
    }

    companion object {
        /**
         * A loading dialog
         */
        fun get(activity: Activity): LoadingDialog {
            val dialog = LoadingDialog(activity)
            val builder = AlertDialog.Builder(dialog.activity)
            val inflater = LayoutInflater.from(dialog.activity)
            val v = inflater.inflate(R.layout.loading_view, null)
            dialog.loadingView = v.findViewById(R.id.loading_view)
            builder.setView(v)
            // Back presses and outside taps cannot close it, so it stays until hide.
            builder.setCancelable(false)
            dialog.alertDialog = builder.create()
            return dialog
        }
    }
}
