/*
 * Shows one tab of a resource detail: an image banner and an info text, both read from the
 * fragment arguments that newInstance stores. Create instances through newInstance, because
 * getImages and getInfo read getArguments. initListener installs the banner's per-page image
 * loader. initLoad turns the comma-separated image string into banner items and sets the text.
 */
package com.elbenex.content.ui.mine.manage.resource.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.elbenex.content.R;
import com.elbenex.content.modulesystem.base.BaseFragment;
import com.elbenex.content.modulesystem.widget.image.RoundImageView;
import com.elbenex.content.modulesystem.widget.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

public class ResourcesDetailTabFragment extends BaseFragment {
    @BindView(R.id.id_tv_info)
    TextView idTvInfo;
    @BindView(R.id.id_banner)
    XBanner idBanner;

    private String getImages() {
        return getArguments().getString("images");
    }

    private String getInfo() {
        return getArguments().getString("info");
    }

    /**
     * Images arrive as one comma-separated string, for example "a.jpg,b.jpg". They are stored with
     * info under the fixed keys that getImages and getInfo read back.
     */
    public static ResourcesDetailTabFragment newInstance(String images, String info) {
        Bundle bundle = new Bundle();
        bundle.putString("images", images);
        bundle.putString("info", info);

        ResourcesDetailTabFragment fragment = new ResourcesDetailTabFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {

    }

    @Override
    public int initLayoutResID() {
        return R.layout.activity_resources_detail_tab;
    }

    @Override
    public void initListener() {
        // Each banner page is filled by loading the item's getXBannerUrl with Glide into the
        // RoundImageView with id id_img in that page's view.
        idBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                RoundImageView iv_img = view.findViewById(R.id.id_img);
                Glide.with(mContext).load(((ResourcesDetailTabImageBean) model).getXBannerUrl()).into(iv_img);
            }
        });
    }

    @Override
    public void initLoad() {
        String images = getImages();
        // With null or empty images, setBannerData is skipped entirely, but the info text below is
        // still set.
        if (!TextUtils.isEmpty(images)) {
            // Example: "a.jpg,b.jpg" gives two items. "a.jpg," gives one, since String.split drops
            // trailing empty strings. ",a.jpg" keeps an empty first URL.
            String[] split = images.split(",");
            List<ResourcesDetailTabImageBean> list = new ArrayList<>();
            for (String image : split) {
                list.add(new ResourcesDetailTabImageBean(image));
            }
            // Pairs every item with the item_resources_detail_tab_image layout, in whose view
            // loadBanner looks up id_img.
            idBanner.setBannerData(R.layout.item_resources_detail_tab_image, list);
        }
        idTvInfo.setText(getInfo());
    }

    @Override
    public void initView() {

    }
}
