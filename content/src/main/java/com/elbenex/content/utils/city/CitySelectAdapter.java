/*
 * Shows one level of the city picker as a flat list of text rows built from AreaBean objects. The
 * level set through setType decides which name each row shows. That level is also reported back,
 * with the row's ids, when a row is tapped. refresh replaces the rows and addList appends them,
 * and both redraw the whole list.
 */
package com.elbenex.content.utils.city;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elbenex.content.R;

import java.util.ArrayList;

public class CitySelectAdapter extends RecyclerView.Adapter<CitySelectAdapter.mViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<AreaBean> mList;
    private OnItemClickListener mOnItemClickListener;
    /**
     * This is the level currently shown. It starts at 0, which equals AreaBean.PROVINCE, and any
     * value outside the three levels shows an empty name.
     */
    private int type;

    public CitySelectAdapter(Context context, ArrayList<AreaBean> list) {
        this.context = context;
        this.mList = list;
        inflater = LayoutInflater.from(context);
    }

    /**
     * This does not redraw, so callers set the type before refresh or addList to have the redraw
     * use the new level.
     */
    public void setType(int itemType) {
        type = itemType;
    }

    /**
     * It appends rather than replaces, so passing the same rows twice lists them twice.
     */
    public void addList(ArrayList<AreaBean> addList) {
        mList.addAll(addList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull mViewHolder holder, int position) {
        AreaBean bean = mList.get(position);
        String name;
        switch (type) {
            case AreaBean.PROVINCE:
                name = bean.getPname();
                break;
            case AreaBean.CITY:
                name = bean.getCity();
                break;
            case AreaBean.AREA:
                name = bean.getArea();
                break;
            default:
                name = "";
                break;
        }
        holder.itemText.setText(name);
        // The listener is set again on every bind because row views are reused. name is fixed at
        // bind time, while type is read from the adapter field when the tap happens.
        holder.itemText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.OnItemClick(name, bean.getProvinceID(), bean.getCityID(), bean.getAreaID(), type);
                }
            }
        });
    }

    /**
     * 刷新列表
     */
    public void refresh(ArrayList<AreaBean> list) {
        // The list passed in must be a different object from mList. clear runs first, so passing
        // mList itself would empty it before the copy.
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public mViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        View rootView = inflater.inflate(R.layout.item_dialog_city_select, viewGroup, false);
        mViewHolder mViewHolder = new mViewHolder(rootView);
        return mViewHolder;
    }

    class mViewHolder extends RecyclerView.ViewHolder {
        TextView itemText;

        public mViewHolder(View view) {
            super(view);
            itemText = view.findViewById(R.id.id_tv);
        }
    }


    /**
     * item 点击事件
     */
    public interface OnItemClickListener {
        void OnItemClick(String name, String provinceId, String cityId, String areaId, int itemType);
    }

    /**
     * 设置item监听
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
