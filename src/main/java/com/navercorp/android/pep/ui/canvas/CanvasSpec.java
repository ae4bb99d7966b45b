/*
 * Holds the canvas layout sizes, numeric constants and a height-reading script in one stateless
 * singleton. The private size fields are set once in the static block, read through the getters,
 * and getWidth_5rwHm24 picks between a padded container width and the fixed MEDIUM_WIDTH.
 */
package com.navercorp.android.pep.ui.canvas;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.unit.Dp;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class CanvasSpec {
    public static final int $stable = 0;
    @NotNull
    public static final CanvasSpec INSTANCE = new CanvasSpec();

    /**
     * These are not constant expressions, so the static block sets them. LAYOUT_BREAKPOINT,
     * MEDIUM_WIDTH and OUTER_HORIZONTAL_PADDING have no getter and are read only by
     * getWidth_5rwHm24.
     */
    private static final float LAYOUT_BREAKPOINT;
    private static final float MEDIUM_WIDTH;
    private static final float OUTER_HORIZONTAL_PADDING;
    private static final float DEFAULT_HEIGHT_DP;
    private static final float CORNER_RADIUS;
    private static final float INNER_HORIZONTAL_PADDING;
    private static final float TOP_PADDING;
    private static final float DRAG_THRESHOLD;

    public static final float INITIAL_DRAG_OFFSET_Y = 0.0f;
    public static final long FORCE_LOADING_DELAY_MILLIS = 1000L;
    public static final int SKELETON_ALPHA_DURATION = 500;
    /**
     * This is the same 320 that the static block uses for DEFAULT_HEIGHT_DP, so change both
     * together to keep them matching.
     */
    public static final int DEFAULT_HEIGHT = 320;
    public static final int WEB_VIEW_ALPHA_DURATION = 200;
    public static final int HEADER_ALPHA_DURATION = 200;
    @NotNull
    public static final String TEST_URL = "https://stage-canvas-fe.example/?scenario=a1";
    @NotNull
    public static final String GET_CANVAS_HEIGHT_SCRIPT = "\n" +
            "\t\t(function() {\n" +
            "\t\t\tconst scrollHeight = document.body.scrollHeight;\n" +
            "\t\t\tconst target = document.getElementById(\"content-height-target\");\n" +
            "\t\t\tconst targetClientHeight = target?.clientHeight || 0;\n" +
            "\t\t\tconst height = targetClientHeight || scrollHeight;\n" +
            "\t\t\treturn height;\n" +
            "\t\t})();\n" +
            "\t";

    static {
        LAYOUT_BREAKPOINT = Dp.h(600);
        MEDIUM_WIDTH = Dp.h(540);
        OUTER_HORIZONTAL_PADDING = Dp.h(8);
        DEFAULT_HEIGHT_DP = Dp.h(320);
        CORNER_RADIUS = Dp.h(28);
        INNER_HORIZONTAL_PADDING = Dp.h(20);
        TOP_PADDING = Dp.h(8);
        DRAG_THRESHOLD = Dp.h(64);
    }

    private CanvasSpec() {
        super();
    }

    public final float getDEFAULT_HEIGHT_DP_D9Ej5fM() {
        return DEFAULT_HEIGHT_DP;
    }

    public final float getCORNER_RADIUS_D9Ej5fM() {
        return CORNER_RADIUS;
    }

    public final float getINNER_HORIZONTAL_PADDING_D9Ej5fM() {
        return INNER_HORIZONTAL_PADDING;
    }

    public final float getTOP_PADDING_D9Ej5fM() {
        return TOP_PADDING;
    }

    public final float getDRAG_THRESHOLD_D9Ej5fM() {
        return DRAG_THRESHOLD;
    }

    /**
     * When the check against LAYOUT_BREAKPOINT is negative, the result is containerWidth less
     * twice OUTER_HORIZONTAL_PADDING, one padding per side. Any other result gives MEDIUM_WIDTH,
     * whatever the container size.
     */
    public final float getWidth_5rwHm24(float containerWidth) {
        if (Dp.g(containerWidth, LAYOUT_BREAKPOINT) < 0) {
            return Dp.h(containerWidth - Dp.h(OUTER_HORIZONTAL_PADDING * 2));
        }
        return MEDIUM_WIDTH;
    }
}
