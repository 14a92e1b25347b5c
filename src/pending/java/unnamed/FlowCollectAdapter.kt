/*
 * Forwards values to a given collector: collectSource passes on everything from the config's
 * shared flow, and transform emits one value after block maps it.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

object FlowCollectAdapter {
    suspend fun collectSource(collector: FlowCollector<Any?>, config: ChannelConfig) {
        config.sharedFlow.collect(collector)
    }

    suspend fun transform(collector: FlowCollector<Any?>, value: Any?, block: suspend (Any?) -> Any?) {
        val transformed = block(value)
        collector.emit(transformed)
    }
}
