@file:JvmName("f_2")

package kotlin.jvm.internal

/**
 * Shared empty result for collections without elements.
 */
@JvmField
val a = arrayOfNulls<Any>(0)

/**
 * Returns a new array holding all the elements being iterated, or the shared empty array when there are none.
 */
fun a(collection: Collection<*>): Array<Any?> {
    // The size is only a hint, because the collection may change while being iterated; the loop
    // trusts the iterator, not this count.
    val size = collection.size
    when (size) {
        0 -> return a
        else -> {
            val it = collection.iterator()
            // The size said non-empty but the iterator has nothing, so the shared empty array is
            // returned rather than a fresh one.
            if (!it.hasNext()) return a
            var r = arrayOfNulls<Any?>(size)
            var i = 0
            while (true) {
                r[i++] = it.next()
                if (i >= r.size) {
                    if (!it.hasNext()) return r
                    // grow by half, capped just below Int.MAX_VALUE
                    var newLen = (i * 3 + 1).ushr(1)
                    // A new length that is not larger than i means the multiplication overflowed,
                    // so the length is pinned to the largest value allowed.
                    if (newLen <= i) {
                        // cannot grow more
                        if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                        newLen = Int.MAX_VALUE - 2
                    }
                    r = r.copyOf(newLen)
                } else if (!it.hasNext()) {
                    // resulting array is smaller then the allocated one
                    return r.copyOf(i)
                }
            }
        }
    }
}

/**
 * Fills in and returns the array [array] so that it contains all the elements being iterated.
 * If the array is bigger than needed, the elements are stored followed by a `null` element.
 * If [array] is too small, a new array of the same component type is used instead.
 */
fun b(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
    val size = collection.size
    when (size) {
        // With no elements, only slot 0 is nulled to mark the end; the caller's array is still
        // returned.
        0 ->
            if (array.size > 0) {
                array[0] = null
            }
        else -> {
            val it = collection.iterator()
            if (it.hasNext()) {
                // The caller's array is reused only when it can hold the reported size; otherwise
                // a new one is made with the same component type.
                var r: Array<Any?> = if (size <= array.size) {
                    array
                } else {
                    val inst = java.lang.reflect.Array.newInstance(array.javaClass.componentType, size)
                    inst as Array<Any?>
                }
                var i = 0
                while (true) {
                    r[i++] = it.next()
                    if (i >= r.size) {
                        if (!it.hasNext()) return r
                        var newLen = (i * 3 + 1).ushr(1)
                        if (newLen <= i) {
                            // cannot grow more
                            if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                            newLen = Int.MAX_VALUE - 2
                        }
                        r = r.copyOf(newLen)
                    } else if (!it.hasNext()) {
                        // resulting array is smaller then the allocated one
                        if (r === array) {
                            array[i] = null
                            return array
                        }
                        // This array grew past the caller's array, so it is trimmed to the number
                        // of elements actually read.
                        return r.copyOf(i)
                    }
                }
            } else {
                /* no elements */
                if (array.size > 0) {
                    array[0] = null
                }
            }
        }
    }
    return array
}
