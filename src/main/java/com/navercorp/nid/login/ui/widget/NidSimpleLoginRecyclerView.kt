/*
 * Wraps a RecyclerView with a vertical LinearLayoutManager, set once at construction. The adapter
 * property passes straight through to the inner list, so callers never touch the inner view.
 */
package com.navercorp.nid.login.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.navercorp.nid.login.databinding.NidSimpleLoginRecyclerViewBinding

/**
 * The account list of the simple-login modal.
 */
class NidSimpleLoginRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    private val binding = NidSimpleLoginRecyclerViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
    }

    /**
     * Setting null detaches the current adapter and clears the list.
     */
    var adapter: RecyclerView.Adapter<*>?
        get() = binding.recyclerView.adapter
        set(value) {
            binding.recyclerView.adapter = value
        }
}
