package spans

import android.text.style.ClickableSpan

/**
 * Click on a link segment of a text built by StyledTextBuilder; subclasses give onClick.
 */
abstract class SpanClickListener : ClickableSpan()
