/*
 * Caps an editable text's length at maxLength characters by trimming what is being typed or
 * pasted. It counts the text that will remain, then accepts source characters only until the total
 * would pass the limit.
 */
package app.util3;

import android.text.InputFilter;
import android.text.Spanned;

public final class LengthLimitFilter implements InputFilter {
    public int maxLength;

    public LengthLimitFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int count = 0;
        // Counts the destination length minus the span being replaced. The loop stops once the
        // count reaches maxLength + 1, so count never exceeds that.
        for (int i = 0; count <= maxLength && i < dest.length() - (dend - dstart); i++) {
            char c = dest.charAt(i);
            count++;
        }
        //内定字符的长度
        int dindex = count;
        // When existing text is already over the limit, the inserted text is refused.
        if (count > maxLength) {
            return "";
        }
        int i = 0;
        // Example: with maxLength 5, dest "abc" and source "defgh", count goes 4, 5, 6 and the
        // loop stops with i = 3.
        for (; count <= maxLength && i < source.length(); i++) {
            char c = source.charAt(i);
            count++;
        }
        //需要输入字符的长度
        int sindex = i;
        if (count > maxLength) {
            // In that example count is 6, so the result is subSequence(0, 2), which is "de",
            // leaving "abcde". When the whole source fits, as with "de", it is returned unchanged.
            return source.subSequence(0, sindex - 1);
        } else {
            return source.subSequence(0, sindex);
        }
    }
}
