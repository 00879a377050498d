/*
 * Stateless helpers that turn stored settings and raw strings into UI-ready text, spans, toasts
 * and icon paths. Several of them read KvStore keys for icons, theme and language on each call, so
 * their output follows whatever is stored at that moment. privacyText passes every styled piece
 * through the append extension at the end and attaches the four listener spans as the link
 * handlers. getRandomUrl draws its index with toyNextInt.
 */
package com.evtatra.main.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.InputFilter
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.widget.EditText
import androidx.annotation.Keep
import app.log.LogUtils
import app.log.ToastUtils
import app.widget.RoundedBackgroundSpan
import app.util3.KvStore
import app.util3.StyledTextBuilder
import com.evtatra.main.R
import com.evtatra.main.request.bean.IconBean
import com.evtatra.main.request.bean.UserBean
import java.util.UUID
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.random.Random

@Keep
object Utils {

    /**
     * Returned by getRandomUrl when no IconBean is stored under KEY_ICONS.
     */
    private val DEFAULT_URL = "instant-icons-black/622984d37ba3c849ad25113b.png"

    /**
     * 生成8位uuid（取UUID的第一段）
     */
    private fun genUUID(): String = UUID.randomUUID().toString().split("-")[0]

    /**
     * 比较版本信息
     * @param localVersion 当前版本号
     * @param originVersion 更新信息中的版本号
     * @return 更新信息中的版本号大于当前版本号,返回true;否则,返回false
     */
    fun compareVersion(localVersion: String?, originVersion: String?): Boolean {
        // Returns true only when originVersion is strictly higher. Both strings need at least
        // three dot-separated integer parts, or the indexing or toInt throws; null or empty input
        // returns false before that.
        if (localVersion == null || localVersion.isEmpty()) return false
        if (originVersion == null || originVersion.isEmpty()) return false
        val newVals = localVersion.split(".")
        val oldVals = originVersion.split(".")
        // isNewer ends up meaning local >= origin, compared by major, then minor, then patch, and
        // the result is its negation. Example: local "1.2.3" and origin "1.3.0" have equal majors,
        // and 2 >= 3 is false, so true is returned. Equal versions give false.
        var isNewer = false
        if (newVals[0].toInt() == oldVals[0].toInt()) {
            isNewer = if (newVals[1].toInt() == oldVals[1].toInt()) {
                newVals[2].toInt() == oldVals[2].toInt() || newVals[2].toInt() >= oldVals[2].toInt()
            } else {
                newVals[1].toInt() >= oldVals[1].toInt()
            }
        } else {
            isNewer = newVals[0].toInt() >= oldVals[0].toInt()
        }
        return !isNewer
    }

    /**
     * 默认用户名生成规则
     * [name]+[uuid]
     */
    fun genUnName(context: Context) = context.resources.getString(R.string.unname) + genUUID()


    /***
     * 随机获取白色或者黑色的图标路径
     */
    fun getRandomUrl(): String {
        // With no stored IconBean the default path is returned. An empty white or black list is
        // swapped for one built-in path, but a null list stays null and fails at the !! below.
        return KvStore.getParcelable<IconBean>("KEY_ICONS")
            ?.let {
                val whiteIcons = if (it.white?.isEmpty() == true) mutableListOf("instant-icons-white/622985191332c8171cfa2e1c.png") else it.white
                val blackIcons = if (it.black?.isEmpty() == true) mutableListOf("instant-icons-black/622984d37ba3c849ad251145.png") else it.black
                // toyNextInt(0..size) yields 0 to size-1 of the white list. The index is then
                // taken modulo the chosen list's size, so it stays in range when the black list is
                // shorter: white 5, black 2 and i = 3 give black[1].
                val i = Random.toyNextInt(0..whiteIcons!!.size)
                LogUtils.log("random i=$i")
                // Theme 1 picks the white list and any other stored value the black one. With no
                // stored theme, the elvis branch uses the black list. The return inside this let
                // leaves getRandomUrl directly.
                KvStore.getInt("KEY_THEME")?.let { mode ->
                    return (if (mode == 1) {
                        whiteIcons
                    } else {
                        blackIcons!!
                    }).let { list -> list[i % list.size] }
                } ?: blackIcons!![i % blackIcons.size]
            } ?: DEFAULT_URL
    }

    /**
     * labelTitle is a format pattern that takes count. Otherwise the count is appended in
     * parentheses: "Results" and "12" give "Results(12)".
     */
    fun getSearchTitle(labelSearch: Boolean, count: String, normalTitle: String, labelTitle: String): String =
        if (labelSearch) {
            String.format(labelTitle, count)
        } else {
            "${normalTitle}(${count})"
        }

    fun loginSuccessToast(user: UserBean, activity: Activity) {
        // Only isTerminateCancel == 0 shows the login-success toast; any other value shows the
        // welcome-back one.
        if (user.isTerminateCancel == 0) {
            ToastUtils.showToastOnMainThread(activity, activity.resources.getString(R.string.login_successfully_toast))
        } else {
            ToastUtils.showToastOnMainThread(activity, activity.resources.getString(R.string.login_welcome_back_toast))
        }
    }

    /**
     * 隐私政策文本
     */
    fun privacyText(
        activity: Activity,
        message: String,
        privacy: String,
        policy: String,
        twolines: Boolean
    ): SpannableStringBuilder =
        if (KvStore.getString("KEY_LANGUAGE") == "zh") {
            // Chinese layout: the two bracketed titles are joined by "及" and use the Bracket
            // listeners, so the web page title loses its 《》. twolines is ignored here.
            StyledTextBuilder().apply {
                append(message, fgColor = Color.parseColor("#999999"))
                append(privacy, fgColor = Color.parseColor("#597EF7"), onClick = BracketTitlePrivacyListener(privacy, activity))
                append("及", fgColor = activity.resources.getColor(R.color.color_999999, null))
                append(policy, fgColor = Color.parseColor("#597EF7"), onClick = BracketTitlePolicyListener(policy, activity))
            }.builder
        } else {
            // Other languages: bold plain titles are joined by " & ". twolines only decides
            // whether a CRLF or a space separates the message from the first link.
            StyledTextBuilder().apply {
                append(
                    message,
                    fgColor = Color.parseColor("#999999")
                )
                val msg = if (twolines) "\r\n" else " "
                append(msg)
                append(
                    privacy,
                    bold = true,
                    fgColor = Color.parseColor("#597EF7"),
                    onClick = PlainPrivacyListener(activity, privacy)
                )
                append(" ")
                append("&", bold = true, fgColor = activity.resources.getColor(R.color.color_999999, null))
                append(" ")
                append(
                    policy,
                    bold = true,
                    fgColor = Color.parseColor("#597EF7"),
                    onClick = PlainPolicyListener(activity, policy)
                )
            }.builder
        }

    /**
     *  @param text
     *  @param keyWord
     *  @param isCut 是否将 关键字拆开高亮（分词检索）
     */
    fun stringToHighLight(text: String, keyWord: String?, isCut: Boolean = false): SpannableStringBuilder {
        val style = SpannableStringBuilder(text)
        if (keyWord.isNullOrEmpty()) {
            return style
        }
        try {
            // With isCut, each UTF-16 unit becomes its own term, so "ab" highlights every a and
            // every b separately. Otherwise the keyword is searched as a whole.
            val searchKeyWords = if (isCut) {
                arrayListOf<String>().apply {
                    for (i in 0 until keyWord.length) {
                        add(keyWord.substring(i, i + 1))
                    }
                }
            } else {
                arrayListOf(keyWord)
            }

            for (i in searchKeyWords.indices) {
                //进行特殊字符处理
                if (searchKeyWords[i].any { !it.isLetterOrDigit() }) {
                    var temp = ""
                    for (char in searchKeyWords[i].toCharArray()) {
                        temp = if (!char.isLetterOrDigit() && !char.isSurrogate()) {
                            temp + "\\" + char
                        } else {
                            temp + char
                        }
                    }
                    searchKeyWords[i] = temp
                }
                //高亮匹配项
                val pattern = Pattern.compile("(?i)" + searchKeyWords[i])
                // (?i) makes the match case-insensitive. Every match in the original text gets a
                // blue span, and spans from separate terms may overlap.
                val matcher: Matcher = pattern.matcher(text)
                while (matcher.find()) {
                    style.setSpan(
                        ForegroundColorSpan(Color.parseColor("#597EF7")),
                        matcher.start(),
                        matcher.end(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }
        } catch (e: Exception) {
            // Any exception is only logged, and the spans set before it stay in the returned
            // builder.
            LogUtils.log("stringToHighLight-Error-------->$e")
        }
        return style
    }

    /**
     * 在文本末尾补一个空格后，按主题颜色高亮关键字
     */
    fun stringToHighLight(tvColor: Int, bgColor: Int, text: String?, keySize: Int, keyWord: String?): SpannableString {
        val theme = KvStore.getInt("KEY_THEME")
        val style = SpannableString(text + " ")
        if (keyWord.isNullOrEmpty()) {
            return style
        }
        // A one-element list, so the loop runs once, using the same escaping as the overload
        // above; this overload has no try/catch.
        val keyWords2 = mutableListOf(keyWord)

        for (i in keyWords2.indices) {
            //进行特殊字符处理
            if (keyWords2[i].any { !it.isLetterOrDigit() }) {
                var temp = ""
                for (char in keyWords2[i].toCharArray()) {
                    temp = if (!char.isLetterOrDigit() && !char.isSurrogate()) {
                        temp + "\\" + char
                    } else {
                        temp + char
                    }
                }
                keyWords2[i] = temp
            }
            //高亮匹配项
            val pattern = Pattern.compile("(?i)" + keyWords2[i])
            // Matching runs on the text plus the same trailing space, so match offsets are valid
            // positions in style.
            val matcher: Matcher =
                pattern.matcher(
                    text + " "
                )// (?i)：不区分大小写
            // Each match gets a RoundedBackgroundSpan sized by keySize. A zero bgColor or tvColor
            // falls back to a theme colour: theme 1 takes the first of each pair, and any other or
            // missing theme takes the second.
            while (matcher.find()) {
                style.setSpan(
                    RoundedBackgroundSpan(
                        if (bgColor == 0) {
                            if (theme == 1) {
                                Color.parseColor("#33A1B7FF")
                            } else {
                                Color.parseColor("#484E62")
                            }
                        } else {
                            bgColor
                        },
                        if (tvColor == 0) {
                            if (theme == 1) {
                                Color.parseColor("#333333")
                            } else {
                                Color.parseColor("#f3f3f3")
                            }
                        } else {
                            tvColor
                        }, keySize
                    ),
                    matcher.start(),
                    matcher.end(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
        return style
    }

    /**
     * 邮件地址输入框筛选
     */
    fun emailAddressFilter(editText: EditText) {
        // Assigning filters replaces any filters already on the EditText, such as a length limit.
        editText.filters = arrayOf(object : InputFilter {
            override fun filter(
                source: CharSequence?, sstart: Int, send: Int, dest: Spanned?, dstart: Int, dend: Int
            ): CharSequence? {
                // The whole inserted chunk must consist of allowed characters. null keeps it and
                // "" drops all of it, so pasting "a b" inserts nothing. A deletion has an empty
                // source that fails the + pattern, and "" is what it inserts anyway.
                var returnStr: String? = null
                // Characters inside the brackets are literal, so '|', '.', '!', '@', '#', '$', '_',
                // '+' and '-' are all allowed.
                val regexStr = "[0-9a-zA-Z|.!@#\$_+-]+"
                val pattern = Pattern.compile(regexStr)
                val matcher: Matcher = pattern.matcher(source.toString())
                if (!matcher.matches()) {
                    returnStr = ""
                }
                return returnStr
            }
        })

    }

    /**
     * 数量格式化0-9999+
     */
    fun formatCount(count: Int): String =
        if (count > 9999) {
            "9999+"
        } else {
            // Up to 9999, and any negative value, prints as is; 10000 and above take the "9999+"
            // branch.
            count.toString()
        }

    /**
     * 标题超过maxLength个字时截断并加"..."
     */
    fun formatTitle(title: String?, maxLength: Int): String =
        if (title != null && title.length > maxLength) title.substring(0, maxLength) + "..." else title.orEmpty()

    /**
     * The result lies in [start, last), with the last value excluded: 0..3 gives 0, 1 or 2.
     * nextInt needs a positive bound, so last must exceed start.
     */
    fun Random.toyNextInt(range: IntRange): Int {
        return range.start + nextInt(range.last - range.start)
    }

    /**
     * Appends one piece with its styles; a colour left at the builder's "no colour" mark is not
     * applied.
     */
    fun StyledTextBuilder.append(
        text: CharSequence,
        bold: Boolean = false,
        fgColor: Int = 0x12000000,
        onClick: ClickableSpan? = null
    ) {
        // Every call assigns all four fields before flush, so a previous piece's bold flag, colour
        // or click span is not carried over through these fields.
        this.text = text
        this.bold = bold
        this.foregroundColor = fgColor
        this.clickSpan = onClick
        flush()
    }
}
