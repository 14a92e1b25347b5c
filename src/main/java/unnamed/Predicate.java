/*
 * Declares a single-method test that answers true or false for any object.
 */
package unnamed;

public interface Predicate {
    boolean apply(Object obj);
}
