/*
 * Registers a back-press callback for the surrounding composable and keeps it current across
 * recompositions. The callback object is remembered once and calls the newest onBack through an
 * updated state. A side effect sets its enabled flag after each composition that runs this body.
 * Registration with the dispatcher happens in a disposable effect keyed on the lifecycle owner and
 * the dispatcher, so a new owner or dispatcher disposes the old registration and registers again.
 * A restart scope re-runs the whole function with the same arguments when it is invalidated.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Registers a back-press callback with the current dispatcher and keeps its enabled state in sync.
 */
public final class BackHandlerKt {
    /**
     * bits carries the caller's change flags: enabled in mask 14, onBack in mask 112, the force
     * flag in the low bit. Bit 0 of dBits says enabled was omitted and takes its default of true.
     */
    public static final void BackHandler(boolean enabled, Function0<Unit> onBack, Composer comp, int bits, int dBits) {
        Composer composer = comp.startRestartGroup(-361453782);
        int defaultEnabled = dBits & 1;
        int dirty;
        if (defaultEnabled != 0) {
            // An omitted parameter is marked 6, which reads as unchanged under the mask used below
            // (6 & 91 is 2).
            dirty = bits | 6;
        } else if ((bits & 14) == 0) {
            // The composer is asked only when the caller left this slot blank: 4 marks enabled as
            // changed, 2 as unchanged.
            dirty = (composer.changed(enabled) ? 4 : 2) | bits;
        } else {
            dirty = bits;
        }
        if ((bits & 112) == 0) {
            // Same rule for onBack in the next slot: 32 marks it changed, 16 unchanged.
            dirty |= composer.changed(onBack) ? 32 : 16;
        }
        // 18 is 2 + 16, so the body is skipped only when both parameters are unchanged, the force
        // bit is clear and the composer allows skipping.
        if ((dirty & 91) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (defaultEnabled != 0) {
                enabled = true;
            }
            // Shifting right by 3 moves onBack's flags into the first-parameter slot that
            // rememberUpdatedState reads. The state lets the remembered callback call the newest
            // onBack without being rebuilt.
            State<Function0<Unit>> onBackState = SnapshotStateKt.rememberUpdatedState(onBack, composer, dirty >> 3 & 14);
            composer.startReplaceableGroup(-3687241);
            Object rememberedCallback = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // The callback is built only on the first composition, with the enabled value of that
            // moment; later changes arrive through the side effect below.
            if (rememberedCallback == companion.getEmpty()) {
                rememberedCallback = new jp0(enabled) {
                    @Override
                    public final void handleOnBackPressed() {
                        onBackState.getValue().invoke();
                    }
                };
                composer.updateRememberedValue(rememberedCallback);
            }
            composer.endReplaceableGroup();
            jp0 callback = (jp0) rememberedCallback;
            Boolean enabledBoxed = enabled;
            composer.startReplaceableGroup(-3686552);
            boolean callbackChanged = composer.changed(callback);
            // The non-short-circuit or makes both stored values get compared and updated on every
            // pass. A new callback or a new enabled value rebuilds the effect lambda.
            boolean invalid = composer.changed(enabledBoxed) | callbackChanged;
            Object rememberedEffect = composer.rememberedValue();
            if (invalid || rememberedEffect == companion.getEmpty()) {
                boolean enabledValue = enabled;
                final class UpdateEnabled extends tc0 implements Function0 {
                    public UpdateEnabled() {
                        super(0);
                    }

                    @Override
                    public final Object invoke() {
                        callback.setEnabled(enabledValue);
                        return Unit.INSTANCE;
                    }
                }
                rememberedEffect = new UpdateEnabled();
                composer.updateRememberedValue(rememberedEffect);
            }
            composer.endReplaceableGroup();
            // Runs after the composition is applied, so the callback only gets the new enabled
            // flag once this pass succeeds.
            EffectsKt.SideEffect((Function0) rememberedEffect, composer, 0);
            tp0 onBackPressedDispatcherOwner = ag0.a(composer);
            // Without an owner there is no dispatcher to register with, so the message is reported
            // and the method returns.
            if (onBackPressedDispatcherOwner == null) {
                ComposeHashes.throwIllegalState("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner");
                return;
            }
            qp0 dispatcher = onBackPressedDispatcherOwner.getOnBackPressedDispatcher();
            if0 lifecycleOwner = composer.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());
            final class RegisterCallback extends tc0 implements Function1 {
                public RegisterCallback() {
                    super(1);
                }

                @Override
                public final Object invoke(Object effectScope) {
                    dispatcher.a(lifecycleOwner, callback);
                    return new ke(callback);
                }
            }
            // When lifecycleOwner or dispatcher changes, the previous registration is disposed
            // through the returned ke result and the callback is added again.
            EffectsKt.DisposableEffect(lifecycleOwner, dispatcher, new RegisterCallback(), composer, 72);
        }
        // When the composer returns no scope, there is nothing to restart.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        boolean restartEnabled = enabled;
        final class Restart extends tc0 implements Function2 {
            public Restart() {
                super(2);
            }

            @Override
            public final Object invoke(Object composerArg, Object forceArg) {
                // Sets the low bit (1) so the restarted call is forced to execute, and passes the
                // same default mask.
                BackHandlerKt.BackHandler(restartEnabled, onBack, (Composer) composerArg, bits | 1, dBits);
                return Unit.INSTANCE;
            }
        }
        endRestartGroup.updateScope(new Restart());
    }
}
