/*
 * Caches one exception-constructor function per Throwable subclass behind a read-write lock, and
 * builds each entry through ExceptionConstructors.createConstructor only on a miss. Hits need only
 * the shared read lock, while a miss takes the exclusive write lock. Weak keys let an entry
 * disappear once its class is no longer referenced elsewhere.
 */
package unnamed;

import java.util.WeakHashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.jvm.functions.Function1;

public final class ExceptionCtorCache extends CtorCache {
    public static final ExceptionCtorCache INSTANCE = new ExceptionCtorCache();
    private static final ReentrantReadWriteLock cacheLock = new ReentrantReadWriteLock();
    private static final WeakHashMap<Class<? extends Throwable>, Function1<Throwable, Throwable>> exceptionCtors = new WeakHashMap();

    private ExceptionCtorCache() {
    }

    @Override
    public Function1<Throwable, Throwable> get(Class<? extends Throwable> cls) {
        Object cachedConstructor;
        ReentrantReadWriteLock reentrantReadWriteLock = cacheLock;
        ReentrantReadWriteLock.ReadLock cacheReadLock = reentrantReadWriteLock.readLock();
        cacheReadLock.lock();
        try {
            cachedConstructor = exceptionCtors.get(cls);
        } finally {
            cacheReadLock.unlock();
        }
        if (cachedConstructor != null) {
            return (Function1) cachedConstructor;
        }
        // Release any read holds before taking the write lock, then restore them
        ReentrantReadWriteLock.ReadLock readLock = cacheLock.readLock();
        // A ReentrantReadWriteLock read hold cannot be upgraded, so taking the write lock while
        // holding reads would deadlock. Holds are counted only when there is no write hold, since
        // a write holder can lock write again without releasing them.
        int readHolds = cacheLock.getWriteHoldCount() == 0 ? cacheLock.getReadHoldCount() : 0;
        for (int i2 = 0; i2 < readHolds; i2++) {
            readLock.unlock();
        }
        ReentrantReadWriteLock.WriteLock writeLock = cacheLock.writeLock();
        writeLock.lock();
        try {
            WeakHashMap<Class<? extends Throwable>, Function1<Throwable, Throwable>> weakHashMap = exceptionCtors;
            // Another thread may have filled the entry between the read unlock and the write lock,
            // so the map is checked again before building.
            Function1<Throwable, Throwable> existingConstructor = weakHashMap.get(cls);
            if (existingConstructor != null) {
                return existingConstructor;
            }
            Function1<Throwable, Throwable> createdConstructor = ExceptionConstructors.createConstructor(cls);
            weakHashMap.put(cls, createdConstructor);
            return createdConstructor;
        } finally {
            // Read holds are restored before the write lock is released, a downgrade the lock
            // allows, so the caller leaves with the same holds it came in with.
            for (int i3 = 0; i3 < readHolds; i3++) {
                readLock.lock();
            }
            writeLock.unlock();
        }
    }
}
