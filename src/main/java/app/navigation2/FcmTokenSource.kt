package app.navigation2

import attributes.AnnotationsAttribute
import attributes.AttributeSet
import attributes.annotations
import attributes.annotationsAttribute
import com.google.firebase.messaging.FirebaseMessaging
import app.push.PushTokenSource
import app.push.TokenTaskListener
import typeannotations.AnnotationList
import kotlin.coroutines.suspendCoroutine

/**
 * Implements the [PushTokenSource] interface for Firebase Cloud Messaging
 */
class FcmTokenSource : PushTokenSource {

    /**
     * Suspends until the Firebase token task completes; TokenTaskListener decides whether the
     * continuation resumes with the token or an error.
     */
    override suspend fun fetchToken(): String? =
        suspendCoroutine { continuation ->
            FirebaseMessaging.getInstance().token.addOnCompleteListener(TokenTaskListener(continuation))
        }

    companion object {

        /**
         * Returns these attributes with the annotations attribute replaced by one holding [newAnnotations].
         */
        @JvmStatic
        fun AttributeSet.withAnnotations(newAnnotations: AnnotationList): AttributeSet {
            // A reference check only: the same list instance leaves the set untouched, but an
            // equal copy still rebuilds it.
            if (annotations === newAnnotations) {
                return this
            }
            var result = this
            val existing = annotationsAttribute
            if (existing != null) {
                // Drop the previous annotations attribute; the set stays as is when nothing was removed.
                result = if (!isEmpty()) {
                    // Removing the old annotations attribute by equality; if nothing matched, the
                    // original set is kept so no new object is made.
                    val remaining = values.filter { it != existing }
                    if (remaining.size != values.size) AttributeSet.create(remaining) else this
                } else {
                    this
                }
            }
            // An empty list adds no attribute, so passing one only strips the old annotations.
            if (!newAnnotations.iterator().hasNext() && newAnnotations.isEmpty()) {
                return result
            }
            val added = AnnotationsAttribute(newAnnotations)
            val index = AttributeSet.idOf(added.key)
            // The new attribute is only added when its key slot is free; if some value still sits
            // under that key, the result is returned without it.
            if (result.values[index] == null) {
                result = if (result.isEmpty()) {
                    // An empty set is built directly from the single attribute instead of merging
                    // with nothing.
                    AttributeSet(listOf(added))
                } else {
                    AttributeSet.create(result.toList() + added)
                }
            }
            return result
        }

        /**
         * Wraps these annotations into an attribute set, or returns the empty set when there are none.
         */
        @JvmStatic
        fun AnnotationList.toAttributeSet(): AttributeSet =
            if (isEmpty()) AttributeSet.EMPTY else AttributeSet.create(listOf(AnnotationsAttribute(this)))
    }
}
