/*
 * Exposes ComposeAlignmentHolder.DEFAULT as DEFAULT_VALUE for implementing types.
 */
package unnamed;

public interface Defaults {
    ComposeAlignmentHolder DEFAULT_VALUE = ComposeAlignmentHolder.DEFAULT;
}
