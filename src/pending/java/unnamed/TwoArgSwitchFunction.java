/*
 * Packs two two-argument callbacks into one Function2 class. Kind 0 forwards two Integer
 * arguments, after the captured cache-window logic and scope, to CacheWindowLogic.b. Any other
 * kind forwards to TextFieldSelectionManager_androidKt.l.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.lazy.layout.CacheWindowLogic;
import androidx.compose.foundation.lazy.layout.CacheWindowScope;
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class TwoArgSwitchFunction implements Function2 {
  public final byte kind;
  public final Object first;
  public final Object second;

  /**
   * Unlike the one-argument dispatch class, this constructor stores first and second without
   * crossing them.
   */
  public TwoArgSwitchFunction(Object first, Object second, byte kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    byte discriminator = this.kind;
    Object capturedB = this.second;
    Object capturedA = this.first;
    switch (discriminator) {
      case 0:
        CacheWindowLogic logic = (CacheWindowLogic) capturedA;
        CacheWindowScope scope = (CacheWindowScope) capturedB;
        Integer firstIndex = (Integer) p1;
        Integer secondIndex = (Integer) p2;
        return CacheWindowLogic.b(logic, scope, firstIndex, secondIndex);
      // Any kind other than 0 takes this branch, so the captures must then be a selection manager
      // and a coroutine scope.
      default:
        TextFieldSelectionManager manager = (TextFieldSelectionManager) capturedA;
        CoroutineScope coroutineScope = (CoroutineScope) capturedB;
        TextContextMenuBuilderScope textContextScope = (TextContextMenuBuilderScope) p1;
        Context context = (Context) p2;
        // The two call arguments are swapped here: the Context from p2 comes before the builder
        // scope from p1.
        return TextFieldSelectionManager_androidKt.l(manager, coroutineScope, context, textContextScope);
    }
  }
}
