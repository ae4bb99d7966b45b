package com.nhn.android.calendar.ui.write.file.image.loader

// No bucket filter: covers all images
internal const val NO_BUCKET_ID = -1
