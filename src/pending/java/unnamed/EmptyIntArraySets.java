/*
 * Gives one static accessor that returns ResultUnwrapper's int-array set.
 */
package unnamed;

import java.util.Set;

public abstract class EmptyIntArraySets {
   public static Set<int[]> emptyIntArraySet() {
      return ResultUnwrapper.intArraySet();
   }
}
