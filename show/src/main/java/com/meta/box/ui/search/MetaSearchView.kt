/*
 * Builds a search bar from an inflated layout with a back view, a text field, a clear button and a
 * search label, and turns user actions on it into optional callbacks set through setCallBack.
 * Typed text passes through queryTextWatcher, which toggles the clear button and forwards the
 * trimmed query. Tapping the search label or pressing the keyboard's search action sends the
 * trimmed query to searchListens, with a flag telling which one fired. setText can replace the
 * text without notifying the watcher, and clear detaches the editor listener, the watcher and
 * every callback.
 */
package com.meta.box.ui.search

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.meta.box.util.extension.doubleClick
import com.meta.box.util.extension.gone
import com.meta.box.util.extension.visible
import com.meta.box.databinding.SearchInputViewBinding
import com.telriro.show.R

/**
 * 搜索框视图
 */
class MetaSearchView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    private lateinit var imgBack: View
    private var imgClear: ImageView? = null
    internal var editQuery: EditText? = null
    private lateinit var tvSearch: TextView

    // 搜索回调
    internal var searchListens: ((String, Boolean) -> Unit)? = null

    // 清除输入内容
    private var clearListens: (() -> Unit)? = null

    // 搜索输入框内容改变监听
    private var inputContentChange: ((String) -> Unit)? = null

    // 编辑框点击监听
    private var editQueryClickListens: (() -> Unit)? = null

    internal var backListens: (() -> Unit)? = null

    /**
     * Runs after each edit. Both branches forward the trimmed query, and only the clear button's
     * visibility differs between them.
     */
    private val queryTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            val query = editQuery?.text.toString().trim()
            // Text made only of spaces trims to empty, so it takes this branch and reports an
            // empty string.
            if (TextUtils.isEmpty(query)) {
                imgClear?.gone()
                inputContentChange?.invoke(query)
            } else {
                imgClear?.visible()
                inputContentChange?.invoke(query)
            }
        }
    }

    init {
        val views = SearchInputViewBinding.inflate(LayoutInflater.from(context), this)
        imgBack = views.imgBack
        editQuery = views.editQuery
        imgClear = views.imgClear
        tvSearch = views.tvSearch
        initView()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        imgClear?.setOnClickListener {
            clearListens?.invoke()
        }
        // The false flag marks a search started from the label; the keyboard search action below
        // passes true.
        tvSearch.doubleClick(1000) {
            val query = editQuery?.text.toString().trim()
            searchListens?.invoke(query, false)
        }
        imgBack.doubleClick {
            backListens?.invoke()
        }
        // Only the initial touch-down fires editQueryClickListens. Returning false leaves the
        // event unconsumed, so the text field still handles the touch itself.
        editQuery?.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                editQueryClickListens?.invoke()
            }
            false
        }
        editQuery?.addTextChangedListener(queryTextWatcher)
        // Only the search action id is consumed; returning false for other ids leaves them to the
        // default editor handling.
        editQuery?.setOnEditorActionListener { _: TextView, actionId: Int, _: KeyEvent? ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    val query = editQuery?.text.toString().trim()
                    searchListens?.invoke(query, true)
                    true
                }
                else -> false
            }
        }
    }

    /**
     * Replaces all five callbacks together. Any callback not passed is reset to null, so every
     * call must pass each callback that should stay active.
     */
    fun setCallBack(
        searchListens: ((String, Boolean) -> Unit)? = null,
        backListens: (() -> Unit)? = null,
        clearListens: (() -> Unit)? = null,
        inputContentChange: ((String) -> Unit)? = null,
        editQueryClickListens: (() -> Unit)? = null,
    ) {
        this.searchListens = searchListens
        this.backListens = backListens
        this.clearListens = clearListens
        this.editQueryClickListens = editQueryClickListens
        this.inputContentChange = inputContentChange
    }

    /**
     * setCallBack with no arguments nulls every callback. The click and touch listeners set in
     * initView stay attached, but their safe calls then do nothing.
     */
    fun clear() {
        editQuery?.setOnEditorActionListener(null)
        editQuery?.removeTextChangedListener(queryTextWatcher)
        setCallBack()
    }

    fun getEditQueryView(): EditText? {
        return editQuery
    }

    private fun setTextImpl(text: String?) {
        editQuery?.setText(text)
        // Puts the cursor after the last character of the new text; null text sets it to position
        // 0.
        editQuery?.setSelection(text?.length ?: 0)
    }

    /**
     * With resetListener true, the watcher is removed around the write, so inputContentChange is
     * not called and the clear button's visibility is set here instead. Otherwise the watcher
     * reacts as it does to typed text.
     */
    fun setText(text: String?, resetListener: Boolean = false) {
        if (resetListener) {
            editQuery?.removeTextChangedListener(queryTextWatcher)
            setTextImpl(text)
            imgClear?.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
            editQuery?.addTextChangedListener(queryTextWatcher)
        } else {
            setTextImpl(text)
        }
    }

    /**
     * Empties the field and hides the clear button without calling inputContentChange.
     */
    fun clearText() {
        setText("", true)
    }

    fun hideClearBtn() {
        imgClear?.gone()
    }
}
