/*
 * Five untyped fields are read as different types by each group of methods, so an instance only
 * works for the group its fields were filled for. For text layout, first is a Layout, second the
 * ascending paragraph end offsets, third and fourth a per-paragraph Bidi cache and its computed
 * flags, and fifth a reusable char buffer. getHorizontalPosition combines line lookup, paragraph
 * lookup and cached Bidi runs to place a caret at line boundaries. buildFrame validates the fields
 * and passes them to app.media3.T_2. The lookup methods scan a factory list held in fourth or
 * fifth, and the visitor methods forward to first and, at visitEnd, store one collected
 * annotation.
 */
package app.article2

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.AnnotationArgumentVisitor
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.AnnotationValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue
import android.text.Layout
import android.text.TextUtils
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import java.text.Bidi
import java.util.ArrayDeque
import java.util.Collections
import java.util.Objects

/*
 * Members of library classes that the recovered TimelineSyncRepository carried beside the app's
 * message DAO and article sync, moved here unchanged: Retrofit's service proxy and converter and
 * call-adapter lookups, Crashlytics' stack frame builder, Android text layout's paragraph and
 * bidi positions and kotlin-reflect's annotation argument visitor. They reach library internals
 * under shrunk names that the real libraries keep private; no project file calls them. This file
 * does not compile and stays out of the build (README).
 */
class TimelineSyncRepositoryLibraryParts : AnnotationArgumentVisitor {

    /**
     * Layout for the text methods, the visitor that ordinary visits are forwarded to, or the
     * required pc value for buildFrame.
     */
    @JvmField
    var first: Any? = null

    /**
     * Ascending paragraph end offsets for the text methods (paragraph i ends at entry i and the
     * next starts there), the visitor ended first in visitEnd, or the required symbol.
     */
    @JvmField
    var second: Any? = null

    /**
     * Per-paragraph Bidi cache sized to the paragraph count, the object whose arguments map
     * receives the annotation, or the optional third frame value.
     */
    @JvmField
    var third: Any? = null

    /**
     * Per-paragraph computed flags parallel to the Bidi cache, the argument name in visitEnd, the
     * required offset, or the converter factory list.
     */
    @JvmField
    var fourth: Any? = null

    /**
     * Spare char buffer, the collected annotation list, the required importance, or the call
     * adapter factory list.
     */
    @JvmField
    var fifth: Any? = null

    /**
     * Lazily computes and caches the Bidi of one paragraph; a null result, cached like any other,
     * means the paragraph has only one direction run.
     */
    fun getParagraphBidi(paragraphIndex: Int): Bidi? {
        val computed = fourth as BooleanArray
        val bidis = third as ArrayList<Bidi?>
        if (computed[paragraphIndex]) {
            return bidis[paragraphIndex]
        }
        val paragraphEnds = second as ArrayList<Int>
        // Paragraph 0 starts at 0 and every later paragraph starts at the previous end, e.g. ends
        // [5, 12] give paragraph 1 the range 5 to 12, length 7.
        val start = if (paragraphIndex == 0) 0 else paragraphEnds[paragraphIndex - 1]
        val end = paragraphEnds[paragraphIndex]
        val length = end - start
        // The spare buffer is reused when it holds at least length chars; a larger buffer works
        // because Bidi only reads the first length chars.
        val buffer = fifth as CharArray?
        val chars = if (buffer == null || buffer.size < length) CharArray(length) else buffer
        val layout = first as Layout
        TextUtils.getChars(layout.text, start, end, chars, 0)
        var bidi: Bidi?
        if (Bidi.requiresBidi(chars, 0, length)) {
            // getParagraphDirection returns -1 for a right-to-left paragraph, which maps to the
            // Bidi flag 1 (right-to-left base direction), else 0 (left-to-right).
            val flags = if (layout.getParagraphDirection(
                    layout.getLineForOffset(getParagraphStart(paragraphIndex))
                ) == -1
            ) 1 else 0
            bidi = Bidi(chars, 0, null, 0, length, flags)
            // A single run means uniform direction, so null is cached and callers fall back to the
            // simpler edge logic.
            if (bidi.runCount == 1) {
                bidi = null
            }
        } else {
            bidi = null
        }
        bidis[paragraphIndex] = bidi
        computed[paragraphIndex] = true
        // Without a Bidi the chars stay free and become the spare buffer, possibly replacing a
        // smaller one.
        var reusable: CharArray? = chars
        if (bidi != null) {
            // The Bidi object keeps using the chars, so they must not be reused as buffer
            val current = fifth as CharArray?
            reusable = if (chars === current) null else current
        }
        fifth = reusable
        return bidi
    }

    /**
     * Collects the names of all missing required fields before failing, so one exception lists
     * every gap; third is the only field allowed to be null.
     */
    fun buildFrame(): app.media3.T_2 {
        var missing = if (first as Long? == null) " pc" else ""
        if (second as String? == null) {
            missing = missing + " symbol"
        }
        if (fourth as Long? == null) {
            missing = missing + " offset"
        }
        if (fifth as Int? == null) {
            missing = missing + " importance"
        }
        if (missing.isNotEmpty()) {
            // With first and fifth null the message reads "Missing required properties: pc
            // importance".
            throw IllegalStateException("Missing required properties:$missing")
        }
        return app.media3.T_2(first as Long?, second as String?, third as String?, fourth as Long?, fifth as Int?)
    }

    /**
     * Returns the first non-null adapter from the factories after the first null entry; with no
     * null entry indexOf gives -1, so the scan starts at 0.
     */
    fun nextCallAdapter(returnType: Type?, annotations: Array<Annotation>?): Jd.e_2 {
        val type = Objects.requireNonNull(returnType, "returnType == null")
        val annotationArray = Objects.requireNonNull(annotations, "annotations == null")
        val factories = fifth as List<*>
        // E.g. [null, A, B] starts at 1, so only A and B are asked and listed in the error.
        var start = factories.indexOf(null) + 1
        for (index in start until factories.size) {
            val adapter = (factories[index] as Jd.d_2).a(type, annotationArray)
            if (adapter != null) {
                return adapter
            }
        }
        // The error lists exactly the factories that were asked, in the order they were tried.
        val builder = StringBuilder("Could not locate call adapter for ")
        builder.append(type)
        builder.append(".\n  Tried:")
        while (start < factories.size) {
            builder.append("\n   * ")
            builder.append((factories[start] as Jd.d_2).javaClass.name)
            start++
        }
        throw IllegalArgumentException(builder.toString())
    }

    /**
     * Rejects non-interfaces and any generic interface in the whole super-interface tree before
     * building a dynamic proxy.
     */
    fun create(service: Class<*>): Any {
        if (!service.isInterface) {
            throw IllegalArgumentException("API declarations must be interfaces.")
        }
        val check = ArrayDeque<Class<*>>(1)
        check.add(service)
        // Breadth-first walk over the service and everything it extends; the deque grows beyond
        // its initial capacity as interfaces are added.
        while (!check.isEmpty()) {
            val candidate = check.removeFirst()
            if (candidate.typeParameters.size != 0) {
                val builder = StringBuilder("Type parameters are unsupported on ")
                builder.append(candidate.name)
                // When a super-interface is generic, the message also names the service it was
                // reached from.
                if (candidate !== service) {
                    builder.append(" which is an interface of ")
                    builder.append(service.name)
                }
                throw IllegalArgumentException(builder.toString())
            }
            Collections.addAll(check, *candidate.interfaces)
        }
        return Proxy.newProxyInstance(service.classLoader, arrayOf(service), Jd.T_2(this, service))
    }

    /**
     * Caret x position for an offset, clamped to the end of the line the Layout assigns to it.
     */
    fun horizontalPosition(offset: Int, usePrimaryDirection: Boolean): Float {
        val layout = first as Layout
        var position = offset
        val lineEnd = layout.getLineEnd(layout.getLineForOffset(position))
        if (position > lineEnd) {
            position = lineEnd
        }
        return if (usePrimaryDirection) layout.getPrimaryHorizontal(position) else layout.getSecondaryHorizontal(position)
    }

    /**
     * Upstream positioning treats an offset on a line break as the end of the earlier line; only
     * such boundary offsets need special handling, all others use horizontalPosition.
     */
    fun getHorizontalPosition(offset: Int, usePrimaryDirection: Boolean, upstream: Boolean): Float {
        if (!upstream) {
            return horizontalPosition(offset, usePrimaryDirection)
        }
        var position = offset
        val layout = first as Layout
        val line = lineForOffset(layout, position, upstream)
        val lineStart = layout.getLineStart(line)
        val lineEnd = layout.getLineEnd(line)
        if (position != lineStart && position != lineEnd) {
            return horizontalPosition(position, usePrimaryDirection)
        }
        // Offsets 0 and text length have no neighbouring line to disambiguate, so they take the
        // plain position.
        if (position != 0 && position != layout.text.length) {
            val paragraph = getParagraphForOffset(position, upstream)
            var isRtl = layout.getParagraphDirection(layout.getLineForOffset(getParagraphStart(paragraph))) == -1
            // Trailing whitespace is excluded because the line Bidi and its runs cover only
            // lineStart to the visible end.
            val visibleEnd = lineEndToVisibleEnd(lineEnd, lineStart)
            val paragraphStart = getParagraphStart(paragraph)
            val lineStartInParagraph = lineStart - paragraphStart
            val lineEndInParagraph = visibleEnd - paragraphStart
            val paragraphBidi = getParagraphBidi(paragraph)
            // Line Bidi offsets are relative to the paragraph, so run bounds are shifted by
            // lineStart to become text offsets.
            val lineBidi = paragraphBidi?.createLineBidi(lineStartInParagraph, lineEndInParagraph)
            if (lineBidi != null && lineBidi.runCount != 1) {
                val runCount = lineBidi.runCount
                val runs = Array(runCount) { run ->
                    BidiRun(
                        lineBidi.getRunStart(run) + lineStart,
                        lineBidi.getRunLimit(run) + lineStart,
                        lineBidi.getRunLevel(run) % 2 == 1
                    )
                }
                val levels = ByteArray(lineBidi.runCount) { run -> lineBidi.getRunLevel(run).toByte() }
                // After reordering, runs are in visual left-to-right order, so index 0 is the
                // leftmost run and index runCount - 1 the rightmost.
                Bidi.reorderVisually(levels, 0, runs, 0, runCount)
                // At the line start the caret sits next to the run that begins here; its visual
                // neighbour's start, or the line edge, gives the x.
                if (position == lineStart) {
                    val index = runs.indexOfFirst { it.start == position }
                    val run = runs[index]
                    if (usePrimaryDirection || isRtl == run.isRtl) {
                        isRtl = !isRtl
                    }
                    if (index == 0 && isRtl) {
                        return layout.getLineLeft(line)
                    }
                    if (index == runCount - 1 && !isRtl) {
                        return layout.getLineRight(line)
                    }
                    if (isRtl) {
                        return layout.getPrimaryHorizontal(runs[index - 1].start)
                    }
                    return layout.getPrimaryHorizontal(runs[index + 1].start)
                }
                // An offset inside trailing whitespace is moved back to the visible end so that it
                // matches a run end.
                if (position > visibleEnd) {
                    position = lineEndToVisibleEnd(position, lineStart)
                }
                val index = runs.indexOfFirst { it.end == position }
                val run = runs[index]
                // The secondary caret flips direction when the run's direction differs from the
                // paragraph's, e.g. an RTL run in an LTR paragraph makes isRtl true.
                if (!usePrimaryDirection && isRtl != run.isRtl) {
                    isRtl = !isRtl
                }
                // The leftmost run in RTL or the rightmost in LTR has no neighbour on that side,
                // so the line edge is used.
                if (index == 0 && isRtl) {
                    return layout.getLineLeft(line)
                }
                if (index == runCount - 1 && !isRtl) {
                    return layout.getLineRight(line)
                }
                if (isRtl) {
                    return layout.getPrimaryHorizontal(runs[index - 1].end)
                }
                return layout.getPrimaryHorizontal(runs[index + 1].end)
            }
            // Without several runs the line has one direction, read from its first char and
            // compared with the paragraph direction to pick the left or right edge.
            val rtlCharAt = layout.isRtlCharAt(lineStart)
            if (usePrimaryDirection || isRtl == rtlCharAt) {
                isRtl = !isRtl
            }
            return if (if (position == lineStart) isRtl else !isRtl) layout.getLineLeft(line) else layout.getLineRight(line)
        }
        return horizontalPosition(position, usePrimaryDirection)
    }

    /**
     * Ends the nested visitor first, then expects exactly one collected annotation (single throws
     * on zero or several) and stores it under the name in fourth.
     */
    override fun visitEnd() {
        (second as AnnotationArgumentVisitor).visitEnd()
        val value = AnnotationValue((fifth as ArrayList<*>).single() as AnnotationDescriptor)
        val name = fourth as Name
        ((third as ArticleDao).arguments as HashMap<Name, AnnotationValue>).put(name, value)
    }

    /**
     * Every visit kind except visitEnd is forwarded unchanged to the delegate in first.
     */
    override fun visitAnnotation(name: Name?, classId: ClassId): AnnotationArgumentVisitor? {
        return (first as AnnotationArgumentVisitor).visitAnnotation(name, classId)
    }

    override fun visitEnum(name: Name?, enumClassId: ClassId, entryName: Name) {
        (first as AnnotationArgumentVisitor).visitEnum(name, enumClassId, entryName)
    }

    override fun visitArray(name: Name?): KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor? {
        return (first as AnnotationArgumentVisitor).visitArray(name)
    }

    override fun visitClassLiteral(name: Name?, value: ClassLiteralValue) {
        (first as AnnotationArgumentVisitor).visitClassLiteral(name, value)
    }

    override fun visit(name: Name?, value: Any?) {
        (first as AnnotationArgumentVisitor).visit(name, value)
    }

    /**
     * The line of the offset. An offset where one line ends and the next starts belongs to the
     * earlier line when upstream, else to the later one.
     */
    private fun lineForOffset(layout: Layout, offset: Int, upstream: Boolean): Int {
        // Offsets at or beyond the text bounds clamp to the first or last line.
        if (offset <= 0) return 0
        if (offset >= layout.text.length) return layout.lineCount - 1
        val line = layout.getLineForOffset(offset)
        val lineStart = layout.getLineStart(line)
        val lineEnd = layout.getLineEnd(line)
        if (offset != lineStart && offset != lineEnd) return line
        return if (offset == lineStart) (if (upstream) line - 1 else line) else (if (upstream) line else line + 1)
    }

    /**
     * Finds the paragraph containing an offset from the sorted end list; an offset equal to an end
     * belongs to the next paragraph unless upstream.
     */
    fun getParagraphForOffset(offset: Int, upstream: Boolean): Int {
        val paragraphEnds = second as ArrayList<Int>
        var index = paragraphEnds.binarySearch(offset)
        // A hit at index i means the offset is that paragraph's end, so the next one is chosen; a
        // miss gives the insertion point. With ends [5, 12], offset 5 gives 1 and offset 7 gives
        // 1.
        index = if (index < 0) -(index + 1) else index + 1
        if (upstream && index > 0) {
            val previous = index - 1
            // Upstream, offset 5 with ends [5, 12] returns paragraph 0 instead.
            if (offset == paragraphEnds[previous]) {
                return previous
            }
        }
        return index
    }

    fun getParagraphStart(paragraphIndex: Int): Int {
        return if (paragraphIndex == 0) 0 else (second as ArrayList<Int>)[paragraphIndex - 1]
    }

    /**
     * Moves the line end back over trailing whitespace, but not before the line start.
     */
    fun lineEndToVisibleEnd(lineEnd: Int, lineStart: Int): Int {
        // E.g. a line "ab  \n" from 0 to 5 returns 2; an all-whitespace line returns lineStart.
        var end = lineEnd
        while (end > lineStart) {
            val charAt = (first as Layout).text[end - 1]
            // Whitespace here is space, newline, U+1680, U+2000 to U+200A except U+2007, U+205F
            // and U+3000; any other char stops the scan.
            if (charAt != ' ' && charAt != '\n' && charAt != '\u1680' &&
                (charAt.code < 8192 || charAt.code > 8202 || charAt == '\u2007') &&
                charAt != '\u205f' && charAt != '\u3000'
            ) {
                break
            }
            end--
        }
        return end
    }

    /**
     * Same first-non-null scan as nextCallAdapter, over the converter factories in fourth and
     * starting after the first null entry; annotations may be null here.
     */
    fun nextRequestBodyConverter(
        type: Type?,
        annotations: Array<Annotation>?,
        methodAnnotations: Array<Annotation>?
    ): Jd.l_2 {
        val checkedType = Objects.requireNonNull(type, "type == null")
        Objects.requireNonNull(methodAnnotations, "methodAnnotations == null")
        val factories = fourth as List<*>
        var start = factories.indexOf(null) + 1
        for (index in start until factories.size) {
            val converter = (factories[index] as Jd.k).a(checkedType, annotations)
            if (converter != null) {
                return converter
            }
        }
        val builder = StringBuilder("Could not locate RequestBody converter for ")
        builder.append(checkedType)
        builder.append(".\n  Tried:")
        while (start < factories.size) {
            builder.append("\n   * ")
            builder.append((factories[start] as Jd.k).javaClass.name)
            start++
        }
        throw IllegalArgumentException(builder.toString())
    }

    /**
     * Like nextRequestBodyConverter but asks each factory through b, passing this so a factory can
     * look up further converters.
     */
    fun nextResponseBodyConverter(type: Type?, annotations: Array<Annotation>?): Jd.l_2 {
        val checkedType = Objects.requireNonNull(type, "type == null")
        val annotationArray = Objects.requireNonNull(annotations, "annotations == null")
        val factories = fourth as List<*>
        var start = factories.indexOf(null) + 1
        for (index in start until factories.size) {
            val converter = (factories[index] as Jd.k).b(checkedType, annotationArray, this)
            if (converter != null) {
                return converter
            }
        }
        val builder = StringBuilder("Could not locate ResponseBody converter for ")
        builder.append(checkedType)
        builder.append(".\n  Tried:")
        while (start < factories.size) {
            builder.append("\n   * ")
            builder.append((factories[start] as Jd.k).javaClass.name)
            start++
        }
        throw IllegalArgumentException(builder.toString())
    }

    /**
     * Scans every factory from index 0 with no null skip and falls back to Jd.a_2.m instead of
     * throwing when none returns a converter.
     */
    fun stringConverter(type: Type?, annotations: Array<Annotation>?): Jd.l_2 {
        val checkedType = Objects.requireNonNull(type, "type == null")
        val factories = fourth as List<*>
        for (index in 0 until factories.size) {
            val converter = (factories[index] as Jd.k).c(checkedType, annotations, this)
            if (converter != null) {
                return converter
            }
        }
        return Jd.a_2.m
    }

}
