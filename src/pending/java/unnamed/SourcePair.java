/*
 * Pairs a Renderable with a Body through getFirst and getSecond.
 */
package unnamed;

public interface SourcePair {
    Renderable getFirst();

    Body getSecond();
}
