/*
 * Contract for a symmetric cipher that maps byte arrays to byte arrays under a raw key passed on
 * each call, with the JCE key, parameter, padding and block size failures declared as checked
 * exceptions.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

public interface BlockCipher {

    byte[] decrypt(byte[] ciphertext, byte[] key)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            BadPaddingException, IllegalBlockSizeException;

    byte[] encrypt(byte[] plaintext, byte[] key)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            BadPaddingException, IllegalBlockSizeException;
}
