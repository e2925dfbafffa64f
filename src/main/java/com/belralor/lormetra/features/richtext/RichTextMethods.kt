package com.belralor.lormetra.features.richtext

import android.text.Spannable
import android.text.style.BulletSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.URLSpan
import android.util.Patterns
import androidx.appcompat.widget.AppCompatEditText

/**
 * The post editor's formatting buttons: each styles the selection that EditTextCursorWatcher last reported
 * (the whole text when nothing is selected) and hands back the edit field with its styled text.
 */
class RichTextMethods private constructor() {

    private var startIndex = 0
    private var endIndex = 0

    fun setStartEndIndex(start: Int, end: Int) {
        startIndex = minOf(start, end)
        endIndex = maxOf(start, end)
    }

    /** The selected range inside the text, or the whole text when the selection is empty. */
    private fun range(editText: AppCompatEditText): Pair<Int, Int> {
        val length = editText.text?.length ?: 0
        val start = startIndex.coerceIn(0, length)
        val end = endIndex.coerceIn(0, length)
        return if (start == end) Pair(0, length) else Pair(start, end)
    }

    private fun style(editText: AppCompatEditText, span: Any): AppCompatEditText {
        val text = editText.text ?: return editText
        val (start, end) = range(editText)
        if (start < end) text.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return editText
    }

    fun makeStrike(editText: AppCompatEditText): AppCompatEditText = style(editText, StrikethroughSpan())

    fun makeTextSize(editText: AppCompatEditText): AppCompatEditText = style(editText, RelativeSizeSpan(LARGE_TEXT))

    /** Links the selection to itself when it reads as a web address. */
    fun makeLink(editText: AppCompatEditText): AppCompatEditText {
        val text = editText.text ?: return editText
        val (start, end) = range(editText)
        val url = text.subSequence(start, end).toString().trim()
        if (!Patterns.WEB_URL.matcher(url).matches()) return editText
        return style(editText, URLSpan(if (url.contains("://")) url else "http://$url"))
    }

    /** A bullet before each line of the selection. */
    fun makeBullets(editText: AppCompatEditText): AppCompatEditText {
        val text = editText.text ?: return editText
        lineStarts(editText).forEach { lineStart ->
            val lineEnd = text.indexOf('\n', lineStart).let { if (it < 0) text.length else it }
            text.setSpan(BulletSpan(BULLET_GAP), lineStart, lineEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return editText
    }

    /** "1. ", "2. ", ... before the lines of the selection. */
    fun makeNumbersBullets(editText: AppCompatEditText): AppCompatEditText {
        val text = editText.text ?: return editText
        val starts = lineStarts(editText)
        starts.reversed().forEachIndexed { index, lineStart -> text.insert(lineStart, "${starts.size - index}. ") }
        return editText
    }

    private fun lineStarts(editText: AppCompatEditText): List<Int> {
        val text = editText.text ?: return emptyList()
        val (start, end) = range(editText)
        val starts = mutableListOf(text.lastIndexOf('\n', maxOf(start - 1, 0)).let { if (it < 0 || start == 0) 0 else it + 1 })
        var i = text.indexOf('\n', start)
        while (i in 0 until end) {
            starts.add(i + 1)
            i = text.indexOf('\n', i + 1)
        }
        return starts
    }

    companion object {
        private const val LARGE_TEXT = 1.5f
        private const val BULLET_GAP = 16

        private val instance = RichTextMethods()

        @JvmStatic
        fun getInstance(): RichTextMethods = instance
    }
}
