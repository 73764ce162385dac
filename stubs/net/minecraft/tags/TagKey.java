// Minecraft stand-in: a tag, holding its members as the tag's data would.
package net.minecraft.tags;

public record TagKey<T>(java.util.Set<T> values) {
}
