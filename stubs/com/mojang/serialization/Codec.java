// DataFixerUpper stand-in.
package com.mojang.serialization;

public interface Codec<A> {
    /**
     * Returns the decoded value straight from a Gson JsonObject, unlike DataFixerUpper, whose
     * decode takes DynamicOps plus an input and returns a DataResult.
     */
    A decode(com.google.gson.JsonObject json);
}
