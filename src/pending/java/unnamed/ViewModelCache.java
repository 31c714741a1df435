/*
 * Returns the view model stored under a key in the registry, or creates and stores one, all under
 * a single lock. A stored model of the requested class is reused. Otherwise the factory creates a
 * new model, and the model it displaces is cleared.
 */
package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class ViewModelCache {
    public final unnamed.ViewModelRegistry store;

    public final unnamed.ModelProvider.Factory factory;

    public final unnamed.ModelExtras extras;

    public final unnamed.SyncLock lock;

    public ViewModelCache(ViewModelRegistry store, ModelProvider.Factory factory, ModelExtras extras) {
        this.store = store;
        this.factory = factory;
        this.extras = extras;
        this.lock = new SyncLock();
    }

    public final unnamed.ScopedViewModel getOrCreate(KClass modelClass, String key) {
        ScopedViewModel viewModel;
        // Lookup, creation and storing all run while the lock is held, so two callers with the
        // same key cannot both create a model. The factory call also runs under this lock.
        synchronized (this.lock) {
            viewModel = (ScopedViewModel) this.store.models.get(key);
            // isInstance(null) is false, so a missing key and a model of another class both take
            // the create path.
            if (modelClass.isInstance(viewModel)) {
                if (this.factory instanceof ModelProvider.RequeryFactory) {
                    ((ModelProvider.RequeryFactory) this.factory).onRequery(viewModel);
                }
            } else {
                // The key is added to a copy of the extras, so the extras held by this cache are
                // not changed.
                MutableModelExtras mutableExtras = new MutableModelExtras(this.extras);
                mutableExtras.entries.put(ModelProvider.KEY_EXTRA, key);
                // Older factories may not implement the newer create variants.
                try {
                    viewModel = this.factory.createForModelClass(modelClass, mutableExtras);
                } catch (AbstractMethodError e) {
                    try {
                        viewModel = this.factory.createWithExtras(JvmClassMappingKt.getJavaClass(modelClass), mutableExtras);
                    } catch (AbstractMethodError e2) {
                        viewModel = this.factory.createFromClass(JvmClassMappingKt.getJavaClass(modelClass));
                    }
                }
                // put returns the model previously stored under the key, such as one of another
                // class. That model is cleared because this cache no longer holds it.
                ScopedViewModel previous = (ScopedViewModel) this.store.models.put(key, viewModel);
                if (previous != null) {
                    previous.clear$lifecycle_viewmodel_release();
                }
            }
        }
        return viewModel;
    }
}
