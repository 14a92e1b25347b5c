package unnamed;

public final class FixedActiveHolder implements Activatable {
    public final HandlerList state;

    public FixedActiveHolder(HandlerList state) {
        this.state = state;
    }

    @Override
    public final HandlerList getState() {
        return this.state;
    }

    @Override
    public final boolean isActive() {
        // Always reports inactive, whatever the held state.
        return false;
    }
}
