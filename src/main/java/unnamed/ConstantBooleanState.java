/*
 * Compose State holding one boolean fixed at construction; every getValue call returns it boxed as
 * a Boolean.
 */
package unnamed;

import androidx.compose.runtime.State;

public final class ConstantBooleanState implements State {
    public final boolean value;

    public ConstantBooleanState(boolean z) {
		this.value = z;
	}

    @Override public final Object getValue() {
        return Boolean.valueOf(this.value);
    }
}
