/*
 * Connects saved-state controllers stored on view models to a registry and a lifecycle.
 * attachToLifecycle handles one view model, and OnRecreation runs it for every view model in an
 * owner's store when that owner is recreated.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class SavedStateHelper {
    public static final void attachToLifecycle(ViewModel viewModel, SavedStateRegistry savedStateRegistry, Lifecycle lifecycle) {
        SavedStateController savedState = (SavedStateController) viewModel.getCloseable("androidx.lifecycle.savedstate.vm.tag");
        // If there is no controller under that tag, or it is already attached, nothing happens, so
        // a second call for the same view model returns here.
        if (savedState == null || savedState.attached) {
            return;
        }
        savedState.attach(lifecycle, savedStateRegistry);
        Lifecycle.State currentState = lifecycle.getCurrentState();
        // In INITIALIZED, or in any state from STARTED up, registry.d is called at once; in
        // CREATED or DESTROYED the call is left to an observer built from the same lifecycle and
        // registry.
        if (currentState == Lifecycle.State.INITIALIZED || currentState.compareTo(Lifecycle.State.STARTED) >= 0) {
            savedStateRegistry.d();
        } else {
            lifecycle.addObserver(new StartOnLifecycleObserver(lifecycle, savedStateRegistry));
        }
    }

    public static final class OnRecreation implements SavedStateRegistry.AutoRecreated {
        @Override // unnamed.SavedStateRegistry.AutoRecreated
        public final void onRecreated(SavedStateRegistryOwner owner) {
            if (!(owner instanceof ViewModelStoreOwner)) {
                Preconditions.fail(owner, "Internal error: OnRecreation should be registered only on components that implement ViewModelStoreOwner. Received owner: ");
                return;
            }
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) owner).getViewModelStore();
            SavedStateRegistry savedStateRegistry = owner.getSavedStateRegistry();
            LinkedHashMap viewModels = viewModelStore.map;
            // The keys are copied first, so changes to the store's map during attaching do not
            // disturb the iteration.
            Iterator it = new HashSet(viewModels.keySet()).iterator();
            while (it.hasNext()) {
                String key = (String) it.next();
                ViewModel viewModel = (ViewModel) viewModels.get(key);
                if (viewModel != null) {
                    SavedStateHelper.attachToLifecycle(viewModel, savedStateRegistry, owner.getLifecycle());
                }
            }
            // d is called once more after the loop unless the store is empty.
            if (!new HashSet(viewModels.keySet()).isEmpty()) {
                savedStateRegistry.d();
            }
        }
    }
}
