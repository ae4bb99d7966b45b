/*
 * Contract for building string keys that identify notification intents. Keys can be built from a
 * uid, from promotion data, from a push data map with or without an FcmType, or with no input at
 * all. DefaultImpls supplies the Kotlin default argument for createPromotionIntentKey.
 */
package com.nhn.android.calendar.core.noti.intent;

import com.nhn.android.calendar.core.noti.fcm.model.FcmType;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface IntentKeyGenerator {
    
    @NotNull
    String createBaseIntentKey(@NotNull String uid);
    
    @NotNull
    String createNotificationIntentKey(@NotNull String uid);
    
    @NotNull
    String createPromotionIntentKey(@NotNull String secretData);
    
    /**
     * Applies the default argument of createPromotionIntentKey.
     */
    final class DefaultImpls {
        /**
         * Bit 0 of code marks secretData as omitted, so code 1 replaces it with an empty string
         * while code 0 passes it through unchanged. A non-null o signals a super call and is
         * rejected with UnsupportedOperationException before any key is built.
         */
        public static String createPromotionIntentKey(IntentKeyGenerator generator, String secretData, int code, Object o) {
            if (o != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createPromotionIntentKey");
            }
            if ((code & 1) != 0) {
                secretData = "";
            }

            return generator.createPromotionIntentKey(secretData);
        }
    }
    
    @NotNull
    String createDefaultIntentKey();
    
    @NotNull
    String createIntentKeyFromData(@NotNull Map<String, String> messageData);
    
    @NotNull
    String createIntentKeyForType(@NotNull FcmType fcmType, @NotNull Map<String, String> messageData);
    
    @NotNull
    String createEmptyIntentKey();
}
