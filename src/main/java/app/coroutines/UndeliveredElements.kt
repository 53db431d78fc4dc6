package app.coroutines

import coroutine.CoroutineErrorReporter
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.internal.UndeliveredElementException

internal fun <E> ((E) -> Unit).wrapCancellation(element: E, context: CoroutineContext): (Throwable) -> Unit = {
    reportUndelivered(element, context)
}

internal fun <E> ((E) -> Unit).reportUndelivered(element: E, context: CoroutineContext) {
    callHandler(this, element)?.let { CoroutineErrorReporter.handle(context, it) }
}

/**
 * Returns the exception to report. It is null when the handler succeeds and none was passed in. A
 * first failure is wrapped, and later failures are added as suppressed to the given exception.
 */
internal fun <E> callHandler(function: (E) -> Unit, element: E, exception: UndeliveredElementException? = null): UndeliveredElementException? = try {
    function(element)
    exception
} catch (t: Throwable) {
    when {
        // A throwable that is already the cause is wrapped again rather than also added as
        // suppressed.
        exception == null || exception.cause === t -> UndeliveredElementException("Exception in undelivered element handler for $element", t)
        else -> exception.apply { addSuppressed(t) }
    }
}
