// Stand-in for the WireGuard tunnel library's KeyPair: a real X25519 pair made by the JDK.
package com.wireguard.crypto;

import java.security.KeyPairGenerator;
import java.security.interfaces.XECPrivateKey;
import java.security.interfaces.XECPublicKey;
import java.math.BigInteger;

public final class KeyPair {
    private final Key privateKey;
    private final Key publicKey;

    public KeyPair() {
        try {
            java.security.KeyPair pair = KeyPairGenerator.getInstance("X25519", "SunEC").generateKeyPair();
            privateKey = new Key(((XECPrivateKey) pair.getPrivate()).getScalar().orElseThrow());
            publicKey = new Key(littleEndian(((XECPublicKey) pair.getPublic()).getU()));
        } catch (Exception e) {
            // Fails with IllegalStateException when the JDK lacks SunEC X25519; the library
            // computes keys itself and has no such failure.
            throw new IllegalStateException("X25519 is not available", e);
        }
    }

    private static byte[] littleEndian(BigInteger u) {
        byte[] big = u.toByteArray();
        byte[] out = new byte[32];
        for (int i = 0; i < 32 && i < big.length; i++) out[i] = big[big.length - 1 - i];
        return out;
    }

    public Key getPrivateKey() {
        return privateKey;
    }

    public Key getPublicKey() {
        return publicKey;
    }
}
