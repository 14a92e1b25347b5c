package unnamed;

/**
 * Pairs a transport with a session factory. Each holder has its own lock object.
 */
public final class ClientHolder {
    public final DiskCache transport;
    public final SessionFactory sessionFactory;
    public final Object lock = new Object();

    public ClientHolder(DiskCache transport, SessionFactory sessionFactory) {
        this.transport = transport;
        this.sessionFactory = sessionFactory;
    }
}
