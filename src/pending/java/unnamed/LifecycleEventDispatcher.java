/*
 * Adapts a DefaultLifecycleObserver to event callbacks. Each lifecycle event is routed to the
 * matching observer method, and the same event is then passed on to an optional second
 * LifecycleEventObserver. ON_ANY only logs a warning and reaches neither observer, and any other
 * value goes to PathBuilderHelpers.unreachable.
 */
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleEventDispatcher implements LifecycleEventObserver {

    public LifecycleEventDispatcher(DefaultLifecycleObserver observer, LifecycleEventObserver next) {
        this.observer = observer;
        this.next = next;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // The observer always runs before next: ON_RESUME calls observer.onResume(owner), then
        // next.onStateChanged(owner, ON_RESUME).
        switch (event) {
            case ON_CREATE:
                observer.onCreate(owner);
                break;
            case ON_START:
                observer.onStart(owner);
                break;
            case ON_RESUME:
                observer.onResume(owner);
                break;
            case ON_PAUSE:
                observer.onPause(owner);
                break;
            case ON_STOP:
                observer.onStop(owner);
                break;
            case ON_DESTROY:
                observer.onDestroy(owner);
                break;
            case ON_ANY:
                DebugLogger.warn("ON_ANY must not been send by anybody");
                // Returns instead of breaking, so next never sees ON_ANY either.
                return;
            default:
                PathBuilderHelpers.unreachable();
                return;
        }
        // next is optional; when it is null, the wrapped observer alone receives events.
        if (next != null) {
            next.onStateChanged(owner, event);
        }
    }

    public final DefaultLifecycleObserver observer;
    public final LifecycleEventObserver next;
}
