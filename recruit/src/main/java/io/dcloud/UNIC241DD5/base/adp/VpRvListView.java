package io.dcloud.UNIC241DD5.base.adp;

import io.dcloud.UNIC241DD5.R;

import androidx.recyclerview.widget.LinearLayoutManager;
import java.util.List;

/**
 * 详情页分页里的列表：行数据为一组 T，由 getAdp 给出的适配器显示
 */
public abstract class VpRvListView<T> extends RvListView<T> {

    protected EasyAdapter<T> adp;

    protected abstract EasyAdapter<T> getAdp();

    /**
     * 适配器设好后的其他设置（间距、点击）
     */
    protected abstract void setOther();

    @Override
    protected void setAdapter() {
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        adp = getAdp();
        rv.setAdapter(adp);
        setOther();
    }

    @Override
    public int getRootLayoutId() {
        // ViewPager2 的分页须占满整页
        return R.layout.item_rv_page;
    }

    @Override
    public void setData(List<T> data) {
        adp.setList(data);
    }

}
