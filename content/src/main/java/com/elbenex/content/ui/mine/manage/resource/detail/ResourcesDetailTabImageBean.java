/*
 * Wraps one image URL as a banner item; getXBannerUrl returns the same URL that the detail tab's
 * loader hands to Glide. setImageUrl changes what both getters return.
 */
package com.elbenex.content.ui.mine.manage.resource.detail;

import com.elbenex.content.modulesystem.widget.xbanner.entity.SimpleBannerInfo;

public class ResourcesDetailTabImageBean extends SimpleBannerInfo {
    private String imageUrl;

    public ResourcesDetailTabImageBean(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public Object getXBannerUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
