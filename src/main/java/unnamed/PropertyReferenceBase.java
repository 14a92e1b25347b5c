/*
 * Base for Kotlin property references with no bound receiver. It passes the owner class, name,
 * signature and flags to PropertyReference1.
 */
package unnamed;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.PropertyReference1;

public abstract class PropertyReferenceBase extends PropertyReference1 {
    public PropertyReferenceBase(Class cls, String str, String str2, int i) {
        super(CallableReference.NO_RECEIVER, cls, str, str2, i);
    }
}
