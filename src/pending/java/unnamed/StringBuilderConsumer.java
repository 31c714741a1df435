/*
 * Consumer that appends one config value to a captured StringBuilder. Kind 0 expects an Integer
 * and passes it to Interface.b; any other kind expects an InetEndpoint and passes it to Peer.g. A
 * value of the other type throws ClassCastException.
 */
package unnamed;

import com.wireguard.config.InetEndpoint;
import com.wireguard.config.Interface;
import com.wireguard.config.Peer;

import java.util.function.Consumer;

public final class StringBuilderConsumer implements Consumer {
    public final byte kind;

    public final StringBuilder builder;

    public StringBuilderConsumer(StringBuilder builder, byte kind) {
        this.kind = kind;
        this.builder = builder;
    }

    @Override
    public final void accept(Object value) {
        // The kind selects which config section the value is appended for.
        switch (this.kind) {
            case 0 -> {
                Interface.b(this.builder, (Integer) value);
            }
            default -> {
                Peer.g(this.builder, (InetEndpoint) value);
            }
        }
    }
}
