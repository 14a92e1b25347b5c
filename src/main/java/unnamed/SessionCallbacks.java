/*
 * Joins StateFlow and FlowCollector, so one object can be read and emitted into.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

public interface SessionCallbacks extends StateFlow, FlowCollector {
}
