/*
 * Fields are named after the service's JSON keys, hence baike_info. ResultAdapter shows score
 * times 100 as a percentage.
 */
package hua.recognition.circle.entity;

/**
 * One entry of the recognition service's answer.
 */
public final class RecognitionResultItem {
    private String name;
    private double score;
    private BaikeInfo baike_info;

    public final String getName() {
        return this.name;
    }

    public final double getScore() {
        return this.score;
    }

    public final BaikeInfo getBaike_info() {
        return this.baike_info;
    }
}
