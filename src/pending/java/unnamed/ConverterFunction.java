/*
 * A Function1 whose kind picks the call. Kind 0 passes an AnimationVector4D to
 * VectorConvertersKt.q, and every other kind passes a WindowInsetsHolder to
 * WindowInsetsPadding_androidKt.b; either way it returns that call's result.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector4D;
import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;

import kotlin.jvm.functions.Function1;

public final class ConverterFunction implements Function1 {
    public final byte kind;

    public ConverterFunction(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return VectorConvertersKt.q((AnimationVector4D) obj);
            default:
                return WindowInsetsPadding_androidKt.b((WindowInsetsHolder) obj);
        }
    }
}
