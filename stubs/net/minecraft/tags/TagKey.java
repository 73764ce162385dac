// Minecraft stand-in: a tag with its members.
package net.minecraft.tags;

public record TagKey<T>(java.util.Set<T> values) {
}
