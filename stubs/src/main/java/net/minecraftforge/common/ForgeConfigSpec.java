// Forge stand-in (host): a config's options, kept in memory.
package net.minecraftforge.common;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Values live only in memory with no file behind them, comment text is dropped, and dotted paths
 * stay single keys, while Forge nests them.
 */
public class ForgeConfigSpec {

    private final Map<String, BooleanValue> values;

    private ForgeConfigSpec(Map<String, BooleanValue> values) {
        this.values = Collections.unmodifiableMap(values);
    }

    public Map<String, BooleanValue> getValues() {
        return values;
    }

    public static class Builder {

        private final Map<String, BooleanValue> values = new LinkedHashMap<>();

        public Builder comment(String comment) {
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            BooleanValue value = new BooleanValue(defaultValue);
            values.put(path, value);
            return value;
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(values);
        }
    }

    public static class BooleanValue {

        private final boolean defaultValue;
        private boolean value;

        BooleanValue(boolean defaultValue) {
            this.defaultValue = defaultValue;
            this.value = defaultValue;
        }

        public Boolean get() {
            return value;
        }

        public void set(boolean value) {
            this.value = value;
        }

        public boolean getDefault() {
            return defaultValue;
        }
    }
}
