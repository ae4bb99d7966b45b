/*
 * Retrofit contact search that pages and sorts results through query parameters. DefaultImpls
 * supplies Kotlin default values for every argument except filterSearch.
 */
package com.nhn.android.calendar.core.network.api.contacts;

import com.nhn.android.calendar.core.network.api.contacts.model.ContactsList;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ContactsApi {

    @NotNull
    @GET("/mobile/searchContact.naver")
    Call<ContactsList> searchContact(
        @Query(value = "sortField") @NotNull String sortField,
        @Query(value = "sortDirection") @NotNull String sortDirection,
        @Query(value = "pagePerLength") @NotNull String pagePerLength,
        @Query(value = "filterType") @NotNull String filterType,
        @Query(value = "pageIndex") @NotNull String pageIndex,
        @Query(value = "filterSearch") @NotNull String filterSearch
    );

    final class DefaultImpls {
        /**
         * Each set bit in defaultMask selects a default: 1, 2, 4, 8 and 16 map to name, asc, 50,
         * nameOrEmail and page 1; for example, mask 5 defaults only sortField and pagePerLength.
         */
        public static Call searchContact(ContactsApi api, String sortField, String sortDirection, String pagePerLength, String filterType, String pageIndex, String filterSearch, int defaultMask, Object defaultsMarker) {
            // A non-null marker signals a super call, which this bridge refuses.
            if (defaultsMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: searchContact");
            } else {
                return api.searchContact((defaultMask & 1) != 0 ? "name" : sortField, (defaultMask & 2) != 0 ? "asc" : sortDirection, (defaultMask & 4) != 0 ? "50" : pagePerLength, (defaultMask & 8) != 0 ? "nameOrEmail" : filterType, (defaultMask & 16) != 0 ? "1" : pageIndex, filterSearch);
            }
        }
    }
}
