/*
 * Carries the home page data as plain fields with getters and setters: six section lists at the
 * top level, plus nested beans for ads, roles (each with its own demand-type list) and featured
 * people, while course, resource and case items come from the common bean package. HomeFragment's
 * show methods take these element types. Ads go to the XBanner, which gets each slide image from
 * getXBannerUrl and picks the click target from advertisementType. People, courses, resources and
 * cases go to their adapters. No method checks, copies or combines values, and no call order is
 * needed beyond setting a field before reading it.
 */
package com.elbenex.content.ui.home;

import com.elbenex.content.common.bean.SelectedResourceManagementsBean;
import com.elbenex.content.common.bean.SelectedStudyManualsBean;
import com.elbenex.content.common.bean.StudiesCasesBean;
import com.elbenex.content.modulesystem.widget.xbanner.entity.SimpleBannerInfo;

import java.util.List;

/**
 * Home page payload with one list per section. Every list stays null until its setter runs, and
 * getters hand back the stored list itself, so callers share it rather than get a copy.
 */
public class HomeBean {

    /**
     * Each role holds its own demand-type list, which can be null even when this list is not, so
     * both levels need their own null check before iterating.
     */
    private List<IdentityRolesBean> identityRoles;//角色列表

    /**
     * Ads for the top banner. showBanner leaves auto-play off for a list of 0 or 1 ads and turns
     * it on only for 2 or more.
     */
    private List<PAdvertisementsBean> pAdvertisements;// 广告列表
    /**
     * The resource, course and case item types are declared in the common bean package rather than
     * nested here, and HomeFragment passes these lists unchanged to its horizontal rows.
     */
    private List<SelectedResourceManagementsBean> selectedResourceManagements;//精选资源管理

    /**
     * showCourse hands these to a horizontal row with a LinearSnapHelper, so after a fling the
     * item nearest the center snaps into place.
     */
    private List<SelectedStudyManualsBean> selectedStudyManuals;//精选课程

    /**
     * showTeacher puts these in a four-column grid, so nine entries need three rows, with the
     * ninth alone in the last one.
     */
    private List<SelectedUserProvidesBean> selectedUserProvides;//精选人才

    private List<StudiesCasesBean> studiesCases;// 成功实操案例学习

    public List<IdentityRolesBean> getIdentityRoles() {
        return identityRoles;
    }

    public List<PAdvertisementsBean> getPAdvertisements() {
        return pAdvertisements;
    }

    public List<SelectedResourceManagementsBean> getSelectedResourceManagements() {
        return selectedResourceManagements;
    }

    public List<SelectedStudyManualsBean> getSelectedStudyManuals() {
        return selectedStudyManuals;
    }

    public List<SelectedUserProvidesBean> getSelectedUserProvides() {
        return selectedUserProvides;
    }

    public List<StudiesCasesBean> getStudiesCases() {
        return studiesCases;
    }

    public void setIdentityRoles(List<IdentityRolesBean> identityRoles) {
        this.identityRoles = identityRoles;
    }

    /**
     * HomeFragment.showBanner calls size() on the list it is given, so the list read back through
     * getPAdvertisements must be non-null before it reaches the banner.
     */
    public void setPAdvertisements(List<PAdvertisementsBean> pAdvertisements) {
        this.pAdvertisements = pAdvertisements;
    }

    public void setSelectedResourceManagements(List<SelectedResourceManagementsBean> selectedResourceManagements) {
        this.selectedResourceManagements = selectedResourceManagements;
    }

    public void setSelectedStudyManuals(List<SelectedStudyManualsBean> selectedStudyManuals) {
        this.selectedStudyManuals = selectedStudyManuals;
    }

    public void setSelectedUserProvides(List<SelectedUserProvidesBean> selectedUserProvides) {
        this.selectedUserProvides = selectedUserProvides;
    }

    public void setStudiesCases(List<StudiesCasesBean> studiesCases) {
        this.studiesCases = studiesCases;
    }

    /**
     * 广告
     */
    public static class PAdvertisementsBean extends SimpleBannerInfo {
        /**
         * HomeFragment reads this on banner click. 0 opens linkUrl as an external page, and 1
         * opens a task detail page built from taskId. Any other value makes the click do nothing.
         */
        private int advertisementType;
        /**
         * The banner click branches only on the numeric advertisementType, so this name is display
         * text and changing it alters no navigation.
         */
        private String advertisementTypeName;

        private String id;
        /**
         * This is the only field getXBannerUrl returns, so it alone decides which picture each
         * slide shows, while linkUrl and taskId matter only on click.
         */
        private String imageUrl;
        /**
         * Primitive long, so it reads 0 when never set, and nothing here converts or formats it.
         */
        private long submitTime;
        /**任务ID*/
        private String taskId;
        /**是否可见、使用*/
        private boolean enable;

        /**
         * Stored and returned unchanged. Unlike advertisementType, the banner click handling never
         * reads it.
         */
        private int useType;

        /**
         * Read only when advertisementType is 0. For other types it is never opened.
         */
        private String linkUrl;//跳转路径

        public int getAdvertisementType() {
            return advertisementType;
        }

        public String getAdvertisementTypeName() {
            return advertisementTypeName;
        }

        public String getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public long getSubmitTime() {
            return submitTime;
        }

        /**
         * Read only for type 1 ads, where HomeFragment passes it to Urls.getInstance().task_detail
         * and opens the resulting address in H5Activity.
         */
        public String getTaskId() {
            return taskId;
        }

        public int getUseType() {
            return useType;
        }

        /**
         * Neither getXBannerUrl nor the banner click reads this flag, so the banner shows every ad
         * in the list it receives, whether or not it is enabled.
         */
        public boolean isEnable() {
            return enable;
        }

        /**
         * The banner loads this value as the image for each slide, so whatever it returns is what
         * XBanner draws. Here it is imageUrl, not linkUrl.
         */
        @Override
        public Object getXBannerUrl() {
            // The return type is Object for the banner, and HomeFragment hands this value straight
            // to Glide's load, so it is the plain image URL string rather than a wrapped object.
            return imageUrl;
        }

        public void setAdvertisementType(int advertisementType) {
            this.advertisementType = advertisementType;
        }

        public void setAdvertisementTypeName(String advertisementTypeName) {
            this.advertisementTypeName = advertisementTypeName;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setSubmitTime(long submitTime) {
            this.submitTime = submitTime;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public void setUseType(int useType) {
            this.useType = useType;
        }
    }


    /**
     * 角色
     */
    public static class IdentityRolesBean {

        /**
         * Primitive field, so it defaults to false when absent, just as sort defaults to 0.
         */
        private boolean active;
        private long createTime;
        private String id;
        private String roleAdImage;
        private String roleDes;
        private String roleIcon;
        private String roleName;
        /**
         * Stored as given. Nothing here orders roles by it, so the list keeps whatever order the
         * setter received.
         */
        private int sort;

        /**
         * Null until set, like the top-level lists, so check for null before iterating.
         */
        private List<IdentityRoleDemandTypesBean> identityRoleDemandTypes;


        /**
         * 一个角色对应多个资源类型
         */
        public static class IdentityRoleDemandTypesBean {

            /**
             * Primitive long, so it reads 0 when never set, the same as the enclosing role's
             * createTime.
             */
            private long createTime;
            private String demandTypeId;
            private String demandTypeName;
            private String id;
            /**
             * roleId and roleName repeat role details inside a bean that is already nested under
             * that role, and nothing here checks that they match the enclosing IdentityRolesBean.
             */
            private String roleId;
            private String roleName;

            public long getCreateTime() {
                return createTime;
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
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getId() {
            return id;
        }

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
    }

    /**精选人才*/
    public static class SelectedUserProvidesBean {
        private String cityId;
        private long createTime;
        /**
         * False when the response leaves it out, since it is a primitive.
         */
        private boolean enable;
        private String id;
        /**
         * id and userProvideId are set and returned independently, and nothing here links or
         * compares them.
         */
        private String userProvideId;
        private String userProvideImage;
        private String userProvideName;
        private String userProvideRoleName;
        private String workShopName;

        public String getCityId() {
            return cityId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getId() {
            return id;
        }

        public String getUserProvideId() {
            return userProvideId;
        }

        public String getUserProvideImage() {
            return userProvideImage;
        }

        public String getUserProvideName() {
            return userProvideName;
        }

        public String getUserProvideRoleName() {
            return userProvideRoleName;
        }

        public String getWorkShopName() {
            return workShopName;
        }

        /**
         * showTeacher passes the list to its adapter without reading this flag.
         */
        public boolean isEnable() {
            return enable;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setUserProvideId(String userProvideId) {
            this.userProvideId = userProvideId;
        }

        public void setUserProvideImage(String userProvideImage) {
            this.userProvideImage = userProvideImage;
        }

        public void setUserProvideName(String userProvideName) {
            this.userProvideName = userProvideName;
        }

        public void setUserProvideRoleName(String userProvideRoleName) {
            this.userProvideRoleName = userProvideRoleName;
        }

        public void setWorkShopName(String workShopName) {
            this.workShopName = workShopName;
        }
    }

}
