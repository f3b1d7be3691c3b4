/*
 * Holds the ordered account list and the index of the current account. AccountInfoUtils serializes
 * the whole set as JSON. The index is not bounds-checked here: getCurrentAccount treats any value
 * outside the list, such as -1, as no current account.
 */
package com.ixnetor.common.entity;

import java.util.ArrayList;
import java.util.List;

public class AccountSet {

    private List<Account> accounts;
    private int           currentIndex;

    public List<Account> getAccounts() {
        return accounts;
    }

    public void setAccounts(List<Account> accounts) {
        this.accounts = accounts;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    /**
     * Builds a set with one account at index 0. Constructing that Account also writes its login
     * type to shared preferences.
     */
    public static AccountSet newAccountSet(String token, String uid, RespSyncMe user, int loginType) {
        AccountSet accountSet = new AccountSet();
        ArrayList<Account> list = new ArrayList<>();
        list.add(new Account(user, uid, token, loginType));
        accountSet.setAccounts(list);
        accountSet.setCurrentIndex(0);
        return accountSet;
    }

}
