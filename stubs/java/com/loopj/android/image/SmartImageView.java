// Stand-in for loopj android-smart-image-view's SmartImageView (not served): setImageUrl loads the picture through Volley.
package com.loopj.android.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

public class SmartImageView extends ImageView {
    private static RequestQueue requestQueue;
    private ImageRequest currentRequest;

    public SmartImageView(Context context) {
        super(context);
    }

    public SmartImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // Loads the image at url in the background and shows it; a failed load keeps what the view shows.
    public void setImageUrl(String url) {
        if (currentRequest != null) {
            currentRequest.cancel();
            currentRequest = null;
        }
        if (url == null || url.isEmpty()) return;
        final ImageRequest request = new ImageRequest(url, new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap bitmap) {
                setImageBitmap(bitmap);
            }
        }, 0, 0, getScaleType(), Bitmap.Config.ARGB_8888, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        currentRequest = request;
        queue(getContext()).add(request);
    }

    private static synchronized RequestQueue queue(Context context) {
        if (requestQueue == null) {
            // A queue of its own: image cache on disk, plain HttpURLConnection network.
            File cacheDir = new File(context.getApplicationContext().getCacheDir(), "images");
            requestQueue = new RequestQueue(new DiskBasedCache(cacheDir), new BasicNetwork(new HurlStack()));
            requestQueue.start();
        }
        return requestQueue;
    }
}
