/*
 * Forwards each line from OkHttp's logging interceptor to LogUtils.log, so HTTP logs appear only
 * while LogUtils is enabled.
 */
package unnamed;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 把 OkHttp 的请求日志交给 LogUtils
 */
public class HttpLogger implements HttpLoggingInterceptor.Logger {

    /**
     * NONE 不记录，BODY 记录请求与响应体
     */
    public enum Level {
        NONE, BODY
    }

    @Override
    public void log(String message) {
        LogUtils.log(message);
    }
}
