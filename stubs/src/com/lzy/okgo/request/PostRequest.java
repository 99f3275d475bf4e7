// Stand-in for OkGo's PostRequest (not served by the registry): a form POST (multipart when a file is given) sent through OkHttp, answered on the main thread.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Unlike OkGo, which sends each request through its own configured client, every request here goes
 * through a plain OkHttp client with default settings.
 */
public class PostRequest<T> {

    private final String url;
    private Object tag;
    private final List<String> keys = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    /**
     * The isReplace flag is ignored, so giving the same key twice sends both values, whereas OkGo
     * replaces the earlier value of that key unless false is passed.
     */
    public PostRequest<T> params(String key, String value, boolean... isReplace) {
        return add(key, value);
    }

    public PostRequest<T> params(String key, int value, boolean... isReplace) {
        return add(key, String.valueOf(value));
    }

    public PostRequest<T> params(String key, File file) {
        return add(key, file);
    }

    private PostRequest<T> add(String key, Object value) {
        if (key != null && value != null) {
            keys.add(key);
            values.add(value);
        }
        return this;
    }

    public void execute(final StringCallback callback) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        OkGo.getOkHttpClient().newCall(new Request.Builder().url(url).tag(tag).post(body()).build())
                .enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        deliver(mainHandler, callback, new Response<String>(null, e.getMessage()), false);
                    }

                    @Override
                    public void onResponse(Call call, okhttp3.Response reply) {
                        try {
                            String text = reply.body() == null ? null : reply.body().string();
                            deliver(mainHandler, callback, new Response<>(text, reply.message()),
                                    reply.isSuccessful());
                        } catch (IOException e) {
                            deliver(mainHandler, callback, new Response<String>(null, e.getMessage()), false);
                        } finally {
                            reply.close();
                        }
                    }
                });
    }

    private static void deliver(Handler mainHandler, final StringCallback callback, final Response<String> response,
            final boolean success) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
            }
        });
    }

    private RequestBody body() {
        if (!values.stream().anyMatch(v -> v instanceof File)) {
            FormBody.Builder form = new FormBody.Builder();
            for (int i = 0; i < keys.size(); i++) {
                form.add(keys.get(i), (String) values.get(i));
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < keys.size(); i++) {
            Object value = values.get(i);
            if (value instanceof File) {
                File file = (File) value;
                String type = URLConnection.guessContentTypeFromName(file.getName());
                multipart.addFormDataPart(keys.get(i), file.getName(),
                        RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), file));
            } else {
                multipart.addFormDataPart(keys.get(i), (String) value);
            }
        }
        return multipart.build();
    }
}
