/*
 * Combines a list of predicates with logical AND: apply asks each element in list order and stops
 * at the first false, equality follows the list, and toString prints the elements separated by
 * commas.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public final class AndPredicate implements Predicate, Serializable {
    /**
     * The list is stored as given, not copied, so later changes the caller makes to it change what
     * apply returns.
     */
    public final List predicates;

    public AndPredicate(List list) {
        this.predicates = list;
    }

    @Override
    public final boolean apply(Object obj) {
        // An empty list yields true. Each element must be a Predicate, or the cast throws
        // ClassCastException when that element is reached.
        int i = 0;
        while (true) {
            List list = this.predicates;
            if (i < list.size()) {
                if (!((Predicate) list.get(i)).apply(obj)) {
                    return false;
                }
                i++;
            } else {
                return true;
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof AndPredicate) {
            return this.predicates.equals(((AndPredicate) obj).predicates);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.predicates.hashCode() + 306654252;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Predicates.and(");
        Iterator it = this.predicates.iterator();
        // z is true only before the first element, so no comma comes before it: p and q print as
        // Predicates.and(p,q).
        boolean z = true;
        while (it.hasNext()) {
            Object next = it.next();
            if (!z) {
                sb.append(',');
            }
            sb.append(next);
            z = false;
        }
        return sb.append(')').toString();
    }
}
