/*
 * Supplies ViewPager2 with one ImageDetailFragment per File, built from each file's source URI.
 * setItems replaces the list, rebuilds a map from source URI to position, and refreshes every
 * page. getItemId returns the mapped position, so ids fall between zero and the map size, and
 * containsItem uses that range to decide which kept fragments are still valid.
 */
package com.nhn.android.calendar.feature.mobile.file.image.viewer.ui

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.nhn.android.calendar.legacy.model.db.file.File

@SuppressLint("NotifyDataSetChanged")
class ImagePagerAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {
    /**
     * 목록이 설정되면 미리 index와 id를 매핑해둔다.
     * - 목록을 설정할 때만 수정됨
     */
    private val positionById: HashMap<String, Long> = HashMap()
    /**
     * setItems stores the caller's list itself, so removeItem changes that same list.
     */
    private var files: MutableList<File> = mutableListOf()

    private fun rebuildIndex() {
        // Cleared first so entries from a previous list do not remain. When a source URI repeats,
        // the last index wins: a URI at positions 0 and 2 maps to 2, and the map ends up smaller
        // than the list.
        positionById.clear()
        files.forEachIndexed { index, file ->
            positionById[file.getSourceUri().orEmpty()] = index.toLong()
        }
    }

    fun removeItem(position: Int) {
        // Positions at or past the end are ignored.
        if (files.size <= position) return
        files.removeAt(position)
        notifyDataSetChanged()
    }

    fun getItem(position: Int): File {
        if (position < 0 || position >= files.size) return File()
        return files[position]
    }

    fun indexOfUri(photoUri: String): Int {
        // Matches on fileUrl and returns 0 when nothing matches, so the pager then opens on the
        // first page.
        val file = files.firstOrNull { file -> file.fileUrl.orEmpty() == photoUri } ?: return 0
        return files.indexOf(file)
    }

    fun getItems(): List<File> = files

    fun isEmpty(): Boolean = files.size <= 0

    fun setItems(items: MutableList<File>) {
        files = items
        rebuildIndex()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = files.size

    override fun getItemId(position: Int): Long =
        positionById[files[position].getSourceUri()] ?: position.toLong()

    // 아이템 ID값이 0부터 매핑 개수만큼만 존재하므로 해당 범위가 아니라면 제거한다.
    override fun containsItem(itemId: Long): Boolean {
        // With three mapped URIs, ids 0 to 2 are kept and id 3 is treated as gone.
        return itemId >= 0 && itemId < positionById.size
    }

    override fun createFragment(position: Int): Fragment {
        return ImageDetailFragment.newInstance(files[position].getSourceUri() ?: "")
    }
}
