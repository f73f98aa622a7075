/*
 * Fragment that edits one image inside IMGEditActivity and mirrors its edits as JSON messages. It
 * decodes the bitmap from the "filePath" argument and, after layout, records how large the image
 * appears when fitted into the view. Zoom end, undo, clear and rotate each build an "opImage"
 * message with a sub-action and an id taken from the activity's shared mId counter. That message
 * is posted on EventBus as a SendSocketEvent. draw and scale do the reverse: they apply a remote
 * stroke or zoom to the local canvas. onPause either saves the edited bitmap to a file and posts a
 * ChangePicEvent, or finishes the activity.
 */
package me.alnerix.imaging;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import me.alnerix.imaging.core.IMGMode;
import me.alnerix.imaging.core.IMGText;
import me.alnerix.imaging.core.util.TUIUtils;
import me.alnerix.imaging.view.IMGView;

import org.greenrobot.eventbus.EventBus;

public class IMGEditFragment extends IMGEditBaseFragment {

    public static final String EXTRA_IMAGE_URI = "IMAGE_URI";
    public static final String EXTRA_IMAGE_SAVE_PATH = "IMAGE_SAVE_PATH";
    /**
     * Accumulated rotation in degrees; the +90 steps are not reduced modulo 360, so it runs 0, 90,
     * 180, 270, 360 and on.
     */
    private int mCurrentDegree = 0;
    private static final int MAX_WIDTH = 1024;
    private static final int MAX_HEIGHT = 1024;
    /**
     * True until the first onResume, so resumePaint runs only on later resumes.
     */
    private boolean mIsFirst = true;
    private IMGEditActivity mActivity;
    /**
     * Fitted on-screen size of the bitmap in view pixels; stays 0 until the posted runnable in
     * onCreated runs.
     */
    private float mImgWidth;
    private float mImgHeight;
    private int mPosition;
    /**
     * Measured size of the canvas view, not of the display.
     */
    private int mPhoneWidth;
    private int mPhoneHeight;
    /**
     * Canvas image scale at first layout; incoming and outgoing zoom values are expressed relative
     * to it.
     */
    public float mInitScale;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast fails with ClassCastException if the fragment is attached to any other
        // activity.
        mActivity = (IMGEditActivity) getActivity();
    }

    @Override
    public void onCreated() {
        // Safe to read here because onCreated only runs after getBitmap returned non-null, which
        // requires non-null arguments.
        mPosition = getArguments().getInt("position");
        // Calls getBitmap again, so the file is decoded a second time and setFilePath repeated.
        Bitmap bitmap = getBitmap();
        mImgWidth = 0;
        mImgHeight = 0;
        mImgView.setActivity(mActivity);
        // Deferred to the view's message queue so it runs after the current pass, when the view
        // has a size and the image its initial scale.
        mImgView.post(new Runnable() {
            @Override
            public void run() {
                mInitScale = mImgView.mImage.getScale();
                mImgView.setInitScale(mInitScale);
                mPhoneHeight = mImgView.getHeight();
                mPhoneWidth = mImgView.getWidth();
                if (bitmap == null) {
                    return;
                }
                // Fits by aspect ratio. Example: a 2000x1000 bitmap (ratio 2) in a 1080x1920 view
                // (0.5625) is wider, so width is 1080 and height 1080*1000/2000 = 540. Otherwise
                // height fills the view.
                if ((float) bitmap.getWidth() / bitmap.getHeight() > (float) mPhoneWidth / mPhoneHeight) {
                    mImgWidth = mPhoneWidth;
                    mImgHeight = mImgWidth * bitmap.getHeight() / (float) bitmap.getWidth();
                } else {
                    mImgHeight = mPhoneHeight;
                    mImgWidth = mImgHeight * bitmap.getWidth() / (float) bitmap.getHeight();
                }
            }
        });
        mImgView.setOnScaleEndListener(new IMGView.onScaleEndListener() {
            @Override
            public void onScaleEnd(float focusX, float focusY, float scale) {
                // A frame no wider than the fitted width means the image is not zoomed in, so the
                // scale is forced back to the initial value and 1.0 is sent.
                if (mImgView.mImage.mFrame.width() <= mImgWidth) {
                    scale = mInitScale;
                }
                // The scale is sent relative to the initial scale, e.g. 3.0 / 1.5 = 2.0; scale()
                // multiplies it back.
                ScaleBean scaleBean = new ScaleBean(mImgWidth, mImgHeight, focusX, focusY, scale / mInitScale);
                Gson gson = new Gson();
                String json = gson.toJson(scaleBean);
                JSONObject bean = new JSONObject();
                bean.put("action", "opImage");
                bean.put("subAction", "isScale");
                bean.put("data", json);
                // The id is read and then incremented, so successive messages from every fragment
                // of the activity carry increasing ids.
                bean.put("id", mActivity.mId);
                mActivity.mId++;
                EventBus.getDefault().post(new SendSocketEvent(bean.toString()));
                mActivity.mVpLayout.setTouchEnable(true);
            }

            @Override
            public void onScaleBegin() {
                // Touch on the pager layout is turned off at pinch start and turned back on in
                // onScaleEnd after the message is posted.
                mActivity.mVpLayout.setTouchEnable(false);
            }
        });
    }

    @Override
    public void onStart() {
        TUIUtils.setFullScreen(getActivity());
        super.onStart();
    }

    @Override
    public Bitmap getBitmap() {
        // Requires mImgView to be set, since it calls setFilePath. Returns null when there are no
        // arguments or when decodeFile fails.
        Bundle arguments = getArguments();
        if (arguments != null) {
            String filePath = arguments.getString("filePath");
            mImgView.setFilePath(filePath);
            return BitmapFactory.decodeFile(filePath);
        }
        return null;
    }

    @Override
    public void onText(IMGText text) {
        mImgView.addStickerText(text);
    }

    @Override
    public void onModeClick(IMGMode mode) {
        // Choosing the mode that is already active toggles it off to NONE.
        if (mImgView.getMode() == mode) {
            mode = IMGMode.NONE;
        }
        this.mImgView.setMode(mode);
    }


    public void onUndoClick(boolean needSendSocket) {
        // The local undo always happens; the cancelDoodle message, with no data, is sent only when
        // needSendSocket is true.
        this.mImgView.undoDoodle();
        if (needSendSocket) {
            JSONObject bean = new JSONObject();
            bean.put("action", "opImage");
            bean.put("subAction", "cancelDoodle");
            bean.put("id", mActivity.mId);
            mActivity.mId++;
            EventBus.getDefault().post(new SendSocketEvent(bean.toString()));
        }
    }

    @Override
    public void onClear(boolean needSendSocket) {
        // Same pattern as undo: clear locally, then optionally send clearDoodle.
        mImgView.clear();
        if (needSendSocket) {
            JSONObject bean = new JSONObject();
            bean.put("action", "opImage");
            bean.put("subAction", "clearDoodle");
            bean.put("id", mActivity.mId);
            mActivity.mId++;
            EventBus.getDefault().post(new SendSocketEvent(bean.toString()));
        }
    }

    /**
     * An empty degree string rotates 90 degrees further; otherwise the string is taken as an
     * absolute angle. The clip button calls this with "" and no message.
     */
    public void onRotate(boolean needSendSocket, String rotate_degree) {
        try {
            if (getBitmap() == null) {
                return;

            } else {
                // Scale used while the image is sideways, e.g. screen height 1920 / fitted width
                // 1080 ≈ 1.78.
                float scale = getPhoneHeight(getActivity()) / mImgWidth;
                // The animation spans from the previous degree to the new stored degree.
                int previousDegree = mCurrentDegree;
                if (TextUtils.isEmpty(rotate_degree)) {
                    mCurrentDegree += 90;
                } else {
                    // A non-numeric string throws here, before any animation starts, leaving
                    // mCurrentDegree unchanged; the catch below logs the error.
                    mCurrentDegree = Integer.parseInt(rotate_degree);
                }
                ObjectAnimator rotate = ObjectAnimator.ofFloat(mImgView, "rotation", previousDegree, mCurrentDegree);

                // 0x000A is 10 ms, so the rotation is practically immediate.
                rotate.setDuration(0x000A);
                rotate.start();
                // At 0 or 180 degrees the view scales from the sideways scale back to 1; at 90 or
                // 270 it scales from 1 up to it. Example: 0→90 enlarges, 90→180 shrinks back.
                if (mCurrentDegree % 180 == 0) {
                    ObjectAnimator scaleX = ObjectAnimator.ofFloat(mImgView, "scaleX", scale, 1);
                    scaleX.setDuration(0x000A);
                    scaleX.start();
                    ObjectAnimator scaleY = ObjectAnimator.ofFloat(mImgView, "scaleY", scale, 1);
                    scaleY.setDuration(0x000A);
                    scaleY.start();
                    AnimatorSet set = new AnimatorSet();
                    set.play(rotate).with(scaleX).with(scaleY);
                    set.start();
                    set.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The message is sent only after the animation ends and carries the
                            // absolute degree as a number, built with Gson's JsonObject rather
                            // than fastjson.
                            if (needSendSocket) {
                                JsonObject bean = new JsonObject();
                                bean.addProperty("action", "opImage");
                                bean.addProperty("subAction", "rotatingDoodle");
                                bean.addProperty("data", mCurrentDegree);
                                bean.addProperty("id", mActivity.mId);
                                mActivity.mId++;
                                EventBus.getDefault().post(new SendSocketEvent(bean.toString()));
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                } else {
                    ObjectAnimator scaleX = ObjectAnimator.ofFloat(mImgView, "scaleX", 1, scale);
                    scaleX.setDuration(0x000A);
                    scaleX.start();
                    ObjectAnimator scaleY = ObjectAnimator.ofFloat(mImgView, "scaleY", 1, scale);
                    scaleY.setDuration(0x000A);
                    scaleY.start();
                    AnimatorSet set = new AnimatorSet();
                    set.play(rotate).with(scaleX).with(scaleY);
                    set.start();
                    set.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (needSendSocket) {
                                JsonObject bean = new JsonObject();
                                bean.addProperty("action", "opImage");
                                bean.addProperty("subAction", "rotatingDoodle");
                                bean.addProperty("data", mCurrentDegree);
                                bean.addProperty("id", mActivity.mId);
                                mActivity.mId++;
                                EventBus.getDefault().post(new SendSocketEvent(bean.toString()));
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Replays a remote stroke whose points are in the sender's width x height canvas, mapping them
     * into this view with the same fit-and-center rule.
     */
    public void draw(String bean) {
        PathBean pathBean = new Gson().fromJson(bean, PathBean.class);
        int phoneWidth = mPhoneWidth;
        int phoneHeight = mPhoneHeight;
        float diffX;
        float diffY;
        float ratio;
        // Example: sender 1000x500 in a local 1080x1920 view gives ratio 1.08, diffX 0 and diffY
        // (1920 - 540) / 2 = 690. Point (500,250) maps to (540,960), the center.
        if (pathBean.width / pathBean.height > (float) phoneWidth / phoneHeight) {
            ratio = (float) phoneWidth / pathBean.width;
            diffX = 0;
            diffY = (phoneHeight - pathBean.height * phoneWidth / pathBean.width) / 2;
        } else {
            ratio = (float) phoneHeight / pathBean.height;
            diffX = (phoneWidth - pathBean.width * phoneHeight / pathBean.height) / 2;
            diffY = 0;
        }
        for (int i = 0; i < pathBean.pointList.size(); i++) {
            PathBean.PointListBean pointListBean = pathBean.pointList.get(i);
            float x = diffX + pointListBean.x * ratio;
            float y = diffY + pointListBean.y * ratio;
            // The first point starts the pen; middle points extend it; the last point commits the
            // path into the image at the current scroll offset and resets the pen. A one-point
            // list is never committed, and an empty list does nothing.
            if (i == 0) {
                mImgView.mPen.reset(x, y);
            } else if (i == pathBean.pointList.size() - 1) {
                mImgView.mPen.setLastPoint(x, y);
                mImgView.mImage.addPath(this.mImgView.mPen.toPath(), mImgView.getScrollX(), this.mImgView.getScrollY());
                this.mImgView.mPen.reset();
                mImgView.invalidate();
            } else {
                mImgView.mPen.setLastPoint(x, y);
                mImgView.mPen.lineTo(x, y);
                mImgView.invalidate();
            }
        }
    }

    /**
     * 获取状态栏高度
     *
     * @param context context
     * @return 状态栏高度
     */
    public int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks the dimension up by name in the platform's resources; an id of 0 means not found
        // and leaves the result at 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    /**
     * 获取屏幕的宽度
     *
     * @param activity context
     * @return 屏幕的宽度
     */
    public int getPhoneWidth(Activity activity) {
        final Point point = new Point();
        // Display.getSize reports the application's display area, which can exclude system
        // decorations.
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        return point.x;
    }

    /**
     * 获取屏幕的高度
     *
     * @param activity context
     * @return 屏幕的高度
     */
    public int getPhoneHeight(Activity activity) {
        final Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        return point.y;
    }


    @Override
    public void onCancelClick() {
        // Delegates to the edit listener held by the ImageHolder singleton.
        ImageHolder.getInstance().getEditListener().onCancel();
    }


    @Override
    public void onDoneClick() {
        Bitmap bitmap = mImgView.saveBitmap();
        ImageHolder.getInstance().setEditedBitmap(bitmap);
    }

    public void saveBitmap(boolean isFinish) {
        // When finishing, the activity is closed without saving the bitmap.
        if (isFinish) {
            final FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            activity.finish();
        } else {
            Bitmap bitmap = mImgView.saveBitmap();
            if (bitmap == null) {
                return;
            }
            // The target is a fixed subdirectory of the app-specific external Downloads directory;
            // mkdir creates only that last level.
            File picDir = new File(getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Boohee");
            if (!picDir.exists()) {
                picDir.mkdir();
            }
            // The name is the wall-clock time in milliseconds.
            // An existing file is deleted first.
            String picName = System.currentTimeMillis() + ".jpg";
            File picFile = new File(picDir, picName);
            if (picFile.exists()) {
                picFile.delete();
            }
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(picFile);
                // PNG is lossless, so the quality value 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
                // Posted only when writing succeeded, carrying the file's absolute path and this
                // page's position; any exception skips it.
                ChangePicEvent changePicEvent = new ChangePicEvent(picFile.getAbsolutePath(), mPosition);
                EventBus.getDefault().post(changePicEvent);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // On success the stream is already closed and a second close does nothing; on
                // failure this releases the file.
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void onCancelClipClick() {
        this.mImgView.cancelClip();
    }

    @Override
    public void onDoneClipClick() {
        mImgView.doClip();
    }

    @Override
    public void onResetClipClick() {
        this.mImgView.resetClip();
    }

    @Override
    public void onRotateClipClick() {
        this.onRotate(false, "");
    }

    /**
     * Inverse of the division in onScaleEnd: a received 2.0 with mInitScale 1.5 sets scale 3.0.
     */
    public void scale(float scale) {
        mImgView.mImage.setScale(scale * mInitScale);
        mImgView.invalidate();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume only clears the flag; later resumes ask the activity to restore
        // painting.
        if (!mIsFirst) {
            mActivity.resumePaint();
        }
        mIsFirst = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // With exactly one child left in the pager layout, pausing finishes the activity;
        // otherwise the current edit is saved to a new file.
        int count = mActivity.mVpLayout.getChildCount();
        boolean isFinish = (count == 1);
        saveBitmap(isFinish);
    }
}
