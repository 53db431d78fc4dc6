/*
 * Carries app-wide loading and toast events on shared flows that screens collect; each method
 * launches a coroutine because emit is a suspend function.
 */
package com.games.yikegames.base

import ads.launchInViewModel
import androidx.lifecycle.ViewModel
import com.games.yikegames.logic.model.LoadBean
import kotlinx.coroutines.flow.MutableSharedFlow

class EventViewModel: ViewModel() {

    val loadingFlow = MutableSharedFlow<LoadBean>()
    fun dismissLoading(message: String?){
        launchInViewModel {
            // A null message becomes empty text; false here marks hide, and true in showLoading
            // marks show.
            loadingFlow.emit(LoadBean(false,message ?: ""))
        }
    }

    fun showLoading(message: String?){
        launchInViewModel {
            loadingFlow.emit(LoadBean(true,message ?: ""))
        }
    }

    val toastFlow = MutableSharedFlow<String?>()
    fun showToast(msg: String?){
        launchInViewModel {
            toastFlow.emit(msg)
        }
    }


}
