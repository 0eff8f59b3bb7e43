/*
 * Reads a picture file, encodes its bytes and sends them for recognition on behalf of
 * RecognitionActivity. It runs as a Function0 on a background thread, where the file read and the
 * encoding happen. The error tip and the RecognizeApi call are posted back to the UI thread. The
 * API callbacks dismiss the progress, then show either an error tip or the result through
 * RecognitionActivity's static bridges.
 */
package hua.recognition.circle.activty;

import com.quexin.pickmedialib.FileUtils;

import hua.recognition.circle.ViewIds;
import hua.recognition.circle.util.api.BytesEncoder;
import hua.recognition.circle.util.api.RecognizeApi;
import hua.recognition.circle.util.api.RecognizeCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class Recognizer extends Lambda<Unit> implements Function0<Unit> {
    final RecognitionActivity activity;
    final String picturePath;

    Recognizer(String picturePath, RecognitionActivity recognitionActivity) {
        super(0);
        this.picturePath = picturePath;
        this.activity = recognitionActivity;
    }

    public final void recognize() {
        byte[] bytes = FileUtils.readBytes(this.picturePath);
        // A null read shows the file-error tip and stops before any encoding or request.
        if (bytes == null) {
            this.activity.runOnUiThread(() -> showFileError(this.activity));
            return;
        }
        String encoded = BytesEncoder.encode(bytes);
        this.activity.runOnUiThread(() -> requestRecognition(this.activity, encoded));
    }

    private static void showFileError(RecognitionActivity recognitionActivity) {
        RecognitionActivity.showErrorTip(recognitionActivity, recognitionActivity.findViewById(ViewIds.topBar), "文件错误");
    }

    private static void requestRecognition(RecognitionActivity recognitionActivity, String image) {
        RecognizeApi.recognize(recognitionActivity, image, new RecognizeCallback() {
            @Override
            public void onError(String msg) {
                RecognitionActivity.dismissProgress(recognitionActivity);
                RecognitionActivity.showErrorTip(recognitionActivity, recognitionActivity.findViewById(ViewIds.topBar), msg);
            }

            @Override
            public void onSuccess(String result) {
                // Both callbacks dismiss the progress first, so it ends on success and on error
                // alike.
                RecognitionActivity.dismissProgress(recognitionActivity);
                RecognitionActivity.renderResult(recognitionActivity, result);
            }
        });
    }

    @Override
    public Unit invoke() {
        recognize();
        return Unit.INSTANCE;
    }
}
