package com.nhn.android.calendar.core.mobile.glide

import android.content.ContentResolver
import android.net.Uri
import android.os.ParcelFileDescriptor
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.UriLoader
import java.io.InputStream

/**
 * MediaStore 의 Photo picker URI 를 구분해서 Glide 를 사용하기 위한 클래스.
 * Photo picker uri 가 들어올 경우 handles 가 true 를 리턴하게 된다.
 *
 * Glide 에서 modelLoader 를 결정할 때, handles 함수가 true 인 handler 를 선택하게 되는데
 * 실제로 modelLoader 를 사용하게 되는 경우는 DataFetcherGenerator 를 만들 때이므로 이 때 사용할 delegate ModelLoader 실행.
 */
class PhotoPickerUriLoader<Data>(private val delegate: ModelLoader<Uri, Data>) : ModelLoader<Uri, Data> {
    /**
     * Loading itself is the stock UriLoader's. This class only narrows which URIs it accepts.
     */
    override fun buildLoadData(model: Uri, width: Int, height: Int, options: Options): ModelLoader.LoadData<Data>? {
        return delegate.buildLoadData(model, width, height, options)
    }

    /**
     * For non-picker URIs this returns false, so Glide skips this loader for them.
     */
    override fun handles(model: Uri): Boolean {
        return model.isPhotoPickerUri
    }

    /**
     * Wraps the stock UriLoader factory for the same data type. teardown is empty because nothing
     * is held.
     */
    class FileDescriptorFactory(private val contentResolver: ContentResolver) : ModelLoaderFactory<Uri, ParcelFileDescriptor> {
        override fun teardown() {}
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<Uri, ParcelFileDescriptor> {
            val originalFactory = UriLoader.FileDescriptorFactory(contentResolver)
            return PhotoPickerUriLoader(originalFactory.build(multiFactory))
        }
    }

    class StreamFactory(private val contentResolver: ContentResolver) : ModelLoaderFactory<Uri, InputStream> {
        override fun teardown() {}
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<Uri, InputStream> {
            val originalFactory = UriLoader.StreamFactory(contentResolver)
            return PhotoPickerUriLoader(originalFactory.build(multiFactory))
        }
    }
}
