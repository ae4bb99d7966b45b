/*
 * Builds a scrolling test screen that renders the same briefing item layout many times, each time
 * filling the message with text that BriefingTextHelper produces for one sample title and one
 * locale. onCreate inflates the screen and then runs three section builders, which add views to
 * binding.container in this order: anniversary, to-do, habit. Each sample goes through
 * createLocalizedContext to get resources for its locale, then through one of three sample view
 * factories that place the helper's text into an inflated BriefingItemBinding. Building the
 * localized contexts calls setLocale on the application resources' configuration, and
 * resetSystemLocale runs last to set that configuration back to Locale.getDefault().
 */
package com.nhn.android.calendar.feature.setting.developeroptions.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.nhn.android.calendar.CalendarApplication2
import com.nhn.android.calendar.briefing.BriefingTextHelper
import databinding.BriefingItemBinding
import databinding.BriefingTextTestBinding
import java.util.Locale

/**
 * Everything is built in onCreate; the activity holds no state apart from the binding, and it
 * never removes or rebuilds the sample views.
 */
class BriefingTextTestActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any section builder runs; the builders read binding.container,
     * so calling one earlier would throw UninitializedPropertyAccessException.
     */
    private lateinit var binding: BriefingTextTestBinding

    /**
     * Adds 42 views: one section title, then six groups (spaced English, unspaced English, spaced
     * Korean, unspaced Korean, Japanese, Chinese), each with a group title and five samples.
     * Spacers go between groups only, so there are five of them and none after the Chinese group.
     */
    private fun addAnniversaryBriefingSamples() {
        // Plain label factory, defined again in the same form inside each section builder; its
        // views use the activity context, so labels keep the device language rather than the
        // sample locale.
        val titleView: (String) -> View = { titleText: String ->
            TextView(this).apply {
                layoutParams = createWrapContentLayoutParams()
                text = titleText
            }
        }

        // The same text is rendered under five locales so that the only thing changing between
        // rows is the localized wording that the helper wraps around the title.
        binding.container.apply {
            addView(titleView("기념일 브리핑")) // 제목

            addView(titleView("영어 제목")) // 영어 브리핑
            // The locale order is the same in every group and section: English, Korean, Japanese,
            // Simplified Chinese, Traditional Chinese.
            addView(createBriefingSampleView("THIS IS A VERY LONG NAME WHICH IS WRITTEN IN ENGLISH", Locale.ENGLISH))
            // 다국어 영어 브리핑
            addView(createBriefingSampleView("THIS IS A VERY LONG NAME WHICH IS WRITTEN IN ENGLISH", Locale.KOREAN))
            addView(createBriefingSampleView("THIS IS A VERY LONG NAME WHICH IS WRITTEN IN ENGLISH", Locale.JAPANESE))
            addView(createBriefingSampleView("THIS IS A VERY LONG NAME WHICH IS WRITTEN IN ENGLISH", Locale.SIMPLIFIED_CHINESE))
            addView(createBriefingSampleView("THIS IS A VERY LONG NAME WHICH IS WRITTEN IN ENGLISH", Locale.TRADITIONAL_CHINESE))
            // ViewGroup.addView(child, width, height) takes pixel sizes, so this adds an empty
            // child 0 px wide and 10 px tall that only separates groups.
            addView(View(this@BriefingTextTestActivity), 0, 10) // 여백

            addView(titleView("영어 제목 띄어쓰기 없이")) // 영어 브리핑 띄어쓰기 없이
            // The unspaced variant has no word breaks, so line wrapping has to split the title
            // mid-word; it sits next to the spaced variant above so the two can be compared.
            addView(createBriefingSampleView("THISISAVERYLONGNAMEWHICHISWRITTENINENGLISH", Locale.ENGLISH))
            // 다국어 영어 브리핑 띄어쓰기 없이
            addView(createBriefingSampleView("THISISAVERYLONGNAMEWHICHISWRITTENINENGLISH", Locale.KOREAN))
            addView(createBriefingSampleView("THISISAVERYLONGNAMEWHICHISWRITTENINENGLISH", Locale.JAPANESE))
            addView(createBriefingSampleView("THISISAVERYLONGNAMEWHICHISWRITTENINENGLISH", Locale.SIMPLIFIED_CHINESE))
            addView(createBriefingSampleView("THISISAVERYLONGNAMEWHICHISWRITTENINENGLISH", Locale.TRADITIONAL_CHINESE))
            addView(View(this@BriefingTextTestActivity), 0, 10) // 여백

            addView(titleView("한국어 제목")) // 한국어 브리핑
            addView(createBriefingSampleView("김수한무 거북이와 두루미 삼천갑자 동방삭 치치카포 사리사리센타 워리워리 세브리깡", Locale.ENGLISH))
            // 다국어 한국어 브리핑
            addView(createBriefingSampleView("김수한무 거북이와 두루미 삼천갑자 동방삭 치치카포 사리사리센타 워리워리 세브리깡", Locale.KOREAN))
            addView(createBriefingSampleView("김수한무 거북이와 두루미 삼천갑자 동방삭 치치카포 사리사리센타 워리워리 세브리깡", Locale.JAPANESE))
            addView(createBriefingSampleView("김수한무 거북이와 두루미 삼천갑자 동방삭 치치카포 사리사리센타 워리워리 세브리깡", Locale.SIMPLIFIED_CHINESE))
            addView(createBriefingSampleView("김수한무 거북이와 두루미 삼천갑자 동방삭 치치카포 사리사리센타 워리워리 세브리깡", Locale.TRADITIONAL_CHINESE))
            addView(View(this@BriefingTextTestActivity), 0, 10) // 여백

            addView(titleView("한국어 제목 띄어쓰기 없이")) // 한국어 브리핑 띄어쓰기 없이
            addView(createBriefingSampleView("김수한무거북이와두루미삼천갑자동방삭치치카포사리사리센타워리워리세브리깡", Locale.ENGLISH))
            // 다국어 한국어 브리핑 띄어쓰기 없이
            addView(createBriefingSampleView("김수한무거북이와두루미삼천갑자동방삭치치카포사리사리센타워리워리세브리깡", Locale.KOREAN))
            addView(createBriefingSampleView("김수한무거북이와두루미삼천갑자동방삭치치카포사리사리센타워리워리세브리깡", Locale.JAPANESE))
            addView(createBriefingSampleView("김수한무거북이와두루미삼천갑자동방삭치치카포사리사리센타워리워리세브리깡", Locale.SIMPLIFIED_CHINESE))
            addView(createBriefingSampleView("김수한무거북이와두루미삼천갑자동방삭치치카포사리사리센타워리워리세브리깡", Locale.TRADITIONAL_CHINESE))
            addView(View(this@BriefingTextTestActivity), 0, 10) // 여백

            addView(titleView("일본어 제목")) // 일본어 브리핑
            addView(createBriefingSampleView("映画を見る前にポップコーンとコーラを買います", Locale.ENGLISH))
            // 다국어 일본어 브리핑
            addView(createBriefingSampleView("映画を見る前にポップコーンとコーラを買います", Locale.KOREAN))
            addView(createBriefingSampleView("映画を見る前にポップコーンとコーラを買います", Locale.JAPANESE))
            addView(createBriefingSampleView("映画を見る前にポップコーンとコーラを買います", Locale.SIMPLIFIED_CHINESE))
            addView(createBriefingSampleView("映画を見る前にポップコーンとコーラを買います", Locale.TRADITIONAL_CHINESE))
            addView(View(this@BriefingTextTestActivity), 0, 10) // 여백

            addView(titleView("중국어 제목")) // 중국어 브리핑
            addView(createBriefingSampleView("我骑自行车去游泳池游泳我骑自行车去游泳池游泳", Locale.ENGLISH))
            // 다국어 중국어 브리핑
            addView(createBriefingSampleView("我骑自行车去游泳池游泳我骑自行车去游泳池游泳", Locale.KOREAN))
            addView(createBriefingSampleView("我骑自行车去游泳池游泳我骑自行车去游泳池游泳", Locale.JAPANESE))
            addView(createBriefingSampleView("我骑自行车去游泳池游泳我骑自行车去游泳池游泳", Locale.SIMPLIFIED_CHINESE))
            addView(createBriefingSampleView("我骑自行车去游泳池游泳我骑自行车去游泳池游泳", Locale.TRADITIONAL_CHINESE))
        }
    }

    /**
     * Follows the same 42-view layout as the anniversary section, but each sample comes from
     * createEllipsizedSampleView, so the message text is built by getHabitBriefingText.
     */
    private fun addHabitBriefingSamples() {
        val titleView: (String) -> View = { titleText: String ->
            TextView(this).apply {
                layoutParams = createWrapContentLayoutParams()
                text = titleText
            }
        }

        binding.container.apply {
            addView(titleView("습관 브리핑")) // 제목

            addView(titleView("영어 제목")) // 영어 브리핑
            // Each call builds its own localized context and item binding; nothing is cached
            // between rows.
            addView(createEllipsizedSampleView("THIS IS A VERY LONG NAME WHICH IS WRITTEN IN ENGLISH", Locale.ENGLISH))
            // 다국어 영어 브리핑
            addView(createEllipsizedSampleView("THIS IS A VERY LONG NAME WHICH IS WRITTEN IN ENGLISH", Locale.KOREAN))
            addView(createEllipsizedSampleView("THIS IS A VERY LONG NAME WHICH IS WRITTEN IN ENGLISH", Locale.JAPANESE))
            addView(createEllipsizedSampleView("THIS IS A VERY LONG NAME WHICH IS WRITTEN IN ENGLISH", Locale.SIMPLIFIED_CHINESE))
            addView(createEllipsizedSampleView("THIS IS A VERY LONG NAME WHICH IS WRITTEN IN ENGLISH", Locale.TRADITIONAL_CHINESE))
            addView(View(this@BriefingTextTestActivity), 0, 10) // 여백

            addView(titleView("영어 제목 띄어쓰기 없이")) // 영어 브리핑 띄어쓰기 없이
            addView(createEllipsizedSampleView("THISISAVERYLONGNAMEWHICHISWRITTENINENGLISH", Locale.ENGLISH))
            // 다국어 영어 브리핑 띄어쓰기 없이
            addView(createEllipsizedSampleView("THISISAVERYLONGNAMEWHICHISWRITTENINENGLISH", Locale.KOREAN))
            addView(createEllipsizedSampleView("THISISAVERYLONGNAMEWHICHISWRITTENINENGLISH", Locale.JAPANESE))
            addView(createEllipsizedSampleView("THISISAVERYLONGNAMEWHICHISWRITTENINENGLISH", Locale.SIMPLIFIED_CHINESE))
            addView(createEllipsizedSampleView("THISISAVERYLONGNAMEWHICHISWRITTENINENGLISH", Locale.TRADITIONAL_CHINESE))
            addView(View(this@BriefingTextTestActivity), 0, 10) // 여백

            addView(titleView("한국어 제목")) // 한국어 브리핑
            addView(createEllipsizedSampleView("김수한무 거북이와 두루미 삼천갑자 동방삭 치치카포 사리사리센타 워리워리 세브리깡", Locale.ENGLISH))
            // 다국어 한국어 브리핑
            addView(createEllipsizedSampleView("김수한무 거북이와 두루미 삼천갑자 동방삭 치치카포 사리사리센타 워리워리 세브리깡", Locale.KOREAN))
            addView(createEllipsizedSampleView("김수한무 거북이와 두루미 삼천갑자 동방삭 치치카포 사리사리센타 워리워리 세브리깡", Locale.JAPANESE))
            addView(createEllipsizedSampleView("김수한무 거북이와 두루미 삼천갑자 동방삭 치치카포 사리사리센타 워리워리 세브리깡", Locale.SIMPLIFIED_CHINESE))
            addView(createEllipsizedSampleView("김수한무 거북이와 두루미 삼천갑자 동방삭 치치카포 사리사리센타 워리워리 세브리깡", Locale.TRADITIONAL_CHINESE))
            addView(View(this@BriefingTextTestActivity), 0, 10) // 여백

            addView(titleView("한국어 제목 띄어쓰기 없이")) // 한국어 브리핑 띄어쓰기 없이
            addView(createEllipsizedSampleView("김수한무거북이와두루미삼천갑자동방삭치치카포사리사리센타워리워리세브리깡", Locale.ENGLISH))
            // 다국어 한국어 브리핑 띄어쓰기 없이
            addView(createEllipsizedSampleView("김수한무거북이와두루미삼천갑자동방삭치치카포사리사리센타워리워리세브리깡", Locale.KOREAN))
            addView(createEllipsizedSampleView("김수한무거북이와두루미삼천갑자동방삭치치카포사리사리센타워리워리세브리깡", Locale.JAPANESE))
            addView(createEllipsizedSampleView("김수한무거북이와두루미삼천갑자동방삭치치카포사리사리센타워리워리세브리깡", Locale.SIMPLIFIED_CHINESE))
            addView(createEllipsizedSampleView("김수한무거북이와두루미삼천갑자동방삭치치카포사리사리센타워리워리세브리깡", Locale.TRADITIONAL_CHINESE))
            addView(View(this@BriefingTextTestActivity), 0, 10) // 여백

            addView(titleView("일본어 제목")) // 일본어 브리핑
            addView(createEllipsizedSampleView("映画を見る前にポップコーンとコーラを買います", Locale.ENGLISH))
            // 다국어 일본어 브리핑
            addView(createEllipsizedSampleView("映画を見る前にポップコーンとコーラを買います", Locale.KOREAN))
            addView(createEllipsizedSampleView("映画を見る前にポップコーンとコーラを買います", Locale.JAPANESE))
            addView(createEllipsizedSampleView("映画を見る前にポップコーンとコーラを買います", Locale.SIMPLIFIED_CHINESE))
            addView(createEllipsizedSampleView("映画を見る前にポップコーンとコーラを買います", Locale.TRADITIONAL_CHINESE))
            addView(View(this@BriefingTextTestActivity), 0, 10) // 여백

            addView(titleView("중국어 제목")) // 중국어 브리핑
            addView(createEllipsizedSampleView("我骑自行车去游泳池游泳我骑自行车去游泳池游泳", Locale.ENGLISH))
            // 다국어 중국어 브리핑
            addView(createEllipsizedSampleView("我骑自行车去游泳池游泳我骑自行车去游泳池游泳", Locale.KOREAN))
            addView(createEllipsizedSampleView("我骑自行车去游泳池游泳我骑自行车去游泳池游泳", Locale.JAPANESE))
            addView(createEllipsizedSampleView("我骑自行车去游泳池游泳我骑自行车去游泳池游泳", Locale.SIMPLIFIED_CHINESE))
            addView(createEllipsizedSampleView("我骑自行车去游泳池游泳我骑自行车去游泳池游泳", Locale.TRADITIONAL_CHINESE))
        }
    }

    /**
     * Uses the same 42-view layout again with createPlainSampleView, i.e. text from
     * getTodoBriefingText. onCreate calls this before addHabitBriefingSamples, so this section
     * appears on screen between the anniversary and habit sections.
     */
    private fun addTodoBriefingSamples() {
        val titleView: (String) -> View = { titleText: String ->
            TextView(this).apply {
                layoutParams = createWrapContentLayoutParams()
                text = titleText
            }
        }

        binding.container.apply {
            addView(titleView("할일 브리핑")) // 제목

            addView(titleView("영어 제목")) // 영어 브리핑
            // Each sample view gets MATCH_PARENT width from its own MarginLayoutParams, while
            // group titles wrap their content.
            addView(createPlainSampleView("THIS IS A VERY LONG NAME WHICH IS WRITTEN IN ENGLISH", Locale.ENGLISH))
            // 다국어 영어 브리핑
            addView(createPlainSampleView("THIS IS A VERY LONG NAME WHICH IS WRITTEN IN ENGLISH", Locale.KOREAN))
            addView(createPlainSampleView("THIS IS A VERY LONG NAME WHICH IS WRITTEN IN ENGLISH", Locale.JAPANESE))
            addView(createPlainSampleView("THIS IS A VERY LONG NAME WHICH IS WRITTEN IN ENGLISH", Locale.SIMPLIFIED_CHINESE))
            addView(createPlainSampleView("THIS IS A VERY LONG NAME WHICH IS WRITTEN IN ENGLISH", Locale.TRADITIONAL_CHINESE))
            addView(View(this@BriefingTextTestActivity), 0, 10) // 여백

            addView(titleView("영어 제목 띄어쓰기 없이")) // 영어 브리핑 띄어쓰기 없이
            addView(createPlainSampleView("THISISAVERYLONGNAMEWHICHISWRITTENINENGLISH", Locale.ENGLISH))
            // 다국어 영어 브리핑 띄어쓰기 없이
            addView(createPlainSampleView("THISISAVERYLONGNAMEWHICHISWRITTENINENGLISH", Locale.KOREAN))
            addView(createPlainSampleView("THISISAVERYLONGNAMEWHICHISWRITTENINENGLISH", Locale.JAPANESE))
            addView(createPlainSampleView("THISISAVERYLONGNAMEWHICHISWRITTENINENGLISH", Locale.SIMPLIFIED_CHINESE))
            addView(createPlainSampleView("THISISAVERYLONGNAMEWHICHISWRITTENINENGLISH", Locale.TRADITIONAL_CHINESE))
            addView(View(this@BriefingTextTestActivity), 0, 10) // 여백

            addView(titleView("한국어 제목")) // 한국어 브리핑
            addView(createPlainSampleView("김수한무 거북이와 두루미 삼천갑자 동방삭 치치카포 사리사리센타 워리워리 세브리깡", Locale.ENGLISH))
            // 다국어 한국어 브리핑
            addView(createPlainSampleView("김수한무 거북이와 두루미 삼천갑자 동방삭 치치카포 사리사리센타 워리워리 세브리깡", Locale.KOREAN))
            addView(createPlainSampleView("김수한무 거북이와 두루미 삼천갑자 동방삭 치치카포 사리사리센타 워리워리 세브리깡", Locale.JAPANESE))
            addView(createPlainSampleView("김수한무 거북이와 두루미 삼천갑자 동방삭 치치카포 사리사리센타 워리워리 세브리깡", Locale.SIMPLIFIED_CHINESE))
            addView(createPlainSampleView("김수한무 거북이와 두루미 삼천갑자 동방삭 치치카포 사리사리센타 워리워리 세브리깡", Locale.TRADITIONAL_CHINESE))
            addView(View(this@BriefingTextTestActivity), 0, 10) // 여백

            addView(titleView("한국어 제목 띄어쓰기 없이")) // 한국어 브리핑 띄어쓰기 없이
            addView(createPlainSampleView("김수한무거북이와두루미삼천갑자동방삭치치카포사리사리센타워리워리세브리깡", Locale.ENGLISH))
            // 다국어 한국어 브리핑 띄어쓰기 없이
            addView(createPlainSampleView("김수한무거북이와두루미삼천갑자동방삭치치카포사리사리센타워리워리세브리깡", Locale.KOREAN))
            addView(createPlainSampleView("김수한무거북이와두루미삼천갑자동방삭치치카포사리사리센타워리워리세브리깡", Locale.JAPANESE))
            addView(createPlainSampleView("김수한무거북이와두루미삼천갑자동방삭치치카포사리사리센타워리워리세브리깡", Locale.SIMPLIFIED_CHINESE))
            addView(createPlainSampleView("김수한무거북이와두루미삼천갑자동방삭치치카포사리사리센타워리워리세브리깡", Locale.TRADITIONAL_CHINESE))
            addView(View(this@BriefingTextTestActivity), 0, 10) // 여백

            addView(titleView("일본어 제목")) // 일본어 브리핑
            addView(createPlainSampleView("映画を見る前にポップコーンとコーラを買います", Locale.ENGLISH))
            // 다국어 일본어 브리핑
            addView(createPlainSampleView("映画を見る前にポップコーンとコーラを買います", Locale.KOREAN))
            addView(createPlainSampleView("映画を見る前にポップコーンとコーラを買います", Locale.JAPANESE))
            addView(createPlainSampleView("映画を見る前にポップコーンとコーラを買います", Locale.SIMPLIFIED_CHINESE))
            addView(createPlainSampleView("映画を見る前にポップコーンとコーラを買います", Locale.TRADITIONAL_CHINESE))
            addView(View(this@BriefingTextTestActivity), 0, 10) // 여백

            addView(titleView("중국어 제목")) // 중국어 브리핑
            addView(createPlainSampleView("我骑自行车去游泳池游泳我骑自行车去游泳池游泳", Locale.ENGLISH))
            // 다국어 중국어 브리핑
            addView(createPlainSampleView("我骑自行车去游泳池游泳我骑自行车去游泳池游泳", Locale.KOREAN))
            addView(createPlainSampleView("我骑自行车去游泳池游泳我骑自行车去游泳池游泳", Locale.JAPANESE))
            addView(createPlainSampleView("我骑自行车去游泳池游泳我骑自行车去游泳池游泳", Locale.SIMPLIFIED_CHINESE))
            addView(createPlainSampleView("我骑自行车去游泳池游泳我骑自行车去游泳池游泳", Locale.TRADITIONAL_CHINESE))
        }
    }

    /**
     * Shared by every title lambda; each call returns a new params object, because one
     * LayoutParams instance should not be attached to several views.
     */
    private fun createWrapContentLayoutParams() = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
    )

    /**
     * Returns a context whose resources resolve strings for the given language and country. Only
     * its resources are used, by the sample factories, to produce message text; the views
     * themselves are still created from the activity.
     */
    private fun createLocalizedContext(language: String, country: String): Context {
        // The locale is rebuilt from language and country only. For example,
        // Locale.SIMPLIFIED_CHINESE gives ("zh", "CN"), while Locale.ENGLISH gives ("en", ""), so
        // resources with no region qualifier are chosen.
        val locale = Locale(language, country)
        // Obtained from the application context rather than the activity, so the locale is changed
        // on the application resources' configuration and not on this activity's.
        var configuration = CalendarApplication2.getContext().resources.configuration
        // Calling setLocale here mutates this configuration object, which is why resetSystemLocale
        // runs after every section has been built.
        configuration.setLocale(locale)
        // createConfigurationContext returns a separate context built from the configuration as it
        // is at this moment; later setLocale calls for other samples do not change the resources
        // this context has already resolved.
        return CalendarApplication2.getContext().createConfigurationContext(configuration)
    }

    /**
     * Builds one anniversary sample. The title and the localized resources are passed to
     * getAnniversaryBriefingText, and the result is shown in a briefing item wrapped in a
     * FrameLayout.
     */
    private fun createBriefingSampleView(title: String, locale: Locale): View {
        // Resolves the text before any view is built, so a failure in the helper means no view is
        // added for this row.
        val context = createLocalizedContext(locale.language, locale.country)
        val text = BriefingTextHelper.getAnniversaryBriefingText(title, context.resources)
        // The wrapper FrameLayout and the inflated item use the activity context and the
        // activity's layoutInflater, so only the message string follows the sample locale.
        return FrameLayout(this).apply {
            // These params are given to the wrapper, not the item. The container applies them when
            // addView is called in the section builder.
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            ).apply {
                // setMargins works in pixels. Left and right pass back the fields' current values,
                // which are zero on a freshly built MarginLayoutParams, so only the 10 px top and
                // bottom gaps change.
                setMargins(
                    leftMargin,
                    10,
                    rightMargin,
                    10,
                )
            }
            // Inflating without a parent, then adding the root here, means the item's root layout
            // params are created by this FrameLayout when it is added.
            addView(
                BriefingItemBinding.inflate(layoutInflater).apply {
                    // Only the start image and the message stay visible. Place, bottom padding and
                    // image are GONE, so the row's height depends only on how the message text
                    // wraps.
                    briefingStartImage.visibility = View.VISIBLE // 브리핑 시작 이미지
                    briefingMessage.text = text // 브리핑 본문
                    briefingPlace.visibility = View.GONE // 브리핑 장소
                    briefingMessageBottomPadding.visibility = View.GONE // 브리핑 하단 여백
                    briefingImage.visibility = View.GONE // 브리핑 이미지
                }.root,
            )
        }
    }

    /**
     * Same wrapper and item setup as createBriefingSampleView, except that the text comes from
     * getHabitBriefingText and the binding is kept in a local so its root can be invalidated after
     * it is added.
     */
    private fun createEllipsizedSampleView(title: String, locale: Locale): View {
        val context = createLocalizedContext(locale.language, locale.country)
        // Every habit sample passes the same fixed argument, 90, so the rows differ only in title
        // and locale.
        val text = BriefingTextHelper.getHabitBriefingText(title, 90, context.resources)
        return FrameLayout(this).apply {
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            ).apply {
                setMargins(
                    leftMargin,
                    10,
                    rightMargin,
                    10,
                )
            }
            // Kept in a named val rather than inlined, because the root is used again after
            // addView.
            val itemBinding = BriefingItemBinding.inflate(layoutInflater).apply {
                briefingStartImage.visibility = View.VISIBLE // 브리핑 시작 이미지
                briefingMessage.text = text // 브리핑 본문
                briefingPlace.visibility = View.GONE // 브리핑 장소
                briefingMessageBottomPadding.visibility = View.GONE // 브리핑 하단 여백
                briefingImage.visibility = View.GONE // 브리핑 이미지
            }
            // Each call inflates a new binding, so each sample row gets its own view tree.
            addView(itemBinding.root)
            // invalidate and requestLayout only schedule a redraw and a layout pass; the view is
            // not attached to the container yet, so they take effect later, together with the item
            // root calls below.
            invalidate()
            requestLayout()
            itemBinding.root.invalidate()
            itemBinding.root.requestLayout()
        }
    }

    /**
     * Same structure as createBriefingSampleView, but the text comes from getTodoBriefingText,
     * which takes only the title and the localized resources.
     */
    private fun createPlainSampleView(title: String, locale: Locale): View {
        val context = createLocalizedContext(locale.language, locale.country)
        // The helper call is the only step that differs between the three factories; the wrapper,
        // margins and visibility settings are identical.
        val text = BriefingTextHelper.getTodoBriefingText(title, context.resources)
        return FrameLayout(this).apply {
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            ).apply {
                setMargins(
                    leftMargin,
                    10,
                    rightMargin,
                    10,
                )
            }
            addView(
                BriefingItemBinding.inflate(layoutInflater).apply {
                    briefingStartImage.visibility = View.VISIBLE // 브리핑 시작 이미지
                    briefingMessage.text = text // 브리핑 본문
                    briefingPlace.visibility = View.GONE // 브리핑 장소
                    briefingMessageBottomPadding.visibility = View.GONE // 브리핑 하단 여백
                    briefingImage.visibility = View.GONE // 브리핑 이미지
                }.root,
            )
        }
    }

    /**
     * Sets the application resources' configuration back to the default JVM locale after the
     * localized contexts have called setLocale on it.
     */
    private fun resetSystemLocale() {
        // Locale.getDefault() is read here at the end, so whatever default is in effect when
        // onCreate finishes is the locale written back.
        val systemLocale = Locale.getDefault()
        // Only the configuration object is updated here; contexts already created by
        // createLocalizedContext keep the resources they resolved.
        CalendarApplication2.getContext().resources.configuration.setLocale(systemLocale)
    }

    /**
     * Order matters: the binding must exist before the section builders run, and the locale reset
     * must come after all of them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setContentView runs inside also, so binding and the visible root are the same inflated
        // tree that the builders add to.
        binding = BriefingTextTestBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        // The three builders append in call order, so the on-screen order is anniversary, to-do,
        // habit.
        addAnniversaryBriefingSamples()
        addTodoBriefingSamples()
        addHabitBriefingSamples()
        // Runs only after every sample has called createLocalizedContext; if it were moved
        // earlier, later samples would set the configuration's locale again after the reset.
        resetSystemLocale()
    }
}
