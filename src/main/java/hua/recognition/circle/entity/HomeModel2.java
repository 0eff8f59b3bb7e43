/*
 * Mutable holder of four string fields with getters and setters.
 */
package hua.recognition.circle.entity;

public final class HomeModel2 {
    /**
     * Every field starts as a non-null string, so each getter returns non-null until its setter is
     * given null; nothing here checks input.
     */
    private String img = "";
    private String type = "";
    private String read = "";
    private String content = "";

    public final String getContent() {
        return this.content;
    }

    public final String getImg() {
        return this.img;
    }

    public final String getRead() {
        return this.read;
    }

    public final String getType() {
        return this.type;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setImg(String img) {
        this.img = img;
    }

    public final void setRead(String read) {
        this.read = read;
    }

    public final void setType(String type) {
        this.type = type;
    }
}
