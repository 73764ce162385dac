// Minecraft stand-in.
package net.minecraft.nbt;

import com.google.gson.*;

/**
 * Backed by a JSON object, so toString gives JSON rather than Minecraft's SNBT text.
 */
public class CompoundTag {
    private final JsonObject json;
    public CompoundTag() { this(new JsonObject()); }
    private CompoundTag(JsonObject json) { this.json = json; }
    public static CompoundTag parse(String text) { return new CompoundTag(JsonParser.parseString(text).getAsJsonObject()); }
    public void m_128365_(String key, CompoundTag tag) { json.add(key, tag.json); }
    public void m_128359_(String key, String value) { json.addProperty(key, value); }
    public void m_128405_(String key, int value) { json.addProperty(key, value); }
    public CompoundTag m_128469_(String key) { return new CompoundTag(m_128441_(key) ? json.getAsJsonObject(key) : new JsonObject()); }
    public String m_128461_(String key) { return m_128441_(key) ? json.get(key).getAsString() : ""; }
    /**
     * A non-numeric value throws here, whereas Minecraft returns 0.
     */
    public int m_128451_(String key) { return m_128441_(key) ? json.get(key).getAsInt() : 0; }
    public boolean m_128441_(String key) { return json.has(key); }
    public void m_128473_(String key) { json.remove(key); }
    public CompoundTag m_6426_() { return new CompoundTag(json.deepCopy()); }
    public String toString() { return json.toString(); }
}
