/*
 * Packs several single-method callback interfaces into one class, so a shared static instance can
 * be passed wherever a media, future, interpolation or codec-selection API expects one of them.
 * Each method except fromBundle ignores variantIndex and behaves the same on every instance,
 * mostly by forwarding its arguments to a static helper. Only fromBundle reads the index, to
 * choose which Bundleable type a Bundle is rebuilt into. Instances hold no mutable state, because
 * the index is final and set once.
 */
package androidx.camera.extensions;

import android.os.Bundle;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.media3.common.Bundleable;
import androidx.media3.common.ColorInfo;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.chunk.BundledChunkExtractor;
import androidx.media3.exoplayer.source.chunk.ChunkExtractor;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.TrackOutput;
import androidx.media3.extractor.mkv.MatroskaExtractor;

import h2.ErrorCode;
import h2.MediaErrors;
import h2.PlayerListener;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.regex.Pattern;

import n2.Extractor2;
import n2.ExtractorLoader;

import w2.ExtractorImpl;

import w3.Bundler;

import y2.CodecFilter;
import y2.CodecInfo;

// One class serving several single-method interfaces; variantIndex selects the behaviour of fromBundle.
public final class MediaExtractorFactory implements DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier, CallbackToFutureAdapter.Resolver, Consumer, Interpolator, Bundleable.Creator, ChunkExtractor.Factory, ExtractorsFactory, Bundler.BundleCreator, ExtractorLoader, CodecFilter.CodecSelector {
    /**
     * There are seventeen shared instances with indexes 0 through 16. Only indexes 2 to 5 reach
     * their own fromBundle branch, and every other index falls to the default one.
     */
    public static final MediaExtractorFactory variantSeven = new MediaExtractorFactory(7);
    public static final MediaExtractorFactory variantEleven = new MediaExtractorFactory(11);
    public static final MediaExtractorFactory variantFourteen = new MediaExtractorFactory(14);
    public static final MediaExtractorFactory variantFifteen = new MediaExtractorFactory(15);
    public static final MediaExtractorFactory variantTwelve = new MediaExtractorFactory(12);
    public static final MediaExtractorFactory variantThirteen = new MediaExtractorFactory(13);
    public static final MediaExtractorFactory variantNine = new MediaExtractorFactory(9);
    public static final MediaExtractorFactory variantEight = new MediaExtractorFactory(8);
    public static final MediaExtractorFactory variantTen = new MediaExtractorFactory(10);
    public static final MediaExtractorFactory variantSixteen = new MediaExtractorFactory(16);
    public static final MediaExtractorFactory variantSix = new MediaExtractorFactory(6);
    public static final MediaExtractorFactory variantFive = new MediaExtractorFactory(5);
    public static final MediaExtractorFactory variantFour = new MediaExtractorFactory(4);
    public static final MediaExtractorFactory variantThree = new MediaExtractorFactory(3);
    public static final MediaExtractorFactory variantTwo = new MediaExtractorFactory(2);
    public static final MediaExtractorFactory variantOne = new MediaExtractorFactory(1);
    public static final MediaExtractorFactory variantZero = new MediaExtractorFactory(0);
    /**
     * Fixed for the life of the instance, so a given instance always rebuilds the same Bundleable
     * type.
     */
    public final int variantIndex;

    /**
     * Any int is accepted, and values outside 2 to 5 all behave like the default case.
     */
    public MediaExtractorFactory(int index) {
        this.variantIndex = index;
    }

    @Override // n2.ExtractorLoader
    public final Extractor2[] createExtractorArray() {
        // Each call allocates a new one-element array holding a new ExtractorImpl, so no extractor
        // object is reused across calls.
        return new Extractor2[]{new ExtractorImpl()};
    }

    @Override // w3.Bundler.BundleCreator
    public final void invoke(Object obj) {
        // Throws ClassCastException if the argument is not a PlayerEventListener.
        PlayerListener.PlayerEventListener playerEventListener = (PlayerListener.PlayerEventListener) obj;
        // Reports an error built from code 1 and the value 1003 to the listener, without returning
        // or throwing anything itself.
        playerEventListener.onError(MediaErrors.create(new ErrorCode(1), 1003));
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Under the Resolver contract the returned object serves as the future's debug label,
        // while the completer itself is handed on unchanged.
        return ExtensionsManager.b(completer);
    }

    @Override // androidx.media3.extractor.DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier
    public final Constructor getConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return DefaultExtractorsFactory.a();
    }

    /**
     * Sends each dispatcher a keys-restored event, and any other argument type throws
     * ClassCastException.
     */
    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        ((DrmSessionEventListener.EventDispatcher) obj).drmKeysRestored();
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public final Extractor[] createExtractors() {
        return MatroskaExtractor.a();
    }

    @Override // androidx.media3.exoplayer.source.chunk.ChunkExtractor.Factory
    public final ChunkExtractor createProgressiveMediaExtractor(int i, Format format, boolean z, List list, TrackOutput trackOutput, PlayerId playerId) {
        // All six arguments pass through unchanged, so this factory adds no configuration of its
        // own.
        return BundledChunkExtractor.a(i, format, z, list, trackOutput, playerId);
    }

    @Override // androidx.media3.common.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        // For example, variantThree (index 3) rebuilds a MediaItem.LiveConfiguration, while
        // variantZero, variantOne and indexes 6 to 16 all reach the CueGroup branch.
        switch (this.variantIndex) {
            case 2:
                return ColorInfo.a(bundle);
            case 3:
                return MediaItem.LiveConfiguration.a(bundle);
            case 4:
                return Player.Commands.a(bundle);
            case 5:
                return Timeline.Period.a(bundle);
            default:
                return CueGroup.a(bundle);
        }
    }

    @Override // androidx.constraintlayout.core.state.Interpolator
    public final float getInterpolation(float f) {
        // No clamping or range check happens here, so the input goes straight to Transition.
        return Transition.e(f);
    }

    // Codecs whose name starts with "OMX.google" score higher.
    @Override // y2.CodecFilter.CodecSelector
    public final int getScore(Object obj) {
        // Throws ClassCastException for anything other than a CodecInfo.
        CodecInfo codecInfo = (CodecInfo) obj;
        Pattern pattern = CodecFilter.namePattern;
        // The test is a case-sensitive prefix check, so "OMX.google.aac" scores 1, while
        // "omx.google.aac" and "c2.OMX.google" score 0.
        return codecInfo.name.startsWith("OMX.google") ? 1 : 0;
    }
}
