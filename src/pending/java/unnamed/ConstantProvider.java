/*
 * A modifier node whose getValue returns one shared ShaderCache, created once with argument 2.
 */
package unnamed;

public final class ConstantProvider extends ModifierNode implements KeyedNode {

    public boolean enabled;
    public static final ShaderCache DEFAULT_SPEC = new ShaderCache(2);

    @Override
    public final Object getValue() {
        return DEFAULT_SPEC;
    }
}
