/*
 * Saves a DataContext in SharedPreferences as its toString text and rebuilds it by splitting that
 * text on semicolons. Five fields are read in order: string, integer, string, string and a mode
 * tag.
 */
package com.navercorp.liveops.core.data.local

import android.content.SharedPreferences
import com.navercorp.liveops.core.KEY_DATA_CONTEXT
import com.navercorp.liveops.core.model.DataContext
import com.navercorp.liveops.core.toMode

internal class DataContextStorageDataSourceImpl(
  private val preferences: SharedPreferences
) : DataContextStorageDataSource {
  override fun getDataContext(): DataContext {
    // When nothing is stored, the text of DataContext.EMPTY is parsed instead, so a missing entry
    // still gives a context.
    val list = preferences.getString(
      KEY_DATA_CONTEXT,
      DataContext.EMPTY.toString()
    )
      .orEmpty()
      .split(";")

    // Fewer than five parts, a non-numeric second field or an unknown tag makes this throw.
    return DataContext(
      list[0],
      Integer.parseInt(list[1]),
      list[2],
      list[3],
      list[4].toMode()
    )
  }

  override fun putDataContext(dataContext: DataContext): DataContext {
    preferences.edit().putString(KEY_DATA_CONTEXT, dataContext.toString()).apply()
    return dataContext
  }

  override fun removeDataContext() {
    preferences.edit().remove(KEY_DATA_CONTEXT).apply()
  }
}
