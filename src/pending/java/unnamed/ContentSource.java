package unnamed;

import java.util.Map;

public interface ContentSource {
    /**
     * Returns null by default, so implementations without a click handler need not override it.
     */
    default lk0 getOnClick() {
        return null;
    }

    int getRowCount();

    int getColumnCount();

    Map getEntries();

    void reset();
}
