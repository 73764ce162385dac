// Forge stand-in.
package net.minecraftforge.common;

public class ForgeConfigSpec {
    public static class Builder {
        public Builder comment(String comment) { return this; }
        /**
         * Path and bounds are ignored here.
         */
        public DoubleValue defineInRange(String path, double value, double min, double max) { return new DoubleValue(value); }
        public BooleanValue define(String path, boolean value) { return new BooleanValue(value); }
        public ForgeConfigSpec build() { return new ForgeConfigSpec(); }
    }
    public static class ConfigValue<T> {
        private T value;
        ConfigValue(T value) { this.value = value; }
        /**
         * Returns the default at once; Forge throws until the config is loaded.
         */
        public T get() { return value; }
        public void set(T value) { this.value = value; }
    }
    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(double value) { super(value); }
    }
    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(boolean value) { super(value); }
    }
}
