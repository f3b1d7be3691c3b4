// Part of the real-name SDK stand-in (see app.base.realname.RealNameSdk): an account's real-name
// state as the SDK answers it.
package app.base.realname.bean;

public final class RealNameResult {
    public final int code;
    public final String message;
    public final Data data;

    public RealNameResult(int code, String message, Data data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public static final class Data {
        public Integer verifyStatus;
        public Integer age;
        public String birthday;
        public Integer cardType;
        public String cardNo;
        public Boolean oversea;
    }

    @Override
    public String toString() {
        return "RealNameResult(code=" + code + ", message=" + message + ")";
    }
}
