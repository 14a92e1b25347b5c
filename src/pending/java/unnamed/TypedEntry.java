/*
 * A TypeMarker that also reports a runtime Class through getType.
 */
package unnamed;

public interface TypedEntry extends TypeMarker {
    Class getType();
}
