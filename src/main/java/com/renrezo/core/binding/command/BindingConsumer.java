package com.renrezo.core.binding.command;

public interface BindingConsumer<T> {
    void call(T t);
}
