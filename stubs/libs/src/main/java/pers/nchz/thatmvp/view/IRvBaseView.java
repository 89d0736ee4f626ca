package pers.nchz.thatmvp.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Stand-in for the ThatMVP library: a row view of a RecyclerView, built and bound by an adapter.
 */
public interface IRvBaseView {

    /** Inflates the row layout into a view for parent (not attached) and runs initView. */
    View createView(ViewGroup parent);

    IRvBaseView setParent(RecyclerView rv);

    /** Hands the row its list, position and adapter, then shows list.get(position). */
    void bind(List<?> list, int position, RecyclerView.Adapter<?> adapter);
}
