/*
 * One shared instance pairs a CounterStore with a plain int count.
 */
package unnamed;

public final class SharedCounter {
    public static final SharedCounter INSTANCE = new SharedCounter();

    public final CounterStore store = new CounterStore();
    public int count;
}
