/*
 * Extends a Kotlin callable with queries for whether it is const or lateinit.
 */
package unnamed;

import kotlin.reflect.KCallable;

public interface PropertyFlags extends KCallable {

    boolean isConst();

    boolean isLateinit();

}
