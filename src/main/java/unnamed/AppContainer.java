package unnamed;

import coil3.ImageLoader;

/**
 * Application-wide services. Only the image loader is here yet.
 */
public abstract class AppContainer {
    /**
     * The app's Coil image loader, set when the application starts.
     */
    public static ImageLoader services;

    public static ImageLoader current() {
        return services;
    }
}
