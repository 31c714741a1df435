/*
 * Composable content lambda that holds a progress indicator's settings and, when invoked with a
 * Composer and an Integer, passes them all to ProgressIndicatorKt.x. The fields are final, so
 * every invocation draws with the same values.
 */
package unnamed;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

public final class ProgressIndicatorContent implements Function2 {

    public ProgressIndicatorContent(float progress, float strokeWidth, int strokeCap, int gapSize, int sizeIndex, long color, long trackColor, Modifier modifier) {
        this.modifier = modifier;
        this.color = color;
        this.progress = progress;
        this.trackColor = trackColor;
        this.strokeCap = strokeCap;
        this.strokeWidth = strokeWidth;
        this.gapSize = gapSize;
        this.sizeIndex = sizeIndex;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer and p2 an Integer, or the casts throw ClassCastException; the
        // stored values go to x in the order progress, modifier, color, strokeWidth, trackColor,
        // strokeCap, gapSize, sizeIndex.
        return ProgressIndicatorKt.x(this.progress, this.modifier, this.color, this.strokeWidth, this.trackColor, this.strokeCap, this.gapSize, this.sizeIndex, (Composer) p1, (Integer) p2);
    }

    public final Modifier modifier;
    public final long color;
    public final float progress;
    public final long trackColor;
    public final int strokeCap;
    public final float strokeWidth;
    public final int gapSize;
    public final int sizeIndex;
}
