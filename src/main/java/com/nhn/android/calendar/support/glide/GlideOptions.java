/*
 * Extends RequestOptions with static factories that each start a new GlideOptions and apply one
 * setting, plus overrides that call the superclass method and cast the result back, so chained
 * calls keep the GlideOptions type. Six factories (fitCenter, dontAnimate, circleCrop,
 * noTransformation, centerCrop, centerInside) build their options once, end the chain with k(),
 * store the result in a static field and return that stored object on later calls. The remaining
 * factories return a new object on every call. Each cast relies on the superclass returning this
 * object or another GlideOptions.
 */
package com.nhn.android.calendar.support.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideOptions extends RequestOptions implements Cloneable {
    /**
     * These six caches start null, are set only by their own factory and are never reset in this
     * class.
     */
    private static GlideOptions dontAnimateOptions;
    private static GlideOptions fitCenterOptions;
    private static GlideOptions centerCropOptions;
    private static GlideOptions circleCropOptions;
    private static GlideOptions centerInsideOptions;
    private static GlideOptions noTransformationOptions;

    @CheckResult
    @NonNull
    public static GlideOptions fitCenter() {
        // The null check makes the first call build and store n().k(); calls after the store
        // return that same shared object.
        if (fitCenterOptions == null) {
            fitCenterOptions = new GlideOptions().n().k();
        }
        return fitCenterOptions;
    }

    @CheckResult
    @NonNull
    public static GlideOptions alpha(@FloatRange(from = 0.0D,to = 1.0D) float value) {
        // Applies value through sizeMultiplier; the annotation limits it to 0.0–1.0, e.g. 0.5f.
        return new GlideOptions().sizeMultiplier(value);
    }

    @CheckResult
    @NonNull
    public static GlideOptions skipMemoryCache(boolean skipMemoryCache) {
        return new GlideOptions().G0(skipMemoryCache);
    }

    @CheckResult
    @NonNull
    public static GlideOptions resourceClass(@NonNull Class<?> resourceClass) {
        return new GlideOptions().decode(resourceClass);
    }

    @CheckResult
    @NonNull
    public static GlideOptions timeout(@IntRange(from = 0L) int value) {
        // Passes the value to I0 on a new instance; the annotation requires it to be zero or more.
        return new GlideOptions().I0(value);
    }

    @CheckResult
    @NonNull
    public static GlideOptions diskCacheStrategyOf(@NonNull DiskCacheStrategy strategy) {
        return new GlideOptions().diskCacheStrategy(strategy);
    }

    @CheckResult
    @NonNull
    public static GlideOptions downsampleOf(@NonNull DownsampleStrategy strategy) {
        return new GlideOptions().downsample(strategy);
    }

    @CheckResult
    @NonNull
    public static GlideOptions encodeFormatOf(@NonNull Bitmap.CompressFormat format) {
        return new GlideOptions().encodeFormat(format);
    }

    @CheckResult
    @NonNull
    public static GlideOptions encodeQuality(@IntRange(from = 0L,to = 100L) int value) {
        // The value goes to w and is annotated to lie between 0 and 100 inclusive.
        return new GlideOptions().w(value);
    }

    @CheckResult
    @NonNull
    public static GlideOptions placeholder(@DrawableRes int id) {
        // The resource-id overload calls x, while the Drawable overload below calls y.
        return new GlideOptions().x(id);
    }

    @CheckResult
    @NonNull
    public static GlideOptions placeholder(@Nullable Drawable drawable) {
        return new GlideOptions().y(drawable);
    }

    @CheckResult
    @NonNull
    public static GlideOptions dontAnimate() {
        // Same lazy pattern as fitCenter, built from B().k().
        if (dontAnimateOptions == null) {
            dontAnimateOptions = new GlideOptions().B().k();
        }
        return dontAnimateOptions;
    }

    @CheckResult
    @NonNull
    public static GlideOptions decodeFormat(@NonNull DecodeFormat format) {
        return new GlideOptions().format(format);
    }

    @CheckResult
    @NonNull
    public static GlideOptions videoFrameTime(@IntRange(from = 0L) long value) {
        // Forwards a non-negative long to frame on a new instance.
        return new GlideOptions().frame(value);
    }

    @CheckResult
    @NonNull
    public static GlideOptions circleCrop() {
        if (circleCropOptions == null) {
            circleCropOptions = new GlideOptions().s().k();
        }
        return circleCropOptions;
    }

    @CheckResult
    @NonNull
    public static GlideOptions noTransformation() {
        if (noTransformationOptions == null) {
            noTransformationOptions = new GlideOptions().t().k();
        }
        return noTransformationOptions;
    }

    @CheckResult
    @NonNull
    public static <T extends Object> GlideOptions option(@NonNull Option<T> option, @NonNull T value) {
        // The compiler ties value to the Option's type parameter T, so a mismatched value type
        // does not compile.
        return new GlideOptions().set(option, value);
    }

    @CheckResult
    @NonNull
    public static GlideOptions overrideWidth(int width) {
        // Sets only the width through u0; overrideOf passes both width and height to override.
        return new GlideOptions().u0(width);
    }

    @CheckResult
    @NonNull
    public static GlideOptions overrideOf(int width, int height) {
        return new GlideOptions().override(width,height);
    }

    @CheckResult
    @NonNull
    public static GlideOptions fallback(@DrawableRes int id) {
        // The resource-id overload calls w0, and the Drawable overload below calls x0.
        return new GlideOptions().w0(id);
    }

    @CheckResult
    @NonNull
    public static GlideOptions fallback(@Nullable Drawable drawable) {
        return new GlideOptions().x0(drawable);
    }

    @CheckResult
    @NonNull
    public static GlideOptions transform(@NonNull Transformation<Bitmap> transformation) {
        // A single Bitmap transformation is handed to J0 on a new instance.
        return new GlideOptions().J0(transformation);
    }

    @CheckResult
    @NonNull
    public static GlideOptions priorityOf(@NonNull Priority priority) {
        return new GlideOptions().priority(priority);
    }

    @CheckResult
    @NonNull
    public static GlideOptions centerCrop() {
        if (centerCropOptions == null) {
            centerCropOptions = new GlideOptions().l().k();
        }
        return centerCropOptions;
    }

    @CheckResult
    @NonNull
    public static GlideOptions centerInside() {
        if (centerInsideOptions == null) {
            centerInsideOptions = new GlideOptions().m().k();
        }
        return centerInsideOptions;
    }

    @CheckResult
    @NonNull
    public static GlideOptions signatureOf(@NonNull Key signature) {
        return new GlideOptions().signature(signature);
    }

    /**
     * The cast holds because clone keeps the runtime class of the object it copies.
     */
    @Override
    @CheckResult
    public GlideOptions clone() {
        return (GlideOptions) super.clone();
    }

    /**
     * Each override from here on calls the same superclass method and narrows its RequestOptions
     * result to GlideOptions; without them, a chain started from a factory would end up typed as
     * RequestOptions.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions G0(boolean skipMemoryCache) {
        return (GlideOptions) super.G0(skipMemoryCache);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions decode(@NonNull Class<?> resourceClass) {
        return (GlideOptions) super.decode(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions theme(@Nullable Resources.Theme theme) {
        return (GlideOptions) super.theme(theme);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions q() {
        return (GlideOptions) super.q();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions I0(@IntRange(from = 0L) int timeout) {
        return (GlideOptions) super.I0(timeout);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (GlideOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions J0(@NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions) super.J0(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions s() {
        return (GlideOptions) super.s();
    }

    @Override
    @CheckResult
    @NonNull
    public <Y extends Object> GlideOptions M0(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        return (GlideOptions) super.M0(resourceClass, transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions t() {
        return (GlideOptions) super.t();
    }

    @Override
    @SafeVarargs
    @CheckResult
    @NonNull
    public final GlideOptions O0(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideOptions) super.O0(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideOptions) super.downsample(strategy);
    }

    @Override
    @Deprecated
    @SafeVarargs
    @CheckResult
    @NonNull
    public final GlideOptions P0(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideOptions) super.P0(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions Q0(boolean isTransformationRequired) {
        return (GlideOptions) super.Q0(isTransformationRequired);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (GlideOptions) super.encodeFormat(format);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions R0(boolean isTransformationAllowed) {
        return (GlideOptions) super.R0(isTransformationAllowed);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions w(@IntRange(from = 0L,to = 100L) int quality) {
        return (GlideOptions) super.w(quality);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions x(@DrawableRes int id) {
        return (GlideOptions) super.x(id);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions y(@Nullable Drawable drawable) {
        return (GlideOptions) super.y(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions z(@DrawableRes int id) {
        return (GlideOptions) super.z(id);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions A(@Nullable Drawable drawable) {
        return (GlideOptions) super.A(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions B() {
        return (GlideOptions) super.B();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions format(@NonNull DecodeFormat format) {
        return (GlideOptions) super.format(format);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions frame(@IntRange(from = 0L) long value) {
        return (GlideOptions) super.frame(value);
    }

    @Override
    @NonNull
    public GlideOptions k0() {
        return (GlideOptions) super.k0();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions l0(boolean doNotAnimate) {
        return (GlideOptions) super.l0(doNotAnimate);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions m0() {
        return (GlideOptions) super.m0();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions n0() {
        return (GlideOptions) super.n0();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions o0() {
        return (GlideOptions) super.o0();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions p0() {
        return (GlideOptions) super.p0();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions r0(@NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions) super.r0(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y extends Object> GlideOptions t0(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        // Like M0, the transformation's type must match the resource class Y.
        return (GlideOptions) super.t0(resourceClass, transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions u0(int overrideWidth) {
        return (GlideOptions) super.u0(overrideWidth);
    }

    /**
     * Both dimensions are forwarded unchanged in a single call.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions override(int overrideWidth, int overrideHeight) {
        return (GlideOptions) super.override(overrideWidth,overrideHeight);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions w0(@DrawableRes int id) {
        return (GlideOptions) super.w0(id);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions x0(@Nullable Drawable drawable) {
        return (GlideOptions) super.x0(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions apply(@NonNull BaseRequestOptions<?> other) {
        // Merges the other options object through the superclass and casts the merged result back.
        return (GlideOptions) super.apply(other);
    }

    @Override
    @NonNull
    public GlideOptions k() {
        // k also lacks @CheckResult, and the cached factories above call it last in their chains.
        return (GlideOptions) super.k();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions priority(@NonNull Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions l() {
        return (GlideOptions) super.l();
    }

    @Override
    @CheckResult
    @NonNull
    public <Y extends Object> GlideOptions set(@NonNull Option<Y> option, @NonNull Y value) {
        // Generic counterpart of the static option factory, with Y playing the same role as T
        // there.
        return (GlideOptions) super.set(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions m() {
        return (GlideOptions) super.m();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions signature(@NonNull Key signature) {
        return (GlideOptions) super.signature(signature);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions n() {
        return (GlideOptions) super.n();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions sizeMultiplier(@FloatRange(from = 0.0D,to = 1.0D) float sizeMultiplier) {
        // Annotated to the 0.0–1.0 range, matching the static alpha factory that calls it.
        return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
    }
}
