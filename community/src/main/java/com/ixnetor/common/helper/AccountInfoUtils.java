/*
 * Static, process-wide store for the signed-in user and device details. Accounts live in an
 * AccountSet cached in a static field and mirrored as JSON in shared preferences under a single
 * key. Every current-user accessor goes through getCurrentAccount, which returns the entry at the
 * set's current index. Mutations such as inserting, removing or updating balances end with
 * saveChange, which rewrites that JSON. IMEI, IMSI and app version are cached after first lookup,
 * and they use the context stored by initApplication, so it must run first. City and third-party
 * login details are also stored as JSON in preferences.
 */
package com.ixnetor.common.helper;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;

import com.ixtevo.utils.JsonUtils;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.entity.Account;
import com.ixnetor.common.entity.AccountChangeBean;
import com.ixnetor.common.entity.AccountSet;
import com.ixnetor.common.entity.CityEntity;
import com.ixnetor.common.entity.RespSyncMe;
import com.ixnetor.common.entity.ThirdUserInfoBean;
import com.ixnetor.common.permission.PermissionMananger;
import com.ixnetor.common.util.ChannelUtil;
import com.ixnetor.common.util.SharedPrefUtils;
import com.ixnetor.common.util.SystemTool;

import java.util.List;

public class AccountInfoUtils {

    private static final String   ACCOUNT_SET_SHARE_KEY = "AccountSet2";
    private static final String   plat                   = "12";
    private static Context        application;
    private static String         imei;
    private static String appversion;
    private static String         cid;
    private static String         locationStr;
    private static String         imsi;
    private static String         pwd_huanxin;
    private static boolean        isLoginbyHuanxin       = false;
    private static CityEntity city;
    private static CityEntity singleLiveCity;
    private static String advertID;
    /**
     * Nullable; while it is null, getCurrentLanguage asks CountryRegionInfoUtils again on every
     * call.
     */
    public static Integer language;

    public static String getAdvertID() {
        return advertID;
    }

    public static void setAdvertID(String advertID) {
        AccountInfoUtils.advertID = advertID;
    }

    public static void initApplication(Context mApplication) {
        application = mApplication;
    }

    /**
     * The permission is checked on every call. The IMEI is looked up only while the cache is null
     * and READ_PHONE_STATE is granted. Without the permission, the cache is set to an empty string
     * and returned.
     */
    public static String getImei() {
        if (PermissionMananger.getInstances().isPermissionGranted(Manifest.permission.READ_PHONE_STATE)) {
            if (imei == null) {
                imei = SystemTool.getPhoneIMEI(application.getApplicationContext());
            }
        } else {
            imei = "";
        }
        return imei;
    }

    /** 记录是否用环信进行过登录操作 **/
    public static void setIsLoginbyHuanxin(boolean islogin) {
        isLoginbyHuanxin = islogin;
    }

    public static boolean getIsLoginbyHuanxin() {
        return isLoginbyHuanxin;
    }

    /**
     * Cached after the first call. It uses BaseApplication.context, not the context passed to
     * initApplication.
     */
    public static String getCid() {
        if (cid == null) {
            cid = ChannelUtil.getChannel(BaseApplication.context, "gf");
        }
        return cid;
    }

    public static int getCurrentLanguage() {
        return language == null ? CountryRegionInfoUtils.getLanguageInfo(1, BaseApplication.context) : language;
    }

    public static String prchannel() {
        return "";
    }

    /**
     * The in-memory value wins. When it is null or empty, the persisted location key is read, but
     * that value is not cached back.
     */
    public static String getLocationStr() {
        return StringUtils.isEmpty(locationStr) ? SharedPrefUtils.readString("location") : locationStr;
    }

    public static void setLocationStr(String locationStrInput) {
        locationStr = locationStrInput;
        SharedPrefUtils.write("location", locationStrInput);
    }

    /**
     * Both parts are required: a non-zero numeric uid and a non-empty token. A uid that fails to
     * parse counts as 0 through getLongUid.
     */
    public static boolean isHasLoginAccount() {
        return !(getLongUid() == 0) && !StringUtils.isEmpty(getCurrentToken());
    }

    public static String getPlat() {
        return plat;
    }

    public static String getImsi() {
        if (PermissionMananger.getInstances().isPermissionGranted(Manifest.permission.READ_PHONE_STATE)) {
            if (imsi == null) {
                imsi = SystemTool.getIMSI(application);
            }
        } else {
            imsi = "";
        }
        return imsi;
    }

    /**
     * @return 用户的城市信息
     */
    public static CityEntity getCity() {
        // Loaded once from the city JSON. If parsing yields null, the read repeats on the next
        // call.
        if (city == null) {
            city = JsonUtils.getBean(CityEntity.class, SharedPrefUtils.readString("city"));
        }
        return city;
    }

    public static CityEntity getSingleLiveCity() {
        if (singleLiveCity == null) {
            singleLiveCity = JsonUtils.getBean(CityEntity.class, SharedPrefUtils.readString("singleLiveCity"));
        }
        return singleLiveCity;
    }

    public static int getCurrentCityCode() {
        // Returns CITY_CODE_UNKNOWN, which is 0, when no city is stored.
        return getCity() != null ? getCity().getCityCode() : CityEntity.CITY_CODE_UNKNOWN;
    }

    /**
     * 用户的当前城市数据变化时，调用这个保存用户的当前城市信息
     */
    public static void setCity(CityEntity city) {
        // Writes to preferences before updating the cache, so a later getCity returns the new city
        // without re-reading.
        SharedPrefUtils.write("city", JsonUtils.formatToJson(city));
        AccountInfoUtils.city = city;
    }

    /**
     * 用户单场直播间的当前城市数据变化时，调用这个保存用户的当前城市信息
     */
    public static void setSingleLiveCity(CityEntity city) {
        SharedPrefUtils.write("singleLiveCity", JsonUtils.formatToJson(city));
        AccountInfoUtils.singleLiveCity = city;
    }

    /**
     * @param openType 1:qq 登陆 2:微信登陆 3:微博登陆
     * @return :qq 登陆或者微信登陆或者微博登陆用户的信息
     */
    public static ThirdUserInfoBean getThirdUserInfo(int openType) {
        ThirdUserInfoBean thirdUserInfoBean = null;
        // Any openType other than 1, 2 or 3 returns null.
        switch (openType) {
            case 1:
                thirdUserInfoBean = JsonUtils.getBean(ThirdUserInfoBean.class, SharedPrefUtils.readString("qqUserInfo"));
                break;
            case 2:
                thirdUserInfoBean = JsonUtils.getBean(ThirdUserInfoBean.class, SharedPrefUtils.readString("wechatUserInfo"));
                break;
            case 3:
                thirdUserInfoBean = JsonUtils.getBean(ThirdUserInfoBean.class, SharedPrefUtils.readString("weiboUserInfo"));
                break;
        }
        return thirdUserInfoBean;
    }

    /**
     * 1:qq 登陆 2:微信登陆 3:微博登陆
     */
    public static void setThirdUserInfo(ThirdUserInfoBean thirdUserInfoBean) {
        // Merges with the stored record of the same openType. An empty phoneNumber or uid in the
        // new bean is filled in from the stored one, so a later login that lacks them keeps the
        // earlier values. The passed bean is modified in place.
        ThirdUserInfoBean localBean = getThirdUserInfo(thirdUserInfoBean.openType);
        if (localBean != null) {
            if (TextUtils.isEmpty(thirdUserInfoBean.phoneNumber)) {
                thirdUserInfoBean.phoneNumber = localBean.phoneNumber;
            }
            if (TextUtils.isEmpty(thirdUserInfoBean.uid)) {
                thirdUserInfoBean.uid = localBean.uid;
            }
        }
        // Beans whose openType is not 1, 2 or 3 are not stored.
        switch (thirdUserInfoBean.openType) {
            case 1:
                SharedPrefUtils.write("qqUserInfo", JsonUtils.formatToJson(thirdUserInfoBean));
                break;
            case 2:
                SharedPrefUtils.write("wechatUserInfo", JsonUtils.formatToJson(thirdUserInfoBean));
                break;
            case 3:
                SharedPrefUtils.write("weiboUserInfo", JsonUtils.formatToJson(thirdUserInfoBean));
                break;
        }
    }

    public static void setAccountOffLineFlag(boolean anOffline) {
        // The key includes the current uid, so each account keeps its own flag. With no current
        // account, string concatenation makes the key end in "null".
        SharedPrefUtils.write("account_offline_" + getCurrentUid(), anOffline);
    }

    public static boolean isAccountOffLine() {
        return SharedPrefUtils.readBoolean("account_offline_" + getCurrentUid());
    }

    public static String getAppversion() {
        if (appversion == null) {
            appversion = SystemTool.getAppVersionCode(application) + "";
        }
        return appversion;
    }

    public static void switchAccount(Integer index) {
        // Only moves the index and saves nothing, so the switch is lost on restart unless a later
        // saveChange runs. It reads the static field directly, so the set must already be loaded.
        accountSet.setCurrentIndex(index);
    }

    public static void switchAccount(Account account) {
        // indexOf uses Account.equals, which compares uid. An account not in the list gives -1,
        // which getCurrentAccount treats as no current account.
        switchAccount(accountSet.getAccounts().indexOf(account));
    }

    public static void switchAccount(String uid) {
        // Scans the whole list, so if uids repeat, the last match becomes current. A null uid
        // throws NullPointerException.
        for (int i = 0; i < accountSet.getAccounts().size(); i++) {
            if (uid.equals(accountSet.getAccounts().get(i).getUid())) {
                switchAccount(i);
            }
        }
    }

    public static boolean isMe(long uid) {
        // Compares decimal text. For example, 1001 matches a current uid of "1001" but not
        // "01001".
        String uidString = uid + "";
        return uidString.equals(getCurrentUid());
    }

    public static boolean isMe(String uid) {
        return uid == null ? false : uid.equals(getCurrentUid());
    }

    /**
     * Null until it is loaded by getAccountSet or assigned by insertOrUpdateAccount.
     */
    private static AccountSet accountSet;

    public static AccountSet getAccountSet() {
        // Preferences are read only while the cache is null. A parse failure is logged and leaves
        // the cache null, so the next call tries again.
        try {
            if (accountSet == null) {
                String accountSetString = SharedPrefUtils.readString(ACCOUNT_SET_SHARE_KEY);
                LogUtils.debug("accountSetString-get-:" + accountSetString);
                if (accountSetString != null) {
                    accountSet = JsonUtils.getBean(AccountSet.class, accountSetString);
                }
            }
        } catch (Exception e) {
            LogUtils.e("获取账户发生异常");
        }
        return accountSet;
    }

    public static boolean isQqLogin(){
        Account account = getCurrentAccount();
        return account != null && account.isQqLogin();
    }

    public static boolean isWechatLogin(){
        Account account = getCurrentAccount();
        return account != null && account.isWechatLogin();
    }

    public static boolean isSinaWeiboLogin(){
        Account account = getCurrentAccount();
        return account != null && account.isSinaWeiboLogin();
    }

    public static int getCurrentLoginType(){
        Account account = getCurrentAccount();
        // Returns 0 when there is no account. Otherwise it returns the global stored type, not a
        // value specific to this account.
        return account != null ? account.getCurrentLoginType() : 0;
    }

    public static String getCurrentUid() {
        Account account = getCurrentAccount();
        return account != null ? account.getUid() : null;
    }

    public static long getLongUid() {
        long longUid = 0;
        try {
            // Long.valueOf throws NumberFormatException for a null or non-numeric uid, so both
            // cases yield 0.
            longUid = Long.valueOf(getCurrentUid());
        } catch (Exception e) {
            LogUtils.e("uid为空了，发生错误");
        }
        return longUid;
    }

    public static int getIntUid() {
        int intUid = 0;
        try {
            // A uid above the int range, such as "3000000000", fails to parse here and gives 0.
            intUid = Integer.valueOf(getCurrentUid());
        } catch (Exception e) {
            intUid = 0;
        }
        return intUid;
    }

    public static String getCurrentToken() {
        Account account = getCurrentAccount();
        return account != null ? account.getToken() : null;
    }

    /**
     * Returns user.roomId, or -1 when there is no current account or user.
     */
    public static int getCurrentRoomId() {
        Account account = getCurrentAccount();
        int roomId = -1;
        if (account != null) {
            RespSyncMe.UserEntity user = account.getUser();
            if (user != null && user.roomId != -1) roomId = user.roomId;
        }
        return roomId;
    }

    /**
     * Returns "0" as text when there is no current account or user.
     */
    public static String getCurrentDiamondCount() {
        Account account = getCurrentAccount();
        if (account != null) {
            RespSyncMe.UserEntity user = account.getUser();
            if (user != null) return String.valueOf(user.diamond);
        }
        return "0";
    }

    public static String getCurrentBondsCount() {
        Account account = getCurrentAccount();
        if (account != null) {
            RespSyncMe.UserEntity user = account.getUser();
            if (user != null) return String.valueOf(user.bonds);
        }
        return "0";
    }

    public static RespSyncMe.UserEntity getCurrentUser() {
        Account account = getCurrentAccount();
        return account == null ? null : account.getUser();
    }

    public static RespSyncMe.ConfigEntity getCurrentConfig(){
        Account account = getCurrentAccount();
        return account == null ? null : account.getConfig();
    }

    /**
     * An index outside 0 to size-1, such as the -1 set after removing the current account, means
     * no current account and is logged.
     */
    public static Account getCurrentAccount() {
        Account account = null;
        AccountSet set = getAccountSet();
        if (set != null) {
            int index = set.getCurrentIndex();
            if (index < set.getAccounts().size() && index >= 0)
                account = set.getAccounts().get(index);
            else LogUtils.e("当前没有已经登录的账户");
        }
        return account;
    }

    /**
     * Keeps the current index on the same account. Removing an earlier entry shifts the index
     * down: with [A,B,C] and C current at index 2, removing A leaves [B,C] with index 1. Removing
     * the current account sets -1.
     */
    public static void removeAccount(Account account) {
        AccountSet set = getAccountSet();
        // Whether the removed account is the current one is asked before the removal shifts the list.
        boolean current = account != null && account.equals(getCurrentAccount());
        int removedIndex = set.getAccounts().indexOf(account);
        set.getAccounts().remove(account);
        if (current) {
            set.setCurrentIndex(-1);
        } else if (removedIndex >= 0 && removedIndex < set.getCurrentIndex()) {
            set.setCurrentIndex(set.getCurrentIndex() - 1);
        }
        saveChange();
    }

    /**
     * Moves the account to the front and makes it current. The new Account equals any stored one
     * with the same uid, so remove drops the old entry before the insert at index 0. A freshly
     * built set already holds an equal account, which is dropped and re-added, leaving one entry.
     */
    public static void insertOrUpdateAccount(String uid, String token, RespSyncMe user, int loginType) {
        Account item = new Account(user, uid, token, loginType);
        AccountSet accountSet = getAccountSet();
        if (accountSet == null) accountSet = AccountSet.newAccountSet(token, uid, user, loginType);
        List<Account> accountList = accountSet.getAccounts();
        accountList.remove(item);
        accountList.add(0, item);
        accountSet.setCurrentIndex(0);
        // The set is assigned back because getAccountSet may have returned null, in which case the
        // set was built locally.
        AccountInfoUtils.accountSet = accountSet;
        saveChange();
    }

    /**
     * Rewrites the whole set as JSON under one key. Any change to the set or to a user entity
     * survives a restart only if this runs afterwards.
     */
    public static void saveChange() {
        if (accountSet == null) {
            SharedPrefUtils.remove(ACCOUNT_SET_SHARE_KEY);
        }
        String accountSetString = JsonUtils.formatToJson(accountSet);
        LogUtils.debug("accountSetString", accountSetString);
        SharedPrefUtils.write(ACCOUNT_SET_SHARE_KEY, accountSetString);
    }

    /**
     * Removes the current account and leaves no account current, at index -1. The other accounts
     * stay stored.
     */
    public static void exitCurrentUser() {
        removeAccount(getCurrentAccount());
    }


    public static String getCurrentUserPhone() {
        return getCurrentUser() == null ? "" : StringUtils.getNotNullString(getCurrentUser().phone);
    }

    public static void updateAccount(AccountChangeBean.CvEntity cv) {
        RespSyncMe.UserEntity userEntity = getCurrentUser();
        // Only the non-null fields of cv are applied. When there is no current user or cv is null,
        // nothing changes and nothing is saved.
        if (userEntity != null && cv != null) {
            if (cv.getDiamond() != null) userEntity.diamond = cv.getDiamond();
            if (cv.getMoney() != null) userEntity.money = cv.getMoney().intValue();
            if (cv.getActivebonds() != null) userEntity.activebonds = cv.getActivebonds().intValue();
            saveChange();
        }
    }

    /**
     * Requires a current user. If getCurrentUser returns null, any non-null argument throws
     * NullPointerException.
     */
    public static void updateAccount(Integer diamond,Long coinVal,Integer level,Long coinTip) {
        if(diamond != null) getCurrentUser().diamond = diamond;
        if(coinVal != null) getCurrentUser().chip = coinVal;
        if(level != null) getCurrentUser().level = level;
        if(coinTip != null) getCurrentUser().rich = coinTip;
        saveChange();
    }


}
