package unnamed

import androidx.activity.BackEventCompat
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class BackPressCallback(
    enabled: Boolean,
    private val scope: CoroutineScope,
    private val onBackAction: State<suspend (Flow<BackEventCompat>) -> Unit>
) : OnBackPressedCallback(enabled) {

    private var activeBackJob: BackJob? = null

    override fun handleOnBackCancelled() {
        super.handleOnBackCancelled()
        activeBackJob?.cancel()
        // A cancelled gesture is over, so the next back press gets a fresh job.
        activeBackJob?.isSwipeInProgress = false
    }

    override fun handleOnBackPressed() {
        var job = activeBackJob
        // A job with no swipe gesture in progress is replaced by a fresh one
        if (job != null && !job.isSwipeInProgress) {
            job.cancel()
            activeBackJob = null
            job = null
        }
        if (job == null) {
            job = BackJob(
                scope = scope,
                isSwipeInProgress = false,
                onBack = onBackAction.value
            )
            activeBackJob = job
        }

        // Closing events ends the stream of back events for this job, and a finished gesture's
        // job is replaced on the next back press.
        job.events.close()
        job.isSwipeInProgress = false
    }

    override fun handleOnBackProgressed(backEvent: BackEventCompat) {
        super.handleOnBackProgressed(backEvent)
        // trySend never blocks. With no active job, the event is dropped.
        activeBackJob?.events?.trySend(backEvent)
    }

    override fun handleOnBackStarted(backEvent: BackEventCompat) {
        super.handleOnBackStarted(backEvent)
        // A new gesture supersedes any unfinished one, which is cancelled first.
        activeBackJob?.cancel()
        activeBackJob = BackJob(
            scope = scope,
            isSwipeInProgress = true,
            onBack = onBackAction.value
        )
    }
}
