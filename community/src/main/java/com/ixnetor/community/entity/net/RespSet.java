/*
 * Holds a result list of SetInfo entries, each with setId, setName and a friends list of strings.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

import java.util.List;

public class RespSet extends BaseBean {
    public List<SetInfo> result;

    public static class SetInfo{
        /**
         * 好友组Id
         */
        public String      setId;
        /**
         * 好友组名称
         */
        public String setName;
        public List<String> friends;
    }
}
