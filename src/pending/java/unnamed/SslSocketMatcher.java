package unnamed;

import javax.net.ssl.SSLSocket;

/**
 * Selects sockets it supports and wraps them; wrapping can throw NoSuchMethodException.
 */
public interface SslSocketMatcher {
    boolean matches(SSLSocket sslSocket);

    SocketWrapper wrapSocket(SSLSocket sslSocket) throws NoSuchMethodException;
}
