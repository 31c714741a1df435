/*
 * Packs two one-argument callbacks into one Function1 class, chosen by the constructor used. The
 * Placeable constructor sets kind 0, and invoking it with a placement scope forwards to
 * MinimumInteractiveModifierNode.a. The Path constructor sets kind 1, and invoking it with a
 * ParagraphInfo forwards to MultiParagraph.a. All captured values are final, so each instance
 * repeats the same call.
 */
package unnamed;

import androidx.compose.material3.MinimumInteractiveModifierNode;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.text.MultiParagraph;
import androidx.compose.ui.text.ParagraphInfo;
import kotlin.jvm.functions.Function1;

public final class PlacementOrParagraphFunction implements Function1 {
  public final byte kind;
  public final int first;
  public final Object payload;
  public final int second;

  public PlacementOrParagraphFunction(int first, int second, Placeable payload) {
    this.kind = 0;
    this.first = first;
    this.payload = payload;
    this.second = second;
  }

  /**
   * Parameter names are crossed here: new PlacementOrParagraphFunction(path, 3, 7) stores first =
   * 3 and second = 7, so invoke calls MultiParagraph.a(path, 3, 7, info).
   */
  public PlacementOrParagraphFunction(Path payload, int second, int first) {
    this.kind = 1;
    this.payload = payload;
    this.first = second;
    this.second = first;
  }

  @Override
  public final Object invoke(Object p1) {
    // Any kind other than 0 takes the Path branch, and an argument of the wrong type throws
    // ClassCastException.
    switch (kind) {
      case 0: {
        Placeable placeable = (Placeable) payload;
        int verticalOffset = this.second;
        Placeable.PlacementScope scope = (Placeable.PlacementScope) p1;
        return MinimumInteractiveModifierNode.a(first, placeable, verticalOffset, scope);
      }
      default: {
        Path path = (Path) payload;
        int rightOffset = this.second;
        ParagraphInfo paragraphInfo = (ParagraphInfo) p1;
        return MultiParagraph.a(path, first, rightOffset, paragraphInfo);
      }
    }
  }
}
