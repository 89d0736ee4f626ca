/*
 * Binds a list of CityItemBean to rows that show a city name and, above the first city of each
 * letter, that letter. setDatas shows the full list with headings, and setSearchDatas shows
 * results without them. Both replace the whole list and redraw. getLetterPosition maps a letter to
 * a list position for a letter index. A tap on a name reports the city's id and name to the
 * listener.
 */
package com.elbenex.content.ui.other.city;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elbenex.content.R;

import java.util.List;

/**
 * Cities, with the letter shown above the first city of each letter; a tap reports the city.
 */
public class CityAdapter extends RecyclerView.Adapter<CityAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * Replaced whole by setDatas and setSearchDatas. getItemCount treats null as empty.
     */
    private List<CityItemBean> mDatas;
    /**
     * True while search results are shown, which hides every letter heading.
     */
    private boolean search;
    private OnItemClickListener listener;

    public CityAdapter(Context context, List<CityItemBean> datas) {
        mContext = context;
        mDatas = datas;
    }

    /**
     * Resets search, so letter headings come back.
     */
    public void setDatas(List<CityItemBean> datas) {
        mDatas = datas;
        search = false;
        notifyDataSetChanged();
    }

    /**
     * Search results: no letter headings.
     */
    public void setSearchDatas(List<CityItemBean> datas) {
        mDatas = datas;
        search = true;
        notifyDataSetChanged();
    }

    /**
     * List position of the first city of this letter, after the location header row; 0 when there is none.
     */
    public int getLetterPosition(String letter) {
        // Compares the whole pinyin value, ignoring case, and returns the first match plus one.
        // For example, with pinyin A, B, B, the letter "b" matches index 1 and returns 2. With no
        // match it returns 0.
        for (int i = 0; i < mDatas.size(); i++) {
            if (letter.equalsIgnoreCase(mDatas.get(i).getPinyin())) {
                return i + 1;
            }
        }
        return 0;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_city_select, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final CityItemBean city = mDatas.get(position);
        String letter = city.getPinyin();
        // A heading is due at position 0 or where the letter differs from the row above, so the
        // list must be grouped by letter. For example, pinyin A, A, B puts headings at positions 0
        // and 2.
        boolean first = position == 0 || !TextUtils.equals(letter, mDatas.get(position - 1).getPinyin());
        // An empty or null letter also hides the heading.
        holder.idTvLetter.setVisibility(!search && first && !TextUtils.isEmpty(letter) ? View.VISIBLE : View.GONE);
        // The text is set even when hidden, so a recycled view never keeps an old letter.
        holder.idTvLetter.setText(letter);
        holder.idTvName.setText(city.getCity());
        holder.idTvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after binding still receives taps.
                if (listener != null) {
                    listener.OnItemClick(city.getCityID(), city.getCity());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void OnItemClick(String cityID, String cityName);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView idTvLetter;
        TextView idTvName;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            idTvLetter = itemView.findViewById(R.id.id_tv_letter);
            idTvName = itemView.findViewById(R.id.id_tv_name);
        }
    }
}
