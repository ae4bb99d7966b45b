/*
 * Lets a host fragment receive FAB events from a FABDialogFragment shown on its
 * childFragmentManager, for as long as its view lifecycle is active.
 */
package com.nhn.android.calendar.feature.main.fab.ui

import androidx.fragment.app.Fragment

fun Fragment.observeFabClickEvent(
    onFABClickEvent: (FABClickEvent) -> Unit,
) {
    FABDialogFragment.registerFabClickListener(
        fragmentManager = childFragmentManager,
        lifecycleOwner = viewLifecycleOwner,
        onFABClickEvent = onFABClickEvent,
    )
}
