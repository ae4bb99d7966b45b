/*
 * Dagger factory that builds RetrofitInviteeNetwork from a ContactsApi provider, with each get()
 * pulling the API from the provider and calling the constructor.
 */
package com.nhn.android.calendar.core.mobile.network.datasource.invitee;

import com.nhn.android.calendar.core.network.api.contacts.ContactsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope recorded here is applied by the component around this factory; get() itself
 * creates a new instance on each call.
 */
@ScopeMetadata(value="javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RetrofitInviteeNetwork_Factory implements Factory<RetrofitInviteeNetwork> {
    private final Provider<ContactsApi> contactsApiProvider;

    public RetrofitInviteeNetwork_Factory(Provider<ContactsApi> contactsApiProvider) {
        this.contactsApiProvider = contactsApiProvider;
    }

    public static RetrofitInviteeNetwork_Factory create(Provider<ContactsApi> contactsApiProvider) {
        return new RetrofitInviteeNetwork_Factory(contactsApiProvider);
    }

    public static RetrofitInviteeNetwork_Factory createWithJavaxProvider(javax.inject.Provider<ContactsApi> contactsApiProvider) {
        // Converts a javax.inject Provider into Dagger's Provider, so the same factory serves
        // both.
        return new RetrofitInviteeNetwork_Factory(Providers.asDaggerProvider(contactsApiProvider));
    }

    public static RetrofitInviteeNetwork newInstance(ContactsApi contactsApi) {
        // Direct construction for when a ContactsApi is already available.
        return new RetrofitInviteeNetwork(contactsApi);
    }

    @Override
    public RetrofitInviteeNetwork get() {
        return RetrofitInviteeNetwork_Factory.newInstance(this.contactsApiProvider.get());
    }
}
