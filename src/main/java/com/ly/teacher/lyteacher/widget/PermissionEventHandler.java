/*
 * Handles permission-request events from the Unicorn SDK by asking the user to agree before the
 * SDK continues. onEvent drops events whose activity is finishing, then calls showRationaleDialog.
 * That dialog builds its message from the scene type and from the display names
 * describePermissions maps from permission strings. Confirming calls onProcessEventSuccess and
 * cancelling calls onInterceptEvent. Scene type 10 is shown only for the first such event per
 * handler, half a second later, on the activity held by TopActivityHolder. onDenyEvent shows its
 * own dialog after a denial.
 */
package com.ly.teacher.lyteacher.widget;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.qiyukf.unicorn.api.event.EventCallback;
import com.qiyukf.unicorn.api.event.UnicornEventBase;
import com.qiyukf.unicorn.api.event.entry.RequestPermissionEventEntry;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PermissionEventHandler implements UnicornEventBase<RequestPermissionEventEntry> {

    /**
     * Maps Android permission strings to Chinese display names; several permissions share one name
     * (both storage permissions, all three media permissions), which describePermissions collapses
     * into one entry.
     */
    private Map<String, String> permissionNames = new HashMap<>();

    /**
     * Set false by the first scene-10 event and never reset, so later scene-10 events on this
     * instance return without a dialog or a callback.
     */
    private boolean firstEvent = true;

    public PermissionEventHandler() {
        permissionNames.put(Manifest.permission.RECORD_AUDIO, "麦克风");
        permissionNames.put(Manifest.permission.CAMERA, "相机");
        permissionNames.put(Manifest.permission.READ_EXTERNAL_STORAGE, "存储");
        permissionNames.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储");
        permissionNames.put(Manifest.permission.READ_MEDIA_AUDIO, "多媒体文件");
        permissionNames.put(Manifest.permission.READ_MEDIA_IMAGES, "多媒体文件");
        permissionNames.put(Manifest.permission.READ_MEDIA_VIDEO, "多媒体文件");
        permissionNames.put(Manifest.permission.POST_NOTIFICATIONS, "通知栏权限");
    }

    /**
     * Scene types 0 to 9 each put a feature label into the message; any other value, including 10,
     * leaves actionName empty, so the sentence reads without a feature name.
     */
    private void showRationaleDialog(RequestPermissionEventEntry entry, Context context,
                                     EventCallback<RequestPermissionEventEntry> callback,
                                     int scenesType) {
        String permissions = describePermissions(entry.getPermissionList());
        String actionName = "";
        switch (scenesType) {
            case 0:
                actionName = "从本地选择媒体文件(视频和图片)";
                break;
            case 1:
                actionName = "拍摄视频场景";
                break;
            case 2:
                actionName = "保存图片到本地";
                break;
            case 3:
                actionName = "保存视频到本地";
                break;
            case 4:
                actionName = "选择本地视频";
                break;
            case 5:
                actionName = "选择本地文件";
                break;
            case 6:
                actionName = "选择本地图片";
                break;
            case 7:
                actionName = "拍照";
                break;
            case 8:
                actionName = "录音";
                break;
            case 9:
                actionName = "视频客服";
                break;
            default:
                break;
        }

        // Not cancelable, so the user must tap a button and one of the two callbacks is always
        // reported; an empty permission description falls back to the generic word 相关.
        new AlertDialog.Builder(context)
                .setMessage(
                        "为保证您" + actionName +
                                "功能的正常使用，需要使用您的：" +
                                (TextUtils.isEmpty(permissions) ? "相关" : permissions) +
                                "权限，\n拒绝或取消不影响使用其他服务")
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        callback.onProcessEventSuccess(entry);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        callback.onInterceptEvent();
                    }
                })
                .create().show();
    }

    /**
     * Null or empty input, or a list with no mapped permission, yields an empty string. Names are
     * gathered in a HashSet, so duplicates collapse and their order isn't fixed. Example:
     * RECORD_AUDIO, READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE give the two names 麦克风 and
     * 存储, joined by 、 in set order.
     */
    private String describePermissions(List<String> permissions) {
        if (permissions == null || permissions.size() == 0) {
            return "";
        }

        Set<String> nameList = new HashSet<>();
        for (int i = 0; i < permissions.size(); ++i) {
            if (!TextUtils.isEmpty(permissionNames.get(permissions.get(i)))) {
                nameList.add(permissionNames.get(permissions.get(i)));
            }
        }

        if (nameList.isEmpty()) {
            return "";
        }

        StringBuilder stringBuilder = new StringBuilder();
        for (String name : nameList) {
            stringBuilder.append(name);
            stringBuilder.append("、");
        }
        // Drops the 、 appended after the last name.
        if (stringBuilder.length() > 0) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }

        return stringBuilder.toString();
    }

    @Override
    public boolean onDenyEvent(final Context context, RequestPermissionEventEntry event) {
        String permissions = describePermissions(event.getPermissionList());

        // Both buttons only show a toast; neither asks for the permission again nor opens any
        // settings screen.
        new AlertDialog.Builder(context)
                .setMessage("您没有：" +
                        (TextUtils.isEmpty(permissions) ? "相关" : permissions) +
                        "权限，\n是否进行其他设置")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(context, "我自己处理没有的权限情况", Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(context, "我什么也没有做", Toast.LENGTH_SHORT).show();
                    }
                }).create().show();
        return true;
    }

    @Override
    public void onEvent(final RequestPermissionEventEntry event, final Context context, final EventCallback<RequestPermissionEventEntry> callback) {
        // Returns without any callback when the context, or the base context of a wrapper, is an
        // activity that is finishing, so no dialog attaches to a closing window. Only one level of
        // ContextWrapper is unwrapped.
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        } else if (context instanceof ContextWrapper) {
            ContextWrapper contextWrapper = (ContextWrapper) context;
            if (contextWrapper.getBaseContext() instanceof Activity && ((Activity) contextWrapper.getBaseContext()).isFinishing()) {
                return;
            }
        }

        final int scenesType = event.getScenesType();
        if (scenesType == 10) {
            if (!firstEvent) {
                return;
            }

            firstEvent = false;

            // Runs on the main looper after 500 ms and uses whichever activity TopActivityHolder
            // holds at that moment, not the passed context. If none is held, no dialog appears and
            // the callback is never called, while firstEvent has already turned false.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (TopActivityHolder.getCurrentActivity() != null) {
                        showRationaleDialog(event, TopActivityHolder.getCurrentActivity(), callback, scenesType);
                    }
                }
            }, 500);

            return;
        }

        showRationaleDialog(event, context, callback, scenesType);
    }

}
