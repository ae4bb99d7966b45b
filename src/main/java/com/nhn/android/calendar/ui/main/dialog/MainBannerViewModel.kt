/*
 * Passes the dialog's skip request on to the injected AppBanner, keyed by image URL. The init
 * block fills appBanner through AppInjector, so the field is set before blockBanner can be called.
 */
package com.nhn.android.calendar.ui.main.dialog

import com.nhn.android.calendar.common.banner.AppBanner
import com.nhn.android.calendar.common.banner.BannerBlockOption
import com.nhn.android.calendar.support.dagger.AppInjector
import com.nhn.android.calendar.ui.base.BaseViewModel
import javax.inject.Inject

class MainBannerViewModel @Inject constructor() : BaseViewModel() {

    @Inject
    lateinit var appBanner: AppBanner

    init {
        AppInjector.getComponent().inject(this)
    }

    fun blockBanner(imageUrl: String, bannerBlockOption: BannerBlockOption) {
        appBanner.blockBanner(imageUrl, bannerBlockOption)
    }
}
