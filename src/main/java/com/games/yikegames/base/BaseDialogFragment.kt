/*
 * Base class for full-screen dialogs with no title, whose content comes from a data-binding layout
 * chosen by subclasses. onCreateView inflates layoutId into binding before calling initView, so
 * subclasses may use binding there. onStart makes the window transparent and screen-sized.
 * onResume applies isCancelable to the dialog.
 */
package com.games.yikegames.base

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

abstract class BaseDialogFragment<DB : ViewDataBinding> : DialogFragment() , DialogInterface.OnKeyListener {

    lateinit var binding: DB
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment framework adds the returned root view
        // itself.
        binding = DataBindingUtil.inflate(
            inflater,
            layoutId,
            container,
            false
        )

        initView()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // While isCancelable returns false, as below, outside touches do not cancel the dialog and
        // no key listener is set. A subclass returning true also gets onKey installed.
        dialog?.setCancelable(isCancelable)
        dialog?.setCanceledOnTouchOutside(isCancelable)
        if (isCancelable) {
            dialog?.setOnKeyListener(this)
        }
    }

    override fun onStart() {
        super.onStart()
        this.dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // MATCH_PARENT in both directions, together with the transparent background, leaves
            // the layout to draw any dimmed or framed area itself.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun isCancelable() = false


    protected abstract fun initView()

    protected abstract val layoutId: Int

    // Consumes the back key so the dialog cannot be dismissed with it
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean =
        keyCode == KeyEvent.KEYCODE_BACK
}
