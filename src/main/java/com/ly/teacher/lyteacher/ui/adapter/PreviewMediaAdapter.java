/*
 * Shows picked LocalMedia items as square cells sized so that four fit per row, followed by a
 * camera add cell while the list holds fewer than maxCount items. onBindViewHolder sizes each cell
 * and then either wires the add cell to OnAddMediaListener or loads the item's thumbnail. Unless
 * readOnly is set, it also wires a tap that opens the image in BigPicActivity and a delete button.
 * Deletes change the list passed to setMediaList in place, refresh the affected cells and then
 * report the removed index to OnDeleteListener. Indexes below minRemovableIndex are never deleted.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.ui.activity.BigPicActivity;
import com.ly.teacher.lyteacher.utils.ActivityStackManager;
import com.ly.teacher.lyteacher.utils.AppUtils;
import com.ly.teacher.lyteacher.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class PreviewMediaAdapter extends RecyclerView.Adapter<PreviewMediaAdapter.PreviewViewHolder> {

    /**
     * Held by reference after setMediaList, so removals here show up in the caller's list.
     */
    private List<LocalMedia> mediaList = new ArrayList<>();
    /**
     * At this count the camera add cell is dropped from getItemCount.
     */
    private int maxCount = 9;
    private OnAddMediaListener addMediaListener;
    private LayoutInflater inflater;
    protected OnMediaClickListener itemClickListener;
    private Context context;
    private OnDeleteListener deleteListener;
    /**
     * When true, media cells get neither the preview tap nor the delete handler from this bind.
     */
    private boolean readOnly = false;
    /**
     * The default of 0 lets every item be deleted; a value of 2 would keep indexes 0 and 1 from
     * being removed.
     */
    private int minRemovableIndex = 0; // 可删除的最小索引

    public PreviewMediaAdapter(Context context, OnAddMediaListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.addMediaListener = listener;
    }

    @Override
    public PreviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_preview_media, parent, false);
        return new PreviewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PreviewViewHolder holder, int position) {
        // 计算当前行显示4个item的宽度
        int deltaDp;
        // The dp margin subtracted from the screen width is larger on tablets.
        if (AppUtils.isTablet(context)) {
            deltaDp = 112;
        } else {
            deltaDp = 55;
        }
        // The width is read from the top activity in ActivityStackManager; for example, a 1080 px
        // screen where dp2px turns 55 dp into 165 px gives (1080 - 165) / 4 = 228 px, with integer
        // division dropping the remainder.
        int itemWidth = (AppUtils.getScreenWidth(ActivityStackManager.getInstance().getTopActivity()) - DensityUtils.dp2px(context, deltaDp)) / 4;

        // 设置ImageView的宽度
        ViewGroup.LayoutParams imageLayoutParams = holder.image.getLayoutParams();
        // The image is made square and its container matches the width; these layout params are
        // changed in place on every bind.
        imageLayoutParams.width = itemWidth;
        holder.container.getLayoutParams().width = itemWidth;
        imageLayoutParams.height = itemWidth;
        // Type 1 is the add cell at index mediaList.size(); it hides the delete layout because
        // holders of both types share one layout.
        if (getItemViewType(position) == 1) {
            holder.image.setImageResource(R.mipmap.ic_camera);
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addMediaListener.onAddClick();
                }
            });
            holder.deleteLayout.setVisibility(View.INVISIBLE);
        } else {
            // In read-only mode this block is skipped, so the cell keeps whatever click handlers
            // and delete visibility its holder had before.
            if (!readOnly) {
                holder.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the path the cell shows for the item at the position bound here:
                        // compressed, else cut, else original.
                        LocalMedia media = mediaList.get(position);
                        BigPicActivity.start(context, media.isCompressed() ? media.getCompressPath() : media.isCut() ? media.getCutPath() : media.getPath());
                    }
                });
                holder.deleteLayout.setVisibility(View.VISIBLE);
                holder.deleteLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int position = holder.getAdapterPosition();
                        // The position is read at click time so earlier deletes are accounted for;
                        // NO_POSITION or an index below minRemovableIndex makes the tap do
                        // nothing.
                        if (position != RecyclerView.NO_POSITION && position >= minRemovableIndex) { // 检查索引是否大于等于最小可删除索引
                            mediaList.remove(position);
                            notifyItemRemoved(position);
                            // A full list had no add cell; it comes back at the end.
                            if (mediaList.size() == maxCount - 1) {
                                notifyItemInserted(mediaList.size());
                            }
                            // Rebinds the cells from the removed index onward so their handlers
                            // and view types match the shifted list.
                            notifyItemRangeChanged(position, mediaList.size());

                            // Trigger the delete listener callback
                            if (deleteListener != null) {
                                // Receives the index the item had before removal, after the list
                                // and the adapter notifications are already updated.
                                deleteListener.onDelete(position);
                            }
                        }
                    }
                });
            }

            // Picks the thumbnail path: the cut path when only cut, the original when not
            // compressed, and the compressed path otherwise.
            LocalMedia media = mediaList.get(position);
            int chooseModel = media.getChooseModel();
            String path;
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (!media.isCompressed() && !(media.isCut() && media.isCompressed())) {
                // 原图
                path = media.getPath();
            } else {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            }
            // Audio items get a fixed placeholder; other items go to Glide, which gets a parsed
            // Uri only for an untouched content scheme path.
            if (chooseModel == SelectMimeType.ofAudio()) {
                holder.image.setImageResource(R.drawable.picture_audio_placeholder);
            } else {
                Glide.with(holder.itemView.getContext())
                        .load(PictureMimeType.isContent(path) && !media.isCut() && !media.isCompressed()
                                ? Uri.parse(path) : path)
                        .centerCrop()
                        .placeholder(R.color.app_color_f6)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.image);
            }
            // The handler is set only if itemClickListener is non-null at bind time, and the
            // position is read when the cell is tapped.
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int position = holder.getAdapterPosition();
                        itemClickListener.onItemClick(position, view);
                    }
                });
            }
        }


    }

    private boolean isAddItem(int position) {
        // True only for index mediaList.size(), which exists only while the list is under
        // maxCount.
        return position == (mediaList.size() == 0 ? 0 : mediaList.size());
    }

    @Override
    public int getItemCount() {
        // Adds one for the add cell while below the cap, so 4 items with maxCount 9 give 5 cells.
        return mediaList.size() < maxCount ? mediaList.size() + 1 : mediaList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isAddItem(position) ? 1 : 2;
    }

    /**
     * 设置媒体列表
     *
     * @param mediaList 媒体列表
     */
    public void setMediaList(List<LocalMedia> mediaList) {
        // Does not notify the adapter; the caller must refresh after this and after setMaxCount.
        this.mediaList = mediaList;
    }

    /**
     * 设置删除监听器
     *
     * @param listener 删除监听器
     */
    public void setDeleteListener(OnDeleteListener listener) {
        this.deleteListener = listener;
    }

    /**
     * 设置最大数量
     *
     * @param maxCount 最大数量
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public class PreviewViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        LinearLayout deleteLayout;
        RelativeLayout container;

        public PreviewViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            deleteLayout = itemView.findViewById(R.id.delete_layout);
            container = itemView.findViewById(R.id.container);
        }
    }

    /**
     * Must be passed to the constructor and be non-null, since the add cell calls it directly.
     */
    public interface OnAddMediaListener {
        void onAddClick();
    }

    public interface OnMediaClickListener {
        void onItemClick(int position, View v);
    }

    public interface OnDeleteListener {
        void onDelete(int position);
    }
}
