/*
 * Contract for one identity provider's login: init sets it up, idpInfo describes it as a NidIDP,
 * login gives the Intent to launch, and onActivityResult maps the returned activity result to a
 * nullable Intent.
 */
package com.navercorp.nid.idp.domain.usecase;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Keep;

import com.navercorp.nid.idp.domain.vo.NidIDP;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public interface IDProviderAction {

    void init();

    @NotNull
    NidIDP idpInfo();

    @Nullable
    Intent login(@NotNull Context context);

    @Nullable
    Intent onActivityResult(int requestCode, int resultCode, @Nullable Intent data);
}
