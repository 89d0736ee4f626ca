/* Stand-in for OkGo's BodyRequest (com.lzy.okgo, not served): a request with a JSON, form or multipart body. */
package com.lzy.okgo.request.base;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@SuppressWarnings("unchecked")
public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {
    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
    private static final MediaType STREAM = MediaType.parse("application/octet-stream");

    private String json;
    private boolean multipart;
    private final List<String[]> fileKeys = new ArrayList<>();
    private final List<File> files = new ArrayList<>();

    protected BodyRequest(String url) {
        super(url);
    }

    public R upJson(String json) {
        this.json = json;
        return (R) this;
    }

    public R upJson(JSONObject jsonObject) {
        this.json = jsonObject == null ? null : jsonObject.toString();
        return (R) this;
    }

    public R addFileParams(String key, List<File> list) {
        if (list != null) {
            for (File f : list) {
                fileKeys.add(new String[]{key});
                files.add(f);
            }
        }
        return (R) this;
    }

    public R isMultipart(boolean isMultipart) {
        this.multipart = isMultipart;
        return (R) this;
    }

    protected RequestBody generateBody() {
        if (json != null) return RequestBody.create(JSON, json);
        if (multipart || !files.isEmpty()) {
            MultipartBody.Builder b = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) b.addFormDataPart(e.getKey(), e.getValue());
            for (int i = 0; i < files.size(); i++) {
                File f = files.get(i);
                // Each file part is sent as application/octet-stream here, while OkGo guesses each
                // file's content type from its name.
                b.addFormDataPart(fileKeys.get(i)[0], f.getName(), RequestBody.create(STREAM, f));
            }
            if (params.isEmpty() && files.isEmpty()) b.addFormDataPart("", "");
            return b.build();
        }
        FormBody.Builder b = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) b.add(e.getKey(), e.getValue());
        return b.build();
    }
}
