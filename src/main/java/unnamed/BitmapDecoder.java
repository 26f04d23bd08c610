/*
 * Decodes image input streams into Glide Bitmap resources by delegating to a Downsampler. decode
 * layers the source in a pooled buffered stream that supports mark and reset, an
 * exception-catching stream and a mark-enforcing reader. It then passes a StreamCallback, so the
 * Downsampler can fix the mark limit once bounds are read and surface any read error after
 * decoding. The pooled wrappers are released whether decoding succeeds or fails.
 */
package unnamed;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.ExceptionCatchingInputStream;
import com.bumptech.glide.util.MarkEnforcingInputStream;

import java.io.IOException;
import java.io.InputStream;

public class BitmapDecoder implements ResourceDecoder<InputStream, Bitmap> {
    private final Downsampler downsampler;
    private final ArrayPool byteArrayPool;

    public BitmapDecoder(Downsampler downsampler, ArrayPool byteArrayPool) {
        this.downsampler = downsampler;
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public boolean handles(@NonNull InputStream source, @NonNull Options options) {
        return this.downsampler.handles(source);
    }

    @Override
    public Resource<Bitmap> decode(@NonNull InputStream source, int width, int height, @NonNull Options options) throws IOException {
        RecyclableBufferedInputStream bufferedStream;
        boolean ownsBufferedStream;
        // A stream that is already a RecyclableBufferedInputStream belongs to the caller and is
        // used as is; otherwise a new one is built on buffers from byteArrayPool and must be
        // released here.
        if (source instanceof RecyclableBufferedInputStream) {
            bufferedStream = (RecyclableBufferedInputStream)source;
            ownsBufferedStream = false;
        } else {
            bufferedStream = new RecyclableBufferedInputStream(source, this.byteArrayPool);
            ownsBufferedStream = true;
        }

        // Read IOExceptions are captured rather than thrown mid-decode, and the reader keeps reads
        // within the current mark so the stream can be reset after the header is probed.
        ExceptionCatchingInputStream exceptionStream = ExceptionCatchingInputStream.obtain(bufferedStream);
        MarkEnforcingInputStream imageReader = new MarkEnforcingInputStream(exceptionStream);
        StreamCallback callbacks = new StreamCallback(bufferedStream, exceptionStream);

        Resource<Bitmap> resource;
        try {
            resource = this.downsampler.decode(imageReader, width, height, options, callbacks);
        } finally {
            exceptionStream.release();
            if (ownsBufferedStream) {
                bufferedStream.release();
            }

        }

        return resource;
    }

    static class StreamCallback implements Downsampler.DecodeCallbacks {
        private final RecyclableBufferedInputStream stream;
        private final ExceptionCatchingInputStream exceptionCatcher;

        StreamCallback(RecyclableBufferedInputStream stream, ExceptionCatchingInputStream exceptionCatcher) {
            this.stream = stream;
            this.exceptionCatcher = exceptionCatcher;
        }

        @Override
        public void onObtainBounds() {
            // Once the image bounds are read, the mark limit is fixed at the current buffer size
            // so the buffer stops growing during the full decode.
            this.stream.fixMarkLimit();
        }

        @Override
        public void onDecodeComplete(BitmapPool bitmapPool, Bitmap downsampled) throws IOException {
            // If a read failed during decoding, the bitmap, which may be partial, goes back to
            // bitmapPool and the saved exception is thrown. decode therefore never returns an
            // image from a failed read.
            IOException e = this.exceptionCatcher.getException();
            if (e != null) {
                if (downsampled != null) {
                    bitmapPool.put(downsampled);
                }

                throw e;
            }
        }
    }
}
