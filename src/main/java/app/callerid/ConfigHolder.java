/*
 * Wraps a single LabeledGroup in a public, reassignable field set at construction.
 */
package app.callerid;

public final class ConfigHolder {
    public LabeledGroup config;

    public ConfigHolder(LabeledGroup config) {
        this.config = config;
    }
}
