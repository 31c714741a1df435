/*
 * Lifecycle observer that, on the first resume, posts EmojiCompatInitializer.c to the main looper
 * with a 500 ms delay and then unregisters itself, so the work is scheduled once per registration.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.emoji2.text.EmojiCompatInitializer;

public final class EmojiInitObserver implements DefaultLifecycleObserver {

    public EmojiInitObserver(EmojiCompatInitializer initializer, Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        // API 28 and above get a main-looper handler from AsyncHandlers.createAsync; older
        // versions use a plain Handler on the main looper.
        Handler handler = (Build.VERSION.SDK_INT >= 28)
                ? AsyncHandlers.createAsync(Looper.getMainLooper())
                : new Handler(Looper.getMainLooper());
        handler.postDelayed(new EmojiCompatInitializer.c(), 500L);
        // Removing itself inside the callback stops later resumes from posting the work again.
        lifecycle.removeObserver(this);
    }

    public final Lifecycle lifecycle;
}
