// Part of the real-name SDK stand-in (see metax.lib.sdk.MetaX): an answer of the SDK's calls.
package metax.lib.sdk.model;

public final class ApiResult {
    public final int code;
    public final String message;

    public ApiResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "ApiResult(code=" + code + ", message=" + message + ")";
    }
}
