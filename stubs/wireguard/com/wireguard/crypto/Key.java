// Stand-in for the WireGuard tunnel library's Key: a 32-byte Curve25519 key.
package com.wireguard.crypto;

import java.util.Base64;

public final class Key {
    private final byte[] bytes;

    Key(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public String toBase64() {
        return Base64.getEncoder().encodeToString(bytes);
    }
}
