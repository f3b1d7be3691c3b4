/*
 * Process-wide holder for the IM login password and type, created lazily by getInstance and filled
 * through the two setters.
 */
package com.ixnetor.community.helper;

public class ImLoginState {
    public String pwd;
    public int type;

    public static ImLoginState instance;

    public static ImLoginState getInstance() {
        // Double-checked creation: the lock is taken only while no instance exists, and the second
        // check stops two threads from each creating one.
        if (instance == null) {
            synchronized (ImLoginState.class) {
                if (instance == null) {
                    instance = new ImLoginState();
                }
            }
        }

        return instance;
    }


    public void setType(int type) {
        this.type = type;
    }

    public void setLoginData(String pwd) {
        this.pwd = pwd;
    }
}
