package com.elbenex.content.modulesystem.widget.xbanner.entity;

/**
 * A banner item; getXBannerUrl() is what its page shows.
 */
public abstract class SimpleBannerInfo {
    public abstract Object getXBannerUrl();
}
