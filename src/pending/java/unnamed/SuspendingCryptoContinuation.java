/*
 * Suspension frame for CryptoProvider.process. Its fields keep the saved state between
 * suspensions. Resuming stores the result, sets the sign bit of flags and calls process again with
 * this frame so it can continue.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

public final class SuspendingCryptoContinuation extends InterceptedContinuation {
    public int flags;
    public MutationPriority keySpec;
    public PlayerBackHandler keyHolder;
    public Object result;
    public final CryptoProvider owner;
    public int label;

    public SuspendingCryptoContinuation(CryptoProvider provider, InterceptedContinuation continuation) {
        super(continuation);
        this.owner = provider;
    }

    @Override
    public final Object invokeSuspend(Object value) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException {
        // The resumed value is stored before re-entry, so process can read it from the frame.
        this.result = value;
        this.flags |= Integer.MIN_VALUE;
        return owner.process(null, this);
    }
}
