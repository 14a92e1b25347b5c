/*
 * Adds Serializable to BaseHolder without declaring any members of its own.
 */
package unnamed;

import java.io.Serializable;

public final class SerializableListHolder extends BaseHolder implements Serializable {}
