/*
 * Names a semantics property, holds a two-argument action, by default
 * SharedLambdas.DEFAULT_MERGE_POLICY, and an enabled flag, and stores values under itself through
 * dispatch.
 */
package unnamed;

public final class AccessibilityKey {
    public final String name;
    public boolean enabled;
    public final Function2 action;

    public AccessibilityKey(String name) {
        this(name, SharedLambdas.DEFAULT_MERGE_POLICY);
    }

    /**
     * Stores additional under this key; the builder must be a SemanticsConfigStore or the cast
     * throws.
     */
    public final void dispatch(ContentBuilder builder, Object additional) {
        ((SemanticsConfigStore) builder).set(this, additional);
    }

    @Override
    public final String toString() {
        return "AccessibilityKey: " + this.name;
    }

    public AccessibilityKey(String name, boolean enabled, Function2 action) {
        this(name, action);
        // enabled stays false unless this constructor sets it.
        this.enabled = enabled;
    }

    public AccessibilityKey(String name, Function2 action) {
        this.name = name;
        this.action = action;
    }
}
