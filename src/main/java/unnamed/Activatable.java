/*
 * Contract exposing a NodeList and a flag saying whether it is active.
 */
package unnamed;

import kotlinx.coroutines.NodeList;

public interface Activatable {
    NodeList getList();

    boolean isActive();
}
