/*
 * Holds one role record together with its list of demand-type entries, and lets both cross Android
 * Parcel boundaries through CREATOR, the Parcel constructor and writeToParcel. The outer
 * writeToParcel writes eight scalar fields in a fixed order and then the list, and the Parcel
 * constructor reads them back in exactly that order. The list goes through writeList and readList,
 * so each element is rebuilt by the nested type's own CREATOR and Parcel constructor. Every other
 * method only reads or sets one field.
 */
package com.elbenex.content.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.elbenex.content.modulesystem.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class IdentityRoleBean implements Parcelable {

    private String id;
    private String roleName;
    private String roleIcon;
    private String roleDes;
    private String roleAdImage;
    private int sort;
    private boolean active;
    private long createTime;
    private List<IdentityRoleDemandTypesBean> identityRoleDemandTypes;

    /**
     * Leaves every field at its Java default, so the list stays null until
     * setIdentityRoleDemandTypes is called.
     */
    public IdentityRoleBean() {

    }

    /**
     * Reads fields in the exact order that writeToParcel writes them. Reordering or adding a field
     * on only one side shifts every later read and corrupts the object.
     */
    protected IdentityRoleBean(Parcel in) {
        id = in.readString();
        roleName = in.readString();
        roleIcon = in.readString();
        roleDes = in.readString();
        roleAdImage = in.readString();
        sort = in.readInt();
        // The flag travels as one byte, and any nonzero byte reads back as true, so the 1 written
        // for true and the 0 for false round-trip.
        active = in.readByte() != 0;
        createTime = in.readLong();
        // readList only appends to an existing list, so a fresh list must be made first. A null
        // list is written as a negative count and adds nothing here, so it comes back empty rather
        // than null.
        identityRoleDemandTypes = new ArrayList<>();
        // The class loader lets the parcel find and instantiate the nested type for each element,
        // since writeList records each element's class.
        in.readList(identityRoleDemandTypes, IdentityRoleDemandTypesBean.class.getClassLoader());
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the stored list itself, so a caller that changes it also changes this bean and what
     * a later writeToParcel sends.
     */
    public List<IdentityRoleDemandTypesBean> getIdentityRoleDemandTypes() {
        return identityRoleDemandTypes;
    }

    public String getRoleAdImage() {
        return roleAdImage;
    }

    public String getRoleDes() {
        return roleDes;
    }

    public String getRoleIcon() {
        return roleIcon;
    }

    public String getRoleName() {
        return roleName;
    }

    public int getSort() {
        return sort;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Keeps the caller's list reference as given, without copying it.
     */
    public void setIdentityRoleDemandTypes(List<IdentityRoleDemandTypesBean> identityRoleDemandTypes) {
        this.identityRoleDemandTypes = identityRoleDemandTypes;
    }

    public void setRoleAdImage(String roleAdImage) {
        this.roleAdImage = roleAdImage;
    }

    public void setRoleDes(String roleDes) {
        this.roleDes = roleDes;
    }

    public void setRoleIcon(String roleIcon) {
        this.roleIcon = roleIcon;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(roleName);
        dest.writeString(roleIcon);
        dest.writeString(roleDes);
        dest.writeString(roleAdImage);
        dest.writeInt(sort);
        // Writes true as 1 and false as 0, which the Parcel constructor decodes with a nonzero
        // test.
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeLong(createTime);
        // Must stay last to match the Parcel constructor. Each element is written with its class,
        // which the Parcel constructor resolves through the nested type's class loader.
        dest.writeList(identityRoleDemandTypes);
    }

    /**
     * Android looks up this static field to rebuild instances. newArray returns an array of nulls
     * of the given size.
     */
    public static final Creator<IdentityRoleBean> CREATOR = new Creator<IdentityRoleBean>() {
        @Override
        public IdentityRoleBean createFromParcel(Parcel in) {
            return new IdentityRoleBean(in);
        }

        @Override
        public IdentityRoleBean[] newArray(int size) {
            return new IdentityRoleBean[size];
        }
    };

    /**
     * A demand-type entry tied to a role, rebuilt for each element of the outer list when a role
     * is read from a parcel.
     */
    public static class IdentityRoleDemandTypesBean extends BaseBean implements Parcelable {
        private String id;
        private String roleId;
        private String roleName;
        private String demandTypeId;
        private String demandTypeName;
        private String demandTypeIcon;
        private long createTime;

        public IdentityRoleDemandTypesBean() {

        }

        /**
         * Reads six strings and then the long, in the same order as this type's writeToParcel.
         * Both methods must change together.
         */
        protected IdentityRoleDemandTypesBean(Parcel in) {
            id = in.readString();
            roleId = in.readString();
            roleName = in.readString();
            demandTypeId = in.readString();
            demandTypeName = in.readString();
            demandTypeIcon = in.readString();
            createTime = in.readLong();
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getDemandTypeIcon() {
            return demandTypeIcon;
        }

        public String getDemandTypeId() {
            return demandTypeId;
        }

        public String getDemandTypeName() {
            return demandTypeName;
        }

        public String getId() {
            return id;
        }

        public String getRoleId() {
            return roleId;
        }

        public String getRoleName() {
            return roleName;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setDemandTypeIcon(String demandTypeIcon) {
            this.demandTypeIcon = demandTypeIcon;
        }

        public void setDemandTypeId(String demandTypeId) {
            this.demandTypeId = demandTypeId;
        }

        public void setDemandTypeName(String demandTypeName) {
            this.demandTypeName = demandTypeName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setRoleId(String roleId) {
            this.roleId = roleId;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(roleId);
            dest.writeString(roleName);
            dest.writeString(demandTypeId);
            dest.writeString(demandTypeName);
            dest.writeString(demandTypeIcon);
            dest.writeLong(createTime);
        }

        /**
         * Found by the parcel while the outer Parcel constructor reads its list, and called once
         * per element.
         */
        public static final Creator<IdentityRoleDemandTypesBean> CREATOR = new Creator<IdentityRoleDemandTypesBean>() {
            @Override
            public IdentityRoleDemandTypesBean createFromParcel(Parcel in) {
                return new IdentityRoleDemandTypesBean(in);
            }

            @Override
            public IdentityRoleDemandTypesBean[] newArray(int size) {
                return new IdentityRoleDemandTypesBean[size];
            }
        };

    }
}
