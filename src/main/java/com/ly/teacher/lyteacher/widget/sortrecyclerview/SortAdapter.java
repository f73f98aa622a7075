/*
 * Builds each row in code as a grey letter header above the name, and shows the header only on the
 * first row that has its letter. getPositionForSection finds that first row, both for binding and
 * for a caller jumping to a letter from SideBar. The list must be sorted so that each letter's
 * rows are contiguous, as PinyinComparator arranges.
 */
package com.ly.teacher.lyteacher.widget.sortrecyclerview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The school list: each row is the school name, with its section letter above the first row of
 * each section; the school chosen before is highlighted. The list is the caller's and is read
 * live, so the caller changes it in place and calls notifyDataSetChanged.
 */
public class SortAdapter extends RecyclerView.Adapter<SortAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    private final Context context;
    private final List<SortModel> list;
    /**
     * Compared with TextUtils.equals against each row's name to choose the highlight colour.
     */
    private final String selectedName;
    private OnItemClickListener listener;

    public SortAdapter(Context context, List<SortModel> list, String selectedName) {
        this.context = context;
        this.list = list;
        this.selectedName = selectedName;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The first position whose section letter is the given one, or -1 if none is.
     */
    public int getPositionForSection(int section) {
        // A linear scan from the top, so it returns the earliest row with that letter.
        for (int i = 0; i < list.size(); i++) {
            String letters = list.get(i).getSortLetters();
            // section is a character code: 'B' (66) matches rows whose letters start with B.
            if (!TextUtils.isEmpty(letters) && letters.charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are built in code, not inflated from a layout.
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // 12 dp, with half of it used vertically on the header.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        TextView letter = new TextView(context);
        letter.setPadding(padding, padding / 2, padding, padding / 2);
        letter.setTextColor(Color.GRAY);
        letter.setBackgroundColor(Color.parseColor("#F5F5F5"));
        TextView name = new TextView(context);
        name.setPadding(padding, padding, padding, padding);
        row.addView(letter);
        row.addView(name);
        return new ViewHolder(row, letter, name);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SortModel model = list.get(position);
        String letters = model.getSortLetters();
        // If the list were not grouped by letter, a letter seen again further down would get no
        // header there.
        boolean first = !TextUtils.isEmpty(letters) && getPositionForSection(letters.charAt(0)) == position;
        holder.letter.setVisibility(first ? View.VISIBLE : View.GONE);
        // The text is set even when the header is hidden, because a recycled row may show it again
        // later.
        holder.letter.setText(letters);
        holder.name.setText(model.getName());
        holder.name.setTextColor(TextUtils.equals(selectedName, model.getName())
                ? Color.parseColor("#FF7D4E") : Color.BLACK);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at click time rather than taken from the bind, so it stays
                // right after earlier rows move; it is -1 when the row is no longer in the
                // adapter.
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the two text views so binding does not search the row again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView letter;
        final TextView name;

        ViewHolder(View itemView, TextView letter, TextView name) {
            super(itemView);
            this.letter = letter;
            this.name = name;
        }
    }
}
