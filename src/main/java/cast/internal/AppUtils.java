/*
 * Groups unrelated helpers in one class without instance fields: static utilities for spans, byte
 * arrays, codec header packets, URIs and power-of-two rounding, plus instance methods that let one
 * object serve as a Cast remote call, a flag listener, a skin path source, an image loader and a
 * value scaler. The only shared state written here is CastConfig's static fields, set in
 * onSuccess.
 */
package cast.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.Spannable;
import android.widget.ImageView;

import app.bitmap.BitmapTransform;
import app.cast.media.BinderProxy;
import app.cast.client.CastClient;
import app.cast.media.BaseProxy;
import app.cast.media.CastConfig;
import app.cast.media.Marker;
import com.google.android.gms.common.api.internal.RemoteCall;
import app.gms.client.ApiCallContext;
import app.image.ResourceCleaner;
import app.json.ParseException;
import app.json.ScalableValue;
import app.log.LogUtils;
import app.parser.MeasureUtils;
import app.parser.ValueTransformer;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.cast.internal.Logger;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

import com.bumptech.glide.Glide;
import com.evtatra.main.base.BaseApplication;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.alee.component.skin.service.IThemeSkinOption;

public final class AppUtils implements RemoteCall, OnSuccessListener, Marker, ResourceCleaner, BitmapTransform, IThemeSkinOption, ValueTransformer {

    /**
     * None of these instances has any fields, so each behaves exactly like the others.
     */
    public static final AppUtils primary = new AppUtils();

    public static final AppUtils secondary = new AppUtils();

    public static final AppUtils tertiary = new AppUtils();
    public static final AppUtils quaternary = new AppUtils();
    public static final AppUtils quinary = new AppUtils();

    public static final AppUtils senary = new AppUtils();

    public static final AppUtils septenary = new AppUtils();

    public static final AppUtils octonary = new AppUtils();

    public static final AppUtils nonary = new AppUtils();

    public static final AppUtils denary = new AppUtils();

    public static final AppUtils undenary = new AppUtils();

    /**
     * Only spans of the same class that cover exactly start..end with flags 33 are removed, and
     * the new span is set with those same flags; overlapping spans with another range or other
     * flags stay.
     */
    public static void replaceSpan(Spannable spannable, Object span, int start, int end) {
        Object[] spans = spannable.getSpans(start, end, span.getClass());
        int count = spans.length;

        for(int index = 0; index < count; ++index) {
            Object existing = spans[index];
            if (spannable.getSpanStart(existing) == start && spannable.getSpanEnd(existing) == end && spannable.getSpanFlags(existing) == 33) {
                spannable.removeSpan(existing);
            }
        }

        spannable.setSpan(span, start, end, 33);
    }

    public static List buildCodecPackets(byte[] header) {
        // Bytes 10 and 11 form an unsigned little-endian count, scaled in long arithmetic; for
        // example 0x38,0x01 gives 312, and 312 * 1000000000 / 48000 = 6500000. A header shorter
        // than 12 bytes throws ArrayIndexOutOfBoundsException.
        long preSkipNanos = (long)(header[10] & 255 | (header[11] & 255) << 8) * 1000000000L / 48000L;
        ArrayList packets = new ArrayList(3);
        packets.add(header);
        packets.add(longToBytes(preSkipNanos));
        packets.add(longToBytes(80000000L));
        return packets;
    }

    public static boolean isMediaStoreUri(Uri uri) {
        // A null uri gives false; otherwise the scheme and the authority must both match exactly,
        // and the match is case-sensitive.
        return uri == null ? false : ("content".equals(uri.getScheme()) && "media".equals(uri.getAuthority()));
    }

    @Override
    public void accept(Object client, Object resultCallback) throws RemoteException {
        ApiCallContext apiCallContext = (CastClient) client;
        TaskCompletionSource resultCallback2 = (TaskCompletionSource) resultCallback;
        Logger logger = CastSession.LOG;
        BaseProxy proxy = (BinderProxy) apiCallContext.getService();
        // Sends transaction 19 with no payload added here, then reports TRUE; a RemoteException
        // thrown by transact skips setResult.
        proxy.transact(19, proxy.obtainData());
        resultCallback2.setResult(Boolean.TRUE);
    }

    @Override
    public LinkedHashSet getStandardSkinPackPath() {
        LinkedHashSet set = new LinkedHashSet();
        // The single entry is ToySkin.skin inside the app's external files directory.
        File path = BaseApplication.instance.getExternalFilesDir(null);
        String absolutePath = path.getAbsolutePath();
        LogUtils.debug("skin file path-->" +absolutePath);
        set.add(absolutePath + "/ToySkin.skin");
        return set;
    }

    public void loadImageInto(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // Loads the image as a bitmap sized to resize by resize pixels, shows the placeholder
        // until it is ready, then center-crops it into the view.
        Glide.with(context).asBitmap().load(uri).apply(((RequestOptions)(new RequestOptions()).override(resize, resize).placeholder(placeholder)).centerCrop()).into(imageView);
    }

    @Override
    public void onSuccess(Object result) {
        Bundle bundle = (Bundle)result;
        bundle.getLong("com.google.android.gms.cast.FLAG_MEDIA_ROUTE_DIALOG_UPDATE_DEVICES_DELAY_MS", 300L);
        bundle.getLong("com.google.android.gms.cast.FLAG_MEDIA_ROUTE_DIALOG_DISCOVERY_TIMEOUT_MS", 10000L);
        // Only these two values are kept; a missing key falls back to 6000 ms or false.
        CastConfig.zeroDeviceTimeoutMs = bundle.getLong("com.google.android.gms.cast.FLAG_MEDIA_ROUTE_DIALOG_ZERO_DEVICE_TIMEOUT_MS", 6000L);
        CastConfig.wifiWarningEnabled = bundle.getBoolean("com.google.android.gms.cast.FLAG_MEDIA_ROUTE_DIALOG_ENABLE_WIFI_WARNING", false);
    }

    public static byte[] longToBytes(long value) {
        // Uses the platform's native byte order, so the same value gives different arrays on
        // little-endian and big-endian hosts.
        return ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(value).array();
    }

    public static int nextPowerOfTwo(int value) {
        // Rounds up to a power of two: 5 gives 4 with 29 leading zeros, so 1<<3 = 8, and 8 stays
        // 8. Both 0 and 1 give 1, because Java masks a shift count of 32 to 0.
        return 1 << 32 - Integer.numberOfLeadingZeros(value - 1);
    }

    @Override
    public Object scaleValue(ScalableValue value, float scale) throws ParseException {
        // Any ParseException from reading the value is passed on unchanged.
        return MeasureUtils.readValue(value) * scale;
    }

    @Override
    public boolean shouldTransform(Context context, Bitmap bitmap, float density) {
        return false;
    }

    @Override
    public void onBitmapChanged(Bitmap resultBitmap, Bitmap oldBitmap) {

    }

    @Override
    public void release() {

    }

    @Override
    public Map createParams() {
        // Each call returns a new, empty, mutable map.
        return new HashMap();
    }
}
