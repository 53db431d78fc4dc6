/*
 * Shows a message dialog built from a DialogMsgBean carried in the fragment arguments. newInstance
 * stores the bean under "APP_DIALOG", and initView reads it back under that key and binds it to
 * the layout. Tapping the button text confirms and tapping the message text cancels; either tap
 * dismisses the dialog, then passes the bean to the optional listener.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import com.games.yikegames.R
import com.games.yikegames.base.BaseDialogFragment
import com.games.yikegames.logic.model.DialogMsgBean
import app.databinding.DialogMsgBinding

class MessageDialog : BaseDialogFragment<DialogMsgBinding>() {

    private var listener: Listener? = null
    private lateinit var dialogMsgBean: DialogMsgBean
    override val layoutId: Int
        get() = R.layout.dialog_msg

    /**
     * Optional; with no listener set, either tap only dismisses the dialog.
     */
    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun initView() {
        try {
            dialogMsgBean = arguments?.getSerializable("APP_DIALOG") as DialogMsgBean
            binding.dialogMsg = dialogMsgBean
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.messageText.visibility = View.VISIBLE
        binding.buttonText.visibility = View.VISIBLE
        binding.buttonText.setOnClickListener {
            onConfirmClick(it)
        }
        binding.messageText.setOnClickListener {
            onCancelClick(it)
        }
    }

    private fun onConfirmClick(view: View?) {
        // Dismisses without throwing if the host's state is already saved.
        dismissAllowingStateLoss()
        if (listener != null) {
            listener?.onConfirm(dialogMsgBean)
        }
    }

    private fun onCancelClick(view: View?) {
        dismissAllowingStateLoss()
        listener?.onCancel(dialogMsgBean)
    }

    interface Listener {
        fun onConfirm(dialogMsgBean: DialogMsgBean)
        fun onCancel(dialogMsgBean: DialogMsgBean)
    }

    companion object Factory {
        fun newInstance(dialogMsgBean: DialogMsgBean): MessageDialog {
            val arguments = Bundle()
            // The key must match the one read in initView.
            arguments.putSerializable("APP_DIALOG", dialogMsgBean)
            val fragment = MessageDialog()
            fragment.arguments = arguments
            return fragment
        }
    }
}
