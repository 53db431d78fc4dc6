package app.databinding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.games.yikegames.BR
import com.games.yikegames.R
import com.games.yikegames.logic.model.DialogMsgBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataBindingLayoutsTest {

    private val inflater: LayoutInflater
        get() = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    @Test
    fun dialogMessageLayoutInflatesIntoItsBindingAndShowsTheBean() {
        val binding = DataBindingUtil.inflate<DialogMsgBinding>(inflater, R.layout.dialog_msg, null, false)

        assertTrue(binding is DialogMsgBinding2)
        assertSame(binding, DataBindingUtil.getBinding(binding.root))
        binding.dialogMsg = DialogMsgBean(tvConfirm = "Update", tvCancel = "Later", content = "A new version is out")
        binding.executePendingBindings()
        assertEquals("A new version is out", binding.titleText.text.toString())
        assertEquals("Later", binding.messageText.text.toString())
        assertEquals("Update", binding.buttonText.text.toString())

        assertTrue(binding.setVariable(BR.dialogMsg, DialogMsgBean(content = "Retry")))
        assertFalse(binding.setVariable(BR.goods, null))
        binding.executePendingBindings()
        assertEquals("Retry", binding.titleText.text.toString())
    }

    @Test
    fun includedTitleBarGetsItsOwnBinding() {
        val binding = DataBindingUtil.inflate<RecyclerBaseBinding>(inflater, R.layout.activity_recycler_base, null, false)

        assertTrue(binding is RecyclerTitledBinding)
        val title = binding.titleInclude
        assertSame(title, DataBindingUtil.getBinding(title.root))
        assertSame(binding.root.findViewById(R.id.title_back), title.backButton)
        assertSame(binding.root.findViewById(R.id.title_name), title.titleText)
        assertSame(binding.root.findViewById(R.id.recycler_list), binding.recycler)
        binding.executePendingBindings()
        assertFalse(binding.hasPendingBindings())
    }

    @Test
    fun viewInflatedWithoutBindingIsBoundThroughItsRootTag() {
        // As BaseDataBindingHolder does for an adapter row.
        val root = inflater.inflate(R.layout.dialog_msg, null, false)

        val binding = DataBindingUtil.bind<DialogMsgBinding>(root)!!
        assertTrue(binding is DialogMsgBinding2)
        assertSame(root.findViewById(R.id.llButton), binding.rootLayout)
    }
}
