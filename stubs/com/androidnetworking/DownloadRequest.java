// Replacement of the download library's request (the library is not served); see README.
package com.androidnetworking;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A download of one URL into one file, run with AndroidNetworking's OkHttpClient on a background
 * thread; progress, completion and errors are handed to the listeners on the main thread.
 */
public class DownloadRequest {

    private final Builder builder;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private DownloadProgressListener progressListener;

    DownloadRequest(Builder builder) {
        this.builder = builder;
    }

    public DownloadRequest setDownloadProgressListener(DownloadProgressListener listener) {
        progressListener = listener;
        return this;
    }

    public void startDownload(final DownloadListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    download();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDownloadComplete();
                        }
                    });
                } catch (final ANError error) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(error);
                        }
                    });
                }
            }
        }, "download " + builder.fileName).start();
    }

    private void download() throws ANError {
        try (Response response = AndroidNetworking.client.newCall(
                new Request.Builder().url(builder.url).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new ANError("HTTP " + response.code() + " for " + builder.url);
            }
            ResponseBody body = response.body();
            final long total = body.contentLength();
            File dir = new File(builder.dirPath);
            dir.mkdirs();
            try (InputStream in = body.byteStream();
                 OutputStream out = new FileOutputStream(new File(dir, builder.fileName))) {
                byte[] buffer = new byte[8192];
                long done = 0;
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    reportProgress(done, total);
                }
            }
        } catch (IOException | IllegalArgumentException e) {
            throw new ANError(e);
        }
    }

    private void reportProgress(final long done, final long total) {
        if (progressListener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    progressListener.onProgress(done, total);
                }
            });
        }
    }

    /** Collects what AndroidNetworking.download was given. */
    public static class Builder {
        final String url;
        final String dirPath;
        final String fileName;

        Builder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        /**
         * The tag is ignored in this stub. In the library a tag lets AndroidNetworking.cancel stop
         * the request later.
         */
        public Builder setTag(Object tag) {
            return this;
        }

        /**
         * The priority is ignored in this stub. The library uses it to order queued requests.
         */
        public Builder setPriority(Priority priority) {
            return this;
        }

        public DownloadRequest build() {
            return new DownloadRequest(this);
        }
    }
}
