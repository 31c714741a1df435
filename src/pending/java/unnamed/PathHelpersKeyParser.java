/*
 * Groups unrelated static helpers with two interface implementations. Most static methods append
 * fixed sequences of absolute and relative moves and lines to a Compose PathBuilder. Some of these
 * close the subpath and return the builder's node list. The others offset a placement, record a Dp
 * inspector property or join two ints. As a KeyParser it turns serialized XChaCha20Poly1305 key
 * data into a key object, and as a TextInclusionStrategy it delegates to the companion's check.
 */
package unnamed;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;
import androidx.compose.ui.text.TextInclusionStrategy;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntOffset;

import java.security.GeneralSecurityException;
import java.util.List;

public final class PathHelpersKeyParser implements TextInclusionStrategy, KeyParserRegistry.KeyParser {
    /**
     * The scope is told about the motion-frame placement of placeable before the result is built
     * from offset plus relativeTo's apparent-to-real offset.
     */
    public static long placeRelativeOffset(Placeable.PlacementScope scope, Placeable placeable, Placeable relativeTo, long offset) {
        scope.handleMotionFrameOfReferencePlacement(placeable);
        return IntOffset.plus_qkQi6aY(offset, Placeable._access$getApparentToRealOffset_nOcc_ac(relativeTo));
    }

    /**
     * For moveTo (2, 3), a relative line (4, 0) and horizontalTo 10, the points visited are (2,
     * 3), (6, 3) and (10, 3).
     */
    public static PathBuilder buildPath(float moveX, float moveY, float lineRelX, float lineRelY, float horizontalTo) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(moveX, moveY);
        builder.lineToRelative(lineRelX, lineRelY);
        builder.horizontalLineTo(horizontalTo);
        return builder;
    }

    /**
     * The boxed Dp is written into the passed properties, but the returned sequence comes from
     * inspectorInfo and need not be that same object.
     */
    public static ValueElementSequence addDpInspectorProperty(float dpValue, ValueElementSequence properties, String propertyName, InspectorInfo inspectorInfo) {
        properties.set(propertyName, Dp.box_impl(dpValue));
        return inspectorInfo.getProperties();
    }

    /**
     * For example, joinWithInts("[", "..", 1, 5) returns "[1..5".
     */
    public static String joinWithInts(String prefix, String separator, int first, int last) {
        return new StringBuilder(prefix).append(first).append(separator).append(last).toString();
    }

    /**
     * The returned list holds every node in the builder, not only the four steps added here.
     */
    public static List appendClosedSteps(PathBuilder builder, float lineX, float lineY, float vertical, float horizontal) {
        builder.lineTo(lineX, lineY);
        builder.verticalLineToRelative(vertical);
        builder.horizontalLineToRelative(horizontal);
        builder.close();
        return builder.getNodes();
    }

    public static void appendMoveHorizontal(PathBuilder builder, float moveX, float moveY, float hLine, float vTo) {
        builder.moveTo(moveX, moveY);
        builder.horizontalLineToRelative(hLine);
        builder.verticalLineTo(vTo);
    }

    /**
     * Starting from (1, 1) with arguments 4, 6, 1, 1, the path runs to (5, 1), (5, 6), (1, 6) and
     * (1, 1) before closing.
     */
    public static List appendStepLoop(PathBuilder builder, float horizontal, float vTo, float nextX, float vReturn) {
        builder.horizontalLineToRelative(horizontal);
        builder.verticalLineTo(vTo);
        builder.horizontalLineTo(nextX);
        builder.verticalLineTo(vReturn);
        builder.close();
        return builder.getNodes();
    }

    /**
     * Unlike its closing siblings, this one closes the subpath without returning the node list.
     */
    public static void appendClosedZigzag(PathBuilder builder, float vTo, float horizontal, float vertical, float hTo) {
        builder.verticalLineTo(vTo);
        builder.horizontalLineToRelative(horizontal);
        builder.verticalLineToRelative(vertical);
        builder.horizontalLineTo(hTo);
        builder.close();
    }

    public static List appendClosedStairs(PathBuilder builder, float horizontal, float vTo, float nextRelX, float vClose) {
        builder.horizontalLineTo(horizontal);
        builder.verticalLineTo(vTo);
        builder.horizontalLineToRelative(nextRelX);
        builder.verticalLineTo(vClose);
        builder.close();
        return builder.getNodes();
    }

    public static void appendLineSteps(PathBuilder builder, float lineX, float lineY, float vertical, float horizontal) {
        builder.lineTo(lineX, lineY);
        builder.verticalLineToRelative(vertical);
        builder.horizontalLineTo(horizontal);
    }

    public static void appendMoveVertical(PathBuilder builder, float moveX, float moveY, float vTo, float hTo) {
        builder.moveTo(moveX, moveY);
        builder.verticalLineTo(vTo);
        builder.horizontalLineTo(hTo);
    }

    @Override
    public CryptoKey parseKey(SerializedKey serializedKey) throws GeneralSecurityException {
        KeyData keyData = (KeyData) serializedKey;
        // A wrong type URL is reported and answered with null rather than an exception.
        if (!keyData.typeUrl.equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
            KeyUrlReporter.reportKeyUrl("Wrong type URL in call to XChaCha20Poly1305Parameters.parseParameters");
            return null;
        }
        try {
            XChaCha20Key parsed = XChaCha20Key.parseFrom(keyData.value, ExtensionRegistries.getEmptyRegistry());
            // Any key version other than 0 is rejected with GeneralSecurityException.
            if (parsed.getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            PrefixType prefixType = keyData.outputPrefixType;
            XChaCha20Parameters.Variant variant;
            // Maps the serialized prefix type ordinal onto a parameters variant.
            switch (prefixType.ordinal()) {
                case 1: variant = XChaCha20Parameters.Variant.TINK; break;
                case 2: variant = XChaCha20Parameters.Variant.CRUNCHY; break;
                case 3: variant = XChaCha20Parameters.Variant.NO_PREFIX; break;
                case 4: variant = XChaCha20Parameters.Variant.CRUNCHY; break;
                default: throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.getNumber());
            }
            // The key bytes from toByteArray go through ByteArrays.copy before being wrapped as
            // SecretKeyBytes, and idRequirement is passed through unchanged.
            return XChaCha20KeyCreator.create(variant, new SecretKeyBytes(ByteArrays.copy(parsed.getKeyValue().toByteArray())), keyData.idRequirement);
        } catch (InvalidProtobufException e) {
            DefaultTextSizeProvider.warn("Parsing XChaCha20Poly1305Key failed");
            return null;
        }
    }

    @Override
    public boolean isIncluded(androidx.compose.ui.geometry.Rect lineBounds, androidx.compose.ui.geometry.Rect textBounds) {
        return TextInclusionStrategy.Companion.a(lineBounds, textBounds);
    }
}
