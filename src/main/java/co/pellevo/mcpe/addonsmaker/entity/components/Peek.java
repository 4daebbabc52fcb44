/*
 * Groups three Event subclasses, OnOpen, OnClose and OnTargetOpen, each held by reference behind a
 * plain getter and setter.
 */
package co.pellevo.mcpe.addonsmaker.entity.components;

public class Peek {
    /**
     * All three start null; a getter returns null for any handler not yet set.
     */
    OnOpen on_open;
    OnClose on_close;
    OnTargetOpen on_target_open;

    public OnOpen getOn_open() {
        return on_open;
    }

    public void setOn_open(OnOpen on_open) {
        this.on_open = on_open;
    }

    public OnClose getOn_close() {
        return on_close;
    }

    public void setOn_close(OnClose on_close) {
        this.on_close = on_close;
    }

    public OnTargetOpen getOn_target_open() {
        return on_target_open;
    }

    public void setOn_target_open(OnTargetOpen on_target_open) {
        this.on_target_open = on_target_open;
    }
}
