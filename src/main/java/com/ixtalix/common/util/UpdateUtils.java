/*
 * Checks a server for a newer app version, asks the user to upgrade and fetches the APK through
 * the system DownloadManager. checkUpdate needs a network connection, then getUpgradeInfo requests
 * the version info. When the returned version code differs from the installed one,
 * showUpdateConfirmDialog opens a non-cancelable dialog whose upgrade button calls startDownload.
 * startDownload asks getDownloadStatus whether a download with the same title already exists and
 * enqueues a new one only when needed. The dialog and the completion receiver are kept in static
 * fields shared across these calls.
 */
package com.ixtalix.common.util;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ixtalix.R;
import com.ixtalix.common.base.BaseActivity;
import com.ixtalix.common.customview.CornersDialog;
import com.ixtalix.module.home.model.AppBean;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.logger.Logger;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

public class UpdateUtils {

    public static DownloadManager dm;
    /**
     * Registered by startDownload and set back to null once unregistered, so a non-null value
     * means a completion listener is still registered.
     */
    public static BroadcastReceiver receiver;
    public static BaseActivity mContext;
    /**
     * The dialog opened by showUpdateConfirmDialog; startDownload dismisses it when a new download
     * begins.
     */
    public static CornersDialog dialog;

    /**
     * isForceCheck marks a user-requested check. Only then are the loading dialog, the no-network
     * toast and the up-to-date or failure toasts shown, so a background check shows nothing but
     * the upgrade dialog.
     */
    public static void checkUpdate(BaseActivity baseActivity, final boolean isForceCheck) {
        mContext = baseActivity;

        if (NetworkUtils.isNetWorkAvailable(baseActivity)) {
            if (isForceCheck)
                baseActivity.showLoadingDialog("检查更新中");
            getUpgradeInfo(baseActivity, isForceCheck);
        } else {
            if (isForceCheck)
                ToastUtils.showToast(baseActivity, "请检查网络连接");
        }
    }

    /**
     * 显示版本更新确认对话框
     */
    private static void showUpdateConfirmDialog(final BaseActivity baseActivity, final AppBean appBean) {
        // Release notes are split on a full-width semicolon followed by CRLF and then numbered,
        // e.g. "A；\r\nB" becomes "\n1.A\n2.B".
        String[] strs = appBean.getPreviously().split("；\r\n");
        String mess = "";
        for (int i = 0; i < strs.length; i++) {
            mess += "\n" + (i + 1) + "." + strs[i];
        }
        View v = LayoutInflater.from(baseActivity).inflate(R.layout.view_dialog_upgrade, null);
        TextView version = (TextView) v.findViewById(R.id.tv_version);
        TextView date = (TextView) v.findViewById(R.id.tv_date);
        TextView content = (TextView) v.findViewById(R.id.tv_content);
        TextView upgrade = (TextView) v.findViewById(R.id.tv_upgrade);
        ImageView close = (ImageView) v.findViewById(R.id.iv_close);
        // A non-ignorable update hides the close button, and since the dialog is also
        // non-cancelable it cannot be dismissed by back or outside touches.
        if (!appBean.isIgnorable()) {
            close.setVisibility(View.GONE);
        }
        version.setText("升级到新版本 " + appBean.getTitle());
        date.setText("发布时间：" + DateUtils.getCommonDateByYMD(appBean.getReleased()));
        content.setText(mess);
        dialog = new CornersDialog(baseActivity, 0, 0, 0.9, v, R.style.CornerDialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        upgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is not dismissed here; startDownload dismisses it only when it
                // enqueues a new download.
                startDownload(baseActivity, appBean);
            }
        });
    }


    public static void getUpgradeInfo(final BaseActivity context, final boolean isForceCheck) {
        // The installed version code is sent as a query parameter.
        final String url = "https://api.appvendor.example/application/upgradepack?platform=1&version=" + AppUtils.getAppVersionCode(context);
        OkGo.get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
//              请求成功
                context.dismissLoadingDialog();
                JSON.parseObject(s);
                AppBean appBean = new Gson().fromJson(s, AppBean.class);
                // Only an exact match counts as up to date; any other version code from the server
                // opens the upgrade dialog.
                if (appBean.getVersion() == AppUtils.getAppVersionCode(context)) {
                    if (isForceCheck)
                        context.showToast("目前已是最新版本");
                } else {
                    showUpdateConfirmDialog(context, appBean);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // The loading dialog is closed on success and on error alike.
                context.dismissLoadingDialog();
                if (isForceCheck)
                    context.showToast("检查更新失败");
            }
        });

    }

    /**
     * 判断是否下载过
     */
    private static int getDownloadStatus(BaseActivity context, AppBean appBean) {
        // The query has no filter, so every download known to DownloadManager is scanned and
        // matched by title, which is the APK file name built from the version title.
        DownloadManager.Query query = new DownloadManager.Query();
        DownloadManager dMgr = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor cursor = dMgr.query(query);
        if (cursor.moveToFirst()) {
            do {
                int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                String title = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_TITLE));
                // The first row with a matching title decides the result, and each branch closes
                // the cursor before returning.
                if (title.equals(getDownloadApkName(context, appBean))) {
                    if (status == DownloadManager.STATUS_SUCCESSFUL) {
                        String uriString = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                        Logger.e("文件的uri:" + uriString);
                        Logger.e(fileIsExists(uriString) + "");
                        cursor.close();
                        // A successful record whose local file no longer exists needs a fresh
                        // download; otherwise the existing file goes straight to the install
                        // prompt.
                        if (!fileIsExists(uriString)) {
                            return DOWNLOAD_STATUS_NEED_LOAD;
                        } else {
                            AppUtils.promptInstall(context, Uri.parse(uriString));
                            return DOWNLOAD_STATUS_LOADED;
                        }
                    } else if (status == DownloadManager.STATUS_PAUSED || status == DownloadManager.STATUS_PENDING
                            || status == DownloadManager.STATUS_RUNNING) {
                        cursor.close();
                        context.showToast("正在下载新版本");
                        return DOWNLOAD_STATUS_RUNNING;
                    } else {
                        // Any remaining status, such as a failed download, leads to a new
                        // download.
                        cursor.close();
                        // Only a receiver this session registered and still holds can be unregistered.
                        if (receiver != null) {
                            context.unregisterReceiver(receiver);
                            receiver = null;
                        }
                        return DOWNLOAD_STATUS_NEED_LOAD;
                    }
                }
            } while (cursor.moveToNext());
        }
        // No download with this title was found, so a new one is needed.
        cursor.close();
        return DOWNLOAD_STATUS_NEED_LOAD;
    }

    /**
     * 需要重新下载新的安装包
     */
    public static final int DOWNLOAD_STATUS_NEED_LOAD = 1;
    /**
     * 本地已加载过，直接显示安装界面
     */
    public static final int DOWNLOAD_STATUS_LOADED = 3;
    /**
     * 正在下载
     */
    public static final int DOWNLOAD_STATUS_RUNNING = 2;

    private static void startDownload(BaseActivity context, AppBean appBean) {
        // getDownloadStatus may itself open the installer or show a progress toast. Only NEED_LOAD
        // continues here; the other two results end the call with the dialog still open.
        int status = getDownloadStatus(context, appBean);
        if (status == DOWNLOAD_STATUS_NEED_LOAD) {
            ToastUtils.showToast(context, "开始下载新版本");
            dialog.dismiss();
            Uri resource = Uri.parse(appBean.getLocation());
            DownloadManager.Request request = new DownloadManager.Request(resource);
            String downloadName = getDownloadApkName(context, appBean);
            // The file goes into the public Downloads directory under the same name that serves as
            // its title.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, downloadName);
            // The title is what getDownloadStatus matches an earlier download by.
            request.setTitle(downloadName);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setVisibleInDownloadsUi(true);
            dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            request.setMimeType("application/vnd.android.package-archive");
            dm.enqueue(request);
            // One-shot listener: on its first completion broadcast it unregisters itself, clears
            // the static field and asks to install the file for the reported id.
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
                        context.unregisterReceiver(this);
                        receiver = null;
                        // An id of 0 is used when the extra is missing; getDownloadUriById returns
                        // null unless the download succeeded.
                        AppUtils.promptInstall(context, getDownloadUriById(context, intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0)));
                    }
                }
            };
            context.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }
    }

    public static boolean fileIsExists(String filePath) {
        try {
            String path = filePath.replace("file:///", "");
            File f = new File(path);
            if (!f.exists()) {
                return false;
            }

        } catch (Exception e) {
            return false;
        }

        return true;
    }


    @NonNull
    private static String getDownloadApkName(BaseActivity context, AppBean appBean) {
        return "appvendor_" + appBean.getTitle() + ".apk";
    }


    private static void showNoWifiConfirmDialog(final BaseActivity context, final AppBean appBean) {
        DialogUtils.showCommonDialog(context, "没有wifi连接，是否继续选择更新？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startDownload(context, appBean);
            }
        });
    }


    /**
     * Looks up one download by id and returns its local URI only when it finished successfully;
     * otherwise, or when no row matches, it returns null.
     */
    public static Uri getDownloadUriById(Context context, long id) {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(id);
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor cursor = downloadManager.query(query);
        if (cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
            int status = cursor.getInt(columnIndex);
            if (DownloadManager.STATUS_SUCCESSFUL == status) {
                Uri uri = Uri.parse(cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)));
                cursor.close();
                return uri;
            }
        }
        cursor.close();
        return null;

    }


}
