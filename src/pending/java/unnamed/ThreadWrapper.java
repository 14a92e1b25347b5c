package unnamed;

/**
 * Always returns the same thread given at construction.
 */
public final class ThreadWrapper extends ThreadSource {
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
