/*
 * Wraps single Android platform calls in static methods: reading blend mode ordinals, creating and
 * adjusting a RenderNode, and clearing a VPN builder's metered flag. Every method forwards
 * directly, with no state kept between calls.
 */
package unnamed;

import android.graphics.BlendMode;
import android.graphics.Paint;
import android.graphics.RenderNode;
import android.net.VpnService;

public final class RenderNodeHelper {
    public static int colorDodgeOrdinal() {
        return BlendMode.COLOR_DODGE.ordinal();
    }

    public static RenderNode createOverscrollRenderNode() {
        // The string passed here is the node's debug name.
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }

    public static void noOp() {
    }

    public static void translateNodeY(RenderNode node, float offset) {
        node.setTranslationY(offset);
    }

    public static void enableCompositingLayer(RenderNode node, Paint paint) {
        // The node draws into an offscreen layer, and the given paint applies when that layer is
        // composited.
        node.setUseCompositingLayer(true, paint);
    }

    public static void markUnmetered(VpnService.Builder builder) {
        builder.setMetered(false);
    }

    public static int hueOrdinal() {
        return BlendMode.HUE.ordinal();
    }

    public static int dstOutOrdinal() {
        return BlendMode.DST_OUT.ordinal();
    }
}
