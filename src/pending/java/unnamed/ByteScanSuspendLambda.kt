/*
 * Walks the slot table of a NodeSet as a restricted suspend sequence body. Each metadata word
 * packs eight one-byte slot markers, and a byte below 128 marks an occupied slot. invoke builds a
 * fresh instance through create. invokeSuspend scans from word 0, writes the slot index into the
 * ByteSink, then yields the matching element and suspends. A resumed call restores the saved word,
 * byte and shifted bits and carries on from the next slot until the last word is used up.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/** Yields every occupied slot of [source], storing the slot index in [sink] before each element is yielded. */
class ByteScanSuspendLambda(
    val source: NodeSet,
    val sink: ByteSink,
    completion: Continuation<*>?,
) : RestrictedSuspendLambdaBase(2, completion), Function2<YieldScope, Continuation<Unit>, Any?> {
    /**
     * These fields keep the scan position across a yield: state 1 copies them into locals, and the
     * locals are stored back before suspending.
     */
    var cursor: ByteSink? = null
    var table: NodeSet? = null
    var words: LongArray? = null
    var lastWord = 0
    var wordIndex = 0
    var byteLimit = 0
    var byteIndex = 0
    var bits = 0L
    var state = 0
    var scope: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> = ByteScanSuspendLambda(source, sink, completion).also { it.scope = value }
    override fun invoke(p1: YieldScope, p2: Continuation<Unit>): Any? = (create(p1, p2) as ByteScanSuspendLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        var byteIndex = 0
        var byteLimit = 0
        var bits = 0L
        var wordIndex: Int
        val lastWord: Int
        val words: LongArray
        val table: NodeSet
        val cursor: ByteSink
        val scope: YieldScope
        var found = false
        when (state) {
            0 -> {
                UiHelpers.throwOnFailure(result)
                scope = this.scope as YieldScope
                table = source
                words = table.metadata
                lastWord = words.size - 2
                // A metadata array with fewer than two words makes lastWord negative, so nothing
                // is yielded.
                if (lastWord < 0) return Unit
                cursor = sink
                wordIndex = 0
            }
            1 -> {
                byteIndex = this.byteIndex
                byteLimit = this.byteLimit
                bits = this.bits
                wordIndex = this.wordIndex
                lastWord = this.lastWord
                words = this.words!!
                table = this.table!!
                cursor = this.cursor!!
                scope = this.scope as YieldScope
                UiHelpers.throwOnFailure(result)
                // Continue with the slot after the one yielded last.
                while (true) {
                    bits = bits shr 8
                    if (++byteIndex >= byteLimit) {
                        // Running off a full word moves to the next word, which the loop below
                        // rescans. Running off the last word, whose limit is 7, ends the sequence.
                        if (byteLimit == 8 && wordIndex != lastWord) {
                            wordIndex++
                            break
                        }
                        return Unit
                    }
                    if ((bits and 0xffL) < 128L) {
                        found = true
                        break
                    }
                }
            }
            else -> {
                Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        if (!found) {
            scan@ while (true) {
                bits = words[wordIndex]
                // Skip words in which every slot is empty or deleted.
                if (((bits.inv() shl 7) and bits and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    byteIndex = 0
                    // The last word is scanned only up to its final slot.
                    byteLimit = 8 - ((wordIndex - lastWord).inv() ushr 31)
                    while (byteIndex < byteLimit) {
                        if ((bits and 0xffL) < 128L) break@scan
                        bits = bits shr 8
                        byteIndex++
                    }
                    // A shortened limit means the last word was scanned without a hit, so the
                    // sequence ends.
                    if (byteLimit != 8) return Unit
                }
                if (wordIndex == lastWord) return Unit
                wordIndex++
            }
        }
        // Each word holds eight slots, so word 1, byte 2 gives index 10. That index serves both
        // the sink and the elements array.
        val index = (wordIndex shl 3) + byteIndex
        cursor.currentIndex = index
        val element = table.elements[index]
        this.scope = scope
        this.cursor = cursor
        this.table = table
        this.words = words
        this.lastWord = lastWord
        this.wordIndex = wordIndex
        this.bits = bits
        this.byteLimit = byteLimit
        this.byteIndex = byteIndex
        state = 1
        // After the yield this object is resumed in state 1, which continues from the slot just
        // yielded.
        scope.yieldElement(this, element)
        return COROUTINE_SUSPENDED
    }
}
