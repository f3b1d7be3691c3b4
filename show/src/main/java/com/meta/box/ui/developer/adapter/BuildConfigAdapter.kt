/*
 * Lists build config field names, and each row shows the name with its current value's class plus
 * an editable field holding the value. Edits go through a per-row ValueTextWatcher, which parses
 * the text by the type of the value seen when the row was bound. It writes the result back through
 * BuildConfigHelper only when the text parses. The set of selected names is replaced wholesale by
 * updateSelectStatus and only decides which rows get a grey background.
 */
package com.meta.box.ui.developer.adapter

import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import app.shared.core.util.config.BuildConfigHelper
import com.meta.box.databinding.AdapterDeveloperBuildConfigBinding
import com.meta.box.ui.base.BaseAdapter
import com.meta.box.ui.base.BaseVBViewHolder
import timber.log.Timber

class BuildConfigAdapter : BaseAdapter<String, AdapterDeveloperBuildConfigBinding>() {

    /**
     * This is filled by copying the caller's elements, so later changes to the caller's set do not
     * reach the adapter.
     */
    private val selectStatus = mutableSetOf<String>()

    /** Told the field name of a row whose name is clicked. */
    @JvmField
    var itemListener: ((String) -> Unit)? = null

    fun updateSelectStatus(status: Set<String>) {
        selectStatus.clear()
        selectStatus.addAll(status)
        // Any row's highlight can change, so every row is rebound.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseVBViewHolder<AdapterDeveloperBuildConfigBinding>, item: String) {
        val value = BuildConfigHelper.getValue(item)
        val clazz = value?.javaClass?.simpleName
        // When the value is null, the class shows as (null).
        holder.binding.tvName.text = "$item\r\n(${clazz})"
        if (selectStatus.contains(item)) {
            holder.binding.tvName.setBackgroundColor(Color.parseColor("#EEEEEE"))
        } else {
            holder.binding.tvName.setBackgroundColor(Color.TRANSPARENT)
        }
        holder.binding.tvName.setOnClickListener { itemListener?.invoke(item) }

        // The holder is recycled, so the watcher from its last item is removed before setText.
        // Otherwise setText would fire that watcher and write this row's text into the earlier
        // item's field.
        if (holder.binding.etValue.tag is TextWatcher) {
            holder.binding.etValue.removeTextChangedListener(holder.binding.etValue.tag as TextWatcher)
        }
        val strValue = value?.toString() ?: ""
        Timber.d("name:$item, value: $strValue")

        holder.binding.etValue.setText(strValue)

        // The watcher is added after setText so that filling the field does not itself write the
        // value back.
        val textWatcher = ValueTextWatcher(value, item, holder)
        holder.binding.etValue.addTextChangedListener(textWatcher)
        holder.binding.etValue.tag = textWatcher
    }

    override fun viewBinding(
        parent: ViewGroup,
        viewType: Int
    ): AdapterDeveloperBuildConfigBinding {
        return AdapterDeveloperBuildConfigBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }

    class ValueTextWatcher(
        private val fieldValue: Any?,
        private val name: String,
        private val holder: BaseVBViewHolder<AdapterDeveloperBuildConfigBinding>
    ) :
        TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            val textValue = s?.trim().toString().trim()

            var isValid = false
            // Booleans accept only the exact lowercase words true and false, so True is flagged as
            // an error.
            if (fieldValue is Boolean && listOf("true", "false").contains(
                    textValue
                )
            ) {
                isValid = true
                BuildConfigHelper.setValue(name, textValue.toBoolean())
            } else if (fieldValue is Int) {
                val intValue = textValue.toIntOrNull()
                // isDigitsOnly rejects a sign, so -5 is refused even though toIntOrNull parses it.
                // Empty text passes isDigitsOnly but parses to null, so it is refused too.
                if (TextUtils.isDigitsOnly(textValue) && intValue != null) {
                    isValid = true
                    BuildConfigHelper.setValue(name, intValue)
                }
            } else if (fieldValue is String) {
                isValid = true
                BuildConfigHelper.setValue(name, textValue)
            } else if (fieldValue is Float) {
                val floatValue = textValue.toFloatOrNull()
                if (floatValue != null) {
                    isValid = true
                    BuildConfigHelper.setValue(name, floatValue)
                }
            } else if (fieldValue is Long) {
                val longValue = textValue.toLongOrNull()
                if (TextUtils.isDigitsOnly(textValue) && longValue != null) {
                    isValid = true
                    BuildConfigHelper.setValue(name, longValue)
                }
            }
            Timber.d("isValid:$isValid name:$name, fieldValue: $fieldValue textValue: $textValue")
            // A value of any other type, including null, matches no branch and always shows the
            // error; a valid edit clears it.
            holder.binding.etValue.error = if (!isValid) "输入类型错误！！！" else null
        }

    }
}
