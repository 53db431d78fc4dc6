/*
 * Base class for data-binding fragments that defers initView and initData until the fragment is
 * first resumed while visible, or first shown while resumed, and runs them once per view. binding
 * is set in onViewCreated, which comes before onResume, so both init methods may use it. The class
 * also pauses and resumes Glide requests along with the fragment, and shows toasts for messages
 * from a shared event flow.
 */
package com.games.yikegames.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import ads.launchInFragment
import dialog.LoadingDialog

abstract class BaseFragment<DB : ViewDataBinding>(@LayoutRes layoutId: Int = 0) :
    Fragment(layoutId) {

    /**
     * Reset in onDestroyView so that a recreated view runs lazyInit again.
     */
    private var isLoaded = false
    lateinit var binding: DB
    private var loadDialog: LoadingDialog? = null

    private fun initToastObserver() {
        launchInFragment {
            APP.eventViewModel.toastFlow.collect { msg: String? ->
                msg?.let {
                    // Null and empty messages are dropped, so only non-empty text is shown.
                    msg.takeIf { msg.isNotEmpty() }?.let { it1 ->
                        ToastUtils.showShort(it1)
                    }
                }
            }
        }
    }


    fun lazyInit(){
        try{
            initView()
            initData()
        }catch (e:Exception){
            // An exception from initView or initData is only printed. The callers still set
            // isLoaded, so the init is not retried.
            e.printStackTrace()
        }
    }
    /**
     * 初始化View的代码写在这个方法中
     * 注意 lazy初始化场景 防止出现空指针异常
     */
    protected abstract fun initView()



    protected abstract fun initData()


    override fun onDestroyView() {
        super.onDestroyView()
        isLoaded =false
    }


    override fun onPause() {
        super.onPause()
        try {
            Glide.with(APP.context).pauseRequests()
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    override fun onResume() {
        super.onResume()
        try {
            Glide.with(APP.context).resumeRequests()
        }catch (e:Exception){
            e.printStackTrace()
        }
        // A fragment that is hidden here waits for onHiddenChanged(false) instead.
        if (!isLoaded && !isHidden) {
            lazyInit()
            LogUtils.i(javaClass.simpleName + " lazyInit onResume!!!!!!!")
            isLoaded = true
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // A fragment shown by a hide/show transaction gets no onResume, so it initialises here.
        if (!hidden && !isLoaded && isResumed) {
            lazyInit()
            isLoaded = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binds the view that the Fragment(layoutId) constructor inflated. The !! throws if no
        // binding is returned for that view.
        binding = DataBindingUtil.bind(view)!!

        initToastObserver()
    }


}
