/*
 * Version-update response whose result holds a numeric version, an enforce flag, a title, text, a
 * download URL and a version name. Both classes implement Serializable, so the object serializes
 * together with its nested result.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

import java.io.Serializable;

public class VersionUpdateRequest extends BaseBean implements Serializable{

    public ResultEntity result;

    public static class ResultEntity implements Serializable{

        public int version;
        public int enforce;

        public String text;
        public String title;
        public String downurl;
        public String versionName;
    }
}
