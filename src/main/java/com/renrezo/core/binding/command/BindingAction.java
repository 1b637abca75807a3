package com.renrezo.core.binding.command;

public interface BindingAction {
    void call();
}
