/*
 * Finds a client for a given string by asking each registered client in list order and returning
 * the first one that accepts it.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.concurrent.CopyOnWriteArrayList;

public final class KmsClientRegistry {
    /**
     * Copy-on-write list: each lookup iterates a snapshot, so adding clients from another thread
     * does not disturb a running search.
     */
    public static final CopyOnWriteArrayList<ic0> clients = new CopyOnWriteArrayList<>();

    public static ic0 getClient(String str) throws GeneralSecurityException {
        for (ic0 client : clients) {
            if (client.a(str)) {
                return client;
            }
        }
        // Reached on an empty list or when no client matches; the message names the requested
        // string.
        throw new GeneralSecurityException(Messages.prefixed(str, "No KMS client does support: "));
    }
}
