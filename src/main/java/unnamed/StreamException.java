/*
 * Checked IOException subtype that carries only a message string.
 */
package unnamed;

import java.io.IOException;

public final class StreamException extends IOException {
    public StreamException(String str) {
        super(str);
    }
}
