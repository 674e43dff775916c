/*
 * Stores hash-colliding entries in parallel key and value arrays, matches keys by reference rather
 * than equals, and returns a new leaf on every put instead of changing this one. When a put
 * arrives with a hash that differs from the stored keys, the new entry is placed beside this leaf
 * in a BitmapNode split at the current level.
 */
package app.persistentmap;

import java.util.Arrays;

import image.ImageBuilder;

/**
 * Leaf holding several entries whose keys share the same hash.
 */
public final class CollisionLeaf<K, V> implements Node<K, V> {
    public final K[] keys;
    public final V[] values;

    public CollisionLeaf(K[] keys, V[] values) {
        this.keys = keys;
        this.values = values;
    }

    @Override
    public Object get(int hash, int level, ContextHolder.ContextKey key) {
        for (int i = 0; i < keys.length; i++) {
            if (keys[i] == key) {
                return values[i];
            }

        }
        return null;
    }

    @Override
    public Node put(int hash, int level, ContextHolder.ContextKey key, ImageBuilder value) {
        // Only keys[0] is hashed, so keys must not be empty; a different hash means the new key
        // belongs next to this leaf, not inside it.
        final int existingHash = keys[0].hashCode();
        if (existingHash != hash) {
            LeafNode leaf = new LeafNode<>(key, value);
            return BitmapNode.merge(leaf, hash, this, existingHash, level);
        }

        int idx = -1;
        // This is an identity search, so a key that is equal by equals but is a different object
        // is added as a new entry.
        for (int i = 0; i < keys.length; i++) {
            if (keys[i] == key) {
                idx = i;
                break;
            }
        }

        // Both arrays are copied so that tree versions still sharing this leaf keep their
        // contents; keys and values stay the same length.
        if (idx != -1) {
            // key exists, update
            Object[] keysCopy = Arrays.copyOf(this.keys, this.keys.length);
            Object[] valuesCopy = Arrays.copyOf(this.values, this.keys.length);
            keysCopy[idx] = key;
            valuesCopy[idx] = value;
            return new CollisionLeaf<>(keysCopy, valuesCopy);
        } else {
            // new key, insert
            Object[] grownKeys = Arrays.copyOf(this.keys, this.keys.length + 1);
            Object[] grownValues = Arrays.copyOf(this.values, this.keys.length + 1);
            grownKeys[this.keys.length] = key;
            grownValues[this.keys.length] = value;
            return new CollisionLeaf<>(grownKeys, grownValues);
        }
    }

    @Override
    public int size() {
        // Counts entries through values, which every put keeps the same length as keys.
        return this.values.length;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CollisionLeaf(");
        for (int i = 0; i < this.values.length; i++) {
            sb.append('(').append("key=").append(keys[i]).append(" value=")
                    .append(values[i]).append(") ");
        }
        sb.append(")");
        return sb.toString();
    }
}
