package com.navercorp.nid.idp.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.navercorp.nid.login.databinding.NidSocialLoginRoundButtonBinding

/**
 * SSO 간편로그인에서 원형의 id provider 버튼에 대한 Wrapper button class.
 * Applications don't use this class directly.
 */
class NidSocialLoginRoundButton : ConstraintLayout{

    private val binding: NidSocialLoginRoundButtonBinding

    constructor(context: Context): super(context){
        // The inflated layout is attached to this view, so binding.root lives inside the wrapper.
        // Both constructors must inflate it, because every method below reads from binding.
        binding = NidSocialLoginRoundButtonBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet): super(context, attrs){
        binding = NidSocialLoginRoundButtonBinding.inflate(LayoutInflater.from(context), this, true)
    }


    /**
     * 클릭 리스너를 설정한다.
     *
     * @param listener 클릭 리스너
     */
    fun setClickListener(listener: View.OnClickListener) {
        // The listener goes on the inflated root, not on this wrapper.
        binding.root.setOnClickListener(listener)
    }

    /**
     * 버튼의 아이콘과 특정한 아이콘과 연관된 설명을 설정한다.
     *
     * @param drawable 버튼의 아이콘
     * @param description 버튼의 아이콘과 연관된 설명
     */
    fun setIcon(@DrawableRes drawable: Int, @StringRes description: Int) {
        // The icon is set as the logo's background, not its image content.
        binding.logo.background = AppCompatResources.getDrawable(binding.root.context, drawable)
        binding.logo.contentDescription = binding.root.context.getString(description)
    }

    /**
     * 접근성 중요도를 설정한다.
     * 내부적으로 가진 view 각각에 설정한다.
     *
     * @param mode 접근성 중요도
     */
    override fun setImportantForAccessibility(mode: Int) {
        // The mode is applied to the wrapper first, then copied to the inner root and logo, so all
        // three share one accessibility setting.
        super.setImportantForAccessibility(mode)
        @Suppress("SENSELESS_COMPARISON")
        if (binding == null) return
        binding.root.importantForAccessibility = mode
        binding.logo.importantForAccessibility = mode
    }


}
