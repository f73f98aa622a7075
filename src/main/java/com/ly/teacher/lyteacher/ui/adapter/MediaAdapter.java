/*
 * Shows a list of picked LocalMedia items as image cells, followed by one add cell that appears
 * only while the list holds fewer than maxCount items. getItemCount and getItemViewType decide
 * whether a position is the add cell. onBindViewHolder then either wires the add cell to
 * OnAddClickListener or loads the item's thumbnail and wires its delete button. The list is held
 * by reference, so a delete here also removes the item from the list the caller passed to
 * setMediaList.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ly.teacher.lyteacher.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.MediaViewHolder> {

    /**
     * Replaced by setMediaList; until then the adapter shows only the add cell.
     */
    private List<LocalMedia> mediaList = new ArrayList<>();
    /**
     * Cap on media items; at this count the add cell disappears, so 9 items give 9 cells and 8
     * items give 9 cells including the add cell.
     */
    private int maxCount = 9;
    private OnAddClickListener addClickListener;
    private LayoutInflater inflater;
    /**
     * Has no setter in this class; media cells get an item click handler only if this is non-null
     * when they are bound.
     */
    protected OnItemClickListener itemClickListener;

    public MediaAdapter(Context context, OnAddClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.addClickListener = listener;
    }

    @Override
    public MediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types inflate the same layout, so each bind branch must reset the delete
        // layout's visibility left by the other.
        View view = inflater.inflate(R.layout.item_media, parent, false);
        return new MediaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MediaViewHolder holder, int position) {
        // Type 1 is the add cell at index mediaList.size(); every other position maps straight to
        // a mediaList index.
        if (getItemViewType(position) == 1) {
            holder.image.setImageResource(R.mipmap.ic_select_media);
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addClickListener.onAddClick();
                }
            });
            holder.deleteLayout.setVisibility(View.INVISIBLE);
        } else {
            holder.deleteLayout.setVisibility(View.VISIBLE);
            holder.deleteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time rather than taken from the bind, since
                    // earlier deletes shift the indexes; NO_POSITION means the holder is
                    // mid-layout, and the tap is then ignored.
                    int position = holder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        mediaList.remove(position);
                        notifyItemRemoved(position);
                        // A full list had no add cell; it comes back at the end.
                        if (mediaList.size() == maxCount - 1) {
                            notifyItemInserted(mediaList.size());
                        }
                        // Rebinds the cells from the removed index onward so their handlers and
                        // type checks see the shifted positions.
                        notifyItemRangeChanged(position, mediaList.size());

                    }

                }
            });
            // Picks the image to show: the cut path when only cut, the original when not
            // compressed, and the compressed path otherwise, so a cut and compressed item shows
            // its compressed file.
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
            if (media.isCompressed()) {
                // Logs the compressed file size in whole kilobytes by integer division, so 2560
                // bytes logs as 2k.
                Log.i("compress image result:", new File(media.getCompressPath()).length() / 1024 + "k");
                Log.i("压缩地址::", media.getCompressPath());
            }
            Log.i("原图地址::", media.getPath());
            if (media.isCut()) {
                Log.i("裁剪地址::", media.getCutPath());
            }

            // Audio items get a fixed placeholder instead of a Glide load.
            if (chooseModel == SelectMimeType.ofAudio()) {
                holder.image.setImageResource(R.drawable.picture_audio_placeholder);
            } else {
                // Only an untouched item whose path is a content scheme string is passed to Glide
                // as a parsed Uri; cut or compressed results load as plain path strings.
                Glide.with(holder.itemView.getContext())
                        .load(PictureMimeType.isContent(path) && !media.isCut() && !media.isCompressed()
                                ? Uri.parse(path) : path)
                        .centerCrop()
                        .placeholder(R.color.app_color_f6)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.image);
            }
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
        // maxCount; with an empty list that is index 0.
        return position == (mediaList.size() == 0 ? 0 : mediaList.size());
    }

    @Override
    public int getItemCount() {
        // Adds one for the add cell while below the cap, so 3 items with maxCount 9 give 4 cells.
        return mediaList.size() < maxCount ? mediaList.size() + 1 : mediaList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isAddItem(position) ? 1 : 2;
    }

    /**
     * Neither this nor setMaxCount notifies the adapter, so the caller must refresh the view after
     * calling them.
     */
    public void setMediaList(List<LocalMedia> mediaList) {
        this.mediaList = mediaList;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public class MediaViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        LinearLayout deleteLayout;

        public MediaViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            deleteLayout = itemView.findViewById(R.id.delete_layout);
        }
    }

    /**
     * The constructor's listener must be non-null, because the add cell calls it directly.
     */
    public interface OnAddClickListener {
        void onAddClick();
    }

    /**
     * 定义点击接口 (在Adapter里定义)
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }
}
