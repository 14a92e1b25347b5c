/*
 * Exposes row and column counts, an entries map, a reset, and a click handler that defaults to
 * null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.Map;

public interface ContentSource {
    default Function1 getOnClick() {
        return null;
    }

    int getRowCount();

    int getColumnCount();

    Map getEntries();

    void reset();
}
