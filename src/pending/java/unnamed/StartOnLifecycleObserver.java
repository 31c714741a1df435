/*
 * Delays a pending task until the observed lifecycle reports ON_START, then runs it. All other
 * events are ignored.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class StartOnLifecycleObserver implements LifecycleEventObserver {
    public final Lifecycle lifecycle;
    public final PendingStartTask task;

    public StartOnLifecycleObserver(Lifecycle lifecycle, PendingStartTask pendingStartTask) {
        this.lifecycle = lifecycle;
        this.task = pendingStartTask;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            // Removal comes before perform, so the task runs on at most one ON_START, even if
            // perform throws.
            this.lifecycle.removeObserver(this);
            this.task.perform();
        }
    }
}
