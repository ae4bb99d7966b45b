/*
 * Fills the padded area its caller supplies with a single placeholder "Body" label pinned to the
 * top-start corner. In SheetContent it renders the scaffold's main content.
 */
package com.nhn.android.calendar.core.mobile.ui.component.sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object BodyContentLambda {

    @Composable
    fun BodyContent(it: PaddingValues) {
        // fillMaxSize comes before padding, so the caller's insets shrink the area inside the full
        // size rather than adding to it.
        Column(
            Modifier
                .fillMaxSize()
                .padding(it),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text("Body")
        }
    }
}
