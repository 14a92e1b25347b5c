/*
 * Groups a value with the layout direction, a long version, a holder, a density and a snapshot; it
 * has no logic of its own.
 */
package unnamed;

public final class StateSlot {
    public Object value;
    public LayoutDirection2 layoutDirection;
    public long version;
    public StateHolder holder;
    public DensityScope density;
    public Snapshot snapshot;

    public StateSlot() {
    }
}
