/*
 * XChaCha20 setup. deriveBlock first turns the 256-bit key and the first 128 bits of a 192-bit
 * nonce into a subkey. It then lays out an ordinary ChaCha block state from that subkey, the
 * counter and the last 64 bits of the nonce.
 */
package unnamed;

import java.util.Arrays;

public final class XChaCha20Engine extends ChaChaEngine {
@Override
    public final int nonceLength() {
        return 24;
    }

@Override
    public final int[] deriveBlock(int counter, int[] nonce) {
        // The nonce is counted in 32-bit words, so six words are required; a three-word nonce
        // would be reported as 96-bit.
        if (nonce.length != 6) {
            throw new IllegalArgumentException(String.format("XChaCha20 uses 192-bit nonces, but got a %d-bit nonce", Integer.valueOf(nonce.length * 32)));
        }
        int[] temp = new int[16];
        int[] subkey = new int[16];
        // Builds the HChaCha20 input: constants, the eight key words, then nonce words 0 to 3.
        System.arraycopy(ChaChaCore.CONSTANTS, 0, subkey, 0, ChaChaCore.CONSTANTS.length);
        System.arraycopy(this.key, 0, subkey, ChaChaCore.CONSTANTS.length, 8);
        subkey[12] = nonce[0];
        subkey[13] = nonce[1];
        subkey[14] = nonce[2];
        subkey[15] = nonce[3];
        ChaChaCore.runRounds(subkey);
        // Following HChaCha20, words 0-3 and 12-15 of the rounded state form the new key. Moving
        // 12-15 into 4-7 lets copyOf take the first eight words.
        subkey[4] = subkey[12];
        subkey[5] = subkey[13];
        subkey[6] = subkey[14];
        subkey[7] = subkey[15];
        int[] newKey = Arrays.copyOf(subkey, 8);
        System.arraycopy(ChaChaCore.CONSTANTS, 0, temp, 0, ChaChaCore.CONSTANTS.length);
        System.arraycopy(newKey, 0, temp, ChaChaCore.CONSTANTS.length, 8);
        // The final state holds the counter, a zero word, then nonce words 4 and 5.
        temp[12] = counter;
        temp[13] = 0;
        temp[14] = nonce[4];
        temp[15] = nonce[5];
        return temp;
    }

    public XChaCha20Engine(byte[] key, int counter) {
        super(key, counter);
    }
}
