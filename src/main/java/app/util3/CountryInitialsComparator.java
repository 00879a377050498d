package app.util3;

import com.evtatra.main.request.bean.CountryBean;

import java.util.Comparator;

/**
 * Orders countries by initials with "@" entries first and "#" entries last.
 */
public final class CountryInitialsComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object another) {
        CountryBean c1 = (CountryBean) obj;
        CountryBean c2 = (CountryBean) another;
        if (c1.getInitials().equals("@") || c2.getInitials().equals("#")) {
            // Two "@" or two "#" entries both return -1, so equal keys do not compare as 0.
            return -1;
        } else if (c1.getInitials().equals("#") || c2.getInitials().equals("@")) {
            return 1;
        } else {
            return c1.getInitials().compareTo(c2.getInitials());
        }
    }
}
