/*
 * Holds one demand type's task count plus a checked flag, and travels between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor must handle the four fields in the
 * same order: two strings, an int, then the flag as a byte. The reader takes values back by
 * position, so a new field has to go in at the same place in both.
 */
package com.elbenex.content.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Count of a user's tasks of one demand type (a tab of the task lists).
 */
public class TaskTypeBean implements Parcelable {
    private String releaseDemandType;
    private String releaseDemandTypeName;
    private int sumNumber;
    private boolean checked;

    protected TaskTypeBean(Parcel in) {
        releaseDemandType = in.readString();
        releaseDemandTypeName = in.readString();
        sumNumber = in.readInt();
        // Any nonzero byte reads as true; writeToParcel writes 1 for true and 0 for false.
        checked = in.readByte() != 0;
    }

    public static final Creator<TaskTypeBean> CREATOR = new Creator<TaskTypeBean>() {
        @Override
        public TaskTypeBean createFromParcel(Parcel in) {
            return new TaskTypeBean(in);
        }

        @Override
        public TaskTypeBean[] newArray(int size) {
            return new TaskTypeBean[size];
        }
    };

    public String getReleaseDemandType() {
        return releaseDemandType;
    }

    public String getReleaseDemandTypeName() {
        return releaseDemandTypeName;
    }

    public int getSumNumber() {
        return sumNumber;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(releaseDemandType);
        dest.writeString(releaseDemandTypeName);
        dest.writeInt(sumNumber);
        dest.writeByte((byte) (checked ? 1 : 0));
    }
}
