/*
 * Checks that the app's data-binding classes wire to their layouts. Inflating through
 * DataBindingUtil yields the expected binding subclass, the root maps back to that binding, bean
 * fields reach the right views after executePendingBindings, and an included layout gets a binding
 * of its own. The last test builds view trees by hand and passes them to binding constructors,
 * checking that each view with a known id lands in the matching field.
 */
package app.databinding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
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

    /**
     * A new themed inflater on every access; the AppTheme wrapper lets the layouts resolve theme
     * attributes.
     */
    private val inflater: LayoutInflater
        get() = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    @Test
    fun dialogMessageLayoutInflatesIntoItsBindingAndShowsTheBean() {
        val binding = DataBindingUtil.inflate<DialogMsgBinding>(inflater, R.layout.dialog_msg, null, false)

        // The layout maps to the DialogMsgBinding2 subclass, and getBinding on its root returns
        // the very same object.
        assertTrue(binding is DialogMsgBinding2)
        assertSame(binding, DataBindingUtil.getBinding(binding.root))
        // The fields cross over: content fills titleText, tvCancel fills messageText and tvConfirm
        // fills buttonText, and the text changes only after executePendingBindings.
        binding.dialogMsg = DialogMsgBean(tvConfirm = "Update", tvCancel = "Later", content = "A new version is out")
        binding.executePendingBindings()
        assertEquals("A new version is out", binding.titleText.text.toString())
        assertEquals("Later", binding.messageText.text.toString())
        assertEquals("Update", binding.buttonText.text.toString())

        // setVariable returns true for a variable this layout declares and false for goods, which
        // it does not declare, so the goods call changes nothing.
        assertTrue(binding.setVariable(BR.dialogMsg, DialogMsgBean(content = "Retry")))
        assertFalse(binding.setVariable(BR.goods, null))
        binding.executePendingBindings()
        assertEquals("Retry", binding.titleText.text.toString())
    }

    @Test
    fun includedTitleBarGetsItsOwnBinding() {
        // activity_recycler_base maps to the RecyclerTitledBinding subclass.
        val binding = DataBindingUtil.inflate<RecyclerBaseBinding>(inflater, R.layout.activity_recycler_base, null, false)

        assertTrue(binding is RecyclerTitledBinding)
        // The included title bar has its own binding on its own root, and its fields are the same
        // views that a lookup by id from the outer root finds.
        val title = binding.titleInclude
        assertSame(title, DataBindingUtil.getBinding(title.root))
        assertSame(binding.root.findViewById(R.id.title_back), title.backButton)
        assertSame(binding.root.findViewById(R.id.title_name), title.titleText)
        assertSame(binding.root.findViewById(R.id.recycler_list), binding.recycler)
        binding.executePendingBindings()
        // Once executed, nothing is left pending.
        assertFalse(binding.hasPendingBindings())
    }

    @Test
    fun viewInflatedWithoutBindingIsBoundThroughItsRootTag() {
        // As BaseDataBindingHolder does for an adapter row.
        val root = inflater.inflate(R.layout.dialog_msg, null, false)

        // bind finds the binding class from the tag on the layout's root; the llButton view is
        // exposed as rootLayout.
        val binding = DataBindingUtil.bind<DialogMsgBinding>(root)!!
        assertTrue(binding is DialogMsgBinding2)
        assertSame(root.findViewById(R.id.llButton), binding.rootLayout)
    }

    @Test
    fun bindingsOverTheirViewsPutEachViewInTheFieldOfItsId() {
        val context = RuntimeEnvironment.getApplication()
        // Gives each hand-built root the same layout tag and adds the given children, which is
        // what the binding constructors below are handed.
        fun <T : ViewGroup> root(group: T, vararg children: View): T = group.apply {
            tag = "layout/test_0"
            children.forEach { addView(it) }
        }
        val frame = FrameLayout(context).apply { id = R.id.frame_layout }
        val content = LinearLayout(context).apply { id = R.id.content_layout }
        // frame_layout and content_layout come out as frameLayout and contentLayout.
        val image = FrameImageBinding(null, root(FrameLayout(context), frame, content))
        assertSame(frame, image.frameLayout)
        assertSame(content, image.contentLayout)

        val sales = TextView(context).apply { id = R.id.salesText }
        val price = TextView(context).apply { id = R.id.priceText }
        val card = ProductCardBinding(null, root(ConstraintLayout(context), sales, price))
        assertSame(sales, card.salesText)
        assertSame(price, card.priceText)

        val back = ImageButton(context).apply { id = R.id.backButton }
        // ProfileBindingImpl shows that a root with a single child is enough.
        assertSame(back, ProfileBindingImpl(null, root(RelativeLayout(context), back)).backButton)
    }
}
