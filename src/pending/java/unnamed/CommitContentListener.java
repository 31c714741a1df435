/*
 * Callback that receives committed content with its flags and extras Bundle.
 */
package unnamed;

import android.os.Bundle;

public interface CommitContentListener {
    boolean onCommitContent(CommittedContentInfo contentInfo, int flags, Bundle extras);
}
