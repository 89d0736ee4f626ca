/*
 * Reads whole text files from the app's assets into strings and returns an empty string if opening
 * or reading fails. getAgreement also reflows the text, so that <br> markers replace the file's
 * own line breaks.
 */
package com.elbenex.content.utils.string;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class AssetsUtils {

    public static String getAccountLogout(Context context) {
        InputStream inputStream;
        try {
            //1.拿到AssetManager
            AssetManager assetManager = context.getAssets();
            //2.拿到文件流
            inputStream = assetManager.open("account_logout.txt");
            //3.建立Byte数组输出流
            ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
            int i;
            // Copies the file in 1024-byte chunks until read returns -1 at the end of the stream.
            byte[] buffer = new byte[1024];
            while ((i = inputStream.read(buffer)) != -1) {
                arrayOutputStream.write(buffer, 0, i);
            }
            // Decodes the bytes with the platform default charset.
            String data = arrayOutputStream.toString();
            inputStream.close();
            return data;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any failure, including a missing asset, gives "" instead of an exception.
        return "";
    }

    public static String getAgreement(Context context) {
        InputStream inputStream;
        try {
            //1.拿到AssetManager
            AssetManager assetManager = context.getAssets();
            //2.拿到文件流
            inputStream = assetManager.open("agreement.txt");
            //3.建立Byte数组输出流
            ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
            int i;
            byte[] buffer = new byte[1024];
            while ((i = inputStream.read(buffer)) != -1) {
                arrayOutputStream.write(buffer, 0, i);
            }
            String data = arrayOutputStream.toString();
            // The order matters: newlines and tabs are removed first, and then each <br> becomes a
            // newline followed by two tabs. For example, a, newline, b, <br>, c ends up as "ab", a
            // newline, two tabs, then "c".
            data = data.replaceAll("\n", "");//去掉\n
            data = data.replaceAll("\t", "");//去掉\t
            data = data.replaceAll("<br>", "\n\t\t");//\n\t\t回车
            inputStream.close();
            return data;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
