package app.persistentmap;

import image.ImageBuilder;

/**
 * Simple leaf node holding a single key-value pair. Putting into it returns a new node instead of
 * modifying this one.
 *
 *
 */
public final class LeafNode<K, V> implements Node<K, V> {
    public final K key;
    public final V value;

    /**
     * Create a new {@link LeafNode}.
     *
     * @param key the key
     * @param value the value
     */
    public LeafNode(ContextHolder.ContextKey key, ImageBuilder value) {
        this.key = (K) key;
        this.value = (V) value;
    }

    /** {@inheritDoc} */
    @Override
    public Object get(int hash, int level, ContextHolder.ContextKey key) {

        // Reference comparison: only the same key object matches; anything else gives null.
        return this.key == key ? value : null;

    }

    /** {@inheritDoc} */
    @Override
    public Node put(int hash, int level, ContextHolder.ContextKey key, ImageBuilder value) {
        // The stored key's hashCode is compared with the incoming hash. A mismatch splits both
        // into a BitmapNode at this level.
        final int existingHash = this.key.hashCode();
        if (existingHash != hash) {
            LeafNode leaf = new LeafNode<>(key, value);
            return BitmapNode.merge(leaf, hash, this, existingHash, level);
        }

        if (this.key == key) {
            // The same key object replaces the value in a new leaf; the size stays 1.
            return new LeafNode<>(key, value);
        }

        // Same hash but a different key: both go into a CollisionLeaf, the existing entry first.
        final Object[] keys = new Object[2];
        final Object[] values = new Object[2];

        keys[0] = this.key;
        keys[1] = key;

        values[0] = this.value;
        values[1] = value;

        return new CollisionLeaf<>(keys, values);
    }

    /** {@inheritDoc} */
    @Override
    public int size() {
        return 1;
    }

    /** {@inheritDoc} */
    @Override
    public String toString() {
        return String.format("Leaf(key=%s value=%s)", this.key, this.value);
    }
}
