/*
 * Shows the legal notice screen with Compose. A SettingLegalNoticeViewModel is created lazily from
 * this activity's own ViewModel store using its default factory. A nested Dagger module puts that
 * view model into a multibound map keyed by its class. onCreate enables edge-to-edge, then sets
 * the themed LegalNoticeScreen, and the screen's back action ends the activity.
 */
package com.nhn.android.calendar.feature.setting.base.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import com.nhn.android.calendar.core.mobile.designsystem.theme.AppTheme
import com.nhn.android.calendar.feature.base.ui.BaseActivity
import com.nhn.android.calendar.feature.base.ui.ViewModelKey
import com.nhn.android.calendar.feature.setting.legalnotice.logic.SettingLegalNoticeViewModel
import com.nhn.android.calendar.feature.setting.legalnotice.ui.LegalNoticeScreen
import com.nhn.android.calendar.support.extensions.enableEdgeToEdge
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

class SettingLegalNoticeActivity : BaseActivity() {

    /**
     * Nothing is created until LegalNoticeScreen first reads the property during composition. The
     * instance then lives as long as the activity's ViewModel store.
     */
    private val viewModel: SettingLegalNoticeViewModel by ViewModelLazy(
        viewModelClass = SettingLegalNoticeViewModel::class,
        storeProducer = { viewModelStore },
        factoryProducer = { defaultViewModelProviderFactory },
    )

    @Module
    internal abstract class SettingLegalNoticeModule {

        // Exposes the injected view model as a ViewModel entry under its class key.
        @Binds
        @IntoMap
        @ViewModelKey(SettingLegalNoticeViewModel::class)
        abstract fun bindViewModel(viewModel: SettingLegalNoticeViewModel): ViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        setContent {
            AppTheme {
                // Back simply finishes this activity, so the user returns to whatever launched it.
                LegalNoticeScreen(
                    viewModel = viewModel,
                    onBack = {
                        finish()
                    },
                )
            }
        }
    }
}
