package com.navercorp.android.pep.ui.config

import androidx.compose.runtime.Immutable
import com.nhn.webkit.controller.WebViewController

/**
 * PEP WebView 구성을 위한 불변 데이터 홀더입니다.
 *
 * @property webViewController WebView 컨트롤러
 * @property pepWebViewEventHandler WebView 이벤트 핸들러
 * @property url WebView 에서 보여줄 URL 을 제공하는 함수
 */
@Immutable
data class PEPWebViewConfig(
    val webViewController: WebViewController? = null,
    val pepWebViewEventHandler: PEPWebViewEventHandler? = null,
    val url: () -> String? = { null },
) {
    companion object {
        /**
         * Shared instance with no controller and no event handler, whose url provider always
         * returns null.
         */
        val DEFAULT = PEPWebViewConfig()
    }
}
