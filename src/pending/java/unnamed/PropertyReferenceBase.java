package unnamed;

public abstract class PropertyReferenceBase extends AbstractPropertyReference {
    /**
     * NO_RECEIVER makes the reference unbound to any instance.
     */
    public PropertyReferenceBase(Class cls, String str, String str2, int i) {
        super(CallableReferences.NO_RECEIVER, cls, str, str2, i);
    }
}
