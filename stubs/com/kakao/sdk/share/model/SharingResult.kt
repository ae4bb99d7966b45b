// Stand-in for the Kakao SDK (not served by any registry): only the members the app calls.
package com.kakao.sdk.share.model

import android.content.Intent

/**
 * The intent that hands the share to KakaoTalk; the caller starts it.
 */
class SharingResult(val intent: Intent)
