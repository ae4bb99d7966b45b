/*
 * Injects a ContactsApi into NaverContacts through setContactsApi, wrapped as a Lazy.
 */
package com.nhn.android.calendar.common.navercontacts;

import com.nhn.android.calendar.api.contacts.ContactsApi;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class NaverContacts_MembersInjector implements MembersInjector<NaverContacts> {
  private final Provider<ContactsApi> contactsApiProvider;

  public NaverContacts_MembersInjector(Provider<ContactsApi> contactsApiProvider) {
    this.contactsApiProvider = contactsApiProvider;
  }

  public static MembersInjector<NaverContacts> create(Provider<ContactsApi> contactsApiProvider) {
    return new NaverContacts_MembersInjector(contactsApiProvider);
  }

  @Override
  public void injectMembers(NaverContacts instance) {
    // DoubleCheck.lazy defers the provider call until the first get(). Every later call returns
    // that same instance.
    injectContactsApi(instance, DoubleCheck.lazy(contactsApiProvider));
  }

  public static void injectContactsApi(NaverContacts instance, Lazy<ContactsApi> contactsApi) {
    instance.setContactsApi(contactsApi);
  }
}
