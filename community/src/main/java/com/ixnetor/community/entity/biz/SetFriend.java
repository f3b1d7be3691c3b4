/*
 * Represents a friend group: its id, name and member list. The fixed group ids are string
 * constants. toSetBean keeps only id and name for the database bean. equals and hashCode both
 * cover friends, setId and setName, so two groups are equal only when their member lists are also
 * equal.
 */
package com.ixnetor.community.entity.biz;

import com.ixtevo.utils.StringUtils;
import com.ixnetor.community.entity.db.Table;

import java.util.List;

public class SetFriend {
    public static final String SET_UNKNOWN = "-1";//未知分组
    public static final String SET_CLOSE = "1";//亲密分组
    public static final String SET_FRIEND = "2";//朋友分组
    public static final String SET_FAMILIAR = "3";//熟人分组
    public static final String SET_ACUQAINTANCE = "4";//泛泛之交
    public static final String SET_NO_NAME = "5";//无名分组
    /**
     * These two ids lie outside the -1 to 5 run of ordinary groups.
     */
    public static final String SET_DELETE = "999";
    public static final String SET_DEFRIEND = "666";//黑名单id


    public List<Friend> friends;
    public String setId;
    public String setName;

    public SetFriend() {
    }

    public Table.SetBean toSetBean() {
        Table.SetBean setBean = new Table.SetBean();
        setBean.setId = setId;
        setBean.setName = setName;
        return setBean;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof SetFriend)) {
            return false;
        } else {
            boolean equals = true;
            SetFriend set = (SetFriend) obj;
            // A null-safe list check: two null lists count as equal, and a null list against a
            // non-null one gives false; a false from any field keeps the result false.
            equals &= this.friends == set.friends || this.friends != null && this.friends.equals(set.friends);
            equals &= StringUtils.equals(this.setId, set.setId);
            equals &= StringUtils.equals(this.setName, set.setName);
            return equals;
        }
    }

    @Override
    public int hashCode() {
        int hashCode = 0;
        // Folds the same three fields as equals in the same order with the usual 31 multiplier; a
        // null list adds 0, and StringUtils.hashCode handles the string ids.
        hashCode = 31 * hashCode + (this.friends == null ? 0 : this.friends.hashCode());
        hashCode = 31 * hashCode + StringUtils.hashCode(this.setId);
        hashCode = 31 * hashCode + StringUtils.hashCode(this.setName);
        return hashCode;
    }

    @Override
    public String
    toString() {
        return "SetFriend{" +
                "friends=" + friends +
                ", setId='" + setId + '\'' +
                ", setName='" + setName + '\'' +
                '}';
    }
}
