/*
 * Presenter for the main screen that caches the current user's profile and downloads an update
 * package. getUserInfo stores gender and store state in MMKV and the full UserInfo in
 * UserInfoCache. downLoad reads its URL from downLoadUrl, saves the response body as update.apk in
 * the app's external files, checks that the package has this app's name and signatures, and then
 * opens the system installer. A file that does not match is deleted.
 */
package io.dcloud.UNIC241DD5.ui.user.main.presenter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;
import androidx.lifecycle.MutableLiveData;

import com.eldalix.base.network.cache.UserInfoCache;
import com.eldalix.base.network.model.UserInfo;
import com.eldalix.base.network.observer.HttpObserver;
import com.eldalix.base.network.throwable.HttpThrowable;
import com.tencent.mmkv.MMKV;

import io.dcloud.UNIC241DD5.net.ServiceManger;
import io.dcloud.UNIC241DD5.utils.MMKVUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashMap;

import pers.nchz.thatmvp.presenter.ThatBasePresenter;

public class MainPre extends ThatBasePresenter {
    /**
     * Holds the update package address; downLoad reads its current value, so it must be set or
     * posted before that call.
     */
    public MutableLiveData<String> downLoadUrl = new MutableLiveData<>();

    public void update() {

    }

    public void getUserInfo() {
        // No parameters are sent; the request map stays empty.
        HashMap<String, Object> map = new HashMap<>();
        ServiceManger.getInstance().getUserService().getUserInfo(map)
                .subscribe(new HttpObserver<UserInfo>(lifecycle) {
                    @Override
                    protected void success(UserInfo info) {
                        MMKV mmkv = MMKVUtils.getUser();
                        // Gender and store state go under these keys in the user MMKV store, apart
                        // from the whole object kept in UserInfoCache.
                        mmkv.putInt("mine_role_gen", info.getGender());
                        mmkv.putInt("mine_role_state", info.getStoreState());
                        UserInfoCache.getInstance().setUserInfo(info);
                    }

                    @Override
                    protected void failed(HttpThrowable e) {

                    }
                });
    }

    public void downLoad(Context context) {
        String url = downLoadUrl.getValue();
        ServiceManger.getInstance().getSystemService().downLoadFile(url)
                .subscribe(responseBody -> {
                    System.out.println("开始存储");
                    InputStream inputStream = responseBody.byteStream();
                    File file = context.getExternalFilesDir("update");
                    // The file is always named update.apk in the update directory, so each
                    // download overwrites the last one.
                    File aFile = new File(file.getAbsolutePath() + "/update.apk");

                    // try-with-resources closes both streams even if a read or write fails; the
                    // 2048-byte buffer is copied until read returns -1.
                    try (InputStream input = inputStream;
                         OutputStream outputStream = new FileOutputStream(aFile)) {
                        byte[] buf = new byte[2048];
                        int len = 0;
                        while ((len = input.read(buf)) != -1) {
                            outputStream.write(buf, 0, len);
                        }

                        outputStream.flush();
                    }

                    // The installer is opened only if the archive's package name and signatures
                    // match the installed app; otherwise the file is removed and nothing is
                    // launched.
                    if (!isSignedAsThisApp(context, aFile)) {
                        aFile.delete();
                        return;
                    }

                    //跳转到系统的安装界面
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    /*加此flag代表使用新的栈空间*/
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // From Android 7.0 a file Uri can't be handed to another app, so a
                    // FileProvider content Uri with a read grant is used; older versions take the
                    // file Uri directly.
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        /*7.0以上要加此flag，临时获取文件的访问权限*/
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        /*通过FileProvider创建一个content类型的Uri*/

                        Uri uri = FileProvider.getUriForFile(context, "io.dcloud.UNIC241DD5.fileprovider", aFile);

                        intent.setDataAndType(uri, "application/vnd.android.package-archive");
                    } else {
                        intent.setDataAndType(Uri.fromFile(aFile), "application/vnd.android.package-archive");
                    }
                    context.startActivity(intent);
                }, Throwable::printStackTrace);
    }

    /**
     * Returns false when the archive can't be parsed, has no signatures, has another package name,
     * or when this app isn't found. Otherwise it compares the two signature arrays element by
     * element, order included.
     */
    private static boolean isSignedAsThisApp(Context context, File apk) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null
                || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
