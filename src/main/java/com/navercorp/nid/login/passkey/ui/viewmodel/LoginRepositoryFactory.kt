package com.navercorp.nid.login.passkey.ui.viewmodel

import com.navercorp.nid.login.NidLoginFeatureModule

/**
 * LoginRepository 생성 팩토리.
 *
 * - [NidLoginFeatureModule.provideLoginRepository] 사용
 */
val LoginRepositoryFactory = {
    NidLoginFeatureModule.provideLoginRepository()
}
