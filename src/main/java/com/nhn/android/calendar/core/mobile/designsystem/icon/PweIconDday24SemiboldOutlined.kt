/*
 * Builds a 24 by 24 vector icon on first access through the extension getter, keeps it in the
 * file-private field below, and returns that same instance on every later access. The image is one
 * black-filled path with six subpaths under the default non-zero fill rule. The first subpath is
 * the outer contour: three pointed tips on stems above a rounded body, with a base bar. The other
 * five are wound the opposite way, so each cuts a hole: two inside the body and one inside each
 * tip.
 */
package com.nhn.android.calendar.core.mobile.designsystem.icon

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * The getter never reads its CalendarVectorIcons receiver, so every receiver shares the single
 * cached vector held in the field below.
 */
public val CalendarVectorIcons.PweIconDday24SemiboldOutlined: ImageVector
    get() {
        // After the first call the field is non-null, so the builder below runs at most once per
        // successful build and later calls return the same object.
        if (_PweIconDday24SemiboldOutlined != null) {
            // The !! is needed because the compiler cannot smart-cast a mutable top-level var
            // after a null check.
            return _PweIconDday24SemiboldOutlined!!
        }

        // Setting the viewport equal to the 24 dp default size makes one path unit one dp at
        // default size; drawn at other sizes, the path scales uniformly. The built vector is
        // stored before returning, so the next call takes the cached path above.
        _PweIconDday24SemiboldOutlined = ImageVector.Builder(
            name = "PweIconDday24SemiboldOutlined",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The black fill shows as-is unless the drawing code applies a color filter, such as a
            // tint; only the covered area matters then.
            path(
                fill = SolidColor(Color.Black)
            ) {
                // The contour starts on the right flank of the right-hand tip, just below its apex
                // at 16.282,2.586. It then runs down the right side, across the base bar, up the
                // left side, and over the three tips from left to right, closing back here. On
                // screen that is clockwise, and every hole below runs the other way.
                moveTo(16.93f, 3.595f)
                lineTo(16.931f, 3.596f)
                lineTo(16.932f, 3.598f)
                curveTo(16.933f, 3.6f, 16.935f, 3.603f, 16.938f, 3.606f)
                curveTo(16.942f, 3.614f, 16.949f, 3.625f, 16.958f, 3.639f)
                curveTo(16.976f, 3.667f, 17.003f, 3.708f, 17.034f, 3.758f)
                curveTo(17.098f, 3.857f, 17.185f, 3.993f, 17.276f, 4.138f)
                lineTo(17.761f, 4.915f)
                verticalLineTo(4.916f)
                curveTo(17.854f, 5.077f, 17.934f, 5.243f, 17.991f, 5.368f)
                lineTo(18.049f, 5.487f)
                curveTo(18.177f, 5.771f, 18.25f, 6.089f, 18.25f, 6.425f)
                lineTo(18.241f, 6.626f)
                // This curve ends at 17.05,8.391, the right edge of the right-hand stem. Each stem
                // is 1.5 wide, and the three are centred at 7.7, 12 and 16.3, so they sit 4.3
                // apart.
                curveTo(18.174f, 7.378f, 17.731f, 8.085f, 17.05f, 8.391f)
                verticalLineTo(10.677f)
                horizontalLineTo(17.389f)
                // This rounded corner has a radius of 2.861: it runs from x 17.389 to the wall at
                // 20.25, and from y 10.677 down to 13.538.
                curveTo(18.969f, 10.677f, 20.25f, 11.958f, 20.25f, 13.538f)
                verticalLineTo(20.177f)
                // The base bar is 1.5 thick (y 20.177 to 21.677) with rounded ends of radius 0.75.
                // It spans x 2.75 to 21.25, so it overhangs the 3.75 to 20.25 body by 1.0 on each
                // side.
                horizontalLineTo(20.5f)
                curveTo(20.914f, 20.177f, 21.25f, 20.513f, 21.25f, 20.927f)
                curveTo(21.25f, 21.341f, 20.914f, 21.677f, 20.5f, 21.677f)
                horizontalLineTo(3.5f)
                curveTo(3.086f, 21.677f, 2.75f, 21.341f, 2.75f, 20.927f)
                curveTo(2.75f, 20.513f, 3.086f, 20.177f, 3.5f, 20.177f)
                horizontalLineTo(3.75f)
                // The left side mirrors the right. The corner again spans 2.861, from x 3.75 to
                // 6.611, and the body's outer width is 20.25 - 3.75 = 16.5.
                verticalLineTo(13.538f)
                curveTo(3.75f, 11.958f, 5.031f, 10.677f, 6.611f, 10.677f)
                // This is the left stem, from x 6.95 to 8.45; its 1.5 width matches the other
                // stems.
                horizontalLineTo(6.95f)
                verticalLineTo(8.391f)
                curveTo(6.27f, 8.085f, 5.827f, 7.378f, 5.759f, 6.626f)
                lineTo(5.75f, 6.425f)
                curveTo(5.75f, 5.999f, 5.867f, 5.597f, 6.071f, 5.259f)
                curveTo(6.129f, 5.151f, 6.205f, 5.017f, 6.306f, 4.851f)
                curveTo(6.635f, 4.306f, 7.046f, 3.63f, 7.059f, 3.61f)
                // This is the left tip's apex at 7.683,2.586. The next line drops 1.009 to start
                // the right flank, which repeats the right tip's flank shifted 8.6 to the left.
                lineTo(7.683f, 2.586f)
                lineTo(8.33f, 3.595f)
                lineTo(8.331f, 3.596f)
                lineTo(8.332f, 3.598f)
                curveTo(8.333f, 3.6f, 8.335f, 3.603f, 8.338f, 3.606f)
                curveTo(8.343f, 3.614f, 8.35f, 3.625f, 8.358f, 3.639f)
                curveTo(8.377f, 3.667f, 8.403f, 3.708f, 8.435f, 3.758f)
                curveTo(8.498f, 3.857f, 8.585f, 3.993f, 8.677f, 4.138f)
                lineTo(9.161f, 4.915f)
                verticalLineTo(4.916f)
                curveTo(9.255f, 5.077f, 9.334f, 5.243f, 9.392f, 5.368f)
                lineTo(9.449f, 5.487f)
                curveTo(9.577f, 5.771f, 9.65f, 6.089f, 9.65f, 6.425f)
                lineTo(9.642f, 6.626f)
                curveTo(9.574f, 7.378f, 9.131f, 8.085f, 8.45f, 8.391f)
                // The outline runs along the body top from 8.45 to 11.25. That leaves a 2.8 gap
                // between the left and middle stems, the same as between the middle stem's 12.75
                // and the right stem's 15.55.
                verticalLineTo(10.677f)
                horizontalLineTo(11.25f)
                verticalLineTo(8.391f)
                curveTo(10.569f, 8.085f, 10.126f, 7.378f, 10.059f, 6.626f)
                lineTo(10.05f, 6.425f)
                curveTo(10.05f, 5.999f, 10.167f, 5.597f, 10.371f, 5.259f)
                curveTo(10.429f, 5.151f, 10.505f, 5.017f, 10.606f, 4.851f)
                curveTo(10.935f, 4.307f, 11.345f, 3.632f, 11.358f, 3.61f)
                // This is the middle tip's apex at 11.982,2.586, which is 4.3 right of the left
                // apex.
                lineTo(11.982f, 2.586f)
                lineTo(12.63f, 3.595f)
                lineTo(12.631f, 3.596f)
                lineTo(12.632f, 3.598f)
                curveTo(12.633f, 3.6f, 12.635f, 3.603f, 12.638f, 3.606f)
                curveTo(12.642f, 3.614f, 12.649f, 3.625f, 12.658f, 3.639f)
                curveTo(12.676f, 3.667f, 12.703f, 3.708f, 12.734f, 3.758f)
                curveTo(12.798f, 3.857f, 12.885f, 3.993f, 12.977f, 4.138f)
                lineTo(13.461f, 4.915f)
                verticalLineTo(4.916f)
                curveTo(13.554f, 5.077f, 13.634f, 5.243f, 13.691f, 5.368f)
                lineTo(13.749f, 5.487f)
                curveTo(13.877f, 5.771f, 13.95f, 6.089f, 13.95f, 6.425f)
                lineTo(13.941f, 6.626f)
                curveTo(13.874f, 7.378f, 13.431f, 8.085f, 12.75f, 8.391f)
                verticalLineTo(10.677f)
                horizontalLineTo(15.55f)
                verticalLineTo(8.391f)
                curveTo(14.869f, 8.085f, 14.426f, 7.377f, 14.358f, 6.626f)
                lineTo(14.35f, 6.425f)
                curveTo(14.35f, 5.999f, 14.467f, 5.597f, 14.671f, 5.259f)
                curveTo(14.729f, 5.151f, 14.804f, 5.017f, 14.905f, 4.851f)
                curveTo(15.234f, 4.308f, 15.644f, 3.634f, 15.658f, 3.61f)
                lineTo(16.282f, 2.586f)
                // This line returns to the starting point, and close() seals the outer contour.
                lineTo(16.93f, 3.595f)
                close()
                // The lower body hole starts here. Its wavy top runs leftward, then it goes down
                // the inner left wall, right along y 20.177 and back up the inner right wall. That
                // is counterclockwise on screen: winding +1 - 1 = 0 inside it, so the area is left
                // empty under the non-zero rule.
                moveTo(15.656f, 15.177f)
                curveTo(15.597f, 15.177f, 15.497f, 15.206f, 15.422f, 15.358f)
                curveTo(15.103f, 16.005f, 14.492f, 16.377f, 13.842f, 16.377f)
                curveTo(13.191f, 16.377f, 12.581f, 16.005f, 12.262f, 15.358f)
                curveTo(12.186f, 15.205f, 12.086f, 15.177f, 12.026f, 15.177f)
                curveTo(11.967f, 15.177f, 11.868f, 15.206f, 11.792f, 15.358f)
                curveTo(11.473f, 16.005f, 10.863f, 16.377f, 10.212f, 16.377f)
                curveTo(9.561f, 16.377f, 8.951f, 16.005f, 8.632f, 15.358f)
                curveTo(8.556f, 15.205f, 8.456f, 15.177f, 8.396f, 15.177f)
                curveTo(8.337f, 15.177f, 8.238f, 15.206f, 8.162f, 15.358f)
                curveTo(7.843f, 16.005f, 7.233f, 16.377f, 6.582f, 16.377f)
                curveTo(6.073f, 16.377f, 5.59f, 16.149f, 5.25f, 15.74f)
                // The inner wall at x 5.25 makes the body walls 1.5 thick on both sides (3.75 to
                // 5.25 and 18.75 to 20.25). The hole's bottom at 20.177 is the top of the base
                // bar.
                verticalLineTo(20.177f)
                horizontalLineTo(18.75f)
                verticalLineTo(15.803f)
                curveTo(18.414f, 16.172f, 17.954f, 16.377f, 17.472f, 16.377f)
                curveTo(16.821f, 16.377f, 16.211f, 16.005f, 15.892f, 15.358f)
                curveTo(15.816f, 15.205f, 15.715f, 15.177f, 15.656f, 15.177f)
                close()
                // The upper body hole has the same counterclockwise winding. Its top at y 12.177
                // leaves a 1.5 thick body top below 10.677, and its wavy bottom edge shapes the
                // stripe that stays filled between the two holes.
                moveTo(6.611f, 12.177f)
                curveTo(5.86f, 12.177f, 5.25f, 12.786f, 5.25f, 13.538f)
                verticalLineTo(13.756f)
                curveTo(5.696f, 13.89f, 6.095f, 14.207f, 6.341f, 14.683f)
                lineTo(6.347f, 14.694f)
                curveTo(6.422f, 14.848f, 6.523f, 14.877f, 6.582f, 14.877f)
                curveTo(6.641f, 14.877f, 6.741f, 14.848f, 6.816f, 14.694f)
                // The filled stripe between the holes is 1.5 thick all along. At x 8.396, this
                // hole's edge sits at 13.677 and the lower hole's edge at 15.177. At x 6.582 they
                // sit at 14.877 and 16.377.
                curveTo(7.136f, 14.048f, 7.746f, 13.677f, 8.396f, 13.677f)
                curveTo(9.047f, 13.677f, 9.657f, 14.048f, 9.977f, 14.694f)
                curveTo(10.052f, 14.848f, 10.153f, 14.877f, 10.212f, 14.877f)
                curveTo(10.271f, 14.877f, 10.371f, 14.848f, 10.446f, 14.694f)
                curveTo(10.766f, 14.048f, 11.376f, 13.677f, 12.026f, 13.677f)
                curveTo(12.677f, 13.677f, 13.287f, 14.048f, 13.606f, 14.694f)
                curveTo(13.682f, 14.848f, 13.783f, 14.877f, 13.842f, 14.877f)
                curveTo(13.901f, 14.877f, 14f, 14.848f, 14.076f, 14.694f)
                curveTo(14.395f, 14.048f, 15.006f, 13.677f, 15.656f, 13.677f)
                curveTo(16.307f, 13.677f, 16.917f, 14.048f, 17.236f, 14.694f)
                curveTo(17.312f, 14.848f, 17.412f, 14.877f, 17.472f, 14.877f)
                curveTo(17.531f, 14.877f, 17.63f, 14.848f, 17.706f, 14.694f)
                lineTo(17.71f, 14.688f)
                curveTo(17.941f, 14.232f, 18.317f, 13.908f, 18.75f, 13.763f)
                verticalLineTo(13.538f)
                curveTo(18.75f, 12.786f, 18.14f, 12.177f, 17.389f, 12.177f)
                horizontalLineTo(6.611f)
                close()
                // This hole sits inside the left tip. It spans x 7.25 to 8.15 and y 5.425 to 7.05,
                // leaving a ring around the inner drop shape. It runs down its left side and up
                // its right, which is counterclockwise like the body holes.
                moveTo(7.589f, 5.628f)
                curveTo(7.499f, 5.776f, 7.436f, 5.888f, 7.392f, 5.97f)
                lineTo(7.379f, 5.994f)
                lineTo(7.363f, 6.018f)
                curveTo(7.295f, 6.124f, 7.25f, 6.264f, 7.25f, 6.425f)
                lineTo(7.263f, 6.579f)
                curveTo(7.321f, 6.911f, 7.564f, 7.05f, 7.7f, 7.05f)
                curveTo(7.856f, 7.05f, 8.15f, 6.869f, 8.15f, 6.425f)
                curveTo(8.15f, 6.29f, 8.117f, 6.167f, 8.063f, 6.065f)
                lineTo(8.054f, 6.046f)
                lineTo(8.044f, 6.025f)
                curveTo(7.995f, 5.917f, 7.931f, 5.784f, 7.864f, 5.67f)
                curveTo(7.833f, 5.616f, 7.776f, 5.53f, 7.711f, 5.425f)
                curveTo(7.669f, 5.493f, 7.629f, 5.562f, 7.589f, 5.628f)
                close()
                // The middle tip's hole repeats the left one shifted 4.3 right, so the hollow
                // stays centred on the middle stem at x 12.
                moveTo(11.889f, 5.628f)
                curveTo(11.799f, 5.776f, 11.736f, 5.888f, 11.691f, 5.97f)
                lineTo(11.679f, 5.994f)
                lineTo(11.663f, 6.018f)
                curveTo(11.595f, 6.124f, 11.55f, 6.264f, 11.55f, 6.425f)
                lineTo(11.563f, 6.579f)
                curveTo(11.621f, 6.911f, 11.863f, 7.05f, 12f, 7.05f)
                curveTo(12.156f, 7.05f, 12.45f, 6.869f, 12.45f, 6.425f)
                curveTo(12.45f, 6.29f, 12.417f, 6.167f, 12.363f, 6.065f)
                lineTo(12.354f, 6.046f)
                lineTo(12.344f, 6.025f)
                curveTo(12.295f, 5.917f, 12.231f, 5.784f, 12.164f, 5.67f)
                curveTo(12.132f, 5.616f, 12.076f, 5.53f, 12.011f, 5.425f)
                curveTo(11.969f, 5.493f, 11.929f, 5.562f, 11.889f, 5.628f)
                close()
                // The right tip's hole is the same shape again, shifted a further 4.3. Its centre
                // at x 16.3 lines up with the right stem.
                moveTo(16.188f, 5.628f)
                curveTo(16.099f, 5.776f, 16.035f, 5.888f, 15.991f, 5.97f)
                lineTo(15.979f, 5.994f)
                lineTo(15.963f, 6.018f)
                curveTo(15.895f, 6.124f, 15.85f, 6.264f, 15.85f, 6.425f)
                lineTo(15.862f, 6.579f)
                curveTo(15.921f, 6.911f, 16.163f, 7.049f, 16.3f, 7.05f)
                curveTo(16.456f, 7.05f, 16.75f, 6.869f, 16.75f, 6.425f)
                curveTo(16.75f, 6.29f, 16.716f, 6.167f, 16.663f, 6.065f)
                lineTo(16.653f, 6.046f)
                lineTo(16.644f, 6.025f)
                curveTo(16.594f, 5.917f, 16.53f, 5.784f, 16.464f, 5.67f)
                curveTo(16.432f, 5.616f, 16.376f, 5.53f, 16.31f, 5.425f)
                curveTo(16.269f, 5.493f, 16.228f, 5.562f, 16.188f, 5.628f)
                close()
            }
        }.build()

        // The field was assigned just above, so the !! only satisfies the compiler's lack of a
        // smart cast on a mutable var.
        return _PweIconDday24SemiboldOutlined!!
    }

/**
 * The field stays null until the getter first runs. Nothing else in this file assigns it, so after
 * the first build it keeps the same vector. Being private to the file, its name cannot clash with
 * the matching fields in sibling icon files.
 */
private var _PweIconDday24SemiboldOutlined: ImageVector? = null

private fun iconPreview() {}
