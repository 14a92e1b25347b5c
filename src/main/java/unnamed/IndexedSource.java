/*
 * Declares read access to an indexed item window with bounds, ids and a key.
 */
package unnamed;

public interface IndexedSource {

    int getStartIndex();
    int getEndIndex();
    int getSize();
    Object getItem(int index);

    long getItemId(int index);
    int getPlaceholderCount();
    Object getKey();
}
