package unnamed;

public final class StartOnLifecycleObserver implements LifecycleListener {
    public final ObservedLifecycle lifecycle;
    public final PendingStartTask task;

    public StartOnLifecycleObserver(ObservedLifecycle lifecycle, PendingStartTask pendingStartTask) {
        this.lifecycle = lifecycle;
        this.task = pendingStartTask;
    }

    @Override
    public final void onStateChanged(LifecycleHolder lifecycleHolder, ObservedLifecycle.Event event) {
        if (event == ObservedLifecycle.Event.ON_START) {
            this.lifecycle.removeObserver(this);
            this.task.perform();
        }
    }
}
