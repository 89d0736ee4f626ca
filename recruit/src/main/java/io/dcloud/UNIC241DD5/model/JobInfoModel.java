/*
 * Carries a job's id, demand id, store, title, name, salary, logo and phone between screens as a
 * Parcelable. The Parcel constructor and writeToParcel read and write all eight strings in the
 * same fixed order. CREATOR lets the framework rebuild instances from an Intent extra or Bundle.
 */
package io.dcloud.UNIC241DD5.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 评价、投诉时带上的职位信息
 */
public class JobInfoModel implements Parcelable {

    private String id;
    private String demandJobId;
    private String logo;
    private String storeId;
    private String title;
    private String name;
    private String money;
    private String phone;

    /**
     * Only id is required; the other fields stay null until set. writeString accepts null, so they
     * are sent and restored as null.
     */
    public JobInfoModel(String id) {
        this.id = id;
    }

    /**
     * The read order must match writeToParcel exactly. Reading in a different order shifts the
     * values, for example the title string would land in storeId.
     */
    protected JobInfoModel(Parcel in) {
        id = in.readString();
        demandJobId = in.readString();
        logo = in.readString();
        storeId = in.readString();
        title = in.readString();
        name = in.readString();
        money = in.readString();
        phone = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field has to be added here and in the Parcel constructor at the same position.
        dest.writeString(id);
        dest.writeString(demandJobId);
        dest.writeString(logo);
        dest.writeString(storeId);
        dest.writeString(title);
        dest.writeString(name);
        dest.writeString(money);
        dest.writeString(phone);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    /**
     * The framework looks up this static field when unparcelling; newArray creates typed arrays
     * for Parcel array reads.
     */
    public static final Creator<JobInfoModel> CREATOR = new Creator<JobInfoModel>() {
        @Override
        public JobInfoModel createFromParcel(Parcel in) {
            return new JobInfoModel(in);
        }

        @Override
        public JobInfoModel[] newArray(int size) {
            return new JobInfoModel[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDemandJobId() {
        return demandJobId;
    }

    public void setDemandJobId(String demandJobId) {
        this.demandJobId = demandJobId;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
