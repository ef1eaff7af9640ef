/*
 * Carries a poem's audio, author, content and title strings and can be passed through a Parcel.
 * writeToParcel writes the four fields in a fixed order, and the Parcel constructor reads them
 * back in that same order, so the two must change together. CREATOR is what the platform uses to
 * rebuild instances and arrays. Fields start empty, and values read back as null become empty
 * strings.
 */
package com.pelvivex.ljkleo.ziti.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class TangPoetryModel implements Parcelable {
    /**
     * Android looks up this public static field by the name CREATOR when unparcelling, so it must
     * keep that name.
     */
    public static final CREATOR CREATOR = new CREATOR();
    private String audio = "";
    private String author = "";
    private String content = "";
    private String title = "";

    public TangPoetryModel() {
    }

    public TangPoetryModel(Parcel parcel) {
        this();
        String audio = parcel.readString();
        // Null becomes empty, so the getters never return null right after unparcelling.
        this.audio = audio == null ? "" : audio;
        String author = parcel.readString();
        this.author = author == null ? "" : author;
        String content = parcel.readString();
        this.content = content == null ? "" : content;
        String title = parcel.readString();
        this.title = title == null ? "" : title;
    }

    public static final class CREATOR implements Creator<TangPoetryModel> {
        private CREATOR() {
        }

        @Override
        public TangPoetryModel createFromParcel(Parcel parcel) {
            return new TangPoetryModel(parcel);
        }

        @Override
        public TangPoetryModel[] newArray(int size) {
            return new TangPoetryModel[size];
        }
    }

    @Override
    public int describeContents() {
        // Zero because the object holds no file descriptors.
        return 0;
    }

    public final String getAudio() {
        return this.audio;
    }

    public final String getAuthor() {
        return this.author;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setAudio(String str) {
        this.audio = str;
    }

    public final void setAuthor(String str) {
        this.author = str;
    }

    public final void setContent(String str) {
        this.content = str;
    }

    public final void setTitle(String str) {
        this.title = str;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This order must match the reads in the Parcel constructor: audio, author, content,
        // title.
        parcel.writeString(this.audio);
        parcel.writeString(this.author);
        parcel.writeString(this.content);
        parcel.writeString(this.title);
    }
}
