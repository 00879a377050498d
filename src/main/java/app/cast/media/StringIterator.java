/*
 * Iterator over a ReadOnlyStringList's backing list that casts each element to String and refuses
 * removal.
 */
package app.cast.media;

import java.util.Iterator;

public final class StringIterator implements Iterator {
    public final Iterator delegate;

    public StringIterator(ReadOnlyStringList source) {
        delegate = source.list.iterator();
    }

    @Override
    public final boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public final Object next() {
        // A non-String element fails here with a ClassCastException.
        return (String) delegate.next();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
