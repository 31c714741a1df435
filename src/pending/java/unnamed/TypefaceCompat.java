/*
 * Resolves a parsed font family entry to a Typeface and keeps recent results in a small cache
 * keyed by resource package, path, style and id. Provider entries first try a named system font.
 * Failing that, they go through FontRequestLoader's shared cache, either fetching synchronously
 * when no callback is given or on the loader thread pool when one is. Concurrent asynchronous
 * requests for the same key are merged through the pending-reply map under FontRequestLoader.lock.
 * File entries are built by the SDK-specific creator chosen once in the static initializer.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;

public final class TypefaceCompat {
    /**
     * Holds up to 16 resolved typefaces shared by all callers, filled only at the end of
     * loadTypeface.
     */
    public static final BoundedCache<String, Typeface> typefaceCache;
    /**
     * Chosen once at class load from the running SDK level and used for every file-based entry.
     */
    public static TypefaceCreator implementation;

    /**
     * Carries the caller's callback into the request machinery, so the result handler and success
     * runnables can report back to it.
     */
    public static final class FontRequestCallbackHolder extends FontRequestCallbackBase {
        public ResourceFonts.TypefaceCallback callback;

        public FontRequestCallbackHolder(byte kind) {
            super(kind);
        }
    }

    static {
        // The trace section opened here is closed only after both static fields are set.
        TraceHelper.beginSection("TypefaceCompat static init");
        int i = Build.VERSION.SDK_INT;
        // SDK 29 and up uses TypefaceCreatorApi29, SDK 28 uses TypefaceCreatorApi28, and anything
        // older falls back to TypefaceCreatorBase.
        if (i >= 29) {
            implementation = new TypefaceCreatorApi29();
        } else if (i >= 28) {
            implementation = new TypefaceCreatorApi28();
        } else {
            implementation = new TypefaceCreatorBase();
        }
        typefaceCache = new BoundedCache<>(16);
        Trace.endSection();
    }

    /**
     * Returns a typeface when one is available during this call. An asynchronous provider load
     * that misses the cache, or joins one already running, returns null and delivers its result
     * later through the callback.
     */
    public static Typeface loadTypeface(Context context, FontFamilyParser.Entry entry, Resources resources, int id, String path, int style, ResourceFonts.TypefaceCallback callback) {
        Typeface typeface = null;
        loading: {
            if (entry instanceof FontFamilyParser.ProviderEntry) {
                FontFamilyParser.ProviderEntry providerEntry = (FontFamilyParser.ProviderEntry) entry;
                String systemFontFamilyName = providerEntry.systemFontFamilyName;
                Typeface systemTypeface;
                // A null or empty name skips the system lookup. A lookup that yields only the
                // default typeface counts as not found, so the provider fetch still runs.
                if (systemFontFamilyName != null && !systemFontFamilyName.isEmpty()) {
                    systemTypeface = Typeface.create(systemFontFamilyName, 0);
                    Typeface defaultTypeface = Typeface.create(Typeface.DEFAULT, 0);
                    if (systemTypeface == null || systemTypeface.equals(defaultTypeface)) {
                        systemTypeface = null;
                    }
                } else {
                    systemTypeface = null;
                }
                // A matching system font returns early, so it bypasses the provider fetch and is
                // never added to typefaceCache.
                if (systemTypeface != null) {
                    if (callback != null) {
                        callback.callbackSuccessAsync(systemTypeface, null);
                    }
                    return systemTypeface;
                }
                // With no callback the caller waits for the result on this thread.
                boolean isBlocking = callback == null;
                // static lookup of the handler to post results on
                Handler handler = ((ResourceFonts.TypefaceCallback) null).getHandler(null);
                FontRequestCallbackHolder holder = new FontRequestCallbackHolder((byte) 3);
                holder.callback = callback;
                FontQuery fallbackRequest = providerEntry.fallbackRequest;
                FontQuery request = providerEntry.request;
                List requests;
                // The fallback is placed after the primary request, giving a two-item list.
                // requireNonNull throws NullPointerException if the primary request is null.
                if (fallbackRequest != null) {
                    Object[] items = {request, fallbackRequest};
                    ArrayList itemList = new ArrayList<>(2);
                    for (int index = 0; index < 2; index++) {
                        Object item = items[index];
                        Objects.requireNonNull(item);
                        itemList.add(item);
                    }
                    requests = Collections.unmodifiableList(itemList);
                } else {
                    Object[] items = {request};
                    ArrayList itemList = new ArrayList<>(1);
                    Object item = items[0];
                    Objects.requireNonNull(item);
                    itemList.add(item);
                    requests = Collections.unmodifiableList(itemList);
                }
                HandlerTaskExecutor executor = new HandlerTaskExecutor(handler);
                FontRequestResultHandler resultHandler = new FontRequestResultHandler(holder, executor);
                if (isBlocking) {
                    // Blocking mode handles only one request; with a fallback present it logs and
                    // returns null without caching anything.
                    if (requests.size() > 1) {
                        LogHelper.log("Fallbacks with blocking fetches are not supported for performance reasons");
                        return null;
                    }
                    Object[] single = new Object[1];
                    FontQuery firstRequest = (FontQuery) (single[0] = (FontQuery) requests.get(0));
                    BoundedCache<String, Typeface> loaderCache = FontRequestLoader.typefaceCache;
                    ArrayList keyList = new ArrayList<>(1);
                    Object keyItem = single[0];
                    Objects.requireNonNull(keyItem);
                    keyList.add(keyItem);
                    // The key is built from a one-item list, so it matches the key the
                    // asynchronous path would build for the same request without a fallback.
                    String cacheKey = FontRequestLoader.createCacheKey(Collections.unmodifiableList(keyList));
                    typeface = FontRequestLoader.typefaceCache.get(cacheKey);
                    if (typeface != null) {
                        // On a cache hit, success is posted to the holder through the handler
                        // executor, and the cached typeface is returned and cached locally.
                        executor.execute(new TypefaceSuccessRunnable(holder, typeface));
                    } else {
                        Object[] fetchItems = {firstRequest};
                        ArrayList fetchList = new ArrayList<>(1);
                        Object fetchItem = fetchItems[0];
                        Objects.requireNonNull(fetchItem);
                        fetchList.add(fetchItem);
                        // Fetches on this thread, then passes the result through resultHandler so
                        // the holder is notified just as in the asynchronous path.
                        FontRequestLoader.TypefaceResult result = FontRequestLoader.getFontSync(cacheKey, context, Collections.unmodifiableList(fetchList));
                        resultHandler.onResult(result);
                        typeface = result.typeface;
                    }
                } else {
                    // This key covers the whole request list, including any fallback, so a
                    // fallback changes the cache entry that is looked up.
                    String cacheKey2 = FontRequestLoader.createCacheKey(requests);
                    Typeface cachedTypeface = FontRequestLoader.typefaceCache.get(cacheKey2);
                    if (cachedTypeface != null) {
                        executor.execute(new TypefaceSuccessRunnable(holder, cachedTypeface));
                        typeface = cachedTypeface;
                    } else {
                        PendingReplyConsumer replyConsumer = new PendingReplyConsumer(resultHandler);
                        synchronized (FontRequestLoader.lock) {
                            SimpleMap<String, ArrayList<ResultConsumer<FontRequestLoader.TypefaceResult>>> pendingReplies = FontRequestLoader.pendingReplies;
                            ArrayList<ResultConsumer<FontRequestLoader.TypefaceResult>> replies = pendingReplies.get(cacheKey2);
                            if (replies != null) {
                                // a load for this key is already running; its result reaches this reply too
                                replies.add(replyConsumer);
                                break loading;
                            }
                            ArrayList<ResultConsumer<FontRequestLoader.TypefaceResult>> newReplies = new ArrayList<>();
                            newReplies.add(replyConsumer);
                            // The first requester registers the list under cacheKey2.
                            // FontLoadReply is built with the same key, so the finished load can
                            // find every waiting reply.
                            pendingReplies.put(cacheKey2, newReplies);
                        }
                        FontLoadCallable loadCallable = new FontLoadCallable(cacheKey2, context, requests);
                        ThreadPoolExecutor loaderExecutor = FontRequestLoader.executor;
                        FontLoadReply loadReply = new FontLoadReply(cacheKey2);
                        // Replies go to a handler on the calling thread's looper, or to the main
                        // looper when the thread has none, because new Handler() needs a looper.
                        Handler replyHandler = Looper.myLooper() == null ? new Handler(Looper.getMainLooper())
                                : new Handler();
                        HandlerReplyRunnable replyRunnable = new HandlerReplyRunnable<>();
                        replyRunnable.callable = loadCallable;
                        replyRunnable.consumer = loadReply;
                        replyRunnable.handler = replyHandler;
                        // The load runs on the loader pool, and typeface stays null, so this call
                        // returns null and skips the local cache.
                        loaderExecutor.execute(replyRunnable);
                    }
                }
            } else {
                // File entries are built synchronously; the callback then receives either the
                // typeface or a failure code of -3.
                typeface = implementation.createFromFontFamily(context, (FontFamilyParser.FilesEntry) entry, resources);
                if (callback != null) {
                    if (typeface != null) {
                        callback.callbackSuccessAsync(typeface, null);
                    } else {
                        callback.callbackFailAsync(-3, null);
                    }
                }
            }
        }

        // Null results are never cached, so a failed load is tried again on the next call.
        if (typeface != null) {
            typefaceCache.put(createCacheKey(resources, id, path, style), typeface);
        }

        return typeface;
    }

    /**
     * The key joins package name, path, style and id with dashes. For example, package
     * com.example, path res/font/a.xml, style 1 and id 42 give
     * "com.example-res/font/a.xml-1-42-0".
     */
    public static String createCacheKey(Resources resources, int id, String str, int style) {
        return resources.getResourcePackageName(id) + "-" + str + "-" + style + "-" + id + "-0";
    }
}
