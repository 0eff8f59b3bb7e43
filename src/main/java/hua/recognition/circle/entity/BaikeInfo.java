/*
 * Holds a result's description text; with no setter, only field-level parsing fills it.
 */
package hua.recognition.circle.entity;

public final class BaikeInfo {
    private String description;

    public final String getDescription() {
        return this.description;
    }
}
