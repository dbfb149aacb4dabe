package com.renvotor.lazybearuser.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import com.renvotor.lazybearuser.bean.VersionInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the new version's package with a progress dialog, then hands it to the installer.
 */
public class UpdateManager {

    private final Context mContext;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public UpdateManager(Context context) {
        mContext = context;
    }

    public void showDownloadDialog(final VersionInfo versionInfo) {
        final ProgressBar progressBar = new ProgressBar(mContext, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        final AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setTitle("正在下载新版本")
                .setView(progressBar)
                .setCancelable(false)
                .create();
        dialog.show();
        final File apk = new File(mContext.getExternalFilesDir(null), "lazybear_update.apk");
        new Thread(() -> {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(versionInfo.getAddress_android()).openConnection();
                int length = conn.getContentLength();
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buf = new byte[8192];
                    long done = 0;
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                        done += n;
                        final int percent = length > 0 ? (int) (done * 100 / length) : 0;
                        handler.post(() -> progressBar.setProgress(percent));
                    }
                }
                handler.post(() -> {
                    dialog.dismiss();
                    Intent install = new Intent(Intent.ACTION_VIEW);
                    install.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
                    install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(install);
                });
            } catch (Exception e) {
                handler.post(() -> {
                    dialog.dismiss();
                    ToastUtils.showCustomToast(mContext, "下载失败，请稍后再试");
                });
            }
        }).start();
    }
}
