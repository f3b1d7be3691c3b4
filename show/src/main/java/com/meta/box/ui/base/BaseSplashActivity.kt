package com.meta.box.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.meta.box.util.binding.ViewBindingHost

/** Base of the splash activities: the content is the root of [binding]. */
abstract class BaseSplashActivity : AppCompatActivity(), ViewBindingHost {

    abstract val binding: ViewBinding

    fun bindingInflater(): LayoutInflater = viewBindingLayoutInflater()

    override fun viewBindingLayoutInflater(): LayoutInflater = layoutInflater

    override fun viewBindingLifecycleOwner(): LifecycleOwner = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
