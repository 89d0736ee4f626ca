package io.dcloud.UNIC241DD5.base.adp;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import io.dcloud.UNIC241DD5.R;

import pers.nchz.thatmvp.view.IRvBaseView;

/**
 * 列表适配器：每行由 createView 给出的行视图（RvBaseView）负责显示；
 * last 记录单选列表当前选中的行（-1 为未选）；列表为空时默认显示“暂无数据”
 */
public abstract class EasyAdapter<T> extends BaseQuickAdapter<T, BaseVH> {

    /**
     * 拖动排序、侧滑删除的回调
     */
    public interface ItemTouchHelperAdapter {
        void onItemMove(int fromPosition, int toPosition);

        void onItemDissmiss(int position);
    }

    private int last = -1;
    private boolean needEmpty = true;
    private RecyclerView recyclerView;
    private boolean emptySet;
    private RecyclerView.RecycledViewPool pool;

    public EasyAdapter() {
        super(0, new ArrayList<>());
    }

    protected abstract IRvBaseView createView(ViewGroup parent, int viewType);

    @NonNull
    @Override
    protected BaseVH onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        IRvBaseView view = createView(parent, viewType);
        View itemView = view.createView(parent);
        view.setParent(recyclerView != null ? recyclerView : (parent instanceof RecyclerView ? (RecyclerView) parent : null));
        BaseVH holder = new BaseVH(itemView);
        holder.setView(view);
        return holder;
    }

    @Override
    protected void convert(@NonNull BaseVH holder, T item) {
        holder.view.bind(getData(), holder.getLayoutPosition() - getHeaderLayoutCount(), this);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        if (needEmpty && !emptySet) {
            emptySet = true;
            setEmptyView(R.layout.view_empty);
        }
    }

    /**
     * 行内嵌套列表共用的缓存池
     */
    public RecyclerView.RecycledViewPool getNewRecyclerViewPool() {
        if (pool == null) pool = new RecyclerView.RecycledViewPool();
        return pool;
    }

    public int getLast() {
        return last;
    }

    public void setLast(int last) {
        this.last = last;
    }

    /**
     * false 时列表为空也不显示“暂无数据”
     */
    public void setNeedEmpty(boolean needEmpty) {
        this.needEmpty = needEmpty;
        setUseEmpty(needEmpty);
    }
}
