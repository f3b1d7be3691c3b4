/*
 * Subclasses the androidx FileProvider without overriding anything, so all its behaviour is
 * inherited.
 */
package com.meta.box.ad.provider;

import androidx.core.content.FileProvider;

public final class BobtailProvider extends FileProvider {

}
