/*
 * Orders CountryBean entries by their initials so "@" entries come first, "#" entries come last,
 * and all others fall in plain string order between them.
 */
package app.util3;

import com.evtatra.main.request.bean.CountryBean;

import java.util.Comparator;

public final class CountryInitialsComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object another) {
        // The raw Comparator accepts any Object, but anything other than a CountryBean here throws
        // ClassCastException.
        CountryBean c1 = (CountryBean) obj;
        CountryBean c2 = (CountryBean) another;
        if (c1.getInitials().equals(c2.getInitials())) {
            return 0;
        } else if (c1.getInitials().equals("@") || c2.getInitials().equals("#")) {
            // Equal keys were handled above, so "@" sorts before other entries and "#" after them.
            return -1;
        } else if (c1.getInitials().equals("#") || c2.getInitials().equals("@")) {
            // This mirrors the branch above. "#" vs "A" gives 1, and "B" vs "@" also gives 1.
            return 1;
        } else {
            // This is ordinary String order by char value, so "B" vs "C" gives a negative result.
            return c1.getInitials().compareTo(c2.getInitials());
        }
    }
}
