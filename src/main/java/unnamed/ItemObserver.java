/*
 * Receives notice when all items are cleared or when one indexed item changes.
 */
package unnamed;

public interface ItemObserver {
    void onCleared();

    void onItemChanged(int index, Object item);
}
