/*
 * Row type stored through LitePal with string fields dfs, name, zl and zztime, int fields gz and
 * sf, and a Long id. Tab3Frament lists every saved row in its grid, and when a row is tapped it
 * passes getId to AddActivity as an int "id" extra.
 */
package hua.recognition.circle.entity;

import org.litepal.crud.LitePalSupport;

public class HuahModel extends LitePalSupport {
    private String dfs;
    private int gz;
    /**
     * A boxed Long, so it can be null; Tab3Frament calls toString on it, which fails on null.
     */
    private Long id;
    private String name;
    private int sf;
    private String zl;
    private String zztime;

    public String getDfs() {
        return this.dfs;
    }

    public int getGz() {
        return this.gz;
    }

    public Long getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public int getSf() {
        return this.sf;
    }

    public String getZl() {
        return this.zl;
    }

    public String getZztime() {
        return this.zztime;
    }

    public void setDfs(String dfs) {
        this.dfs = dfs;
    }

    public void setGz(int gz) {
        this.gz = gz;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSf(int sf) {
        this.sf = sf;
    }

    public void setZl(String zl) {
        this.zl = zl;
    }

    public void setZztime(String zztime) {
        this.zztime = zztime;
    }
}
