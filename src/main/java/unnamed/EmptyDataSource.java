/*
 * A ContentSource with nothing in it: row and column counts are zero, entries are an empty map and
 * reset does nothing, for every value of kind.
 */
package unnamed;

import kotlin.collections.MapsKt;

import java.util.Map;

public final class EmptyDataSource implements ContentSource {
    public final int kind;

    public EmptyDataSource(int kind) {
        this.kind = kind;
    }

    private final void onStart() {
    }

    private final void onStop() {
    }

    @Override
    public int getRowCount() {
        switch (this.kind) {
            case 0:
                return 0;
            default:
                return 0;
        }
    }

    @Override
    public int getColumnCount() {
        switch (this.kind) {
            case 0:
                return 0;
            default:
                return 0;
        }
    }

    @Override
    public Map getEntries() {
        switch (this.kind) {
            case 0:
                // Kotlin's emptyMap is read-only, so a caller that tries to add to the returned
                // map gets an exception.
                return MapsKt.emptyMap();
            default:
                return MapsKt.emptyMap();
        }
    }

    @Override
    public void reset() {
        switch (this.kind) {
            case 0:
                break;
            default:
                break;
        }
    }
}
