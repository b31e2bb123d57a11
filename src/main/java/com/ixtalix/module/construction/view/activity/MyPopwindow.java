/*
 * Popup menu with a chat entry and a call entry. The constructor inflates the layout, wires both
 * clicks and sets up touch and focus. Chat opens ChatActivity directly, but if that path throws,
 * it falls back to the stored group id: 0 shows a toast, any other value logs in again with the
 * stored account and password and opens chat only when login succeeds. Call opens CallActivity. In
 * both cases the popup is dismissed only after the activity is started. The loading dialog shown
 * during the re-login is held in a field so the login callback can close it.
 */
package com.ixtalix.module.construction.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.ixtalix.R;
import com.ixtalix.common.customview.MyLoadingDialog;
import com.ixtalix.common.util.SpUtils;
import com.ixtalix.common.util.ToastUtils;
import com.ixtalix.common.util.UpdateUtils;
import com.ixtalix.module.chat.ChatActivity;
import com.orhanobut.logger.Logger;

public class MyPopwindow extends PopupWindow {

    private View mRootView;
    private LayoutInflater mInflater;
    private SpUtils mSpUtils;
    /**
     * Holds only the most recent dialog created by showLoadingDialog. dismissLoadingDialog closes
     * that one.
     */
    private MyLoadingDialog loadingDialog;
    public MyPopwindow(final Activity context) {
        super(context);
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mRootView = mInflater.inflate(R.layout.view_popwindow_construction, null);
        setContentView(mRootView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        RelativeLayout view_chat=(RelativeLayout)mRootView.findViewById(R.id.view_chat);
        RelativeLayout view_call=(RelativeLayout)mRootView.findViewById(R.id.view_call);
        // The field is still null during construction, so this creates the "UWorkshop" preference
        // store. It uses UpdateUtils.mContext, not the activity passed in.
        if(mSpUtils==null)
            mSpUtils=new SpUtils(UpdateUtils.mContext,"UWorkshop");
        view_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If info is null, info.toString() throws a NullPointerException inside the try.
                // That exception, like any other thrown there, sends control to the catch branch
                // and its group-id fallback.
                UserInfo info=JMessageClient.getMyInfo();
                try {
                    Logger.e("用户信息："+info.toString());
                    context.startActivity(new Intent(context, ChatActivity.class));
                    dismiss();
                }catch (Exception e){
                    Logger.e("用户信息：heh");
                    if(mSpUtils.getValue("groupId",0)==0)//未加群
                        ToastUtils.showToast(context,"暂无法接入在线服务");
                    else{
                        showLoadingDialog("正在接入在线服务，请稍候");
                        //重新登录进行加群
                        JMessageClient.login(mSpUtils.getValue("account",""), mSpUtils.getValue("password",""), new BasicCallback() {
                            @Override
                            public void gotResult(int code, String desc) {
                                Logger.e("登录状态："+code);
                                dismissLoadingDialog();
                                // A result code of 0 is treated as success. Any other code shows a
                                // failure toast and leaves the popup open.
                                if(code==0){
                                    context.startActivity(new Intent(context, ChatActivity.class));
                                    dismiss();
                                }else
                                    ToastUtils.showToast(context,"接入失败");
                            }
                        });

                    }

                }
            }
        });
        view_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, CallActivity.class));
                dismiss();
            }
        });
        setTouchable(true); // 设置PopupWindow可触摸
        setOutsideTouchable(true); // 设置非PopupWindow区域可触摸
        setFocusable(true);
        // A non-null background lets the outside-touchable and focusable settings above dismiss
        // the popup on outside touches and back presses.
        setBackgroundDrawable(new BitmapDrawable(context.getResources()));
        update();

        getContentView().setFocusableInTouchMode(true);
        getContentView().setFocusable(true);
    }


    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
    /**
     * Creates a fresh dialog on every call with UpdateUtils.mContext and overwrites the field, so
     * only the latest dialog can be dismissed through dismissLoadingDialog.
     */
    public void showLoadingDialog(String msg) {
        loadingDialog = new MyLoadingDialog(UpdateUtils.mContext,msg);
        loadingDialog.setCanceledOnTouchOutside(false);//点击不消失
        loadingDialog.show();
    }


}
