package androidx.viewpager.widget;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base adapter that supplies pages by index and notifies observers when its data changes.
 */
public abstract class a_2 {
    private final DataSetObservable a = new DataSetObservable();
    private DataSetObserver b;

    public abstract int e();


    public abstract Object i(ViewGroup container, int position);

    public abstract void a(View container, int position, Object object);

    /**
     * b, p, s and d forward their ViewGroup argument to the View forms, so a subclass that
     * overrides only those covers both.
     */
    public void b(ViewGroup container, int position, Object object) {
        a(container, position, object);
    }

    public void o(View container, int position, Object object) {
    }

    public void p(ViewGroup container, int position, Object object) {
        o(container, position, object);
    }

    public abstract boolean j(View view, Object object);

    /**
     * Notifies the observer set through {@link #q(DataSetObserver)} first, then all
     * registered observers, that the data changed.
     */
    public void k() {
        // Only the q observer is called under the lock; registered observers are notified after it
        // is released.
        synchronized (this) {
            if (b != null) {
                b.onChanged();
            }
        }
        a.notifyChanged();
    }

    /**
     * Sets the observer that {@link #k()} notifies before the registered ones.
     */
    void q(DataSetObserver observer) {
        synchronized (this) {
            this.b = observer;
        }
    }

    public void s(ViewGroup container) {
        r(container);
    }

    public void r(View view) {
    }

    public void d(ViewGroup container) {
        c(container);
    }

    /**
     * DataSetObservable throws IllegalStateException if the observer is not registered.
     */
    public void t(DataSetObserver observer) {
        a.unregisterObserver(observer);
    }

    /**
     * Default weight of 1.0 for every position.
     */
    public float h(int position) {
        return 1.0f;
    }

    public abstract CharSequence g(int position);

    public abstract int f(Object object);

    /**
     * A null observer throws IllegalArgumentException, and registering the same one twice throws
     * IllegalStateException.
     */
    public void l(DataSetObserver observer) {
        a.registerObserver(observer);
    }

    public void c(View container) {
    }

    public abstract Parcelable n();

    public void m(Parcelable state, ClassLoader loader) {
    }
}
