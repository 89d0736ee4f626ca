/*
 * Builds multipart/form-data bodies in which every file is a part named "file" with its own file
 * name and a generic binary type. The list version repeats that part name once per path.
 */
package com.eldalix.base.utils;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 把本地文件打成 multipart 请求体（字段名 file）
 */
public class FileBodyUtils {

    private static final MediaType STREAM = MediaType.parse("application/octet-stream");

    public static RequestBody getBody(String path) {
        // The file is not read here: the request body reads it when it is written, so a missing
        // file fails at send time.
        File file = new File(path);
        return new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(STREAM, file))
                .build();
    }

    public static RequestBody getBody(List<String> paths) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // An empty list leaves the builder with no parts, and MultipartBody.Builder.build throws
        // IllegalStateException in that case.
        for (String path : paths) {
            File file = new File(path);
            builder.addFormDataPart("file", file.getName(), RequestBody.create(STREAM, file));
        }
        return builder.build();
    }
}
