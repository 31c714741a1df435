/*
 * Returns the thread given at construction; the reference never changes for the holder's life.
 */
package unnamed;

public final class ThreadHolder extends ThreadAccessor {

  private final Thread thread;

  public ThreadHolder(Thread thread) {
    this.thread = thread;
  }

  @Override
  public Thread getThread() {
    return thread;
  }
}
