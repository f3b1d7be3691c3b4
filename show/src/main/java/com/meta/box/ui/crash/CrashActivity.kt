/*
 * Shows a crash report screen with the process, package, thread, crash type, error type, message,
 * process id and stack trace. onCreate fills the plain text views at once, then launches a
 * coroutine that builds a highlighted copy of the stack trace off the main thread. The copy button
 * puts the raw stack text on the clipboard, and pressing back ends the whole process.
 */
package com.meta.box.ui.crash

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import me.drakeet.support.toast.ToastCompat
import com.meta.box.util.extension.singleClick
import app.core.ui.util.delegate.LazyValueProvider
import app.core.ui.util.delegate.ObservableValueDelegate
import com.meta.box.databinding.ActivityCrashBinding
import com.meta.box.ui.base.BaseActivity
import com.meta.box.util.property.LifecycleViewBindingProperty
import com.telriro.show.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.system.exitProcess

class CrashActivity : BaseActivity() {

    companion object

    /**
     * Each delegate's lambda gets a Bundle that may be null and a key; a null bundle or a missing
     * key gives the fallback text instead of null.
     */
    private val crashProcessName: String by ObservableValueDelegate(LazyValueProvider { info: Bundle?, key: String ->
        info?.getString(key, "unkonw") ?: "unkonw"
    })

    private val crashPackageName: String by ObservableValueDelegate(LazyValueProvider { info: Bundle?, key: String ->
        info?.getString(key, "unknown") ?: "unknown"
    })

    private val crashThreadName: String by ObservableValueDelegate(LazyValueProvider { info: Bundle?, key: String ->
        info?.getString(key, "unknown") ?: "unknown"
    })

    private val crashType: String by ObservableValueDelegate(LazyValueProvider { info: Bundle?, key: String ->
        info?.getString(key, "unknown") ?: "unknown"
    })

    private val crashErrorType: String by ObservableValueDelegate(LazyValueProvider { info: Bundle?, key: String ->
        info?.getString(key, "unknown") ?: "unknown"
    })

    private val crashErrorMsg: String by ObservableValueDelegate(LazyValueProvider { info: Bundle?, key: String ->
        info?.getString(key, "unknown") ?: "unknown"
    })

    private val crashProcessId: String by ObservableValueDelegate(LazyValueProvider { info: Bundle?, key: String ->
        info?.getString(key, "unknown") ?: "unknown"
    })

    private val crashErrorStack: String by ObservableValueDelegate(LazyValueProvider { info: Bundle?, key: String ->
        info?.getString(key, "unknown") ?: "unknown"
    })


    /**
     * The getter is renamed to crashBinding so this property's JVM getter does not clash with the
     * getBinding() override below.
     */
    @get:JvmName("crashBinding")
    val binding: ActivityCrashBinding by LifecycleViewBindingProperty {
        ActivityCrashBinding.inflate(viewBindingLayoutInflater())
    }

    // BaseActivity is Java: its getBinding() is overridden as a function
    override fun getBinding(): ActivityCrashBinding = binding

    /**
     * Package prefixes whose text is painted red. They match anywhere in a line, not only at its
     * start.
     */
    private val strings = arrayListOf("com.meta.", "com.m7.", "meta.", "core.", "bridge.base.")
    /**
     * Example: for "x\n at com.meta.A.b\n at java.C", the span covers "com.meta.A.b" up to the
     * next newline. Then the scan steps one character at a time and finds nothing more to
     * highlight.
     */
    private suspend fun setupErrorStack() {
        binding.tvErrorStack.text = withContext(Dispatchers.Default) {
            val spannable = SpannableString(crashErrorStack)
            // Only its colour is reused. Each match gets a new span, because setting the same span
            // object again would move it rather than add a second one.
            val foregroundColorSpan =
                ForegroundColorSpan(ContextCompat.getColor(this@CrashActivity, R.color.tv_red))
            var index = 0
            // An empty or one-character stack skips the loop, since lastIndex is then -1 or 0.
            while (index < crashErrorStack.lastIndex) {
                // 高亮从匹配到的包名前缀开始直到行尾的内容
                val find = crashErrorStack.findAnyOf(strings, index)
                if (find != null) {
                    index = crashErrorStack.indexOf('\n', find.first, true)
                    if (index < 0) {
                        // With no newline after the match, the span runs to the end and the loop
                        // stops.
                        index = crashErrorStack.length
                    }
                    spannable.setSpan(
                        ForegroundColorSpan(foregroundColorSpan.foregroundColor),
                        find.first,
                        index,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    // Skips index++ because the scan resumes at the newline, past the prefix just
                    // matched.
                    continue
                }
                index++
            }
            spannable
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Kills the process after the activity finishes, so the app does not return to a crashed
        // state.
        exitProcess(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.tvProcessName.text = crashProcessName
        binding.tvPackageName.text = crashPackageName
        binding.tvThreadName.text = crashThreadName
        binding.tvCrashType.text = crashType
        binding.tvErrorType.text = crashErrorType
        binding.tvErrorMessage.text = crashErrorMsg
        binding.tvProcessId.text = crashProcessId

        lifecycleScope.launch {
            setupErrorStack()
        }

        binding.btnCopy.singleClick {
            val clipboard =
                getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?

            val clip = ClipData.newPlainText("Label", crashErrorStack)
            // If the clipboard service is null, nothing is copied but the toast still shows.
            clipboard?.setPrimaryClip(clip)

            // A duration of 0 equals Toast.LENGTH_SHORT.
            ToastCompat.makeText(
                this@CrashActivity,
                resources.getText(R.string.friends_already_copy_233_number),
                0
            ).show()
        }
    }
}
