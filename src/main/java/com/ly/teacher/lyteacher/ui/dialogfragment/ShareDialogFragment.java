/*
 * Dialog that shares a class or assignment through WeChat, DingTalk or QQ in a chain of two
 * network calls. A platform tap calls prepareShareData, which fetches share info for the stored
 * user and classId and builds the shareData JSON, whose fields depend on shareType. That callback
 * then calls saveShareRecord, which posts a share record. Once the server answers 200, it opens
 * the chosen platform with a link built from the returned record id. shareTo passes through both
 * steps: 1 for WeChat, 2 for DingTalk and 3 for QQ. openType and shareData are written in the
 * first callback and read in the second step.
 */
package com.ly.teacher.lyteacher.ui.dialogfragment;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.android.dingtalk.share.ddsharemodule.DDShareApiFactory;
import com.android.dingtalk.share.ddsharemodule.IDDShareApi;
import com.android.dingtalk.share.ddsharemodule.message.DDMediaMessage;
import com.android.dingtalk.share.ddsharemodule.message.DDWebpageMessage;
import com.android.dingtalk.share.ddsharemodule.message.SendMessageToDD;
import com.ly.teacher.lyteacher.MyApplication;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseDialogFragment;
import com.ly.teacher.lyteacher.bean.ShareInfoBean;
import com.ly.teacher.lyteacher.bean.ShareRecordBean;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;
import com.ly.teacher.lyteacher.utils.PrefsHelper;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * @desc :分享对话框
 */
public class ShareDialogFragment extends BaseDialogFragment {

    @BindView(R.id.tv_wechat)
    TextView mTvWechat;
    @BindView(R.id.tv_friend)
    TextView mTvFriend;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    // IWXAPI 是第三方app和微信通信的openApi接口
    private IWXAPI wxApi;
    /**
     * DingTalk client, created in initViews; used both for the install check and for sending the
     * message.
     */
    private IDDShareApi ddShareApi;
    /**
     * Saved in onAttach; used for toasts, preference reads and the QQ package check.
     */
    private Context context;
    private String classId;
    /**
     * Open type from the share-info reply, written just before shareData is built from it.
     */
    private int openType;
    private String shareContent;;
    private String shareTitle;
    private String openTo;
    /**
     * Chooses the JSON layout prepareShareData builds: 1, 2 or 5, 3, and 4. It defaults to 1 when
     * the argument is absent.
     */
    private int shareType;
    /**
     * JSON text sent inside the share record; if shareType matches no case, it keeps its previous
     * value, which is null at first.
     */
    private String shareData;
    /**
     * Rebuilt for each successful record save; the DingTalk path sends through ddShareApi instead
     * of these params.
     */
    private Platform.ShareParams shareParams;

    @Override
    protected void initViews() {
        wxApi = WXAPIFactory.createWXAPI(MyApplication.getInstance(), "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // Without arguments every string field stays null and shareType stays 0, so
        // prepareShareData matches no case and builds no shareData.
        if (getArguments() != null) {
            classId = getArguments().getString("classId");
            shareContent = getArguments().getString("shareContent");
            shareTitle = getArguments().getString("shareTitle");
            openTo = getArguments().getString("openTo");
            shareType = getArguments().getInt("shareType", 1);
        }
        ddShareApi = DDShareApiFactory.createDDShareApi(activity, "YOUR_DINGTALK_APP_ID", true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_wechat_share;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public boolean isCenterGravity() {
        return true;
    }

    @OnClick({ R.id.tv_wechat, R.id.tv_friend, R.id.tv_cancel,R.id.tv_qq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_wechat:
                // WeChat goes straight to the request, while DingTalk and QQ are checked first and
                // show a toast when missing.
                prepareShareData(1);
                break;
            case R.id.tv_friend:
                if (ddShareApi.isDDAppInstalled()) {
                    prepareShareData(2);
                } else {
                    Toast.makeText(context, "未安装钉钉，无法分享哦~", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_qq:
                if (isQqInstalled(context)) {
                    prepareShareData(3);
                }  else {
                    Toast.makeText(context, "未安装qq，无法分享哦~", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
        }
    }

    /**
     * Fetches share info for the stored user id, sent as a string ("0" when none is stored), and
     * classId. Only a reply code of "0000" continues: it records openType, builds shareData for
     * the current shareType and passes shareTo to saveShareRecord. Any other code stops here
     * without a message, leaving the dialog open.
     */
    private void prepareShareData(int shareTo) {
        api.getShareInfo("" + PrefsHelper.getInt2(context, "userId", 0), classId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<ShareInfoBean>(null) {
                    @Override
                    public void onResult(ShareInfoBean classBean) {
                        if (TextUtils.equals("0000", classBean.getCode())) {
                            openType = classBean.getData().getOpenType();
                            // Case 1 takes the class number from the reply, while the other cases
                            // take their extra fields from the fragment arguments.
                            if (shareType == 1) {
                                //课后
                                JSONObject jsonParams = new JSONObject();
                               //TeacherId	老师id
                                jsonParams.put("TeacherId", PrefsHelper.getInt2(context, "userId", 0));
                                //TeacherName	老师名称
                                jsonParams.put("TeacherName", PrefsHelper.getString2(context, "realName"));
                                //ClassNumber	班级编号
                                jsonParams.put("ClassNumber", classBean.getData().getClassNumber());
                                //OpenType	开展类型
                                jsonParams.put("OpenType", openType);
                                shareData = jsonParams.toString();
                            }  else if (shareType == 2 || shareType == 5) {
                                //课堂和辅导班
                                JSONObject jsonParams = new JSONObject();
                                //TeacherId	教师ID
                                jsonParams.put("TeacherId", PrefsHelper.getInt2(context, "userId", 0));
                                //TeacherName	教师名称
                                jsonParams.put("TeacherName", PrefsHelper.getString2(context, "realName"));
                                //OpenType	开展类型
                                jsonParams.put("OpenType", openType);
                                //HomeWorkTitle	作业标题
                                Bundle arguments = getArguments();
                                // If the arguments are gone, only the teacher fields and OpenType
                                // are sent.
                                if (arguments != null) {
                                    jsonParams.put("HomeWorkTitle", shareTitle);
                                    //ClassName	班级名称
                                    jsonParams.put("ClassName", arguments.getString("ClassName"));
                                    //EndTime	截止时间
                                    jsonParams.put("EndTime", arguments.getString("EndTime"));
                                    //StartTime	开始时间
                                    jsonParams.put("StartTime", arguments.getString("StartTime"));
                                    //FTimes	查看次数
                                    jsonParams.put("FTimes", arguments.getString("FTimes"));
                                    //QuestionCount	题目数量
                                    jsonParams.put("QuestionCount", arguments.getString("QuestionCount"));
                                    //Remark	备注信息
                                    jsonParams.put("Remark", arguments.getString("Remark"));
                                }
                                shareData = jsonParams.toString();
                            } else if (shareType == 3) {
                                //备课
                                JSONObject jsonParams = new JSONObject();
                                //TeacherId	教师id
                                jsonParams.put("TeacherId", PrefsHelper.getInt2(context, "userId", 0));
                                //TeacherName	教师名称
                                jsonParams.put("TeacherName", PrefsHelper.getString2(context, "realName"));
                                //OpenType	开展类型
                                jsonParams.put("OpenType", openType);
                                Bundle arguments = getArguments();
                                if (arguments != null) {
                                    //PlanType	备课计划类型
                                    jsonParams.put("PlanType", arguments.getString("PlanType"));
                                    //ClassName	班级名称
                                    jsonParams.put("ClassName", arguments.getString("ClassName"));
                                    //StudyBusinessId	备课编号
                                    jsonParams.put("StudyBusinessId", arguments.getString("StudyBusinessId"));
                                    //ClassId	班级id
                                    jsonParams.put("ClassId", arguments.getString("ClassId"));
                                    // Unlike the other cases, the title is sent here under
                                    // StudyBusinessTitle.
                                    jsonParams.put("StudyBusinessTitle", shareTitle);
                                }
                                shareData = jsonParams.toString();
                            } else if (shareType == 4) {
                                //名师
                                JSONObject jsonParams = new JSONObject();
                                //TeacherId	教师id
                                jsonParams.put("TeacherId", PrefsHelper.getInt2(context, "userId", 0));
                                //TeacherName	教师名称
                                jsonParams.put("TeacherName", PrefsHelper.getString2(context, "realName"));
                                //OpenType	开展类型
                                jsonParams.put("OpenType", openType);
                                Bundle arguments = getArguments();
                                if (arguments != null) {
                                    //HomeWorkTitle	作业标题
                                    jsonParams.put("HomeWorkTitle", shareTitle);
                                    //ClassName	班级名称
                                    jsonParams.put("ClassName", arguments.getString("ClassName"));
                                    //StartTime	开始时间
                                    jsonParams.put("StartTime", arguments.getString("StartTime"));
                                    //FTimes	查看次数
                                    jsonParams.put("FTimes", arguments.getString("FTimes"));
                                    //Remark	备注信息
                                    jsonParams.put("Remark", arguments.getString("Remark"));
                                }
                                shareData = jsonParams.toString();
                            }
                            // Called only after shareData has been assigned, because the record
                            // carries it.
                            saveShareRecord(shareTo);
                        }
                    }
                });
    }

    /**
     * 是否安装qq 客户端
     */
    public static boolean isQqInstalled(Context context) {
        // Scans the installed packages for QQ's package name; returns false when the list is null
        // or the name is not found.
        List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(0);
        if (packageInfos != null) {
            for ( int i = 0; i < packageInfos.size(); i++) {
                if (packageInfos.get( i).packageName.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Posts a share record and, on code 200, opens the platform chosen by shareTo with a page link
     * ending in the record id; for example, id 57 gives the link ending in sharePage?id=57.
     */
    private void saveShareRecord(int shareTo) {
        // The pattern has two spaces between date and time, and the time is taken from the device
        // clock.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());
        String shareTime = formatter.format(curDate);
        JSONObject jsonParams = new JSONObject();
        // clientType, shareDataType and system are fixed values; the rest comes from arguments,
        // preferences and prepareShareData.
        jsonParams.put("clientType", 2);
        jsonParams.put("openTo", openTo);
        jsonParams.put("shareContent", shareContent);
        jsonParams.put("shareData", shareData);
        jsonParams.put("shareDataType", 1);
        jsonParams.put("shareTime", shareTime);
        jsonParams.put("shareTitle", shareTitle);
        jsonParams.put("shareTo", shareTo);
        jsonParams.put("shareType", shareType);
        jsonParams.put("shareUserId", PrefsHelper.getInt2(context, "userId", 0));
        jsonParams.put("shareUserName", PrefsHelper.getString2(context, "realName"));
        jsonParams.put("system", 2);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParams.toString());
        api.addShareRecord(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<ShareRecordBean>(null) {
                    @Override
                    public void onResult(ShareRecordBean shareRecordBean) {
                        if (shareRecordBean.getCode() == 200) {
                            shareParams = new Platform.ShareParams();
                            shareParams.setShareType(4);
                            shareParams.setTitle(shareTitle);
                            shareParams.setText(shareContent);
                            shareParams.setImageUrl("https://cdn.example/common/logo.png");
                            shareParams.setUrl("https://share.example/activity/#/sharePage?id=" +
                                    shareRecordBean.getResult().getId());
                            Platform  wechatPlatform;
                            // shareTo 1 picks WeChat, and 2 builds a DingTalk web-page message and
                            // returns early. Any other value, which is 3 from the QQ button, picks
                            // QQ, and QQ also needs the title link.
                            if (shareTo == 1) {
                                wechatPlatform = ShareSDK.getPlatform(Wechat.NAME);
                            } else if (shareTo == 2) {
                                DDWebpageMessage webpageMessage = new DDWebpageMessage();
                                webpageMessage.mUrl = "https://share.example/activity/#/sharePage?id=" +
                                        shareRecordBean.getResult().getId();
                                DDMediaMessage ddMediaMessage = new DDMediaMessage();
                                ddMediaMessage.mMediaObject = webpageMessage;
                                ddMediaMessage.mTitle = shareTitle;
                                ddMediaMessage.mContent = shareContent;
                                ddMediaMessage.mThumbUrl = "https://cdn.example/common/logo.png";
                                SendMessageToDD.Req req = new SendMessageToDD.Req();
                                req.mMediaMessage = ddMediaMessage;
                                // The DingTalk path sets no completion listener here, so the
                                // dialog stays open after the send.
                                ddShareApi.sendReq(req);
                                return;
                            } else {
                                shareParams.setTitleUrl("https://share.example/activity/#/sharePage?id=" +
                                        shareRecordBean.getResult().getId());
                                wechatPlatform = ShareSDK.getPlatform(QQ.NAME);


                            }
                            // On completion the dialog closes, while on cancel it stays open so
                            // another platform can be tried.
                            wechatPlatform.setPlatformActionListener(new PlatformActionListener() {
                                @Override
                                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                    Toast.makeText(getContext(), "分享成功！", Toast.LENGTH_SHORT).show();
                                    dismiss();
                                }

                                @Override
                                public void onError(Platform platform, int i, Throwable throwable) {

                                }

                                @Override
                                public void onCancel(Platform platform, int i) {
                                    Toast.makeText(getContext(), "取消分享！", Toast.LENGTH_SHORT).show();
                                }
                            });
                            wechatPlatform.share(shareParams);
                        }
                    }
                });
    }
}
