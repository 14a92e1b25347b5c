/*
 * Forwards delegate and getter lookups to the object from getReflected(), cast to
 * PropertyDelegate; computeReflected supplies this instance itself as that object.
 */
package unnamed;

public abstract class AbstractPropertyReference extends PropertyReferenceBase implements PropertyDelegate {
    @Override // unnamed.PropertyReferenceBase
    public ReflectedProperty computeReflected() {
        ReflectionFactory reflectionFactory = Reflections.factory;
        // Throws NullPointerException if Reflections.factory is null.
        reflectionFactory.getClass();
        return this;
    }

    @Override // unnamed.PropertyDelegate
    public Object getDelegate(Object obj) {
        // The cast throws ClassCastException if the reflected object is not a PropertyDelegate.
        return ((PropertyDelegate) getReflected()).getDelegate(obj);
    }

    @Override // unnamed.PropertyDelegate
    public PropertyGetter getGetter() {
        return ((PropertyDelegate) getReflected()).getGetter();
    }

    @Override
    public Object invoke(Object receiver) {
        return get(receiver);
    }

    public GetterReference getGetterOrNull() {
        // Always returns null.
        getGetter();
        return null;
    }

    public AbstractPropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
