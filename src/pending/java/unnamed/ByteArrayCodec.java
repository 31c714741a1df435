/*
 * Declares a two-array setup call and a byte-array transform that may fail.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface ByteArrayCodec {

    void fill(byte[] itemView, byte[] viewType);

    byte[] transform(byte[] byteArr) throws GeneralSecurityException;
}
