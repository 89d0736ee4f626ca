/*
 * Withdrawal account record that travels between screens as a Parcelable and is shown by
 * WalletAccountAdapter. Fields are read and written through plain getters and setters. The parcel
 * constructor and writeToParcel must handle the same nine fields in the same order, because a
 * Parcel has no field names and any mismatch shifts every later value.
 */
package com.elbenex.content.ui.mine.info.wallet.account;

import android.os.Parcel;
import android.os.Parcelable;

public class WalletAccountBean implements Parcelable {
    /**
     * Android looks up this static CREATOR to rebuild instances and arrays from a parcel; without
     * it, unparcelling fails.
     */
    public static final Creator<WalletAccountBean> CREATOR = new Creator<WalletAccountBean>() {
        @Override
        public WalletAccountBean createFromParcel(Parcel in) {
            return new WalletAccountBean(in);
        }

        @Override
        public WalletAccountBean[] newArray(int size) {
            return new WalletAccountBean[size];
        }
    };

    /**
     * Lets an empty instance be built and then filled through setters.
     */
    public WalletAccountBean() {
    }

    private String id;
    private String userProvideId;
    private String account;
    private String realName;
    private int cmmsAmtRate;
    /**
     * Kind code: in the adapter, 1 and 2 select distinct icons and any other value selects the
     * default ones.
     */
    private int withdrawalAccountEnum;
    private boolean active;
    private long createTime;
    private String withdrawalAccountEnumName;

    protected WalletAccountBean(Parcel in) {
        id = in.readString();
        userProvideId = in.readString();
        account = in.readString();
        realName = in.readString();
        cmmsAmtRate = in.readInt();
        withdrawalAccountEnum = in.readInt();
        // Any non-zero byte reads as true; writeToParcel writes only 1 or 0.
        active = in.readByte() != 0;
        createTime = in.readLong();
        withdrawalAccountEnumName = in.readString();
    }

    public int getCmmsAmtRate() {
        return cmmsAmtRate;
    }

    public void setCmmsAmtRate(int cmmsAmtRate) {
        this.cmmsAmtRate = cmmsAmtRate;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getUserProvideId() {
        return userProvideId;
    }

    public void setUserProvideId(String userProvideId) {
        this.userProvideId = userProvideId;
    }

    public int getWithdrawalAccountEnum() {
        return withdrawalAccountEnum;
    }

    public void setWithdrawalAccountEnum(int withdrawalAccountEnum) {
        this.withdrawalAccountEnum = withdrawalAccountEnum;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getWithdrawalAccountEnumName() {
        return withdrawalAccountEnumName;
    }

    public void setWithdrawalAccountEnumName(String withdrawalAccountEnumName) {
        this.withdrawalAccountEnumName = withdrawalAccountEnumName;
    }

    @Override
    public int describeContents() {
        // Zero, since none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order mirrors the parcel constructor field for field: four strings, two ints, a
        // byte, a long, then the last string.
        dest.writeString(id);
        dest.writeString(userProvideId);
        dest.writeString(account);
        dest.writeString(realName);
        dest.writeInt(cmmsAmtRate);
        dest.writeInt(withdrawalAccountEnum);
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeLong(createTime);
        dest.writeString(withdrawalAccountEnumName);
    }
}
