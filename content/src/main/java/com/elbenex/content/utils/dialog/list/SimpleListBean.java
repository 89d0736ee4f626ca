/*
 * Holds one selectable row as an id plus a display name, and implements Parcelable so rows can
 * travel in a Bundle or an Intent. writeToParcel and the Parcel constructor must use the same
 * order, id then name, or the two fields swap on reading. CREATOR is what the platform uses to
 * rebuild single rows and arrays of rows.
 */
package com.elbenex.content.utils.dialog.list;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A row of SimpleListDialog: an id and the name shown.
 */
public class SimpleListBean implements Parcelable {
    private String id;
    private String name;

    public SimpleListBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Reads in the order writeToParcel writes, so a field added to one must be added at the same
     * place in the other.
     */
    protected SimpleListBean(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    public static final Creator<SimpleListBean> CREATOR = new Creator<SimpleListBean>() {
        @Override
        public SimpleListBean createFromParcel(Parcel in) {
            return new SimpleListBean(in);
        }

        @Override
        public SimpleListBean[] newArray(int size) {
            return new SimpleListBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }
}
