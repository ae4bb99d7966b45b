/*
 * An ImageView that draws its image clipped into a circle: a white filled circle, then the image
 * through a BitmapShader, then a grey border ring. Every set image is turned into a bitmap.
 * updateShader rebuilds the paints, radii and center-crop matrix whenever the image, size or
 * border width changes. Only CENTER_CROP is accepted as scale type. viewReady and pendingUpdate
 * defer updates requested while the ImageView constructor runs, before this class's fields exist.
 */
package com.nhn.android.calendar.ui.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.nhn.android.calendar.support.util.DisplayUtils;

public class CircleStickerView extends ImageView {

    private static final int DEFAULT_BORDER_WIDTH_DP = 1;

    private static final ScaleType FIXED_SCALE_TYPE = ScaleType.CENTER_CROP;
    private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

    private final RectF imageRect = new RectF();
    private final RectF viewRect = new RectF();
    private final Matrix shaderMatrix = new Matrix();
    private final Paint imagePaint = new Paint();
    private final Paint borderPaint = new Paint();
    private final Paint backgroundPaint = new Paint();

    public Bitmap cachedBitmap;

    private int borderWidth;
    private int borderColor;

    private Bitmap sourceBitmap;
    private Paint defaultPaint;
    private int bitmapWidth;
    private int bitmapHeight;
    private float outerRadius;
    private float imageRadius;
    private BitmapShader shader;
    private boolean viewReady;
    private boolean pendingUpdate;

    public CircleStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        defaultPaint = new Paint();
        defaultPaint.setAntiAlias(false);
        defaultPaint.setDither(true);

        // Calls super directly because the override below only validates and never applies the
        // type.
        super.setScaleType(FIXED_SCALE_TYPE);

        borderWidth = (int) DisplayUtils.dpToPixel(DEFAULT_BORDER_WIDTH_DP);
        borderColor = 0xffd6d6d6;

        // Set-image calls made by the super constructor found viewReady false and left
        // pendingUpdate true. pendingUpdate has no initializer, so that value survives until this
        // check replays the update.
        viewReady = true;
        if (pendingUpdate) {
            updateShader();
            pendingUpdate = false;
        }
    }

    @Override
    public ScaleType getScaleType() {
        return FIXED_SCALE_TYPE;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        if (scaleType != FIXED_SCALE_TYPE) {
            // Any other type is rejected; CENTER_CROP is silently accepted.
            throw new IllegalArgumentException(String.format("ScaleType %s not supported.", scaleType));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no drawable nothing is drawn, not even the white background.
        if (getDrawable() == null) {
            return;
        }

        // Order matters: background first, image over it, border ring on top.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, outerRadius, backgroundPaint);
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, imageRadius, imagePaint);
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, outerRadius, borderPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        updateShader();
    }

    public int getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(int borderColor) {
        // Skips the invalidate when the color is unchanged.
        if (borderColor == this.borderColor) {
            return;
        }

        this.borderColor = borderColor;
        borderPaint.setColor(this.borderColor);
        invalidate();
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public void setBorderWidth(int borderWidth) {
        if (borderWidth == this.borderWidth) {
            return;
        }

        this.borderWidth = borderWidth;
        // Width changes both radii and the image inset, so everything is rebuilt.
        updateShader();
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        sourceBitmap = bitmap;
        updateShader();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        sourceBitmap = drawableToBitmap(drawable);
        updateShader();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        sourceBitmap = drawableToBitmap(getDrawable());
        updateShader();
    }

    private Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        // A BitmapDrawable yields its own bitmap. A ColorDrawable is rendered into 1x1, which the
        // clamped shader spreads over the circle. Other drawables are rendered at intrinsic size.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        try {
            Bitmap bitmap;

            if (drawable instanceof ColorDrawable) {
                bitmap = Bitmap.createBitmap(1, 1, BITMAP_CONFIG);
            } else {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), BITMAP_CONFIG);
            }

            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);

            return bitmap;
        } catch (OutOfMemoryError e) {
            return null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private void updateShader() {
        if (!viewReady) {
            pendingUpdate = true;
            return;
        }

        Bitmap bitmap = sourceBitmap;
        if (bitmap == null) {
            return;
        }

        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        imagePaint.setAntiAlias(true);
        imagePaint.setShader(shader);

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);

        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(Color.WHITE);

        bitmapHeight = sourceBitmap.getHeight();
        bitmapWidth = sourceBitmap.getWidth();

        // Before layout the size is 0; onSizeChanged reruns this once real dimensions exist.
        viewRect.set(0, 0, getWidth(), getHeight());

        // Subtracting borderWidth keeps the centered stroke inside the view. For a 100x80 view
        // with border 3, outerRadius = min(38.5, 48.5) = 38.5. The image rect is 94x74, so
        // imageRadius = 37.
        outerRadius = Math.min((viewRect.height() - borderWidth) / 2, (viewRect.width() - borderWidth) / 2);

        imageRect.set(borderWidth, borderWidth, viewRect.width() - borderWidth, viewRect.height() - borderWidth);
        imageRadius = Math.min(imageRect.height() / 2, imageRect.width() / 2);

        updateMatrix();
        invalidate();
    }

    private void updateMatrix() {
        // Resets to identity before the new scale and offset.
        shaderMatrix.set(null);

        float scale;
        float dx = 0;
        float dy = 0;

        // Compares aspect ratios by cross-multiplying. A 200x100 bitmap in a 94x74 rect gives
        // 14800 > 9400, so height fits: scale 0.74, dx = (94 - 148) / 2 = -27. The overflow is
        // split evenly left and right.
        if (bitmapWidth * imageRect.height() > imageRect.width() * bitmapHeight) {
            scale = imageRect.height() / bitmapHeight;
            dx = (imageRect.width() - bitmapWidth * scale) * 0.5f;
        } else {
            scale = imageRect.width() / bitmapWidth;
            dy = (imageRect.height() - bitmapHeight * scale) * 0.5f;
        }

        shaderMatrix.setScale(scale, scale);
        // The +0.5f and int cast truncate toward zero, so -27 becomes -26. The border width is
        // then added to move the image into the inset rect.
        shaderMatrix.postTranslate((int) (dx + 0.5f) + borderWidth, (int) (dy + 0.5f) + borderWidth);

        shader.setLocalMatrix(shaderMatrix);
    }
}
