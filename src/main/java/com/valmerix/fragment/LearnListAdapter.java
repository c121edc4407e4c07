package com.valmerix.fragment;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.callback.OnItemClickListener;

import java.util.List;

/** One line per title in a Learn tab list; shows at most mIncCourseSize of them; a tap tells listener. */
public class LearnListAdapter extends RecyclerView.Adapter<LearnListAdapter.Holder> {

    private final List<String> titles;
    public int mIncCourseSize;
    /** Told of a tap on a line; null: the lines are not tappable. */
    public OnItemClickListener listener;

    public LearnListAdapter(List<String> titles, int mIncCourseSize) {
        this.titles = titles;
        this.mIncCourseSize = mIncCourseSize;
    }

    @Override
    public int getItemCount() {
        return Math.min(titles.size(), mIncCourseSize);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        int padding = (int) (8 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ((TextView) holder.itemView).setText(titles.get(position));
        holder.itemView.setOnClickListener(listener == null ? null : v -> listener.onItemClick(holder.getBindingAdapterPosition(), v));
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(TextView view) {
            super(view);
        }
    }
}
