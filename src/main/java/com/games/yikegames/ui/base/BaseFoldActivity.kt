/*
 * Abstract activity base that passes an optional layout resource id to BaseActivity, defaulting to
 * 0, and forwards onCreate, onStart and onStop to the parent unchanged.
 */
package com.games.yikegames.ui.base

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.games.yikegames.base.BaseActivity

abstract class BaseFoldActivity<DB : ViewDataBinding>(@LayoutRes contentLayoutResId: Int = 0) :
    BaseActivity<DB>(contentLayoutResId) {
    
    companion object {
    
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }
}
