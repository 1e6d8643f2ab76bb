/*
 * Static helpers that apply one action or one listener to many objects or views in a single call.
 */
package general.methods;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public final class EasyK {

    @SafeVarargs
    public static <T> void allDo(@NotNull TBlock<T> action, T... objects) {
        // Runs the action on each argument in order; with no arguments it does nothing.
        for (T object : objects) action.invoke(object);
    }
    public interface TBlock<T> {
        void invoke(T object);
    }
    public static void setClickViews(@NotNull View[] views, @NotNull View.OnClickListener onClickListener) {
        for (View v: views) v.setOnClickListener(onClickListener);
    }
    /**
     * Varargs form delegates to the array form, so the listener comes first here.
     */
    public static void setClickViews(@NotNull View.OnClickListener onClickListener, @NotNull View... views) {
        setClickViews(views, onClickListener);
    }

    public static void setLongClickViews(@NotNull View[] views, @NotNull View.OnLongClickListener onLongClickListener) {
        // The same listener instance is set on every view given.
        for (View v: views) v.setOnLongClickListener(onLongClickListener);
    }
    public static void setLongClickViews(@NotNull View.OnLongClickListener onLongClickListener, @NotNull View... views) {
        setLongClickViews(views, onLongClickListener);
    }


}
