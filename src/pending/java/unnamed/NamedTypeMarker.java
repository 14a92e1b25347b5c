/*
 * Extends BaseMarker without adding any members.
 */
package unnamed;

public interface NamedTypeMarker extends BaseMarker {
}
