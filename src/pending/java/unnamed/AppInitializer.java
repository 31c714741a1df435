/*
 * Creates startup components named in a metadata Bundle and caches what each one returns, creating
 * a component's dependencies before the component itself. getInstance builds one shared instance
 * lazily, using double-checked locking over a volatile field. discoverAndInitialize keeps the
 * Bundle keys whose value equals a resource string, loads them as classes, keeps those
 * implementing StartupComponent and passes each to initializeComponent. initializeComponent
 * recurses through dependencies(), using the caller's initializing set to detect cycles and the
 * shared initialized map so that nothing is created twice.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import com.prilavex.shield.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppInitializer {
    /**
     * Being volatile, a thread that sees a non-null instance outside the lock also sees the
     * instance fully built.
     */
    public static volatile AppInitializer instance;
    public static final Object lock = new Object();

    /**
     * Maps a component class to the object its create returned; an entry is added only after
     * create succeeds, and later requests are answered from it.
     */
    public final HashMap initialized;

    /**
     * Never cleared, so a later discovery run also walks earlier finds, and initializeComponent
     * answers those from the cache.
     */
    public final HashSet discovered = new HashSet();
    public final Context appContext;

    public AppInitializer(Context context) {
        // Only the application context is stored, not the Context that was passed in.
        this.appContext = context.getApplicationContext();
        this.initialized = new HashMap();
    }

    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                // A second check under the lock stops two threads that both saw null from each
                // building an instance.
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    public final void discoverAndInitialize(Bundle bundle) {
        // A Bundle entry counts as a component only when its value equals this resource string;
        // other entries are ignored.
        String startupValue = this.appContext.getString(R.string.androidx_startup);
        if (bundle != null) {
            try {
                // One set serves every root component, and it is emptied again as each creation
                // succeeds.
                HashSet initializing = new HashSet();
                Iterator<String> it = bundle.keySet().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    String next = it.next();
                    if (startupValue.equals(bundle.getString(next, null))) {
                        // A key naming an unknown class throws ClassNotFoundException, which stops
                        // the whole run as a StartupException.
                        Class<?> cls = Class.forName(next);
                        if (StartupComponent.class.isAssignableFrom(cls)) {
                            this.discovered.add(cls);
                        }
                    }
                }
                Iterator it2 = this.discovered.iterator();
                while (it2.hasNext()) {
                    Class<?> componentClass = (Class<?>) it2.next();
                    initializeComponent(componentClass, initializing);
                }
            } catch (ClassNotFoundException e) {
                throw new StartupException(e);
            }
        }
    }

    public final Object initializeComponent(Class componentClass, HashSet initializing) {
        HashMap initialized = this.initialized;
        boolean isEnabled = TraceSupport.isEnabled();
        try {
            if (isEnabled) {
                TraceSupport.beginSection(componentClass.getSimpleName());
            }
            // A class already in initializing is still being created further up the recursion, for
            // example when A depends on B and B depends on A, so control falls through to the
            // cycle error.
            if (!initializing.contains(componentClass)) {
                if (!initialized.containsKey(componentClass)) {
                    initializing.add(componentClass);
                    try {
                        StartupComponent startupComponent = (StartupComponent) componentClass.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                        List<Class<? extends StartupComponent>> dependencies = startupComponent.dependencies();
                        if (!dependencies.isEmpty()) {
                            Iterator<Class<? extends StartupComponent>> it = dependencies.iterator();
                            while (it.hasNext()) {
                                Class componentClass2 = (Class<? extends Object>) it.next();
                                // Cached dependencies are skipped; a dependency's return value is
                                // not used here, because it is stored in initialized.
                                if (!initialized.containsKey(componentClass2)) {
                                    initializeComponent(componentClass2, initializing);
                                }
                            }
                        }
                        // create runs only after every listed dependency has been handled.
                        Object create = startupComponent.create(this.appContext);
                        // Removal happens only on success; if a throw occurs, the class stays in
                        // initializing.
                        initializing.remove(componentClass);
                        initialized.put(componentClass, create);
                        return create;
                    } catch (Throwable th) {
                        // Any failure is wrapped in StartupException, including reflection errors
                        // and a cycle error thrown from a dependency.
                        throw new StartupException(th);
                    }
                }
                return initialized.get(componentClass);
            }
            StringBuilder sb = new StringBuilder("Cannot initialize ");
            sb.append(componentClass.getName());
            sb.append(". Cycle detected.");
            throw new IllegalStateException(sb.toString());
        } finally {
            Trace.endSection();
        }
    }
}
