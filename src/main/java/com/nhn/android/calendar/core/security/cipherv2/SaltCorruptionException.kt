package com.nhn.android.calendar.core.security.cipherv2

/**
 * 새 Salt 조각 저장/검증 실패 시 [SaltPieceManager.getSalt] 가 던지는 예외.
 */
class SaltCorruptionException(message: String, cause: Throwable? = null) : Exception(message, cause)
