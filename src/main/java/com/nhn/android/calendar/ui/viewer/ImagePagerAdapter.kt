/*
 * Feeds the viewer's ViewPager with one ImageDetailFragment per File, built from that file's
 * originalUrl. The list is held by reference, so removals here also change the list the caller
 * passed to setPhotos.
 */
package com.nhn.android.calendar.ui.viewer

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.nhn.android.calendar.db.model.File

class ImagePagerAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager) {

    private var imageItemList: MutableList<File> = ArrayList()

    val photos: MutableList<File>
        get() = imageItemList

    val isEmpty: Boolean
        get() = photos.size <= 0

    @Override
    override fun getCount(): Int {
        return photos.size
    }

    fun setPhotos(photoUris: MutableList<File>) {
        imageItemList = photoUris
        notifyDataSetChanged()
    }

    @Override
    override fun getItem(position: Int): Fragment {
        return ImageDetailFragment.newInstance(photos[position].originalUrl)
    }

    /**
     * POSITION_NONE makes every notifyDataSetChanged drop and recreate all pages, so the fragment
     * of a removed photo does not stay on screen.
     */
    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    /**
     * remove cached item in viewpager.
     */
    fun removePhoto(position: Int) {
        // An index at or past the end of the list is ignored and nothing is refreshed.
        if (photos.size <= position) {
            return
        }
        photos.removeAt(position)
        notifyDataSetChanged()
    }


    fun getPhoto(position: Int): File {
        return if (position < 0 || position >= photos.size) {
            // An index out of range yields a new blank File instead of throwing.
            File()
        } else photos[position]
    }

    /**
     * Matches against fileUrl, with a null value treated like an empty string, and returns 0 when
     * nothing matches, so an unknown address opens the first page.
     */
    fun indexOfPhotoUri(photoUri: String): Int {
        var movePosition = 0
        var targetFile: File? = null
        for (file in photos) {
            val uri = file.fileUrl
            val tempUri = if (uri == null || uri.isEmpty()) "" else uri
            if (tempUri == photoUri) {
                targetFile = file
                break
            }
        }

        targetFile?.let {
            movePosition = photos.indexOf(it)
        }

        return movePosition
    }
}
