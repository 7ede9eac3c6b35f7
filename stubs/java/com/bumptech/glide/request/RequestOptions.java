// Stand-in for Glide's RequestOptions (not served): records whether the image is fitted inside or cropped to the view.
package com.bumptech.glide.request;

public class RequestOptions {
    public enum Fit { FIT_CENTER, CENTER_CROP }

    private Fit fit;

    public RequestOptions fitCenter() {
        fit = Fit.FIT_CENTER;
        return this;
    }

    public RequestOptions centerCrop() {
        fit = Fit.CENTER_CROP;
        return this;
    }

    public Fit getFit() {
        return fit;
    }
}
