/*
 * Feeds a grid of picked media tiles, followed by an add tile while fewer than selectMax items are
 * held. Tile size comes from the screen width so that four tiles fit per row. Picture tiles open a
 * large view and can be deleted unless look mode is on. Deletes change the held list in place and
 * are reported through OnItemDeleteListener. Callers set the list, the limit, the first deletable
 * index and the listeners before the grid binds.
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

import androidx.annotation.NonNull;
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

public class NoteGridImageAdapter extends RecyclerView.Adapter<NoteGridImageAdapter.ViewHolder> {
    private List<LocalMedia> list = new ArrayList<>();
    private onAddPicClickListener mOnAddPicClickListener;
    private Context context;
    private LayoutInflater mInflater;
    /**
     * The default limit is nine; once the list reaches it, the add tile disappears.
     */
    private int selectMax = 9;

    /**
     * When true, picture tiles get no click or delete handlers, so the grid is view-only.
     */
    private boolean mIsLook;

    public void setIsLook(boolean isLook) {
        mIsLook = isLook;
    }

    /**
     * Type
     */
    public final static int TYPE_CAMERA = 1;
    public final static int TYPE_PICTURE = 2;


    public NoteGridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * The adapter holds this very list rather than a copy, so deletions here also remove items
     * from the caller's list. Nothing is redrawn until the caller notifies.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {

        // One extra slot holds the add tile. With a limit of 9, three images give four items and
        // nine images give nine.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_note_image, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The add tile sits in the slot right after the last image, so its position equals the list
     * size. When the list is full, no position reaches that value.
     */
    private boolean isShowAddItem(int position) {
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    /**
     * The path shown in the tile: cut path, compressed path, or original path.
     */
    private String getShownPath(LocalMedia image) {
        // A cut image that was not compressed shows its cut path, any compressed image shows its
        // compressed path, and all others show the original path.
        if (image.isCut() && !image.isCompressed()) {
            return image.getCutPath();
        } else if (image.isCompressed()) {
            return image.getCompressPath();
        }
        return image.getPath();
    }

    /**
     * Items before this index can't be deleted; the default of 0 lets every item be deleted.
     */
    private int mCanDelPosition;

    public void setCanDeletePosition(int position) {
        this.mCanDelPosition = position;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // Subtracts the pixel value DensityUtils gives for 55 (112 on a tablet) from the top
        // activity's screen width and splits the rest into four. A 1080 px screen less 165 px
        // gives square tiles of 228 px.
        int dp55 = AppUtils.isTablet(context) ? 112 : 55;
        int width = (AppUtils.getScreenWidth(ActivityStackManager.getInstance().getTopActivity()) - DensityUtils.dp2px(context, dp55)) / 4;
        ViewGroup.LayoutParams lp = viewHolder.mImg.getLayoutParams();
        lp.width = width;
        ViewGroup.LayoutParams rp = viewHolder.mRlRoot.getLayoutParams();
        rp.width = width;
        lp.height = width;
        if (getItemViewType(position) == TYPE_CAMERA) {
            viewHolder.mImg.setImageResource(R.mipmap.note_image);
            viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            // INVISIBLE hides the delete control on the add tile but keeps its space, so the add
            // tile lines up with the picture tiles.
            viewHolder.mLlDel.setVisibility(View.INVISIBLE);

        } else {
            if (!mIsLook) {
                viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BigPicActivity.start(context, getShownPath(list.get(position)));
                    }
                });
                viewHolder.mLlDel.setVisibility(View.VISIBLE);
                viewHolder.mLlDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time rather than taken from bind, so it
                        // matches the list after earlier deletions.
                        int index = viewHolder.getAdapterPosition();
                        // 这里有时会返回-1造成数据下标越界
                        if (index != RecyclerView.NO_POSITION && index >= mCanDelPosition) {
                            list.remove(index);
                            notifyItemRemoved(index);
                            // Rebinding from the removed index to the end refreshes the tiles that
                            // moved up one place.
                            notifyItemRangeChanged(index, list.size());

                            if (mOnItemDeleteListener != null) {
                                // The listener receives the index the item had before it was
                                // removed.
                                mOnItemDeleteListener.onItemClick(index);
                            }
                        }
                    }
                });
            }
            LocalMedia image = list.get(position);
            String path = "";
            int chooseModel = image.getChooseModel();
            if (image.isCut() && !image.isCompressed()) {
                // 裁剪过
                path = image.getCutPath();
            } else if (image.isCompressed() || (image.isCut() && image.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = image.getCompressPath();
            } else {
                // 原图
                path = image.getPath();
            }
            // Audio picks show a fixed placeholder instead of loading the path.
            if (chooseModel == SelectMimeType.ofAudio()) {
                viewHolder.mImg.setImageResource(R.drawable.ps_audio_placeholder);
            } else {
                // A content path is loaded as a Uri only for untouched media; cut or compressed
                // results are loaded as plain path strings.
                Glide.with(viewHolder.itemView.getContext())
                        .load(PictureMimeType.isContent(path) && !image.isCut() && !image.isCompressed() ? Uri.parse(path) : path)
                        .centerCrop()
                        .placeholder(R.color.app_color_f6)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(viewHolder.mImg);
            }
            // 整个条目点击事件
            if (mItemClickListener != null) {
                // The click reads the adapter position when tapped, and is attached only if a
                // listener was set before this bind.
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


    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        LinearLayout mLlDel;
        RelativeLayout mRlRoot;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            mLlDel = view.findViewById(R.id.ll_del);
            mRlRoot = view.findViewById(R.id.rl_root);

        }
    }

    /**
     * 点击添加图片跳转
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    protected OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    private OnItemDeleteListener mOnItemDeleteListener;

    public interface OnItemDeleteListener {
        void onItemClick(int position);
    }

    public void setOnItemDeleteListener(OnItemDeleteListener listener) {
        this.mOnItemDeleteListener = listener;
    }
}
