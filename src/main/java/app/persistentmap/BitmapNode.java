package app.persistentmap;

import java.util.Arrays;

import image.ImageBuilder;

/**
 * Array mapped (bitmap indexed) node. This is designed to save memory as it ensures only relevant
 * item/value pairs are stored.
 *
 *
 */
public final class BitmapNode<S, T> implements Node<S, T> {
    /**
     * Bit i is set when a child exists for 5-bit hash fragment i. Children are stored in ascending
     * fragment order.
     */
    public final int bitmap;
    public final Node<S, T>[] children;
    public final int leafCount;

    /**
     * Create a new {@link BitmapNode}.
     *
     * @param bitmap the bitmap index
     * @param children a collection of children {@link Node}
     * @param leafCount the number of individual value slots across all children
     */
    public BitmapNode(int bitmap, Node<S, T>[] children, int leafCount) {
        this.bitmap = bitmap;
        this.children = children;
        this.leafCount = leafCount;
    }

    /**
     * Merges a new leaf node with an existing node into a new compressed index node, descending
     * 5 hash bits per level while their hash fragments collide.
     *
     * @param first the new leaf node
     * @param firstHash the first node's K hash
     * @param second the existing node
     * @param secondHash the second node's K hash
     * @param level the shift level of the current hash function
     * @return a BitmapNode
     */
    public static BitmapNode merge(
        LeafNode first, int firstHash, Node second, int secondHash, int level) {
      // this assumes deep level is the default 5
        int firstFragment = (firstHash >>> level) & 0x1f;
        int secondFragment = (secondHash >>> level) & 0x1f;
        // For example, hash 69 (0b1000101) at level 0 gives fragment 5 and bit 0x20; at level 5 it
        // gives fragment 2.
        int firstBitmap = 1 << firstFragment;
        int secondBitmap = 1 << secondFragment;

        // The fragments collide at this level, so descend 5 bits and wrap the result as a single
        // child. Callers merge only differing hashes, and levels 0 through 30 cover all 32 bits,
        // so some level separates them.
        if (firstBitmap == secondBitmap) {
            BitmapNode newNode = merge(first, firstHash, second, secondHash, level + 5);
            Node[] children = new Node[] {newNode};
            int bitmap = firstBitmap;
            return new BitmapNode(bitmap, children, newNode.size());
        }

        Node firstChild = first;
        // Put the lower fragment first so that bitCount-based indexing finds each child.
        if (firstFragment > secondFragment) {
            firstChild = second;
            second = first;
        }

        Node[] children = new Node[] {firstChild, second};

        int bitmap = firstBitmap | secondBitmap;
        return new BitmapNode(bitmap, children, firstChild.size() + second.size());
    }

    /** {@inheritDoc} */
    @Override
    public Object get(int hash, int level, ContextHolder.ContextKey key) {
        // Level is the bit shift for this depth. It grows by 5 per level, and each fragment
        // selects one of 32 slots.
        int fragment = (hash >>> level) & 0x1f;
        int bit = 1 << fragment;
        if ((bitmap & bit) == 0) {
            return null;
        }

        // A child's index is the number of set bits below its own bit. For example, bitmap 0b10110
        // with fragment 4 gives bitCount(0b00110) = 2.
        int labelIdx = Integer.bitCount(bitmap & (bit - 1));
        return children[labelIdx].get(hash, level + 5, key);
    }

    /** {@inheritDoc} */
    @Override
    public Node put(int hash, int level, ContextHolder.ContextKey key, ImageBuilder value) {
        int fragment = (hash >>> level) & 0x1f;
        int bit = 1 << fragment;

        int index = Integer.bitCount(bitmap & (bit - 1));

        int originalSize = this.leafCount;
        int newSize;

        // There isn't a label yet, so create one
        if ((this.bitmap & bit) == 0) {
            // increase size of child array and re-organize
            newSize = originalSize + 1;
            // The child is inserted at its sorted index, shifting the later children right, so the
            // bitmap order still matches the array.
            Node<S, T>[] newChildren = new Node[this.children.length + 1];
            System.arraycopy(this.children, 0, newChildren, 0, index);
            newChildren[index] = new LeafNode<>(key, value);
            System.arraycopy(
                this.children, index, newChildren, index + 1, this.children.length - index);
            return new BitmapNode<>(this.bitmap | bit, newChildren, newSize);
        } else {
            // The array is copied rather than written in place, so this node stays usable as a
            // snapshot.
            Node<S, T>[] newChildren = Arrays.copyOf(this.children, this.children.length);
            newChildren[index] = this.children[index].put(hash, level + 5, key, value);
            // The total is adjusted by the child's change. For example, with 5 in total, a child
            // going from 1 to 2 makes 6; replacing an existing key leaves it at 5.
            newSize = newChildren[index].size() + originalSize - this.children[index].size();
            return new BitmapNode(this.bitmap, newChildren, newSize);
        }
    }

    /** {@inheritDoc} */
    @Override
    public int size() {
        return leafCount;
    }

    /** {@inheritDoc} */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CompressedIndex(");

        sb.append(String.format("bitmap=%s ", Integer.toBinaryString(this.bitmap)));
        for (Node<S, T> child : this.children) {
            sb.append(child).append(" ");
        }
        sb.append(")");
        return sb.toString();
    }
}
