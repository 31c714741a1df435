/*
 * Builds an executor whose scheduler is a ThreadPool made in the constructor; instance is
 * volatile, so a value written to it is visible to other threads.
 */
package unnamed;

import java.util.concurrent.Executors;

public final class AppExecutor extends BaseTaskExecutor {
    public static volatile AppExecutor instance;
    public final ThreadPool scheduler;

    public AppExecutor() {
        ThreadPool threadPool = new ThreadPool();
        Executors.newFixedThreadPool(4, new PoolThreadFactory());
        this.scheduler = threadPool;
    }
}
