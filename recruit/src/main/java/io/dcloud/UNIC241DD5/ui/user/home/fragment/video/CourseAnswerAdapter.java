/*
 * Lists answer options as checkable rows. A tap goes to the ClickListener, and only when it
 * returns true is the option's prefix added to the chosen set and the row redrawn as checked. The
 * checked state of each row comes from that set on every bind, so recycled rows stay correct.
 * isLarge switches every row between 14 sp and 20 sp text.
 */
package io.dcloud.UNIC241DD5.ui.user.home.fragment.video;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.model.user.CourseDetailEntity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 视频答题的选项列表：点选交给 ClickListener，它接受（返回 true）的选项标为已选
 */
public class CourseAnswerAdapter extends RecyclerView.Adapter<CourseAnswerAdapter.Holder> {

    public interface ClickListener {
        /**
         * @return 是否接受这次点选
         */
        boolean onClick(CourseDetailEntity.HdVideo.Question.Content content);
    }

    private final List<CourseDetailEntity.HdVideo.Question.Content> list;
    /**
     * 已选选项的前缀
     */
    private final Set<String> chooseSet;
    private ClickListener clickListener;
    private boolean isLarge;

    public CourseAnswerAdapter(List<CourseDetailEntity.HdVideo.Question.Content> list) {
        // Each adapter made this way gets its own empty set. The second constructor lets a caller
        // pass a set shared with another adapter, so selections carry across.
        this(list, new HashSet<>());
    }

    public CourseAnswerAdapter(List<CourseDetailEntity.HdVideo.Question.Content> list, Set<String> chooseSet) {
        this.list = list;
        this.chooseSet = chooseSet;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 全屏时用大字
     */
    public void isLarge(boolean isLarge) {
        this.isLarge = isLarge;
        // Rebinds every row so the new text size applies to rows already on screen.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_answer, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CourseDetailEntity.HdVideo.Question.Content content = list.get(position);
        holder.tv_answer.setText(content.getPrefix() + "." + content.getContent());
        holder.tv_answer.setTextSize(TypedValue.COMPLEX_UNIT_SP, isLarge ? 20 : 14);
        // Set on every bind from chooseSet, because a recycled view may still hold the checked
        // state of another option.
        holder.tv_answer.setChecked(chooseSet.contains(content.getPrefix()));
        holder.tv_answer.setOnClickListener(v -> {
            // With no listener set, taps do nothing and nothing is ever marked.
            if (clickListener != null && clickListener.onClick(content)) {
                chooseSet.add(content.getPrefix());
                // Uses the holder's current adapter position rather than the bound position,
                // because the captured position may be stale by the time of the tap.
                notifyItemChanged(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no bind is attempted.
        return list == null ? 0 : list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final CheckedTextView tv_answer;

        Holder(View itemView) {
            super(itemView);
            tv_answer = itemView.findViewById(R.id.tv_answer);
        }
    }
}
