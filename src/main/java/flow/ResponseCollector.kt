package flow

import kotlinx.coroutines.flow.FlowCollector

/** The collectors that screens hand a response flow to are plain flow collectors. */
typealias ResponseCollector<T> = FlowCollector<T>
