package com.renrezo.core.binding.command;

/**
 * A view action for bindings: either with no argument (clicks) or with one (e.g. changed text).
 */
public class BindingCommand<T> {
    private BindingAction mAction;
    private BindingConsumer<T> mConsumer;

    public BindingCommand(BindingAction action) {
        mAction = action;
    }

    public BindingCommand(BindingConsumer<T> consumer) {
        mConsumer = consumer;
    }

    public void execute() {
        if (mAction != null) {
            mAction.call();
        }
    }

    public void execute(T parameter) {
        if (mConsumer != null) {
            mConsumer.call(parameter);
        }
    }
}
