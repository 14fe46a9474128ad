/*
 * Small stand-alone helpers for releasing platform resources by their runtime type, building
 * Compose vector paths from fixed command sequences, joining strings, offset arithmetic,
 * null-checked access that reports parameter names, calling a function on one indexed element,
 * filling maps and lists, compiling regexes and logging errors. No state is shared between the
 * functions, and each call stands alone. The path functions come in two halves: a starter returns
 * a new PathBuilder, and an extension on that builder appends more commands. Most of those
 * extensions close the subpath and return the builder's node list.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.umeng.commonsdk

import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.util.Log
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import com.yydcdut.markdown.utils.TextHelper
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import java.util.stream.Stream
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.flow.noImpl

// ---- Resource cleanup ----

public fun Stream<*>.releaseResource() {
    // Branches are tested in order against the runtime type and the first match wins. A type that
    // matches none of them throws IllegalArgumentException.
    @Suppress("DEPRECATION") when (this as Any) {
        is AutoCloseable -> (this as AutoCloseable).close()
        is ExecutorService -> {
            val executorService = this as java.util.concurrent.ExecutorService
            // The process-wide common pool is left running and is not waited on.
            if (executorService === ForkJoinPool.commonPool()) {
                return
            }
            // A pool that has already terminated needs no shutdown or wait.
            var terminated = executorService.isTerminated
            if (!terminated) {
                // shutdown stops new submissions but lets queued and running tasks finish.
                executorService.shutdown()
                var interrupted = false
                // Each wait is capped at one day, and the loop repeats until awaitTermination
                // reports that the pool has terminated.
                while (!terminated) {
                    try {
                        terminated = executorService.awaitTermination(1L, TimeUnit.DAYS)
                    } catch (e: InterruptedException) {
                        // Only the first interrupt escalates to shutdownNow. Later interrupts just
                        // go back to waiting.
                        if (!interrupted) {
                            interrupted = true
                            executorService.shutdownNow()
                        }
                    }
                }
                // Catching InterruptedException cleared the thread's interrupt flag, so it is set
                // again here for the caller to see.
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
            }
        }
        is TypedArray -> (this as TypedArray).recycle()
        is MediaMetadataRetriever -> (this as MediaMetadataRetriever).release()
        is MediaDrm -> (this as MediaDrm).release()
        else -> throw IllegalArgumentException()
    }
}

// ---- Path-builder helpers ----

public fun startPathAndLineTo(
    moveToX: Float,
    moveToY: Float,
    lineToX: Float,
    lineToY: Float,
): PathBuilder {
    // Both points are absolute. For example, (0,0) and (10,0) give a builder whose current point
    // is (10,0).
    val builder = PathBuilder()
    builder.moveTo(moveToX, moveToY)
    builder.lineTo(lineToX, lineToY)
    return builder
}

/**
 * Both lines use absolute points. Continuing from (10,0) with (10,10) and (0,10) outlines a
 * square, and close returns to (0,0). The returned list holds every node in the builder, not only
 * the ones added here.
 */
public fun PathBuilder.lineToAndClose(
    lineToX: Float,
    lineToY: Float,
    lineToX2: Float,
    lineToY2: Float,
): List<PathNode> {
    lineTo(lineToX, lineToY)
    lineTo(lineToX2, lineToY2)
    close()
    return nodes
}

/**
 * This is a smooth relative cubic: the first control point is the reflection of the previous
 * curve's second control point. (dx2,dy2) is the second control point and (dx3,dy3) is the end
 * point, both offsets from the current point.
 */
public fun PathBuilder.curveToRelativeAndClose(
    dx2: Float,
    dy2: Float,
    dx3: Float,
    dy3: Float,
): List<PathNode> {
    reflectiveCurveToRelative(dx2, dy2, dx3, dy3)
    close()
    return nodes
}

public fun moveToPath(
    moveToX: Float,
    moveToY: Float,
): PathBuilder {
    val builder = PathBuilder()
    builder.moveTo(moveToX, moveToY)
    return builder
}

/**
 * The line is an offset from the move point, so (5,5) followed by (3,0) ends at (8,5).
 */
public fun moveToRelativeLine(
    moveToX: Float,
    moveToY: Float,
    lineToX: Float,
    lineToY: Float,
): PathBuilder {
    val builder = PathBuilder()
    builder.moveTo(moveToX, moveToY)
    builder.lineToRelative(lineToX, lineToY)
    return builder
}

/**
 * Each offset is taken from the point the previous command reached. From (8,5), (0,3) then (-3,0)
 * visits (8,8) and then (5,8) before closing.
 */
public fun PathBuilder.lineToRelativeAndClose(
    lineToRelativeX: Float,
    lineToRelativeY: Float,
    lineToRelativeX2: Float,
    lineToRelativeY2: Float,
): List<PathNode> {
    lineToRelative(lineToRelativeX, lineToRelativeY)
    lineToRelative(lineToRelativeX2, lineToRelativeY2)
    close()
    return nodes
}

/**
 * Nothing is returned, so the caller reads nodes from the builder itself.
 */
public fun PathBuilder.lineToVerticalRelativeAndClose(
    lineToX: Float,
    lineToY: Float,
    verticalLineToRelativeY: Float,
): Unit {
    lineTo(lineToX, lineToY)
    verticalLineToRelative(verticalLineToRelativeY)
    close()
}

/**
 * The subpath is left open. From (0,0), offsets 4 and 6 end at (4,6).
 */
public fun PathBuilder.moveToHorizontalVerticalRelative(
    moveToX: Float,
    moveToY: Float,
    horizontalLineToRelativeX: Float,
    verticalLineToRelativeY: Float,
): Unit {
    moveTo(moveToX, moveToY)
    horizontalLineToRelative(horizontalLineToRelativeX)
    verticalLineToRelative(verticalLineToRelativeY)
}

// ---- String helpers ----

public fun substringSafe(position: Int, text: CharSequence, start: Int): String =
    text.substring(
        startIndex = start,
        endIndex = TextHelper.safePosition(position, text),
    )

/**
 * The list is appended in its toString form, so "a" with [1, 2] gives "a[1, 2]".
 */
public fun String.concatWithList(dropped: ArrayList<Any?>): String =
    StringBuilder(this).append(dropped).toString()

/**
 * The receiver keeps the appended character, and the result is its whole contents, not just the
 * new character.
 */
public fun StringBuilder.appendChar(item: Char): String {
    append(item.toString())
    return toString()
}

// ---- Arithmetic helpers ----

/** Adds the length of the text's string form ("null" for null) to [offset]. */
public fun addStringLength(offset: Int, text: String?): Int = text.toString().length + offset

/**
 * The inclusive end is used, so 0..4 with offset 10 gives 14.
 */
public fun addRangeEnd(offset: Int, range: IntRange): Int = range.endInclusive + offset

/**
 * A null value throws at !!. A negative delta wraps when converted to UInt, so 5u with delta -1
 * gives 4u through modular overflow.
 */
public fun addToUInt(value: UInt?, delta: Int): UInt = value!! + delta.toUInt()

// ---- Null-checked accessors; parameter names are passed in for the error message ----

public fun checkedLength(
    text: CharSequence?,
    textName: String?,
    function: Function1<*, *>?,
    functionName: String?,
): Int {
    // Each check throws a NullPointerException that carries the given name, and both run before
    // the length is read.
    Intrinsics.checkNotNullParameter(text, textName)
    Intrinsics.checkNotNullParameter(function, functionName)
    return text!!.length
}

public fun checkedIterator(
    iterable: Iterable<*>?,
    iterableName: String?,
    function: Function1<*, *>?,
    functionName: String?,
): Iterator<*> {
    // Both arguments are checked in the same order as checkedLength before the iterator is
    // created.
    Intrinsics.checkNotNullParameter(iterable, iterableName)
    Intrinsics.checkNotNullParameter(function, functionName)
    return iterable!!.iterator()
}

public fun checkedSequenceIterator(
    sequence: Sequence<*>?,
    sequenceName: String?,
    function: Function1<*, *>?,
    functionName: String?,
): Iterator<*> {
    // This mirrors checkedIterator, but for a Sequence.
    Intrinsics.checkNotNullParameter(sequence, sequenceName)
    Intrinsics.checkNotNullParameter(function, functionName)
    return sequence!!.iterator()
}

// ---- Element-wise invocation helpers ----

public fun invokeWithCharAt(text: CharSequence, index: Int, function: Function1<Char, Any?>): Any? =
    function(text[index])

/**
 * An index outside the array throws before the function is called.
 */
@OptIn(ExperimentalUnsignedTypes::class)
public fun invokeWithUByteAt(array: UByteArray, index: Int, function: Function1<UByte, Any?>): Any? =
    function(array[index])

@OptIn(ExperimentalUnsignedTypes::class)
public fun invokeWithUIntAt(array: UIntArray, index: Int, function: Function1<UInt, Any?>): Any? =
    function(array[index])

@OptIn(ExperimentalUnsignedTypes::class)
public fun invokeWithULongAt(array: ULongArray, index: Int, function: Function1<ULong, Any?>): Any? =
    function(array[index])

@OptIn(ExperimentalUnsignedTypes::class)
public fun invokeWithUShortAt(array: UShortArray, index: Int, function: Function1<UShort, Any?>): Any? =
    function(array[index])

// ---- Collection helpers ----

public fun putNewList(map: LinkedHashMap<Any?, Any?>, key: Any?): ArrayList<Any?> {
    // put replaces any earlier value under the key, and the caller fills the returned list, which
    // is the one now stored in the map.
    val list = ArrayList<Any?>()
    map.put(key, list)
    return list
}

public fun putNewList(map: MutableMap<Any?, Any?>, key: Any?): ArrayList<Any?> {
    val list = ArrayList<Any?>()
    map.put(key, list)
    return list
}

// ---- Pattern helpers ----

public fun addAsListAndCompile(items: Array<Any?>, list: ArrayList<Any?>, regex: String): Pattern {
    // The array is added as a single element: a list view backed by the array, not its items one
    // by one. An invalid regex throws PatternSyntaxException only after the list has already
    // grown.
    list.add(items.asList())
    return Pattern.compile(regex)
}

/**
 * flags are Pattern bit flags such as Pattern.CASE_INSENSITIVE, combined with or.
 */
public fun addAsListAndCompile(items: Array<Any?>, list: ArrayList<Any?>, regex: String, flags: Int): Pattern {
    list.add(items.asList())
    return Pattern.compile(regex, flags)
}

// ---- Miscellaneous ----

/** Calls [noImpl], which always throws; the returned exception is never reached. */
public fun noImplException(): KotlinNothingValueException {
    noImpl()
    return KotlinNothingValueException()
}

public fun logError(message: String, tag: String?, e: Exception?) {
    // No separator is inserted, so "failed" with an IOException gives "failedjava.io.IOException",
    // and a null e appends "null".
    Log.e(tag, StringBuilder(message).append(e).toString())
}

public fun logError(message: String, tag: String?, e: Throwable?) {
    // Kotlin picks this overload only when the argument's static type is not Exception.
    Log.e(tag, StringBuilder(message).append(e).toString())
}
