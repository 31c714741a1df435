// Stand-in for the WireGuard tunnel library's Backend (not served by any registry): the members the app calls.
package com.wireguard.android.backend;

import com.wireguard.config.Config;

public interface Backend {
    Tunnel.State setState(Tunnel tunnel, Tunnel.State state, Config config) throws Exception;
}
