/*
 * Drives a grid of picked media for upload, with a trailing add tile while fewer than selectMax
 * items are chosen. The item count, view type and binding all derive from the shared list and
 * selectMax, and the tile sits at index list.size(). Tapping the tile calls the add listener,
 * tapping a delete icon removes that media and notifies both the view and the delete listener, and
 * tapping a picture reports its position. setList stores the given list without notifying the
 * view.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ly.teacher.lyteacher.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description:上传图片
 */
public class UploadImageAdapter extends RecyclerView.Adapter<UploadImageAdapter.ViewHolder> {
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Upper bound on pictures, 9 by default. Once the list reaches it, the add tile is no longer
     * counted.
     */
    private int selectMax = 9;

    private Context context;
    private onAddPicClickListener mOnAddPicClickListener;

    private LayoutInflater mInflater;
    public final static int TYPE_CAMERA = 1;
    public final static int TYPE_PICTURE = 2;
    protected OnItemClickListener mItemClickListener;
    private OnItemDeleteListener mOnItemDeleteListener;

    public UploadImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Keeps the caller's list object itself, so removals made by the delete icon change that same
     * list.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // For example, 3 pictures with a maximum of 9 give 4 rows, the last being the add tile. 9
        // pictures give 9 rows and no tile.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The row at index list.size() is the add tile, typed TYPE_CAMERA; every earlier row is a
        // picture.
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types share one layout; binding decides which look each row takes.
        View view = mInflater.inflate(R.layout.item_upload_image, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * 创建ViewHolder
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        ImageView iv_del;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            iv_del = view.findViewById(R.id.iv_del);
        }
    }

    /**
     * The conditional yields list.size() in both branches, so the tile is exactly the position one
     * past the last picture.
     */
    private boolean isShowAddItem(int position) {
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    /**
     * 设置值
     */
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            viewHolder.mImg.setImageResource(R.mipmap.add_pic);
            viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            // The add tile hides the delete icon, and INVISIBLE keeps its space so tiles stay
            // aligned.
            viewHolder.iv_del.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.iv_del.setVisibility(View.VISIBLE);
            viewHolder.iv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position 有可能会变, 所以,用它代替
                    int position1 = viewHolder.getAdapterPosition();
                    // 可能点删除速度过于太快,导致集合的下标越界问题
                    if (position1 != RecyclerView.NO_POSITION) {
                        // Removing shifts later items up by one. The range change rebinds the rows
                        // from the removed index onward.
                        list.remove(position1);
                        notifyItemRemoved(position1);
                        notifyItemRangeChanged(position1,list.size());
                        if (mOnItemDeleteListener != null){
                            // The listener receives the index the media had before it was removed.
                            mOnItemDeleteListener.onItemClick(position1);
                        }
                    }

                }
            });
            LocalMedia media = list.get(position);
            media.getChooseModel();
            final String path;
            // Chooses which file to show. The crop path is used only when the media is cropped and
            // not compressed, and the compress path whenever it is compressed. For example, media
            // that was cropped and then compressed shows its compressed file; otherwise the
            // original path is used.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }
            // 图片
            if (media.isCompressed()) {
                // Logs the compressed size in whole kilobytes using integer division, so a
                // 2500-byte file logs "2k".
                Log.i("compress image result:", new File(media.getCompressPath()).length() / 1024 + "k");
                Log.i("压缩地址::", media.getCompressPath());
            }

            Log.i("原图地址::", media.getPath());
            if (media.isCut()) {
                Log.i("裁剪地址::", media.getCutPath());
            }
            // Audio entries show a placeholder instead of loading an image.
            if (media.getChooseModel() == SelectMimeType.ofAudio()) {
                viewHolder.mImg.setImageResource(R.drawable.ps_audio_placeholder);
            } else {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.color.app_color_f6)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                // An uncropped, uncompressed content-scheme path is loaded as a Uri; every other
                // path is passed to Glide as a string.
                Glide.with(viewHolder.itemView.getContext())
                        .load(PictureMimeType.isContent(path) && !media.isCut() && !media.isCompressed() ? Uri.parse(path) : path)
                        .apply(options)
                        .into(viewHolder.mImg);
            }
            //itemView 的点击事件
            if (mItemClickListener != null) {
                // The position is read at click time rather than bind time, so it stays correct
                // after earlier rows are deleted. The click handler is attached only if a listener
                // was set before this row bound.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int adapterPosition = viewHolder.getAdapterPosition();
                        mItemClickListener.onItemClick(adapterPosition, v);
                    }
                });
            }
        }
    }

    public interface OnItemDeleteListener {
        void onItemClick(int position);
    }

    public interface OnItemClickListener { //设置接口
        void onItemClick(int postion, View v);
    }

    /**
     * Set this before rows bind, because binding attaches the item click only when a listener is
     * present.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {  //这个方法是用来设置监听器的。
        this.mItemClickListener = listener;
    }

    public void setOnItemDeleteListener(OnItemDeleteListener listener) {  //这个方法是用来设置监听器的。
        this.mOnItemDeleteListener = listener;
    }

}
