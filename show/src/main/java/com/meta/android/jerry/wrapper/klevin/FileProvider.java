/*
 * Subclasses the AndroidX FileProvider unchanged, giving this package its own provider class.
 */
package com.meta.android.jerry.wrapper.klevin;

public class FileProvider extends androidx.core.content.FileProvider {

}
