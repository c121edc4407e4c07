/*
 * Runs one of several actions on target, chosen by actionId, as a one-argument function: s0 on an
 * l0, cancelling a CancellationSignal, showing or hiding a fragment's toggle view from a Boolean,
 * or, for any other id, handing p1 the body of a TLS 1.2 ClientHello. That last branch passes, in
 * order, the version code, the bytes of handshake.d, a 32-byte zero session id with its length,
 * the cipher suites, one compression method and an extensions block. Each extension is built in
 * its own builder first, so the block's total length can be summed before any extension is passed
 * on.
 */
package androidx.compose.animation.core

import android.os.CancellationSignal
import android.view.View
import com.valmerix.databinding.FragmentMyActivityBinding
import com.valmerix.fragment.MyActivityFragment
import kotlin.jvm.functions.Function1

/**
 * The arity given to Lambda is 1, matching invoke's single parameter; both fields are set once, so
 * an instance always takes the same branch.
 */
class ActionFunction(@JvmField val target: Any?, @JvmField val actionId: Int) : kotlin.jvm.internal.Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // actionId picks the action and fixes the type target must have; a mismatched pair fails with
        // ClassCastException.
        when (actionId) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                return s0(target as l0<Any?>)
            }
            1 -> {
                (target as CancellationSignal).cancel()
                return Unit
            }
            2 -> {
                // p1 must be a Boolean here. The same value goes to attemptedExpanded and chooses
                // VISIBLE or GONE, and GONE also removes toggleView from layout.
                val isChecked = p1 as Boolean
                val fragment = target as MyActivityFragment

                fragment.attemptedExpanded = isChecked

                if (isChecked) (fragment.binding as FragmentMyActivityBinding).toggleView.visibility = View.VISIBLE
                else (fragment.binding as FragmentMyActivityBinding).toggleView.visibility = View.GONE
                return Unit
            }
            else -> {
                // Every actionId other than 0, 1 and 2 lands here, negative ones included. p1 must
                // be a j, and a failed cast throws before anything is passed to it.
                p1 as io.ktor.utils.io.core.j

                val version = io.ktor.network.tls.G.TLS12
                val handshake = target as io.ktor.network.tls.p
                val configuration = handshake.a_4
                val cipherSuites = configuration.d
                // Left all zero; the byte 32 handed over just before it is its length, so the two
                // must change together.
                val sessionId = ByteArray(32)
                val random = handshake.d

                androidx.cardview.widget.a.L(p1, version.code.toShort())
                androidx.browser.trusted.g.L(p1, random, 0, random.size)
                p1.M(32.toByte())
                androidx.browser.trusted.g.L(p1, sessionId, 0, 32)
                // Two bytes per suite: three suites give 6, followed by each suite's a value.
                androidx.cardview.widget.a.L(p1, (cipherSuites.size * 2L).toShort())
                for (cipher in cipherSuites) {
                    androidx.cardview.widget.a.L(p1, cipher.a)
                }
                // A count of 1 followed by the single method 0.
                p1.M(1)
                p1.M(0x0000.toByte())
                val extensions = mutableListOf<io.ktor.utils.io.core.k>()

                val algorithms = io.ktor.network.tls.extensions.h.a_4
                val signatureBuilder = io.ktor.utils.io.core.s.a(0)
                extensions.add(
                    try {
                        androidx.cardview.widget.a.L(
                            signatureBuilder,
                            io.ktor.network.tls.extensions.j.SIGNATURE_ALGORITHMS.code
                        )
                        // Each algorithm contributes its a and b codes, one byte each. So 4
                        // algorithms give a list length of 8 and an extension length of 10, where
                        // the extra 2 covers the list-length field.
                        val length = 2 * algorithms.size
                        androidx.cardview.widget.a.L(signatureBuilder, (length + 2).toShort())
                        androidx.cardview.widget.a.L(signatureBuilder, length.toShort())
                        for (algorithm in algorithms) {
                            signatureBuilder.M(algorithm.a.code)
                            signatureBuilder.M(algorithm.b.code)
                        }
                        signatureBuilder.H()
                    } catch (e: Throwable) {
                        signatureBuilder.close()
                        throw e
                    }
                )

                val namedCurves = io.ktor.network.tls.extensions.d.a
                val curvesBuilder = io.ktor.utils.io.core.s.a(0)
                extensions.add(
                    try {
                        // With at most 16382 curves, length + 2 is at most 32766, which still fits
                        // in a Short without wrapping.
                        if (namedCurves.size > 16382) {
                            throw IllegalArgumentException("Too many named curves provided: at most 16382 could be provided")
                        }

                        androidx.cardview.widget.a.L(
                            curvesBuilder,
                            io.ktor.network.tls.extensions.j.ELLIPTIC_CURVES.code
                        )
                        val length = 2 * namedCurves.size
                        androidx.cardview.widget.a.L(curvesBuilder, (length + 2).toShort())
                        androidx.cardview.widget.a.L(curvesBuilder, length.toShort())
                        for (curve in namedCurves) {
                            androidx.cardview.widget.a.L(curvesBuilder, curve.code)
                        }
                        curvesBuilder.H()
                    } catch (e: Throwable) {
                        curvesBuilder.close()
                        throw e
                    }
                )

                val ecPointFormats = io.ktor.network.tls.extensions.f.a
                val formatsBuilder = io.ktor.utils.io.core.s.a(0)
                extensions.add(
                    try {
                        androidx.cardview.widget.a.L(
                            formatsBuilder,
                            io.ktor.network.tls.extensions.j.EC_POINT_FORMAT.code
                        )
                        // Formats are one byte each and the count itself is one byte, so 2 formats
                        // give an extension length of 3.
                        val length = ecPointFormats.size
                        androidx.cardview.widget.a.L(formatsBuilder, (1 + length).toShort())
                        formatsBuilder.M(length.toByte())
                        for (format in ecPointFormats) {
                            formatsBuilder.M(format.code)
                        }
                        formatsBuilder.H()
                    } catch (e: Throwable) {
                        formatsBuilder.close()
                        throw e
                    }
                )

                // The server-name extension is added only when configuration.e is non-null.
                configuration.e?.let { serverName ->
                    val nameBuilder = io.ktor.utils.io.core.s.a(0)
                    extensions.add(
                        try {
                            if (serverName.length >= 32762) {
                                throw IllegalArgumentException("Server name length limit exceeded: at most 32762 characters allowed")
                            }

                            androidx.cardview.widget.a.L(
                                nameBuilder,
                                io.ktor.network.tls.extensions.j.SERVER_NAME.code
                            )
                            // For a 10-character name this passes 15, then 13, then the type 0,
                            // then 10, then the characters. Rejecting lengths of 32762 and up
                            // keeps length + 5 at most 32766.
                            androidx.cardview.widget.a.L(nameBuilder, (serverName.length + 5).toShort())
                            androidx.cardview.widget.a.L(nameBuilder, (serverName.length + 3).toShort())
                            nameBuilder.M(0)
                            androidx.cardview.widget.a.L(nameBuilder, serverName.length.toShort())
                            androidx.activity.compose.f.K(nameBuilder, serverName)
                            nameBuilder.H()
                        } catch (e: Throwable) {
                            nameBuilder.close()
                            throw e
                        }
                    )
                }

                // The total is handed to p1 before any packet, so every extension must already be
                // built; without a server name it covers three packets.
                val extensionsSize = extensions.sumBy { it.m().toInt() }
                androidx.cardview.widget.a.L(p1, extensionsSize.toShort())
                for (ext in extensions) {
                    p1.t(ext)
                }
                return Unit
            }
        }
    }

}
