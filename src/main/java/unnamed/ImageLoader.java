/*
 * Loads images with Glide into an ImageView, tied to the given Context's lifecycle. Calls that
 * pass no options use the shared placeholder and error drawables.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixlarex.superzan.R;

/**
 * Glide 图片加载
 */
public class ImageLoader {

    /**
     * 加载中显示占位图，失败显示错误图
     */
    public static final RequestOptions DEFAULT_OPTIONS = new RequestOptions()
            .placeholder(R.drawable.img_placeholder)
            .error(R.drawable.img_error);

    public static void load(Context context, Object model, ImageView imageView) {
        // model can be any source Glide accepts, such as a URL string or a resource id.
        Glide.with(context).load(model).apply(DEFAULT_OPTIONS).into(imageView);
    }

    public static void load(Context context, String url, ImageView imageView, RequestOptions options) {
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        load(context, url, imageView, DEFAULT_OPTIONS);
    }
}
