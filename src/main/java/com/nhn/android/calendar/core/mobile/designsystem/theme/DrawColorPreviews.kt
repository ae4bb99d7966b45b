/*
 * Lists the design-system color tokens for preview by calling showColorItem once per token, in
 * this fixed order. Each call passes the token path, a Korean description and the ColorPreviewItem
 * constant with the matching number. Nothing here is conditional, so adding a token means adding
 * one line with its own item constant.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable

@Composable
@Suppress("LongMethod")
fun drawColorPreviews(){
    showColorItem("paleRed.default", "기본 색상", ColorPreviewItem1)
    showColorItem("paleRed.subtle", "채도가 낮은 색상", ColorPreviewItem2)
    showColorItem("paleOrange.default", "기본 색상", ColorPreviewItem3)
    // paleOrange is the only family with a decorative entry, so it takes three items and shifts
    // the numbering of every later item.
    showColorItem("paleOrange.decorative", "장식 색상", ColorPreviewItem4)
    showColorItem("paleOrange.subtle", "채도가 낮은 색상", ColorPreviewItem5)
    showColorItem("paleYellow.default", "기본 색상", ColorPreviewItem6)
    showColorItem("paleYellow.subtle", "채도가 낮은 색상", ColorPreviewItem7)

    showColorItem("paleGreen.default", "기본 색상", ColorPreviewItem8)
    showColorItem("paleGreen.subtle", "채도가 낮은 색상", ColorPreviewItem9)
    showColorItem("paleTeal.default", "기본 색상", ColorPreviewItem10)
    showColorItem("paleTeal.subtle", "채도가 낮은 색상", ColorPreviewItem11)
    showColorItem("paleBlue.default", "기본 색상", ColorPreviewItem12)
    showColorItem("paleBlue.subtle", "채도가 낮은 색상", ColorPreviewItem13)
    showColorItem("paleNavy.default", "기본 색상", ColorPreviewItem14)
    showColorItem("paleNavy.subtle", "채도가 낮은 색상", ColorPreviewItem15)
    showColorItem("paleViolet.default", "기본 색상", ColorPreviewItem16)
    showColorItem("paleViolet.subtle", "채도가 낮은 색상", ColorPreviewItem17)
    showColorItem("paleMagenta.default", "기본 색상", ColorPreviewItem18)
    showColorItem("paleMagenta.subtle", "채도가 낮은 색상", ColorPreviewItem19)
}
