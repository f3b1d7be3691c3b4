/*
 * Shows text cut to a set number of lines, ending in "... " plus an expand hint, or in full with
 * an optional collapse hint, and makes the text and the hint clickable through two spans. setText
 * stores the raw text in originalText and clears drawn. The next onDraw builds the shown spannable
 * once, setting settingText so that its own setText call keeps originalText. ellipsize finds the
 * cut point by binary search, using compareFoldAt, which measures trial strings with buildLayout.
 * The folded flag is true when the full text is shown; setFold changes it and SavedState carries
 * it across state saves.
 */
package com.meta.box.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.StaticLayout
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatTextView
import app.di.inject.ServiceLocator
import com.meta.box.Styleable
import com.meta.box.ui.span.ContentSpan
import com.meta.box.ui.span.SuffixSpan

class FolderTextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {

    //该TextView已经被执行了drawTExt方法。
    private var drawn = false

    //是否正在设置文本
    private var settingText = false

    /**
     * Uncut text last set from outside onDraw; onDraw and ellipsize build every layout from it.
     */
    private var originalText: String? = null

    //line spacing add.
    private var lineSpacingAdd = 0f

    //实现文本状态变化的监听器
    private var foldListener: OnFoldStateChangeListener? = null

    //展开后显示的收起提示
    private var collapseText: String = ""

    //折叠后显示的展开提示
    private var expandText: String = ""

    //设置的行数
    private var foldLineValue = 3

    /**
     * Number of lines the cut text may take. The setter only invalidates, and onDraw rebuilds the
     * text only while drawn is false.
     */
    var foldLine: Int
        get() = foldLineValue
        set(value) {
            foldLineValue = value
            invalidate()
        }

    //字体颜色
    private var expandColor = Color.parseColor("#FF5000")

    //为true时显示全部文本
    private var folded = true

    //line spacing multiplier.
    private var lineSpacingMult = 1.0f

    //全文展开按钮的相关
    private val contentSpan: ClickableSpan = ContentSpan(this)
    /**
     * contentSpan covers the text part and suffixSpan covers the hint.
     */
    private val suffixSpan: ClickableSpan = SuffixSpan(this)

    /**
     * When false, text longer than foldLine lines is shown in full with no hint and no spans while
     * folded is true.
     */
    private var showCollapseHint = false

    //设置监听器
    fun setOnFoldTextStateChangeListener(listener: OnFoldStateChangeListener) {
        this.foldListener = listener
    }

    /**
     * The argument is inverted: setFold(true) sets folded to false, which makes onDraw cut the
     * text.
     */
    fun setFold(fold: Boolean) {
        updateFolded(!fold)
    }

    //对当前展开状态进行更新，并回调处理
    private fun updateFolded(fold: Boolean) {
        // A call with the current state does nothing, so the listener fires only on a real change.
        if (fold == folded) {
            return
        }
        folded = fold
        // Clearing drawn makes the next onDraw rebuild for the new state; the listener receives
        // true when the text is now cut.
        drawn = false
        foldListener?.onFoldStateChanged(!fold)
        invalidate()
    }

    //比较在该字符串处截取字符串后该字符串显示在textView并收起后状态 1=大于行数 0=等于行数 -1=小于行数
    private fun compareFoldAt(content: String, index: Int): Int {
        val builder = content.substring(0, index) + "... $expandText"
        val layout: Layout = buildLayout(builder)
        // One extra character shows whether the last line is full: 0 only when the trial takes
        // exactly foldLine lines and one more character pushes it to foldLine + 1. A trial at
        // foldLine lines with room left returns -1, so the search moves the cut later.
        val layout2: Layout = buildLayout("${builder}A")
        val lineCount = layout.lineCount
        val line2 = layout2.lineCount
        return if (lineCount == foldLine && line2 == foldLine + 1) {
            //相等
            0
        } else if (lineCount > foldLine) {
            //大于
            1
        } else {
            //小于
            -1
        }
    }

    /**
     * Lays text out at the inner width, without horizontal padding, using the spacing values
     * mirrored by setLineSpacing. Width is read at call time, so results depend on the view having
     * been laid out.
     */
    private fun buildLayout(sequence: String?): Layout {
        return StaticLayout(
            sequence,
            paint,
            width - paddingLeft - paddingRight,
            Layout.Alignment.ALIGN_NORMAL,
            lineSpacingMult,
            lineSpacingAdd,
            true
        )
    }

    /**
     * 获取文本内容进行截取
     */
    private fun ellipsize(content: String?): String {
        // Content must not be null. Search over cut indexes 0 to length - 1. Example: length 100
        // starts at mid 49; if that gives 1, right becomes 48 and mid 24; if 24 gives -1, left
        // becomes 25 and mid 36; this repeats until a 0 or the range closes.
        var left = 0
        var right = content!!.length - 1
        var mid = (left + right) / 2
        var compareResults = compareFoldAt(content, mid)
        while (compareResults != 0 && right > left) {
            if (compareResults > 0) { //大于
                right = mid - 1
            } else if (compareResults < 0) { //小于
                left = mid + 1
            }
            mid = (left + right) / 2
            compareResults = compareFoldAt(content, mid)
        }
        var result: String
        if (compareResults == 0) { //刚刚好的情况
            result = content.substring(0, mid) + "... $expandText"
        } else { //根据不同的文本信息需要减去 [...全文] 的长度使其不超过折叠行数
            result = "$content... $expandText"
            val layout = buildLayout(result)
            if (layout.lineCount > foldLine) {
                var lastLineStart = layout.getLineEnd(foldLine - 1)
                if (content.length < lastLineStart) {
                    lastLineStart = content.length
                }
                if (lastLineStart > 1) {
                    result = ellipsize(content.substring(0, lastLineStart - 1))
                } else {
                    result = "... $expandText"
                }
            }
        }
        return result
    }

   override fun onDraw(canvas: Canvas) {
        // drawn is set after drawing and cleared by setText and updateFolded, so each change is
        // rebuilt once.
        if (!drawn) {
            val layout = buildLayout(originalText)
            // This setText runs with settingText false, so it clears drawn and stores the same
            // text again.
            if (layout.lineCount <= foldLine) {
                setText(originalText)
            } else {
                var spannable = SpannableString(originalText)
                if (folded) {//展开状态
                    if (showCollapseHint) {
                        val targetString = "$originalText$collapseText"//设置文本为原文和收起提示
                        // The hint is the last collapseText.length characters. suffixSpan is added
                        // only when the hint is not empty.
                        val foldedStringStart = targetString.length - collapseText.length //收起提示左角标(总长度-收起提示的长度)
                        val foldedStringEnd = targetString.length //收起提示右角标(总长度)
                        spannable = SpannableString(targetString)
                        spannable.setSpan(contentSpan, 0, foldedStringStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) //原文，使用ContentSpan
                        if (foldedStringStart < foldedStringEnd) {
                            spannable.setSpan(suffixSpan, foldedStringStart, foldedStringEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) //收起提示，使用SuffixSpan
                        }
                    }
                } else {//折叠状态
                    val targetString = ellipsize(originalText) //截取文本并拼接"..."和展开提示
                    // ellipsize always ends with expandText, so the bounds come from the string's
                    // end. contentSpan also covers the "... " before the hint.
                    val foldedStringStart = targetString.length - expandText.length //展开提示左角标(总长度-展开提示的长度)
                    val foldedStringEnd = targetString.length //展开提示右角标(总长度)
                    spannable = SpannableString(targetString)
                    spannable.setSpan(contentSpan, 0, foldedStringStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) //截取后的文本，使用ContentSpan
                    if (foldedStringStart < foldedStringEnd) {
                        spannable.setSpan(suffixSpan, foldedStringStart, foldedStringEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) //展开提示，使用SuffixSpan
                    }
                }
                // settingText stops the override from replacing originalText with this spanned
                // string, unless originalText is empty. LinkMovementMethod lets the spans receive
                // taps.
                settingText = true //设置文字内容，并在下面设置文字可点击
                setText(spannable)
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
        super.onDraw(canvas)
        drawn = true
        settingText = false
    }

    /**
     * Only for cut text: when the layout has more than foldLine lines, the height becomes that of
     * the first foldLine lines plus vertical padding. Example: foldLine 3 on a 5-line layout
     * measures the characters up to the end of line index 2.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (folded) {
            return
        }
        val layout = layout
        if (foldLine >= layout.lineCount) {
            return
        }
        val pos = layout.getLineEnd(foldLine - 1) //计算需要显示的字符长度
        if (pos > 0) {
            val visibleText = text.subSequence(0, pos)
            setMeasuredDimension(measuredWidth, buildLayout(visibleText.toString()).height + paddingTop + paddingBottom)
        }
    }

    /**
     * Keeps buildLayout measuring with the same spacing the view draws with.
     */
    override fun setLineSpacing(add: Float, mult: Float) {
        lineSpacingAdd = add
        lineSpacingMult = mult
        super.setLineSpacing(add, mult)
    }

    /**
     * Writes the folded flag after the parent state, and both parcel constructors read it back in
     * that order. A null parcel reads as folded true.
     */
    class SavedState : View.BaseSavedState {
        var folded = false

        @RequiresApi(Build.VERSION_CODES.N)
        constructor(source: Parcel?, loader: ClassLoader?) : super(source, loader) {
            //load data from the source parcelable
            folded = source == null || source.readInt() != 0
        }

        constructor(source: Parcel?) : super(source) {
            //load data from the source parcelable
            folded = source == null || source.readInt() != 0
        }

        constructor(superState: Parcelable?) : super(superState)

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            //write data into out
            out.writeInt(if (folded) 1 else 0)
        }

        /**
         * From API 24 the class-loader constructor is used; below that, the single-parcel one.
         */
        companion object CREATOR : Parcelable.ClassLoaderCreator<SavedState> {
            override fun createFromParcel(source: Parcel?, loader: ClassLoader?): SavedState {
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    SavedState(source, loader)
                } else {
                    SavedState(source)
                }
            }

            override fun newArray(size: Int): Array<SavedState?> { //allocate a new array of the desired class, this is just boilerplate
                return arrayOfNulls(size)
            }

            override fun createFromParcel(source: Parcel?): SavedState { //load data from the source parcelable
                return SavedState(source)
            }
        }
    }

    /**
     * Errors from the parent restore are reported and skipped, so the fold state is still applied.
     * The cast throws on any state that is not a SavedState, null included.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        try {
            super.onRestoreInstanceState(state)
        } catch (t: Throwable) {
            ServiceLocator.report(t)
        }
        updateFolded((state as SavedState).folded)
    }

    override fun onSaveInstanceState(): Parcelable? {
        val state = super.onSaveInstanceState()
        return SavedState(state).also {
            it.folded = folded
        }
    }

    /**
     * Text set from outside onDraw, or any text while originalText is empty, becomes the new
     * original (null as "") and forces a rebuild.
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType) {
        if (TextUtils.isEmpty(originalText) || !settingText) {
            drawn = false
            originalText = text?.toString() ?: ""
        }
        super.setText(text, type)
    }

    /**
     * isFold is true when the text is now cut, false when shown in full.
     */
    interface OnFoldStateChangeListener {
        fun onFoldStateChanged(isFold: Boolean)
    }

    companion object {
        private val DEFAULT_COLOR = Color.parseColor("#FF5000")
    }

    //初始化
    init {
        //按属性下标读取
        val typedArray = context.obtainStyledAttributes(attrs, Styleable.FolderTextView)
        // Attributes are read by index: 0 showCollapseHint (default true), 1 fold lines (default
        // 3), 2 collapse hint, 3 color, 4 expand hint; a missing text becomes "".
        collapseText = typedArray.getString(2) ?: ""
        expandText = typedArray.getString(4) ?: ""
        foldLineValue = typedArray.getInteger(1, 3)
        expandColor = typedArray.getColor(3, DEFAULT_COLOR)
        showCollapseHint = typedArray.getBoolean(0, true)
        typedArray.recycle()
    }
}
