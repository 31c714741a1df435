/*
 * A no-argument callback whose behaviour depends on kind. Kind 0 passes value and target (as a
 * Function0) to CarouselStateKt.b and returns its result. Any other kind writes value into target
 * as a MutableIntState and returns Unit.
 */
package unnamed;

import androidx.compose.material3.carousel.CarouselStateKt;
import androidx.compose.runtime.MutableIntState;

import kotlin.jvm.functions.Function0;

public final class CarouselTask implements Function0 {
    public final byte kind;
    public final int value;
    public final Object target;

    public CarouselTask(byte kind, int value, Object target) {
        this.kind = kind;
        this.value = value;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // target must match the type that kind expects, or the cast throws ClassCastException only
        // when invoked.
        switch (this.kind) {
            case 0: {
                Function0 function = (Function0) this.target;
                return CarouselStateKt.b(this.value, function);
            }
            default:
                ((MutableIntState) this.target).setIntValue(this.value);
                return kotlin.Unit.INSTANCE;
        }
    }
}
