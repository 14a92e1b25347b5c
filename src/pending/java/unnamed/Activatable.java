package unnamed;

/**
 * Exposes both the full activation state and a plain active flag.
 */
public interface Activatable {
    ActivationState getActivationState();

    boolean isActive();
}
