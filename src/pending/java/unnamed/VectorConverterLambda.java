/*
 * Groups four one-argument functions in one class; the variant byte chooses which call invoke
 * makes and what type it casts the argument to. Variants 0 and 1 pass an AnimationVector2D or a
 * Rect to VectorConvertersKt, and variant 2 or any other value passes a WindowInsetsHolder to
 * WindowInsetsPadding_androidKt.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector2D;
import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.ui.geometry.Rect;
import kotlin.jvm.functions.Function1;

public final class VectorConverterLambda implements Function1 {
    public final byte variant;

    public VectorConverterLambda(byte b) {
        this.variant = b;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return VectorConvertersKt.i((AnimationVector2D) obj);
            case 1:
                return VectorConvertersKt.r((Rect) obj);
            case 2:
                return WindowInsetsPadding_androidKt.c((WindowInsetsHolder) obj);
            // Any byte other than 0, 1 or 2 ends up here; an argument of the wrong type throws
            // ClassCastException.
            default:
                return WindowInsetsPadding_androidKt.a((WindowInsetsHolder) obj);
        }
    }
}
