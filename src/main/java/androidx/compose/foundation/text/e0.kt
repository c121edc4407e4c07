/*
 * Bundles an int-tagged object with a set of unrelated static helpers. The instance side returns a
 * fresh ConcurrentHashMap from c(), a new single-thread executor from a(), and a
 * PaymentMethodsList built from a JSON "data" array in b(). The companion offers several groups of
 * helpers: int and float packing into longs, a Compose node root lookup, an alpha modifier
 * shortcut, and a descendant view search. It also moves a cursor by grapheme with emoji awareness,
 * and serializes and reads back byte-valued short matrices and cubes. The rest are exception
 * throwers and a URL parser that fills a builder with scheme, credentials, host, port, path, query
 * and fragment.
 */
package androidx.compose.foundation.text

import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import com.stripe.android.core.model.StripeModel
import com.stripe.android.model.PaymentMethodsList
import io.ktor.http.URLDecodeException
import java.nio.charset.Charset
import java.nio.charset.CharsetEncoder
import java.text.BreakIterator
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.max
import kotlin.math.min
import org.json.JSONArray
import org.json.JSONObject

/**
 * The only state is a_4, fixed at construction; none of the methods change it, and only c() reads
 * it.
 */
@Suppress("FunctionNaming")
class e0(@JvmField val a_4: Int) : com.google.android.play.core.assetpacks.internal.i, com.google.gson.internal.g, com.nimbusds.jose.shaded.gson.internal.j, com.stripe.android.core.model.parsers.a {
    /**
     * Every call builds a new empty ConcurrentHashMap, so two callers never share a map through
     * this method.
     */
    override fun c(): Any = when (a_4) {
        14 -> ConcurrentHashMap<Any, Any>()
        else -> ConcurrentHashMap<Any, Any>()
    }

    override fun a(): Any {
        // Each call creates a new executor with its own worker thread, using the thread factory
        // that O0 provides.
        val service: ExecutorService = Executors.newSingleThreadExecutor(com.google.android.play.core.assetpacks.O0())
        // d() throws NullPointerException only when its argument is null, so this call only checks
        // the executor before it is returned.
        d(service)
        return service
    }

    /**
     * Any failure in building the element list yields an empty list rather than a partial one. For
     * example, a "data" array of three entries whose second entry is a number gives zero payment
     * methods, not two.
     */
    override fun b(json: JSONObject): StripeModel = PaymentMethodsList(
        runCatching {
            // A missing or non-array "data" key falls back to an empty array, which produces an
            // empty list.
            json.optJSONArray("data")
                ?: JSONArray()
        }.mapCatching {
            // optJSONObject gives null for a non-object element, and the !! then throws;
            // mapCatching turns that into a failure.
            List(it.length()) { index ->
                com.stripe.android.model.parsers.n.a(
                    it.optJSONObject(index)!!,
                )
            }
        }.getOrElse {
            // Both a thrown parser exception and the null assertion end up here.
            emptyList()
        },
    )

    companion object {
        @JvmStatic
        fun v(array: Array<Any?>): androidx.core.view.Y = androidx.core.view.Y(array)

        // Packs two ints into a long, the first one in the high half
        @JvmStatic
        fun h(val1: Int, val2: Int): Long = (val1.toLong() shl 32) or (val2.toLong() and 0xffffffffL)

        @JvmStatic
        fun i(val1: Int, val2: Int): Boolean = val1 == val2

        // Passes the raw IEEE bit patterns of both floats to h, with the first float in the high
        // half. Raw bits keep NaN payloads as they are. h masks its second value with 0xffffffff,
        // so a negative low half never spreads into the high half. For example, h(1, -1) =
        // 0x00000001FFFFFFFF, and a(1f, 0f) = 0x3F80000000000000.
        @JvmStatic
        fun a(val1: Float, val2: Float): Long = h(java.lang.Float.floatToRawIntBits(val1), java.lang.Float.floatToRawIntBits(val2))

        // Only builds the exception; the caller must throw it. The message always reports the
        // offset as 0.
        @JvmStatic
        fun u(length: Int, arrayLength: Int): IndexOutOfBoundsException = IndexOutOfBoundsException("0 (offset) + $length (length) > $arrayLength (array.length)")

        // Walks up the parent chain to the root node
        @JvmStatic
        fun s(node: androidx.compose.ui.node.N): androidx.compose.ui.node.N {
            // The walk starts two i links below the given node.
            var root = node.i.i
            // It follows x().c links until one is missing, so the last node reached has no further
            // link.
            while (root.x()?.c != null) {
                root = root.x()!!.c!!
            }
            // The X0() result is asserted with !!, so a null there throws NullPointerException.
            return root.y.c.X0()!!
        }

        @JvmStatic
        fun e(g: androidx.compose.ui.g, alpha: Float): androidx.compose.ui.g = when {
            // Only an exact 1.0f returns g untouched. Any other value, even one very close to 1,
            // goes through d0.b.
            alpha == 1.0f -> g
            else -> androidx.compose.ui.graphics.d0.b(g, 0f, 0f, alpha, 0f, null, true, 126971)
        }

        @JvmStatic
        fun k(id: Int, view: View): View? {
            // A plain View yields null, even when its own id matches.
            if (view !is ViewGroup) {
                return null
            }

            // Only descendants are searched. Children are tried in index order, and findViewById
            // checks each child and its subtree, so the first match in that order wins.
            for (i in 0 until view.childCount) {
                val v = view.getChildAt(i).findViewById<View?>(id)
                if (v != null) {
                    return v
                }
            }

            return null
        }

        @JvmStatic
        fun l(offset: Int, text: String): Int {
            // The emoji path is used only when g.c() is true and the instance's b() equals 1;
            // otherwise it goes straight to BreakIterator.
            val emojiCompat = if (androidx.emoji2.text.g.c()) {
                androidx.emoji2.text.g.a().takeIf { it.b() == 1 }
            } else {
                null
            }
            var match: Int? = null
            if (emojiCompat != null) {
                val processor = emojiCompat.e.b
                val spanEnd = run {
                    // An offset outside [0, length) skips the emoji lookup. For offset ==
                    // text.length the BreakIterator then returns DONE (-1), while a negative
                    // offset makes following() throw IllegalArgumentException.
                    if (offset < 0 || offset >= text.length) {
                        return@run -1
                    }
                    val chars: CharSequence = text
                    if (chars is Spanned) {
                        val spans = chars.getSpans(offset, offset + 1, androidx.emoji2.text.n::class.java)
                        if (spans.isNotEmpty()) {
                            return@run chars.getSpanEnd(spans[0])
                        }
                    }
                    // The processor scans a window of at most 16 chars on each side, clamped to
                    // the text. For example, offset 5 in a 10-char text scans 0 to 10. The
                    // result's c field is the candidate end, and -1 falls through to the
                    // BreakIterator.
                    processor.c(text, max(0, offset - 16), min(text.length, offset + 16), Int.MAX_VALUE, true, androidx.emoji2.text.m.c(offset)).c
                }
                if (spanEnd != -1) {
                    match = spanEnd
                }
            }

            if (match != null) {
                return match
            }

            // A new BreakIterator is built on each call. following() returns the first character
            // boundary after offset, so a surrogate pair or combining sequence is stepped over as
            // one unit.
            return BreakIterator.getCharacterInstance().apply {
                setText(text)
            }.following(offset)
        }

        @JvmStatic
        fun m(offset: Int, text: String): Int {
            val emojiCompat = if (androidx.emoji2.text.g.c()) {
                androidx.emoji2.text.g.a().takeIf { it.b() == 1 }
            } else {
                null
            }
            var match: Int? = null
            if (emojiCompat != null) {
                // Clamping to 0 means offset 0 still inspects char 0. If no emoji is found there,
                // preceding(0) returns DONE (-1).
                val prevOffset = max(0, offset - 1)
                val processor = emojiCompat.e.b
                val spanStart = run {
                    if (prevOffset < 0 || prevOffset >= text.length) {
                        return@run -1
                    }
                    val chars: CharSequence = text
                    if (chars is Spanned) {
                        val spans = chars.getSpans(prevOffset, prevOffset + 1, androidx.emoji2.text.n::class.java)
                        if (spans.isNotEmpty()) {
                            return@run chars.getSpanStart(spans[0])
                        }
                    }
                    // Same clamped 16-char window as in l, but centred on prevOffset and taking
                    // the result's b field as the start.
                    processor.c(text, max(0, prevOffset - 16), min(text.length, prevOffset + 16), Int.MAX_VALUE, true, androidx.emoji2.text.m.c(prevOffset)).b
                }
                if (spanStart != -1) {
                    match = spanStart
                }
            }

            if (match != null) {
                return match
            }

            return BreakIterator.getCharacterInstance().apply {
                setText(text)
            }.preceding(offset)
        }

        @JvmStatic
        fun n(source: org.bouncycastle.pqc.crypto.rainbow.c, x: Int, y: Int, z: Int, isSymmetric: Boolean): Array<Array<ShortArray>> {
            // In symmetric mode each matrix stores only entries with j <= k, which is y*(y+1)/2
            // values. For example, y=3 and x=2 give 6*2 = 12 bytes. This count holds only when z
            // == y; a larger z would index past the byte array.
            val numElements = if (isSymmetric) (y * (y + 1) / 2) * x else x * y * z
            val bytes = ByteArray(numElements)
            // All random bytes are drawn at once before any entry is filled.
            source.nextBytes(bytes)
            var byteIndex = 0
            return Array(x) { Array(y) { ShortArray(z) } }.also {
                for (j in 0 until y) {
                    for (k in 0 until z) {
                        // The matrix index varies fastest, so consecutive bytes interleave across
                        // the x matrices. r() and x() use the same order.
                        for (i in 0 until x) {
                            // In symmetric mode entries below the diagonal are never written and
                            // stay 0.
                            if (!isSymmetric || j <= k) {
                                // Masking with 0xFF keeps values in 0..255, so byte -1 becomes 255
                                // rather than -1.
                                it[i][j][k] = (bytes[byteIndex].toUInt() and 0xFFu).toShort()
                                byteIndex++
                            }
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun o(source: org.bouncycastle.pqc.crypto.rainbow.c, x: Int, y: Int): Array<ShortArray> {
            // Fills an x-by-y matrix column by column from x*y random bytes.
            val bytes = ByteArray(x * y)
            source.nextBytes(bytes)
            return Array(x) { ShortArray(y) }.also {
                for (c in 0 until y) {
                    for (r in 0 until x) {
                        // The layout is column-major: byte c*x + r goes to row r, column c. For
                        // x=2, bytes 0 and 1 fill column 0.
                        it[r][c] = (bytes[c * x + r].toUInt() and 0xFFu).toShort()
                    }
                }
            }
        }

        @JvmStatic
        fun p(spec: androidx.work.impl.model.t): androidx.work.impl.model.m = androidx.work.impl.model.m(
            spec.a_4,
            spec.t_2,
        )

        @JvmStatic
        fun q(matrix: Array<ShortArray>): ByteArray {
            // Writes the same column-major layout that o() fills and w() reads. The matrix must be
            // non-empty and rectangular, since row lengths are taken from matrix[0].
            val numCols = matrix.size
            val numRows = matrix[0].size
            val bytes = ByteArray(numCols * numRows)
            for (row in 0 until numRows) {
                val offset = row * numCols
                for (col in 0 until numCols) {
                    // toByte keeps only the low 8 bits, so values above 255 are truncated; w()
                    // restores 0..255.
                    bytes[offset + col] = matrix[col][row].toByte()
                }
            }
            return bytes
        }

        @JvmStatic
        fun w(result: Array<ShortArray>, bytes: ByteArray, offset: Int): Int {
            val numCols = result.size
            val numRows = result[0].size
            for (row in 0 until numRows) {
                val baseOffset = offset + row * numCols
                for (col in 0 until numCols) {
                    result[col][row] = (bytes[baseOffset + col].toUInt() and 0xFFu).toShort()
                }
            }
            // Returns the number of bytes consumed, not an end position, so callers add it to
            // offset to read the next block.
            return numCols * numRows
        }

        @JvmStatic
        fun r(cube: Array<Array<ShortArray>>, isSymmetric: Boolean): ByteArray {
            val numMatrices = cube.size
            val numRows = cube[0].size
            val numCols = cube[0][0].size

            val numElements = if (isSymmetric) (numRows * (numRows + 1) / 2) * numMatrices else numMatrices * numRows * numCols

            val bytes = ByteArray(numElements)
            var byteIndex = 0
            for (row in 0 until numRows) {
                for (col in 0 until numCols) {
                    for (matrixIndex in 0 until numMatrices) {
                        if (!isSymmetric || row <= col) {
                            bytes[byteIndex++] = cube[matrixIndex][row][col].toByte()
                        }
                    }
                }
            }
            return bytes
        }

        @JvmStatic
        fun x(result: Array<Array<ShortArray>>, bytes: ByteArray, offset: Int, isSymmetric: Boolean): Int {
            val numMatrices = result.size
            val numRows = result[0].size
            val numCols = result[0][0].size

            var byteIndex = 0
            for (row in 0 until numRows) {
                for (col in 0 until numCols) {
                    for (matrixIdx in 0 until numMatrices) {
                        if (!isSymmetric || row <= col) {
                            result[matrixIdx][row][col] = (bytes[byteIndex + offset].toUInt() and 0xFFu).toShort()
                            byteIndex++
                        }
                    }
                }
            }

            // As with w(), this is a count of bytes read, relative to offset.
            return byteIndex
        }

        @JvmStatic
        fun d(value: Any?) {
            if (value == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }

        @JvmStatic
        fun f(matrix: Array<ShortArray>): Array<ShortArray> = Array(matrix.size) {
            ShortArray(
                0,
            )
        }.also {
            for (i in it.indices) {
                it[i] = org.bouncycastle.util.a.b(
                    matrix[i],
                )
            }
        }

        @JvmStatic
        fun g(cube: Array<Array<ShortArray>>): Array<Array<ShortArray?>> {
            // Every matrix is assumed to have at least as many rows as cube[0]. Fewer rows throw
            // an index error, and any extra rows are not carried over. An empty cube throws on
            // cube[0].
            val rowCount = cube[0].size
            return Array(cube.size) { arrayOfNulls<ShortArray>(rowCount) }.also {
                for (i in it.indices) {
                    for (j in 0 until cube[0].size) {
                        it[i][j] = org.bouncycastle.util.a.b(
                            cube[i][j],
                        )
                    }
                }
            }
        }

        @JvmStatic
        fun A(firstByte: Byte) {
            // Always throws. toUByte prevents a minus sign and padStart ensures two digits, so
            // byte -1 prints as 0xff and byte 10 as 0x0a.
            throw IllegalStateException("Unsupported byte code, first byte is 0x${firstByte.toUByte().toString(16).padStart(2, '0')}")
        }

        @JvmStatic
        fun j(longValue: Long, paramName: String) {
            // Always throws; the caller supplies the parameter name for the message.
            throw IllegalArgumentException("Long value $longValue of $paramName doesn't fit into 32-bit integer")
        }

        @JvmStatic
        fun y(codePoint: Int) {
            // The code point is shown as lowercase hex without a prefix, for example d800.
            throw IllegalArgumentException("Malformed code-point ${Integer.toHexString(codePoint)} found")
        }

        // Index of the first ':' outside square brackets, or -1
        @JvmStatic
        fun t(start: Int, end: Int, s: String): Int {
            // The result is an absolute index into s. For "[::1]:8080" scanned from 0, the answer
            // is 5.
            var idx = start
            var inBrackets = false

            while (idx < end) {
                val c = s[idx++]
                when {
                    // Brackets are not counted for nesting: any ']' ends bracket mode.
                    c == '[' -> inBrackets = true
                    c == ']' -> inBrackets = false
                    c == ':' && !inBrackets -> return idx - 1
                }
            }

            return -1
        }

        // Parses the trimmed URL string into the given builder
        @JvmStatic
        @Throws(URLDecodeException::class)
        fun z(result: io.ktor.http.u, urlString: String) {
            // urlString must contain a non-whitespace character. Otherwise both indexes are -1 and
            // the scheme check below throws StringIndexOutOfBoundsException.
            var urlStart = urlString.indexOfFirst { !it.isWhitespace() }
            val urlEnd = urlString.indexOfLast { !it.isWhitespace() }
            val endIndex = urlEnd + 1

            // This stays -1 while the scheme candidate is valid: a letter, followed by letters,
            // digits, '.', '+' or '-'.
            var firstNonLatinAlpha = if (urlString[urlStart] in 'a'..'z' || urlString[urlStart] in 'A'..'Z') -1 else urlStart
            var schemeLength = -1
            var i = urlStart

            while (i < endIndex) {
                val char = urlString[i]
                if (char == ':') {
                    require(firstNonLatinAlpha == -1) { "Illegal character in scheme at position $firstNonLatinAlpha" }
                    schemeLength = i - urlStart
                    break
                }

                if (char == '/' || char == '?' || char == '#') {
                    break
                }

                if (firstNonLatinAlpha == -1 && char !in 'a'..'z' && char !in 'A'..'Z' && char !in '0'..'9' && char != '.' && char != '+' && char != '-') {
                    firstNonLatinAlpha = i
                }
                i++
            }

            // A leading ':' gives length 0, so the builder's existing scheme is kept.
            if (schemeLength > 0) {
                val rawScheme = urlString.substring(urlStart, urlStart + schemeLength)
                // ASCII letters are lowered directly, other non-ASCII characters via Character.toLowerCase
                val schemeName = buildString(rawScheme.length) {
                    for (char in rawScheme) {
                        append(
                            when {
                                char in 'A'..'Z' -> char + 32
                                char.code < 0x80 -> char
                                else -> Character.toLowerCase(char)
                            },
                        )
                    }
                }
                // Known schemes come from the v.d table by lowercased name; anything else gets a
                // new v with 0.
                result.a_4 = io.ktor.http.v.d.get(schemeName) as io.ktor.http.v? ?: io.ktor.http.v(schemeName, 0)
                urlStart += schemeLength + 1
            }

            // The slash count after the scheme decides how file URLs and authorities are read.
            var slashCount = 0
            while (urlStart + slashCount < endIndex && urlString[urlStart + slashCount] == '/') {
                slashCount++
            }
            i = urlStart + slashCount

            if (result.a_4.a == "file") {
                when (slashCount) {
                    2 -> {
                        val pathStart = urlString.indexOf('/', i)
                        if (pathStart == -1 || pathStart == endIndex) {
                            result.b = urlString.substring(i, endIndex)
                        } else {
                            result.b = urlString.substring(i, pathStart)
                            result.f_3 = urlString.substring(pathStart, endIndex)
                        }
                    }

                    3 -> {
                        result.b = ""
                        result.b("/" + urlString.substring(i, endIndex))
                    }

                    else -> throw IllegalArgumentException("Invalid file url: $urlString")
                }

                return
            }

            if (result.a_4.a == "mailto") {
                require(slashCount == 0)
                val atIndex = urlString.indexOf("@", i)
                if (atIndex == -1) {
                    throw IllegalArgumentException("Invalid mailto url: $urlString, it should contain '@'.")
                }
                // For "mailto:user@host", the decoded "user" goes into d and "host" into b.
                result.d = io.ktor.http.a.d(urlString.substring(i, atIndex))
                result.b = urlString.substring(atIndex + 1, endIndex)
                return
            }

            // An authority is read only after two or more slashes.
            if (slashCount >= 2) {
                var authorityEnd = endIndex
                // User info parts end with '@'
                while (true) {
                    // Each pass ends at the next '@', '/', '\\', '?' or '#'. Only an '@' loops
                    // again, so with several user-info chunks the last one wins.
                    authorityEnd = urlString.indexOfAny("@/\\?#".toCharArray(), i, false).takeIf { it > 0 }
                        ?: endIndex
                    if (authorityEnd >= endIndex || urlString[authorityEnd] != '@') {
                        break
                    }

                    val passwordIdx = t(i, authorityEnd, urlString)
                    if (passwordIdx != -1) {
                        result.d = io.ktor.http.a.d(urlString.substring(i, passwordIdx))
                        result.e = io.ktor.http.a.d(urlString.substring(passwordIdx + 1, authorityEnd))
                    } else {
                        result.d = io.ktor.http.a.d(urlString.substring(i, authorityEnd))
                    }

                    i = authorityEnd + 1
                }

                // Bracketed colons are skipped, so "[::1]:8080" yields b = "[::1]".
                val hostEnd = t(i, authorityEnd, urlString).takeIf { it > 0 } ?: authorityEnd
                result.b = urlString.substring(i, hostEnd)

                val portStart = hostEnd + 1
                if (portStart < authorityEnd) {
                    // toInt throws NumberFormatException for a non-numeric port; an absent port
                    // sets c to 0.
                    result.c = urlString.substring(portStart, authorityEnd).toInt()
                } else {
                    result.c = 0
                }

                i = authorityEnd
            }

            if (i >= endIndex) {
                // Nothing follows the authority, so the path is "/" only when the trimmed URL ends
                // in '/'.
                result.f_3 = if (urlString[urlEnd] == '/') "/" else ""
                return
            }

            // With no slashes the path is relative to the builder's current f_3, which is cut back
            // to its last '/'. For example, "/a/b" with "c" becomes "/a/" followed by "c". A path
            // with no '/' uses "/" as its base.
            val baseUrl = if (slashCount == 0) {
                val lastSlash = result.f_3.lastIndexOf('/')
                when {
                    lastSlash == result.f_3.length - 1 -> result.f_3
                    lastSlash != -1 -> result.f_3.substring(0, lastSlash + 1)
                    else -> "/"
                }
            } else {
                ""
            }

            // currentPath is read after this call, so the encoded part is appended to whatever f_3
            // holds at that point.
            result.b(baseUrl)

            // The path runs to the first '?' or '#', or otherwise to the end.
            val pathEnd = urlString.indexOfAny("?#".toCharArray(), i, false).takeIf { it > 0 }
                ?: endIndex
            val relativePart = urlString.substring(i, pathEnd)
            val currentPath = result.f_3

            // Percent-encodes the path, keeping '/', allowed characters and valid %XX escapes
            val builder = StringBuilder()
            val charset: Charset = Charsets.UTF_8
            var index = 0
            while (index < relativePart.length) {
                val char = relativePart[index]
                // '/' and characters in the a.b_4 or a.e sets are copied unchanged.
                if (char == '/' || io.ktor.http.a.b_4.contains(char) || io.ktor.http.a.e.contains(char)) {
                    builder.append(char)
                    index++
                    continue
                }

                // A '%' followed by two characters from a.c is kept as an existing escape. A lone
                // '%' or "%zz" is encoded like any other character.
                if (char == '%' && index + 2 < relativePart.length &&
                    io.ktor.http.a.c.contains(relativePart[index + 1]) && io.ktor.http.a.c.contains(relativePart[index + 2])
                ) {
                    builder.append(char)
                    builder.append(relativePart[index + 1])
                    builder.append(relativePart[index + 2])
                    index += 3
                    continue
                }

                // A surrogate char is encoded together with the next char, so a pair becomes one
                // UTF-8 sequence rather than two. A new encoder is made for each such character.
                val symbolSize = if (char in '\ud800'..'\udfff') 2 else 1
                val encoder: CharsetEncoder = charset.newEncoder()
                io.ktor.http.a.g(
                    androidx.activity.compose.f.m(encoder, relativePart, index, index + symbolSize),
                    androidx.compose.ui.graphics.s0(builder, 4),
                )
                index += symbolSize
            }
            result.b(currentPath + builder.toString())

            var queryEnd = pathEnd
            // A bare trailing '?' sets i = true and leaves the parameters untouched.
            if (queryEnd < endIndex && urlString[queryEnd] == '?') {
                val queryStart = queryEnd + 1
                if (queryStart == endIndex) {
                    result.i = true
                    queryEnd = endIndex
                } else {
                    queryEnd = urlString.indexOf('#', queryStart).takeIf { it > 0 }
                        ?: endIndex
                    val queryString = urlString.substring(queryStart, queryEnd)
                    val parts = result.g

                    // Splits at most 1000 '&'-separated pairs into the parameters
                    if (queryString.lastIndex >= 0) {
                        var count = 0
                        var keyStart = 0
                        var keyEnd = -1

                        for (position in 0..queryString.lastIndex) {
                            // After 1000 pairs the rest of the query, including its final pair, is
                            // dropped, so at most 1000 pairs reach parts.
                            if (count == 1000) {
                                break
                            }

                            val char = queryString[position]
                            if (char == '&') {
                                androidx.cardview.widget.a.l(
                                    parts,
                                    queryString,
                                    keyStart,
                                    keyEnd,
                                    position,
                                )
                                count++
                                keyStart = position + 1
                                keyEnd = -1
                            } else if (char == '=' && keyEnd == -1) {
                                keyEnd = position
                            }
                        }

                        // This adds the final pair only when the cap was not reached.
                        if (count != 1000) {
                            androidx.cardview.widget.a.l(
                                parts,
                                queryString,
                                keyStart,
                                keyEnd,
                                queryString.length,
                            )
                        }
                    }
                }
            }

            // queryEnd points at the '#' here whether or not a query was present, since it starts
            // at pathEnd.
            if (queryEnd < endIndex && urlString[queryEnd] == '#') {
                result.h = urlString.substring(queryEnd + 1, endIndex)
            }
        }
    }
}
