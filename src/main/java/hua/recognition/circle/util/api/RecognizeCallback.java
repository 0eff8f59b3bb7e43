/*
 * Each recognize call ends in exactly one of these two methods, run on the main thread.
 */
package hua.recognition.circle.util.api;

public interface RecognizeCallback {
    void onError(String msg);

    void onSuccess(String result);
}
