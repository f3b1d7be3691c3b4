/*
 * Empty AndroidX FileProvider subclass; all of its file-sharing behavior comes from the parent
 * class.
 */
package com.meta.android.bobtail.common.provider;

import androidx.core.content.FileProvider;

public class BobtailProvider extends FileProvider {
}
