/*
 * Launches a coroutine in the scope owned by a ViewModel, activity or fragment, so the block is
 * cancelled when that owner is cleared or its lifecycle is destroyed.
 */
package ads

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun ViewModel.launchInViewModel(
    block: suspend CoroutineScope.() -> Unit
) {
    viewModelScope.launch(
        block = block
    )
}

fun AppCompatActivity.launchInActivity(
    block: suspend CoroutineScope.() -> Unit
) {
    lifecycleScope.launch(
        block = block
    )
}

fun Fragment.launchInFragment(
    block: suspend CoroutineScope.() -> Unit
) {
    // Uses the fragment's own lifecycle, not the lifecycle of its view.
    lifecycleScope.launch(
        block = block
    )
}
