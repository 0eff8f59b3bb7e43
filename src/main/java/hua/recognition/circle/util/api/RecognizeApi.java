/*
 * Each call makes its own thread and Handler, so nothing is shared between calls.
 */
package hua.recognition.circle.util.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import hua.recognition.circle.entity.ApiConfig;

import java.net.HttpURLConnection;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Posts a base64 picture to the recognition service off the main thread and calls back on the
 * main thread: onSuccess with the answer, onError with the service's message or the failure.
 */
public final class RecognizeApi {
    public static void recognize(Context context, String image, RecognizeCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                // Errors are read rather than thrown, so a non-200 body reaches the error_msg
                // step. maxBodySize(0) removes jsoup's size cap for long answers.
                Connection.Response response = Jsoup.connect(ApiConfig.url(ApiConfig.recognize)).data("image", image)
                        .method(Connection.Method.POST).ignoreContentType(true).ignoreHttpErrors(true).maxBodySize(0).execute();
                String body = response.body();
                if (response.statusCode() == HttpURLConnection.HTTP_OK) {
                    main.post(() -> callback.onSuccess(body));
                } else {
                    // A JSON body with no error_msg yields the text "null". A body that isn't JSON
                    // throws and ends in the catch below.
                    Object msg = new Gson().fromJson(body, Map.class).get("error_msg");
                    main.post(() -> callback.onError(String.valueOf(msg)));
                }
            } catch (Exception e) {
                // A failure with no message also reports the text "null".
                main.post(() -> callback.onError(String.valueOf(e.getMessage())));
            }
        }).start();
    }
}
