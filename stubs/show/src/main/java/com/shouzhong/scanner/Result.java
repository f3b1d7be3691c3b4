// Plain stand-in for the scanner library's (com.shouzhong.scanner, not served) scan result: what kind
// of thing was recognised and its text.
package com.shouzhong.scanner;

public class Result {
    /** What was recognised (the program reads 1 as an ID card's front, 2 as its back). */
    public int type;
    /** The recognised text; null when nothing was recognised. */
    public String data;

    public Result() {
    }

    public Result(int type, String data) {
        this.type = type;
        this.data = data;
    }

    @Override
    public String toString() {
        return "Result{type=" + type + ", data=" + data + "}";
    }
}
