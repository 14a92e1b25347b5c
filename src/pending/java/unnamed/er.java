package unnamed;

/**
 * Extends s80 with a Throwable-taking boolean call and a parent accessor.
 */
public interface er extends s80 {
    boolean a(Throwable cause);

    mv0 getParent();
}
