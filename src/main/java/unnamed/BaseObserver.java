/*
 * Adapts an RxJava Observer to the repository's callbacks. Each emitted value goes to onSuccess.
 * An error is first mapped to an ApiException with a code and a message meant for display; the
 * message goes to onFailure, and the whole exception also goes to an optional ErrorCallback.
 * onSubscribe and onComplete do nothing, so the subscription is never kept for disposal.
 */
package unnamed;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * 把请求结果交给 Callback；错误转成 ApiException，信息交给 onFailure
 */
public class BaseObserver<T> implements Observer<T> {

    private ZanRepository.Callback<T> callback;
    private ZanRepository.ErrorCallback errorCallback;

    /**
     * Without an ErrorCallback, errors reach the caller only as a message string.
     */
    public BaseObserver(ZanRepository.Callback<T> callback) {
        this.callback = callback;
    }

    public BaseObserver(ZanRepository.Callback<T> callback, ZanRepository.ErrorCallback errorCallback) {
        this.callback = callback;
        this.errorCallback = errorCallback;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        // Called once for each emitted value, so a source that emits more than once calls
        // onSuccess more than once.
        callback.onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        ApiException exception = toApiException(e);
        // onFailure always runs before errorCallback, and it receives only the mapped message,
        // never the original throwable.
        callback.onFailure(exception.getMessage());
        if (errorCallback != null) {
            errorCallback.onError(exception);
        }
    }

    @Override
    public void onComplete() {
    }

    private static ApiException toApiException(Throwable e) {
        // An HTTP error keeps its status as the code; for example, 404 becomes code 404 with the
        // message 服务器错误(404).
        if (e instanceof HttpException) {
            int code = ((HttpException) e).code();
            return new ApiException(code, "服务器错误(" + code + ")");
        }
        // Gson throws IllegalStateException when the JSON has a different shape from the target
        // type. MalformedJsonException is an IOException, so this check must come before the
        // IOException check, or it would be reported as 1002.
        if (e instanceof JsonParseException || e instanceof MalformedJsonException
                || e instanceof IllegalStateException) {
            return new ApiException(1001, "数据解析错误");
        }
        if (e instanceof IOException) {
            return new ApiException(1002, "网络连接失败，请检查网络");
        }
        // Any other throwable, including runtime errors raised in the stream, becomes code 1000.
        return new ApiException(1000, "未知错误");
    }
}
