/*
 * Record of a path, name, int type, long timestamp and time string that Android can write into a
 * Parcel and rebuild from one. Other components can pass it through Intents or Bundles. Writing
 * and reading both go through the same five fields in one fixed order.
 */
package hua.recognition.circle.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class Tab2Model implements Parcelable {
    /**
     * The Parcelable contract requires a public static field named CREATOR; the nested class of
     * the same name rebuilds each instance through the Parcel constructor.
     */
    public static final CREATOR CREATOR = new CREATOR();
    private String name = "";
    private String path = "";
    private String time = "";
    /**
     * Objects built with the no-arg constructor start with timeLong -1 and type 1; the Parcel
     * constructor overwrites both.
     */
    private long timeLong = -1;
    private int type = 1;

    public static final class CREATOR implements Parcelable.Creator<Tab2Model> {
        private CREATOR() {}

        @Override
        public Tab2Model createFromParcel(Parcel parcel) {
            return new Tab2Model(parcel);
        }

        @Override
        public Tab2Model[] newArray(int size) {
            return new Tab2Model[size];
        }
    }

    public Tab2Model() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: path, name, type, timeLong, time. Changing
     * one order without the other puts values in the wrong fields. A null string read back becomes
     * an empty string, so the three string fields are never null right after unparcelling.
     */
    public Tab2Model(Parcel parcel) {
        this();
        String readString = parcel.readString();
        this.path = readString == null ? "" : readString;
        String readString2 = parcel.readString();
        this.name = readString2 == null ? "" : readString2;
        this.type = parcel.readInt();
        this.timeLong = parcel.readLong();
        String readString3 = parcel.readString();
        this.time = readString3 == null ? "" : readString3;
    }

    @Override
    public int describeContents() {
        // 0 means the written contents hold no file descriptors; only strings and numbers are
        // written.
        return 0;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPath() {
        return this.path;
    }

    public final String getTime() {
        return this.time;
    }

    public final long getTimeLong() {
        return this.timeLong;
    }

    public final int getType() {
        return this.type;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPath(String path) {
        this.path = path;
    }

    public final void setTime(String time) {
        this.time = time;
    }

    public final void setTimeLong(long timeLong) {
        this.timeLong = timeLong;
    }

    public final void setType(int type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // flags is ignored. A null field is written as a null string, and the constructor turns it
        // into an empty one.
        parcel.writeString(this.path);
        parcel.writeString(this.name);
        parcel.writeInt(this.type);
        parcel.writeLong(this.timeLong);
        parcel.writeString(this.time);
    }
}
