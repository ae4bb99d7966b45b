package com.navercorp.nid.login.passkey.ui.viewmodel

import com.navercorp.nid.login.NidLoginFeatureModule

/**
 * PasskeyRepository 생성 팩토리.
 *
 * - [NidLoginFeatureModule.providePasskeyRepository] 사용
 */
val PasskeyRepositoryFactory = {
    NidLoginFeatureModule.providePasskeyRepository()
}
