/*
 * Parses a serialized AES-GCM-SIV key in a fixed order: it checks the type URL, parses the proto,
 * checks the version and the key length, maps the output prefix to a variant, and builds key data
 * holding the key bytes and the id requirement. The path helpers are meant to be chained. Those
 * without a builder parameter create a builder, move to a start point and return it. Those with
 * one append their fixed command sequence to the caller's builder in place, so later helpers
 * continue from wherever the previous one ended. The remaining statics wire Compose node updates,
 * clip a modifier, or throw.
 */
package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Dp;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * Combines an AES-GCM-SIV key parser, a color-space double function and static path helpers. The
 * helpers share no state with the parser.
 */
public final class AesGcmSivParser implements KeyParserRegistry.KeyParser, DoubleFunction {
    /**
     * The path helpers append commands to the builder in the order written. Relative commands
     * start from the current point, so reordering changes the shape. For example, from (2, 3),
     * horizontalLineToRelative(5) ends at (7, 3), and verticalLineTo(1) then ends at (7, 1).
     */
    public static void horizontalRelVerticalCloseMove(PathBuilder builder, float dx, float y, float moveX, float moveY) {
        builder.horizontalLineToRelative(dx);
        builder.verticalLineTo(y);
        builder.close();
        builder.moveTo(moveX, moveY);
    }

    /**
     * From (1, 1) with y = 4 and x = 6, the path goes to (1, 4) and then to (6, 4). close then
     * draws back to the subpath's start, and moveTo opens a new subpath at (moveX, moveY).
     */
    public static void verticalHorizontalCloseMove(PathBuilder builder, float y, float x, float moveX, float moveY) {
        builder.verticalLineTo(y);
        builder.horizontalLineTo(x);
        builder.close();
        builder.moveTo(moveX, moveY);
    }

    /**
     * Sets the composite key hash on composer before reconciling on reconcileComposer. Returns the
     * set-modifier function for the caller to apply.
     */
    public static Function2 applyNodeUpdates(ComposeUiNode.Companion companion, Composer composer, Integer keyHash, Composer reconcileComposer) {
        Updater.init_impl_2(composer, keyHash, companion.getSetCompositeKeyHash());
        Updater.reconcile_impl(reconcileComposer, companion.getApplyOnDeactivatedNodeAssertion());
        return companion.getSetModifier();
    }

    public static UnreachableValue unreachable() {
        CompilerStubs.noImpl();
        return new UnreachableValue();
    }

    /**
     * radius is taken as dp, not pixels, and every corner gets the same radius.
     */
    public static Modifier clipRoundedCorners(Modifier modifier, float radius) {
        return ClipKt.clip(modifier, RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(radius)));
    }

    /**
     * Helpers that create a builder start with moveTo, so the relative commands that follow have a
     * defined origin.
     */
    public static PathBuilder startLineTo(float startX, float startY, float endX, float endY) {
        // Example: startX = 0, startY = 0, endX = 3, endY = 4 gives one segment of length 5. The
        // builder is left open, so a caller can keep appending to it.
        PathBuilder builder = new PathBuilder();
        builder.moveTo(startX, startY);
        builder.lineTo(endX, endY);
        return builder;
    }

    /**
     * From (0, 0) with x = 4, y = 2 and dx = -4, the points are (4, 0), (4, 2) and (0, 2). The
     * shape is left unclosed.
     */
    public static PathBuilder startHorizontalVerticalHorizontalRel(float startX, float startY, float x, float y, float dx) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(startX, startY);
        builder.horizontalLineTo(x);
        builder.verticalLineTo(y);
        builder.horizontalLineToRelative(dx);
        return builder;
    }

    /**
     * getNodes returns every node added to this builder so far, not only these three, and the last
     * node is the close.
     */
    public static List lineVerticalRelCloseNodes(PathBuilder builder, float x, float y, float dy) {
        builder.lineTo(x, y);
        builder.verticalLineToRelative(dy);
        builder.close();
        return builder.getNodes();
    }

    /**
     * From (1, 1) with dx = 2 and dy = 0, lineToRelative reaches (3, 1). lineTo(x, y) is then
     * absolute, and close returns to the subpath's start.
     */
    public static List lineRelLineCloseNodes(PathBuilder builder, float dx, float dy, float x, float y) {
        builder.lineToRelative(dx, dy);
        builder.lineTo(x, y);
        builder.close();
        return builder.getNodes();
    }

    /**
     * Because moveTo comes after close, dx is measured from (moveX, moveY). For example, moveX = 2
     * and dx = 3 end at (5, moveY).
     */
    public static void closeMoveHorizontalRel(PathBuilder builder, float moveX, float moveY, float dx) {
        builder.close();
        builder.moveTo(moveX, moveY);
        builder.horizontalLineToRelative(dx);
    }

    /**
     * From (0, 0) with dx = 2, dy = 3, x = 0 and dy2 = -3, the path runs through (2, 0), (2, 3)
     * and (0, 3), and ends back at (0, 0) without a close.
     */
    public static void horizontalRelVerticalRelHorizontalVerticalRel(PathBuilder builder, float dx, float dy, float x, float dy2) {
        builder.horizontalLineToRelative(dx);
        builder.verticalLineToRelative(dy);
        builder.horizontalLineTo(x);
        builder.verticalLineToRelative(dy2);
    }

    public static void throwReservedKey(Object key) {
        // This method never returns normally. A null key still builds a message, because string
        // concatenation turns it into "null".
        throw new SecurityException(key + " is a reserved key for the encryption keyset.");
    }

    public static void throwIllegalState(String message) {
        // This method always throws, whatever message is given.
        throw new IllegalStateException(message);
    }

    /**
     * From (0, 0) with x = 5, dy = 2 and dx = -5, the points are (5, 0), (5, 2) and (0, 2).
     */
    public static PathBuilder startHorizontalVerticalRelHorizontalRel(float startX, float startY, float x, float dy, float dx) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(startX, startY);
        builder.horizontalLineTo(x);
        builder.verticalLineToRelative(dy);
        builder.horizontalLineToRelative(dx);
        return builder;
    }

    /**
     * The relative line starts from the builder's current point, so this helper must follow a move
     * or an earlier segment.
     */
    public static void lineRelVerticalClose(PathBuilder builder, float dx, float dy, float y) {
        builder.lineToRelative(dx, dy);
        builder.verticalLineTo(y);
        builder.close();
    }

    public static void verticalRelLineRelVertical(PathBuilder builder, float dy, float dx, float dy2, float y) {
        builder.verticalLineToRelative(dy);
        builder.lineToRelative(dx, dy2);
        builder.verticalLineTo(y);
    }

    public static void lineRelVerticalRelHorizontal(PathBuilder builder, float dx, float dy, float dy2, float x) {
        builder.lineToRelative(dx, dy);
        builder.verticalLineToRelative(dy2);
        builder.horizontalLineTo(x);
    }

    public static void horizontalVerticalHorizontalVerticalRel(PathBuilder builder, float x, float y, float x2, float dy) {
        builder.horizontalLineTo(x);
        builder.verticalLineTo(y);
        builder.horizontalLineTo(x2);
        builder.verticalLineToRelative(dy);
    }

    /**
     * This differs from startHorizontalVerticalRelHorizontal only in its last step, where x2 is
     * absolute rather than relative. From (0, 0) with x = 5, dy = 2 and x2 = 1, the path ends at
     * (1, 2).
     */
    public static PathBuilder startHorizontalVerticalRelHorizontal(float startX, float startY, float x, float dy, float x2) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(startX, startY);
        builder.horizontalLineTo(x);
        builder.verticalLineToRelative(dy);
        builder.horizontalLineTo(x2);
        return builder;
    }

    public static void horizontalRelVerticalHorizontal(PathBuilder builder, float dx, float y, float x) {
        builder.horizontalLineToRelative(dx);
        builder.verticalLineTo(y);
        builder.horizontalLineTo(x);
    }

    /**
     * The vertical line finishes the current subpath before close. dx is then measured from the
     * new move point.
     */
    public static void verticalCloseMoveHorizontalRel(PathBuilder builder, float y, float moveX, float moveY, float dx) {
        builder.verticalLineTo(y);
        builder.close();
        builder.moveTo(moveX, moveY);
        builder.horizontalLineToRelative(dx);
    }

    public static void horizontalRelLineRelClose(PathBuilder builder, float dx, float lineDx, float lineDy) {
        builder.horizontalLineToRelative(dx);
        builder.lineToRelative(lineDx, lineDy);
        builder.close();
    }

    /**
     * After the move, from (moveX, moveY) with dx = 4 and dy = 2, the path ends at (moveX + 4,
     * moveY + 2).
     */
    public static void closeMoveHorizontalRelVerticalRel(PathBuilder builder, float moveX, float moveY, float dx, float dy) {
        builder.close();
        builder.moveTo(moveX, moveY);
        builder.horizontalLineToRelative(dx);
        builder.verticalLineToRelative(dy);
    }

    public static void horizontalRelVerticalRelCloseMove(PathBuilder builder, float dx, float dy, float moveX, float moveY) {
        builder.horizontalLineToRelative(dx);
        builder.verticalLineToRelative(dy);
        builder.close();
        builder.moveTo(moveX, moveY);
    }

    public static void horizontalRelLineRelVerticalRel(PathBuilder builder, float dx, float lineDx, float lineDy, float dy) {
        builder.horizontalLineToRelative(dx);
        builder.lineToRelative(lineDx, lineDy);
        builder.verticalLineToRelative(dy);
    }

    /**
     * From (0, 0) with dy = 3, dx = 2, dy2 = -3 and x = 0, the points are (0, 3), (2, 3), (2, 0)
     * and (0, 0).
     */
    public static void verticalRelHorizontalRelVerticalRelHorizontal(PathBuilder builder, float dy, float dx, float dy2, float x) {
        builder.verticalLineToRelative(dy);
        builder.horizontalLineToRelative(dx);
        builder.verticalLineToRelative(dy2);
        builder.horizontalLineTo(x);
    }

    /**
     * From (0, 0) with dy = 2, dx = 3, dy2 = 1 and y = 0, the points are (0, 2), (3, 3) and (3,
     * 0), and close then draws back to the subpath's start.
     */
    public static void verticalRelLineRelVerticalClose(PathBuilder builder, float dy, float dx, float dy2, float y) {
        builder.verticalLineToRelative(dy);
        builder.lineToRelative(dx, dy2);
        builder.verticalLineTo(y);
        builder.close();
    }

    /**
     * Only the AES-GCM-SIV type URL is accepted. Any other URL is reported and returns null
     * instead of throwing.
     */
    @Override
    public KeyProto parseParameters(SerializedKey serializedKey) throws GeneralSecurityException {
        AesGcmSivParams.Variant variant;
        KeyData keyData = (KeyData) serializedKey;
        // The comparison is exact and case-sensitive, so a URL that differs only in case takes the
        // report-and-null branch.
        if (keyData.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
            try {
                // Bytes that fail to parse raise InvalidProtobufException, which is caught below.
                // The version and size checks run only on a successfully parsed proto.
                AesGcmSivKeyProto keyProto = AesGcmSivKeyProto.parseFrom(keyData.value, ProtoExtensionRegistry.getEmptyRegistry());
                // Any key version other than 0 is rejected.
                if (keyProto.getVersion() != 0) {
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                }
                // size is the raw key length in bytes: 16 gives AES-128 and 32 gives AES-256. Any
                // other length, such as 24, throws InvalidAlgorithmParameterException, which is a
                // GeneralSecurityException.
                int size = keyProto.getKeyValue().size();
                if (size == 16 || size == 32) {
                    KeyOutputPrefixType outputPrefixType = keyData.outputPrefixType;
                    // Switches on the enum ordinal, not the proto number, so reordering the enum
                    // changes the mapping. Ordinal 0 and ordinals above 4 are rejected. Ordinals 2
                    // and 4 both give CRUNCHY.
                    switch (outputPrefixType.ordinal()) {
                        case 1:
                            variant = AesGcmSivParams.Variant.TINK;
                            break;
                        case 2:
                            variant = AesGcmSivParams.Variant.CRUNCHY;
                            break;
                        case 3:
                            variant = AesGcmSivParams.Variant.NO_PREFIX;
                            break;
                        case 4:
                            variant = AesGcmSivParams.Variant.CRUNCHY;
                            break;
                        default:
                            // The message reports the proto number, not the ordinal used by the
                            // switch.
                            throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType.getNumber());
                    }
                    // Parameters keep the byte size (16 or 32) together with the prefix variant.
                    AesGcmSivParams parameters = new AesGcmSivParams(size, variant);
                    // The builder's fields are cleared, and then parameters, key bytes and id
                    // requirement are each set before build is called.
                    AesGcmSivKeyData.Builder builder = new AesGcmSivKeyData.Builder();
                    builder.keyBytes = null;
                    builder.idRequirement = null;
                    builder.parameters = parameters;
                    // A protobuf ByteString's toByteArray returns a new array, so the key bytes
                    // are not shared with keyProto.
                    byte[] keyBytes = keyProto.getKeyValue().toByteArray();
                    builder.keyBytes = new SecretKeyBytes(ByteArrays.copy(keyBytes));
                    // Taken unchanged from the serialized key and may be null.
                    builder.idRequirement = keyData.idRequirement;
                    return builder.build();
                }
                // This line is reached only when size is neither 16 nor 32. For example, size 24
                // produces "Invalid key size 24; ...".
                throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported", new Object[]{Integer.valueOf(size)}));
            } catch (InvalidProtobufException e) {
                // This path handles malformed proto bytes. If fail returns, the method yields
                // null, as it does for a wrong type URL.
                DefaultTextSizeProvider.fail("Parsing AesGcmSivKey failed");
                return null;
            }
        } else {
            // The method reports the mismatch and returns null, so the caller must check for null
            // rather than expect an exception.
            DebugLogger.report("Wrong type URL in call to AesGcmSivParameters.parseParameters");
            return null;
        }
    }

    @Override
    public double invoke(double d) {
        // This implements DoubleFunction by passing d unchanged to ColorSpaces.e and returning its
        // result.
        return ColorSpaces.e(d);
    }
}
