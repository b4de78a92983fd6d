/*
 * Glide cache key for an address given either as a string or as a URL, paired with request
 * headers. Equality, hash code and disk-cache bytes use the address text as given plus the
 * headers, while toUrl parses a percent-encoded copy of it. The encoded string, parsed URL, key
 * bytes and hash are each computed on first use and kept in fields.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.util.Preconditions;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Map;

public class GlideUrlModel implements Key {
    private final Headers headerProvider;
    @Nullable
    private final URL urlValue;
    @Nullable
    private final String stringUrl;
    @Nullable
    private String safeUrlString;
    @Nullable
    private URL cachedUrl;
    @Nullable
    private volatile byte[] cachedBytes;
    /**
     * Zero means "not computed yet", so a key whose real hash is 0 recomputes it on every call.
     */
    private int hashCodeValue;

    public GlideUrlModel(String url) {
        this(url, Headers.DEFAULT);
    }

    public GlideUrlModel(URL url) {
        this(url, Headers.DEFAULT);
    }

    public GlideUrlModel(String url, Headers headerProvider) {
        // After either constructor, exactly one of stringUrl and urlValue is non-null.
        this.urlValue = null;
        this.stringUrl = Preconditions.checkNotNull(url);
        this.headerProvider = Preconditions.checkNotNull(headerProvider);
    }

    public GlideUrlModel(URL url, Headers headerProvider) {
        this.urlValue = Preconditions.checkNotNull(url);
        this.stringUrl = null;
        this.headerProvider = Preconditions.checkNotNull(headerProvider);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(this.getCacheKeyBytes());
    }

    private byte[] getCacheKeyBytes() {
        if (this.cachedBytes == null) {
            // Not synchronized. Concurrent first calls may each build the bytes, but they build
            // equal arrays from the same text.
            this.cachedBytes = this.getUrlString().getBytes(Key.CHARSET);
        }

        return this.cachedBytes;
    }

    private String getSafeUrlString() {
        if (TextUtils.isEmpty(this.safeUrlString)) {
            String unsafeStringUrl = this.stringUrl;
            if (TextUtils.isEmpty(unsafeStringUrl)) {
                unsafeStringUrl = Preconditions.checkNotNull(this.urlValue).toString();
            }

            // Characters in the allowed list, including % and the URL delimiters, are left as they
            // are. Existing escapes therefore survive while a space becomes %20, so "a b/%41"
            // gives "a%20b/%41".
            this.safeUrlString = Uri.encode(unsafeStringUrl, "@#&=*+-_.,:!?()/~'%;$");
        }

        return this.safeUrlString;
    }

    private URL getUrl() throws MalformedURLException {
        if (this.cachedUrl == null) {
            this.cachedUrl = new URL(this.getSafeUrlString());
        }

        return this.cachedUrl;
    }

    public String getUrlString() {
        return this.stringUrl != null ? this.stringUrl : Preconditions.checkNotNull(this.urlValue).toString();
    }

    public Map<String, String> getHeaders() {
        return this.headerProvider.getHeaders();
    }

    public URL toUrl() throws MalformedURLException {
        return this.getUrl();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GlideUrlModel)) {
            return false;
        } else {
            GlideUrlModel other = (GlideUrlModel)o;
            // Compares the unencoded text. "a b" and "a%20b" are therefore different keys, even
            // though toUrl encodes both to the same form.
            return this.getUrlString().equals(other.getUrlString()) && this.headerProvider.equals(other.headerProvider);
        }
    }

    @Override
    public int hashCode() {
        if (this.hashCodeValue == 0) {
            this.hashCodeValue = this.getUrlString().hashCode();
            this.hashCodeValue = 31 * this.hashCodeValue + this.headerProvider.hashCode();
        }

        return this.hashCodeValue;
    }

    @Override
    public String toString() {
        return this.getUrlString();
    }
}
