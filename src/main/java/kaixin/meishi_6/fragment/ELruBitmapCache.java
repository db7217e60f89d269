package kaixin.meishi_6.fragment;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * The in-memory bitmap cache of the app's Volley ImageLoader: an eighth of the heap, counted in kB.
 */
public class ELruBitmapCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {

    public ELruBitmapCache() {
        super((int) (Runtime.getRuntime().maxMemory() / 1024 / 8));
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return value.getByteCount() / 1024;
    }

    @Override
    public Bitmap getBitmap(String url) {
        return get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        put(url, bitmap);
    }
}
