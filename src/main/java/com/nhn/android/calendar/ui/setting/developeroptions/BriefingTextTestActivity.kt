/*
 * Builds a developer screen of sample briefing rows so the same titles can be compared across five
 * locales. onCreate appends views in order to binding.container through three populate methods.
 * Each method adds a section heading and six title groups, and each row comes from one of three
 * row factories. A factory asks BriefingTextHelper for text from the resources of a context built
 * for the row's locale, then puts that text in an inflated briefing item wrapped in a FrameLayout.
 * Building those contexts writes each locale onto CalendarApp's configuration, so
 * applySystemLocale runs after every row exists.
 */
package com.nhn.android.calendar.ui.setting.developeroptions

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.nhn.android.calendar.CalendarApp
import com.nhn.android.calendar.briefing.BriefingTextHelper
import databinding.BriefingItemBinding
import databinding.BriefingTextTestBinding
import java.util.Locale

/**
 * The activity keeps no state besides the binding. Every sample is added once in onCreate, so each
 * new instance rebuilds the whole list from scratch.
 */
class BriefingTextTestActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any populate method runs. Every populate method reads
     * binding.container, so calling one earlier would throw UninitializedPropertyAccessException.
     */
    private lateinit var binding: BriefingTextTestBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BriefingTextTestBinding.inflate(layoutInflater)
        setContentView(binding.root)

        populateWrappedBriefingSamples()
        populateBriefingSamples()
        populateTruncatedBriefingSamples()

        // Runs only after all 90 rows exist, because each row built through createLocalizedContext
        // leaves the configuration set to that row's locale. The last row built uses
        // Locale.TRADITIONAL_CHINESE.
        applySystemLocale()
    }

    /**
     * Appends a section heading, then six groups: Latin title with spaces, Latin without spaces,
     * Hangul with spaces, Hangul without spaces, a Japanese title and a Chinese title. Each group
     * is a heading followed by the same title for ENGLISH, KOREAN, JAPANESE, SIMPLIFIED_CHINESE
     * and TRADITIONAL_CHINESE, giving 30 rows from createWrappedBriefingView.
     */
    private fun populateWrappedBriefingSamples() {
        binding.container.apply {
            // Headings are plain TextViews built with the activity as context. Their text is a
            // fixed literal and does not change with the row locales.
            addView(TextView(this@BriefingTextTestActivity).also {
                // Each heading gets its own params object from createWrapContentLayoutParams
                // rather than sharing one.
                it.layoutParams = createWrapContentLayoutParams()
                it.text = "기념일 브리핑"
            })

            addView(TextView(this@BriefingTextTestActivity).also {
                it.layoutParams = createWrapContentLayoutParams()
                it.text = "영어 제목"
            })

            // The title stays the same across these five rows and only the locale changes. Any
            // difference between the rows therefore comes from the resources passed to
            // BriefingTextHelper.
            addView(createWrappedBriefingView("THIS IS A VERY LONG NAME WHICH IS WRITTEN IN ENGLISH", Locale.ENGLISH))
            addView(createWrappedBriefingView("THIS IS A VERY LONG NAME WHICH IS WRITTEN IN ENGLISH", Locale.KOREAN))
            addView(createWrappedBriefingView("THIS IS A VERY LONG NAME WHICH IS WRITTEN IN ENGLISH", Locale.JAPANESE))
            addView(createWrappedBriefingView("THIS IS A VERY LONG NAME WHICH IS WRITTEN IN ENGLISH", Locale.SIMPLIFIED_CHINESE))
            addView(createWrappedBriefingView("THIS IS A VERY LONG NAME WHICH IS WRITTEN IN ENGLISH", Locale.TRADITIONAL_CHINESE))
            // ViewGroup.addView(child, width, height) adds a blank view 0 pixels wide and 10
            // pixels tall as a gap. Each section has five gaps, and none follows its last group.
            addView(View(this@BriefingTextTestActivity), 0, 10)

            addView(TextView(this@BriefingTextTestActivity).also {
                it.layoutParams = createWrapContentLayoutParams()
                it.text = "영어 제목 띄어쓰기 없이"
            })

            // The same title without spaces, so a line break can only fall inside the run of
            // letters, never at a space.
            addView(createWrappedBriefingView("THISISAVERYLONGNAMEWHICHISWRITTENINENGLISH", Locale.ENGLISH))
            addView(createWrappedBriefingView("THISISAVERYLONGNAMEWHICHISWRITTENINENGLISH", Locale.KOREAN))
            addView(createWrappedBriefingView("THISISAVERYLONGNAMEWHICHISWRITTENINENGLISH", Locale.JAPANESE))
            addView(createWrappedBriefingView("THISISAVERYLONGNAMEWHICHISWRITTENINENGLISH", Locale.SIMPLIFIED_CHINESE))
            addView(createWrappedBriefingView("THISISAVERYLONGNAMEWHICHISWRITTENINENGLISH", Locale.TRADITIONAL_CHINESE))
            addView(View(this@BriefingTextTestActivity), 0, 10)

            addView(TextView(this@BriefingTextTestActivity).also {
                it.layoutParams = createWrapContentLayoutParams()
                it.text = "한국어 제목"
            })

            // The title's script does not have to match the row locale. For example, the ENGLISH
            // row combines Hangul with the English resources.
            addView(
                createWrappedBriefingView(
                    "김수한무 거북이와 두루미 삼천갑자 동방삭 치치카포 사리사리센타 워리워리 세브리깡",
                    Locale.ENGLISH
                )
            )
            addView(
                createWrappedBriefingView(
                    "김수한무 거북이와 두루미 삼천갑자 동방삭 치치카포 사리사리센타 워리워리 세브리깡",
                    Locale.KOREAN
                )
            )
            addView(
                createWrappedBriefingView(
                    "김수한무 거북이와 두루미 삼천갑자 동방삭 치치카포 사리사리센타 워리워리 세브리깡",
                    Locale.JAPANESE
                )
            )
            addView(
                createWrappedBriefingView(
                    "김수한무 거북이와 두루미 삼천갑자 동방삭 치치카포 사리사리센타 워리워리 세브리깡",
                    Locale.SIMPLIFIED_CHINESE
                )
            )
            addView(
                createWrappedBriefingView(
                    "김수한무 거북이와 두루미 삼천갑자 동방삭 치치카포 사리사리센타 워리워리 세브리깡",
                    Locale.TRADITIONAL_CHINESE
                )
            )
            addView(View(this@BriefingTextTestActivity), 0, 10)

            addView(TextView(this@BriefingTextTestActivity).also {
                it.layoutParams = createWrapContentLayoutParams()
                it.text = "한국어 제목 띄어쓰기 없이"
            })

            addView(
                createWrappedBriefingView(
                    "김수한무거북이와두루미삼천갑자동방삭치치카포사리사리센타워리워리세브리깡",
                    Locale.ENGLISH
                )
            )
            addView(
                createWrappedBriefingView(
                    "김수한무거북이와두루미삼천갑자동방삭치치카포사리사리센타워리워리세브리깡",
                    Locale.KOREAN
                )
            )
            addView(
                createWrappedBriefingView(
                    "김수한무거북이와두루미삼천갑자동방삭치치카포사리사리센타워리워리세브리깡",
                    Locale.JAPANESE
                )
            )
            addView(
                createWrappedBriefingView(
                    "김수한무거북이와두루미삼천갑자동방삭치치카포사리사리센타워리워리세브리깡",
                    Locale.SIMPLIFIED_CHINESE
                )
            )
            addView(
                createWrappedBriefingView(
                    "김수한무거북이와두루미삼천갑자동방삭치치카포사리사리센타워리워리세브리깡",
                    Locale.TRADITIONAL_CHINESE
                )
            )
            addView(View(this@BriefingTextTestActivity), 0, 10)

            addView(TextView(this@BriefingTextTestActivity).also {
                it.layoutParams = createWrapContentLayoutParams()
                it.text = "일본어 제목"
            })

            addView(createWrappedBriefingView("映画を見る前にポップコーンとコーラを買います", Locale.ENGLISH))
            addView(createWrappedBriefingView("映画を見る前にポップコーンとコーラを買います", Locale.KOREAN))
            addView(createWrappedBriefingView("映画を見る前にポップコーンとコーラを買います", Locale.JAPANESE))
            addView(createWrappedBriefingView("映画を見る前にポップコーンとコーラを買います", Locale.SIMPLIFIED_CHINESE))
            addView(createWrappedBriefingView("映画を見る前にポップコーンとコーラを買います", Locale.TRADITIONAL_CHINESE))
            addView(View(this@BriefingTextTestActivity), 0, 10)

            addView(TextView(this@BriefingTextTestActivity).also {
                it.layoutParams = createWrapContentLayoutParams()
                it.text = "중국어 제목"
            })

            // This is the last group of the section. No spacer follows it, so the next section's
            // heading comes directly after its TRADITIONAL_CHINESE row.
            addView(createWrappedBriefingView("我骑自行车去游泳池游泳我骑自行车去游泳池游泳", Locale.ENGLISH))
            addView(createWrappedBriefingView("我骑自行车去游泳池游泳我骑自行车去游泳池游泳", Locale.KOREAN))
            addView(createWrappedBriefingView("我骑自行车去游泳池游泳我骑自行车去游泳池游泳", Locale.JAPANESE))
            addView(createWrappedBriefingView("我骑自行车去游泳池游泳我骑自行车去游泳池游泳", Locale.SIMPLIFIED_CHINESE))
            addView(createWrappedBriefingView("我骑自行车去游泳池游泳我骑自行车去游泳池游泳", Locale.TRADITIONAL_CHINESE))
        }
    }

    /**
     * Same sequence of headings, groups and spacers as populateWrappedBriefingSamples. Here each
     * row comes from createBriefingView, which uses BriefingTextHelper.createTodoText.
     */
    private fun populateBriefingSamples() {
        binding.container.apply {
            addView(TextView(this@BriefingTextTestActivity).also {
                it.layoutParams = createWrapContentLayoutParams()
                it.text = "할일 브리핑"
            })

            addView(TextView(this@BriefingTextTestActivity).also {
                it.layoutParams = createWrapContentLayoutParams()
                it.text = "영어 제목"
            })

            // The locale order matches the section above, so a row at the same position in each
            // section shows the same title and locale with a different helper.
            addView(createBriefingView("THIS IS A VERY LONG NAME WHICH IS WRITTEN IN ENGLISH", Locale.ENGLISH))
            addView(createBriefingView("THIS IS A VERY LONG NAME WHICH IS WRITTEN IN ENGLISH", Locale.KOREAN))
            addView(createBriefingView("THIS IS A VERY LONG NAME WHICH IS WRITTEN IN ENGLISH", Locale.JAPANESE))
            addView(createBriefingView("THIS IS A VERY LONG NAME WHICH IS WRITTEN IN ENGLISH", Locale.SIMPLIFIED_CHINESE))
            addView(createBriefingView("THIS IS A VERY LONG NAME WHICH IS WRITTEN IN ENGLISH", Locale.TRADITIONAL_CHINESE))
            addView(View(this@BriefingTextTestActivity), 0, 10)

            addView(TextView(this@BriefingTextTestActivity).also {
                it.layoutParams = createWrapContentLayoutParams()
                it.text = "영어 제목 띄어쓰기 없이"
            })

            addView(createBriefingView("THISISAVERYLONGNAMEWHICHISWRITTENINENGLISH", Locale.ENGLISH))
            addView(createBriefingView("THISISAVERYLONGNAMEWHICHISWRITTENINENGLISH", Locale.KOREAN))
            addView(createBriefingView("THISISAVERYLONGNAMEWHICHISWRITTENINENGLISH", Locale.JAPANESE))
            addView(createBriefingView("THISISAVERYLONGNAMEWHICHISWRITTENINENGLISH", Locale.SIMPLIFIED_CHINESE))
            addView(createBriefingView("THISISAVERYLONGNAMEWHICHISWRITTENINENGLISH", Locale.TRADITIONAL_CHINESE))
            addView(View(this@BriefingTextTestActivity), 0, 10)

            addView(TextView(this@BriefingTextTestActivity).also {
                it.layoutParams = createWrapContentLayoutParams()
                it.text = "한국어 제목"
            })

            addView(
                createBriefingView(
                    "김수한무 거북이와 두루미 삼천갑자 동방삭 치치카포 사리사리센타 워리워리 세브리깡",
                    Locale.ENGLISH
                )
            )
            addView(
                createBriefingView(
                    "김수한무 거북이와 두루미 삼천갑자 동방삭 치치카포 사리사리센타 워리워리 세브리깡",
                    Locale.KOREAN
                )
            )
            addView(
                createBriefingView(
                    "김수한무 거북이와 두루미 삼천갑자 동방삭 치치카포 사리사리센타 워리워리 세브리깡",
                    Locale.JAPANESE
                )
            )
            addView(
                createBriefingView(
                    "김수한무 거북이와 두루미 삼천갑자 동방삭 치치카포 사리사리센타 워리워리 세브리깡",
                    Locale.SIMPLIFIED_CHINESE
                )
            )
            addView(
                createBriefingView(
                    "김수한무 거북이와 두루미 삼천갑자 동방삭 치치카포 사리사리센타 워리워리 세브리깡",
                    Locale.TRADITIONAL_CHINESE
                )
            )
            addView(View(this@BriefingTextTestActivity), 0, 10)

            addView(TextView(this@BriefingTextTestActivity).also {
                it.layoutParams = createWrapContentLayoutParams()
                it.text = "한국어 제목 띄어쓰기 없이"
            })

            addView(
                createBriefingView(
                    "김수한무거북이와두루미삼천갑자동방삭치치카포사리사리센타워리워리세브리깡",
                    Locale.ENGLISH
                )
            )
            addView(
                createBriefingView(
                    "김수한무거북이와두루미삼천갑자동방삭치치카포사리사리센타워리워리세브리깡",
                    Locale.KOREAN
                )
            )
            addView(
                createBriefingView(
                    "김수한무거북이와두루미삼천갑자동방삭치치카포사리사리센타워리워리세브리깡",
                    Locale.JAPANESE
                )
            )
            addView(
                createBriefingView(
                    "김수한무거북이와두루미삼천갑자동방삭치치카포사리사리센타워리워리세브리깡",
                    Locale.SIMPLIFIED_CHINESE
                )
            )
            addView(
                createBriefingView(
                    "김수한무거북이와두루미삼천갑자동방삭치치카포사리사리센타워리워리세브리깡",
                    Locale.TRADITIONAL_CHINESE
                )
            )
            addView(View(this@BriefingTextTestActivity), 0, 10)

            addView(TextView(this@BriefingTextTestActivity).also {
                it.layoutParams = createWrapContentLayoutParams()
                it.text = "일본어 제목"
            })

            addView(createBriefingView("映画を見る前にポップコーンとコーラを買います", Locale.ENGLISH))
            addView(createBriefingView("映画を見る前にポップコーンとコーラを買います", Locale.KOREAN))
            addView(createBriefingView("映画を見る前にポップコーンとコーラを買います", Locale.JAPANESE))
            addView(createBriefingView("映画を見る前にポップコーンとコーラを買います", Locale.SIMPLIFIED_CHINESE))
            addView(createBriefingView("映画を見る前にポップコーンとコーラを買います", Locale.TRADITIONAL_CHINESE))
            addView(View(this@BriefingTextTestActivity), 0, 10)

            addView(TextView(this@BriefingTextTestActivity).also {
                it.layoutParams = createWrapContentLayoutParams()
                it.text = "중국어 제목"
            })

            addView(createBriefingView("我骑自行车去游泳池游泳我骑自行车去游泳池游泳", Locale.ENGLISH))
            addView(createBriefingView("我骑自行车去游泳池游泳我骑自行车去游泳池游泳", Locale.KOREAN))
            addView(createBriefingView("我骑自行车去游泳池游泳我骑自行车去游泳池游泳", Locale.JAPANESE))
            addView(createBriefingView("我骑自行车去游泳池游泳我骑自行车去游泳池游泳", Locale.SIMPLIFIED_CHINESE))
            addView(createBriefingView("我骑自行车去游泳池游泳我骑自行车去游泳池游泳", Locale.TRADITIONAL_CHINESE))
        }
    }

    /**
     * The same sequence a third time, with rows from createTruncatedBriefingView, which uses
     * createHabitText. This section is appended last, so it ends the screen.
     */
    private fun populateTruncatedBriefingSamples() {
        binding.container.apply {
            addView(TextView(this@BriefingTextTestActivity).also {
                it.layoutParams = createWrapContentLayoutParams()
                it.text = "습관 브리핑"
            })

            addView(TextView(this@BriefingTextTestActivity).also {
                it.layoutParams = createWrapContentLayoutParams()
                it.text = "영어 제목"
            })

            // The same five-locale order again, so rows line up position by position with the two
            // sections above.
            addView(createTruncatedBriefingView("THIS IS A VERY LONG NAME WHICH IS WRITTEN IN ENGLISH", Locale.ENGLISH))
            addView(createTruncatedBriefingView("THIS IS A VERY LONG NAME WHICH IS WRITTEN IN ENGLISH", Locale.KOREAN))
            addView(
                createTruncatedBriefingView(
                    "THIS IS A VERY LONG NAME WHICH IS WRITTEN IN ENGLISH",
                    Locale.JAPANESE
                )
            )
            addView(
                createTruncatedBriefingView(
                    "THIS IS A VERY LONG NAME WHICH IS WRITTEN IN ENGLISH",
                    Locale.SIMPLIFIED_CHINESE
                )
            )
            addView(
                createTruncatedBriefingView(
                    "THIS IS A VERY LONG NAME WHICH IS WRITTEN IN ENGLISH",
                    Locale.TRADITIONAL_CHINESE
                )
            )
            addView(View(this@BriefingTextTestActivity), 0, 10)

            addView(TextView(this@BriefingTextTestActivity).also {
                it.layoutParams = createWrapContentLayoutParams()
                it.text = "영어 제목 띄어쓰기 없이"
            })

            addView(createTruncatedBriefingView("THISISAVERYLONGNAMEWHICHISWRITTENINENGLISH", Locale.ENGLISH))
            addView(createTruncatedBriefingView("THISISAVERYLONGNAMEWHICHISWRITTENINENGLISH", Locale.KOREAN))
            addView(createTruncatedBriefingView("THISISAVERYLONGNAMEWHICHISWRITTENINENGLISH", Locale.JAPANESE))
            addView(createTruncatedBriefingView("THISISAVERYLONGNAMEWHICHISWRITTENINENGLISH", Locale.SIMPLIFIED_CHINESE))
            addView(createTruncatedBriefingView("THISISAVERYLONGNAMEWHICHISWRITTENINENGLISH", Locale.TRADITIONAL_CHINESE))
            addView(View(this@BriefingTextTestActivity), 0, 10)

            addView(TextView(this@BriefingTextTestActivity).also {
                it.layoutParams = createWrapContentLayoutParams()
                it.text = "한국어 제목"
            })

            addView(
                createTruncatedBriefingView(
                    "김수한무 거북이와 두루미 삼천갑자 동방삭 치치카포 사리사리센타 워리워리 세브리깡",
                    Locale.ENGLISH
                )
            )
            addView(
                createTruncatedBriefingView(
                    "김수한무 거북이와 두루미 삼천갑자 동방삭 치치카포 사리사리센타 워리워리 세브리깡",
                    Locale.KOREAN
                )
            )
            addView(
                createTruncatedBriefingView(
                    "김수한무 거북이와 두루미 삼천갑자 동방삭 치치카포 사리사리센타 워리워리 세브리깡",
                    Locale.JAPANESE
                )
            )
            addView(
                createTruncatedBriefingView(
                    "김수한무 거북이와 두루미 삼천갑자 동방삭 치치카포 사리사리센타 워리워리 세브리깡",
                    Locale.SIMPLIFIED_CHINESE
                )
            )
            addView(
                createTruncatedBriefingView(
                    "김수한무 거북이와 두루미 삼천갑자 동방삭 치치카포 사리사리센타 워리워리 세브리깡",
                    Locale.TRADITIONAL_CHINESE
                )
            )
            addView(View(this@BriefingTextTestActivity), 0, 10)

            addView(TextView(this@BriefingTextTestActivity).also {
                it.layoutParams = createWrapContentLayoutParams()
                it.text = "한국어 제목 띄어쓰기 없이"
            })

            addView(
                createTruncatedBriefingView(
                    "김수한무거북이와두루미삼천갑자동방삭치치카포사리사리센타워리워리세브리깡",
                    Locale.ENGLISH
                )
            )
            addView(
                createTruncatedBriefingView(
                    "김수한무거북이와두루미삼천갑자동방삭치치카포사리사리센타워리워리세브리깡",
                    Locale.KOREAN
                )
            )
            addView(
                createTruncatedBriefingView(
                    "김수한무거북이와두루미삼천갑자동방삭치치카포사리사리센타워리워리세브리깡",
                    Locale.JAPANESE
                )
            )
            addView(
                createTruncatedBriefingView(
                    "김수한무거북이와두루미삼천갑자동방삭치치카포사리사리센타워리워리세브리깡",
                    Locale.SIMPLIFIED_CHINESE
                )
            )
            addView(
                createTruncatedBriefingView(
                    "김수한무거북이와두루미삼천갑자동방삭치치카포사리사리센타워리워리세브리깡",
                    Locale.TRADITIONAL_CHINESE
                )
            )
            addView(View(this@BriefingTextTestActivity), 0, 10)

            addView(TextView(this@BriefingTextTestActivity).also {
                it.layoutParams = createWrapContentLayoutParams()
                it.text = "일본어 제목"
            })

            addView(createTruncatedBriefingView("映画を見る前にポップコーンとコーラを買います", Locale.ENGLISH))
            addView(createTruncatedBriefingView("映画を見る前にポップコーンとコーラを買います", Locale.KOREAN))
            addView(createTruncatedBriefingView("映画を見る前にポップコーンとコーラを買います", Locale.JAPANESE))
            addView(createTruncatedBriefingView("映画を見る前にポップコーンとコーラを買います", Locale.SIMPLIFIED_CHINESE))
            addView(createTruncatedBriefingView("映画を見る前にポップコーンとコーラを買います", Locale.TRADITIONAL_CHINESE))
            addView(View(this@BriefingTextTestActivity), 0, 10)

            addView(TextView(this@BriefingTextTestActivity).also {
                it.layoutParams = createWrapContentLayoutParams()
                it.text = "중국어 제목"
            })

            addView(createTruncatedBriefingView("我骑自行车去游泳池游泳我骑自行车去游泳池游泳", Locale.ENGLISH))
            addView(createTruncatedBriefingView("我骑自行车去游泳池游泳我骑自行车去游泳池游泳", Locale.KOREAN))
            addView(createTruncatedBriefingView("我骑自行车去游泳池游泳我骑自行车去游泳池游泳", Locale.JAPANESE))
            addView(createTruncatedBriefingView("我骑自行车去游泳池游泳我骑自行车去游泳池游泳", Locale.SIMPLIFIED_CHINESE))
            addView(createTruncatedBriefingView("我骑自行车去游泳池游泳我骑自行车去游泳池游泳", Locale.TRADITIONAL_CHINESE))
        }
    }

    /**
     * Builds one row of anniversary text for a title and locale. The text comes from resources of
     * a context set to that locale. The item layout is inflated with the activity's
     * layoutInflater, so only briefingText follows the requested locale. Returns the FrameLayout
     * holder, not the item root.
     */
    private fun createWrappedBriefingView(
        placeName: String,
        locale: Locale,
    ): View {
        // Only language and country are passed. For example, Locale.SIMPLIFIED_CHINESE becomes
        // "zh" and "CN", and Locale.KOREAN carries only the language "ko".
        val context = createLocalizedContext(locale.language, locale.country)
        // placeName is passed through unchanged. The helper receives only the localized Resources,
        // not the context itself.
        val briefingText = BriefingTextHelper.createAnniversaryText(placeName, context.resources)
        // The holder matches its parent's width and wraps its height. Its top and bottom margins
        // take effect only if binding.container reads MarginLayoutParams.
        val container = FrameLayout(this).also {
            val lp = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // A new MarginLayoutParams starts with zero margins. Passing leftMargin and
            // rightMargin back keeps them at zero, so only top and bottom change, to 10 pixels
            // each.
            lp.setMargins(lp.leftMargin, 10, lp.rightMargin, 10)
            it.layoutParams = lp
        }

        // Each row gets a fresh binding, inflated without a parent view. The item root therefore
        // takes the FrameLayout's default params when it is added below.
        val binding = BriefingItemBinding.inflate(layoutInflater)

        // Only the start image and the title stay visible. The place, bottom padding and image
        // views are set to GONE, so they take no layout space and the row's height depends on the
        // title.
        binding.briefingStartImage.visibility = View.VISIBLE
        binding.briefingTitle.text = briefingText
        binding.briefingPlace.visibility = View.GONE
        binding.briefingMessageBottomPadding.visibility = View.GONE
        binding.briefingImage.visibility = View.GONE

        // ViewGroup.addView returns Unit, so the let only turns the call into an expression that
        // yields container.
        return container.addView(binding.root).let { container }
    }

    /**
     * Same row construction as createWrappedBriefingView, except the text comes from
     * BriefingTextHelper.createTodoText.
     */
    private fun createBriefingView(
        placeName: String,
        locale: Locale,
    ): View {
        val context = createLocalizedContext(locale.language, locale.country)
        // Like the anniversary helper, this takes only the title and the localized resources.
        val briefingText = BriefingTextHelper.createTodoText(placeName, context.resources)
        val container = FrameLayout(this).also {
            val lp = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            lp.setMargins(lp.leftMargin, 10, lp.rightMargin, 10)
            it.layoutParams = lp
        }

        val binding = BriefingItemBinding.inflate(layoutInflater)
        binding.briefingStartImage.visibility = View.VISIBLE
        binding.briefingTitle.text = briefingText
        binding.briefingPlace.visibility = View.GONE
        binding.briefingMessageBottomPadding.visibility = View.GONE
        binding.briefingImage.visibility = View.GONE

        return container.addView(binding.root).let { container }
    }

    /**
     * Same row construction as the other two factories, with text from createHabitText. It returns
     * container after a plain addView and extra layout calls instead of the let form.
     */
    private fun createTruncatedBriefingView(
        placeName: String,
        locale: Locale,
    ): View {
        val context = createLocalizedContext(locale.language, locale.country)
        // Unlike the other two helpers, this one takes a number between the title and the
        // resources. Every habit row passes the same 90.
        val briefingText = BriefingTextHelper.createHabitText(placeName, 90, context.resources)
        val container = FrameLayout(this).also {
            val lp = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            lp.setMargins(lp.leftMargin, 10, lp.rightMargin, 10)
            it.layoutParams = lp
        }

        val binding = BriefingItemBinding.inflate(layoutInflater)
        binding.briefingStartImage.visibility = View.VISIBLE
        binding.briefingTitle.text = briefingText
        binding.briefingPlace.visibility = View.GONE
        binding.briefingMessageBottomPadding.visibility = View.GONE
        binding.briefingImage.visibility = View.GONE

        // The invalidate and requestLayout calls mark both the holder and the item for redraw and
        // new measurement. Neither is attached to a window yet, because the caller adds container
        // to binding.container only after this method returns.
        container.addView(binding.root)
        container.invalidate()
        container.requestLayout()
        binding.root.invalidate()
        binding.root.requestLayout()

        return container
    }

    /**
     * Returns a new object on every call. Views keep a reference to their params, so sharing one
     * instance would tie the heading sizes together.
     */
    private fun createWrapContentLayoutParams(): ViewGroup.LayoutParams {
        return ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Builds a context whose resources resolve for the given language and country. The locale is
     * written into the Configuration read from CalendarApp's resources, and
     * createConfigurationContext then builds a context from that configuration.
     */
    private fun createLocalizedContext(language: String, country: String): Context {
        // For example, ("zh", "TW") from Locale.TRADITIONAL_CHINESE gives zh_TW. A script or
        // variant on the source Locale is not carried over, because only these two parts are
        // passed.
        val locale = Locale(language, country)
        // The configuration is read from CalendarApp.context(), not from this activity's
        // resources, so the activity's own resources and the heading literals are not part of this
        // step.
        val config = CalendarApp.context().resources.configuration
        config.setLocale(locale)
        // The returned context is used only to read resources in the row factories. No view is
        // inflated with it.
        return CalendarApp.context().createConfigurationContext(config)
    }

    // createLocalizedContext changes the app configuration in place; set the default locale back.
    private fun applySystemLocale() {
        // Locale.getDefault is not changed anywhere in this class, because createLocalizedContext
        // only calls Configuration.setLocale. It therefore still returns the locale that was in
        // effect before the rows were built.
        val locale = Locale.getDefault()
        // Writes to the same Configuration object that createLocalizedContext modified, replacing
        // the last row's locale, Locale.TRADITIONAL_CHINESE.
        CalendarApp.context().resources.configuration.setLocale(locale)
    }
}
