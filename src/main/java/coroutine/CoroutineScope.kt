package coroutine

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope

/** Starts block in this scope, so it ends with the scope's owner. */
fun CoroutineScope.launchInScope(block: suspend CoroutineScope.() -> Unit): Job = launch(block = block)
