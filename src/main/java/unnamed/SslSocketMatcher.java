/*
 * Contract that tests whether an SSL socket matches and wraps it in an OkHttp SocketAdapter.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

import okhttp3.internal.platform.android.SocketAdapter;

public interface SslSocketMatcher {
    boolean matches(SSLSocket sslSocket);

    SocketAdapter wrapSocket(SSLSocket sslSocket) throws NoSuchMethodException;
}
