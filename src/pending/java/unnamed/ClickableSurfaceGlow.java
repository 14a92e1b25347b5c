/*
 * Value class holding three Glow settings, with equality, hashing and toString built from all
 * three fields in declaration order.
 */
package unnamed;

public final class ClickableSurfaceGlow {
    public final Glow glow;
    public final Glow focusedGlow;
    public final Glow pressedGlow;

    public ClickableSurfaceGlow(Glow glow, Glow focusedGlow, Glow pressedGlow) {
        this.glow = glow;
        this.focusedGlow = focusedGlow;
        this.pressedGlow = pressedGlow;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && ClickableSurfaceGlow.class == other.getClass()) {
            ClickableSurfaceGlow that = (ClickableSurfaceGlow) other;
            if (!CollectionUtils.areEqual(this.glow, that.glow)) {
                return false;
            } else if (!CollectionUtils.areEqual(this.focusedGlow, that.focusedGlow)) {
                return false;
            } else {
                return CollectionUtils.areEqual(this.pressedGlow, that.pressedGlow);
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31 multiplier over the same fields equals compares, so equal instances
        // hash alike. A null field makes hashCode throw NullPointerException.
        int result = this.glow.hashCode();
        result = 31 * result + this.focusedGlow.hashCode();
        result = 31 * result + this.pressedGlow.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // Lists each field as name=value in constructor order.
        return "ClickableSurfaceGlow(glow=" + this.glow + ", focusedGlow=" + this.focusedGlow + ", pressedGlow=" + this.pressedGlow + ')';
    }
}
