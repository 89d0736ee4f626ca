package io.dcloud.UNIC241DD5.base.adp;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import io.dcloud.UNIC241DD5.base.model.BaseMultipleEntity;

import pers.nchz.thatmvp.view.IRvBaseView;

/**
 * 多类型列表适配器：行的类型取自每项的 type，行视图拿到的是各项的 data
 */
public abstract class EasyMuiAdapter<T extends BaseMultipleEntity> extends BaseQuickAdapter<T, BaseVH> {

    private RecyclerView recyclerView;

    public EasyMuiAdapter() {
        this(new ArrayList<>());
    }

    public EasyMuiAdapter(List<T> data) {
        super(0, data);
    }

    protected abstract IRvBaseView createView(ViewGroup parent, int viewType);

    @Override
    protected int getDefItemViewType(int position) {
        return getData().get(position).getItemType();
    }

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
        List<Object> unwrapped = new ArrayList<>();
        for (T entity : getData()) unwrapped.add(entity.getData());
        holder.view.bind(unwrapped, holder.getLayoutPosition() - getHeaderLayoutCount(), this);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }
}
