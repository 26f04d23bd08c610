/*
 * Checks that the manifest registers ZanGlideModule and that BitmapDecoder is the first decoder
 * for streams. It also checks that a PNG served by ZanServer decodes 32 pixels wide.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.module.*;
import com.ixlarex.superzan.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.util.concurrent.*;

import static org.junit.Assert.*;

public class ImagesTest extends AppTestBase {

    /** The manifest's Glide module puts BitmapDecoder first for streams, and a served PNG decodes. */
    @Test
    public void glideModuleDecodesServedImages() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        boolean found = false;
        for (GlideModule m : new ManifestParser(ctx).parse()) found |= m instanceof ZanGlideModule;
        assertTrue(found);
        // Relies on the load path's toString listing its decoders; matching right after the
        // opening bracket shows that BitmapDecoder comes first.
        assertTrue(Glide.get(ctx).getRegistry().getLoadPath(InputStream.class, Bitmap.class, Bitmap.class)
                .toString().contains("decoders=[" + BitmapDecoder.class.getName() + "@"));
        // Glide's blocking get() may not run on the main thread, which is the test thread under
        // Robolectric, so the load runs on another executor.
        Future<Bitmap> png = Executors.newSingleThreadExecutor().submit(() ->
                Glide.with(ctx).asBitmap().load(server.baseUrl() + "img/x.png").submit().get());
        await(png::isDone);
        assertEquals(32, png.get().getWidth());
    }
}
