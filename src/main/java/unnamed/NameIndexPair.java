/*
 * Holds a fixed name and integer index on top of DelayHelper.
 */
package unnamed;

public final class NameIndexPair extends DelayHelper {
    public final int index;
    public final String name;

    public NameIndexPair(String str, int i) {
        super();
        this.name = str;
        this.index = i;
    }
}
