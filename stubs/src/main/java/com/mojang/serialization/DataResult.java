/* Stand-in for DataFixerUpper (not the real thing): written from the mod's callers. */
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;

/** The outcome of encoding or decoding: a value, or an error message. */
public final class DataResult<R> {
    private final R result;
    private final String error;

    private DataResult(R result, String error) {
        this.result = result;
        this.error = error;
    }

    /** A successful outcome with this value. */
    public static <R> DataResult<R> success(R result) {
        return new DataResult<>(result, null);
    }

    /** The value changed by {@code function}; an error stays the same error. */
    public <T> DataResult<T> map(Function<? super R, ? extends T> function) {
        return error != null ? error(error) : success(function.apply(result));
    }

    /** The outcome of {@code function} on the value; an error stays the same error. */
    public <T> DataResult<T> flatMap(Function<? super R, DataResult<T>> function) {
        return error != null ? error(error) : function.apply(result);
    }

    /** A failed outcome with this message and no value. */
    public static <R> DataResult<R> error(String message) {
        return new DataResult<>(null, message);
    }

    /** The value, if any; on an error, the message goes to {@code onError} first. */
    public Optional<R> resultOrPartial(Consumer<String> onError) {
        if (error != null) onError.accept(error);
        return Optional.ofNullable(result);
    }
}
