/*
 * Static helpers that each make one Android platform call: reading from or sizing a MediaParser
 * input, building a video performance point or a route discovery builder, creating a delegate-last
 * class loader, casting to InputReader, and setting a window's display cutout mode. The overloads
 * all share the name m and differ only in their parameters, so the argument types decide which
 * helper runs. No state is kept between calls.
 */
package com.google.android.gms.common.util;

import android.media.MediaCodecInfo;
import android.media.MediaParser.InputReader;
import android.media.RouteDiscoveryPreference;
import android.view.WindowManager;

import dalvik.system.DelegateLastClassLoader;

import java.util.List;

public final class zzb$$ExternalSyntheticApiModelOutline0 {
    /**
     * Returns whatever read returns for the slice starting at offset of length readLength; an
     * IOException from the reader passes straight to the caller.
     */
    public static /* synthetic */ int m(InputReader inputReader, byte[] buffer, int offset, int readLength) throws java.io.IOException {
        return inputReader.read(buffer, offset, readLength);
    }

    public static /* synthetic */ long m(InputReader inputReader) {
        return inputReader.getLength();
    }

    public static /* synthetic */ MediaCodecInfo.VideoCapabilities.PerformancePoint m(int width, int height, int frameRate) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
    }

    /**
     * The cast throws ClassCastException when obj is not an InputReader, while null passes through
     * unchanged.
     */
    public static /* synthetic */ InputReader m(Object obj) {
        return (InputReader) obj;
    }

    public static /* synthetic */ RouteDiscoveryPreference.Builder m(List list, boolean activeScan) {
        return new RouteDiscoveryPreference.Builder(list, activeScan);
    }

    /**
     * The loader searches dexPath before delegating to the given parent loader.
     */
    public static /* synthetic */ DelegateLastClassLoader m(String dexPath, ClassLoader classLoader) {
        return new DelegateLastClassLoader(dexPath, classLoader);
    }

    public static /* synthetic */ void m() {
    }

    public static /* synthetic */ void m$1() {
    }

    /**
     * Only the field is written; nothing here applies the params to a window.
     */
    public static /* synthetic */ void m(WindowManager.LayoutParams layoutParams, int mode) {
        layoutParams.layoutInDisplayCutoutMode = mode;
    }

    public static /* synthetic */ void m$2() {
    }
}
