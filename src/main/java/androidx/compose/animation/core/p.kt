/*
 * Gathers unrelated helpers: two instance methods serve the implemented interfaces, one returning
 * a fresh TreeSet and one copying a gif resource's data into a bytes resource, while the companion
 * holds static functions. Some work as a group: k allocates the bucket array of a compact hash
 * table, x and y read and write it, u merges pointer bits, and v combines them to unlink an entry.
 * e packs two floats into a Long in the layout A unpacks. Others reuse continuations, run a block
 * under a swapped thread context and build ExtractedText, serializers, modifiers and key
 * encodings, with mask bits replacing some parameters.
 */
package androidx.compose.animation.core

import android.view.inputmethod.ExtractedText
import com.stripe.android.model.PaymentIntent
import com.stripe.android.model.StripeIntent
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Objects
import java.util.TreeSet
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

open class p : com.bumptech.glide.load.resource.transcode.b, com.google.gson.internal.g {

    /**
     * Each call returns a new, empty TreeSet with natural ordering, so elements added later must
     * be mutually Comparable.
     */
    override fun c(): TreeSet<Any?> {
        return TreeSet<Any?>()
    }

    override fun a(
        u: com.bumptech.glide.load.engine.u?,
        h: com.bumptech.glide.load.h?,
    ): com.bumptech.glide.load.engine.u? {
        // u must be non-null and hold a gif c. asReadOnlyBuffer gives a separate view, so position
        // changes below do not move the source buffer.
        val buffer = (u!!.get() as com.bumptech.glide.load.resource.gif.c).a_4.a.a_4.getData()
            .asReadOnlyBuffer()
        com.bumptech.glide.util.a.a
        val safeArray: com.bumptech.glide.util.a.b? = if (!buffer.isReadOnly && buffer.hasArray()) {
            com.bumptech.glide.util.a.b(buffer.array(), buffer.arrayOffset(), buffer.limit())
        } else {
            null
        }
        val bytes: ByteArray
        bytes = if (safeArray != null && safeArray.a == 0 && safeArray.b == safeArray.c.size) {
            buffer.array()
        } else {
            // Copies limit() bytes starting at index 0 of another read-only view, whatever the
            // buffer's current position is.
            val readOnly = buffer.asReadOnlyBuffer()
            val copy = ByteArray(readOnly.limit())
            (readOnly as Buffer).position(0)
            readOnly.get(copy)
            copy
        }
        return com.bumptech.glide.load.resource.bytes.b(
            bytes
        )
    }

    companion object {

        @JvmStatic
        fun l(
            currentArray: Int,
            size: Int,
        ): Boolean {
            return currentArray.toLong() == size.toLong()
        }

        @JvmStatic
        fun m(
            currentArray: Int,
            index: Int,
        ): Boolean {
            return currentArray.toLong() == index.toLong()
        }

        @JvmStatic
        fun s(vararg elements: Any?): Int {
            // Objects.hash hashes the vararg array, so no arguments give 1 and a single null gives
            // 31.
            return Objects.hash(*elements)
        }

        // Takes over the continuation cached in a dispatched continuation when it can be reset, otherwise creates a new one.
        @JvmStatic
        fun r(delegate: Continuation<Any?>): kotlinx.coroutines.l<Any?> {
            // Any delegate that is not an e gets a fresh l built with 1; the fallback at the end
            // passes 2 instead.
            if (delegate !is kotlinx.coroutines.internal.e) {
                return kotlinx.coroutines.l<Any?>(1, delegate)
            }
            var cancellable: kotlinx.coroutines.l<Any?>? = null
            var reusable: kotlinx.coroutines.l<Any?>?
            loop@ while (true) {
                // Spins on the delegate's field read through h. A null is claimed by storing the
                // marker, a cached l is taken by compare-and-set, and the marker or a Throwable
                // means the field is read again.
                val updater = kotlinx.coroutines.internal.e.h
                val current = updater.get(delegate)
                val marker = kotlinx.coroutines.internal.f.b
                cancellable = null
                if (current == null) {
                    updater.set(delegate, marker)
                    reusable = null
                    break@loop
                }
                if (current is kotlinx.coroutines.l<*>) {
                    do {
                        if (updater.compareAndSet(delegate, current, marker)) {
                            @Suppress("UNCHECKED_CAST")
                            reusable = current as kotlinx.coroutines.l<Any?>
                            break@loop
                        }
                    } while (updater.get(delegate) === current)
                    continue@loop
                }
                if (current !== marker && current !is Throwable) {
                    throw IllegalStateException("Inconsistent state $current")
                }
            }

            if (reusable != null) {
                val stateUpdater = kotlinx.coroutines.l.g
                val state = stateUpdater.get(reusable)
                // A reused l whose state is a v with a non-null d is not handed out. n() is called
                // on it and a new l is built instead.
                if (state is kotlinx.coroutines.v && state.d != null) {
                    reusable.n()
                } else {
                    // Otherwise its two fields are reset to fixed values before it is returned as
                    // the reused continuation.
                    kotlinx.coroutines.l.f_3.set(reusable, 536870911)
                    stateUpdater.set(reusable, kotlinx.coroutines.b.a)
                    cancellable = reusable
                }
                if (cancellable != null) {
                    return cancellable
                }
            }

            return kotlinx.coroutines.l<Any?>(2, delegate)
        }

        @JvmStatic
        fun f(scope: io.ktor.client.statement.c) {
            // Throws if the context has no element under that key, or if the element is not a CompletableJob.
            val parentJob = scope.coroutineContext[kotlinx.coroutines.Job.Key]!! as kotlinx.coroutines.CompletableJob
            // The Boolean from complete() is ignored, so a job that is already completing or
            // complete passes silently.
            parentJob.complete()
        }

        @JvmStatic
        fun t(
            continuation: kotlinx.coroutines.CancellableContinuation<*>,
            jobHandle: kotlinx.coroutines.i,
        ) {
            (continuation as? kotlinx.coroutines.l<*>)?.run {
                this.u(jobHandle)
                return
            }
            // Only l is accepted; any other CancellableContinuation implementation throws.
            throw UnsupportedOperationException("third-party implementation of CancellableContinuation is not supported")
        }

        @JvmStatic
        public fun g(byteArrays: Array<ByteArray>): ByteArray? {
            val totalSize = byteArrays.sumOf { it.size }
            return when {
                // No arrays give a new empty array, and a single array is returned as the same
                // instance, which the caller then shares. The result is never null despite the
                // type. Otherwise the arrays are copied in order, so [1, 2] and [3] give [1, 2,
                // 3].
                byteArrays.isEmpty() -> ByteArray(0)
                byteArrays.size == 1 -> byteArrays[0]
                else -> {
                    val output = ByteBuffer.allocate(totalSize)
                    byteArrays.forEach { output.put(it) }
                    return output.array()
                }
            }
        }

        @JvmStatic
        fun A(size: Long, scaleFactor: Long): Long {
            // scaleFactor uses the layout e builds: the high 32 bits hold the factor for width and
            // the low 32 bits the factor for height. With factors 2 and 0.5, and with f.d and f.b
            // giving 100 and 40, e0.a receives 200 and 20.
            val width = androidx.compose.ui.geometry.f.d(size)
            val unspecified = androidx.compose.ui.layout.g0.a
            if (scaleFactor == unspecified) {
                throw IllegalStateException("ScaleFactor is unspecified")
            }
            val scaledWidth = Float.fromBits(scaleFactor.shr(32).toInt()) * width
            val height = androidx.compose.ui.geometry.f.b(size)
            if (scaleFactor == unspecified) {
                throw IllegalStateException("ScaleFactor is unspecified")
            }
            return androidx.compose.foundation.text.e0.a(
                scaledWidth,
                Float.fromBits(scaleFactor.and(0xFFFFFFFF).toInt()) * height
            )
        }

        @JvmStatic
        fun B(value: androidx.compose.ui.text.input.E): ExtractedText {
            val text = ExtractedText()
            val string = value.a.a
            text.text = string
            // startOffset 0 and partialStartOffset -1 report the whole text rather than a partial
            // change, and partialEndOffset is its length.
            text.startOffset = 0
            text.partialEndOffset = string.length
            text.partialStartOffset = -1
            val selection = value.b
            text.selectionStart = androidx.compose.ui.text.z.e(selection)
            text.selectionEnd = androidx.compose.ui.text.z.d(selection)
            // Single-line text when there is no line break.
            text.flags = if (!value.a.a.contains('\n')) 1 else 0
            return text
        }

        @JvmStatic
        fun b(velocity: Float, mask: Int): androidx.compose.animation.core.o<*, *> {
            // Bit value 2 of mask discards velocity and starts from 0; other bits are ignored.
            val initialVelocity = if ((mask and 2) != 0) 0.0f else velocity
            return androidx.compose.animation.core.o(
                y0.a_4,
                0.0f,
                androidx.compose.animation.core.q(initialVelocity),
                Long.MIN_VALUE,
                Long.MIN_VALUE,
                false
            )
        }

        @JvmStatic
        fun d(
            resourceId: Int,
            weight: androidx.compose.ui.text.font.v?,
            mask: Int,
        ): androidx.compose.ui.text.font.D {
            // Same flag rule: bit value 2 of mask replaces weight with v.f, even when weight is
            // non-null.
            val fontWeight = if ((mask and 2) != 0) androidx.compose.ui.text.font.v.f else weight
            return androidx.compose.ui.text.font.D(resourceId, fontWeight, 0, androidx.compose.ui.text.font.u(), 0)
        }

        @JvmStatic
        fun e(x: Float, y: Float): Long {
            val high = x.toRawBits().toLong()
            // y's raw bits are masked to 32 bits because the Long conversion sign-extends a
            // negative y, which would otherwise overwrite x in the high half.
            val packed = (y.toRawBits().toLong() and 0xFFFFFFFFL) or (high shl 32)
            androidx.compose.ui.layout.g0.b
            return packed
        }

        @JvmStatic
        fun o(resultIntent: StripeIntent): String? {
            // Returns k only for a PaymentIntent; any other StripeIntent gives null.
            return (resultIntent as? PaymentIntent)?.k
        }

        @JvmStatic
        fun p(key: org.bouncycastle.crypto.params.a, attributes: org.bouncycastle.asn1.A): ByteArray? {
            // Only keys whose a_4 is true are accepted, and any other key throws before encoding.
            // Any Exception while building or encoding becomes null, while Errors still propagate.
            if (!key.a_4) throw IllegalArgumentException("public key found")
            return try {
                org.bouncycastle.pqc.crypto.util.b.a(key, attributes).g()
            } catch (e: Exception) {
                null
            }
        }

        @JvmStatic
        fun q(key: org.bouncycastle.crypto.params.a): ByteArray? {
            // The mirror of p: only keys whose a_4 is false pass, and failures also become null.
            if (key.a_4) throw IllegalArgumentException("private key found")
            return try {
                org.bouncycastle.pqc.crypto.util.d.a(key).g()
            } catch (e: Exception) {
                null
            }
        }

        // Removes the entry matching key (and entry, when values are given) from the compact hash table
        // and returns its index, or -1 if there is none.
        @JvmStatic
        fun v(key: Any?, entry: Any?, hash: Int, mapping: Any, next: IntArray,
              keys: Array<Any?>, values: Array<Any?>?): Int {
            val smearedHash = com.payu.custombrowser.util.Helpers.smearHash(key)
            // The hash argument serves as the bucket mask: its bits pick the bucket, and the bits
            // outside it form the prefix stored with each entry.
            val tableIndex = smearedHash and hash
            // Buckets hold 1-based entry indices, so 0 means empty, and the decrement below turns
            // a stored value into an index into next, keys and values.
            var entryIndex = x(tableIndex, mapping)
            if (entryIndex == 0) {
                return -1
            }
            val notMask = hash.inv()
            val hashPrefix = smearedHash and notMask
            var last = -1
            // For mask 7 and smeared hash 26, the bucket is 2 and the prefix is 24. If bucket 2
            // holds 3 and next[2] is 24, entry 2 matches, bucket 2 is set to 0 and 2 is returned.
            while (true) {
                entryIndex--
                val entryBits = next[entryIndex]
                // An entry matches when its stored prefix equals this key's, the keys are equal by
                // ==, and, if values are given, the values are equal too.
                if ((entryBits and notMask) == hashPrefix && key == keys[entryIndex]
                    && (values == null || entry == values[entryIndex])) {
                    // Unlinking copies the match's successor into the bucket when the match was
                    // first in the chain; otherwise it goes into the low bits of its predecessor.
                    val newNext = entryBits and hash
                    if (last == -1) {
                        y(mapping, tableIndex, newNext)
                    } else {
                        next[last] = u(next[last], newNext, hash)
                    }
                    return entryIndex
                }
                val nextIndex = entryBits and hash
                if (nextIndex == 0) {
                    return -1
                }
                last = entryIndex
                entryIndex = nextIndex
            }
        }

        // Picks the narrowest array type that can hold indices up to the table size.
        @JvmStatic
        fun k(buckets: Int): Any {
            // For example, 256 gives a ByteArray, 512 a ShortArray and 131072 an IntArray, while
            // 300 or 1 throws.
            if (buckets < 2 || buckets > 1073741824 || java.lang.Integer.highestOneBit(buckets) != buckets) {
                throw IllegalArgumentException("must be power of 2 between 2^1 and 2^30: $buckets")
            }
            if (buckets <= 256) {
                return ByteArray(buckets)
            }
            if (buckets <= 65536) {
                return ShortArray(buckets)
            }
            return IntArray(buckets)
        }

        @JvmStatic
        fun x(index: Int, mapping: Any): Int {
            return if (mapping is ByteArray) {
                // Reads are unsigned, so a stored byte of -1 comes back as 255 and a short of -1
                // as 65535; y truncates the same way on write.
                mapping[index].toInt() and 0xFF
            } else if (mapping is ShortArray) {
                mapping[index].toInt() and 0xFFFF
            } else {
                (mapping as IntArray)[index]
            }
        }

        @JvmStatic
        fun y(mapping: Any, index: Int, value: Int) {
            if (mapping is ByteArray) {
                mapping[index] = value.toByte()
            } else if (mapping is ShortArray) {
                mapping[index] = value.toShort()
            } else {
                (mapping as IntArray)[index] = value
            }
        }

        @JvmStatic
        fun u(first: Int, second: Int, notMask: Int): Int {
            // The parameter named notMask is used as the mask itself: first keeps its bits outside
            // it and second supplies the bits inside it, so with 255, 0x1234 and 0x56 give 0x1256.
            return first and notMask.inv() or (second and notMask)
        }

        @JvmStatic
        fun n(array: Any): com.fasterxml.jackson.databind.util.b {
            // Array.getLength accepts primitive and object arrays alike and throws
            // IllegalArgumentException for a non-array.
            val length = java.lang.reflect.Array.getLength(array)
            val type = array.javaClass
            return com.fasterxml.jackson.databind.util.b(type, length, array)
        }

        @JvmStatic
        fun <T : Enum<T>> i(
            serialName: String,
            values: Array<T>,
            names: Array<String?>,
            annotations: Array<Array<Annotation>?>,
        ): kotlinx.serialization.internal.C<T> {
            val descriptor: kotlinx.serialization.internal.q0 =
                kotlinx.serialization.internal.A(serialName, values.size)
            var index = 0
            for (value in values) {
                // getOrNull lets names and annotations be shorter than values. A missing or null
                // name falls back to the enum constant's name, and a missing entry adds no
                // annotations.
                val elementName = names.getOrNull(index) ?: value.name
                descriptor.k(elementName, false)
                val elementAnnotations = annotations.getOrNull(index)
                if (elementAnnotations != null) {
                    for (annotation in elementAnnotations) {
                        val elementIndex = descriptor.d
                        val propertiesAnnotations = descriptor.f
                        // Each annotation joins the list in f at slot d, which is created with
                        // capacity 1 the first time that slot is null.
                        var list = propertiesAnnotations[elementIndex]
                        if (list == null) {
                            list = ArrayList(1)
                            propertiesAnnotations[descriptor.d] = list
                        }
                        list.add(annotation)
                    }
                }
                index++
            }
            val serializer = kotlinx.serialization.internal.C(serialName, values)
            serializer.b = descriptor
            return serializer
        }

        @JvmStatic
        fun <T : Enum<T>> j(serialName: String, values: Array<T>): kotlinx.serialization.internal.C<T> {
            return kotlinx.serialization.internal.C(serialName, values)
        }

        @JvmStatic
        fun w(
            modifier: androidx.compose.ui.g,
            elevation: Float,
            shape: androidx.compose.ui.graphics.r0?,
            mask: Int,
        ): androidx.compose.ui.g {
            // Bit value 2 of mask replaces shape with m0.a. Bit value 4 sets clip to elevation >
            // 0; otherwise clip stays false.
            val resolvedShape = if ((mask and 2) != 0) androidx.compose.ui.graphics.m0.a else shape
            val clip = if ((mask and 4) != 0) elevation.compareTo(0f) > 0 else false
            val color = androidx.compose.ui.graphics.f0.a
            // With elevation 0 and no clip, the modifier is returned unchanged; elevation 4 wraps
            // it even when clip is false.
            return if (elevation.compareTo(0f) > 0 || clip) {
                androidx.compose.ui.platform.F0.a(
                    modifier,
                    androidx.compose.ui.platform.F0.a_4,
                    androidx.compose.ui.graphics.d0.a(
                        androidx.compose.ui.draw.n(elevation, resolvedShape, clip, color, color)
                    )
                )
            } else {
                modifier
            }
        }

        @JvmStatic
        fun z(t: Throwable) {
            // Rethrows VirtualMachineError, ThreadDeath and LinkageError; any other Throwable
            // returns normally, leaving the caller to handle it.
            when (t) {
                is VirtualMachineError -> throw t
                is ThreadDeath -> throw t
                is LinkageError -> throw t
            }
        }

        // Runs block with value under the given context and restores the previous thread context afterwards.
        @JvmStatic
        fun C(
            context: CoroutineContext,
            value: Any?,
            countOrElement: Any?,
            block: Function2<Any?, Any?, Any?>,
            completion: Continuation<Any?>,
        ): Any? {
            // The value from v.c is passed back to v.a in finally, so the context is restored
            // whether block returns, suspends or throws.
            val oldValue = kotlinx.coroutines.internal.v.c(context, countOrElement)
            val result: Any?
            try {
                val frame = kotlinx.coroutines.flow.internal.x<Any?>(completion, context)
                // A block that is not an a is started through startCoroutineUninterceptedOrReturn; an a is invoked directly.
                result = if (block !is kotlin.coroutines.jvm.internal.a) {
                    (block as suspend Any?.() -> Any?).startCoroutineUninterceptedOrReturn(value, frame)
                } else {
                    block.invoke(value, frame)
                }
            } finally {
                kotlinx.coroutines.internal.v.a(context, oldValue)
            }
            // When block suspends, completion is passed to h.c before COROUTINE_SUSPENDED is
            // returned to the caller.
            if (result === kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) {
                kotlin.coroutines.jvm.internal.h.c(completion)
            }
            return result
        }

        @JvmStatic fun h(value: androidx.compose.animation.core.o<Any?, Any?>, configuredValue: Float): androidx.compose.animation.core.o<Any?, Any?> {
            // Copies value with configuredValue as the second argument and a new q built from
            // value.c's a; value.c must be a q or the cast throws.
            return androidx.compose.animation.core.o(
                value.a_4,
                configuredValue,
                androidx.compose.animation.core.q((value.c as androidx.compose.animation.core.q).a),
                value.d_3,
                value.e,
                value.f
            )
        }
    }

}
