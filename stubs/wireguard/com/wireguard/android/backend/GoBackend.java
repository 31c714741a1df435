// Stand-in for the WireGuard tunnel library's GoBackend, which drives the device's VPN interface:
// here no device is driven; it keeps the config of the tunnel that is up and reports each change.
package com.wireguard.android.backend;

import android.content.Context;
import com.wireguard.config.Config;

public final class GoBackend implements Backend {
    private Tunnel.State state = Tunnel.State.DOWN;
    private Config config;

    public GoBackend(Context context) {
    }

    @Override
    public synchronized Tunnel.State setState(Tunnel tunnel, Tunnel.State state, Config config) {
        if (state == Tunnel.State.TOGGLE) {
            state = this.state == Tunnel.State.UP ? Tunnel.State.DOWN : Tunnel.State.UP;
        }
        if (state == Tunnel.State.UP && config == null && this.config == null) {
            throw new IllegalArgumentException("No config for the tunnel");
        }
        this.state = state;
        this.config = state == Tunnel.State.UP ? (config != null ? config : this.config) : null;
        tunnel.onStateChange(state);
        return state;
    }

    /**
     * The tunnel argument is ignored here; the library reports UP only for the tunnel it currently
     * has up.
     */
    public synchronized Tunnel.State getState(Tunnel tunnel) {
        return state;
    }

    /** The config of the tunnel while it is up, else null. */
    public synchronized Config getConfig() {
        return config;
    }
}
