package app.log

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import phonenumbers.PhoneNumber
import phonenumbers.PhoneNumberUtil
import java.util.logging.Level
import java.util.regex.Pattern

/**
 * Input validation and keyboard helpers.
 */
object InputUtils {
    fun isEmail(content: String): Boolean {
        val p: Pattern = Pattern.compile("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,6}")
        val m = p.matcher(content)
        return m.matches()
    }

    fun isValidPhone(content: String, countryCode: String): Boolean {
        // For code 86 only a local format is accepted: 11 digits starting with 1.
        if (countryCode == "86") {
            return Pattern.matches("^(1)\\d{10}$", content)
        } else {
            val helper = PhoneNumberUtil.getInstance()
            // countryCode must be numeric, because toInt throws on other text.
            val regionCode = helper.getRegionCodeForCountryCode(countryCode.toInt())
            val headPhoneNumber: PhoneNumber
            try {
                // A number that cannot be parsed is treated as invalid.
                headPhoneNumber = helper.parse(content, regionCode)
            } catch (ignore: Exception) {
                return false
            }
            val countryCode = headPhoneNumber.countryCode
            val regions = helper.countryCallingCodeToRegionCodeMap[countryCode]
            val topRegion: String? =
                if (regions == null) {
                    PhoneNumberUtil.logger.log(
                        Level.INFO,
                        "Missing/invalid country_code (" + countryCode + ")"
                    )
                    null
                } else if (regions.size != 1) {
                    val core = helper.getNationalSignificantNumber(headPhoneNumber)
                    var region: String? = null
                    for (cand in regions) {
                        val metadata = helper.getMetadataForRegion(cand)
                        // 12 marks a number whose type could not be determined
                        if (if (metadata.hasLeadingDigits()) helper.regexCache.getPatternForRegex(metadata.leadingDigits).matcher(core).lookingAt() else helper.getNumberTypeHelper(core, metadata) != 12) {
                            region = cand
                            break
                        }
                    }
                    region
                } else {
                    regions[0];
                }
            val regionCodes =
                helper.getMetadataForRegionOrCallingCode(countryCode, topRegion)
            // With no metadata for the code and region, the number is invalid.
            if (regionCodes == null) return false

            // The region 001 is excluded from the check that the region's calling code equals the
            // parsed one.
            if ("001" != topRegion) {
                val regionMetadata = helper.getMetadataForRegion(topRegion)
                if (regionMetadata == null) throw IllegalArgumentException("Invalid region code: $topRegion")

                if (countryCode != regionMetadata.countryCode) {
                    return false
                }
            }

            val core = helper.getNationalSignificantNumber(headPhoneNumber)
            val length = helper.getNumberTypeHelper(core, regionCodes)
            // Type 12 means no type could be determined, so any other type counts as valid.
            return length != 12
        }
    }

    /*
* 隐藏软件盘
* */
    fun hideKeyboard(context: Activity) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (context.currentFocus != null) {
            imm.hideSoftInputFromWindow(context.currentFocus!!.windowToken, 0)
        } else {
            imm.hideSoftInputFromWindow((context.findViewById<View>(android.R.id.content) as FrameLayout).windowToken, 0)
        }
    }

    fun showKeyboard(context: Activity, editText: EditText) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
        // 2 is passed as the flags value to showSoftInput.
        imm.showSoftInput(editText, 2)
    }
}
