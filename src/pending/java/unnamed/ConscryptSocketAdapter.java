/*
 * Adapts Conscrypt-backed TLS sockets: it reports whether Conscrypt is available, reads the
 * negotiated ALPN protocol and, for Conscrypt sockets only, enables session tickets and sets the
 * offered protocols. Any other socket is left untouched and yields a null protocol.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptSocketAdapter implements SocketWrapper {
    /**
     * The shared instance is a ConscryptAdapterFactory, not an object of this class.
     */
    public static final ConscryptAdapterFactory INSTANCE = new ConscryptAdapterFactory();

    @Override // unnamed.SocketWrapper
    public final boolean isSupported() {
        boolean z = ConscryptPlatform.supported;
        return ConscryptPlatform.supported;
    }

    @Override // unnamed.SocketWrapper
    public final boolean isConscrypt(SSLSocket socket) {
        return Conscrypt.isConscrypt(socket);
    }

    @Override // unnamed.SocketWrapper
    public final String getApplicationProtocol(SSLSocket socket) {
        if (isConscrypt(socket)) {
            return Conscrypt.getApplicationProtocol(socket);
        }
        return null;
    }

    @Override // unnamed.SocketWrapper
    public final void configureSocket(SSLSocket sslSocket, String str, List protocols) {
        protocols.getClass();
        if (isConscrypt(sslSocket)) {
            Conscrypt.setUseSessionTickets(sslSocket, true);
            PlatformRegistry platformRegistry = PlatformRegistry.INSTANCE;
            // PlaylistShape.alpnProtocolNames turns the protocol list into the name array
            // Conscrypt takes.
            Conscrypt.setApplicationProtocols(sslSocket, (String[]) PlaylistShape.alpnProtocolNames(protocols).toArray(new String[0]));
        }
    }
}
