/*
 * Implements several unrelated interfaces on one object whose untyped value field is cast to
 * whatever each interface needs: a keyframe list for point animation, a package-prefix string for
 * socket matching, a StateFlow for awaitValue, a map from annotation class to annotation, and
 * other holders. Each method assumes value already has the type it casts to, so calling through an
 * interface the holder was not built for throws ClassCastException. kind is read only by the
 * secondary constructor, which seeds value for kind 7, and by toString; merge builds kind-2 map
 * holders.
 */
package com.airbnb.lottie.model.animatable

import android.graphics.PointF
import android.view.View
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation
import com.airbnb.lottie.animation.keyframe.PathKeyframeAnimation
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation
import com.airbnb.lottie.value.Keyframe
import com.valmerix.activity.CourseAnalysisActivity
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.google.android.play.core.integrity.n
import com.google.android.play.core.integrity.s
import com.google.android.play.integrity.internal.o
import com.google.android.play.integrity.internal.r
import javax.net.ssl.SSLSocket
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import okhttp3.internal.platform.android.AndroidSocketAdapter
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter

// Shared holder: what value holds depends on the interface the instance is used through; kind selects the toString form.
class SharedHolder(
    @JvmField var value: Any?,
    @JvmField val kind: Int
) : IFillFormatter, AnimatableValue<PointF, PointF>, o, DeferredSocketAdapter.Factory, com.fasterxml.jackson.databind.util.a {

    companion object {
        @JvmStatic
        fun merge(e1: SharedHolder?, e2: SharedHolder?): SharedHolder? {
            // A null, non-map or empty first holder yields the second unchanged, even if that is
            // null; the next line is the mirror check for the second holder.
            if (e1?.value !is HashMap<*, *> || (e1.value as HashMap<*, *>).isEmpty()) return e2
            if (e2?.value !is HashMap<*, *> || (e2.value as HashMap<*, *>).isEmpty()) return e1

            val map = HashMap<Class<*>, Annotation>()
            (e2.value as HashMap<*, *>).values.forEach { anno ->
                anno as Annotation
                // Keys are rebuilt from each annotation's own class, so the merged map is indexed
                // by annotation type whatever keys the source maps used.
                map[anno.annotationClass.java] = anno
            }

            // Entries of e1 win over those of e2.
            (e1.value as HashMap<*, *>).values.forEach { anno ->
                anno as Annotation
                map[anno.annotationClass.java] = anno
            }
            // For e1 {A→a1} and e2 {A→a2, B→b2}, the result maps A→a1 and B→b2 in a new kind-2
            // holder, and neither input is changed.
            return SharedHolder(map, 2)
        }
    }

    constructor(kind: Int) : this(
        when (kind) {
            // Form 7 stores the package prefix that matchesSocket compares against; every other
            // form starts with value null.
            7 -> "com.google.android.gms.org.conscrypt"
            else -> null
        },
        kind
    )

    override fun getKeyframes(): List<Keyframe<PointF>> {
        return value as List<Keyframe<PointF>>
    }

    override fun isStatic(): Boolean {
        val keyframes = value as List<Keyframe<PointF>>
        // Only a list of exactly one keyframe that is itself static counts as static; an empty or
        // longer list gives false.
        return keyframes.size == 1 && keyframes[0].isStatic()
    }

    override fun createAnimation(): BaseKeyframeAnimation<PointF, PointF> {
        val keyframes = value as List<Keyframe<PointF>>
        // The choice rests on the first keyframe alone, so the list must not be empty.
        if (keyframes[0].isStatic()) {
            return PointKeyframeAnimation(keyframes)
        }
        return PathKeyframeAnimation(keyframes)
    }

    override fun a(): Any {
        return s((value as r).a() as n)
    }

    override fun matchesSocket(socket: SSLSocket): Boolean {
        // The trailing dot makes the prefix match whole package segments, so a class whose package
        // merely begins with the same letters does not match.
        return socket.javaClass.name.startsWith("${value as String}.")
    }

    override fun create(socket: SSLSocket): SocketAdapter {
        var clazz: Class<in SSLSocket> = socket.javaClass
        val clazzOrg = clazz

        // Walks up from the socket's runtime class until a class with this simple name is found;
        // reaching the top of the hierarchy throws AssertionError.
        while (clazz.simpleName != "OpenSSLSocketImpl") {
            clazz = clazz.superclass ?: throw AssertionError("No OpenSSLSocketImpl superclass of socket of type $clazzOrg")
        }

        return AndroidSocketAdapter(clazz)
    }

    // Returns the current value, or suspends until a non-null one is available.
    suspend fun awaitValue() : Any? {
        val flow = value as StateFlow<Any?>
        return flow.value ?: flow.filterNotNull().first()
    }

    override fun getFillLinePosition(
        dataSet: ILineDataSet?,
        dataProvider: LineDataProvider?
    ): Float {
        // The fill line sits at the F value of the activity chart's left axis; dataSet and
        // dataProvider are ignored.
        return (value as CourseAnalysisActivity).lineChart.getAxisLeft().F
    }

    fun has(v : Class<*>) : Boolean {
        // A null map counts as empty here and in get, size and a(cs), which give null, 0 and
        // false.
        val hashMap = value as HashMap<*, *>? ?: return false

        return hashMap.containsKey(v)
    }

    override fun get(v: Class<*>): Annotation? {
        val hashMap = value as HashMap<*, *>? ?: return null

        return hashMap[v] as Annotation?
    }

    fun showThumb() {
        val outer = value as com.futuremind.recyclerviewfastscroll.viewprovider.d
        // b.cancel() runs on every call; the remaining steps run only when the thumb was
        // INVISIBLE, so a GONE or already visible thumb is left as it is.
        outer.b.cancel()
        val thumb = outer.a
        if (thumb.visibility == View.INVISIBLE) {
            thumb.visibility = View.VISIBLE
            outer.a()
            outer.c.start()
        }
    }

    override fun size(): Int {
        val hashMap = value as HashMap<*, *>? ?: return 0

        return hashMap.size
    }

    override fun toString(): String {
        return when(kind){
            // Only kind 2 prints the map, with "[null]" when it is missing; every other kind uses
            // the default Object form.
            2 -> {
                ((value as HashMap<*, *>?)?.toString() ?: "[null]")
            }
            else -> super.toString()
        }
    }

    override fun a(cs: Array<out Class<*>>): Boolean {
        val hashMap = value as HashMap<*, *>? ?: return false

        // Returns true as soon as any listed class is a key; an empty array gives false.
        cs.forEach { v ->
            if (hashMap.containsKey(v)) return true
        }

        return false
    }
}
