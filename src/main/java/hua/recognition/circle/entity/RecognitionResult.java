/*
 * Wraps a list of RecognitionResultItem.
 */
package hua.recognition.circle.entity;

import java.util.ArrayList;

public final class RecognitionResult {
    /**
     * Starts as an empty list, so getResult returns non-null until setResult receives null.
     */
    private ArrayList<RecognitionResultItem> result = new ArrayList<>();

    public final ArrayList<RecognitionResultItem> getResult() {
        return this.result;
    }

    public final void setResult(ArrayList<RecognitionResultItem> result) {
        this.result = result;
    }
}
