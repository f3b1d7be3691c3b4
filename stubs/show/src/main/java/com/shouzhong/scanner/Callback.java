// Plain stand-in for the scanner library's (com.shouzhong.scanner, not served) result callback.
package com.shouzhong.scanner;

public interface Callback {
    void result(Result result);
}
