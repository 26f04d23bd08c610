/*
 * Hooks into Glide at startup to put BitmapDecoder ahead of Glide's own InputStream decoders;
 * applyOptions keeps every default.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;

/**
 * Declared in the manifest's meta-data (value "GlideModule"); Glide's ManifestParser loads it.
 * Images from streams decode through BitmapDecoder ahead of Glide's own decoder.
 */
public class ZanGlideModule implements GlideModule {

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {

    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // The Downsampler is built from Glide's own header parsers, the display metrics, and
        // Glide's bitmap and array pools. BitmapDecoder receives it along with the array pool.
        BitmapDecoder decoder = new BitmapDecoder(new Downsampler(registry.getImageHeaderParsers(),
                context.getResources().getDisplayMetrics(), glide.getBitmapPool(), glide.getArrayPool()),
                glide.getArrayPool());
        // prepend, not append, makes Glide try this decoder first for InputStream to Bitmap; if it
        // declines a source, Glide moves on to the next registered decoder.
        registry.prepend(InputStream.class, Bitmap.class, decoder);
    }
}
