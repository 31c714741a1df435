/*
 * Static helpers that shorten repeated call sequences. Most append a fixed series of commands to a
 * Compose PathBuilder. Some of these also close the path and return its node list. Others compute
 * a placement offset, append a character to a StringBuilder, restore a draw canvas, or throw an
 * exception.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.layout.Placeable;

import java.util.List;
import java.util.NoSuchElementException;

// Small shared helpers for path building, drawing and exceptions.
public final class PathBuilderHelpers {
    /**
     * Integer division rounds toward zero. For example, total 50, height 21 and divisor 2 give 14.
     * A child taller than total gives a negative offset.
     */
    public static int verticalCenterOffset(int total, int divisor, Placeable p) {
        return (total - p.getHeight()) / divisor;
    }

    /**
     * Starts a new builder. The vertical line keeps x at mx and runs to y = lineTo.
     */
    public static PathBuilder moveThenVertical(float mx, float my, float lineTo) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(mx, my);
        builder.verticalLineTo(lineTo);
        return builder;
    }

    /**
     * Starts a new builder with a move, then an absolute line. The last segment is horizontal and
     * measured from the line's end point.
     */
    public static PathBuilder moveLineHorizontalRel(float m1, float h1, float l1, float l2, float h2rel) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(m1, h1);
        builder.lineTo(l1, l2);
        builder.horizontalLineToRelative(h2rel);
        return builder;
    }

    /**
     * Appends to the caller's builder, so the returned string includes everything the builder
     * already held.
     */
    public static String appendWithChar(StringBuilder builder, String text, char c) {
        builder.append(text);
        builder.append(c);
        return builder.toString();
    }

    /**
     * Close joins back to the last move point. The returned list is the builder's nodes after the
     * close.
     */
    public static List lineHorizontalVerticalClose(PathBuilder builder, float lineTo, float h, float v, float close) {
        builder.lineTo(lineTo, h);
        builder.horizontalLineTo(v);
        builder.verticalLineTo(close);
        builder.close();
        return builder.getNodes();
    }

    public static void throwUnsupported() {
        throw new UnsupportedOperation();
    }

    /**
     * The canvas is restored first, and then the draw size is set to the packed size value passed
     * in.
     */
    public static void restoreCanvasSize(DrawContext dc, long size) {
        dc.getCanvas().restore();
        dc.setSize_uvyYCjk(size);
    }

    public static void verticalRelHorizontalRelVertical(PathBuilder builder, float v1rel, float h1rel, float v2rel) {
        builder.verticalLineToRelative(v1rel);
        builder.horizontalLineToRelative(h1rel);
        builder.verticalLineToRelative(v2rel);
    }

    public static void lineRelHorizontalVertical(PathBuilder builder, float lineRelTo, float h1rel, float h2, float v) {
        builder.lineToRelative(lineRelTo, h1rel);
        builder.horizontalLineTo(h2);
        builder.verticalLineTo(v);
    }

    /**
     * The curve's first control point mirrors the previous curve's second control point. The
     * builder is closed and its nodes are returned.
     */
    public static List reflectiveCurveClose(PathBuilder builder, float curveTo, float h, float v, float close) {
        builder.reflectiveCurveTo(curveTo, h, v, close);
        builder.close();
        return builder.getNodes();
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    /**
     * The moveTo after close starts a new subpath at (close, rel). The final horizontal step is
     * measured from that point.
     */
    public static void horizontalCloseMoveRel(PathBuilder builder, float h, float close, float rel, float mrelY) {
        builder.horizontalLineTo(h);
        builder.close();
        builder.moveTo(close, rel);
        builder.horizontalLineToRelative(mrelY);
    }

    /**
     * Ends with close, so the path is joined back to its last move point before the nodes are
     * returned.
     */
    public static List verticalLineHorizontalClose(PathBuilder builder, float verticalLineTo, float line1, float line2, float line3) {
        builder.verticalLineTo(verticalLineTo);
        builder.lineTo(line1, line2);
        builder.horizontalLineTo(line3);
        builder.close();
        return builder.getNodes();
    }
}
