/*
 * A search bar built from an inflated input layout: an edit field, a clear icon and a search
 * button. User actions are passed to nullable callbacks that setCallBack stores. A search sends
 * the trimmed text, from either the button or the keyboard's search action. Every edit toggles the
 * clear icon and reports the trimmed text. setText can write text without firing the watcher, and
 * clear detaches the text and editor listeners and resets every callback to null.
 */
package com.meta.box.ui.parental

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.meta.box.databinding.GameSearchInputViewBinding
import com.telriro.show.R
import com.meta.box.util.extension.clickWithTrigger
import com.meta.box.util.extension.gone
import com.meta.box.util.extension.visible
class MetaGameSearchView: ConstraintLayout {
    private var editQuery: EditText? = null
    private var imgClear: ImageView? = null
    private lateinit var tvSearch: TextView

    /**
     * Each callback stays null until setCallBack is called; every call site uses a safe call, so a
     * callback that is not set is skipped.
     */
    private var searchListens: ((String) -> Unit)? = null
    private var clearListens: (()->Unit)? = null
    private var editQueryClickListens: (()->Unit)? = null
    private var inputContentChange: ((String) -> Unit)? = null

    private val queryTextWatcher = object : TextWatcher{
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }


        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        // Runs after every change. Because the text is trimmed, input such as "  " hides the clear
        // icon and reports "" to inputContentChange.
        override fun afterTextChanged(editable: Editable?) {
            val input = editQuery?.text.toString().trim()
            if (input.isEmpty()) imgClear?.gone()
            else imgClear?.visible()
            inputContentChange?.invoke(input)
        }
    }

    constructor(context: Context, attributeSet: AttributeSet?): super(context, attributeSet){
        val views = GameSearchInputViewBinding.inflate(LayoutInflater.from(context), this)

        editQuery = views.editQuery
        imgClear = views.imgClear
        tvSearch = views.tvSearch

        initView()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView(){
        // The icon only notifies the owner and does not empty the field itself, so the callback
        // has to call clearText or setText.
        imgClear?.setOnClickListener {
            clearListens?.invoke()
        }

        tvSearch.clickWithTrigger(1000) {
            val query = editQuery?.text.toString().trim()
            searchListens?.invoke(query)
        }

        // Returning false leaves the touch unconsumed, so the EditText still handles the touch
        // itself. Checking ACTION_DOWN fires the callback once per tap rather than on every move.
        editQuery?.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                editQueryClickListens?.invoke()
            }
            false
        }

        editQuery?.addTextChangedListener(queryTextWatcher)

        //软键盘搜索事件
        editQuery?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val query = editQuery?.text.toString().trim()
                searchListens?.invoke(query)
                true
            } else {
                false
            }
        }
    }

    /**
     * 释放View内资源
     */
    fun clear(){
        // The touch and click listeners stay attached, but with the callbacks reset to null they
        // no longer reach the owner.
        editQuery?.setOnEditorActionListener(null)

        editQuery?.removeTextChangedListener(queryTextWatcher)

        // Calling setCallBack with all defaults resets every callback to null.
        setCallBack()
    }

    /**
     * 设置回调
     */
    fun setCallBack(searchListens: ((String)->Unit)? = null, clearListens: (()->Unit)? = null, inputContentChange: ((String)->Unit)? = null, editQueryClickListens: (()->Unit)? = null){
        this.searchListens = searchListens
        this.clearListens = clearListens
        this.editQueryClickListens = editQueryClickListens
        this.inputContentChange = inputContentChange
    }

    /**
     * 设置输入框内容
     */
    fun setText(text: String?, noTrigger: Boolean = false){
        // Detaching the watcher around the write keeps inputContentChange from firing, so the
        // clear icon has to be set by hand here. Without noTrigger, the watcher toggles the icon
        // and reports the text.
        if(noTrigger){
            editQuery?.removeTextChangedListener(queryTextWatcher)

            setTextImpl(text)
            imgClear?.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE

            editQuery?.addTextChangedListener(queryTextWatcher)
        } else {
            setTextImpl(text)
        }
    }

    fun clearText(){
        // Empties the field silently: inputContentChange is not called and the clear icon is
        // hidden.
        setText("", true)
    }

    fun getEditQueryView(): EditText? = editQuery

    fun hideClearBtn(){
        imgClear?.gone()
    }

    private fun setTextImpl(text: String?) {
        editQuery?.setText(text)
        // Puts the cursor at the end of the new text; for null text the position is 0.
        editQuery?.setSelection(text?.length ?: 0)
    }
}
