package com.nhn.android.calendar.db

object SqlQueryUtils {
    /**
     * ESCAPE 문을 이용 LIKE 검색 쿼리 생성
     *
     * @param likeKeyword keyword
     * @return LIKE clause and its arguments; if the keyword contains '%' or '_', they are escaped with '\' character and no arguments are returned
     */
    @JvmStatic
    fun buildLikeClause(likeKeyword: String): Pair<String, Array<String>?> {
        // Keywords with wildcards are written into the SQL as a literal so the ESCAPE clause
        // applies; other keywords go through a bound argument.
        if (likeKeyword.contains("_") || likeKeyword.contains("%")) {
            // single quotes are doubled to keep the keyword inside the SQL literal
            return "LIKE '%${escapeLikeWildcards(likeKeyword).replace("'", "''")}%' ESCAPE '\\'" to null
        }

        return "LIKE ?" to arrayOf("%${likeKeyword}%")
    }

    // keywords containing wildcards like '_' or '%' will be escaped with '\' character
    private fun escapeLikeWildcards(likeKeyword: String): String {
        // Example: 50%_off becomes 50\%\_off.
        return likeKeyword
            .replace("_", "\\_")
            .replace("%", "\\%")
    }
}
