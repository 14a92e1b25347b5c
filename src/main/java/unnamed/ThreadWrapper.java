/*
 * Supplies an existing thread to a coroutine event loop through getThread.
 */
package unnamed;

import kotlinx.coroutines.EventLoopImplBase;

public final class ThreadWrapper extends EventLoopImplBase {
   public final Thread thread;

   public ThreadWrapper(Thread thread) {
      super();
      this.thread = thread;
   }

   @Override
   public Thread getThread() {
      return this.thread;
   }
}
