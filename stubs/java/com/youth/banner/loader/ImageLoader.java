// Replacement for the youth Banner 1.4 API (not in any registry here): what the app extends (GlideImageLoader) to put each banner image into its view.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    /** path is one entry of the list given to setImages/update (the app passes URL strings). */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
