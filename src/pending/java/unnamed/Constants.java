/*
 * Holds one shared PlaylistShape, built with argument 12 at class load.
 */
package unnamed;

public final class Constants {
   public static final PlaylistShape defaultPool = new PlaylistShape(12);
}
