package androidx.lifecycle

import addresses.isHexAddress
import android.net.Uri
import apierrors.ResolvableStatusException
import apierrors.StatusException
import builtins.BuiltInTypes
import collections.CountedCollection
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.k0_2
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.oh_2
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.rh_2
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ui_2
import declarations.CallableDecl
import declarations.ClassDecl
import declarations.ClassDeclKind
import declarations.ParameterizedDecl
import declarations.TypeParameterDecl
import declutils.DeclarationUtils
import deeplink.UriMapper
import digests.DefaultDigest
import extensions.hasHexPrefix
import graphics.ColorHelper
import java.security.MessageDigest
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import reflectimpl.ReflectionError
import reflectimpl.TypeImpl
import typesystem.StarSubstitution
import typesystem.Substitutor
import typesystem.TypeCtor
import typesystem.TypeRef


/**
 * The rest of the companion of l_2 (now SeedBackupUriMapper): copies of library internals
 * (kotlin-reflect type erasure and star projections, GMS status exceptions, an ML Kit writer and
 * language pick, a digest, a set removal) that shared the renamed name l_2 with the seed-backup
 * uri mapper. Nothing in the project calls them, and the classes they need (kotlin-reflect
 * internals, ML Kit) are not on the class path, so this file is kept out of the build;
 * SeedBackupUriMapper.kt keeps the mapper and the color helpers.
 */
internal object l_2LibraryInternals {
    @JvmStatic
    fun d(constructors: ArrayList<TypeCtor>, upperBounds: List<TypeRef>, builtIns: BuiltInTypes): TypeRef =
        Substitutor.create(StarSubstitution(constructors)).substitute(upperBounds.first(), 3)
            ?: builtIns.getDefaultBound()

    @JvmStatic
    fun e(status: Status): StatusException =
        if (status.s != null) ResolvableStatusException(status) else StatusException(status)

    @JvmStatic
    fun f(classifier: KClassifier): KClass<*> {
        if (classifier is KClass<*>) return classifier
        // Only classes and type parameters can be erased; any other classifier throws.
        if (classifier !is KTypeParameter) {
            throw ReflectionError("Cannot calculate JVM erasure for type: $classifier")
        }
        val upperBounds = classifier.upperBounds
        // prefer the first bound that is a class, not an interface or annotation
        val bound = upperBounds.firstOrNull {
            // The cast requires every bound to be a TypeImpl.
            val declaration = (it as TypeImpl).type.getConstructor().getDeclaration() as? ClassDecl
            declaration != null && declaration.getKind() != ClassDeclKind.INTERFACE &&
                declaration.getKind() != ClassDeclKind.ANNOTATION_CLASS
        } ?: upperBounds.firstOrNull()
        // Bounds that are themselves type parameters recurse through g. With no bounds, the
        // erasure is Any.
        return if (bound != null) g(bound) else Any::class
    }

    @JvmStatic
    fun g(type: KType): KClass<*> {
        val classifier = type.classifier
        if (classifier != null) {
            return f(classifier)
        }
        throw ReflectionError("Cannot calculate JVM erasure for type: $type")
    }

    @JvmStatic
    fun h(bytes: ByteArray): ByteArray {
        // A fresh digest per call, so no state carries over between inputs.
        val digest: MessageDigest = DefaultDigest()
        digest.update(bytes, 0, bytes.size)
        return digest.digest()
    }

    @JvmStatic
    fun i(typeParameter: TypeParameterDecl): TypeRef {
        val container = typeParameter.getContainingDeclaration()
        val constructors: ArrayList<TypeCtor>
        // Star projections use the parameters of the declaring class or callable; any other
        // container throws.
        if (container is ParameterizedDecl) {
            val parameters = container.getTypeConstructor().getParameters()
            constructors = parameters.mapTo(ArrayList(parameters.size)) { it.getTypeConstructor() }
        } else {
            if (container !is CallableDecl) {
                throw IllegalArgumentException("Unsupported descriptor type to build star projection type based on type parameters of it")
            }
            val typeParameters = container.getTypeParameters()
            constructors = typeParameters.mapTo(ArrayList(typeParameters.size)) { it.getTypeConstructor() }
        }
        return d(constructors, typeParameter.getUpperBounds(), DeclarationUtils.getBuiltIns(typeParameter))
    }

    @JvmStatic
    fun j(writer: rh_2, bytes: ByteArray): oh_2 {
        // R() must return 0, otherwise this throws rather than wrapping the bytes.
        if (writer.R() != 0) {
            throw IllegalStateException("Did not write as much data as expected.")
        }
        return oh_2(bytes)
    }

    @JvmStatic
    fun k(labels: ui_2): String {
        val iterator = labels.iterator()
        var best = 0.0f
        var language = "und"
        while (iterator.hasNext()) {
            val candidate = iterator.next() as k0_2
            // Only a strictly higher score replaces the current pick, so ties keep the earlier
            // label. Scores of 0 or less never win, which returns "und". Scores 0.3, 0.7, 0.7
            // select the second. A NaN score always replaces the pick.
            if (!(best >= candidate.v())) {
                best = candidate.v()
                language = candidate.w()
            }
        }
        return language
    }

    @JvmStatic
    fun l(set: MutableSet<Any?>, collection: Collection<Any?>): Boolean {
        var elements: Collection<Any?> = collection
        // Counted collections are reduced to distinct elements so each is removed once.
        if (elements is CountedCollection) {
            elements = elements.distinctElements()
        }
        var changed = false
        // When the argument is a larger Set, the target is scanned against it instead. Either
        // path returns true if anything was removed.
        if (elements is Set<*> && elements.size > set.size) {
            val iterator = set.iterator()
            while (iterator.hasNext()) {
                if (elements.contains(iterator.next())) {
                    iterator.remove()
                    changed = true
                }
            }
            return changed
        }
        for (element in elements) {
            changed = changed or set.remove(element)
        }
        return changed
    }
}
