// DataFixerUpper stand-in.
package com.mojang.serialization.codecs;

import java.util.function.Function;

public record RecordCodecBuilder<O>(Function<com.google.gson.JsonObject, O> decoder) {
    public static <O> com.mojang.serialization.Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O>> builder) {
        return builder.apply(new Instance<>()).decoder::apply;
    }
    public static final class Instance<O> {
    }
}
