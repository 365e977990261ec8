/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.List;
import java.util.function.Function;

/** A button that cycles through a list of values; setting a value runs its callback. */
public class class_5676<T> extends ClickableWidget {
    private final List<T> values;
    private final Function<T, class_2561> valueToText;
    private final Function<T, class_7919> tooltipFactory;
    private final UpdateCallback<T> callback;
    private T value;

    private class_5676(int x, int y, int width, int height, class_2561 optionText, List<T> values, T value,
            Function<T, class_2561> valueToText, Function<T, class_7919> tooltipFactory, UpdateCallback<T> callback) {
        super(x, y, width, height, optionText);
        this.values = values;
        this.value = value;
        this.valueToText = valueToText;
        this.tooltipFactory = tooltipFactory;
        this.callback = callback;
    }

    /** Starts a button over on/off with the initial state. */
    public static Builder<Boolean> method_32613(boolean initial) {
        return new Builder<Boolean>(b -> class_2561.method_43470(b ? "ON" : "OFF"))
                .method_32624(Boolean.TRUE, Boolean.FALSE)
                .method_32619(initial);
    }

    /** Starts a button whose values are shown by {@code valueToText}. */
    public static <T> Builder<T> method_32606(Function<T, class_2561> valueToText) {
        return new Builder<>(valueToText);
    }

    public T getValue() {
        return value;
    }

    /** Sets the value and runs the callback with it. */
    public void setValue(T value) {
        this.value = value;
        callback.onValueChange(this, value);
    }

    /** Runs when the button's value changes. */
    @FunctionalInterface
    public interface UpdateCallback<T> {
        void onValueChange(class_5676<T> button, T value);
    }

    public static final class Builder<T> {
        private final Function<T, class_2561> valueToText;
        private List<T> values = List.of();
        private T initial;
        private Function<T, class_7919> tooltipFactory = v -> null;

        private Builder(Function<T, class_2561> valueToText) {
            this.valueToText = valueToText;
        }

        /** The values to cycle through, in order. */
        @SafeVarargs
        public final Builder<T> method_32624(T... values) {
            this.values = List.of(values);
            return this;
        }

        /** The initial value (the first value when not set). */
        public Builder<T> method_32619(T initial) {
            this.initial = initial;
            return this;
        }

        /** The tooltip shown for each value. */
        public Builder<T> method_32618(Function<T, class_7919> tooltipFactory) {
            this.tooltipFactory = tooltipFactory;
            return this;
        }

        /** Builds the button with its place, size, option label and callback. */
        public class_5676<T> method_32617(int x, int y, int width, int height, class_2561 optionText,
                UpdateCallback<T> callback) {
            T value = initial != null || values.isEmpty() ? initial : values.get(0);
            return new class_5676<>(x, y, width, height, optionText, values, value, valueToText, tooltipFactory,
                    callback);
        }
    }
}
