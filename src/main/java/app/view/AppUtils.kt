/*
 * Holds standalone helpers with no shared state, so they can be called in any order. They cover
 * null-aware equality, freezing a set builder, joining groups, list bound checks, and doubling a
 * 16-byte block. Others re-attach type origins, read asset text, look up serializers and report
 * missing serialized fields. Each method depends only on its arguments and the objects it calls.
 */
package app.view

import android.content.res.AssetManager
import app.common.ext.ThreadLocalLazy
import builders.SetBuilder
import descriptors.GeneratedDescriptor
import descriptors.SerialMessages
import groups.CompositeGroup
import groups.Group
import handles.Handle
import model.Element
import modules.SerializersModule
import serializers.MissingFieldException
import serializers.SerializationException
import serializers.Serializer
import serializers.Serializers
import status.Status
import types.EnhancedFlexibleType
import types.EnhancedSimpleType
import types.EnhancedType
import types.FlexibleType
import types.SimpleType
import types.TypeRef
import types.UnwrappedType
import java.lang.reflect.Type

object AppUtils {
    /**
     * Identity settles the case where both are null. When exactly one is null the result is false,
     * and the equals check runs only when both are present.
     */
    fun areEqualNullable(a: Element?, b: Element?): Boolean = a === b || (a != null && b != null && a == b)

    fun buildReadOnlyMap(builder: SetBuilder<*>): Set<*> {
        val backing = builder.backing
        // The mutability check runs before the read-only flag is set, so it sees the backing while
        // it is still writable.
        backing.checkIsMutable()
        backing.isReadOnly = true
        // A non-empty builder is returned itself; an empty one is swapped for the shared
        // SetBuilder.EMPTY.
        return if (builder.size > 0) builder else SetBuilder.EMPTY
    }

    /**
     * An empty operand is dropped instead of wrapped, so joining with an empty group allocates
     * nothing.
     */
    fun concatSequences(first: Group, second: Group): Group = when {
        first.isEmpty() -> second
        second.isEmpty() -> first
        else -> CompositeGroup(first, second)
    }

    /**
     * Only the upper end is checked, and toIndex equal to the size passes as an exclusive end.
     */
    fun checkRangeBounds(toIndex: Int, listSize: Int) {
        if (toIndex > listSize) throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($listSize).")
    }

    // Shifts the 16-byte block left by one bit; the bit shifted out of the top
    // is folded back into the last byte with the 0x87 reduction constant.
    fun multiplyBlockByX(value: ByteArray): ByteArray = when {
        // Anything other than exactly 16 bytes is rejected.
        value.size != 16 -> throw IllegalArgumentException("value must be a block.")
        else -> {
            val result = ByteArray(16)

            for (i in 0.until(16)) {
                // The mask 0xFE keeps the shifted byte within eight bits and leaves bit 0 free for
                // the carry.
                result[i] = ((value[i].toInt() shl 1) and 0xFE).toByte()

                if (i < 15) {
                    // The top bit of the next byte carries into bit 0, so value[1] = 0x80 gives
                    // result[0] a low bit of 1.
                    result[i] = (result[i].toInt() or ((value[i + 1].toInt() shr 7) and 1)).toByte()
                }
            }

            // If value[0] is 0x80 or above, result[15] is XORed with 0x87; otherwise the mask
            // yields 0 and nothing changes.
            result[15] = (result[15].toInt() xor (((value[0].toInt() shr 7) and 0x87))).toByte()
            result
        }
    }

    /**
     * Only an EnhancedType has an enhancement, and any other origin gives null.
     */
    fun unwrapOrigin(origin: TypeRef): TypeRef? = (origin as? EnhancedType)?.enhancement


    fun withOrigin(type: UnwrappedType, origin: TypeRef): UnwrappedType = replaceOrigin(type, unwrapOrigin(origin))

    fun replaceOrigin(type: UnwrappedType, origin: TypeRef?): UnwrappedType {
        // Existing enhancement layers are peeled off recursively, so the result never wraps one
        // enhancement in another.
        if (type is EnhancedType) return replaceOrigin(type.origin, origin)
        // A null origin, or one equal to the bare type, leaves the type unwrapped.
        if (origin != null && origin != type) {
            return when (type) {
                is SimpleType -> EnhancedSimpleType(type, origin)
                is FlexibleType -> EnhancedFlexibleType(type, origin)
                else -> throw NoWhenBranchMatchedException()
            }
        }
        return type
    }

    fun closeAndReturnNone(handle: Handle): Status {
        handle.close()
        return Status.NONE
    }

    /**
     * The reader is closed by use even when reading throws.
     */
    fun readAssetText(manager: AssetManager, fileName: String): String =
        manager.open(fileName).bufferedReader().use { it.readText() }

    fun serializerForType(module: SerializersModule, type: Type): Serializer<Any> =
        Serializers.serializerByJavaType(module, type, true)
            ?: throw SerializationException(SerialMessages.notRegisteredMessage(Serializers.rawClass(type).kotlin))

    fun singletonSet(o: Any?): Set<*> = setOf(o)

    fun setOfValues(vararg o: Any?): Set<*> = when {
        // Duplicate arguments collapse, and no arguments yields an empty set.
        o.isNotEmpty() -> o.toSet()
        else -> emptySet<Any?>()
    }

    fun <T> lazyValue(initializer: () -> T) = ThreadLocalLazy(initializer)

    fun throwMissingFields(fields: Int, mask: Int, descriptor: GeneratedDescriptor) {
        val fieldsList = ArrayList<String>()

        // Bits set in the mask but not in the seen fields mark the missing elements.
        val missingFields = mask and fields.inv()

        // All 32 bits are tested, so elementNames must have an entry for each set bit.
        for (i in 0.until(32)) {
            if ((missingFields and (1 shl i)) != 0) {
                fieldsList.add(descriptor.elementNames[i])
            }
        }

        // The method always ends by throwing, and the wording switches between singular and plural
        // with the count.
        throw MissingFieldException(
            fieldsList, if (fieldsList.size == 1) """
                Field '${fieldsList[0]}' is required for type with serial name '${descriptor.serialName}', but it was missing
            """.trimIndent() else """
                Fields $fieldsList are required for type with serial name '${descriptor.serialName}', but they were missing
            """.trimIndent(), null
        )
    }

    fun lookupValue(i: Int): Int {
        // For i from 0 to 2 this returns i + 1, so i = 1 gives 2, while any other i, such as 5,
        // falls through to 1.
        for (e in intArrayOf(1, 2, 3)) {
            if ((e - 1) == i) return e
        }
        return 1
    }
}
