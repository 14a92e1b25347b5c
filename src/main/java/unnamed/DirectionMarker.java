/*
 * Supplies two separate shared DirectionMarker objects, INSTANCE and BACKWARD, adding no members
 * of its own.
 */
package unnamed;

public final class DirectionMarker extends KeyEvents {
    public static final DirectionMarker INSTANCE = new DirectionMarker();
    public static final DirectionMarker BACKWARD = new DirectionMarker();
}
