// Stand-in for the WireGuard tunnel library's Config: parses the wg-quick text that the app writes.
package com.wireguard.config;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Config {
    private final Map<String, String> iface;
    private final List<Map<String, String>> peers;

    private Config(Map<String, String> iface, List<Map<String, String>> peers) {
        this.iface = iface;
        this.peers = peers;
    }

    public static Config parse(InputStream stream) throws IOException {
        Map<String, String> iface = null;
        List<Map<String, String>> peers = new ArrayList<>();
        Map<String, String> section = null;
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
        for (String line; (line = reader.readLine()) != null; ) {
            line = line.replaceAll("#.*", "").trim();
            if (line.isEmpty()) continue;
            if (line.equalsIgnoreCase("[Interface]")) {
                section = iface = new LinkedHashMap<>();
            } else if (line.equalsIgnoreCase("[Peer]")) {
                section = new LinkedHashMap<>();
                peers.add(section);
            } else {
                int eq = line.indexOf('=');
                if (section == null || eq < 1) throw new IOException("Bad config line: " + line);
                // Values are kept as raw text with no checks, whereas the library parses each one
                // and rejects unknown keys or a malformed key or address.
                section.put(line.substring(0, eq).trim().toLowerCase(), line.substring(eq + 1).trim());
            }
        }
        // Missing keys raise IOException here; the library signals them with its
        // BadConfigException.
        if (iface == null || !iface.containsKey("privatekey")) throw new IOException("No [Interface] with a PrivateKey");
        for (Map<String, String> peer : peers) {
            if (!peer.containsKey("publickey")) throw new IOException("A [Peer] without a PublicKey");
        }
        return new Config(iface, peers);
    }

    /** A value of the [Interface] section by its key (case-insensitive), or null. */
    public String getInterfaceValue(String key) {
        return iface.get(key.toLowerCase());
    }

    /** A comma-separated value of the [Interface] section as a list. */
    public List<String> getInterfaceList(String key) {
        String value = getInterfaceValue(key);
        return value == null || value.isEmpty() ? List.of() : Arrays.asList(value.split("\\s*,\\s*"));
    }

    public List<Map<String, String>> getPeers() {
        return peers;
    }
}
