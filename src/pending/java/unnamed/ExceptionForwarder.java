package unnamed;

public final class ExceptionForwarder extends pv0 {

    public final ChannelCallback onError;

    public ExceptionForwarder(ChannelCallback channelCallback) {
        this.onError = channelCallback;
    }

    @Override
    public final boolean p() {
        return false;
    }

    /**
     * Every throwable goes to onError unchanged; nothing is rethrown here.
     */
    @Override
    public final void q(Throwable th) {
        this.onError.invoke(th);
    }
}
