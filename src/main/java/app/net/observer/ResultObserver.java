/*
 * Turns an Rx stream's results into two callbacks: onSuccess with a response's values, or
 * showError with a code and message. onNext casts each item to ResponseBean and passes its values
 * on when the response is not an error, or when either null-data flag is false. Otherwise a code
 * of -1 logs the user out, and any other code goes to showError. onError maps the throwable's type
 * to a numeric code and message, then reports it through showError. onComplete does nothing.
 */
package app.net.observer;

import app.frame.base.net.error.ApiError;
import app.frame.base.net.error.ApiException;
import app.util.AppPrefs;

import com.rallarex.basisframe.MyApplication;
import com.rallarex.basisframe.http.bean.ResponseBean;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import io.reactivex.observers.DisposableObserver;

import org.json.JSONException;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava2.HttpException;

public abstract class ResultObserver<T> extends DisposableObserver {

    @Override
    public void onNext(Object item) {
        // An item that is not a ResponseBean throws ClassCastException here.
        ResponseBean response = (ResponseBean) item;
        if (!response.isError()) {  //http请求成功，没有错误
            // The cast to T is unchecked, so a wrong type only fails where the subclass uses the
            // value.
            onSuccess((T) response.getValues());
            return;
        }
        // showError is reached only when both flags are true; if either is false, the values,
        // which may be null, go to onSuccess.
        if (!response.isNullDataNeedShow() || !response.isNullDataNeedShowCode0()) { //需要放行，不处理
            onSuccess((T) response.getValues());
        } else {
            ApiError apiError = new ApiError(response.getCode(), response.getMessage());
            // A code of -1 logs out without calling showError; every other code, listed or not,
            // reaches showError with the same code and message.
            switch (apiError.getCode()) {
                case -1:
                    AppPrefs.logout(MyApplication.appContext);
                    break;
                case 401:
                    showError(apiError.getCode(), apiError.getMessage());
                    break;
                case 11:
                    showError(apiError.getCode(), apiError.getMessage());
                    break;
                case 1:
                    showError(apiError.getCode(), apiError.getMessage());
                    break;
                case 666666:
                    showError(apiError.getCode(), apiError.getMessage());
                    break;
                case 9999:
                    showError(apiError.getCode(), apiError.getMessage());
                    break;
                case 999999:
                    showError(apiError.getCode(), apiError.getMessage());
                    break;
                default:
                    showError(apiError.getCode(), apiError.getMessage());
                    break;
            }
        }
    }


    @Override
    public void onError(Throwable e) {
        ApiException error;
        // HttpException extends RuntimeException, so this test must stay ahead of the
        // RuntimeException branch or HTTP errors would get code 1004.
        if (e instanceof HttpException) {      //HTTP错误
            HttpException httpException = (HttpException) e;
            error = new ApiException(httpException, httpException.code());
            // The error body is read and discarded; its content does not change the code or
            // message reported.
            ResponseBody responseBody = httpException.response().errorBody();
            if (responseBody == null) {
            } else {
                try {
                    responseBody.string();
                } catch (IOException ioException) {
                    ioException.printStackTrace();
                }
            }
            // 403 and 404 share one message, and any other status, such as 500, gets the generic
            // network message; the error keeps the HTTP status as its code.
            switch (httpException.code()) {
                case 401:
                    error.message = "}";
                    break;
                case 403:
                case 404:
                    error.message = "请求地址不存在";
                    break;
                default:
                    error.message = "网络不可用，请稍后尝试！";
                    break;
            }
        } else if (e instanceof RuntimeException) {
            RuntimeException runtimeException = (RuntimeException) e;
            error = new ApiException(runtimeException, 1004);
            error.message = runtimeException.getMessage();
        } else if (e instanceof JSONException) {
            error = new ApiException(e, 1001);
            error.message = "数据解析错误";
        } else if (e instanceof ConnectException) {
            error = new ApiException(e, 1002);
            error.message = "网络连接失败";
        } else if (e instanceof SocketTimeoutException) {
            error = new ApiException(e, 1005);
            error.message = "网络连接超时,请稍后再试";
        } else {
            // Any other throwable, such as an IOException that is not a connect or timeout
            // failure, gets code 1000.
            error = new ApiException(e, 1000);
            error.message = "网络不可用，请稍后尝试";
        }
        // Every branch above sets an error, so each onError call ends in exactly one showError.
        showError(error.getCode(), error.getMessage());
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T data);

    public abstract void showError(int code, String errorMsg);

}
