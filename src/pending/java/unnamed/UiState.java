/*
 * Closed set of UI states: empty, idle and loading. Each is a stateless subclass that exposes one
 * shared instance to reuse instead of creating new ones.
 */
package unnamed;

public abstract class UiState extends UiStateBase {
    public static final class Empty extends UiState {
        public final static UiState.Empty instance = new UiState.Empty();
    }

    public static final class Idle extends UiState {
        public final static UiState.Idle instance = new UiState.Idle();
    }

    public static final class Loading extends UiState {
        public final static UiState.Loading instance = new UiState.Loading();
    }
}
