/*
 * Declares storage for one ETag string: put returns non-null, get may return null.
 */
package com.navercorp.liveops.core.data.local;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MetaStorageDataSource {

    @NotNull
    public String putETag(@NotNull String eTag);

    @Nullable
    public String getETag();

    public void removeETag();
}
