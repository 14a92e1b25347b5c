/*
 * Zero-argument callback over a TextStyle, with its mode fixed at construction: mode 0 returns the
 * result of the style's resolve(), and every other mode returns the TextStyle itself.
 */
package unnamed;

public final class ProviderLambda extends Lambda implements BackAction {

    public final int mode;
    public final TextStyle provider;

    public ProviderLambda(TextStyle provider, int mode) {
        super(0);
        this.mode = mode;
        this.provider = provider;
    }
    @Override
    public Object invoke() {
        int mode = this.mode;
        TextStyle provider = this.provider;
        switch (mode) {
            case 0: {
                Object res = provider.resolve();
                return res;
            }
            default: {
                return provider;
            }
        }
    }
}
