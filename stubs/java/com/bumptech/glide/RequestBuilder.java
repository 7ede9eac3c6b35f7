// Stand-in for Glide's RequestBuilder (not served): into(view) loads the url with Volley and shows it, fitted or cropped as the options say.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.widget.ImageView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.bumptech.glide.request.RequestOptions;

import java.util.Map;
import java.util.WeakHashMap;

public class RequestBuilder<TranscodeType> {
    private static final Map<ImageView, ImageRequest> PENDING = new WeakHashMap<>();
    private final Context context;
    private final String url;
    private RequestOptions options = new RequestOptions();

    RequestBuilder(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public RequestBuilder<TranscodeType> apply(RequestOptions requestOptions) {
        options = requestOptions;
        return this;
    }

    public void into(final ImageView view) {
        ImageRequest previous = PENDING.remove(view);
        if (previous != null) previous.cancel();
        // A null or empty url leaves the view's old image in place, while Glide clears the view or
        // shows its fallback.
        if (url == null || url.isEmpty()) return;
        final RequestOptions.Fit fit = options.getFit();
        // The size is read at once, so before layout it is 0 and the image is decoded at full size
        // and never cropped, unlike Glide, which waits for the view to be measured.
        final int width = view.getWidth();
        final int height = view.getHeight();
        ImageView.ScaleType decodeType = fit == RequestOptions.Fit.CENTER_CROP ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER;
        ImageRequest request = new ImageRequest(url, new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap bitmap) {
                if (fit == RequestOptions.Fit.CENTER_CROP && width > 0 && height > 0) {
                    bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height);
                }
                view.setImageBitmap(bitmap);
            }
        }, fit == null ? 0 : width, fit == null ? 0 : height, decodeType, Bitmap.Config.ARGB_8888, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        PENDING.put(view, request);
        Glide.queue(context).add(request);
    }
}
