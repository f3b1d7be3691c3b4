/*
 * Asks for the runtime permissions listed in the intent's string array extra and hands one Boolean
 * to the static resultCallback, which the caller sets before starting the activity. A missing,
 * empty or already fully granted list reports true at once. Otherwise a multiple-permission
 * request is launched, and its result is reported once before the activity finishes.
 */
package com.meta.box.ui.permission

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

class PermissionCompat : AppCompatActivity() {

    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val params = intent.getStringArrayListExtra("PermissionCompatPermissions")
        if (params == null || params.isEmpty()
                || params.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }) {
            resultCallback?.invoke(true)
            resultCallback = null
            finish()
            return
        }
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // True only if some answer came back and none is a denial, e.g. {CAMERA=true,
            // RECORD_AUDIO=false} gives false.
            resultCallback?.invoke(it.isNotEmpty() && it.none { permission -> permission.value.not() })
            resultCallback = null
            finish()
        }
        permissionLauncher?.launch(params.toTypedArray())
    }

    override fun onDestroy() {
        super.onDestroy()
        permissionLauncher?.unregister()
        // A rotation keeps the callback so the recreated activity can still report.
        if (!isChangingConfigurations) {
            resultCallback = null
        }
    }

    companion object {
        var resultCallback: ((Boolean) -> Unit)? = null
    }
}
