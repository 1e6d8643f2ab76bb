/*
 * Inflates a view binding of the class a subclass names and wraps it in a KViewHolder. The
 * subclass sets up each holder once in onCreate and fills it per position in onBind, while setArea
 * tells the adapter which positions this factory serves.
 */
package general.classes.KRecyclerView;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;

public abstract class KViewHolderFactory<T extends ViewBinding> {

    protected abstract boolean setArea(int position);
    protected abstract Class<T> getViewBindingClass();
    protected abstract void onCreate(KViewHolder<T> holder);
    protected abstract void onBind(KViewHolder<T> holder, int position);

    protected KViewHolder<T> onKCreate(ViewGroup parent) {
        // The binding class needs a public static inflate(LayoutInflater, ViewGroup, boolean);
        // passing false leaves attaching the view to RecyclerView.
        try {
            // Calls the binding class's static inflate(LayoutInflater, ViewGroup, boolean) reflectively
            @SuppressWarnings("unchecked")
            T binding = (T) getViewBindingClass().getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, LayoutInflater.from(parent.getContext()), parent, false);
            assert binding != null;
            KViewHolder<T> holder = new KViewHolder<T>(binding);
            // onCreate runs before the holder is returned, so setup such as listeners is done once
            // per holder rather than on each bind.
            onCreate(holder);
            return holder;

        } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            e.printStackTrace();
            // Each reflection failure is printed, then rethrown unchecked.
            throw new RuntimeException("may not find view binding");
        }
    }

}
