package unnamed;

/**
 * Adds const and lateinit queries to a reflected callable.
 */
public interface PropertyFlags extends ReflectedCallable {

    boolean isConst();

    boolean isLateinit();

}
