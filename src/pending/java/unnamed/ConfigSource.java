/*
 * Interface exposing a policy configuration, a settings snapshot and an active flag.
 */
package unnamed;

public interface ConfigSource {
    PolicyConfig getPolicy();

    ConfigSnapshot getSettings();

    boolean isActive();
}
