/*
 * Draws one emoji glyph for a span, first painting a background rectangle when the effective paint
 * carries a background color. When other character styles cover the same range, their draw state
 * is merged into a reused TextPaint, skipping metric-affecting spans, so those styles' colors
 * apply to the emoji. The glyph is then drawn with the metadata's typeface, and the paint's
 * previous typeface is put back afterwards.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;

public final class EmojiBackgroundSpan extends BaseEmojiSpan {

    /**
     * Created lazily and reused on every draw; it is reset from the incoming paint each time
     * before other spans update it.
     */
    public TextPaint textPaint;

    public EmojiBackgroundSpan(EmojiMetadataTable emojiMetadataTable) {
        super(emojiMetadataTable);
    }

    @Override
    public final void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        TextPaint textPaint = null;
        if (charSequence instanceof Spanned) {
            Object[] spans = ((Spanned) charSequence).getSpans(start, end, CharacterStyle.class);
            // Apply the draw state of the other spans over this one to a reusable paint.
            if (!(spans.length == 0) && (spans.length != 1 || spans[0] != this)) {
                if (this.textPaint == null) {
                    this.textPaint = new TextPaint();
                }
                TextPaint textPaint2 = this.textPaint;
                textPaint2.set(paint);
                for (Object obj : spans) {
                    CharacterStyle characterStyle = (CharacterStyle) obj;
                    if (!(characterStyle instanceof MetricAffectingSpan)) {
                        characterStyle.updateDrawState(textPaint2);
                    }
                }
                textPaint = textPaint2;
            } else if (paint instanceof TextPaint) {
                textPaint = (TextPaint) paint;
            }
        } else if (paint instanceof TextPaint) {
            textPaint = (TextPaint) paint;
        }
        Paint paint2 = textPaint;
        // A bgColor of 0 is fully transparent, so no rectangle is drawn; the rectangle spans the
        // span width starting at x.
        if (paint2 != null && textPaint.bgColor != 0) {
            float width = this.width + x;
            int color = paint2.getColor();
            Paint.Style style = paint2.getStyle();
            paint2.setColor(textPaint.bgColor);
            paint2.setStyle(Paint.Style.FILL);
            canvas.drawRect(x, top, width, bottom, paint2);
            // Style and color are restored so the same paint draws the glyph in its text color
            // rather than the background color.
            paint2.setStyle(style);
            paint2.setColor(color);
        }
        androidx.emoji2.text.d.a().getClass();
        if (paint2 != null) {
            paint = paint2;
        }
        EmojiMetadataTable emojiMetadataTable = this.metadata;
        androidx.emoji2.text.h metadataList = emojiMetadataTable.metadataList;
        Typeface typeface = metadataList.d;
        Typeface previousTypeface = paint.getTypeface();
        paint.setTypeface(typeface);
        // Draws two characters starting at index metadataOffset * 2; for example, offset 3 reads
        // indices 6 and 7.
        canvas.drawText(metadataList.b, emojiMetadataTable.metadataOffset * 2, 2, x, y, paint);
        paint.setTypeface(previousTypeface);
    }
}
