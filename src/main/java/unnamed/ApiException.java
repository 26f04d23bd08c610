/*
 * Carries a numeric code alongside a message meant for display.
 */
package unnamed;

/**
 * 请求失败：错误码与可读的错误信息
 */
public class ApiException extends Exception {

    /**
     * Holds either an HTTP status or one of the local codes 1000 to 1002 that BaseObserver
     * assigns.
     */
    private int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
