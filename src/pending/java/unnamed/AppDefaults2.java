/*
 * Holds one shared RequestHolder, created from AppDefaults.DEFAULT when the class loads.
 */
package unnamed;

public abstract class AppDefaults2 {

    public static final RequestHolder defaultClient = new RequestHolder(AppDefaults.DEFAULT);
}
