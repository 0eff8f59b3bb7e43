/*
 * Row type stored through LitePal with two public string fields.
 */
package hua.recognition.circle.entity;

import org.litepal.crud.LitePalSupport;

public class DataModel extends LitePalSupport {
    public String image;
    public String title;
}
