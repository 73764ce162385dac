// DataFixerUpper stand-in.
package com.mojang.datafixers;

import java.util.function.Function;

import com.mojang.serialization.codecs.RecordCodecBuilder;

public interface Products {
    record P1<T1>(Function<com.google.gson.JsonObject, T1> field) {
        public <R> RecordCodecBuilder<R> apply(RecordCodecBuilder.Instance<R> instance, Function<T1, R> constructor) {
            // Decodes only JSON; real codecs use DynamicOps.
            return new RecordCodecBuilder<>(json -> constructor.apply(field.apply(json)));
        }
    }
}
