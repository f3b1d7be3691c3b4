/*
 * Bean holding a single path string for a photo upload.
 */
package com.ixnetor.community.entity.zone;

import com.ixnetor.common.base.BaseBean;

public class UploadPhotoBean extends BaseBean{
    public String path;
}
