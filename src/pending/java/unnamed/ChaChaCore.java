/*
 * Runs the ChaCha permutation on a 16-word int state. quarterRound mixes four words with add, xor
 * and rotate steps. runRounds applies it twenty times, alternating column and diagonal groups, and
 * changes the array in place. CONSTANTS holds the four standard setup words, read little-endian
 * from their ASCII bytes by toIntArrayLE.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

public final class ChaChaCore {
    public static final int[] CONSTANTS = toIntArrayLE(new byte[]{
            'e', 'x', 'p', 'a', 'n', 'd', ' ', '3',
            '2', '-', 'b', 'y', 't', 'e', ' ', 'k'});

    // Ten double rounds: four column rounds followed by four diagonal rounds each.
    public static void runRounds(int[] input) {
        // The indices used reach 15, so input needs at least 16 elements or an
        // ArrayIndexOutOfBoundsException is thrown partway through, leaving the state half mixed.
        for (int round = 0; round < 10; round++) {
            quarterRound(input, 0, 4, 8, 12);
            quarterRound(input, 1, 5, 9, 13);
            quarterRound(input, 2, 6, 10, 14);
            quarterRound(input, 3, 7, 11, 15);
            quarterRound(input, 0, 5, 10, 15);
            quarterRound(input, 1, 6, 11, 12);
            quarterRound(input, 2, 7, 8, 13);
            quarterRound(input, 3, 4, 9, 14);
        }
    }

    public static int[] toIntArrayLE(byte[] source) {
        // asIntBuffer sees only whole groups of four bytes, so trailing bytes are ignored; for
        // example, 16 bytes give 4 ints and 18 bytes also give 4.
        IntBuffer buffer = ByteBuffer.wrap(source).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer();
        int[] result = new int[buffer.remaining()];
        buffer.get(result);
        return result;
    }

    public static void quarterRound(int[] state, int a, int b, int c, int d) {
        state[a] += state[b];
        // Java masks an int shift distance to its low five bits, so >>> -16 shifts by 16 and the
        // two halves join into a 32-bit left rotation; -12, -8 and -7 likewise become 20, 24 and
        // 25.
        state[d] =
                (state[d] ^ state[a])
                        // rotateLeft
                        << 16
                        | (state[d] ^ state[a])
                        >>> -16;
        state[c] += state[d];
        state[b] =
                (state[b] ^ state[c])
                        // rotateLeft
                        << 12
                        | (state[b] ^ state[c])
                        >>> -12;
        state[a] += state[b];
        state[d] =
                (state[d] ^ state[a])
                        // rotateLeft
                        << 8
                        | (state[d] ^ state[a])
                        >>> -8;
        state[c] += state[d];
        state[b] =
                (state[b] ^ state[c])
                        // rotateLeft
                        << 7
                        | (state[b] ^ state[c])
                        >>> -7;
    }
}
