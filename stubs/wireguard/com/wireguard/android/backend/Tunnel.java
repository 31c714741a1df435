// Stand-in for the WireGuard tunnel library's Tunnel (not served by any registry): the members the app calls.
package com.wireguard.android.backend;

public interface Tunnel {
    enum State { DOWN, TOGGLE, UP }

    String getName();

    void onStateChange(State newState);
}
