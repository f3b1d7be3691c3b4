/*
 * Process-wide editing buffer for the current user's profile. init copies the stored user into the
 * fields, the edit screens change them, isChange compares them with a user and fills parametr with
 * only the changed keys, and save writes the fields back. The single instance is shared, so init
 * must run before each edit session; it leaves oldSign and newSign as they are.
 */
package com.ixnetor.community.entity.zone;

import android.text.TextUtils;

import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.entity.RespSyncMe;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;

import java.util.HashMap;
import java.util.Map;

public class EditUserInfoBean {
    public String nickname;
    public String faceimg;
    public int sex;
    public String newSign = "";
    public String oldSign = "";
    public String birth;
    public boolean isChangeFace;

    private EditUserInfoBean() {
    }

    /**
     * In the Holder idiom, the instance is built lazily and thread-safely when getInstance first
     * loads Holder.
     */
    private static class Holder {
        private static EditUserInfoBean INFO_BEAN = new EditUserInfoBean();
    }

    public static EditUserInfoBean getInstance() {
        return Holder.INFO_BEAN;
    }

    public void init() {
        RespSyncMe.UserEntity user = AccountInfoUtils.getCurrentUser();
        faceimg = user.face;
        nickname = user.nickname;
        sex = user.sex;
        birth = user.birth;
        // An empty birth is replaced in both the buffer and the stored user by the not-set text,
        // then persisted with saveChange.
        if (StringUtils.isEmpty(user.birth)) {
            birth = ResourceUtils.getString(R.string.birthday_not_set);
            user.birth = ResourceUtils.getString(R.string.birthday_not_set);
            AccountInfoUtils.saveChange();
        }
        isChangeFace = false;
    }

    /**
     * Only the in-memory user is updated here; unlike init, this method does not call
     * AccountInfoUtils.saveChange.
     */
    public void save() {
        RespSyncMe.UserEntity user = AccountInfoUtils.getCurrentUser();
        user.face = faceimg;
        user.nickname = nickname;
        user.sex = sex;
        user.birth = birth;
        // An empty newSign keeps the user's existing sign.
        if (!TextUtils.isEmpty(newSign)) {
            user.sign = newSign;
        }
        isChangeFace = false;
    }

    public boolean isChange(RespSyncMe.UserEntity user) {
        boolean isChange = false;
        if (user != null) {
            // Clearing first stops keys from an earlier call leaking into this result.
            parametr.clear();
            if (!user.nickname.equals(nickname)) {
                parametr.put("nickname", nickname);
            }
            if (user.sex != sex) {
                parametr.put("sex", "" + sex);
            }
            // Birth is sent only when set, different and not the placeholder; after init turned an
            // empty birth into the placeholder, no birth key is added.
            if (birth != null && !birth.equals(user.birth) && !ResourceUtils.getString(R.string.birthday_not_set).equals(birth)) {
                parametr.put("birth", birth);
            }
            // Sign is compared with oldSign, not with user.sign.
            if (!oldSign.equals(newSign)) {
                parametr.put("sign", newSign);
            }
            if (!user.face.equals(faceimg)) {
                parametr.put("faceimg", faceimg);
                // This side effect is undone by init and save, which reset isChangeFace to false.
                isChangeFace = true;
            }
            // True when at least one key was added; a null user gives false and leaves parametr
            // untouched.
            isChange = !(parametr.isEmpty());
        }
        return isChange;
    }

    /**
     * getParametrs returns this same map, so a later isChange call clears what an earlier caller
     * holds.
     */
    public Map<String, String> parametr = new HashMap<>();

    public Map<String, String> getParametrs() {
        return parametr;
    }

}
