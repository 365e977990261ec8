/* Stand-in for DataFixerUpper (not the real thing): written from the mod's callers. */
package com.mojang.serialization;

/** A data format (such as NBT) that codecs read from and write to; {@code T} is its value type. */
public interface DynamicOps<T> {
}
