package com.pridabex;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseArray;

import com.facebook.FacebookSdk;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import io.swagger.client.ApiInvoker;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Application object: holds the translations of the current language, keyed by the string keys
 * the screens use, and the app's fonts.
 */
public class WooClubApplication extends Application {

    /**
     * Font files in assets, by the font number the widgets' font attribute gives (3 when unset).
     */
    private static final String[] FONTS = {"fonts/AppLight.ttf", "fonts/AppBold.ttf", "fonts/AppMedium.ttf",
            "fonts/AppRegular.ttf"};

    private final Map<String, String> languageMap = new HashMap<>();
    private final SparseArray<Typeface> fonts = new SparseArray<>();

    @Override
    public void onCreate() {
        super.onCreate();
        FacebookSdk.sdkInitialize(getApplicationContext());
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this)
                .imageDownloader(new MediaDownloader(this)).build());
    }

    /**
     * Fetches the media addresses the screens name from the host of the one host setting
     * (ApiInvoker.resolveBasePath); unset, from the address as named.
     */
    private static class MediaDownloader extends BaseImageDownloader {

        MediaDownloader(Context context) {
            super(context);
        }

        @Override
        protected InputStream getStreamFromNetwork(String imageUri, Object extra) throws IOException {
            return super.getStreamFromNetwork(ApiInvoker.resolveBasePath(imageUri), extra);
        }
    }

    /**
     * The translation of key, or key itself while none is loaded for it.
     */
    public String getLanguageString(String key) {
        String value = languageMap.get(key);
        return value == null ? key : value;
    }

    public void setLanguageMap(String key, String value) {
        languageMap.put(key, value);
    }

    /**
     * An unknown number gives the regular font.
     */
    public Typeface getFont(int font) {
        int index = font >= 0 && font < FONTS.length ? font : 3;
        Typeface typeface = fonts.get(index);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(getAssets(), FONTS[index]);
            fonts.put(index, typeface);
        }
        return typeface;
    }
}
