package com.nhn.android.calendar.core.security.cipherv2

import android.content.Context
import android.util.Base64
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import java.security.SecureRandom
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * cipher v2 의 Salt 조각 저장소 관리자.
 *
 * Salt(32byte) 를 XOR 분할하여 여러 저장소에 분산 보관:
 *
 * ```
 * Salt = piece_A XOR piece_B XOR piece_C
 * ```
 *
 * | 조각    | 저장 위치                                      |
 * |---------|-----------------------------------------------|
 * | piece_A | [pieceAPrefsName] SharedPreferences           |
 * | piece_B | [pieceBFileName] 파일                          |
 * | piece_C | [sentinelPrefsName] SharedPreferences          |
 *
 * sentinel 파일에는 gen 과 gen + 3조각의 SHA-256 integrity 를 보관하여 조각 일관성을 검증한다.
 */
@Singleton
class SaltPieceManager @Inject constructor(
    @ApplicationContext private val applicationContext: Context
) {

    /**
     * 임시 파일 → 동기화 fsync → 원자적 rename. crash 직후 부분 기록 파일이 올바른 파일을
     * 대체할 수 없다.
     */
    private fun writeAtomically(fileName: String, data: ByteArray) {
        val target = File(applicationContext.filesDir, fileName)
        // The temp file sits beside the target, so the rename stays within one filesystem and
        // replaces the target in one step.
        val tmp = File(applicationContext.filesDir, fileName + tmpSuffix)
        tmp.outputStream().use { out ->
            out.write(data)
            // Forces the bytes to disk before the rename makes them visible under the target name.
            out.fd.sync()
        }
        // crash 가 rename 직전에 발생하면 target 은 여전히 이전 내용 또는 미존재 상태.
        if (!tmp.renameTo(target)) {
            // The leftover temp file is removed so the next write starts from nothing.
            tmp.delete()
            throw IOException("$fileName rename 실패: ${tmp.absolutePath} -> ${target.absolutePath}")
        }
    }

    /**
     * 새 Salt 와 그 조각들을 생성하여 저장한다.
     *
     * 3개 조각을 모두 저장한 뒤 `readAllPieces()` 로 read-back 해서 XOR 결과가 생성된 Salt 와
     * 같은지 검증한 뒤에만 sentinel 을 기록한다. 실패 시 저장소를 비우고 [SaltCorruptionException] 을 던진다.
     */
    private fun createSalt(): ByteArray {
        val random = SecureRandom()
        val salt = ByteArray(saltLength).also { random.nextBytes(it) }
        val pieceA = ByteArray(saltLength).also { random.nextBytes(it) }
        val pieceB = ByteArray(saltLength).also { random.nextBytes(it) }
        // Byte example: A=0x5A, B=0x3C, Salt=0x81 gives C=0x66 xor 0x81=0xE7, and 0x5A xor 0x3C
        // xor 0xE7=0x81.
        val pieceC = xorPieces(pieceA, pieceB, salt)  // C = A ^ B ^ Salt
        // A fresh gen per generation changes the integrity digest for every newly written set.
        val gen = ByteArray(genLength).also { random.nextBytes(it) }

        return try {
            // 새 generation 시작: 이전 상태를 지우고 3개 조각을 모두 write 한 뒤에만 sentinel 생성.
            clearStored()
            writePieceA(pieceA)
            writePieceB(pieceB)
            writePieceC(pieceC)

            // Reads back through the same decode and length checks getSalt uses, so an unreadable
            // piece is caught before any sentinel exists.
            val roundTrip = readAllPieces()
            check(roundTrip != null && xorPieces(roundTrip[0], roundTrip[1], roundTrip[2]).contentEquals(salt)) {
                "Salt 조각 read-back 검증 실패"
            }
            // If the process dies before this line, no sentinel exists and the next getSalt starts
            // a new generation.
            writeSentinel(gen, digestOf(gen, pieceA, pieceB, pieceC))
            salt
        } catch (e: Throwable) {
            // A rollback failure is only logged, so the thrown exception keeps the original cause.
            runCatching { clearStored() }
                .onFailure { Timber.Forest.tag("CipherV2").w(it, "Salt 롤백 실패") }
            throw SaltCorruptionException("Salt 조각 저장 실패", e)
        }
    }

    private fun writePieceA(piece: ByteArray) {
        // commit rather than apply, so the piece is written and a failure surfaces before the next
        // piece is stored.
        check(
            applicationContext.getSharedPreferences(pieceAPrefsName, Context.MODE_PRIVATE).edit()
                .putString(pieceAKey, Base64.encodeToString(piece, Base64.NO_WRAP))
                .commit()
        ) { "Salt 조각 commit 실패 ($pieceAPrefsName)" }
    }

    private fun writePieceB(piece: ByteArray) {
        writeAtomically(pieceBFileName, piece)
    }

    private fun writePieceC(piece: ByteArray) {
        check(
            applicationContext.getSharedPreferences(sentinelPrefsName, Context.MODE_PRIVATE).edit()
                .putString(sentinelKey, Base64.encodeToString(piece, Base64.NO_WRAP))
                .commit()
        ) { "Salt 조각 commit 실패 ($sentinelPrefsName)" }
    }

    private fun writeSentinel(gen: ByteArray, integrity: ByteArray) {
        // sentinel 파일 = gen(8) || integrity(32). 두 필드를 atomic 하게 한 번에 write.
        writeAtomically(sentinelFileName, gen + integrity)
    }

    private class Sentinel(val gen: ByteArray, val integrity: ByteArray)

    private fun readPieceA(): ByteArray? {
        val prefs = applicationContext.getSharedPreferences(pieceAPrefsName, Context.MODE_PRIVATE)
        val encoded = prefs.getString(pieceAKey, null) ?: return null
        return runCatching {
            // A decoded piece of any length other than 32 bytes counts as missing, which makes
            // getSalt regenerate.
            Base64.decode(encoded, Base64.NO_WRAP).takeIf { it.size == saltLength }
        }.onFailure {
            Timber.Forest.tag("CipherV2").w(it, "Salt 조각 디코드 실패 ($pieceAPrefsName)")
        }.getOrNull()
    }

    private fun readPieceB(): ByteArray? {
        val target = File(applicationContext.filesDir, pieceBFileName)
        if (!target.exists()) return null
        return runCatching {
            target.readBytes().takeIf { it.size == saltLength }
        }.onFailure {
            Timber.Forest.tag("CipherV2").w(it, "piece_B 읽기 실패")
        }.getOrNull()
    }

    private fun readPieceC(): ByteArray? {
        val prefs = applicationContext.getSharedPreferences(sentinelPrefsName, Context.MODE_PRIVATE)
        val encoded = prefs.getString(sentinelKey, null) ?: return null
        return runCatching {
            Base64.decode(encoded, Base64.NO_WRAP).takeIf { it.size == saltLength }
        }.onFailure {
            Timber.Forest.tag("CipherV2").w(it, "Salt 조각 디코드 실패 ($sentinelPrefsName)")
        }.getOrNull()
    }

    private fun readSentinel(): Sentinel? {
        val target = File(applicationContext.filesDir, sentinelFileName)
        if (!target.exists()) return null
        return runCatching {
            val bytes = target.readBytes()
            if (bytes.size != sentinelLength) {
                // 크기 불일치 시 null 을 반환해 sentinel 전체가 재생성되도록 한다.
                Timber.Forest.tag("CipherV2").w("sentinel 크기 불일치 (${bytes.size} != $sentinelLength) — 재생성")
                // This return leaves readSentinel directly from inside runCatching, so the size
                // mismatch is not logged a second time as a read failure.
                return null
            }
            Sentinel(
                gen = bytes.copyOfRange(0, genLength),
                integrity = bytes.copyOfRange(genLength, sentinelLength)
            )
        }.onFailure {
            Timber.Forest.tag("CipherV2").w(it, "sentinel 읽기 실패")
        }.getOrNull()
    }

    /** 3개 저장소에서 조각을 모두 읽어 Array(A, B, C) 로 반환. 하나라도 누락되면 null. */
    private fun readAllPieces(): Array<ByteArray>? {
        val pieceA = readPieceA() ?: return null
        val pieceB = readPieceB() ?: return null
        val pieceC = readPieceC() ?: return null
        return arrayOf(pieceA, pieceB, pieceC)
    }

    /** 주어진 바이트 배열들을 순서대로 이어 SHA-256 digest 를 계산한다. */
    private fun digestOf(vararg parts: ByteArray): ByteArray {
        val md = MessageDigest.getInstance("SHA-256")
        // Sentinel input is gen(8) + A + B + C (32 each) = 104 bytes, giving a 32-byte digest that
        // fills the integrity field.
        parts.forEach { md.update(it) }
        return md.digest()
    }

    /**
     * **sentinel 까지** 포함해 v2 Salt 상태 전부 제거.
     * 이후 `getSalt()` 는 새 generation 의 Salt 를 생성한다.
     *
     * [Synchronized] — [getSalt] / [createSalt] 와 동일 monitor 사용.
     */
    @Synchronized
    fun clearStored() {
        applicationContext.getSharedPreferences(pieceAPrefsName, Context.MODE_PRIVATE)
            .edit().clear().commit()
        File(applicationContext.filesDir, pieceBFileName).delete()
        // writeAtomically 가 남긴 tmp 까지 제거.
        File(applicationContext.filesDir, pieceBFileName + tmpSuffix).delete()
        // Removing the sentinel makes the next getSalt treat the store as empty even if some
        // removal above failed.
        File(applicationContext.filesDir, sentinelFileName).delete()
        File(applicationContext.filesDir, sentinelFileName + tmpSuffix).delete()
        applicationContext.getSharedPreferences(sentinelPrefsName, Context.MODE_PRIVATE)
            .edit().clear().commit()
    }

    /**
     * 현재 Salt(32 byte) 를 반환한다. sentinel 이 없으면 새 Salt 를 생성해 sentinel 과 함께 기록한다.
     * sentinel 이 존재하면 gen/integrity 검증 후 조각을 재조립하고, 조각 누락 또는
     * integrity 불일치 시에는 새 Salt 를 생성한다.
     *
     * @throws SaltCorruptionException 새 Salt 조각 저장 실패.
     */
    @Synchronized
    fun getSalt(): ByteArray {
        // No sentinel means no completed generation; createSalt clears any leftover pieces before
        // writing.
        val storedSentinel = readSentinel() ?: return createSalt()
        val pieceA = readPieceA()
        val pieceB = readPieceB()
        val pieceC = readPieceC()

        // Any missing piece, or a digest mismatch from any changed piece or gen, rejects the whole
        // set.
        val integrityOk = pieceA != null &&
            pieceB != null &&
            pieceC != null &&
            digestOf(storedSentinel.gen, pieceA, pieceB, pieceC).contentEquals(storedSentinel.integrity)
        if (integrityOk) return xorPieces(pieceA, pieceB, pieceC)

        Timber.Forest.tag("CipherV2").w(
            "Salt 조각 일부 손상 감지 (A=${pieceA != null}, B=${pieceB != null}, C=${pieceC != null}) — 재생성"
        )
        // The regenerated salt is freshly random, so it differs from the one the damaged pieces
        // held.
        return createSalt()
    }

    /** 세 조각을 XOR 로 결합한다. 입력 순서 무관. */
    private fun xorPieces(pieceB: ByteArray, pieceC: ByteArray, pieceA: ByteArray): ByteArray {
        // Guards the index loop; the readers only ever hand over 32-byte pieces.
        require(pieceB.size == pieceC.size && pieceC.size == pieceA.size) { "조각 길이 불일치" }
        val result = ByteArray(pieceB.size)
        for (i in result.indices) {
            result[i] = (pieceB[i].toInt() xor pieceC[i].toInt() xor pieceA[i].toInt()).toByte()
        }
        return result
    }

    companion object {
        const val saltLength = 32
        private const val pieceAPrefsName = "cipher_v2_a"
        private const val pieceAKey = "sa"
        private const val pieceBFileName = ".cvb"
        // 임시 파일 suffix — rename 으로 원자적 대체되며, 남은 파일은 clearStored 가 삭제.
        private const val tmpSuffix = ".tmp"
        private const val sentinelPrefsName = "cipher_v2_c"
        private const val sentinelKey = "sc"
        // sentinel = gen(8) + integrity(32) = 40 byte. file 포맷 read 시 크기 검증.
        private const val sentinelFileName = ".cvs"
        private const val genLength = 8
        private const val integrityLength = 32
        private const val sentinelLength = genLength + integrityLength
    }
}
