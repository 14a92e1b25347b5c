/*
 * Abstract Binder base for the player service interface, with a constant version of 0.
 */
package unnamed;

import android.os.Binder;

public abstract class PlayerServiceStub extends Binder implements PlayerServiceApi {
    public static final int VERSION;

    static {
        VERSION = 0;
    }
}
