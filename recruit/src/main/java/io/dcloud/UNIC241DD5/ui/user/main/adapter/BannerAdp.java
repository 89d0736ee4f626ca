/*
 * Adapter for the banner carousel that turns each BannerModel into one page inflated from
 * banner_item. onBindView loads the model's image URL into that page's ImageView through
 * GlideUtil. Holders are created by onCreateHolder and rebound for each position.
 */
package io.dcloud.UNIC241DD5.ui.user.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldalix.base.utils.GlideUtil;
import com.youth.banner.adapter.BannerAdapter;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.model.user.BannerModel;

import java.util.List;

public class BannerAdp extends BannerAdapter<BannerModel, BannerAdp.BannerViewHolder> {


    public BannerAdp(List<BannerModel> datas) {
        super(datas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_item, parent, false);
        return new BannerViewHolder(inflate);
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerModel data, int position, int size) {
        // Only the image URL of the model is used; the other arguments are passed through to
        // loadRectImage as they stand.
        GlideUtil.loadRectImage(holder.itemView.getContext(), data.getImageUrl(), holder.imageView, 5);
    }

    /**
     * Looks up banner_iv once per holder so binding does not search the view tree again; its
     * itemView field shadows the one in RecyclerView.ViewHolder.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {

        View itemView;
        ImageView imageView;

        public BannerViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            imageView = itemView.findViewById(R.id.banner_iv);
        }

    }

}
