/*
 * Declares storage for one DataContext: put takes and returns a non-null value, get may return
 * null, and remove clears it.
 */
package com.navercorp.liveops.core.data.local;

import com.navercorp.liveops.core.model.DataContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DataContextStorageDataSource {

    @NotNull
    public DataContext putDataContext(@NotNull DataContext dataContext);

    @Nullable
    public DataContext getDataContext();

    public void removeDataContext();
}
