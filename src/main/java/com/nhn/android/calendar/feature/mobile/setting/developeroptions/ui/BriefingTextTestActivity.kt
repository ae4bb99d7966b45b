/*
 * Fills a developer screen with sample briefing rows so that the anniversary, to-do and habit
 * briefing texts can be compared across five locales and several kinds of title. onCreate inflates
 * the layout. Three builder methods then append headings, rows and spacers to binding.container in
 * a fixed order. For each row, an item factory builds a context whose configuration carries the
 * row's locale and asks BriefingTextManager for the text using that context's resources. It then
 * puts the text into an inflated day-view briefing item wrapped in a FrameLayout. The locale is
 * set on the object returned by resources.configuration, so resetLocaleToDefault runs after all
 * rows are built to put the default locale back on that object.
 */
package com.nhn.android.calendar.feature.mobile.setting.developeroptions.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.nhn.android.calendar.core.mobile.ui.extension.applyInsetsAsPadding
import com.nhn.android.calendar.feature.mobile.dayview.briefing.BriefingTextManager
import com.nhn.android.calendar.feature.mobile.dayview.databinding.DayViewBriefingItemBinding
import com.nhn.android.calendar.feature.mobile.setting.databinding.ActivityBriefingTextTestBinding
import java.util.Locale

/**
 * onCreate is the only entry point. After it returns the screen is static, because this class adds
 * no listeners, adapters or later updates to any view.
 */
class BriefingTextTestActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any builder runs. Every builder and setupEdgeToEdge read it, so
     * calling any of them earlier would throw UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityBriefingTextTestBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and before setContentView, so the window already draws behind
        // the system bars when the content is attached. The root's inset handling is attached
        // last, in setupEdgeToEdge.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        binding = ActivityBriefingTextTestBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // These three calls set the order of the sections on screen: anniversary, then to-do, then
        // habit. Each one only appends to the same container and never clears it, so calling a
        // builder a second time would add a duplicate copy of its section below the others.
        buildAnniversaryBriefingViews()
        buildTodoBriefingViews()
        buildHabitBriefingViews()
        // This call must stay after all three builders. Every row's createLocalizedContext set
        // that row's locale on resources.configuration. The last row built is the Traditional
        // Chinese habit row, so the configuration still holds zh_TW here until Locale.getDefault()
        // replaces it.
        resetLocaleToDefault()
        setupEdgeToEdge()
    }

    /**
     * Appends the anniversary section: one section heading, then six title groups. Each group has
     * a sub-heading and five rows. The groups are English with and without spaces, Korean with and
     * without spaces, Japanese, and Chinese. Within every group the rows always follow the same
     * locale order: English, Korean, Japanese, Simplified Chinese, Traditional Chinese.
     */
    private fun buildAnniversaryBriefingViews() {
        with(binding.container) {
            // Headings are plain TextViews with default styling and wrap-content size. They stand
            // apart from rows only because they are not wrapped in a briefing item.
            addView(TextView(this@BriefingTextTestActivity).apply {
                layoutParams = createWrapContentLayoutParams()
                text = "기념일 브리핑"
            })
            addView(TextView(this@BriefingTextTestActivity).apply {
                layoutParams = createWrapContentLayoutParams()
                text = "영어 제목"
            })
            // Across these five rows only the locale changes while the title stays the same. Any
            // difference between them therefore comes from the resources of that locale that
            // BriefingTextManager reads.
            addView(createAnniversaryItemView("THIS IS A VERY LONG NAME WHICH IS WRITTEN IN ENGLISH", Locale.ENGLISH))
            addView(createAnniversaryItemView("THIS IS A VERY LONG NAME WHICH IS WRITTEN IN ENGLISH", Locale.KOREAN))
            addView(createAnniversaryItemView("THIS IS A VERY LONG NAME WHICH IS WRITTEN IN ENGLISH", Locale.JAPANESE))
            addView(createAnniversaryItemView("THIS IS A VERY LONG NAME WHICH IS WRITTEN IN ENGLISH", Locale.SIMPLIFIED_CHINESE))
            addView(createAnniversaryItemView("THIS IS A VERY LONG NAME WHICH IS WRITTEN IN ENGLISH", Locale.TRADITIONAL_CHINESE))
            // ViewGroup.addView(child, width, height) gives this empty View layout params of 0 by
            // 10 pixels. It shows nothing and only adds a 10-pixel vertical gap before the next
            // title group.
            addView(View(this@BriefingTextTestActivity), 0, 10)
            addView(TextView(this@BriefingTextTestActivity).apply {
                layoutParams = createWrapContentLayoutParams()
                text = "영어 제목 띄어쓰기 없이"
            })
            // Same English text as the group above with every space removed, so the two groups can
            // be compared row by row for the same locale.
            addView(createAnniversaryItemView("THISISAVERYLONGNAMEWHICHISWRITTENINENGLISH", Locale.ENGLISH))
            addView(createAnniversaryItemView("THISISAVERYLONGNAMEWHICHISWRITTENINENGLISH", Locale.KOREAN))
            addView(createAnniversaryItemView("THISISAVERYLONGNAMEWHICHISWRITTENINENGLISH", Locale.JAPANESE))
            addView(createAnniversaryItemView("THISISAVERYLONGNAMEWHICHISWRITTENINENGLISH", Locale.SIMPLIFIED_CHINESE))
            addView(createAnniversaryItemView("THISISAVERYLONGNAMEWHICHISWRITTENINENGLISH", Locale.TRADITIONAL_CHINESE))
            addView(View(this@BriefingTextTestActivity), 0, 10)


            addView(TextView(this@BriefingTextTestActivity).apply {
                layoutParams = createWrapContentLayoutParams()
                text = "한국어 제목"
            })
            addView(createAnniversaryItemView("김수한무 거북이와 두루미 삼천갑자 동방삭 치치카포 사리사리센타 워리워리 세브리깍", Locale.ENGLISH))
            addView(createAnniversaryItemView("김수한무 거북이와 두루미 삼천갑자 동방삭 치치카포 사리사리센타 워리워리 세브리깍", Locale.KOREAN))
            addView(createAnniversaryItemView("김수한무 거북이와 두루미 삼천갑자 동방삭 치치카포 사리사리센타 워리워리 세브리깍", Locale.JAPANESE))
            addView(createAnniversaryItemView("김수한무 거북이와 두루미 삼천갑자 동방삭 치치카포 사리사리센타 워리워리 세브리깍", Locale.SIMPLIFIED_CHINESE))
            addView(createAnniversaryItemView("김수한무 거북이와 두루미 삼천갑자 동방삭 치치카포 사리사리센타 워리워리 세브리깍", Locale.TRADITIONAL_CHINESE))
            addView(View(this@BriefingTextTestActivity), 0, 10)
            addView(TextView(this@BriefingTextTestActivity).apply {
                layoutParams = createWrapContentLayoutParams()
                text = "한국어 제목 띄어쓰기 없이"
            })
            // Same Korean text as the group above with every space removed, laid out in the same
            // locale order as every other group.
            addView(createAnniversaryItemView("김수한무거북이와두루미삼천갑자동방삭치치카포사리사리센타워리워리세브리깍", Locale.ENGLISH))
            addView(createAnniversaryItemView("김수한무거북이와두루미삼천갑자동방삭치치카포사리사리센타워리워리세브리깍", Locale.KOREAN))
            addView(createAnniversaryItemView("김수한무거북이와두루미삼천갑자동방삭치치카포사리사리센타워리워리세브리깍", Locale.JAPANESE))
            addView(createAnniversaryItemView("김수한무거북이와두루미삼천갑자동방삭치치카포사리사리센타워리워리세브리깍", Locale.SIMPLIFIED_CHINESE))
            addView(createAnniversaryItemView("김수한무거북이와두루미삼천갑자동방삭치치카포사리사리센타워리워리세브리깍", Locale.TRADITIONAL_CHINESE))
            addView(View(this@BriefingTextTestActivity), 0, 10)

            addView(TextView(this@BriefingTextTestActivity).apply {
                layoutParams = createWrapContentLayoutParams()
                text = "일본어 제목"
            })
            addView(createAnniversaryItemView("映画を見る前にポップコーンとコーラを買います", Locale.ENGLISH))
            addView(createAnniversaryItemView("映画を見る前にポップコーンとコーラを買います", Locale.KOREAN))
            addView(createAnniversaryItemView("映画を見る前にポップコーンとコーラを買います", Locale.JAPANESE))
            addView(createAnniversaryItemView("映画を見る前にポップコーンとコーラを買います", Locale.SIMPLIFIED_CHINESE))
            addView(createAnniversaryItemView("映画を見る前にポップコーンとコーラを買います", Locale.TRADITIONAL_CHINESE))
            addView(View(this@BriefingTextTestActivity), 0, 10)
            addView(TextView(this@BriefingTextTestActivity).apply {
                layoutParams = createWrapContentLayoutParams()
                text = "중국어 제목"
            })
            addView(createAnniversaryItemView("我骑自行车去游泳池游泳我骑自行车去游泳池游泳", Locale.ENGLISH))
            addView(createAnniversaryItemView("我骑自行车去游泳池游泳我骑自行车去游泳池游泳", Locale.KOREAN))
            addView(createAnniversaryItemView("我骑自行车去游泳池游泳我骑自行车去游泳池游泳", Locale.JAPANESE))
            addView(createAnniversaryItemView("我骑自行车去游泳池游泳我骑自行车去游泳池游泳", Locale.SIMPLIFIED_CHINESE))
            // No spacer follows the last Chinese row, so the next section's heading, added by the
            // next builder call in onCreate, sits directly under it.
            addView(createAnniversaryItemView("我骑自行车去游泳池游泳我骑自行车去游泳池游泳", Locale.TRADITIONAL_CHINESE))
        }
    }

    /**
     * Builds the same six title groups, sub-headings, spacers and locale order as
     * buildAnniversaryBriefingViews, but each row comes from createHabitItemView. onCreate calls
     * it last of the three builders, so its rows end up at the bottom of the container.
     */
    private fun buildHabitBriefingViews() {
        with(binding.container) {
            // Section heading for the habit rows; it follows the to-do section's last Chinese row
            // with no spacer between them.
            addView(TextView(this@BriefingTextTestActivity).apply {
                layoutParams = createWrapContentLayoutParams()
                text = "습관 브리핑"
            })
            addView(TextView(this@BriefingTextTestActivity).apply {
                layoutParams = createWrapContentLayoutParams()
                text = "영어 제목"
            })
            addView(createHabitItemView("THIS IS A VERY LONG NAME WHICH IS WRITTEN IN ENGLISH", Locale.ENGLISH))
            addView(createHabitItemView("THIS IS A VERY LONG NAME WHICH IS WRITTEN IN ENGLISH", Locale.KOREAN))
            addView(createHabitItemView("THIS IS A VERY LONG NAME WHICH IS WRITTEN IN ENGLISH", Locale.JAPANESE))
            addView(createHabitItemView("THIS IS A VERY LONG NAME WHICH IS WRITTEN IN ENGLISH", Locale.SIMPLIFIED_CHINESE))
            addView(createHabitItemView("THIS IS A VERY LONG NAME WHICH IS WRITTEN IN ENGLISH", Locale.TRADITIONAL_CHINESE))
            addView(View(this@BriefingTextTestActivity), 0, 10)
            addView(TextView(this@BriefingTextTestActivity).apply {
                layoutParams = createWrapContentLayoutParams()
                text = "영어 제목 띄어쓰기 없이"
            })
            addView(createHabitItemView("THISISAVERYLONGNAMEWHICHISWRITTENINENGLISH", Locale.ENGLISH))
            addView(createHabitItemView("THISISAVERYLONGNAMEWHICHISWRITTENINENGLISH", Locale.KOREAN))
            addView(createHabitItemView("THISISAVERYLONGNAMEWHICHISWRITTENINENGLISH", Locale.JAPANESE))
            addView(createHabitItemView("THISISAVERYLONGNAMEWHICHISWRITTENINENGLISH", Locale.SIMPLIFIED_CHINESE))
            addView(createHabitItemView("THISISAVERYLONGNAMEWHICHISWRITTENINENGLISH", Locale.TRADITIONAL_CHINESE))
            addView(View(this@BriefingTextTestActivity), 0, 10)


            addView(TextView(this@BriefingTextTestActivity).apply {
                layoutParams = createWrapContentLayoutParams()
                text = "한국어 제목"
            })
            addView(createHabitItemView("김수한무 거북이와 두루미 삼천갑자 동방삭 치치카포 사리사리센타 워리워리 세브리깍", Locale.ENGLISH))
            addView(createHabitItemView("김수한무 거북이와 두루미 삼천갑자 동방삭 치치카포 사리사리센타 워리워리 세브리깍", Locale.KOREAN))
            addView(createHabitItemView("김수한무 거북이와 두루미 삼천갑자 동방삭 치치카포 사리사리센타 워리워리 세브리깍", Locale.JAPANESE))
            addView(createHabitItemView("김수한무 거북이와 두루미 삼천갑자 동방삭 치치카포 사리사리센타 워리워리 세브리깍", Locale.SIMPLIFIED_CHINESE))
            addView(createHabitItemView("김수한무 거북이와 두루미 삼천갑자 동방삭 치치카포 사리사리센타 워리워리 세브리깍", Locale.TRADITIONAL_CHINESE))
            addView(View(this@BriefingTextTestActivity), 0, 10)
            addView(TextView(this@BriefingTextTestActivity).apply {
                layoutParams = createWrapContentLayoutParams()
                text = "한국어 제목 띄어쓰기 없이"
            })
            addView(createHabitItemView("김수한무거북이와두루미삼천갑자동방삭치치카포사리사리센타워리워리세브리깍", Locale.ENGLISH))
            addView(createHabitItemView("김수한무거북이와두루미삼천갑자동방삭치치카포사리사리센타워리워리세브리깍", Locale.KOREAN))
            addView(createHabitItemView("김수한무거북이와두루미삼천갑자동방삭치치카포사리사리센타워리워리세브리깍", Locale.JAPANESE))
            addView(createHabitItemView("김수한무거북이와두루미삼천갑자동방삭치치카포사리사리센타워리워리세브리깍", Locale.SIMPLIFIED_CHINESE))
            addView(createHabitItemView("김수한무거북이와두루미삼천갑자동방삭치치카포사리사리센타워리워리세브리깍", Locale.TRADITIONAL_CHINESE))
            addView(View(this@BriefingTextTestActivity), 0, 10)

            addView(TextView(this@BriefingTextTestActivity).apply {
                layoutParams = createWrapContentLayoutParams()
                text = "일본어 제목"
            })
            addView(createHabitItemView("映画を見る前にポップコーンとコーラを買います", Locale.ENGLISH))
            addView(createHabitItemView("映画を見る前にポップコーンとコーラを買います", Locale.KOREAN))
            addView(createHabitItemView("映画を見る前にポップコーンとコーラを買います", Locale.JAPANESE))
            addView(createHabitItemView("映画を見る前にポップコーンとコーラを買います", Locale.SIMPLIFIED_CHINESE))
            addView(createHabitItemView("映画を見る前にポップコーンとコーラを買います", Locale.TRADITIONAL_CHINESE))
            addView(View(this@BriefingTextTestActivity), 0, 10)
            addView(TextView(this@BriefingTextTestActivity).apply {
                layoutParams = createWrapContentLayoutParams()
                text = "중국어 제목"
            })
            addView(createHabitItemView("我骑自行车去游泳池游泳我骑自行车去游泳池游泳", Locale.ENGLISH))
            addView(createHabitItemView("我骑自行车去游泳池游泳我骑自行车去游泳池游泳", Locale.KOREAN))
            addView(createHabitItemView("我骑自行车去游泳池游泳我骑自行车去游泳池游泳", Locale.JAPANESE))
            addView(createHabitItemView("我骑自行车去游泳池游泳我骑自行车去游泳池游泳", Locale.SIMPLIFIED_CHINESE))
            // This Traditional Chinese row is the last row built in the whole activity. After it,
            // resources.configuration keeps this locale until resetLocaleToDefault runs in
            // onCreate.
            addView(createHabitItemView("我骑自行车去游泳池游泳我骑自行车去游泳池游泳", Locale.TRADITIONAL_CHINESE))

        }
    }

    /**
     * Builds the same six title groups and locale order as the other two builders, with rows from
     * createTodoItemView. onCreate calls it second, so this section sits between the anniversary
     * and habit sections.
     */
    private fun buildTodoBriefingViews() {
        with(binding.container) {
            addView(TextView(this@BriefingTextTestActivity).apply {
                layoutParams = createWrapContentLayoutParams()
                text = "할일 브리핑"
            })
            addView(TextView(this@BriefingTextTestActivity).apply {
                layoutParams = createWrapContentLayoutParams()
                text = "영어 제목"
            })
            addView(createTodoItemView("THIS IS A VERY LONG NAME WHICH IS WRITTEN IN ENGLISH", Locale.ENGLISH))
            addView(createTodoItemView("THIS IS A VERY LONG NAME WHICH IS WRITTEN IN ENGLISH", Locale.KOREAN))
            addView(createTodoItemView("THIS IS A VERY LONG NAME WHICH IS WRITTEN IN ENGLISH", Locale.JAPANESE))
            addView(createTodoItemView("THIS IS A VERY LONG NAME WHICH IS WRITTEN IN ENGLISH", Locale.SIMPLIFIED_CHINESE))
            addView(createTodoItemView("THIS IS A VERY LONG NAME WHICH IS WRITTEN IN ENGLISH", Locale.TRADITIONAL_CHINESE))
            addView(View(this@BriefingTextTestActivity), 0, 10)
            addView(TextView(this@BriefingTextTestActivity).apply {
                layoutParams = createWrapContentLayoutParams()
                text = "영어 제목 띄어쓰기 없이"
            })
            addView(createTodoItemView("THISISAVERYLONGNAMEWHICHISWRITTENINENGLISH", Locale.ENGLISH))
            addView(createTodoItemView("THISISAVERYLONGNAMEWHICHISWRITTENINENGLISH", Locale.KOREAN))
            addView(createTodoItemView("THISISAVERYLONGNAMEWHICHISWRITTENINENGLISH", Locale.JAPANESE))
            addView(createTodoItemView("THISISAVERYLONGNAMEWHICHISWRITTENINENGLISH", Locale.SIMPLIFIED_CHINESE))
            addView(createTodoItemView("THISISAVERYLONGNAMEWHICHISWRITTENINENGLISH", Locale.TRADITIONAL_CHINESE))
            addView(View(this@BriefingTextTestActivity), 0, 10)


            addView(TextView(this@BriefingTextTestActivity).apply {
                layoutParams = createWrapContentLayoutParams()
                text = "한국어 제목"
            })
            addView(createTodoItemView("김수한무 거북이와 두루미 삼천갑자 동방삭 치치카포 사리사리센타 워리워리 세브리깍", Locale.ENGLISH))
            addView(createTodoItemView("김수한무 거북이와 두루미 삼천갑자 동방삭 치치카포 사리사리센타 워리워리 세브리깍", Locale.KOREAN))
            addView(createTodoItemView("김수한무 거북이와 두루미 삼천갑자 동방삭 치치카포 사리사리센타 워리워리 세브리깍", Locale.JAPANESE))
            addView(createTodoItemView("김수한무 거북이와 두루미 삼천갑자 동방삭 치치카포 사리사리센타 워리워리 세브리깍", Locale.SIMPLIFIED_CHINESE))
            addView(createTodoItemView("김수한무 거북이와 두루미 삼천갑자 동방삭 치치카포 사리사리센타 워리워리 세브리깍", Locale.TRADITIONAL_CHINESE))
            addView(View(this@BriefingTextTestActivity), 0, 10)
            addView(TextView(this@BriefingTextTestActivity).apply {
                layoutParams = createWrapContentLayoutParams()
                text = "한국어 제목 띄어쓰기 없이"
            })
            addView(createTodoItemView("김수한무거북이와두루미삼천갑자동방삭치치카포사리사리센타워리워리세브리깍", Locale.ENGLISH))
            addView(createTodoItemView("김수한무거북이와두루미삼천갑자동방삭치치카포사리사리센타워리워리세브리깍", Locale.KOREAN))
            addView(createTodoItemView("김수한무거북이와두루미삼천갑자동방삭치치카포사리사리센타워리워리세브리깍", Locale.JAPANESE))
            addView(createTodoItemView("김수한무거북이와두루미삼천갑자동방삭치치카포사리사리센타워리워리세브리깍", Locale.SIMPLIFIED_CHINESE))
            addView(createTodoItemView("김수한무거북이와두루미삼천갑자동방삭치치카포사리사리센타워리워리세브리깍", Locale.TRADITIONAL_CHINESE))
            addView(View(this@BriefingTextTestActivity), 0, 10)

            addView(TextView(this@BriefingTextTestActivity).apply {
                layoutParams = createWrapContentLayoutParams()
                text = "일본어 제목"
            })
            addView(createTodoItemView("映画を見る前にポップコーンとコーラを買います", Locale.ENGLISH))
            addView(createTodoItemView("映画を見る前にポップコーンとコーラを買います", Locale.KOREAN))
            addView(createTodoItemView("映画を見る前にポップコーンとコーラを買います", Locale.JAPANESE))
            addView(createTodoItemView("映画を見る前にポップコーンとコーラを買います", Locale.SIMPLIFIED_CHINESE))
            addView(createTodoItemView("映画を見る前にポップコーンとコーラを買います", Locale.TRADITIONAL_CHINESE))
            addView(View(this@BriefingTextTestActivity), 0, 10)
            addView(TextView(this@BriefingTextTestActivity).apply {
                layoutParams = createWrapContentLayoutParams()
                text = "중국어 제목"
            })
            addView(createTodoItemView("我骑自行车去游泳池游泳我骑自行车去游泳池游泳", Locale.ENGLISH))
            addView(createTodoItemView("我骑自行车去游泳池游泳我骑自行车去游泳池游泳", Locale.KOREAN))
            addView(createTodoItemView("我骑自行车去游泳池游泳我骑自行车去游泳池游泳", Locale.JAPANESE))
            addView(createTodoItemView("我骑自行车去游泳池游泳我骑自行车去游泳池游泳", Locale.SIMPLIFIED_CHINESE))
            // As in the other builders, no spacer follows the last group here, so the habit
            // heading comes right after this row.
            addView(createTodoItemView("我骑自行车去游泳池游泳我骑自行车去游泳池游泳", Locale.TRADITIONAL_CHINESE))

        }
    }

    /**
     * Returns a new params object on every call. Each heading therefore owns its own instance, and
     * changing one heading's params cannot affect another through a shared reference.
     */
    private fun createWrapContentLayoutParams(): ViewGroup.LayoutParams {
        return ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Rebuilds the locale from only its language and country, so any script or variant on the
     * caller's Locale is dropped. For example, Locale.SIMPLIFIED_CHINESE becomes Locale("zh",
     * "CN"). apply sets this locale on the object returned by resources.configuration, and that
     * same object is passed to createConfigurationContext. The returned context's resources then
     * resolve strings for this locale.
     */
    private fun createLocalizedContext(language: String, country: String): Context {
        val locale = Locale(language, country)
        return createConfigurationContext(resources.configuration.apply { setLocale(locale) })
    }

    /**
     * Produces one anniversary row. The text is computed with the localized context's resources,
     * but the views are built with this activity and its layoutInflater. Only the message text
     * follows the row's locale; anything else the item layout resolves uses the activity's
     * resources.
     */
    private fun createAnniversaryItemView(title: String, locale: Locale): View {
        val context = createLocalizedContext(locale.language, locale.country)
        val briefingText =
            BriefingTextManager.createAnniversaryBriefingText(title, context.resources)
        val frameLayout = FrameLayout(this).apply {
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // Inside this apply, leftMargin and rightMargin are the MarginLayoutParams' own
                // current values, so the horizontal margins stay unchanged. Only the top and
                // bottom margins are set, to 10 pixels each.
                setMargins(leftMargin, 10, rightMargin, 10)
            }
        }
        // The item is inflated without a parent, so the attributes on its XML root that set layout
        // size are not applied here. frameLayout.addView below gives the item root the
        // FrameLayout's default params instead.
        val binding = DayViewBriefingItemBinding.inflate(layoutInflater).apply {
            // Shows the start icon and the message, and hides the place line, the bottom padding
            // view and the trailing image. Each row therefore shows only the icon next to the
            // generated briefing text.
            briefingStartImage.isVisible = true
            briefingMessage.text = briefingText
            briefingPlace.isVisible = false
            briefingMessageBottomPadding.isVisible = false
            briefingImage.isVisible = false
        }
        frameLayout.addView(binding.root)
        return frameLayout
    }

    /**
     * Builds a habit row the same way createAnniversaryItemView builds an anniversary row. It
     * differs in two ways: it passes the fixed value 90 with the title to createHabitBriefingText,
     * the same for every habit row, and it adds the extra invalidate and requestLayout calls
     * below.
     */
    private fun createHabitItemView(title: String, locale: Locale): View {
        val context = createLocalizedContext(locale.language, locale.country)
        val briefingText =
            BriefingTextManager.createHabitBriefingText(title, 90, context.resources)
        val frameLayout = FrameLayout(this).also { frameLayout ->
            frameLayout.layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(leftMargin, 10, rightMargin, 10)
            }
        }
        val binding = DayViewBriefingItemBinding.inflate(layoutInflater).apply {
            briefingStartImage.isVisible = true
            briefingMessage.text = briefingText
            briefingPlace.isVisible = false
            briefingMessageBottomPadding.isVisible = false
            briefingImage.isVisible = false
        }
        frameLayout.addView(binding.root)
        // These four calls run while the returned frame is not yet attached to the container. The
        // caller attaches it with addView after this method returns, and that attachment requests
        // a layout of its own.
        frameLayout.invalidate()
        frameLayout.requestLayout()
        binding.root.invalidate()
        binding.root.requestLayout()
        return frameLayout
    }

    /**
     * Builds a to-do row with the same wrapper, margins, inflation and visibility settings as
     * createAnniversaryItemView. Only the BriefingTextManager call differs. Keep the three
     * factories in step if the item layout changes.
     */
    private fun createTodoItemView(title: String, locale: Locale): View {
        val context = createLocalizedContext(locale.language, locale.country)
        val briefingText =
            BriefingTextManager.createTodoBriefingText(title, context.resources)
        val frameLayout = FrameLayout(this).also { frameLayout ->
            frameLayout.layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(leftMargin, 10, rightMargin, 10)
            }
        }
        val binding = DayViewBriefingItemBinding.inflate(layoutInflater).apply {
            briefingStartImage.isVisible = true
            briefingMessage.text = briefingText
            briefingPlace.isVisible = false
            briefingMessageBottomPadding.isVisible = false
            briefingImage.isVisible = false
        }
        frameLayout.addView(binding.root)
        return frameLayout
    }

    /**
     * Sets Locale.getDefault() on the object returned by resources.configuration, the same object
     * createLocalizedContext set each row's locale on. It only changes that configuration object
     * and rebuilds no views, so rows already built keep the text they were given.
     */
    private fun resetLocaleToDefault() {
        resources.configuration.setLocale(Locale.getDefault())
    }

    /**
     * Called last in onCreate. The root of the activity binding, not the container, is passed to
     * applyInsetsAsPadding, so the extension's inset handling applies to the whole screen drawn
     * edge to edge.
     */
    private fun setupEdgeToEdge() {
        binding.root.applyInsetsAsPadding()
    }
}
