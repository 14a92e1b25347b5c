/*
 * Holds one ContextSource, set once, for the ContextProvider it implements.
 */
package unnamed;

public final class ContextHolder implements ContextProvider {
    public final ContextSource source;

    public ContextHolder(ContextSource source) {
        this.source = source;
    }

}
