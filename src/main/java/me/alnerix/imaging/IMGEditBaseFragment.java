/*
 * Abstract fragment that inflates the edit layout, finds the IMGView canvas and asks the subclass
 * for a bitmap. The rest of the setup runs only when that bitmap is non-null: initViews, putting
 * the bitmap on the canvas, then the onCreated hook. Subclasses can therefore rely on an image
 * already being set when onCreated runs. The abstract methods are the text, mode, clip, undo,
 * rotate and clear actions a subclass implements. Showing and dismissing a dialog hide and restore
 * the operation switcher.
 */
package me.alnerix.imaging;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ly.teacher.lyteacher.R;

import me.alnerix.imaging.core.IMGMode;
import me.alnerix.imaging.core.IMGText;
import me.alnerix.imaging.view.IMGView;

abstract class IMGEditBaseFragment extends Fragment
        implements IMGTextEditDialog.Callback, DialogInterface.OnShowListener,
        DialogInterface.OnDismissListener {

    protected IMGView mImgView;
    protected ImageView mPen;
    private ViewSwitcher mOpSwitcher;

    private View mView;
    private boolean mSelect = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // mImgView must be assigned before getBitmap runs, because a subclass getBitmap may touch
        // the canvas (IMGEditFragment calls setFilePath on it).
        mView = inflater.inflate(R.layout.image_fragment_edit, container, false);
        mImgView = mView.findViewById(R.id.image_canvas);
        Bitmap bitmap = getBitmap();
        // With a null bitmap the bare layout is returned and onCreated is never called.
        if (bitmap != null) {
            initViews();
            mImgView.setImageBitmap(bitmap);
            onCreated();
        }
        return mView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Hook that runs once the bitmap is on the canvas; empty by default.
     */
    public void onCreated() {
    }

    public abstract Bitmap getBitmap();


    private void initViews() {

    }


    public abstract void onText(IMGText text);

    public abstract void onModeClick(IMGMode mode);

    public abstract void onCancelClick();

    public abstract void onDoneClick();

    public abstract void onCancelClipClick();

    public abstract void onDoneClipClick();

    public abstract void onResetClipClick();

    public abstract void onRotateClipClick();

    public abstract void onUndoClick(boolean needSendSocket);

    public abstract void onRotate(boolean needSendSocket, String degree);

    public abstract void onClear(boolean needSendSocket);


    @Override
    public void onShow(DialogInterface dialog) {
        // Hides the operation switcher for as long as a dialog is visible.
        mOpSwitcher.setVisibility(View.GONE);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        mOpSwitcher.setVisibility(View.VISIBLE);
    }

}
