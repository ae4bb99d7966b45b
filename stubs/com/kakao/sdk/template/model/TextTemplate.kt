// Stand-in for the Kakao SDK (not served by any registry): only the members the app calls.
package com.kakao.sdk.template.model

/**
 * A plain text message with a link and an optional button label.
 */
data class TextTemplate(
    val text: String,
    val link: Link,
    val buttonTitle: String? = null,
)
