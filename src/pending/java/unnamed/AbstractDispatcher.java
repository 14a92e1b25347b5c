/*
 * Base for dispatchers that sit in a coroutine-style context under
 * ComposeAlignmentHolder.interceptorKey. Subclasses supply dispatch; get and minusKey let the
 * element be found or removed either by that key directly or through a PolymorphicKey whose base
 * is that key and whose cast accepts this object.
 */
package unnamed;

public abstract class AbstractDispatcher extends ContextElementBase implements ContextElement {
    /**
     * Public lookup key whose base is interceptorKey.
     */
    public static final PolymorphicKey Key = new PolymorphicKey(ComposeAlignmentHolder.interceptorKey, new UiMappingLambda(7));

    public AbstractDispatcher() {
        super(ComposeAlignmentHolder.interceptorKey);
    }

    public abstract void dispatch(ParentJob context, Runnable block);

    public boolean isDispatchNeeded(ParentJob context) {
        // Only DirectDispatcher instances report that no dispatch is needed; every other subclass
        // dispatches unless it overrides this.
        return !(this instanceof DirectDispatcher);
    }

    public AbstractDispatcher limitedParallelism(int parallelism) {
        // The count is validated before wrapping, so an invalid value fails here rather than
        // inside the wrapper.
        CollectionUtils.checkParallelism(parallelism);
        return new ParallelismLimitedDispatcher(this, parallelism);
    }

    @Override
    public final ContextElement get(CoroutineKey requestedKey) {
        if (requestedKey instanceof PolymorphicKey) {
            PolymorphicKey polymorphicKey = (PolymorphicKey) requestedKey;
            CoroutineKey ownKey = this.key;
            // A polymorphic key matches when it is this element's key or its base key is; the cast
            // then decides, and a null cast result means not found.
            if (ownKey != polymorphicKey && polymorphicKey.baseKey != ownKey) {
                return null;
            }
            ContextElement element = (ContextElement) polymorphicKey.safeCast.invoke(this);
            if (element != null) {
                return element;
            }
        } else if (ComposeAlignmentHolder.interceptorKey == requestedKey) {
            return this;
        }
        return null;
    }

    @Override
    public final ParentJob minusKey(CoroutineKey requestedKey) {
        ParentJob result = this;
        if (requestedKey instanceof PolymorphicKey) {
            PolymorphicKey polymorphicKey = (PolymorphicKey) requestedKey;
            CoroutineKey ownKey = this.key;
            if (ownKey != polymorphicKey && polymorphicKey.baseKey != ownKey) {
                return this;
            }
            if ((ContextElement) polymorphicKey.safeCast.invoke(this) == null) {
                return result;
            }
        } else if (ComposeAlignmentHolder.interceptorKey != requestedKey) {
            return result;
        }
        // Reached only in the cases where get would return this, so removing the key leaves the
        // empty context.
        result = CoroutineDispatchers.emptyContext;
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(getClass().getSimpleName());
        builder.append('@');
        builder.append(DebugStrings.hexAddress(this));
        return builder.toString();
    }
}
