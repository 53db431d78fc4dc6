/*
 * Shows a small dialog that guides the user through adding a desktop shortcut. The action text
 * works as a checkbox whose selected state is saved to GameCache on every toggle. The subtitle
 * only closes the dialog, while the title first notifies DialogHub and then closes it.
 */
package app.games.menu

import android.os.Bundle
import android.view.View
import app.databinding.BaseTitleBinding
import app.storage.GameCache
import com.blankj.utilcode.util.LogUtils
import com.games.yikegames.R
import com.games.yikegames.base.BaseDialogFragment
import intent.DialogHub

/**
 * 弹窗：勾选状态写入 GameCache，确认按钮交给 DialogHub 处理。
 */
class ShortcutGuideDialog : BaseDialogFragment<BaseTitleBinding>() {

    override val layoutId: Int = R.layout.base_title

    companion object {
        /**
         * Arguments are set to an empty Bundle; no values are passed in.
         */
        fun create(): ShortcutGuideDialog {
            val bundle = Bundle()
            return ShortcutGuideDialog().apply {
                arguments = bundle
            }
        }
    }

    override fun initView() {
        binding.titleText.setOnClickListener(click)
        binding.subtitleText.setOnClickListener(click)
        binding.actionText.setOnClickListener(click)
    }

    private val click = View.OnClickListener { v ->
        when (v.id) {
            R.id.action_text -> {
                // Flips the current state and saves the new value each time, so two taps restore
                // the original state and save false again.
                binding.actionText.isSelected = !binding.actionText.isSelected
                GameCache.saveSelected(binding.actionText.isSelected)
                LogUtils.e("是否选中", binding.actionText.isSelected)
            }
            R.id.subtitle_text -> {
                dismissAllowingStateLoss()
            }
            R.id.title_text -> {
                // DialogHub is notified before the dismissal, while the fragment is still
                // attached.
                DialogHub.onShortcutGuideConfirmed()
                dismissAllowingStateLoss()
            }
        }
    }
}
