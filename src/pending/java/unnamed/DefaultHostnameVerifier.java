/*
 * Exposes one shared ConscryptHostnameVerifier instance, created eagerly when the class
 * initializes.
 */
package unnamed;

import org.conscrypt.ConscryptHostnameVerifier;

public final class DefaultHostnameVerifier implements ConscryptHostnameVerifier {
    public static final DefaultHostnameVerifier INSTANCE;

    static{
        DefaultHostnameVerifier var = new DefaultHostnameVerifier();
        INSTANCE = var;
    }
}
