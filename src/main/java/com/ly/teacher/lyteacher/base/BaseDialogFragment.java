/*
 * Subclasses supply a layout id and may override four hooks, which the base reads at set points.
 * isBackKeyCancelable is read in onCreate, initViews runs inside onCreateView, and
 * isCanceledOnTouchOutside and isCenterGravity are read in onStart. The window is restyled on
 * every start.
 */
package com.ly.teacher.lyteacher.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ly.teacher.lyteacher.api.ApiService2;
import com.ly.teacher.lyteacher.network.ServiceProvider;

/**
 * Dialog base: inflates getLayoutId, binds it with ButterKnife and calls initViews. The window is
 * as wide as the screen, without a title or background, at the bottom unless isCenterGravity.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    /**
     * Shared by all subclasses; created once when this class is first loaded.
     */
    public static final ApiService2 api = ServiceProvider.getService();
    /**
     * The host, set in onAttach.
     */
    protected FragmentActivity activity;
    private Unbinder mBind;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept as a field, so showToast and subclasses can use the host without calling
        // getActivity again.
        activity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Not cancelable also stops taps outside from closing the dialog.
        setCancelable(isBackKeyCancelable());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title feature is requested here, before the dialog receives its content, which is
        // when Android still allows it.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The layout is not attached to the container; the fragment machinery adds the returned
        // view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        mBind = ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is shown as a plain fragment rather than as a
        // dialog, so there is no window to style.
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside());
        Window window = dialog.getWindow();
        // The transparent background lets the layout's own shape and corners show, instead of the
        // default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Because the width is full, only the vertical place changes: the bottom of the screen, or
        // its middle when isCenterGravity returns true.
        params.gravity = isCenterGravity() ? Gravity.CENTER : Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mBind != null) {
            mBind.unbind();
            // Cleared so that a later onDestroyView, after the view is created again, does not
            // unbind the old binding a second time.
            mBind = null;
        }
    }

    protected abstract int getLayoutId();

    /**
     * Runs once the view is inflated and bound.
     */
    protected void initViews() {
    }

    public boolean isCanceledOnTouchOutside() {
        return false;
    }

    public boolean isCenterGravity() {
        return false;
    }

    public boolean isBackKeyCancelable() {
        return true;
    }

    public void showToast(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
